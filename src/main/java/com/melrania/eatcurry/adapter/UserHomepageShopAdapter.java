package com.melrania.eatcurry.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.mine.UserShopBean;

import java.util.List;

/**
 * The goods grid of a user's page: picture, name and price.
 */
public class UserHomepageShopAdapter extends BaseQuickAdapter<UserShopBean.ContentBean, BaseViewHolder> {

    public UserHomepageShopAdapter(int layoutResId, @Nullable List<UserShopBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, UserShopBean.ContentBean item) {
        Glide.with(mContext).load(item.getPicture()).into((ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_shop_detail, item.getName())
                .setText(R.id.tv_price, String.valueOf(item.getPrice()));
    }
}
