/*
 * Shows a product detail screen as a list whose header holds an image banner, price, title, coupon
 * and related works, followed by the product's detail images. initData builds the list and fires
 * three loads. onData and showError route each reply by its request path, and loadCount lets the
 * two detail replies, arriving in either order, fall back to the banner images when no detail
 * images were kept. Scrolling updates a shared distance and scroll state, which fade in the top
 * bar and show or hide a back-to-top button; a delayed handler message hides that button after the
 * list rests. Opening the product chains requests: an auth URL shown in an embedded WebView when
 * the user has no relation id, then a redirect request whose coupon URL is handed to the trade
 * SDK.
 */
package com.melrania.eatcurry.shop.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.gyf.immersionbar.ImmersionBar;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.UserInfoViewBean;
import com.melrania.eatcurry.bean.shop.GoodDetailImageBean;
import com.melrania.eatcurry.bean.shop.MallSpuThirdViewBean;
import com.melrania.eatcurry.bean.shop.RelatedWorksBean;
import com.melrania.eatcurry.bean.shop.TbkGoodInfo;
import com.melrania.eatcurry.common.activity.WatchImageActivity;
import com.melrania.eatcurry.shop.adapter.GoodDetailImageAdapter;
import com.melrania.eatcurry.view.popup.ShareH5Popup;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.melrania.eatcurry.view.widget.textview.DrawableMediumTextView;
import com.melrania.eatcurry.view.widget.textview.DrawableTextView;
import com.melrania.eatcurry.view.widget.textview.MediumTextView;
import com.melrania.eatcurry.view.widget.textview.ShopGoodTitleMediumView;
import com.lihang.ShadowLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import app.util.ToastUtils;
import app.shop.relatedworks.RelatedWorksPagerAdapter;
import app.ui.base.PresenterFragment;
import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.util.AnimationFactory;
import app.util.LogUtils;
import app.util.ClickFilterUtils;
import app.util.UserSession;
import app.ui.decoration.CenterSmoothScroller;
import app.ui.dialog.LoadingDialogManager;
import app.util.DensityUtils2;
import app.util.PriceFormatter;
import app.api2.ApiPaths;
import app.ui.adapter.ImageBannerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 商品详情页
 */
