/*
 * Previews a product before it is saved, using a bean, a payload string and an optional spu id
 * read from the launching intent. handleIntent must fill these fields before initData runs, and
 * initData builds the image banner and the price area only when a bean was supplied. The submit
 * button sends the payload as a create request when no spu id is present, or as an update request
 * otherwise. A successful save or update reply shows a toast, posts a refresh event, finishes any
 * open release screens and closes this screen.
 */
package com.melrania.eatcurry.shop.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.shop.MallSpuThirdViewBean;
import com.melrania.eatcurry.common.activity.WatchImageActivity;
import com.melrania.eatcurry.view.widget.textview.DrawableMediumTextView;
import com.melrania.eatcurry.view.widget.textview.ShopGoodTitleMediumView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import app.util.ToastUtils;

import app.ui.adapter.ImageBannerAdapter;
import app.config2.AppManager;
import app.ui.base.PresenterFragment;
import app.api.ApiRequestPresenter;
import app.api.ApiCallback;
import app.util.ClickFilterUtils;
import app.util.DensityUtils2;
import app.util.EventBusUtils;
import app.util.PriceFormatter;
import app.ui.dialog.LoadingDialogManager;

public class GoodPreviewActivity extends PresenterFragment<ApiRequestPresenter> implements ApiCallback {
    @BindView(R.id.bannerFL)
    public FrameLayout bannerFL;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.tvPageNo)
    public TextView tvPageNo;
    @BindView(R.id.tvPrice)
    public TextView tvPrice;
    @BindView(R.id.tvOriginPriceTitle)
    public TextView tvOriginPriceTitle;
    @BindView(R.id.tvRmb)
    public TextView tvRmb;
    @BindView(R.id.tvOriginPrice)
    public TextView tvOriginPrice;
    @BindView(R.id.tvSaledCount)
    public TextView tvSaledCount;
    @BindView(R.id.tvTitle)
    public ShopGoodTitleMediumView tvTitle;
    @BindView(R.id.tvCoupon)
    public DrawableMediumTextView tvCoupon;

    /**
     * Set only in handleIntent and left null when the intent has no bean, in which case initData
     * builds neither the banner nor the price area.
     */
    private MallSpuThirdViewBean bean;
    private String skipData;
    private String spuId;//若存在 则为编辑

    /**
     * Requires bean and its small-image list to be non-null, because the list size is read for the
     * page counter.
     */
    private void initBanner() {
        //添加长宽比
        bannerFL.getLayoutParams().height = DensityUtils2.getScreenWidth(activity);
        // The counter starts at the first image; with 5 images it reads "1/5".
        tvPageNo.setText("1/" + bean.getSmallImages().size());
        banner.setAdapter(new ImageBannerAdapter(bean.getSmallImages()))
                .isAutoLoop(false)
                .setLoopTime(3000)
                .setOnBannerListener((data, position) -> onBannerClick(data, position))
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // position + 1 is evaluated as an int before the string join, so selecting
                        // position 2 of 5 shows "3/5".
                        tvPageNo.setText(position + 1 + "/" + bean.getSmallImages().size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                })
                .start();
    }

    //bannerClick
    private void onBannerClick(Object data, int position) {
        // A fast second tap on the banner is ignored, so the viewer is not opened twice.
        if(ClickFilterUtils.isFastClick(banner)){
            return;
        }
        Bundle bundle = new Bundle();
        // The full image list and the tapped index are passed, so the image viewer can open on the
        // image that was tapped.
        bundle.putStringArrayList("INTENT_WATCHIMAGE", bean.getSmallImages());
        bundle.putInt("INTENT_WATCHIMAGE_POS", position);
        navigateWithBundle(WatchImageActivity.class, bundle);
    }

    private void bindPrice() {
        // The prefix "¥ " is two characters, which is why the spans below split the text at index
        // 2.
        SpannableString spanPrice = new SpannableString("¥ " + PriceFormatter.trimTrailingZeros(bean.getZkFinalPrice()));
        spanPrice.setSpan(new AbsoluteSizeSpan(14, true), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // If the formatter returns 12.5, the text is "¥ 12.5": the symbol and space are shown at
        // 14dp and "12.5" at 26dp, since AbsoluteSizeSpan's second argument is true.
        spanPrice.setSpan(new AbsoluteSizeSpan(26, true), 2, spanPrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvPrice.setText(spanPrice);
        //原价加删除线
        tvRmb.setPaintFlags(tvRmb.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvOriginPrice.setPaintFlags(tvOriginPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvOriginPrice.setText(PriceFormatter.trimTrailingZeros(bean.getReservePrice()));
        tvSaledCount.setText("已售 " + bean.getVolume());
        tvTitle.setGoodTitle(bean.getTitle(), bean.getSourceType());
        tvCoupon.setText("「" + bean.getCouponInfo() + "」");
        // TextUtils.isEmpty is also true for null, so a missing coupon hides the view that was
        // just set to show it in brackets.
        if (TextUtils.isEmpty(bean.getCouponInfo())) {
            tvCoupon.setVisibility(View.GONE);
        }
        try {
            // The original price and its labels are hidden when it equals the final price as a
            // float; for example, "9.90" and "9.9" count as equal.
            if (Float.parseFloat(bean.getZkFinalPrice()) == Float.parseFloat(bean.getReservePrice())) {
                tvOriginPrice.setVisibility(View.GONE);
                tvOriginPriceTitle.setVisibility(View.GONE);
                tvRmb.setVisibility(View.GONE);
            } else {
                tvOriginPrice.setVisibility(View.VISIBLE);
                tvOriginPriceTitle.setVisibility(View.VISIBLE);
                tvRmb.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tvSubmit})
    public void onClick(View view) {
        // A fast repeated tap is ignored, so the same spu cannot be submitted twice.
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvSubmit:
                //新增or编辑
                if (TextUtils.isEmpty(spuId)) {
                    presenter.createSpu(skipData);
                } else {
                    presenter.updateSpuInfo(skipData, spuId);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_good_preview;
    }

    @Override
    public void initData() {
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        // The presenter is attached even when no bean is present, so submitting and handling
        // replies still work with a blank preview.
        if (bean != null) {
            initBanner();
            bindPrice();
        }
    }

    @Override
    public void onRetry() {

    }

    @Override
    public BaseTitleBean getTitleBean() {
        titleBean.setTitle("预览");
        return titleBean;
    }

    @Override
    public void handleIntent(Intent intent) {
        // All three extras may be absent: bean then stays null, and a null spuId makes a submit
        // send a create request.
        bean = (MallSpuThirdViewBean) intent.getSerializableExtra("INTENT_BEAN");
        skipData = intent.getStringExtra("INTENT_SKIP_DATA");
        spuId = intent.getStringExtra("INTENT_SPUID");
    }

    @Override
    public void showError(String tag, Throwable e) {
        // The loading dialog is dismissed and a failure message is shown.
        dismissLoading();
        ToastUtils.show("提交失败");
    }

    @Override
    public void dismissLoading() {
        LoadingDialogManager.dismissLoadingDelayed();
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.showLoading(this);
    }

    @Override
    public void onData(String tag, BaseObjectBean data, Object extra) {
        switch (tag) {
            // Only the update and save reply tags are handled, and a reply that fails checkSuccess
            // does nothing here.
            case "mallSpuThird/update":
                if (checkSuccess(data)) {
                    ToastUtils.show("更新成功");
                    // The event asks other screens to reload their product list, and every open
                    // GoodReleaseActivity is finished so the user does not return to the edit
                    // form.
                    EventBusUtils.post("EVENTBUS_REFRESH_SHOWCASE");
                    AppManager.getInstance().finishActivities(GoodReleaseActivity.class);
                    closeActivity();
                }
                break;
            // Handles a save the same way as an update; only the toast text differs.
            case "mallSpuThird/save":
                if (checkSuccess(data)) {
                    ToastUtils.show("添加成功");
                    EventBusUtils.post("EVENTBUS_REFRESH_SHOWCASE");
                    AppManager.getInstance().finishActivities(GoodReleaseActivity.class);
                    closeActivity();
                }
                break;
        }
    }
}
