/*
 * Binds each ShopRecommendBean into a recommendation row: Glide loads the item's picture into a
 * rounded image, and the description and price fill the two text views.
 */
package com.melrania.eatcurry.adapter.buy;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.ShopRecommendBean;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import com.bumptech.glide.Glide;

public class BuyNowStoreRecommendAdapter extends BaseQuickAdapter<ShopRecommendBean, BaseViewHolder> {
    public BuyNowStoreRecommendAdapter(int layoutResId, @Nullable List<ShopRecommendBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ShopRecommendBean item) {
        RoundedImageView imageView = helper.getView(R.id.iv_img);
        Glide.with(mContext).load(item.getPicture()).into(imageView);
        // The price is shown as the raw String.valueOf of the getter, with no currency sign or
        // number formatting added here.
        helper.setText(R.id.tv_shop_detail, item.getDescription())
                .setText(R.id.tv_price,String.valueOf(item.getPrice()));
    }
}
