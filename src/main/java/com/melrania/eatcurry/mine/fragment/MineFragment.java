/*
 * Shows the signed-in user's own profile page. It has a collapsing header with avatar, level,
 * certification, labels and counts, plus a wallet summary, a promotional banner and a tabbed pager
 * of works, liked works and, when the user qualifies, goods. initViews registers for bus events,
 * attaches an ApiRequestPresenter and builds the header and pager. Each onResume asks the
 * presenter for user info, the message red dot and the wallet, and onData routes each reply by its
 * request path to the matching bind step. The cached user in UserSession is state shared with the
 * rest of the app: replies and bus events write to it, and bindUserInfo and the pager read from
 * it.
 */
package com.melrania.eatcurry.mine.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.melrania.eatcurry.MainActivity;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.CustomBannerBean;
import com.melrania.eatcurry.bean.PageInfo;
import com.melrania.eatcurry.bean.UserInfoBean;
import com.melrania.eatcurry.bean.UserInfoViewBean;
import com.melrania.eatcurry.bean.earning.WalletBean;
import com.melrania.eatcurry.bean.event.TabChangeEvent;
import com.melrania.eatcurry.mine.account.UserProfileActivity;
import com.melrania.eatcurry.mine.activity.FansActivity;
import com.melrania.eatcurry.mine.activity.SettingActivity;
import com.melrania.eatcurry.mine.activity.earning.EarningDetailActivity;
import com.melrania.eatcurry.mine.activity.functionapply.FunctionApplyActivity;
import com.melrania.eatcurry.mine.activity.growthsystem.GrowthSystemActivity;
import com.melrania.eatcurry.notification.activity.MsgCenterActivity;
import com.melrania.eatcurry.system.database.WorkDraftBean;
import com.melrania.eatcurry.view.H5.ShareH5Activity;
import com.melrania.eatcurry.view.magicindicator.MineTabTransitionPagerTitleView;
import com.melrania.eatcurry.view.popup.LookHeadPopup;
import com.melrania.eatcurry.view.popup.ShareUserPopup;
import com.melrania.eatcurry.view.widget.banner.CustomBanner;
import com.melrania.eatcurry.view.widget.textview.MediumTextView;
import com.melrania.eatcurry.work.activity.ReleaseBottomActivity;
import com.melrania.eatcurry.work.activity.WorkReleaseActivity;
import com.lihang.ShadowLayout;
import com.luck.picture.lib.tools.SPUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.listener.OnBannerListener;

import app.ui.pager.FragmentTabAdapter;
import app.ui.base.PresenterBaseFragment;
import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.util.ClickFilterUtils;
import app.util.EventBusUtils;
import app.util.ImageLoader;
import app.util.AgeUtil;
import app.util.PriceFormatter;
import app.util.StringUtils;
import app.util.UserSession;
import app.util.DensityUtils2;
import app.api2.ApiPaths;
import app.banner.adapter.CustomBannerAdapter;
import app.ui.dialog.LoadingDialogManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.LitePal;

public class MineFragment extends PresenterBaseFragment<ApiRequestPresenter> implements ApiCallback {

