/*
 * Binds each linked-goods entry in a list for a work being released, showing its picture, title,
 * discounted price and, when it differs, the struck-through reserve price.
 */
package com.melrania.eatcurry.work.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.shop.MallSpuThirdViewBean;

import app.util.DensityUtils2;
import app.util.ImageLoader;
import app.util.PriceFormatter;

import java.util.List;

public class ReleaseWorkLinkGoodsAdapter extends BaseQuickAdapter<MallSpuThirdViewBean, BaseViewHolder> {
    public ReleaseWorkLinkGoodsAdapter(@Nullable List<MallSpuThirdViewBean> data) {
        super(R.layout.item_work_release_link_goods_layout, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MallSpuThirdViewBean item) {
        // Each row is fixed to the screen width minus 120 dp, e.g. 1080 px at density 3 gives 1080
        // - 360 = 720 px.
        int width = DensityUtils2.getScreenWidth(mContext) - DensityUtils2.dp2px(mContext, 120f);
        helper.itemView.getLayoutParams().width = width;
        ImageView imageView = helper.getView(R.id.ivItem);
        ImageLoader.create(mContext).loadImage(item.getPicture(), imageView, "?x-oss-process=image/resize,p_80");
        TextView tvStrDelete = helper.getView(R.id.tvOriginPrice);
        // OR-ing in the strike-through flag keeps the view's other paint flags intact.
        tvStrDelete.setPaintFlags(tvStrDelete.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvPrice, "¥" + PriceFormatter.trimTrailingZeros(item.getZkFinalPrice()))
                .setText(R.id.tvOriginPrice, PriceFormatter.trimTrailingZeros(item.getReservePrice()));

        try {
            // Equal prices make the original price redundant, so both it and its label are hidden.
            // Different prices show both. A null or non-numeric price throws and is caught,
            // leaving the recycled row's previous visibility in place.
            if (Float.parseFloat(item.getZkFinalPrice()) == Float.parseFloat(item.getReservePrice())) {
                helper.setGone(R.id.tvOriginPrice, false);
                helper.setGone(R.id.tvOriginPriceTitle, false);
            } else {
                helper.setGone(R.id.tvOriginPrice, true);
                helper.setGone(R.id.tvOriginPriceTitle, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
