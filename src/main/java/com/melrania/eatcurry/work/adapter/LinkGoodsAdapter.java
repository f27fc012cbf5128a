/*
 * Lists products that can be linked to a post. Each row shows the picture, the title tagged with
 * its source type, the number of linked works, the discounted price, the original price struck
 * through, and a select toggle. The selected look and label are read from the bean. Taps on the
 * select button reach the item-child click listener set by the adapter's owner.
 */
package com.melrania.eatcurry.work.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.shop.MallSpuThirdViewBean;
import com.melrania.eatcurry.view.widget.textview.ShopGoodTitleView;

import app.util.ImageLoader;
import app.util.PriceFormatter;

import java.util.ArrayList;

public class LinkGoodsAdapter extends BaseQuickAdapter<MallSpuThirdViewBean, BaseViewHolder> {

    public LinkGoodsAdapter() {
        super(R.layout.item_link_goods_layout, new ArrayList<>());
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MallSpuThirdViewBean item) {

        ImageLoader.create(mContext).loadImage(item.getPicture(), (ImageView) holder.getView(R.id.ivItem), "?x-oss-process=image/resize,p_70");

        ShopGoodTitleView shopGoodTitleView = holder.getView(R.id.tvTitle);
        shopGoodTitleView.setTextWithSource(item.getTitle(), item.getSourceType());

        holder.setText(R.id.tvWorksCount, "已关联" + item.getWorksNum() + "个作品")
                .setText(R.id.tvPrice, "¥" + PriceFormatter.trimTrailingZeros(item.getZkFinalPrice()))
                .setText(R.id.tvOriginPrice, "¥" + PriceFormatter.trimTrailingZeros(item.getReservePrice()));

        TextView tvOriginPrice = holder.getView(R.id.tvOriginPrice);
        // The OR keeps the existing paint flags and adds the strike-through.
        tvOriginPrice.setPaintFlags(tvOriginPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        TextView tvSelect = holder.getView(R.id.tvSelect);
        tvSelect.setSelected(item.isSelected());
        // The selected state and the label both follow isSelected.
        tvSelect.setText(item.isSelected() ? "已选择" : "选择");
        // The original price and its label show only when the two prices differ as floats: "29.9"
        // and "39.9" show them, "29.9" and "29.90" hide them. If either price fails to parse, the
        // exception is printed and both views keep their current visibility.
        try {
            holder.setGone(R.id.tvOriginPrice, !(Float.parseFloat(item.getZkFinalPrice()) == Float.parseFloat(item.getReservePrice())));
            holder.setGone(R.id.tvOriginPriceTitle, !(Float.parseFloat(item.getZkFinalPrice()) == Float.parseFloat(item.getReservePrice())));
        }catch (Exception e){
            e.printStackTrace();
        }
        holder.addOnClickListener(R.id.tvSelect);
    }
}
