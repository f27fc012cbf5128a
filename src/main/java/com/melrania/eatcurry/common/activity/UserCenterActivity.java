/*
 * Shows another user's profile page: it reads the user id from the launching intent, asks the
 * presenter to load that user's info, and fills the header, counters and tab pager in onData and
 * bindUserInfo once the response arrives. A collapsing app bar drives a listener that fades in a
 * white floating title bar as the header scrolls away. Follow-button taps and event-bus events
 * keep the follow state and the fan and like counts up to date without reloading. The fragments
 * list is filled once per successful load, and the tab navigator and the count updates both read
 * it.
 */
package com.melrania.eatcurry.common.activity;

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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.UserInfoBean;
import com.melrania.eatcurry.bean.UserInfoViewBean;
import com.melrania.eatcurry.bean.event.UserAttentionEvent;
import com.melrania.eatcurry.bean.event.UserCenterEvent;
import com.melrania.eatcurry.mine.activity.FansActivity;
import com.melrania.eatcurry.mine.fragment.UserGoodsFragment;
import com.melrania.eatcurry.mine.fragment.UserWorkFragment;
import com.melrania.eatcurry.view.magicindicator.MineTabTransitionPagerTitleView;
import com.melrania.eatcurry.view.popup.LookHeadPopup;
import com.melrania.eatcurry.view.popup.ShareUserPopup;
import com.melrania.eatcurry.view.widget.banner.CustomBanner;
import com.melrania.eatcurry.view.widget.textview.MediumTextView;
import com.lihang.ShadowLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import app.ui.base.PresenterActivity;
import app.api.ApiRequestPresenter;
import app.api.ApiCallback;
import app.ui.pager.FragmentTabAdapter;
import app.util.AgeUtil;
import app.util.ClickFilterUtils;
import app.util.CommentUtil;
import app.util.DensityUtils2;
import app.util.EventBusUtils;
import app.util.ImageLoader;
import app.util.StringUtils;
import app.util.UserSession;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import org.greenrobot.eventbus.Subscribe;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Acts as the presenter's view through ApiCallback, so every request result comes back through
 * onData or showError.
 */
