/*
 * Binds recommendation cards. The picture is loaded with Glide into the rounded view, and the
 * name, description, price, visit count and collect count are written as text, with the numbers
 * turned into strings through String.valueOf. Only taps on the pay-now button are passed to the
 * child-click listener.
 */
package com.melrania.eatcurry.adapter.home;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.home.TastyRecommendBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import com.bumptech.glide.Glide;

public class TastyRecommendAdapter extends BaseQuickAdapter<TastyRecommendBean.ContentBean, BaseViewHolder> {


    public TastyRecommendAdapter(int layoutResId, @Nullable List<TastyRecommendBean.ContentBean> data) {
        super(layoutResId, data);
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, TastyRecommendBean.ContentBean item) {


        RoundedImageView fl_video = helper.getView(R.id.fl_video);
        Glide.with(mContext).load(item.getPicture()).into(fl_video);
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_content, item.getDescription())
                .setText(R.id.tv_price, String.valueOf(item.getPrice()))
                .setText(R.id.tv_browse_number, String.valueOf(item.getVisitNum()))
                .setText(R.id.tv_praise_number, String.valueOf(item.getCollectNum()));

        helper.addOnClickListener(R.id.btn_pay_now);

    }

}
