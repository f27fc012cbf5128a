/*
 * Shows at most ten category cells. When more than ten categories exist, the tenth cell becomes an
 * all-categories entry with a fixed icon and replaces the category at index 9.
 */
package com.melrania.eatcurry.shop.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.shop.ShopCategoryBean;

import app.util.ImageLoader;

/**
 * @Description: 商城类目
 */
public class ShopCategoryAdapter extends BaseQuickAdapter<ShopCategoryBean.SpuTypeBean, BaseViewHolder> {

    public ShopCategoryAdapter() {
        super(R.layout.item_shop_category);
    }

    @Override
    public int getItemCount() {
        if (mData == null) return 0;
        return Math.min(mData.size(), 10);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ShopCategoryBean.SpuTypeBean item) {
        // With 15 categories, getItemCount returns 10 and position 9 shows the more entry. With
        // exactly 10, position 9 shows the real tenth category.
        if (helper.getAdapterPosition() == 9 && mData.size() > 10) {
            ((ImageView) helper.getView(R.id.ivCategory)).setImageResource(R.mipmap.icon_category_more);
            helper.setText(R.id.tvCategory, "全部分类");
        } else {
            ImageLoader.create(mContext).loadImageWithPlaceholder(item.getRemark(), (ImageView) helper.getView(R.id.ivCategory),
                    R.color.white, "?x-oss-process=image/resize,p_80");
            helper.setText(R.id.tvCategory, item.getDictLabel());
        }
    }
}
