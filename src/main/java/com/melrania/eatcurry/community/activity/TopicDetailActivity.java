/*
 * Shows one topic as a collapsing header (the topic's name, its participant count and an optional
 * in-progress badge) above two tabbed TopicWorkFragment lists of that topic's works, hot and
 * latest. handleIntent stores the topic id. initData then lays out the header, builds the pager
 * and tab indicator with that id, and asks the presenter for the topic detail; the reply arrives
 * in onData, which fills the header and topicBean. While the app bar scrolls, appBarListener
 * compares the offset with scrollRange and headerOffset to re-center the tab indicator and toggle
 * a floating title. Taps on back, share and post go to onClick.
 */
package com.melrania.eatcurry.community.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.ActivityBean;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.TopicInfoBean;
import com.melrania.eatcurry.community.fragment.TopicWorkFragment;
import com.melrania.eatcurry.community.view.popup.TopicDetailPopup;
import com.melrania.eatcurry.view.H5.ActivityH5Activity;
import com.melrania.eatcurry.view.magicindicator.TopicDetailTabView;
import com.melrania.eatcurry.view.popup.ShareH5Popup;
import com.melrania.eatcurry.work.activity.ReleaseBottomActivity;

import app.ui.pager.FragmentTabAdapter;
import app.api2.ApiPaths;
import app.config2.AppManager;
import app.ui.base.BaseFragment;
import app.ui.base.PresenterFragment;
import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.util.ClickFilterUtils;
import app.util.DensityUtils2;
import app.util.ImageLoader;
import app.util.NetworkUtils;
import app.util.UserSession;
import app.ui.dialog.LoadingDialogManager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Serves as the presenter's ApiCallback, so loading, error and data replies for requests made here
 * come back to the overridden callbacks below.
 */
public class TopicDetailActivity extends PresenterFragment<ApiRequestPresenter> implements ApiCallback {

    @BindView(R.id.floatTv)
    public TextView floatTv;

    @BindView(R.id.topLayout)
    public FrameLayout topLayout;

    @BindView(R.id.appBar)
    public com.google.android.material.appbar.AppBarLayout appBar;

    @BindView(R.id.viewpager)
    public ViewPager viewpager;

    @BindView(R.id.magic_indicator)
    public MagicIndicator mMagicIndicator;
    @BindView(R.id.contentLayout)
    public LinearLayout headerLayout;
    @BindView(R.id.tab_rl)
    public RelativeLayout tab_rl;

    @BindView(R.id.tvTopicName)
    public TextView tvTopicName;

    @BindView(R.id.tvTotal)
    public TextView tvTotal;

    @BindView(R.id.ivProgress)
    public ImageView tvInProgress;

    @BindView(R.id.ivAvator)
    public ImageView ivAvator;

    /**
     * Scroll distance in pixels after which the header counts as collapsed. initHeader sets it to
     * 200dp minus the status bar, and observeLayout replaces it with a measured value after the
     * first layout.
     */
    private int scrollRange;

    /**
     * A 10dp margin subtracted from scrollRange, so the indicator switches to centered gravity a
     * little before the header fully collapses.
     */
    private int headerOffset;

    /**
     * Holds the two tab fragments once initViewPager has run: index 0 is the hot list and index 1
     * the latest list, an order that refreshWorks relies on.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Indexed by tab position in getTitleView, so it must have one entry per fragment.
     */
    private String[] tabTitles = new String[]{"热门", "最新"};


    /**
     * Topic whose detail and works are shown; it is -1 when the launching intent carried no id.
     */
    private long topicId;

    /**
     * Detail returned by the server. It stays null until the first successful load, so share does
     * nothing before then.
     */
    private ActivityBean topicBean;

