/*
 * Draws one goods cell inside a feed entry's grid: the picture with a white placeholder, the
 * title, and a price whose currency sign and amount carry different text sizes.
 */
package com.melrania.eatcurry.shop.adapter;

import android.text.Spannable;
import android.text.SpannableString;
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
 * 动态列表中的商品
 */
public class ShopDynamicListGoodsAdapter extends BaseQuickAdapter<ShopDynamicBean, BaseViewHolder> {

    public ShopDynamicListGoodsAdapter(@Nullable List<ShopDynamicBean> data) {
        super(R.layout.item_shop_dynamic_list_goods_layout, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ShopDynamicBean item) {
        ImageLoader.create(mContext).loadImageWithPlaceholder(item.getPicture(),
                (ImageView) helper.getView(R.id.ivItem), R.color.white, "?x-oss-process=image/resize,p_80");
        // The text is '¥' plus the formatted amount. If the formatter returns "29.9", the text is
        // "¥29.9": index 0 gets 11dp and indices 1 to 5 get 16dp. The second span ends at the full
        // length, so it fits an amount of any width.
        SpannableString spannableString = new SpannableString("¥" + PriceFormatter.trimTrailingZeros(item.getZkFinalPrice()));
        // 前一个参数为字体大小，后一个为是否为dp
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(11, true);
        spannableString.setSpan(sizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(16, true);
        spannableString.setSpan(sizeSpan1, 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        helper.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvPrice, spannableString);
    }
}
