/*
 * Shows a channel's detail screen: a collapsing header with the channel picture, a
 * recommended-user list and a two-tab pager of channel works. initData uses the channel id set by
 * handleIntent to build both tabs and to send the detail and recommended-user requests, whose
 * replies arrive in onData. The app bar offset listener compares the scroll offset with
 * scrollRange and collapseOffset to recenter the tab indicator and swap the bar icons.
 * observeLayout recomputes scrollRange from measured heights. Follow-state events from EventBus
 * update the matching recommended users in place.
 */
package com.melrania.eatcurry.community.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.ChannelBean;
import com.melrania.eatcurry.bean.PageInfo;
import com.melrania.eatcurry.bean.RecommendUserBean;
import com.melrania.eatcurry.bean.event.UserAttentionEvent;
import com.melrania.eatcurry.community.adapter.CommunityUserAdapter;
import com.melrania.eatcurry.community.fragment.ChannelWorkFragment;
import com.melrania.eatcurry.view.magicindicator.TopicDetailTabView;
import com.melrania.eatcurry.view.popup.ShareH5Popup;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.melrania.eatcurry.work.activity.ReleaseBottomActivity;

import app.ui.pager.FragmentTabAdapter;
import app.api2.ApiPaths;
import app.config2.AppManager;
import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.ui.base.BaseFragment;
import app.ui.base.PresenterFragment;
import app.ui.decoration.LinearSpacingDecoration2;
import app.ui.dialog.LoadingDialogManager;
import app.util.ClickFilterUtils;
import app.util.DensityUtils2;
import app.util.EventBusUtils;
import app.util.ImageLoader;
import app.util.UserSession;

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

/**
 * 频道详情
 */