    @BindView(R.id.slUserProfile)
    public ShadowLayout slUserProfile;
    @BindView(R.id.labelLL)
    public LinearLayout labelLL;
    @BindView(R.id.ivRedDot)
    public ImageView ivRedDot;
    @BindView(R.id.ivSex)
    public ImageView ivSex;
    @BindView(R.id.tvDesc)
    public TextView tvDesc;
    @BindView(R.id.tvAgeAndCity)
    public TextView tvAgeAndCity;
    @BindView(R.id.tvFansCount)
    public MediumTextView tvFansCount;
    @BindView(R.id.tvAttentionCount)
    public MediumTextView tvAttentionCount;
    @BindView(R.id.tvPraiseCount)
    public MediumTextView tvPraiseCount;
    @BindView(R.id.appBar)
    public AppBarLayout appBar;
    @BindView(R.id.topLayout)
    public FrameLayout topLayout;
    @BindView(R.id.contentLayout)
    public ConstraintLayout contentLayout;
    @BindView(R.id.floatTitleLayout)
    public FrameLayout floatTitleLayout;
    @BindView(R.id.indicator)
    public MagicIndicator indicator;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.ivAvator)
    public RoundedImageView ivAvator;
    @BindView(R.id.tvNumber)
    public TextView tvUserId;
    @BindView(R.id.banner)
    public CustomBanner banner;
    @BindView(R.id.ivLevel)
    public ImageView ivLevel;
    @BindView(R.id.ivCertificationType)
    public ImageView ivCertificationType;
    @BindView(R.id.tvCertificationName)
    public TextView tvCertificationName;
    @BindView(R.id.certificationLL)
    public LinearLayout certificationLL;
    @BindView(R.id.tvNickName)
    public TextView tvNickName;
    @BindView(R.id.floatTitle)
    public MediumTextView floatTitle;
    @BindView(R.id.floatRelease)
    public ImageView floatRelease;
    @BindView(R.id.tvFrozenAmount)
    public MediumTextView tvFrozenAmount;
    @BindView(R.id.tvCanWithDrawAmount)
    public MediumTextView tvCanWithDrawAmount;
    @BindView(R.id.tvPriceAmount)
    public MediumTextView tvPriceAmount;
    @BindView(R.id.tvUserProfile)
    public MediumTextView tvUserProfile;

    /**
     * The same list object is passed to CustomBannerAdapter in setupBanner; bindUserInfo clears
     * and refills it and then calls setupBanner again.
     */
    private List<CustomBannerBean> bannerBeans = new ArrayList<>();
    /**
     * Indexed directly by the user's level in bindUserInfo, so a level must lie between 0 and 7;
     * for example, level 3 selects lv3_usercenter.
     */
    private int[] levelIcons = new int[]{
            R.mipmap.lv0_usercenter,
            R.mipmap.lv1_usercenter,
            R.mipmap.lv2_usercenter,
            R.mipmap.lv3_usercenter,
            R.mipmap.lv4_usercenter,
            R.mipmap.lv5_usercenter,
            R.mipmap.lv6_usercenter,
            R.mipmap.lv7_usercenter
    };
    /**
     * The order is fixed: index 0 is own works, 1 is liked works and 2 is goods when present.
     * bindUserInfo and the string onEvent cast by index and rely on this order, and the navigator
     * takes its tab count from the size.
     */
    private List<Fragment> tabFragments = new ArrayList<>();
    private FragmentTabAdapter pagerAdapter;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private ObjectAnimator mAnim;
    /**
     * Read by position in the navigator's title views; when the goods tab is absent, only the
     * first two are shown.
     */
    private String[] tabTitles = new String[]{"作品", "喜欢", "商品"};
    /**
     * Pixel offsets between which the floating title fades in, set in initTopLayout from 10dp and
     * 50dp (30px and 150px at 3x density).
     */
    private int titleFadeEndPx, titleFadeStartPx;
    /**
     * 上次获取作品的时间，如果超过20秒则重新拉数据
     */
    private long requstWorksTime = System.currentTimeMillis();
    /**
     * Follows the same 20 second rule for the goods list; because it starts at construction time,
     * requestGoodsIfStale fetches nothing during the first 20 seconds of this fragment.
     */
    private long requstGoodsTime = System.currentTimeMillis();

    private AppBarLayout.OnOffsetChangedListener offsetListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            // AppBarLayout reports a non-positive offset while collapsing, so its absolute value
            // measures how far the header has scrolled.
            int verticalOffset = Math.abs(i);
            float percent;
            if ((verticalOffset >= titleFadeStartPx && verticalOffset < titleFadeEndPx)) {
                // Divides by the end offset, not by the fade range; for example, with an end of
                // 150px and an offset of 90px, the title alpha is 0.6 and the background alpha is
                // 153.
                percent = (float) Math.abs(verticalOffset) / titleFadeEndPx;
                //导航栏背景
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(Color.WHITE);
                // Alpha is put on the background drawable, so only the bar's white fades, while
                // floatTitle gets its own alpha on the next line.
                gradientDrawable.setAlpha((int) (255 * percent));
                floatTitleLayout.setBackground(gradientDrawable);
                floatTitle.setAlpha(percent);
            } else if (verticalOffset >= titleFadeEndPx) {
                floatTitle.setAlpha(1f);
                floatTitleLayout.setBackgroundColor(Color.WHITE);
            } else {
                floatTitleLayout.setBackgroundColor(Color.TRANSPARENT);
                floatTitle.setAlpha(0);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void readArguments(Bundle arguments) {

    }

    @Override
    public boolean usesNetworkErrorLayout() {
        // Returns true; onData calls hideNetworkError once the user info reply arrives.
        return true;
    }

    @Override
    public void initViews() {
        // Registration lets the two @Subscribe onEvent methods receive bus events.
        EventBusUtils.register(this);
        // The presenter must exist before onResume calls it; attaching this fragment sends its
        // replies to onData and showError.
        this.presenter = new ApiRequestPresenter();
        this.presenter.attachView(this);
        applyTopInset(floatTitleLayout, null, "");
        // The top padding is the status bar height plus 60dp; for example, a 72px status bar at 3x
        // density gives 72 + 180 = 252px.
        contentLayout.setPadding(0, ImmersionBar.getStatusBarHeight(activity) + DensityUtils2.dp2px(activity, 60), 0, 0);
        initTopLayout();
        setupViewPager();
    }

    /**
     * Builds the tab indicator; its count follows tabFragments each time the adapter is asked, and
     * with adjust mode off the titles keep their own widths instead of sharing the bar evenly.
     */
    private CommonNavigator createTabNavigator() {
        CommonNavigator commandNavigator = new CommonNavigator(activity);
        commandNavigator.setAdjustMode(false);
        commandNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabFragments.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In wrap content mode, the underline is as wide as the title text rather than the
                // whole title view.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setYOffset(UIUtil.dip2px(context, 6));
                // The start edge speeds up and the end edge slows down, so the line stretches and
                // then shrinks as a swipe crosses tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator(2));
                indicator.setEndInterpolator(new DecelerateInterpolator(2));
                indicator.setColors(ContextCompat.getColor(activity, R.color.black_101010));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                MineTabTransitionPagerTitleView indicatorTitleView = new MineTabTransitionPagerTitleView(context);
                indicatorTitleView.setNormalColor(MineFragment.this.getResources().getColor(R.color.gray_A6A6A6));
                indicatorTitleView.setSelectedColor(MineFragment.this.getResources().getColor(R.color.black_101010));
                indicatorTitleView.setPadding((DensityUtils2.dp2px(activity, 15)), 0, (DensityUtils2.dp2px(activity, 15)), 0);
                indicatorTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                // index comes from getCount, which is at most 3, so it stays inside tabTitles.
                indicatorTitleView.setText(tabTitles[index]);
                indicatorTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click on the already selected title does nothing.
                        if (viewpager.getCurrentItem() != index) {
                            viewpager.setCurrentItem(index);
                        }
                    }
                });
                return indicatorTitleView;
            }
        });
        return commandNavigator;
    }

    private void initTopLayout() {
        // Sets the header's minimum height to 90dp plus the status bar; for example, 270px + 72px
        // = 342px at 3x density.
        topLayout.setMinimumHeight(DensityUtils2.dp2px(activity, 90) + ImmersionBar.getStatusBarHeight(activity));
        titleFadeEndPx = DensityUtils2.dp2px(activity, 50);
        titleFadeStartPx = DensityUtils2.dp2px(activity, 10);
        // The offset listener is added only after the first global layout, and the observer then
        // removes itself, so the listener is added once per view.
        appBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                appBar.addOnOffsetChangedListener(offsetListener);
                appBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void setupBanner() {
        // The tag holds the user id so that bindUserInfo can skip rebuilding the banner for the
        // same user.
        banner.setTag(UserSession.getUserId());
        // Auto looping is off, so pages change only by swiping; clicks go to onBannerClick.
        banner.setAdapter(new CustomBannerAdapter(bannerBeans))
                .setLoopTime(3000)
                .isAutoLoop(false)
                .setOnBannerListener((OnBannerListener<CustomBannerBean>) (data, position) -> {
                    onBannerClick(data, position);
                }).start();
    }

    /**
     * Builds a fresh tab set each time it is called. Every tab gets INTENT_USER_ID -1, the same
     * value this class passes to loadUserInfo and FansActivity.
     */
    private void setupViewPager() {
        Fragment userWorkFragment = new UserWorkFragment();
        Bundle userWorkFragmentBundle = new Bundle();
        // The same fragment class serves two tabs: isPraiseWorks 0 is the works tab and 1 is the
        // liked tab.
        userWorkFragmentBundle.putInt("isPraiseWorks", 0);
        userWorkFragmentBundle.putLong("INTENT_USER_ID", -1);
        userWorkFragment.setArguments(userWorkFragmentBundle);
        Fragment userLikeFragment = new UserWorkFragment();
        Bundle userLikeFragmentBundle = new Bundle();
        userLikeFragmentBundle.putInt("isPraiseWorks", 1);
        userLikeFragmentBundle.putLong("INTENT_USER_ID", -1);
        userLikeFragment.setArguments(userLikeFragmentBundle);
        // The list is cleared so that a rebuild from ensureViewPager replaces the tabs instead of
        // appending to them.
        tabFragments.clear();
        tabFragments.add(userWorkFragment);
        tabFragments.add(userLikeFragment);
        // The goods tab appears for identify type above 1 or level 3 and up. For example, type 0
        // at level 3 gets it and type 1 at level 2 does not. ensureViewPager uses the same rule to
        // count the expected tabs.
        if (UserSession.getIdentifyType() > 1 || UserSession.getLevel() >= 3) {
            Fragment userShopFragment = new UserGoodsFragment();
            Bundle userShopFragmentBundle = new Bundle();
            userShopFragmentBundle.putLong("INTENT_USER_ID", -1);
            userShopFragment.setArguments(userShopFragmentBundle);
            tabFragments.add(userShopFragment);
        }

        pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(),
                tabFragments);
        // A limit of 3 keeps every tab, at most three, alive when switching between them.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setAdapter(pagerAdapter);
        // Removes the listener of an earlier build so that a rebuilt pager does not report each
        // page change twice.
        if (pageChangeListener != null) {
            viewpager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Page 0 posts a bus event that the string onEvent handles to decide on the
                // release button; page 2 fetches goods if they are stale and hides the button; any
                // other page hides the button.
                if (position == 0) {
                    EventBusUtils.post("EVENT_MINE_WORK_TO_RELEASE");
                } else if (position == 2) {
                    requestGoodsIfStale();
                    floatRelease.setVisibility(View.GONE);
                } else {
                    floatRelease.setVisibility(View.GONE);
                }
            }
        };
        viewpager.addOnPageChangeListener(pageChangeListener);
        CommonNavigator navigator = createTabNavigator();
        indicator.setNavigator(navigator);
        ViewPagerHelper.bind(indicator, viewpager);

        //认证用户，跳到商品列表页（不论技能等级）
        if (UserSession.getIdentifyType() == 2 && tabFragments.size() > 2) {
            // Only runs when the goods tab exists, so index 2 is valid.
            viewpager.setCurrentItem(2);
        }
    }

    /**
     * The fast click filter is keyed on the banner view. Types 1 to 3 come from the beans built in
     * bindUserInfo, and any other type does nothing.
     */
    private void onBannerClick(CustomBannerBean bannerBean, int position) {
        if (ClickFilterUtils.isFastClick(banner)) {
            return;
        }
        switch (bannerBean.getType()) {
            case 1:
                //个人技能升级轮播
                openPage(FunctionApplyActivity.class);
                break;
            case 2:
                //内容营销轮播
                startIntent(new Intent(activity, ShareH5Activity.class).putExtra("INTENT_WEB_URL", ApiPaths.h5BaseUrl + "promotion"));
                break;
            case 3:
                //商品营销轮播
                startIntent(new Intent(activity, ShareH5Activity.class).putExtra("INTENT_WEB_URL", ApiPaths.h5BaseUrl + "business"));
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {
        // Closes the shared loading dialog after a delay; showLoading above does nothing.
        LoadingDialogManager.dismissLoadingDelayed();
    }

    @Override
    public void showError(String errorMsg, Throwable error) {
        // An error only closes the loading dialog, so the views keep whatever they last showed.
        dismissLoading();
    }

    @Override
    public void onData(String url, BaseObjectBean bean, Object originalData) {
        // url is the request path of the reply, and each case matches one of the presenter calls
        // made by this class.
        switch (url) {
            case "userInfo/findByMe":
                hideNetworkError();
                if (checkSuccess(bean)) {
                    //如果更新了移动网络自动播放设置，更新后恢复当前设置
                    boolean isPlay = UserSession.isMobileAutoPlay();
                    UserInfoViewBean currentUser = ((UserInfoBean) bean.getData()).getUserInfoView();
                    // A reply without a user view leaves the header unchanged, but the auto play
                    // value is still written back below.
                    if (currentUser != null) {
                        UserSession.saveUserInfo(currentUser);
                        bindUserInfo(currentUser);
                    }
                    // Written after saveUserInfo so that the value read before saving wins over
                    // the server's copy.
                    UserSession.setMobileAutoPlay(isPlay);
                }
                break;
            case "userMessage/findMessageRed":
                if (checkSuccess(bean)) {
                    // The reply data is read as a map; the red dot is shown for true and made
                    // invisible, keeping its space, for false. A reply without the key leaves the
                    // dot as it was.
                    HashMap<String, Boolean> hashMap = (HashMap<String, Boolean>) bean.getData();
                    if (hashMap.containsKey("isRed")) {
                        Boolean isRed = hashMap.get("isRed");
                        ivRedDot.setVisibility(isRed ? View.VISIBLE : View.INVISIBLE);
                    }
                }
                break;
            case "userWallet/findUserWallet":
                if (checkSuccess(bean)) {
                    // Binds only when both the wallet bean and its inner view are present.
                    WalletBean data = (WalletBean) bean.getData();
                    if (data != null) {
                        if (data.getUserWalletView() != null) {
                            bindWalletInfo(data.getUserWalletView());
                        }
                    }
                }
                break;
            case "mallSpuThird/pageByMe":
                if (isSuccess(bean)) {
                    PageInfo pageLink = (PageInfo) bean.getData();
                    if (pageLink != null && pageLink.getPageInfo() != null) {
                        // Posts the inner page info on the bus, where subscribers for that type
                        // receive the goods page.
                        EventBusUtils.post(pageLink.getPageInfo());
                    }
                }
                break;
        }
    }

    private void bindWalletInfo(WalletBean.UserWalletViewBean userWallet) {
        tvFrozenAmount.setText(PriceFormatter.formatPrice(userWallet.getFrozenAmount()));
        tvCanWithDrawAmount.setText(PriceFormatter.formatPrice(userWallet.getWithdrawAmount()));
        // The total is withdrawable plus finished plus applied, and the frozen amount is not
        // included; for example, 10 + 5 + 2.5 shows as the formatted 17.5.
        double priceAmount = userWallet.getWithdrawAmount() + userWallet.getFinishAmount() + userWallet.getApplyAmount();
        tvPriceAmount.setText(PriceFormatter.formatPrice(priceAmount));
    }

    /**
     * Handles clicks on the views listed in the annotation after a per-view fast click filter,
     * dispatching by view id to a page or a popup.
     */
    @OnClick({2131297862, 2131297419, 2131297001, 2131296792, 2131296462, 2131297258, 2131296829, 2131296987,
            2131297003, 2131296978, 2131296827, 2131296453})
    public void onClick(View view) {
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivSetting:
                openPage(SettingActivity.class);
                break;
            case R.id.fansLL: {
                Bundle bundle = new Bundle();
                // FansActivity serves both lists: INTENT_TYPE 1 for fans and 2 for attention.
                bundle.putInt("INTENT_TYPE", 1);
                bundle.putLong("INTENT_USER_ID", -1);
                openPageWithBundle(FansActivity.class, bundle);
                break;
            }
            case R.id.attentionLL: {
                Bundle bundle = new Bundle();
                bundle.putInt("INTENT_TYPE", 2);
                bundle.putLong("INTENT_USER_ID", -1);
                openPageWithBundle(FansActivity.class, bundle);
                break;
            }
            case R.id.ivMsg:
                openPage(MsgCenterActivity.class);
                break;
            case R.id.ivLevel:
                openPage(GrowthSystemActivity.class);
                break;
            case R.id.tvUserProfile:
                onCompleteProfileClick(view);
                break;
            case R.id.ivShare:
                ShareUserPopup shareUserPopup = new ShareUserPopup(activity, UserSession.getUserId());
                shareUserPopup.setTitle("快来食友关注我，一起开启美食之旅吧！");
                // With no saved description, the share card uses a fixed slogan instead.
                if (TextUtils.isEmpty(UserSession.getDescription())) {
                    shareUserPopup.setDescription("食友-全球吃货的聚集地");
                } else {
                    shareUserPopup.setDescription(UserSession.getDescription());
                }
                shareUserPopup.setPicture(UserSession.getHeadImage());
                shareUserPopup.showPopupWindow();
                break;
            case R.id.floatRelease:
                // Stops here when redirectToLoginIfNeeded returns true.
                if (UserSession.redirectToLoginIfNeeded(activity)) {
                    return;
                }
                // If any saved draft exists in LitePal, the release editor opens; otherwise
                // ReleaseBottomActivity opens with -1, -1.
                WorkDraftBean draftBean = LitePal.findFirst(WorkDraftBean.class);
                if (draftBean != null) {
                    WorkReleaseActivity.startNew(activity);
                } else {
                    ReleaseBottomActivity.launchReleaseBottom(activity, -1, -1);
                }
                // overridePendingTransition with 0, 0 turns off the enter and exit animations of
                // the page just started.
                activity.overridePendingTransition(0, 0);
                break;
            case R.id.shadowAvator:
                String headImage = UserSession.getHeadImage();
                // The avatar preview is skipped for the two placeholder images that
                // updateProfileHint also treats as no avatar.
                if (!TextUtils.equals(headImage, "http://static.app.example/pic/default_head_image.jpg") && !TextUtils.equals(headImage, "http://static.app.example/reshape-190x190.jpg")) {
                    new LookHeadPopup(activity, headImage).showPopupWindow();
                }
                break;
            case R.id.amountLL:
                openPage(EarningDetailActivity.class);
                break;
        }
    }

    private void onCompleteProfileClick(View v) {
        openPage(UserProfileActivity.class);
    }

    /**
     * Fills the header from a user view and then aligns the pager and banner with it. Identify
     * type 0 hides the certification row. Type 1 shows the star icon with the talent text, or a
     * default title when that is empty. Any other type shows the business icon with the enterprise
     * name.
     */
    private void bindUserInfo(UserInfoViewBean userInfoViewBean) {
        ImageLoader.create(activity)
                .loadAvatar(userInfoViewBean.getHeadImage(), ivAvator, "");
        tvNickName.setText(userInfoViewBean.getNickName());
        ivLevel.setImageResource(levelIcons[userInfoViewBean.getLevel()]);
        floatTitle.setText(userInfoViewBean.getNickName());
        tvUserId.setText("食友ID：" + userInfoViewBean.getNumber());
        //个人资料
        if (userInfoViewBean.getIdentifyType() == 0) {
            certificationLL.setVisibility(View.GONE);
        } else {
            certificationLL.setVisibility(View.VISIBLE);
            ivCertificationType.setImageResource(userInfoViewBean.getIdentifyType() == 1 ? R.mipmap.icon_star_vip : R.mipmap.icon_business_vip);
            if (userInfoViewBean.getIdentifyType() == 1) {
                tvCertificationName.setText(TextUtils.isEmpty(userInfoViewBean.getTalent()) ? "食友达人" : userInfoViewBean.getTalent());
            } else {
                tvCertificationName.setText(userInfoViewBean.getEnterpriseName());
            }
        }

        if (!TextUtils.isEmpty(userInfoViewBean.getDescription())) {
            tvDesc.setText(userInfoViewBean.getDescription());
        } else {
            // An empty description shows a prompt and makes the text open the profile editor.
            tvDesc.setText(R.string.str_input_user_desc);
            tvDesc.setOnClickListener(v -> onCompleteProfileClick(v));
        }

        // The label row is hidden only when gender is 0 and both birthday and city are empty.
        // Gender 1 shows the man icon and any other non-zero value the woman icon.
        if (userInfoViewBean.getGender() == 0 && TextUtils.isEmpty(userInfoViewBean.getBirthday()) && TextUtils.isEmpty(userInfoViewBean.getCity())) {
            labelLL.setVisibility(View.GONE);
        } else {
            labelLL.setVisibility(View.VISIBLE);
            //性别
            if (userInfoViewBean.getGender() != 0) {
                ivSex.setVisibility(View.VISIBLE);
                ivSex.setImageResource(userInfoViewBean.getGender() == 1 ? R.mipmap.icon_gender_man : R.mipmap.icon_gender_woman);
            } else {
                ivSex.setVisibility(View.GONE);
            }
            //年龄以及城市
            if (TextUtils.isEmpty(userInfoViewBean.getBirthday()) && TextUtils.isEmpty(userInfoViewBean.getCity())) {
                tvAgeAndCity.setVisibility(View.GONE);
            } else {
                tvAgeAndCity.setVisibility(View.VISIBLE);
                String text;
                // Age and city are joined by " | " only when both are present; for example, 25 and
                // a city name give "25 | " plus the city. Otherwise the two parts are joined with
                // no separator.
                if (!TextUtils.isEmpty(userInfoViewBean.getBirthday()) && !TextUtils.isEmpty(userInfoViewBean.getCity())) {
                    text = AgeUtil.calculateAge(userInfoViewBean.getBirthday()) + " | " + StringUtils.nullToEmpty(userInfoViewBean.getCity());
                } else {
                    text = AgeUtil.calculateAge(userInfoViewBean.getBirthday()) + StringUtils.nullToEmpty(userInfoViewBean.getCity());
                }
                tvAgeAndCity.setText(text);
            }
        }

        //补全资料
        updateProfileHint(userInfoViewBean);

        //关注、粉丝、获赞数量
        tvAttentionCount.setText(StringUtils.formatCountW(userInfoViewBean.getFavNum()));
        tvFansCount.setText(StringUtils.formatCountW(userInfoViewBean.getFansNum()));
        tvPraiseCount.setText(StringUtils.formatCountW(userInfoViewBean.getUpNum()));

        // The pager is checked first so that the tab fragments exist at the indexes cast below.
        ensureViewPager();

        // The casts rely on the tab order set in setupViewPager: works, liked, then goods.
        if (tabFragments.size() > 0 && tabFragments.get(0) != null) {
            ((UserWorkFragment) tabFragments.get(0)).updateCount(userInfoViewBean.getWorksNum());
        }
        if (tabFragments.size() > 1 && tabFragments.get(1) != null) {
            ((UserWorkFragment) tabFragments.get(1)).updateCount(userInfoViewBean.getLikeNum());
        }
        if (tabFragments.size() > 2 && tabFragments.get(2) != null) {
            ((UserGoodsFragment) tabFragments.get(2)).updateContentCount(userInfoViewBean.getSpuCount());
        }

        //banner 优化一下,防止重复设置
        if (banner.getAdapter() == null || banner.getTag() == null || Long.parseLong(banner.getTag().toString()) != UserSession.getUserId()) {
            //banner
            bannerBeans.clear();
            bannerBeans.add(new CustomBannerBean(1, R.mipmap.bg_user_center_banner_1));
            // Every user gets banner type 1; type 2 users get type 3 as their second banner and
            // all others get type 2.
            if (UserSession.getIdentifyType() != 2) {
                bannerBeans.add(new CustomBannerBean(2, R.mipmap.bg_user_center_banner_2));
            } else {
                bannerBeans.add(new CustomBannerBean(3, R.mipmap.bg_user_center_banner_3));
            }
            setupBanner();
        }
    }

    /**
     * Marks the profile complete only when all of these hold: a non-empty avatar that is not a
     * placeholder, a nickname, a description, a non-zero gender, a birthday and a city. A complete
     * profile gets a flat grey bordered button; an incomplete one gets a shadowed yellow button
     * offering growth points.
     */
    private void updateProfileHint(UserInfoViewBean userInfoViewBean) {
        //判断资料是否填写完整
        boolean dataComplete = !TextUtils.isEmpty(userInfoViewBean.getHeadImage())
                && !TextUtils.equals(userInfoViewBean.getHeadImage(), "http://static.app.example/pic/default_head_image.jpg")
                && !TextUtils.equals(userInfoViewBean.getHeadImage(), "http://static.app.example/reshape-190x190.jpg")
                && !TextUtils.isEmpty(userInfoViewBean.getNickName())
                && !TextUtils.isEmpty(userInfoViewBean.getDescription())
                && userInfoViewBean.getGender() != 0
                && !TextUtils.isEmpty(userInfoViewBean.getBirthday())
                && !TextUtils.isEmpty(userInfoViewBean.getCity());

        //补全资料
        if (dataComplete) {
            slUserProfile.setShadowHidden(true);
            slUserProfile.setLayoutBackground(Color.parseColor("#FAFAFA"));
            slUserProfile.setmBackGround(ContextCompat.getDrawable(activity, R.drawable.shape_border_101010_corner_7_5_width_0_5));
        } else {
            slUserProfile.setShadowHidden(false);
            slUserProfile.setShadowLimit(DensityUtils2.dp2px(activity, 5));
            slUserProfile.setmBackGround(ContextCompat.getDrawable(activity, R.drawable.shape_yellow_fdc300_corner_2_5));
            slUserProfile.setLayoutBackground(ContextCompat.getColor(activity, R.color.yellow_f5df4d));
        }
        tvUserProfile.setText(dataComplete ? "修改个人资料" : "补全资料+50成长值");
    }


    /**
     * Count events change the cached user by one and save it to UserSession instead of fetching
     * again. A non-null indicator is taken as the sign that the views are bound.
     */
    @Subscribe
    public void onEvent(String msgEvent) {
        switch (msgEvent) {
            case "EVENT_REFRESH_WORK_DELETE":
                UserInfoViewBean user = UserSession.getCurrentUser();
                if (user != null && indicator != null) {
                    user.setWorksNum(user.getWorksNum() - 1);
                    UserSession.saveUserInfo(user);
                    if (tabFragments.size() > 0 && tabFragments.get(0) != null) {
                        ((UserWorkFragment) tabFragments.get(0)).updateCount(user.getWorksNum());
                    }
                }
                break;
            case "EVENT_MINE_WORK_TO_RELEASE":
                if (viewpager != null) {
                    // The release button shows only when the works tab is selected, the main tab
                    // index is 3 and SP_HAS_WORKS is stored as false; with no value stored, the
                    // default true keeps it hidden.
                    if (viewpager.getCurrentItem() == 0 && MainActivity.currentTabIndex == 3 && !SPUtils.getInstance().getBoolean("SP_HAS_WORKS", true)) {
                        floatRelease.setVisibility(View.VISIBLE);
                        // Any running animation is cancelled first so only one bounce loop drives
                        // the button.
                        if (mAnim != null) {
                            mAnim.cancel();
                        }
                        // The button moves 30px up, 20px below its place and back over 3 seconds,
                        // repeating until cancelled.
                        mAnim = ObjectAnimator.ofFloat(floatRelease, "translationY", 0f, -30f, 20f, 0f);
                        mAnim.setDuration(3000);//动画时长
                        mAnim.setRepeatCount(-1);//动画次数，-1表示一直循环
                        mAnim.setRepeatMode(ObjectAnimator.RESTART);//动画重复模式
                        mAnim.setInterpolator(new LinearInterpolator());//动画插值器，匀速效果
                        mAnim.start();
                    } else {
                        if (mAnim != null) {
                            mAnim.cancel();
                        }
                        floatRelease.setVisibility(View.GONE);
                    }
                }
                break;
            case "EVENT_MINE_GOODS_REFRESH":
                // Fetches only if the goods tab is selected and its last request is over 20
                // seconds old.
                requestGoodsIfStale();
                break;
            case "EVENT_REFRESH_LIKE_ADD":
                UserInfoViewBean user2 = UserSession.getCurrentUser();
                if (user2 != null && indicator != null) {
                    user2.setLikeNum(user2.getLikeNum() + 1);
                    UserSession.saveUserInfo(user2);
                    if (tabFragments.size() > 1 && tabFragments.get(1) != null) {
                        ((UserWorkFragment) tabFragments.get(1)).updateCount(user2.getLikeNum());
                    }
                }
                break;
            case "EVENT_REFRESH_LIKE_REDUCE":
                UserInfoViewBean user3 = UserSession.getCurrentUser();
                if (user3 != null && indicator != null) {
                    user3.setLikeNum(user3.getLikeNum() - 1);
                    UserSession.saveUserInfo(user3);
                    if (tabFragments.size() > 1 && tabFragments.get(1) != null) {
                        ((UserWorkFragment) tabFragments.get(1)).updateCount(user3.getLikeNum());
                    }
                }
                break;
        }

    }

    @Override
    public void onResume() {
        // Every resume sends three requests, and their replies arrive in onData by request path.
        super.onResume();
        //刷新个人信息
        presenter.loadUserInfo(-1);
        //刷新红点
        presenter.fetchMessageRedDot();
        //钱包信息
        presenter.fetchUserWallet();
    }

    @Override
    public void onDestroyView() {
        // The endlessly repeating animator is stopped and dropped before the view is torn down.
        if (mAnim != null) {
            mAnim.cancel();
            mAnim = null;
        }
        super.onDestroyView();
    }

    @Subscribe
    public void onEvent(TabChangeEvent event) {
        // Tab 3 is the main tab index this page checks against above; a child tab of -1 leaves the
        // pager on its current page.
        if (viewpager != null && event.getTab() == 3 && event.getChildTab() != -1) {
            viewpager.setCurrentItem(event.getChildTab());
        }
    }

    /**
     * Fetches page 1 of 20 works only while the works tab is shown and more than 20 seconds have
     * passed. The time is reset when the request is sent, not when it answers.
     */
    private void requestWorksIfStale() {
        if (viewpager != null && viewpager.getCurrentItem() == 0 &&
                (System.currentTimeMillis() - requstWorksTime) > 20 * 1000) {
            presenter.loadWorksList(-1, 1, 20);
            requstWorksTime = System.currentTimeMillis();
        }
    }

    /**
     * Same rule for goods, with page 1 of 4 items; for example, a call 15 seconds after the last
     * request does nothing and one at 25 seconds sends a request.
     */
    private void requestGoodsIfStale() {
        if (viewpager != null && viewpager.getCurrentItem() == 2 &&
                (System.currentTimeMillis() - requstGoodsTime) > 20 * 1000) {
            //请求商品
            presenter.loadMySpuList(false, -1, 1, 4, "");
            requstGoodsTime = System.currentTimeMillis();
        }
    }

    /**
     * Computes the expected tab count, 2 or 3, by the same rule as setupViewPager, and rebuilds
     * when the pager's child view count differs. If the field is null, it looks the pager up again
     * from the root view first.
     */
    private void ensureViewPager() {
        int tabCount = 2;
        if (UserSession.getIdentifyType() > 1 || UserSession.getLevel() >= 3) {
            tabCount = 3;
        }
        if (viewpager != null) {
            if (viewpager.getChildCount() != tabCount) {
                setupViewPager();
            }
        } else {
            viewpager = (ViewPager) getView().findViewById(R.id.viewpager);
            setupViewPager();
        }
    }

}
