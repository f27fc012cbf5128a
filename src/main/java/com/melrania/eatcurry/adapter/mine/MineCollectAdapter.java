/*
 * Binds collected items: the name, the description, the price prefixed with "￥", the picture
 * loaded with Glide, and the owner's avatar loaded with ImageLoader. The star button is set
 * selected on every bind, whatever the item holds. Taps on the star, the avatar and the name go to
 * the child-click listener.
 */
package com.melrania.eatcurry.adapter.mine;

import android.widget.ImageButton;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.mine.MineCollectListBean;
import com.melrania.eatcurry.view.widget.CircleImageView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import app.util.ImageLoader;
import com.bumptech.glide.Glide;

public class MineCollectAdapter extends BaseQuickAdapter<MineCollectListBean.ContentBean, BaseViewHolder> {
    public MineCollectAdapter(int layoutResId, @Nullable List<MineCollectListBean.ContentBean> data) {
        super(layoutResId, data);


    }

    @Override
    public void convert(BaseViewHolder helper, MineCollectListBean.ContentBean item) {


        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_shop_detail, item.getDescription())
                .setText(R.id.tv_price, "￥" + item.getPrice());

        ImageButton imageButton = helper.getView(R.id.ib_star);
        // Selected is set on every bind, so a recycled row never shows an unselected star.
        imageButton.setSelected(true);

        Glide.with(mContext).load(item.getPicture()).into((RoundedImageView) helper.getView(R.id.iv_shop_img));
        ImageLoader.create(mContext).loadImage(item.getHeadImage(), (CircleImageView) helper.getView(R.id.iv_head));


        helper.addOnClickListener(R.id.ib_star, R.id.iv_head, R.id.tv_name);
    }
}
