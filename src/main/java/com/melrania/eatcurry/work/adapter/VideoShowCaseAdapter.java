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

import app.util.ImageLoader;
import app.util.PriceFormatter;

import java.util.List;

/**
 * Goods linked to a video, one per row: picture, title, price and the struck-through original
 * price when it differs.
 */
public class VideoShowCaseAdapter extends BaseQuickAdapter<MallSpuThirdViewBean, BaseViewHolder> {

    public VideoShowCaseAdapter(@Nullable List<MallSpuThirdViewBean> data) {
        super(R.layout.item_work_release_link_goods_layout, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MallSpuThirdViewBean item) {
        ImageLoader.create(mContext).loadImage(item.getPicture(), (ImageView) helper.getView(R.id.ivItem), "?x-oss-process=image/resize,p_80");
        TextView tvOriginPrice = helper.getView(R.id.tvOriginPrice);
        tvOriginPrice.setPaintFlags(tvOriginPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvPrice, "¥" + PriceFormatter.trimTrailingZeros(item.getZkFinalPrice()))
                .setText(R.id.tvOriginPrice, "¥" + PriceFormatter.trimTrailingZeros(item.getReservePrice()));
        try {
            // 券后价和原价相同时不显示原价
            boolean samePrice = Float.parseFloat(item.getZkFinalPrice()) == Float.parseFloat(item.getReservePrice());
            helper.setGone(R.id.tvOriginPrice, !samePrice);
            helper.setGone(R.id.tvOriginPriceTitle, !samePrice);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