    /**
     * 为true时点击进行中标识直接关闭页面
     */
    private boolean fromSkip;



    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_detail;
    }

    @Override
    public void initData() {
        // Header and pager are built before the request goes out, so the reply only has to fill in
        // text and the badge.
        addStatusBarPadding(tab_rl);
        initHeader();
        initViewPager();

        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        presenter.loadTopicDetail(topicId);

        //头像
        if (UserSession.isLoggedIn()) {
            ImageLoader.create(activity)
                    .loadAvatar(UserSession.getHeadImage(), ivAvator,  "?x-oss-process=image/resize,p_60");
        } else {
            ivAvator.setImageResource(R.mipmap.img_head);
        }
    }

    /**
     * Static accessors let the anonymous listener and adapter classes read these fields through
     * the activity instance; setScrollRange returns the value it stored.
     */
    public static int getScrollRange(TopicDetailActivity activity) {
        return activity.scrollRange;
    }

    public static int setScrollRange(TopicDetailActivity activity, int scrollRange) {
        activity.scrollRange = scrollRange;
        return activity.scrollRange;
    }

    public static List getFragments(TopicDetailActivity activity) {
        return activity.fragments;
    }

    public static String[] getTabTitles(TopicDetailActivity activity) {
        return activity.tabTitles;
    }

    public static int getHeaderOffset(TopicDetailActivity activity) {
        return activity.headerOffset;
    }

    /**
     * Builds the tab strip with one title view per fragment and a fixed 16dp by 4dp rounded line
     * under the selected tab. The line's ends move with accelerating and decelerating curves while
     * the pager scrolls.
     */
    private CommonNavigator createNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return getFragments(TopicDetailActivity.this).size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 16));
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 4));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 2));
                linePagerIndicator.setYOffset(UIUtil.dip2px(context, 3));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator(2f));
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2f));
                linePagerIndicator.setColors(ContextCompat.getColor(TopicDetailActivity.this.activity, R.color.black_101010));
                return linePagerIndicator;
            }


            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                TopicDetailTabView topicDetailTabView = new TopicDetailTabView(context);
                // Normal and selected colors are the same, so the title color does not change with
                // selection.
                topicDetailTabView.setNormalColor(getResources().getColor(R.color.black_101010));
                topicDetailTabView.setSelectedColor(getResources().getColor(R.color.black_101010));
                topicDetailTabView.setPadding(DensityUtils2.dp2px(TopicDetailActivity.this.activity, 15), 0, DensityUtils2.dp2px(TopicDetailActivity.this.activity, 15), 0);
                topicDetailTabView.setText(getTabTitles(TopicDetailActivity.this)[index]);


                topicDetailTabView.setOnClickListener(v -> selectItem(index, v));
                return topicDetailTabView;
            }

            // Tapping the tab that is already selected does nothing; otherwise the pager moves and
            // the bound indicator follows it.
            private void selectItem(final int index, final View v) {
                if (viewpager.getCurrentItem() != index) {
                    viewpager.setCurrentItem(index);
                }
            }
        });
        return commonNavigator;
    }

    /**
     * Sets estimates before layout. The collapsed bar keeps 45dp plus the status bar, header
     * content sits below the status bar plus 60dp, and scrollRange starts at 200dp minus the
     * status bar. Example at 3x density with a 72px status bar: min height 207px, padding 252px,
     * headerOffset 30px, scrollRange 528px.
     */
    private void initHeader() {
        final int topMinHeight = DensityUtils2.dp2px(activity, 45) + ImmersionBar.getStatusBarHeight(activity); //标题栏的minheight
        topLayout.setMinimumHeight(topMinHeight);
        headerLayout.setPadding(0, ImmersionBar.getStatusBarHeight(activity) + DensityUtils2.dp2px(activity, 60), 0, 0);
        headerOffset = DensityUtils2.dp2px(activity, 10);
        scrollRange = DensityUtils2.dp2px(activity, 200) - ImmersionBar.getStatusBarHeight(activity);

        appBar.addOnOffsetChangedListener(appBarListener);
        // The layout observer later swaps this estimated scrollRange for one measured from
        // topLayout.
        observeLayout(appBar);
    }

    /**
     * Runs on every app bar offset change; the offset is 0 when fully expanded and grows negative
     * while collapsing. With scrollRange 528 and headerOffset 30, offsets above -498 keep the
     * indicator CENTER_VERTICAL. From -498 down it becomes CENTER, and at -528 or below the
     * floating title shows.
     */
    public AppBarLayout.OnOffsetChangedListener appBarListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            //verticalOffset是负数
            if (verticalOffset > -(getScrollRange(TopicDetailActivity.this) - getHeaderOffset(TopicDetailActivity.this))) {
                // Gravity is checked first so new layout params, and the relayout that setting
                // them requests, happen only when the state flips, not on every scroll frame.
                if (((LinearLayout.LayoutParams) mMagicIndicator.getLayoutParams()).gravity != Gravity.CENTER_VERTICAL) {
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mMagicIndicator.getLayoutParams());
                    lp.gravity = Gravity.CENTER_VERTICAL;
                    mMagicIndicator.setLayoutParams(lp);
                }
            } else {
                if (((LinearLayout.LayoutParams) mMagicIndicator.getLayoutParams()).gravity != Gravity.CENTER) {
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mMagicIndicator.getLayoutParams());
                    lp.gravity = Gravity.CENTER;
                    mMagicIndicator.setLayoutParams(lp);
                }

            }

            if (verticalOffset <= -getScrollRange(TopicDetailActivity.this)) {
                //滚动超过头部范围时显示悬浮标题
                if (floatTv.getVisibility() != View.VISIBLE) {
                    floatTv.setVisibility(View.VISIBLE);
                }

            } else {
                if (floatTv.getVisibility() != View.GONE) {
                    floatTv.setVisibility(View.GONE);
                }
            }

        }
    };

    /**
     * Handles taps on the in-progress badge. When the page was opened with the skip flag, the tap
     * just closes it. Otherwise it opens the topic's web page if a URL exists, or else a popup
     * with name and description if a description exists. The listener is attached only after
     * topicBean loads, so topicBean is set here.
     */
    private void onProgressClick(View view) {
        //处理是否快速点击
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }

        //点击话题详情
        if (fromSkip) {
            closeActivity();
        } else {

            if (!TextUtils.isEmpty(topicBean.getTopicUrl())) {
                startIntent(new Intent(activity, ActivityH5Activity.class).putExtra("INTENT_BEAN", topicBean));
            } else if (!TextUtils.isEmpty(topicBean.getDescription())) {
                new TopicDetailPopup(activity,
                        topicBean.getCnName(), topicBean.getDescription())
                        .showPopupWindow();
            }


        }
    }

    /**
     * Creates two TopicWorkFragment instances for the same topic that differ only in the isLatest
     * flag.
     */
    private void initViewPager() {
        Fragment recommendFragment = new TopicWorkFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isLatest", false);
        bundle.putLong("INTENT_ID", topicId);
        recommendFragment.setArguments(bundle);

        Fragment newFragment = new TopicWorkFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putBoolean("isLatest", true);
        bundle1.putLong("INTENT_ID", topicId);
        newFragment.setArguments(bundle1);

        // Clearing first replaces earlier fragments, so onRetry can rebuild the pager without
        // doubling the tabs.
        fragments.clear();
        fragments.add(recommendFragment);
        fragments.add(newFragment);

        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);

        // With two pages, a limit of 2 keeps both fragments alive when switching tabs.
        viewpager.setOffscreenPageLimit(2);//缓存两个Fragment

        viewpager.setAdapter(adapter);

        // The navigator takes its tab count from fragments, so it is set only after the list is
        // filled; ViewPagerHelper then keeps indicator and pager in step.
        mMagicIndicator.setNavigator(createNavigator());
        ViewPagerHelper.bind(mMagicIndicator, viewpager);
    }


    /**
     * After the first layout pass measures topLayout, recomputes scrollRange as its height minus
     * 42dp and the status bar. For example, 800px minus 126px minus 72px gives 602px at 3x density
     * with a 72px status bar. The listener then removes itself, so this runs only once.
     */
    private void observeLayout(final View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int topLayoutHeight = topLayout.getHeight();
                scrollRange = topLayoutHeight - DensityUtils2.dp2px(activity, 42) - ImmersionBar.getStatusBarHeight(activity);

                // Removing before adding keeps appBarListener registered a single time.
                appBar.removeOnOffsetChangedListener(appBarListener);
                appBar.addOnOffsetChangedListener(appBarListener);

                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public void handleIntent(Intent intent) {
        // topicId must be set here before initData runs, because both the tab fragments and the
        // detail request read it; a missing extra gives -1.
        topicId = intent.getLongExtra("INTENT_SKIP_DATA", -1);
        // The flag defaults to false, which makes the in-progress badge open topic information
        // instead of closing the page.
        fromSkip = intent.getBooleanExtra("INTENT_TYPE",false);

    }

    @OnClick({R.id.ivShare, R.id.slTopicRelease,R.id.ivBack})
    public void onClick(View v) {
        //处理是否快速点击
        if(ClickFilterUtils.isFastClick(v)) {
            return;
        }

        switch (v.getId()) {

            case R.id.ivBack:
                //返回
                closeActivity();
                break;

            // Share needs loaded details; before topicBean arrives, the tap falls through to break
            // and does nothing. The shared link is h5BaseUrl followed by topicList/ and the topic
            // id.
            case R.id.ivShare:
                //分享
                if (topicBean != null) {
                    ShareH5Popup popup = new ShareH5Popup(activity);
                    popup.setShareTitle(topicBean.getCnName());
                    popup.setShareDescription(topicBean.getDescription());
                    popup.setShareUrl(ApiPaths.h5BaseUrl + "topicList" + "/" + topicBean.getTopicId());
                    popup.setShareThumbUrl(topicBean.getPicture());
                    popup.showPopupWindow();
                    return;
                }
                break;


            case R.id.slTopicRelease:
                //登录校验
                if (UserSession.redirectToLoginIfNeeded(activity)) return;

                // Opens the release screen with -1 and this topic id; the pending transition of 0,
                // 0 suppresses the switch animation.
                ReleaseBottomActivity.launchReleaseBottom(activity, -1, topicId);
                overridePendingTransition(0, 0);
                break;

        }
    }

    @Override
    public BaseTitleBean getTitleBean() {
        // Hides the base title bar and turns on the network error view.
        titleBean.setShow(false);
        titleBean.setShowNetError(true);
        return titleBean;
    }

    @Override
    public void onRetry() {
        // Does nothing while offline; otherwise it reloads the detail and rebuilds both tab
        // fragments.
        if (NetworkUtils.isNetworkConnected(activity)) {
            presenter.loadTopicDetail(topicId);
            initViewPager();
        }
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.showLoading(this);
    }

    @Override
    public void dismissLoading() {
        LoadingDialogManager.dismissLoadingDelayed();
    }

    @Override
    public void showError(String errorMsg, Throwable e) {
        // Only closes the loading dialog; the header keeps whatever it showed before.
        dismissLoading();
    }

    @Override
    public void onData(String requestTag, BaseObjectBean data, Object extra) {
        // Only the topic detail tag is handled. The net error view is hidden on any reply, even an
        // unsuccessful one, but header fields change only when both the data and its topic view
        // are non-null.
        switch (requestTag) {
            //获取话题详情
            case "cmsTopic/findById":
                hideNetError();
                if (checkSuccess(data)) {
                    TopicInfoBean bean = (TopicInfoBean) data.getData();
                    if (bean != null && bean.getCmsTopicView() != null) {

                        topicBean = bean.getCmsTopicView();
                        //填充头部信息
                        tvTopicName.setText(topicBean.getCnName());
                        tvTotal.setText("参与人次    " + topicBean.getTotalNum());

                        // Status 1 shows the badge and makes it clickable; other statuses leave
                        // the badge as the layout defines it.
                        if (topicBean.getStatus() == 1) {
                            tvInProgress.setVisibility(View.VISIBLE);
                            tvInProgress.setOnClickListener(v -> {
                                onProgressClick(v);
                            });
                        }


                    }
                }
                break;
        }
    }

    /**
     * 同一话题时刷新作品列表，否则打开对应话题详情
     */
    public void refreshWorks(long worksId) {
        // For the topic already shown, the visible tab reloads through onFirstLoad, and the other
        // tab gets onDataReady. Its index is 1 minus the current one (0 gives 1, 1 gives 0), which
        // assumes exactly two fragments. A different id opens a new detail page for that topic,
        // without the skip flag.
        if (worksId == topicId && fragments.size() > 0) {
            ((TopicWorkFragment) fragments.get(viewpager.getCurrentItem())).onFirstLoad();
            ((TopicWorkFragment) fragments.get(1 - viewpager.getCurrentItem())).onDataReady();
        } else {
            Intent intent = new Intent(activity,TopicDetailActivity.class);
            intent.putExtra("INTENT_SKIP_DATA",worksId);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Does nothing before the views are bound; when this page is on top and has fragments, it
        // tells the visible fragment its refresh is complete.
        if (viewpager != null) {
            if (AppManager.getInstance().isActivityTop(this, getClass()) && !fragments.isEmpty()) {
                ((BaseFragment) fragments.get(viewpager.getCurrentItem())).onRefreshComplete();
            }
        }
    }
}