public class UserCenterActivity extends PresenterActivity<ApiRequestPresenter> implements ApiCallback {
    @BindView(R.id.tabCardView)
    public ShadowLayout tabcardView;
    @BindView(R.id.noDataLayout)
    public LinearLayout noDataLayout;
    @BindView(R.id.ivAvator)
    public RoundedImageView ivAvator;
    @BindView(R.id.tvNickName)
    public TextView tvNickName;
    @BindView(R.id.ivLevel)
    public ImageView ivLevel;
    @BindView(R.id.tvAttention)
    public TextView tvAttention;
    @BindView(R.id.tvNumber)
    public TextView tvUserId;
    @BindView(R.id.certificationLL)
    public LinearLayout certificationLL;
    @BindView(R.id.ivCertificationType)
    public ImageView ivCertificationType;
    @BindView(R.id.tvCertificationName)
    public TextView tvCertificationName;
    @BindView(R.id.tvDesc)
    public TextView tvDesc;
    @BindView(R.id.ivSex)
    public ImageView ivSex;
    @BindView(R.id.labelLL)
    public LinearLayout labelLL;
    @BindView(R.id.tvAgeAndCity)
    public TextView tvAgeAndCity;
    @BindView(R.id.tvAttentionCount)
    public MediumTextView tvAttentionCount;
    @BindView(R.id.tvFansCount)
    public MediumTextView tvFansCount;
    @BindView(R.id.tvPraiseCount)
    public MediumTextView tvPraiseCount;
    @BindView(R.id.amountLL)
    public ShadowLayout amountLL;
    @BindView(R.id.indicator)
    public MagicIndicator indicator;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.floatTitle)
    public MediumTextView floatTitle;
    @BindView(R.id.floatTitleLayout)
    public FrameLayout floatTitleLayout;

    @BindView(R.id.slUserProfile)
    public ShadowLayout slUserProfile;

    @BindView(R.id.banner)
    public CustomBanner banner;
    @BindView(R.id.contentLayout)
    public ConstraintLayout contentLayout;
    @BindView(R.id.appBar)
    public AppBarLayout appBar;
    @BindView(R.id.topLayout)
    public FrameLayout topLayout;

    /**
     * Its order matters: index 0 and 1 are UserWorkFragment and index 2, when present, is
     * UserGoodsFragment, which the casts in bindUserInfo and the navigator's count rely on.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Read by position in the navigator, so there is one title for each of the up to three
     * fragments.
     */
    private String[] tabTitles = {"作品", "喜欢", "商品"};
    /**
     * Holds -1 when the intent carries no user id.
     */
    private long userId;
    /**
     * Stays null until a load succeeds with a non-null user view; click and event handlers check
     * it before use.
     */
    private UserInfoViewBean userInfo;

    /**
     * Pixel scroll distances, converted from dp in initAppBar, that bound the fade of the floating
     * title.
     */
    private int fadeEndOffset;
    private int fadeStartOffset;

    /**
     * Indexed directly by the user's level, so it covers levels 0 through 7.
     */
    private int[] levelIcons = {R.mipmap.lv0_usercenter, R.mipmap.lv1_usercenter, R.mipmap.lv2_usercenter, R.mipmap.lv3_usercenter,
            R.mipmap.lv4_usercenter, R.mipmap.lv5_usercenter, R.mipmap.lv6_usercenter, R.mipmap.lv7_usercenter};

    /**
     * Maps the app bar's scroll offset onto the floating title bar: fully transparent below
     * fadeStartOffset, partly opaque between the two offsets, solid white past fadeEndOffset.
     */
    private AppBarLayout.OnOffsetChangedListener offsetListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // verticalOffset is zero or negative as the bar collapses, so its absolute value is
            // the distance scrolled.
            int abstractOffset = Math.abs(verticalOffset);
            if (abstractOffset >= fadeStartOffset && abstractOffset < fadeEndOffset) {
                // The ratio is offset divided by fadeEndOffset; for example, at density 3 the end
                // is 150 px, and an offset of -75 gives 0.5, a background alpha of 127 and a title
                // alpha of 0.5.
                float ratio = (float) Math.abs(abstractOffset) / fadeEndOffset;
                // A new drawable is built on each callback, so setting its alpha affects only this
                // title background.
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(Color.WHITE);
                gradientDrawable.setAlpha((int) (255 * ratio));
                floatTitleLayout.setBackground(gradientDrawable);//透明渐变，ToolBar
                floatTitle.setAlpha(ratio);
            } else if (abstractOffset >= fadeEndOffset) {
                floatTitle.setAlpha(1);
                floatTitleLayout.setBackgroundColor(Color.WHITE);
            } else {
                floatTitleLayout.setBackgroundColor(Color.TRANSPARENT);

                floatTitle.setAlpha(0);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_center;
    }

    @Override
    public void handleIntent(Intent intent) {
        // Missing extras give -1, and that value is then sent to the load request and to the child
        // fragments.
        userId = intent.getLongExtra("INTENT_USER_ID", -1);
    }


    @Override
    public void onRetry() {
        // Retrying from the network-error view repeats the same load that initData starts.
        presenter.loadUserInfo(userId);
    }

    @Override
    public BaseTitleBean getTitleBean() {
        // Hides the shared title bar, since this screen draws its own floating one, but keeps the
        // network-error view enabled so onRetry can be reached.
        titleBean.setShow(false);
        titleBean.setShowNetError(true);
        return titleBean;
    }

    @Override
    public void showError(String requestCode, Throwable e) {
        // A failed request only dismisses loading, which is empty here, so the screen keeps its
        // initial hidden state.
        dismissLoading();

    }

    @Override
    public void onData(String requestCode, BaseObjectBean entity, Object obj) {
        switch (requestCode) {
            // Only the user-info request is handled; any other request code falls through and is
            // ignored.
            case "userInfo/findById":
                hideNetError();
                // Only a successful response reaches the binding; a successful response with no
                // user view shows the empty-state layout.
                if (checkSuccess(entity)) {
                    UserInfoBean infoBean = (UserInfoBean) entity.getData();
                    userInfo = infoBean.getUserInfoView();
                    if (userInfo != null) {
                        bindUserInfo(userInfo);
                    } else {
                        showNoData();
                    }
                }
                break;
        }
    }

    /**
     * Builds the tab strip, one title per fragment, tied to the view pager by ViewPagerHelper in
     * initViewPager.
     */
    private CommonNavigator createNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        // Turning off adjust mode lets titles keep their own width instead of splitting the strip
        // evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads fragments at call time, so the strip shows two or three tabs depending on
                // what initViewPager added.
                return fragments.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 3));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 1));
                linePagerIndicator.setYOffset(UIUtil.dip2px(context, 6));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator(2));
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2));
                linePagerIndicator.setColors(ContextCompat.getColor(activity, R.color.black_101010));
                return linePagerIndicator;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, final int position) {
                MineTabTransitionPagerTitleView titleView = new MineTabTransitionPagerTitleView(context);
                titleView.setNormalColor(getResources().getColor(R.color.gray_A6A6A6));
                titleView.setSelectedColor(getResources().getColor(R.color.black_101010));
                titleView.setPadding(DensityUtils2.dp2px(activity, 15), 0, DensityUtils2.dp2px(activity, 15), 0);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                // Safe to read by position because the count never exceeds the three titles.
                titleView.setText(tabTitles[position]);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the tab that is already showing does nothing.
                        if (viewpager.getCurrentItem() != position) {
                            viewpager.setCurrentItem(position);
                        }
                    }
                });
                return titleView;
            }
        });
        return commonNavigator;
    }

    private void initAppBar() {
        // The collapsed header keeps 90 dp plus the status bar height, so the floating title area
        // stays on screen.
        topLayout.setMinimumHeight(DensityUtils2.dp2px(activity, 90) + ImmersionBar.getStatusBarHeight(activity));
        fadeEndOffset = DensityUtils2.dp2px(activity, 50);
        fadeStartOffset = DensityUtils2.dp2px(activity, 10);
        // The offset listener is added only after the first layout pass, when the app bar has
        // measured heights.
        appBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                appBar.addOnOffsetChangedListener(offsetListener);
                // Removing itself keeps later layout passes from adding the offset listener again.
                appBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Creates the tab fragments for the loaded user, passing each one the user id in its
     * arguments, then attaches the pager and the tab strip.
     */
    private void initViewPager(UserInfoViewBean infoViewBean) {
        Fragment fragment1 = new UserWorkFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("isPraiseWorks", 0);
        bundle1.putLong("INTENT_USER_ID", userId);
        fragment1.setArguments(bundle1);

        // Same fragment class as the first tab, told apart only by the isPraiseWorks flag of 1
        // instead of 0.
        Fragment fragment2 = new UserWorkFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("isPraiseWorks", 1);
        bundle2.putLong("INTENT_USER_ID", userId);
        fragment2.setArguments(bundle2);

        // Clearing first means a second load replaces the tabs instead of adding to them.
        fragments.clear();
        fragments.add(fragment1);
        fragments.add(fragment2);


        // The goods tab is added for identify types above 1 or for level 3 and up; for example,
        // type 0 at level 4 gets three tabs, and type 1 at level 2 gets two.
        if (infoViewBean.getIdentifyType() > 1 || infoViewBean.getLevel() >= 3) {
            Fragment fragment3 = new UserGoodsFragment();
            Bundle bundle3 = new Bundle();
            bundle3.putLong("INTENT_USER_ID", userId);
            bundle3.putString("INTENT_NAME", infoViewBean.getNickName());
            fragment3.setArguments(bundle3);
            fragments.add(fragment3);
        }


        FragmentTabAdapter tabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        // A limit of 3 keeps every tab's fragment alive while swiping.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setAdapter(tabAdapter);

        indicator.setNavigator(createNavigator());
        ViewPagerHelper.bind(indicator, viewpager);

        // Type 2 always satisfies the goods-tab condition above, so index 2 exists when the pager
        // opens on it.
        if (infoViewBean.getIdentifyType() == 2) {
            viewpager.setCurrentItem(2);
        }
    }

    /**
     * Fills the header from the loaded user, builds the tabs, then passes each tab its item count.
     */
    private void bindUserInfo(UserInfoViewBean info) {

        ImageLoader.create(activity).loadAvatar(info.getHeadImage(), ivAvator, "");

        tvNickName.setText(info.getNickName());
        floatTitle.setText(info.getNickName());
        // The level is used unchanged as an index into levelIcons.
        ivLevel.setImageResource(levelIcons[info.getLevel()]);

        // The follow button, hidden in initData, is shown only when the profile belongs to someone
        // other than the signed-in user.
        if (UserSession.getUserId() != userId) {
            tvAttention.setVisibility(View.VISIBLE);
        }

        // The selected state is set from isFavorite, and the label on the next line is chosen from
        // that state.
        tvAttention.setSelected(info.getIsFavorite() != 1);
        tvAttention.setText(tvAttention.isSelected() ? "已关注" : "+  关注");


        tvUserId.setText("食趣ID：" + info.getNumber());

        // Type 0 hides the certification row; type 1 shows the talent title, falling back to a
        // fixed label when it is empty; any other type shows the enterprise name.
        if (info.getIdentifyType() == 0) {
            certificationLL.setVisibility(View.GONE);
        } else {
            certificationLL.setVisibility(View.VISIBLE);
            ivCertificationType.setImageResource(info.getIdentifyType() == 1 ? R.mipmap.icon_star_vip : R.mipmap.icon_business_vip);
            if (info.getIdentifyType() == 1) {
                tvCertificationName.setText(TextUtils.isEmpty(info.getTalent()) ? "食趣达人" : info.getTalent());
            } else {
                tvCertificationName.setText(info.getEnterpriseName());
            }
        }

        if (!TextUtils.isEmpty(info.getDescription())) {
            tvDesc.setText(info.getDescription());
        } else {
            tvDesc.setText("暂无简介");
        }

        // The label row is hidden only when gender is 0 and both birthday and city are empty; if
        // any one of them is set, the row is shown.
        if (info.getGender() == 0 && TextUtils.isEmpty(info.getBirthday()) && TextUtils.isEmpty(info.getCity())) {//隐藏的时候
            labelLL.setVisibility(View.GONE);
        } else {
            labelLL.setVisibility(View.VISIBLE);
            if (info.getGender() == 0) {//用户不填写或者隐藏性别
                ivSex.setVisibility(View.GONE);
            } else {
                ivSex.setVisibility(View.VISIBLE);
                ivSex.setImageResource(info.getGender() == 1 ? R.mipmap.icon_gender_man : R.mipmap.icon_gender_woman);
            }

            if (TextUtils.isEmpty(info.getBirthday()) && TextUtils.isEmpty(info.getCity())) {//用户不填写或者隐藏年龄和城市
                tvAgeAndCity.setVisibility(View.GONE);
            } else {
                tvAgeAndCity.setVisibility(View.VISIBLE);
                String ageAndCity;
                // With only one of birthday and city present, the two parts are joined without a
                // separator; null city text becomes empty through nullToEmpty.
                if (TextUtils.isEmpty(info.getBirthday()) || TextUtils.isEmpty(info.getCity())) {//当年龄或者城市为空时，不加|隔开
                    ageAndCity = AgeUtil.calculateAge(info.getBirthday()) + StringUtils.nullToEmpty(info.getCity());
                } else {
                    ageAndCity = AgeUtil.calculateAge(info.getBirthday()) + " | " + StringUtils.nullToEmpty(info.getCity());
                }
                tvAgeAndCity.setText(ageAndCity);
            }
        }

        // Counts are formatted by StringUtils.formatCountW before display.
        tvAttentionCount.setText(StringUtils.formatCountW(info.getFavNum()));
        tvFansCount.setText(StringUtils.formatCountW(info.getFansNum()));
        tvPraiseCount.setText(StringUtils.formatCountW(info.getUpNum()));

        // The pager has to be built before the count updates below, because they read the freshly
        // filled fragments list.
        initViewPager(info);

        // The size checks let the third update be skipped when the goods tab was not added.
        if (fragments.size() > 0 && fragments.get(0) != null) {
            ((UserWorkFragment) (fragments.get(0))).updateCount(info.getWorksNum());
        }
        if (fragments.size() > 1 && fragments.get(1) != null) {
            ((UserWorkFragment) (fragments.get(1))).updateCount(info.getLikeNum());
        }
        if (fragments.size() > 2 && fragments.get(2) != null) {
            ((UserGoodsFragment) (fragments.get(2))).updateContentCount(info.getSpuCount());
        }

    }


    /**
     * Used when the load succeeds but carries no user view; the page stays without header data or
     * tabs.
     */
    private void showNoData() {
        tabcardView.setBackgroundColor(Color.WHITE);
        noDataLayout.setVisibility(View.VISIBLE);
    }


    @OnClick({2131296480, 2131296825, 2131296936, 2131296792, 2131296462, 2131297258, 2131297620, 2131297003,
            2131297185})
    public void onClick(View view) {
        // Taps on the same view within 1000 ms are dropped before any case runs.
        if (ClickFilterUtils.isFastClickWithin(view, 1000)) return;
        switch (view.getId()) {

            case R.id.back_img:
            case R.id.floatBackImg:
                closeActivity();
                break;
            case R.id.fansLL:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("INTENT_TYPE", 1);//1粉丝，2关注
                bundle1.putLong("INTENT_USER_ID", userId);
                navigateWithBundle(FansActivity.class, bundle1);
                break;
            case R.id.attentionLL:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("INTENT_TYPE", 2);//1粉丝，2关注
                bundle2.putLong("INTENT_USER_ID", userId);
                navigateWithBundle(FansActivity.class, bundle2);
                break;
            case R.id.tvAttention:
                if (userInfo != null) {
                    // Taps by a user who is not signed in only redirect to login, with no change
                    // to the button.
                    if (UserSession.redirectToLoginIfNeeded(activity)) {
                        return;
                    }
                    // The button flips right away, then an event is posted and the relation
                    // request is sent; this activity also receives its own event and applies the
                    // same state again.
                    tvAttention.setSelected(!tvAttention.isSelected());
                    tvAttention.setText(tvAttention.isSelected() ? "已关注" : "+  关注");
                    EventBusUtils.post(new UserAttentionEvent(userId, tvAttention.isSelected()));
                    CommentUtil.toggleUserRelation(tvAttention.isSelected(), userId);
                }
                break;
            case R.id.ivAvator:
                if (userInfo != null) {
                    String headImg = userInfo.getHeadImage();
                    // The preview popup opens only when the head image differs from two fixed
                    // default-image addresses.
                    if (!TextUtils.equals(headImg, "http://static.app.example/pic/default_head_image.jpg") && !TextUtils.equals(headImg, "http://static.app.example/reshape-190x190.jpg")) {
                        new LookHeadPopup(activity, headImg).showPopupWindow();
                    }
                }
                break;
            case R.id.ivShare:
                if (userInfo != null) {
                    // Sharing needs the loaded user for the title, description and picture; an
                    // empty description falls back to a fixed slogan.
                    ShareUserPopup shareCurryPopup = new ShareUserPopup(activity, userId);
                    shareCurryPopup.setTitle(userInfo.getNickName() + "的食趣主页，快来关注吧!");
                    if (TextUtils.isEmpty(userInfo.getDescription())) {
                        shareCurryPopup.setDescription("食趣-全球吃货的聚集地");
                    } else {
                        shareCurryPopup.setDescription(userInfo.getDescription());
                    }
                    shareCurryPopup.setPicture(userInfo.getHeadImage());
                    shareCurryPopup.showPopupWindow();
                }
                break;
        }
    }


    /**
     * Negative counts, which can come from the decrements in onEvent, are shown as 0; userInfo
     * must be non-null when this is called.
     */
    public void refreshFansCount() {
        if (userInfo.getFansNum() < 0) {
            tvFansCount.setText("0");
        } else {
            tvFansCount.setText(StringUtils.formatCountW(userInfo.getFansNum()));
        }
    }

    public void refreshPraiseCount() {
        if (userInfo.getUpNum() < 0) {
            tvPraiseCount.setText("0");
        } else {
            tvPraiseCount.setText(StringUtils.formatCountW(userInfo.getUpNum()));
        }
    }

    @Subscribe 
    public void onEvent(UserCenterEvent event) {

        // Only events for the profile on screen are applied, and only after userInfo has loaded.
        if (event.getUserId() == userId && userInfo != null) {
            switch (event.getOpera()) {
                case 101://添加关注
                    // Counts change locally by one per event, so the page stays current without
                    // another request.
                    userInfo.setFansNum(userInfo.getFansNum() + 1);
                    refreshFansCount();
                    break;
                case 102://取消关注
                    userInfo.setFansNum(userInfo.getFansNum() - 1);
                    refreshFansCount();
                    break;
                case 103://添加喜欢
                    userInfo.setUpNum(userInfo.getUpNum() + 1);
                    refreshPraiseCount();
                    break;
                case 104://取消喜欢
                    userInfo.setUpNum(userInfo.getUpNum() - 1);
                    refreshPraiseCount();
                    break;
            }
        }


    }

    @Subscribe 
    public void onEvent(UserAttentionEvent event) {

        // Follow changes made elsewhere for this user update the button, except on the signed-in
        // user's own profile, where the button stays hidden.
        if (event.getUserId() == userId) {
            if (UserSession.getUserId() != userId) {//不是本人，才能关注
                tvAttention.setSelected(event.isAttention());
                tvAttention.setText(tvAttention.isSelected() ? "已关注" : "+  关注");
            }
        }


    }

    @Override
    public void initData() {
        // Registering here lets the two onEvent handlers receive follow and count changes for as
        // long as the activity is registered.
        EventBusUtils.register(this);
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);

        addStatusBarPadding(floatTitleLayout);
        addStatusBarPadding(tabcardView);
        // Leaves room at the top of the content for the status bar plus 60 dp.
        contentLayout.setPadding(0, ImmersionBar.getStatusBarHeight(activity) + DensityUtils2.dp2px(activity, 60), 0, 0);

        // These views start hidden, and the follow button stays hidden until bindUserInfo decides
        // whether it belongs on this profile.
        amountLL.setVisibility(View.GONE);
        banner.setVisibility(View.GONE);
        slUserProfile.setVisibility(View.INVISIBLE);
        tvAttention.setVisibility(View.GONE);


        initAppBar();
        // The load starts after the app bar setup, and its result arrives in onData.
        presenter.loadUserInfo(userId);
    }

    @Override
    public void dismissLoading() {}

    @Override
    public void showLoading() {}

}