public class GoodDetailActivity extends PresenterFragment<ApiRequestPresenter> implements ApiCallback {
    @BindView(R.id.container)
    public FrameLayout container;
    @BindView(R.id.ivTop)
    public ImageView ivTop;
    @BindView(R.id.noDataLayout)
    public LinearLayout noDataLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tabCardView)
    public ShadowLayout tabCardView;
    @BindView(R.id.tab_rl)
    public RelativeLayout tab_rl;
    @BindView(R.id.tvCollection)
    public DrawableTextView tvCollection;
    @BindView(R.id.webView)
    public WebView webView;
    private TextView rmbText, priceText, originPriceText, saledCountText, pageNoText, originPriceTitleText;
    private FrameLayout bannerLayout;
    private Banner banner;
    private ShopGoodTitleMediumView titleView;
    private DrawableMediumTextView couponText;
    private String sourceId, spuId;
    private ViewPager worksViewPager;
    private TryCatchLinearlayoutManager layoutManager;
    private CircleIndicator indicator;
    private LinearLayout relatedLayout;
    /**
     * Read from the intent, or -1 when absent. It is sent with redirect requests and used to drop
     * the matching entry from related works.
     */
    private long goodId;
    private MallSpuThirdViewBean spuData;
    /**
     * Backing list handed to the image adapter. It is cleared and refilled from the detail reply
     * or, as a fallback, from the banner images.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    private ArrayList<RelatedWorksBean.WorksBySpuViewsBean> relatedWorks;
    private MediumTextView goodDetailText;
    private GoodDetailImageAdapter imageAdapter;
    /**
     * Counts finished replies to the two detail requests, whether they succeed or fail.
     * refreshImages acts only once this reaches 2.
     */
    private int loadCount = 0;
    /**
     * Posted with a 2 s delay when scrolling stops. It hides the back-to-top button only if the
     * list is still idle when the message arrives, so a scroll in between keeps the button.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                hideTopButton();
            }
        }
    };
    /**
     * Scroll distance at which the top bar becomes fully opaque; it is set in initData.
     */
    private int scrollThreshold;
    /**
     * Running sum of vertical deltas from onScrolled, so scrolling up subtracts. The jump in
     * scrollToTop is the only place that resets it to 0.
     */
    private int scrollDistance;
    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;
    private int firstVisiblePosition = 0;
    /**
     * True while the fade-out runs. It stops hideTopButton from starting a second fade and stops
     * the idle listener from queuing another hide.
     */
    private boolean topAnimating = false;

    @OnClick({2131296480, 2131296479, 2131297762, 2131297185, 2131296812, 2131297014, 2131297003, 2131297509})
    public void onClick(View view) {
        // Rapid repeat taps are dropped before any branch runs.
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.backImg:
            case R.id.back_img:
                // While the auth page container is showing, back closes only that page and keeps
                // the screen open.
                if (container.getVisibility() == View.VISIBLE) {
                    container.setVisibility(View.GONE);
                    return;
                }
                closeActivity();
                break;
            case R.id.flCollection: {
                // The state flips at once, before the server answers, so the label reflects the
                // tap rather than the result.
                if (tvCollection.isSelected()) {
                    presenter.cleanFavorites(spuId);
                } else {
                    presenter.favoriteSpuById(spuId);
                }
                tvCollection.setSelected(!tvCollection.isSelected());
                tvCollection.setText(tvCollection.isSelected() ? "已收藏" : "收藏");
            }
            break;
            case R.id.ivShare:
                ShareH5Popup sharePopup = new ShareH5Popup(activity);
                // The thumbnail is the first banner image, or an empty string when product data or
                // its images have not loaded.
                sharePopup.setShareThumbUrl(spuData != null && spuData.getSmallImages() != null && !spuData.getSmallImages().isEmpty() ? spuData.getSmallImages().get(0) : "");
                sharePopup.setShareUrl(ApiPaths.h5BaseUrl + "goodsDetail/" + sourceId + "/" + spuId);
                sharePopup.setShareTitle(spuData == null ? "商品详情" : spuData.getTitle());
                sharePopup.setShareDescription(spuData != null ? spuData.getTitle() : "商品详情");
                sharePopup.showPopupWindow();
                break;
            case R.id.ivTop:
                scrollToTop();
                break;
            case R.id.tvOpenTaobao:
                // Stops here when the user is sent to login.
                if (UserSession.redirectToLoginIfNeeded(activity)) {
                    return;
                }
                // Nothing happens until product data has loaded, because the redirect request
                // reads its source URL and user id.
                if (spuData != null) {
                    // With no relation id, the auth URL is fetched first. Its reply leads to login
                    // and the auth page, and that page then requests the redirect itself.
                    if (TextUtils.isEmpty(UserSession.getRelationId())) {
                        presenter.fetchTbAuthUrl();
                    } else {
                        presenter.openTbRedirect(spuData.getSourceUrl(), spuId, goodId, spuData.getUserId());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the coupon URL from the redirect reply through the trade SDK. It asks for the native
     * client and falls back to a web page if that cannot open. Failures are logged, only code -1
     * shows its message to the user, and success is only logged.
     */
    private void openRedirectTrade(String couponUrl) {
        AlibcShowParams showParams = new AlibcShowParams();
        showParams.setOpenType(OpenType.Native);
        showParams.setClientType("taobao");
        showParams.setBackUrl("alisdk://");
        showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
        alibcTaokeParams.setPid("YOUR_TAOKE_PID");
        alibcTaokeParams.setAdzoneid("YOUR_ADZONE_ID");

        alibcTaokeParams.extraParams = new HashMap<>();
        alibcTaokeParams.extraParams.put("taokeAppkey", "YOUR_TAOKE_APPKEY");
        Map<String, String> trackParams = new HashMap<>();
        trackParams.put("packagename", "demoapp");
        AlibcTrade.openByUrl(activity, "", couponUrl,
                null,
                new WebViewClient(),
                new WebChromeClient(), showParams,
                alibcTaokeParams, trackParams, new AlibcTradeCallback() {
                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtils.logError("alibaichuan", "code=" + code + ", msg=" + msg);
                        if (code == -1) {
                            ToastUtils.show(msg);
                        }
                    }

                    @Override
                    public void onTradeSuccess(AlibcTradeResult tradeResult) {
                        LogUtils.logInfo("alibaichuan", tradeResult.toString());
                    }
                });
    }

    private void bindGoodInfo() {
        // The first two characters, the currency sign and its space, get 14 dp and the rest gets
        // 26 dp. For "¥ 9", range [0,2) is small and [2,3) is large.
        SpannableString span = new SpannableString("¥ " + PriceFormatter.trimTrailingZeros(spuData.getZkFinalPrice()));
        span.setSpan(new AbsoluteSizeSpan(14, true), 0, 2,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(26, true), 2, span.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        priceText.setText(span);
        originPriceText.setText(PriceFormatter.trimTrailingZeros(spuData.getReservePrice()));
        try {
            // Equal sale and list prices hide the struck-through list price together with its
            // label and sign. If either price fails to parse, the exception is printed and the
            // visibilities stay as they were.
            if (Float.parseFloat(spuData.getZkFinalPrice()) == Float.parseFloat(spuData.getReservePrice())) {
                originPriceText.setVisibility(View.GONE);
                originPriceTitleText.setVisibility(View.GONE);
                rmbText.setVisibility(View.GONE);
            } else {
                originPriceText.setVisibility(View.VISIBLE);
                originPriceTitleText.setVisibility(View.VISIBLE);
                rmbText.setVisibility(View.VISIBLE);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        saledCountText.setText("已售 " + spuData.getVolume());
        titleView.setGoodTitle(spuData.getTitle(), spuData.getSourceType());
        // The bracketed text is set first, and the view is hidden right after when the coupon text
        // is empty.
        couponText.setText("「" + spuData.getCouponInfo() + "」");
        if (TextUtils.isEmpty(spuData.getCouponInfo())) {
            couponText.setVisibility(View.GONE);
        }

        //收藏状态
        tvCollection.setSelected(spuData.isFavoriteSpu());
        tvCollection.setText(tvCollection.isSelected() ? "已收藏" : "收藏");
    }

    private void refreshImages() {
        // Falls back to the banner images only when both detail replies are in, no detail images
        // were kept, and product data exists. If the product request failed, the list therefore
        // stays without images. Whichever reply arrives second triggers this check.
        if (loadCount == 2 && imageUrls.isEmpty() && spuData != null) {
            imageUrls.clear();
            imageUrls.addAll(spuData.getSmallImages());
            imageAdapter.replaceData(imageUrls);
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        sourceId = intent.getStringExtra("INTENT_SOURCEID");
        spuId = intent.getStringExtra("INTENT_SPUID");
        goodId = intent.getLongExtra("INTENT_ID", -1);
    }

    //隐藏回到顶部按钮
    private void hideTopButton() {
        // Does nothing when the button is already hidden or a fade is running. The view becomes
        // GONE only when the fade ends.
        if (!topAnimating && ivTop.getVisibility() == View.VISIBLE) {
            AlphaAnimation hideAnimation = AnimationFactory.newFadeOutAnimationFull(300, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    topAnimating = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    topAnimating = false;
                    ivTop.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            ivTop.startAnimation(hideAnimation);
        }
    }

    /**
     * Opens the auth page only after the SDK login. If the user is already logged in it opens at
     * once; a failed login is only logged and leaves the user on this screen.
     */
    private void loginThenAuth(String authUrl) {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        if (alibcLogin.isLogin()) {
            openTradeUrl(authUrl);
        } else {
            alibcLogin.showLogin(new AlibcLoginCallback() {
                @Override
                public void onSuccess(int loginResult, String openId, String userNick) {
                    openTradeUrl(authUrl);
                }

                @Override
                public void onFailure(int code, String msg) {
                    LogUtils.logInfo("login", "errorCode: " + code);
                    LogUtils.logInfo("login", "errorMsg: " + msg);
                }
            });
        }
    }

    @Override
    public BaseTitleBean getTitleBean() {
        // The shared title bar is hidden, because this layout draws its own top bar in tab_rl.
        titleBean.setShow(false);
        return titleBean;
    }

    @Override
    public void showError(String requestUrl, Throwable t) {
        dismissLoading();
        // Both detail requests still count toward loadCount on error, so the image fallback can
        // run even when one of them fails.
        switch (requestUrl) {
            case "mallSpuThird/findById":
            case "mallSpuThird/findTbkGoodsDetail":
                loadCount++;
                refreshImages();
                break;
        }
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
    public void onData(String requestUrl, BaseObjectBean t, Object tag) {
        // Each reply is matched by its request path, and unmatched paths are ignored.
        switch (requestUrl) {
            case "mallSpuThird/findTbkGoodsDetail":
                // Counted before the success check, so a failed reply still completes the pair.
                loadCount++;
                if (isSuccess(t)) {
                    GoodDetailImageBean data = (GoodDetailImageBean) t.getData();
                    if (data != null && data.getTbkGoodsDetail() != null) {

                        GoodDetailImageBean.TbkGoodsDetailBean tbkGoodsDetail = data.getTbkGoodsDetail();
                        if (tbkGoodsDetail.getData() != null && tbkGoodsDetail.getData().getItem_detail() != null) {
                            List<String> itemDetail = tbkGoodsDetail.getData().getItem_detail();
                            imageUrls.clear();
                            // A single entry that does not start with an image host is treated as
                            // markup, and image links are pulled out of it. Otherwise every entry
                            // is used as an image URL as given.
                            if (isSingleNonImageUrl(itemDetail)) {
                                String item = itemDetail.get(0);
                                imageUrls.addAll(extractImageUrls(item));
                            } else {
                                imageUrls.addAll(itemDetail);
                            }

                            if (imageUrls.size() > 0) {
                                imageAdapter.replaceData(imageUrls);
                            } else {
                                // No images from this reply hides the detail heading. The fallback
                                // in refreshImages can still fill the list later.
                                goodDetailText.setVisibility(View.GONE);
                            }
                        } else {
                            goodDetailText.setVisibility(View.GONE);
                        }
                    }
                }
                refreshImages();
                break;
            case "mallSpuThird/findById":
                loadCount++;
                if (isSuccess(t)) {
                    TbkGoodInfo spuDetail = (TbkGoodInfo) t.getData();
                    if (spuDetail != null && spuDetail.getMallSpuThirdView() != null) {
                        // spuData must be set before the banner and price fields are bound, since
                        // both read it.
                        spuData = spuDetail.getMallSpuThirdView();
                        setupBanner();
                        bindGoodInfo();
                    } else {
                        // 如果 spuData 为空，显示无数据布局
                        tab_rl.setVisibility(View.GONE);
                        tabCardView.setBackgroundColor(Color.WHITE);
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                }
                refreshImages();
                break;
            case "mallSpuThird/findWorksBySpu":
                if (isSuccess(t)) {
                    RelatedWorksBean relatedWorksBean = (RelatedWorksBean) t.getData();
                    if (relatedWorksBean != null && relatedWorksBean.getWorksBySpuViews() != null && relatedWorksBean.getWorksBySpuViews().size()>0) {
                        relatedLayout.setVisibility(View.VISIBLE);
                        relatedWorks = relatedWorksBean.getWorksBySpuViews();
                        // The work whose id equals goodId is removed, so the product is not listed
                        // as related to itself. If that leaves no works, the section is hidden
                        // again.
                        if (relatedWorks!=null) {
                            Iterator<RelatedWorksBean.WorksBySpuViewsBean> iterator = relatedWorks.iterator();
                            while (iterator.hasNext()) {
                                RelatedWorksBean.WorksBySpuViewsBean item = iterator.next();
                                if (item.getWorksId() == goodId) {
                                    iterator.remove();
                                }
                            }
                        }
                        if (relatedWorks.size() > 0) {
                            initViewPager();
                        } else {
                            relatedLayout.setVisibility(View.GONE);
                        }
                    } else {
                        relatedLayout.setVisibility(View.GONE);
                    }
                }
                break;
            case "config/getTbAuthUrl":
                if (isSuccess(t)) {
                    HashMap data = (HashMap) t.getData();
                    // A reply without an authUrl key does nothing.
                    if (data.containsKey("authUrl")) {
                        String authUrl = (String) data.get("authUrl");
                        loginThenAuth(authUrl);
                    }
                } else {
                    // On code 500100, the current user is saved with a non-empty relation id so
                    // later taps skip the auth step, and the redirect is requested at once.
                    if (t.getCode() == 500100) {
                        UserInfoViewBean currentUser = UserSession.getCurrentUser();
                        currentUser.setRelationId("relationId");
                        UserSession.saveUserInfo(currentUser);
                        presenter.openTbRedirect(spuData.getSourceUrl(), spuId, goodId, spuData.getUserId());
                    }
                }
                break;
            case "orderInfo/redirectTb":
                if (checkSuccess(t)) {
                    HashMap data = (HashMap) t.getData();
                    // Without a couponClickUrl key, nothing opens.
                    if (data.containsKey("couponClickUrl")) {
                        String couponUrl = (String) data.get("couponClickUrl");
                        openRedirectTrade(couponUrl);
                    }
                }
                break;
        }
    }

    private void setupBanner() {
        // Makes the banner as tall as the screen is wide. The same screen width feeds
        // scrollThreshold in initData.
        bannerLayout.getLayoutParams().height = DensityUtils2.getScreenWidth(activity);
        // The counter starts at 1 of N, and onPageSelected converts the zero-based page. Page
        // index 2 of 5 reads "3/5".
        pageNoText.setText("1/" + spuData.getSmallImages().size());
        banner.setAdapter(new ImageBannerAdapter(spuData.getSmallImages()))
                .isAutoLoop(false)
                .setLoopTime(3000)
                .setOnBannerListener((data, position) -> openWatchImage(data, position))
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {
                    }

                    @Override
                    public void onPageSelected(int i) {
                        pageNoText.setText((i+1) + "/" + spuData.getSmallImages().size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                })
                .start();
    }

    /**
     * True only for a list of exactly one entry that starts with none of the three image prefixes.
     * A single "<p><img ...>" string gives true, while an empty list or two entries give false.
     */
    private boolean isSingleNonImageUrl(List<String> itemDetail) {
        if (itemDetail.size() == 1) {
            String item = itemDetail.get(0);
            return !item.startsWith("//img")
                    && !item.startsWith("https://img")
                    && !item.startsWith("http://img");
        }
        return false;
    }

    private View createHeaderView() {
        // Inflated with no parent because the adapter attaches it as the list header. The views
        // found here are cached in fields that later replies fill.
        View headerView = LayoutInflater.from(activity).inflate(R.layout.header_good_detail_layout, null, false);
        bannerLayout = headerView.findViewById(R.id.bannerFL);
        banner = headerView.findViewById(R.id.banner);
        pageNoText = headerView.findViewById(R.id.tvPageNo);

        originPriceText = headerView.findViewById(R.id.tvOriginPrice);
        originPriceTitleText=headerView.findViewById(R.id.tvOriginPriceTitle);
        rmbText = headerView.findViewById(R.id.tvRmb);
        priceText = headerView.findViewById(R.id.tvPrice);
        saledCountText = headerView.findViewById(R.id.tvSaledCount);
        titleView = headerView.findViewById(R.id.tvTitle);
        couponText = headerView.findViewById(R.id.tvCoupon);
        worksViewPager = headerView.findViewById(R.id.worksViewPager);
        indicator = headerView.findViewById(R.id.indicator);
        relatedLayout = headerView.findViewById(R.id.relatedLL);
        goodDetailText = headerView.findViewById(R.id.tvGoodDetail);


        // The currency sign and the list price are both drawn struck through.
        rmbText.setPaintFlags(rmbText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        originPriceText.setPaintFlags(originPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        return headerView;
    }

    private void initViewPager() {
        // The indicator dot count is the number of works divided by 3, rounded up. For 7 works, 7
        // / 3 = 2 plus 1 for the remainder gives 3.
        int totalPages = relatedWorks.size() / 3;
        if (relatedWorks.size() % 3 != 0) {
            totalPages++;
        }
        indicator.getIndicatorConfig().setIndicatorSize(totalPages);
        RelatedWorksPagerAdapter relatedWorksPagerAdapter = new RelatedWorksPagerAdapter(relatedWorks, this);
        worksViewPager.setAdapter(relatedWorksPagerAdapter);
        worksViewPager.setOffscreenPageLimit(3);
        worksViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                indicator.onPageSelected(position);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_good_detail;
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void initData() {
        // Both top bars get status bar padding, and the bar background starts fully transparent.
        // mutate keeps the alpha change from reaching other users of the same drawable.
        addStatusBarPadding(tab_rl);
        addStatusBarPadding(tabCardView);
        tab_rl.getBackground().mutate().setAlpha(0);
        // Screen width minus the status bar and the 45 dp bar, for example 1080 − 72 − 135 (45 dp
        // at 3x) = 873 px. This is the scroll at which the banner's bottom reaches the bar.
        scrollThreshold = DensityUtils2.getScreenWidth(activity) - ImmersionBar.getStatusBarHeight(this) - DensityUtils2.dp2px(activity, 45);
        container.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
        // The presenter is attached and the list built before the three loads, because the replies
        // write into the adapter and the header views.
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        setupRecyclerView();
        presenter.loadTbkDetail(sourceId);
        presenter.loadSpuDetail(spuId);
        presenter.loadSpuWorks(spuId);
    }

    private void setupRecyclerView() {
        // super starts the default scroller, and the CenterSmoothScroller started after it takes
        // over, since the layout manager runs one smooth scroller at a time.
        layoutManager = new TryCatchLinearlayoutManager(activity, RecyclerView.VERTICAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                super.smoothScrollToPosition(recyclerView, state, position);

                RecyclerView.SmoothScroller linearSmoothScroller =
                        new CenterSmoothScroller(recyclerView.getContext()) {
                            @Override
                            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                                // Milliseconds per pixel: at 480 dpi, 15 / 480 ≈ 0.031 ms, so 1000
                                // px takes about 31 ms.
                                return 15f / displayMetrics.densityDpi;
                            }
                        };

                linearSmoothScroller.setTargetPosition(position);
                startSmoothScroll(linearSmoothScroller);

            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemViewCacheSize(20);
        View headerView = createHeaderView();
        imageAdapter = new GoodDetailImageAdapter(imageUrls);
        imageAdapter.setHeaderView(headerView);
        // Keeps the header shown even while the image list is empty.
        imageAdapter.setHeaderAndEmpty(true);
        imageAdapter.bindToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollState = newState;
                // Entering idle while the button is shown restarts a 2 s timer. Pending messages
                // are cleared first, so only the latest rest counts.
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE && !topAnimating && ivTop.getVisibility() == View.VISIBLE) {
                    handler.removeCallbacksAndMessages(null);
                    handler.sendEmptyMessageDelayed(100, 2000);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollDistance += dy;
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                // The button depends only on the first visible position, and the bar alpha on the
                // accumulated distance.
                updateTopButton();

                if (scrollDistance >= scrollThreshold) {
                    // 超过阈值时，完全显示工具栏
                    tab_rl.getBackground().mutate().setAlpha(255);
                } else {
                    // 随滚动距离逐渐显示工具栏
                    tab_rl.getBackground().mutate().setAlpha(255 * scrollDistance / scrollThreshold);
                }
            }
        });
    }

    public void scrollToTop() {
        if (recyclerView != null) {
            if (layoutManager != null) {
                // Beyond the fifth item it jumps instead of animating. A jump does not report its
                // distance through dy, so scrollDistance is zeroed here by hand. A smooth scroll
                // reports its deltas through onScrolled, which winds the distance back.
                if (layoutManager.findFirstVisibleItemPosition() > 4) {
                    scrollDistance = 0;
                    recyclerView.scrollToPosition(0);
                } else {
                    recyclerView.smoothScrollToPosition(0);
                }
            } else {
                recyclerView.scrollToPosition(0);
            }
        }
    }
    
    private void updateTopButton() {
        // The button fades in over 300 ms once the header is no longer the first visible item, and
        // fades out at position 0.
        if (firstVisiblePosition > 0) {
            if (ivTop.getVisibility() == View.GONE) {
                ivTop.setVisibility(View.VISIBLE);
                AlphaAnimation showAnimation = AnimationFactory.newFadeInAnimationWithDuration(300);
                ivTop.startAnimation(showAnimation);
            }
        } else {
            hideTopButton();
        }
    }

    /**
     * 提取图片链接
     *
     * @param item 包含图片链接的字符串
     * @return 提取到的图片链接列表
     */
    private List<String> extractImageUrls(String item) {
        List<String> extractedUrls = new ArrayList<>();

        // 定义正则表达式模式，用于提取以 img.alicdn.com 开头的图片链接
        String pattern = "img.alicdn.com.+?\\.(gif|jpeg|png|jpg|bmp)";
        // The lazy ".+?" stops at the nearest image extension, so each match runs from the host to
        // that extension without a scheme. For example, src="//img.alicdn.com/a/b.jpg" yields
        // "img.alicdn.com/a/b.jpg". The unescaped dots in the pattern match any character.
        Pattern regex = Pattern.compile(pattern);
        Matcher matcher = regex.matcher(item);

        // 遍历匹配的结果并添加到列表中
        while (matcher.find()) {
            extractedUrls.add(matcher.group());
        }

        return extractedUrls;
    }

    //加载网页进行授权操作
    private void openTradeUrl(String authUrl) {
        // Uses the same SDK settings as openRedirectTrade, but loads the page into the embedded
        // WebView inside container, which is made visible first.
        AlibcShowParams showParams = new AlibcShowParams();
        showParams.setOpenType(OpenType.Native);
        showParams.setClientType("taobao");
        showParams.setBackUrl("alisdk://");
        showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
        alibcTaokeParams.setPid("YOUR_TAOKE_PID");
        alibcTaokeParams.setAdzoneid("YOUR_ADZONE_ID");
        alibcTaokeParams.extraParams = new HashMap<>();
        alibcTaokeParams.extraParams.put("taokeAppkey", "YOUR_TAOKE_APPKEY");
        Map<String, String> trackParams = new HashMap<>();
        trackParams.put("packagename", "demoapp");

        container.setVisibility(View.VISIBLE);

        WebViewClient webViewClient = new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 检测到授权回调地址后，延时关闭授权页并重新请求跳转淘宝
                if (!TextUtils.isEmpty(url) && url.contains("callBack/tbAuthCallBack")){
                    ToastUtils.show("授权成功");
                    // After the callback URL is seen, it waits 1 s, hides the page and requests
                    // the redirect, reading spuData for its source URL and user id.
                    new Handler().postDelayed(new Runnable(){
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    container.setVisibility(View.GONE);
                                    presenter.openTbRedirect(spuData.getSourceUrl(), spuId, goodId, spuData.getUserId());
                                }
                            });
                        }
                    }, 1000);
                }
                // Returning false lets the WebView keep loading every URL, including the callback
                // one.
                return false;
            }
        };
        webView.setWebViewClient(webViewClient);
        AlibcTrade.openByUrl(activity, "", authUrl,
                webView, webViewClient, new WebChromeClient(), showParams,
                alibcTaokeParams, trackParams, new AlibcTradeCallback() {
                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtils.logError("alibaichuan", "code=" + code + ", msg=" + msg);
                        if (code == -1) {
                            ToastUtils.show(msg);
                        }
                    }

                    @Override
                    public void onTradeSuccess(AlibcTradeResult tradeResult) {
                        LogUtils.logInfo("alibaichuan", tradeResult.toString());
                    }
                });

    }

    private void openWatchImage(Object data, int position) {
        // Rapid repeat taps on the banner are dropped.
        if (ClickFilterUtils.isFastClick(banner)) {
            return;
        }
        Bundle bundle = new Bundle();
        // The viewer receives the full banner image list and the tapped index.
        bundle.putStringArrayList("INTENT_WATCHIMAGE", spuData.getSmallImages());
        bundle.putInt("INTENT_WATCHIMAGE_POS", position);
        navigateWithBundle(WatchImageActivity.class, bundle);
    }

}
