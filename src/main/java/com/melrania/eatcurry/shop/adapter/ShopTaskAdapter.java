/*
 * Shows each banner entry of the shop task list as a single picture, loaded with a white
 * placeholder.
 */
package com.melrania.eatcurry.shop.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BannerBean;

import app.util.ImageLoader;

/**
 * 商品shop任务
 */
public class ShopTaskAdapter extends BaseQuickAdapter<BannerBean.AppBannerViewsBean, BaseViewHolder> {

    public ShopTaskAdapter() {
        super(R.layout.item_shop_recommend_task);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BannerBean.AppBannerViewsBean item) {
        // The row's root view is cast straight to ImageView, so the item layout's root must be an
        // ImageView or binding throws ClassCastException.
        ImageLoader.create(mContext).loadImageWithPlaceholder(item.getPicture(),
                (ImageView) helper.itemView, R.color.white,
                "?x-oss-process=image/resize,p_80");
    }
}
