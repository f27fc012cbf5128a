/*
 * Binds each goods entry in a hot-sale talent's grid by loading its picture into the row's root
 * view. CommunityHotSaleAdapter creates one of these per card and supplies the click handling.
 */
package com.melrania.eatcurry.community.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.shop.MallSpuThirdViewBean;

import app.util.ImageLoader;

import java.util.List;

/**
 * 热销达人列表-商品列表
 */
public class CommunityHotSaleGoodsAdapter extends BaseQuickAdapter<MallSpuThirdViewBean, BaseViewHolder> {

    public CommunityHotSaleGoodsAdapter(@Nullable List<MallSpuThirdViewBean> data) {
        super(R.layout.item_community_hot_sale_goods, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MallSpuThirdViewBean item) {
        // The layout's root view must be an ImageView, or this cast throws ClassCastException.
        ImageLoader.create(mContext).loadImage(item.getPicture(), (ImageView) helper.itemView, "?x-oss-process=image/resize,p_80");
    }
}
