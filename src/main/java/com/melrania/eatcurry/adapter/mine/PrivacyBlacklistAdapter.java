/*
 * Binds blacklist rows: the avatar goes into the rounded head view through ImageLoader, and the
 * name is set as text. Taps on the cancel-block control, the avatar and the name are passed to the
 * child-click listener, which is attached outside this class.
 */
package com.melrania.eatcurry.adapter.mine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.mine.BlacklistBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import app.util.ImageLoader;

public class PrivacyBlacklistAdapter extends BaseQuickAdapter<BlacklistBean.ContentBean, BaseViewHolder> {


    public PrivacyBlacklistAdapter(int layoutResId, @Nullable List<BlacklistBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BlacklistBean.ContentBean item) {
        RoundedImageView riv_head = helper.getView(R.id.iv_head);
        // ImageLoader is given only the full head-image URL here; no small image is passed.
        ImageLoader.create(mContext).loadImage(item.getHeadImage(),  riv_head);
        helper.setText(R.id.tv_username, item.getName());
        helper.addOnClickListener(R.id.tvCancelBlack,R.id.iv_head,R.id.tv_username);
    }
}
