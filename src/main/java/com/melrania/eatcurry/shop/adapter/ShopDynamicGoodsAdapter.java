/*
 * Renders the small goods cards nested in a latest-listing row. Each card has a picture, a title
 * and a price whose currency sign is drawn smaller than the amount. The list is capped at two
 * cards however many goods the data holds.
 */
package com.melrania.eatcurry.shop.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.shop.ShopDynamicBean;

import app.util.ImageLoader;
import app.util.PriceFormatter;

import java.util.List;

/**
 * @Description: 商城列表--最新首新
 */
public class ShopDynamicGoodsAdapter extends BaseQuickAdapter<ShopDynamicBean, BaseViewHolder> {

    public ShopDynamicGoodsAdapter(@Nullable List<ShopDynamicBean> data) {
        super(R.layout.item_shop_dynamic_goods_layout, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ShopDynamicBean item) {
        ImageLoader.create(mContext).loadImageWithPlaceholder(item.getPicture(), (ImageView) helper.getView(R.id.ivItem),
                R.color.white, "?x-oss-process=image/resize,p_80");
        // The sign always sits at index 0 and the amount starts at index 1. For example, ¥12 has
        // length 3, so the 16dip span covers indices 1 and 2.
        SpannableString ssb = new SpannableString("¥" + PriceFormatter.trimTrailingZeros(item.getZkFinalPrice()));
        ssb.setSpan(new AbsoluteSizeSpan(11, true), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE); // 设置货币符号文本大小
        ssb.setSpan(new AbsoluteSizeSpan(16, true), 1, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE); // 设置金额文本大小
        helper.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvPrice, ssb);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty. Otherwise at most two goods are shown, which also bounds
        // the positions the parent's click handler reads.
        if (mData == null) return 0;
        return Math.min(mData.size(), 2);
    }
}
