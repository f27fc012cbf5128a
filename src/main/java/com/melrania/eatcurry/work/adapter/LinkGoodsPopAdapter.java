/*
 * Shows the chosen linked products as picture-and-title cells, each with a delete button whose
 * taps reach the item-child click listener set by the adapter's owner.
 */
package com.melrania.eatcurry.work.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.shop.MallSpuThirdViewBean;

import app.util.ImageLoader;

import java.util.List;

public class LinkGoodsPopAdapter extends BaseQuickAdapter<MallSpuThirdViewBean, BaseViewHolder> {

    public LinkGoodsPopAdapter(@Nullable List<MallSpuThirdViewBean> data) {
        super(R.layout.item_link_good_pop, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MallSpuThirdViewBean item) {
        ImageLoader.create(mContext).loadImageWithFade(item.getPicture(), (ImageView) holder.getView(R.id.ivItem), "?x-oss-process=image/resize,p_70", false);
        holder.setText(R.id.tvTitle, item.getTitle());
        // Registering ivDelete means the owner receives the position of the product to remove.
        holder.addOnClickListener(R.id.ivDelete);
    }
}
