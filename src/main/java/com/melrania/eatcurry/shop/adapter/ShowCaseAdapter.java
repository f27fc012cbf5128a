/*
 * Renders showcase goods cells (picture, title, coupon, price, sales and linked-works count) and
 * opens the detail page when a cell is tapped. With showOperations set, each cell also shows a
 * status icon, any audit reason, and left and right operation buttons whose labels follow the
 * item's status. Taps on those buttons are registered with addOnClickListener and handled by
 * whoever listens for item-child clicks, not in this adapter. The picture area height is computed
 * once in the constructor and reused for every cell.
 */
package com.melrania.eatcurry.shop.adapter;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * 橱窗商品
 */
public class ShowCaseAdapter extends BaseQuickAdapter<MallSpuThirdViewBean, BaseViewHolder> {

    /**
     * Chosen at construction. False hides the status icon, tip, mask and operation row for every
     * item.
     */
    private boolean showOperations;
    /**
     * Pixel height of each cell's ratioLayout: (screen width - 35 dp in px) / 2, using integer
     * division. For example, 1080 px with a 105 px offset gives 487.
     */
    private int itemImageHeight;
    /**
     * Values of item.getStatus() that choose the operation labels and the status icon. The
     * on-shelf value also suppresses the audit-reason tip.
     */
    public static final int STATUS_ON_SHELF = 1;
    public static final int STATUS_CHECKING = 2;
    public static final int STATUS_FAILED = 3;
    public static final int STATUS_OFF_SHELF = 4;

    /**
     * @param data           商品列表
     * @param showOperations 是否显示操作图标（下线，删除等功能）
     */
    public ShowCaseAdapter(@Nullable List<MallSpuThirdViewBean> data, boolean showOperations) {
        super(R.layout.item_showcase_layout, data);
        this.showOperations = showOperations;

        itemImageHeight = (DensityUtils2.getScreenWidth(App.getInstance()) -
                DensityUtils2.dp2px(App.getInstance(), 35F)) / 2;
    }

    /**
     * 格式化销量8873 -> 8873, 15566 -> 1.6w
     */
    private String formatVolume(int count) {
        // Below 10000 the plain number is returned. From 10000 up, it is divided by 10000 to one
        // decimal, rounding half-up, and given a 'w' suffix: 15566 gives 1.6w and 123456 gives
        // 12.3w.
        String displayCount = String.valueOf(count);
        if (count >= 10000) {
            BigDecimal countBd = new BigDecimal(count);
            BigDecimal dividBd = new BigDecimal("10000");
            displayCount = countBd.divide(dividBd, 1, BigDecimal.ROUND_HALF_UP).toString() + "w";
        }
        return displayCount;
    }