public class ChannelDetailActivity extends PresenterFragment<ApiRequestPresenter> implements ApiCallback {
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.ivShare)
    public ImageView ivShare;
    @BindView(R.id.ivTopicBg)
    public ImageView ivTopicBg;
    @BindView(R.id.floatTv)
    public TextView floatTv;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    /**
     * Pixel distance before full collapse at which the tab indicator switches from vertical
     * centering to full centering; initTopBar sets it to 10dp.
     */
    private int collapseOffset;
    /**
     * Pixel distance the header scrolls before it counts as collapsed, kept positive and compared
     * against the negative app bar offset. initTopBar first estimates it, and observeLayout
     * replaces it with a measured value.
     */
    private int scrollRange;



    /**
     * Holds both tab fragments. Its size sets the navigator's tab count, and onResume indexes it
     * by the pager position.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Indexed by tab position in getTitleView, so it needs at least as many entries as fragments.
     */
    private String[] tabTitles = {"热门", "最新"};

    @BindView(R.id.topLayout)
    public FrameLayout topLayout;
    @BindView(R.id.maskView)
    public View maskView;
    @BindView(R.id.appBar)
    public AppBarLayout appBar;
    @BindView(R.id.magic_indicator)
    public MagicIndicator mMagicIndicator;
    @BindView(R.id.tab_rl)
    public RelativeLayout tab_rl;

    @BindView(R.id.ivAvator)
    public ImageView ivAvator;
    @BindView(R.id.starLL)
    public LinearLayout starLL;
    @BindView(R.id.starRecycler)
    public RecyclerView starRecycler;
    private CommunityUserAdapter userAdapter;
    private ArrayList<RecommendUserBean> recommendUsers = new ArrayList<>();

    /**
     * Set from the intent in handleIntent, or -1 when the extra is absent; every request and both
     * tab fragments use it.
     */
    private long channelId;
    /**
     * Stays null until the detail reply arrives, and sharing does nothing while it is null.
     */
    private ChannelBean.CmsChannelViewListBean channelInfo;

    /**
     * Runs on every offset change of the app bar; the offset is 0 when fully expanded and grows
     * more negative as the bar collapses.
     */
    public AppBarLayout.OnOffsetChangedListener offsetListener = new AppBarLayout.OnOffsetChangedListener() {

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // Example: with scrollRange 900 and collapseOffset 30, offsets above -870 keep the
            // indicator vertically centered, and from -870 down it is fully centered.
            if (verticalOffset > -(scrollRange - collapseOffset)) {
                // The gravity checks change the layout params only when the state flips, not on
                // every scroll frame. The cast requires the indicator's parent to be a
                // LinearLayout.
                if (((LinearLayout.LayoutParams) mMagicIndicator.getLayoutParams()).gravity != Gravity.CENTER_VERTICAL) {
                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(mMagicIndicator.getLayoutParams());
                    params2.gravity = Gravity.CENTER_VERTICAL;
                    mMagicIndicator.setLayoutParams(params2);
                }
            } else {
                if (((LinearLayout.LayoutParams) mMagicIndicator.getLayoutParams()).gravity != Gravity.CENTER) {
                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(mMagicIndicator.getLayoutParams());
                    params2.gravity = Gravity.CENTER;
                    mMagicIndicator.setLayoutParams(params2);
                }
            }
            // At or past -scrollRange the bar counts as collapsed: the floating title shows and
            // dark icons replace the white ones, and scrolling back restores them. The visibility
            // checks limit the image swap to once per transition.
            if (verticalOffset <= -scrollRange) {
                if (floatTv.getVisibility() != View.VISIBLE) {
                    floatTv.setVisibility(View.VISIBLE);
                    ivBack.setImageResource(R.mipmap.icon_back);
                    ivShare.setImageResource(R.mipmap.icon_share);
                }
            } else {
                if (floatTv.getVisibility() != View.GONE) {
                    floatTv.setVisibility(View.GONE);
                    ivBack.setImageResource(R.mipmap.icon_back_white);
                    ivShare.setImageResource(R.mipmap.icon_share_white);
                }
            }
        }
    };

    /**
     * Builds the tab strip for the pager. The tab count follows fragments, so this must run after
     * that list is filled.
     */
    private CommonNavigator createNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 16));
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setYOffset(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator(2));
                indicator.setEndInterpolator(new DecelerateInterpolator(2));
                indicator.setColors(ContextCompat.getColor(activity, R.color.black_101010));

                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {

                TopicDetailTabView simplePagerTitleView = new TopicDetailTabView(context);
                // Both states use the same color, so text color does not mark the selected tab;
                // the indicator line does.
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.black_101010));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.black_101010));
                simplePagerTitleView.setPadding(DensityUtils2.dp2px(activity,15),0,DensityUtils2.dp2px(activity,15),0);
                simplePagerTitleView.setText(tabTitles[index]);
                simplePagerTitleView.setOnClickListener((view) ->{
                    // Tapping the current tab does nothing; tapping another tab moves the pager,
                    // and ViewPagerHelper keeps the indicator in step.
                    if (viewpager.getCurrentItem() != index) {
                        viewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }
        });
        return commonNavigator;
    }

    /**
     * Sets up the recommended-user list over recommendUsers, the same list that onData refills and
     * the follow-event handler edits.
     */
    private void initStarList() {
        starRecycler.setLayoutManager(new TryCatchLinearlayoutManager(activity, 1, false));
        starRecycler.setItemAnimator(null);
        starRecycler.addItemDecoration(new LinearSpacingDecoration2(5, false, 0, 0));
        userAdapter = new CommunityUserAdapter(recommendUsers);
        userAdapter.bindToRecyclerView(starRecycler);
    }

    private void initTopBar() {
        // The minimum height keeps a 45dp bar plus the status bar visible when the header is fully
        // collapsed.
        topLayout.setMinimumHeight(DensityUtils2.dp2px(activity, 45) + ImmersionBar.getStatusBarHeight(activity));
        collapseOffset = DensityUtils2.dp2px(activity, 10);
        // A rough value used until layout. For example, at density 3 with a 72px status bar, 390dp
        // gives 1170px, so scrollRange starts at 1098; observeLayout later replaces it.
        scrollRange = DensityUtils2.dp2px(activity, 130 + 260) - ImmersionBar.getStatusBarHeight(activity);
        appBar.addOnOffsetChangedListener(offsetListener);
        observeLayout(appBar);
    }

    /**
     * Registers a one-shot layout listener on the given view. On that view's next layout pass,
     * scrollRange is recomputed from topLayout's real height minus the 45dp bar and the status
     * bar. The listener then removes itself, so it runs once per call.
     */
    private void observeLayout(View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        scrollRange = topLayout.getHeight() -
                                DensityUtils2.dp2px(activity, 45) - ImmersionBar.getStatusBarHeight(activity);
                        // Removing before adding keeps offsetListener registered only once,
                        // however many times this runs.
                        appBar.removeOnOffsetChangedListener(offsetListener);
                        appBar.addOnOffsetChangedListener(offsetListener);
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
        );

    }

    /**
     * The two tabs are instances of the same fragment that differ only in the isLatest flag. Both
     * read the channel id, so channelId must be set before this runs.
     */
    private void initViewPager() {
        Fragment hotFragment = new ChannelWorkFragment();
        Bundle hotBundle = new Bundle();
        hotBundle.putBoolean("isLatest", false);
        hotBundle.putLong("INTENT_ID", channelId);
        hotFragment.setArguments(hotBundle);

        Fragment latesttFragment = new ChannelWorkFragment();
        Bundle latesttBundle = new Bundle();
        latesttBundle.putBoolean("isLatest", true);
        latesttBundle.putLong("INTENT_ID", channelId);
        latesttFragment.setArguments(latesttBundle);

        // Clearing first keeps a second call from leaving stale fragments in the list.
        fragments.clear();
        fragments.add(hotFragment);
        fragments.add(latesttFragment);

        FragmentTabAdapter tabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        // With two pages, a limit of 2 keeps both tabs alive when switching, so neither is rebuilt
        // on return.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setAdapter(tabAdapter);
        mMagicIndicator.setNavigator(createNavigator());
        ViewPagerHelper.bind(mMagicIndicator, viewpager);
    }

    @Override
    public void handleIntent(Intent intent) {
        // -1 stands for a missing extra and is passed on unchanged to the requests and fragments.
        channelId = intent.getLongExtra("INTENT_SKIP_DATA", -1);
    }

    @Override
    public BaseTitleBean getTitleBean() {
        titleBean.setShow(false);
        return titleBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_channel_detail;
    }

    @Override
    public void initData() {
        // Registered here so that follow-state events reach onNotifyAdapter.
        EventBusUtils.register(this);
        addStatusBarPadding(tab_rl);
        initTopBar();
        initStarList();
        initViewPager();
        // The top bar, user list and pager are set up before the presenter sends requests, so
        // replies find userAdapter and the views ready.
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        presenter.fetchChannelDetail(channelId);
        presenter.loadChannelRecommendUsers(channelId,1,3);
        // Shows the logged-in user's avatar, or the default head image otherwise.
        if (UserSession.isLoggedIn()) {
            ImageLoader.create(activity).loadAvatar(UserSession.getHeadImage(), ivAvator, "?x-oss-process=image/resize,p_60");
        } else {
            ivAvator.setImageResource(R.mipmap.img_head);
        }
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void showError(String url, Throwable e) {
        // Errors only close the loading dialog; the views keep whatever they showed before.
        dismissLoading();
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
    public void onData(String tag, BaseObjectBean bean, Object object) {
        switch (tag) {
            case "cmsChannel/findById":
                if (checkSuccess(bean)) {
                    // The detail reply's data is a map, and only its cmsChannelView entry is read.
                    // That bean is kept for sharing as well as for the header picture.
                    HashMap<String, Object> result = (HashMap<String, Object>) bean.getData();
                    if(result.containsKey("cmsChannelView")){
                        channelInfo = (ChannelBean.CmsChannelViewListBean) result.get("cmsChannelView");
                        if(channelInfo!=null){
                            ImageLoader.create(activity).loadImage(channelInfo.getPicture(),ivTopicBg,"");
                        }
                    }
                }
                break;
            case "userInfo/recommendUserByChannelId":
                if (checkSuccess(bean)) {
                    PageInfo data = (PageInfo) bean.getData();
                    if (data != null) {
                        PageInfo.PageInfoBean pageInfoBean = data.getPageInfo();
                        if (pageInfoBean != null) {
                            List<RecommendUserBean> dataList = data.getPageInfo().getList();
                            // The shared list is emptied and refilled, so the adapter and the
                            // follow-event handler both see the same new users.
                            recommendUsers.clear();
                            recommendUsers.addAll(dataList);
                            userAdapter.replaceData(recommendUsers);
                            // The new user list can change the header height, so scrollRange is
                            // measured again after its next layout.
                            observeLayout(starRecycler);
                        }
                    }
                }
                break;
        }
    }

    @OnClick({R.id.ivBack, R.id.slTopicRelease, R.id.ivShare,R.id.ivChange})
    public void onClick(View view) {
        // Taps within the click filter window are dropped for all four buttons.
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivBack:
                closeActivity();
                break;
            case R.id.ivShare:
                if (channelInfo != null) {
                    ShareH5Popup shareH5Popup = new ShareH5Popup(activity);
                    shareH5Popup.setShareTitle(channelInfo.getCnName());
                    shareH5Popup.setShareDescription(channelInfo.getDescription());
                    // The share link is the H5 base URL plus channelDetail/ and the channel id,
                    // with the channel name, description and picture as title, text and thumbnail.
                    shareH5Popup.setShareUrl(ApiPaths.h5BaseUrl + "channelDetail/" + channelInfo.getChannelId());
                    shareH5Popup.setShareThumbUrl(channelInfo.getPicture());
                    shareH5Popup.showPopupWindow();
                }
                break;
            case R.id.slTopicRelease:
                // When the user is not logged in, the helper handles the redirect and the release
                // screen does not open.
                if (UserSession.redirectToLoginIfNeeded(activity)) {
                    return;
                }
                ReleaseBottomActivity.launchReleaseBottom(activity, channelId, -1);
                // Zero animation ids turn off the transition when the release screen opens.
                overridePendingTransition(0, 0);
                break;
            case R.id.ivChange:
                synchronized (ChannelDetailActivity.class) {
                    // Reloads the same first page of recommended users, and onData refills the
                    // list with the reply.
                    presenter.loadChannelRecommendUsers(channelId, 1, 3);
                }
                break;
        }
    }

    @Subscribe
    public void onNotifyAdapter(UserAttentionEvent event) {
        if (userAdapter != null) {
            for (int i = 0; i < recommendUsers.size(); i++) {
                RecommendUserBean recommendUserBean = recommendUsers.get(i);
                // Every row with the matching user id is updated, not just the first. It stores 2
                // when the event reports attention and 1 otherwise, and only that row is redrawn.
                if (recommendUserBean.getUserId() == event.getUserId()) {
                    recommendUserBean.setIsFavorite(event.isAttention() ? 2 : 1);
                    userAdapter.refreshNotifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //判断当前是否刷新视图
        if (viewpager != null && AppManager.getInstance().isActivityTop(this, getClass()) && !fragments.isEmpty()) {
            BaseFragment fragment = (BaseFragment) fragments.get(viewpager.getCurrentItem());
            fragment.onRefreshComplete();
        }

    }
}
