/*
 * Binds product search results into showcase cards with a square image, title, coupon price and
 * sales figures, plus an optional manage mode for the seller's own listings. The constructor fixes
 * the manageMode flag and computes one card width, which convert reuses as the image height on
 * every bind. In manage mode, convert also shows a status badge, an audit-reason mask and up to
 * two action buttons whose labels depend on the item status. The action buttons are registered as
 * child clicks for the host to handle, while a tap on the card itself opens the product detail
 * page through openGoodDetail.
 */
package com.melrania.eatcurry.home.adapter;

import android.content.Intent;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class SearchGoodsAdapter extends BaseQuickAdapter<MallSpuThirdViewBean, BaseViewHolder> {

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;

    /**
     * Set once in the constructor. It chooses which of the two branches in convert shows or hides
     * the status and operation views.
     */
    private boolean manageMode;

    // 图片宽度
    private int itemWidth;


    public SearchGoodsAdapter(
            @Nullable List<MallSpuThirdViewBean> data,
            boolean manageMode) {
        super(R.layout.item_showcase_layout, data);
        this.manageMode = manageMode;

        // Half of the screen width left after 35dp of spacing. For example, on a 1080px screen
        // where 35dp converts to 105px, this is (1080 - 105) / 2 = 487 after integer division.
        itemWidth = (DensityUtils2.getScreenWidth(App.getInstance()) - DensityUtils2.dp2px(App.getInstance(), 35.0F)) / 2;

    }


    private void openGoodDetail(MallSpuThirdViewBean bean, View v) {
        // Rapid repeat taps are dropped before the intent is built.
        if (ClickFilterUtils.isFastClick(v)) return;
        Intent intent = new Intent(mContext, GoodDetailActivity.class);
        intent.putExtra("INTENT_SPUID", bean.getSpuId());
        intent.putExtra("INTENT_SOURCEID", bean.getSourceId());
        mContext.startActivity(intent);

    }

    private String formatSalesCount(int val) {

        // At 10000 and above, the count is divided by 10000, rounded half-up to one decimal, and
        // suffixed with "w". So 12345 becomes "1.2w", 15500 becomes "1.6w" and 10000 becomes
        // "1.0w". Smaller counts are printed as they are.
        if (val >= 10000) {
            BigDecimal b1 = new BigDecimal(val);
            BigDecimal b2 = new BigDecimal("10000");
            String str = b1.divide(b2, 1, BigDecimal.ROUND_HALF_UP).toString() + "w";
            return str;
        } else {
            return String.valueOf(val);
        }

    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, final MallSpuThirdViewBean item) {
        // The two operation buttons go through the adapter's child-click callback, so the owning
        // screen decides what each status action does.
        helper
                .addOnClickListener(R.id.tvOperaLeft)
                .addOnClickListener(R.id.tvOperaRight);


        // 等比缩放 图片
        FrameLayout ratioLayout = helper.getView(R.id.ratioLayout);
        // Setting the height to itemWidth makes the image box square, because the box's width
        // fills the cell. New parameters are created only when the view has none yet.
        if (ratioLayout.getLayoutParams() != null) {
            ratioLayout.getLayoutParams().height = itemWidth;
        } else {
            ratioLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemWidth));
        }
        ImageLoader.create(mContext)
                .loadImage(
                        item.getPicture(),
                        helper.getView(R.id.ivItem),
                        "?x-oss-process=image/resize,p_80");

        // 商品标题
        ShopGoodTitleMediumView tvTitle = helper.getView(R.id.tvTitle);
        ShopGoodTitleMediumView tvTitleTwoLines = helper.getView(R.id.tvTitleTwoLines);
        tvTitle.setGoodTitle(Html.fromHtml(item.getTitle()), item.getSourceType());
        tvTitleTwoLines.setGoodTitle(Html.fromHtml(item.getTitle()), item.getSourceType());

        // 优惠券价格
        SpannableString spanCouponStr = new SpannableString("¥" + PriceFormatter.trimTrailingZeros(item.getZkFinalPrice()));
        // The currency sign is drawn at 11dp, and the remaining digits from index 1 to the end are
        // drawn at 21dp.
        spanCouponStr.setSpan(new AbsoluteSizeSpan(11, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanCouponStr.setSpan(new AbsoluteSizeSpan(21, true), 1, spanCouponStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // 设置UI数据
        helper.setText(R.id.tvCoupon, "「" + item.getCouponInfo() + "」")
                .setText(R.id.tvCouponPrice, spanCouponStr) // 优惠价格
                .setText(R.id.tvSaledCount, "已售" + formatSalesCount(item.getVolume()))
                .setText(R.id.tvWorksCount, "已关联作品" + item.getWorksNum());

        // Without coupon text, the coupon tag and the single-line title are hidden and the
        // two-line title takes their place. Otherwise the tag and the single-line title are shown.
        if (TextUtils.isEmpty(item.getCouponInfo())) {
            helper.setVisible(R.id.tvCoupon, false);
            helper.setVisible(R.id.tvTitle, false);
            helper.setVisible(R.id.tvTitleTwoLines, true);

        } else {
            helper.setVisible(R.id.tvCoupon, true);
            helper.setVisible(R.id.tvTitle, true);
            helper.setVisible(R.id.tvTitleTwoLines, false);

        }

        // setGone shows the view when its flag is true, so the linked-works count appears only for
        // items with more than zero works.
        helper.setGone(R.id.tvWorksCount, item.getWorksNum() > 0);


        if (manageMode) {
            TextView view1 = helper.getView(R.id.tvOperaLeft);
            TextView view2 = helper.getView(R.id.tvOperaRight);
            ImageView ivGoodsStatus = helper.getView(R.id.ivGoodsStatus);

            // Manage mode makes the status badge and the operation row visible. The branch below
            // then fills them according to the status.
            helper.setGone(R.id.ivGoodsStatus, true);
            helper.setGone(R.id.operaLL, true);

            // The audit reason and the dimming mask appear only when a reason exists and the
            // status is not 1.
            if (!TextUtils.isEmpty(item.getAuditReason())
                    && item.getStatus() != 1) { // 已上架 不显示 失败理由
                helper.setText(R.id.tvTips, item.getAuditReason());
                helper.setGone(R.id.tvTips, true);
                helper.setGone(R.id.ivMask, true);

            } else {
                helper.setGone(R.id.tvTips, false);
                helper.setGone(R.id.ivMask, false);

            }

            // Status 1 and status 2 show a single button, labelled 下架 and 撤销 respectively.
            // Statuses 3 and 4 show both buttons, 更新商品 and 删除, and differ only in the badge icon.
            // Other values leave the buttons and the badge unchanged.
            switch (item.getStatus()) {
                case TYPE_ONE:
                    view2.setVisibility(View.GONE);
                    view1.setText("下架");
                    ivGoodsStatus.setImageResource(R.mipmap.icon_goods_status_normal);
                    break;
                case TYPE_TWO:
                    view2.setVisibility(View.GONE);
                    view1.setText("撤销");
                    ivGoodsStatus.setImageResource(R.mipmap.icon_goods_status_checking);
                    break;

                case TYPE_THREE:
                    view2.setVisibility(View.VISIBLE);
                    view1.setText("更新商品");
                    view2.setText("删除");
                    ivGoodsStatus.setImageResource(R.mipmap.icon_goods_status_failed);
                    break;
                case TYPE_FOUR:
                    view2.setVisibility(View.VISIBLE);
                    view1.setText("更新商品");
                    view2.setText("删除");
                    ivGoodsStatus.setImageResource(R.mipmap.icon_goods_status_offline);
                    break;
            }

        } else {
            // Outside manage mode, every seller-only view is hidden so that recycled rows show no
            // badge, tip, mask or buttons.
            helper.setGone(R.id.tvTips, false);
            helper.setGone(R.id.ivMask, false);

            helper.setGone(R.id.ivGoodsStatus, false);
            helper.setGone(R.id.operaLL, false);

        }

        helper.itemView.setOnClickListener(v -> {
            openGoodDetail(item, v);
        });

    }
}