    /**
     * Passes spuId and sourceId to GoodDetailActivity unless ClickFilterUtils reports a too-quick
     * tap.
     */
    private void openGoodDetail(MallSpuThirdViewBean item, View view) {
        if (ClickFilterUtils.isFastClick(view)) return;
        Intent intent = new Intent(mContext, GoodDetailActivity.class);
        intent.putExtra("INTENT_SPUID", item.getSpuId());
        intent.putExtra("INTENT_SOURCEID", item.getSourceId());
        mContext.startActivity(intent);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MallSpuThirdViewBean item) {
        // Registers both operation buttons so their taps reach the adapter's item-child click
        // listener with this position. They are registered even when showOperations hides them.
        helper.addOnClickListener(R.id.tvOperaLeft)
                .addOnClickListener(R.id.tvOperaRight);

        FrameLayout ratioLayout = helper.getView(R.id.ratioLayout);

        if (ratioLayout.getLayoutParams() != null) {
            ratioLayout.getLayoutParams().height = itemImageHeight;
        } else {
            ratioLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemImageHeight));
        }

        ImageLoader.create(mContext).loadImage(item.getPicture(), helper.getView(R.id.ivItem),
                "?x-oss-process=image/resize,p_80");
        ShopGoodTitleMediumView tvTitle = helper.getView(R.id.tvTitle);
        ShopGoodTitleMediumView tvTitleTwoLines = helper.getView(R.id.tvTitleTwoLines);
        tvTitle.setGoodTitle(item.getTitle(), item.getSourceType());
        tvTitleTwoLines.setGoodTitle(item.getTitle(), item.getSourceType());

        SpannableString spannableString = new SpannableString("¥" + PriceFormatter.trimTrailingZeros(item.getZkFinalPrice()));
        // 前一个参数为字体大小，后一个为是否为dp
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(11, true);
        spannableString.setSpan(sizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(21, true);
        spannableString.setSpan(sizeSpan1, 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // The coupon text is wrapped in 「」 before the emptiness check below, so a null couponInfo
        // yields 「null」, which is then hidden.
        helper.setText(R.id.tvCoupon, "「" + item.getCouponInfo() + "」")
                .setText(R.id.tvCouponPrice, spannableString)
                .setText(R.id.tvSaledCount, "已售" + formatVolume(item.getVolume()))
                .setText(R.id.tvWorksCount, "已关联作品" + item.getWorksNum());

        // setVisible switches between VISIBLE and INVISIBLE, so hidden views keep their space.
        // With no coupon, the coupon and one-line title are hidden and the two-line title is
        // shown; with a coupon it is the reverse.
        if (TextUtils.isEmpty(item.getCouponInfo())) {
            helper.setVisible(R.id.tvCoupon, false);
            helper.setVisible(R.id.tvTitle, false);
            helper.setVisible(R.id.tvTitleTwoLines, true);
        } else {
            helper.setVisible(R.id.tvCoupon, true);
            helper.setVisible(R.id.tvTitle, true);
            helper.setVisible(R.id.tvTitleTwoLines, false);
        }

        // The works count is shown only for a positive count; zero or a negative count makes it
        // GONE.
        if (item.getWorksNum() > 0) {
            helper.setGone(R.id.tvWorksCount, true);
        } else {
            helper.setGone(R.id.tvWorksCount, false);
        }

        if (showOperations) {
            TextView left = helper.getView(R.id.tvOperaLeft);
            TextView right = helper.getView(R.id.tvOperaRight);
            ImageView ivGoodsStatus = helper.getView(R.id.ivGoodsStatus);
            helper.setGone(R.id.ivGoodsStatus, true);
            helper.setGone(R.id.operaLL, true);
            // Tip and mask need both a non-empty audit reason and a status other than on shelf.
            // For example, status 3 with a reason shows them, but status 1 with a reason does not.
            if (!TextUtils.isEmpty(item.getAuditReason()) && item.getStatus() != STATUS_ON_SHELF) {
                helper.setText(R.id.tvTips, item.getAuditReason());
                helper.setGone(R.id.tvTips, true);
                helper.setGone(R.id.ivMask, true);
            } else {
                helper.setGone(R.id.tvTips, false);
                helper.setGone(R.id.ivMask, false);
            }
            // On shelf and under review show only the left button (take off shelf, withdraw).
            // Failed and off shelf show both buttons (update goods, delete). A status outside 1 to
            // 4 matches no case, leaving labels, right-button visibility and icon as the layout or
            // an earlier bind set them.
            switch (item.getStatus()) {
                case STATUS_ON_SHELF:
                    right.setVisibility(View.GONE);
                    left.setText("下架");
                    ivGoodsStatus.setImageResource(R.mipmap.icon_goods_status_normal);
                    //在售
                    break;
                case STATUS_CHECKING:
                    //审核中
                    right.setVisibility(View.GONE);
                    left.setText("撤销");
                    ivGoodsStatus.setImageResource(R.mipmap.icon_goods_status_checking);
                    break;
                case STATUS_FAILED:
                    //审核失败
                    right.setVisibility(View.VISIBLE);
                    left.setText("更新商品");
                    right.setText("删除");
                    ivGoodsStatus.setImageResource(R.mipmap.icon_goods_status_failed);
                    break;
                case STATUS_OFF_SHELF:
                    //已下架
                    right.setVisibility(View.VISIBLE);
                    left.setText("更新商品");
                    right.setText("删除");
                    ivGoodsStatus.setImageResource(R.mipmap.icon_goods_status_offline);
                    break;
            }
        } else {
            // Hides every operation-mode view, whatever the layout's default visibility.
            helper.setGone(R.id.tvTips, false);
            helper.setGone(R.id.ivMask, false);
            helper.setGone(R.id.ivGoodsStatus, false);
            helper.setGone(R.id.operaLL, false);
        }

        // 商品详情
        helper.itemView.setOnClickListener(v -> {
            openGoodDetail(item, v);
        });
    }
}
