/*
 * Renders recommended goods cells and opens a good's detail page when a cell is tapped. The
 * picture height is worked out once in the constructor from the screen width and reused for every
 * cell. Sales counts of 10000 and above are shortened with a 'w' suffix.
 */
package com.melrania.eatcurry.shop.adapter;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.shop.MallSpuThirdViewBean;
import com.melrania.eatcurry.shop.activity.GoodDetailActivity;
import com.melrania.eatcurry.view.widget.textview.ShopGoodTitleMediumView;

import app.config2.App;
import app.util.ClickFilterUtils;
import app.util.DensityUtils2;
import app.util.ImageLoader;
import app.util.PriceFormatter;

import java.math.BigDecimal;
import java.util.List;

/**
 * 推荐商品适配器
 */
public class ShopRecommendGoodsAdapter extends BaseQuickAdapter<MallSpuThirdViewBean, BaseViewHolder> {

    /**
     * Pixel height of each picture: half of the screen width left after 34.5 dp. For example, a
     * 1080 px screen where dp2px gives 104 px yields (1080 - 104) / 2 = 488, and integer division
     * drops any half pixel.
     */
    private int itemImageHeight;

    public ShopRecommendGoodsAdapter(@Nullable List<MallSpuThirdViewBean> data) {
        super(R.layout.item_shop_recommend_goods, data);
        itemImageHeight = (DensityUtils2.getScreenWidth(App.getInstance())
                - DensityUtils2.dp2px(App.getInstance(), 34.5F)) / 2;
    }

    /**
     * Passes spuId and sourceId to GoodDetailActivity. A quick repeat tap filtered by
     * ClickFilterUtils starts nothing.
     */
    private void openGoodDetail(MallSpuThirdViewBean item, View view) {
        if (ClickFilterUtils.isFastClick(view)) return;
        Intent intent = new Intent(mContext, GoodDetailActivity.class);
        intent.putExtra("INTENT_SPUID", item.getSpuId());
        intent.putExtra("INTENT_SOURCEID", item.getSourceId());
        mContext.startActivity(intent);
    }

    /**
     * 格式化销量8873 -> 8873, 15566 -> 1.6w
     */
    private String formatVolume(int count) {
        // Below 10000 the plain number is returned, negatives included. From 10000 up, it is
        // divided by 10000 to one decimal, rounding half-up: 15566 gives 1.5566, which rounds to
        // 1.6w. 10000 gives 1.0w because the scale-1 result keeps its trailing zero.
        String displayCount = String.valueOf(count);
        if (count >= 10000) {
            BigDecimal countBd = new BigDecimal(count);
            BigDecimal dividBd = new BigDecimal("10000");
            displayCount = countBd.divide(dividBd, 1, BigDecimal.ROUND_HALF_UP).toString() + "w";
        }
        return displayCount;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MallSpuThirdViewBean item) {

        ImageView ivItem = helper.getView(R.id.ivItem);

        // Existing layout params are changed in place; otherwise new LinearLayout params with
        // match-parent width are set. Either way, every cell's picture gets itemImageHeight.
        if (ivItem.getLayoutParams() != null) {
            ivItem.getLayoutParams().height = itemImageHeight;
        } else {
            ivItem.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemImageHeight));
        }

        ImageLoader.create(mContext).loadImage(item.getPicture(), ivItem,
                "?x-oss-process=image/resize,p_80");

        ShopGoodTitleMediumView tvTitle = helper.getView(R.id.tvTitle);
        tvTitle.setGoodTitle(item.getTitle(), item.getSourceType());

        SpannableString spannableString = new SpannableString("¥" + PriceFormatter.trimTrailingZeros(item.getZkFinalPrice()));
        // 前一个参数为字体大小，后一个为是否为dp
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(11, true);
        spannableString.setSpan(sizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Here the amount uses 21dp, against 11dp for the leading '¥'.
        AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(21, true);
        spannableString.setSpan(sizeSpan1, 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        helper.setText(R.id.tvCouponPrice, spannableString)
                .setText(R.id.tvSaledCount, "已售" + formatVolume(item.getVolume()));

        // ivSelect is VISIBLE when the item is selected and GONE otherwise.
        helper.setGone(R.id.ivSelect, item.isSelect());
        // 商品详情
        helper.itemView.setOnClickListener(v -> {
            openGoodDetail(item, v);
        });
    }
}
