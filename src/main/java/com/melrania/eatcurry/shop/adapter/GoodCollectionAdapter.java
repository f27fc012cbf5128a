/*
 * Binds saved-goods rows: each MallSpuThirdViewBean fills one row with picture, source-tagged
 * title, sold count, coupon text and price. Clicks on the delete area and the content area are
 * registered as child clicks, so the hosting screen handles them through the adapter's child-click
 * listener instead of here.
 */
package com.melrania.eatcurry.shop.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.shop.MallSpuThirdViewBean;
import com.melrania.eatcurry.view.widget.textview.ShopGoodTitleView;

import app.util.ImageLoader;
import app.util.PriceFormatter;

import java.util.List;

public class GoodCollectionAdapter extends BaseQuickAdapter<MallSpuThirdViewBean, BaseViewHolder> {

    public GoodCollectionAdapter(@Nullable List<MallSpuThirdViewBean> data) {
        super(R.layout.item_mine_good_collection_layout, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MallSpuThirdViewBean item) {
        // The resize query suffix is passed to the loader along with the picture URL, and white is
        // the placeholder colour.
        ImageLoader.create(mContext).loadImageWithPlaceholder(item.getPicture(), (ImageView) helper.getView(R.id.ivItem), R.color.white, "?x-oss-process=image/resize,p_80");
        ((ShopGoodTitleView) helper.getView(R.id.tvTitle)).setTextWithSource(item.getTitle(), item.getSourceType());
        helper.setText(R.id.tvSaledCount, "已售 " + item.getVolume())
                .setText(R.id.tvCoupon, "「" + item.getCouponInfo() + "」")
                .setText(R.id.tvPrice, "¥" + PriceFormatter.trimTrailingZeros(item.getZkFinalPrice()));

        // setGone's second argument is visibility, so the coupon row shows only when the coupon
        // text is non-empty; an empty value therefore never appears as bare brackets.
        helper.setGone(R.id.tvCoupon, !TextUtils.isEmpty(item.getCouponInfo()));
        helper.addOnClickListener(R.id.ll_del).addOnClickListener(R.id.ll_content);
    }
}
