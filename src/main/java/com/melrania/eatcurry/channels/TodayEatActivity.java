/*
 * Builds a screen whose two-column feed of works sits under a header made of hot-category tiles, a
 * banner, meal-period tabs, a small grid of dishes for the chosen meal, and recommended users.
 * initData first creates all lists and adapters and then fires five presenter requests. Each reply
 * comes back through onData, keyed by its request path, and fills only its own section.
 * Pull-to-refresh repeats all five requests from page one, while load-more asks only for the next
 * page of works. EventBus events update single works or users in place.
 */
package com.melrania.eatcurry.channels;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BannerBean;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.PageInfo;
import com.melrania.eatcurry.bean.RecommendUserBean;
import com.melrania.eatcurry.bean.WorksListBean;
import com.melrania.eatcurry.bean.channels.TodayEatCategoryBean;
import com.melrania.eatcurry.bean.channels.TodayEatChildCategoryBean;
import com.melrania.eatcurry.bean.channels.TodayEatHotCategoryBean;
import com.melrania.eatcurry.bean.event.UserAttentionEvent;
import com.melrania.eatcurry.bean.event.WorkShowClickEvent;
import com.melrania.eatcurry.channels.adapter.TodayEatCategoryAdapter;
import com.melrania.eatcurry.channels.adapter.TodayEatMealCookAdapter;
import com.melrania.eatcurry.channels.adapter.TodayEatMealTypeAdapter;
import com.melrania.eatcurry.channels.adapter.TodayEatRecommendUserAdapter;
import com.melrania.eatcurry.common.activity.UserCenterActivity;
import com.melrania.eatcurry.mine.adapter.UserWorksAdapter;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.melrania.eatcurry.work.activity.VideoListActivity;
import com.melrania.eatcurry.work.activity.WorkDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import app.ui.base.PresenterActivity;
import app.api.ApiRequestPresenter;
import app.api.ApiCallback;
import app.ui.adapter.ViewsBannerAdapter;
import app.util.BannerJumpUtils;
import app.util.ClickFilterUtils;
import app.util.DensityUtils2;
import app.util.DimensionUtils;
import app.util.EventBusUtils;
import app.ui.decoration.LinearSpacingDecoration;
import app.ui.decoration.SpaceItemDecoration;
import app.ui.decoration.StaggeredSpaceItemDecoration;
import app.ui.stackcard.switchmap.EmptyViewHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the presenter's ApiCallback, so every request result lands in onData and every failure
 * in showError on this object.
 */
public class TodayEatActivity extends PresenterActivity<ApiRequestPresenter> implements ApiCallback {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Passed to worksAdapter when it is created; onItemClick and the works event handler read and
     * replace its entries by position.
     */
    private ArrayList<WorksListBean> worksList = new ArrayList<>();
    private UserWorksAdapter worksAdapter;

    /**
     * Read from the INTENT_SKIP_DATA extra and sent with both the recommended-user and the feed
     * requests.
     */
    private long intentSkipData;

    private RecyclerView categoryRecycler;
    private TodayEatCategoryAdapter categoryAdapter;
    /**
     * Hot categories exactly as received, without the 全部分类 tile that the category grid adds;
     * handed whole to CookMenuActivity.
     */
    private ArrayList<TodayEatCategoryBean> hotCategories = new ArrayList<>();
    
    private FrameLayout bannerFrame;
    private Banner<BannerBean.AppBannerViewsBean, ViewsBannerAdapter> banner;
    private FrameLayout indicatorFrame;
    private CircleIndicator indicator;

    private RecyclerView mealTypeRecycler;
    private TodayEatMealTypeAdapter mealTypeAdapter;
    /**
     * Meal-period entries behind mealTypeAdapter; their selected flags decide which tab is
     * highlighted.
     */
    private ArrayList<TodayEatCategoryBean> categoryList = new ArrayList<>();

    private RecyclerView mealCookRecycler;
    private TodayEatMealCookAdapter mealCookAdapter;
    private RecyclerView recommendUserRecycler;
    private TodayEatRecommendUserAdapter recommendUserAdapter;

    @Override
    public void handleIntent(Intent intent) {
        // Falls back to 0 when the extra is missing.
        intentSkipData = intent.getLongExtra("INTENT_SKIP_DATA", 0L);
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_refresh_recyclerview_layout;
    }

    @Override
    public BaseTitleBean getTitleBean() {
        titleBean.setShowDivider(false);
        titleBean.setTitle("今天吃什么");
        titleBean.setShowNetError(true);
        titleBean.setBackgroundColor(R.color.gray_FAFAFA);
        return titleBean;
    }

    @Override
    public void initData() {
        // Registration lets the two @Subscribe onNotifyAdapter methods receive events.
        EventBusUtils.register(this);
        presenter = new ApiRequestPresenter();
        // Attaching this activity as the view routes the presenter's replies to onData and
        // showError.
        presenter.attachView(this);

        // Must run before the requests below, because onData writes straight into the adapters
        // created here.
        initRefreshAndList();

        // Each of these five replies is handled by its own case in onData and changes only its own
        // part of the screen.
        presenter.fetchBanners(2, 2, 100);
        presenter.loadChannelRecommendUsers(intentSkipData, 1, 3);
        presenter.loadChannelWorks(false, intentSkipData, pageNo, pageSize);
        presenter.loadHotClassRanking();
        presenter.loadClassesByParent(2L, 0L, false);
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    private void initRefreshAndList() {
        refreshLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.gray_FAFAFA));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before requesting, so the feed reply replaces the list instead of
                // appending to it.
                pageNo = 1;
                presenter.fetchBanners(2, 2, 100);
                presenter.loadChannelRecommendUsers(intentSkipData, 1, 3);
                presenter.loadChannelWorks(false, intentSkipData, pageNo, pageSize);
                presenter.loadHotClassRanking();
                presenter.loadClassesByParent(2L, 0L, false);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // showError steps this back if the page fails, so the next attempt asks for the
                // same page again.
                pageNo++;
                presenter.loadChannelWorks(false, intentSkipData, pageNo, pageSize);
            }
        });
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new StaggeredSpaceItemDecoration(DensityUtils2.dp2px(activity, 20.0f), DensityUtils2.dp2px(activity, 5.0f)));
        worksAdapter = new UserWorksAdapter(worksList, false, 45);
        View headerView = createHeaderView();
        worksAdapter.setHeaderView(headerView);
        // Keeps the header visible together with the empty view when the feed has no works.
        worksAdapter.setHeaderAndEmpty(true);
        worksAdapter.bindToRecyclerView(recyclerView);
        worksAdapter.setOnItemClickListener((adapter, view, position) -> onWorksClick(adapter, view, position));
        worksAdapter.setOnItemChildClickListener((adapter, view, position) -> onWorksChildClick(adapter, view, position));
    }

    private View createHeaderView() {
        // Inflated without a parent, because the adapter attaches it as the feed's header.
        LinearLayout headerView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.header_today_eat, null, false);

        // 初始化部分类型View
        categoryRecycler = headerView.findViewById(R.id.categoryRecycler);
        
        banner = headerView.findViewById(R.id.banner);
        bannerFrame = headerView.findViewById(R.id.bannerFL);
        indicatorFrame = headerView.findViewById(R.id.indicatorFL);
        indicator = headerView.findViewById(R.id.indicator);
        
        mealTypeRecycler = headerView.findViewById(R.id.mealTypeRecycler);
        
        mealCookRecycler = headerView.findViewById(R.id.mealCookRecycler);
        
        recommendUserRecycler = headerView.findViewById(R.id.recommendUserRecycler);

        // 类型
        categoryRecycler.setItemAnimator(null);
        // Five tiles per row, so a tenth tile at index 9 ends the second row.
        categoryRecycler.setLayoutManager(new GridLayoutManager(activity, 5));
        categoryRecycler.addItemDecoration(new SpaceItemDecoration(23.5f, 12.0f, false));
        categoryAdapter = new TodayEatCategoryAdapter();
        categoryAdapter.bindToRecyclerView(categoryRecycler);
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> onCategoryClick(adapter, view, position));

        // 类型餐
        mealTypeRecycler.setItemAnimator(null);
        mealTypeRecycler.setLayoutManager(new TryCatchLinearlayoutManager(activity, RecyclerView.HORIZONTAL, false));
        mealTypeRecycler.addItemDecoration(new LinearSpacingDecoration(13,8,13));
        mealTypeAdapter = new TodayEatMealTypeAdapter();
        mealTypeAdapter.bindToRecyclerView(mealTypeRecycler);
        mealTypeAdapter.setOnItemClickListener((adapter, view, position) -> onMealTypeClick(adapter, view, position));

        // 这道菜怎么做
        mealCookRecycler.setItemAnimator(null);
        mealCookRecycler.setLayoutManager(new GridLayoutManager(activity, 2));
        mealCookRecycler.addItemDecoration(new SpaceItemDecoration(8.0f, 20.0f, false));
        // The item height is worked out once here and passed to the adapter, which uses it for
        // every dish.
        int itemHeight = DimensionUtils.calcHeight(168, 126, 38, 2);
        mealCookAdapter = new TodayEatMealCookAdapter(itemHeight);
        mealCookAdapter.bindToRecyclerView(mealCookRecycler);
        mealCookAdapter.setOnItemClickListener((adapter, view, position) -> onMealCookClick(adapter, view, position));

       // 推荐用户
        recommendUserRecycler.setLayoutManager(new TryCatchLinearlayoutManager(activity, RecyclerView.HORIZONTAL, false));
        recommendUserRecycler.addItemDecoration(new LinearSpacingDecoration(10,0,10));
        recommendUserAdapter = new TodayEatRecommendUserAdapter();
        recommendUserAdapter.bindToRecyclerView(recommendUserRecycler);
        recommendUserAdapter.setOnItemChildClickListener((adapter, view, position) -> onRecommendUserChildClick(adapter, view, position));
        return headerView;
    }

    /**
     * Chooses the tab from the current hour: before 10 it is index 0, 10–12 is 1, 13–16 is 2,
     * 17–19 is 3, and 20 or later is 4. At 14:30 the hour is 14, so index 2 is selected and its
     * dishes are fetched. A list shorter than index+1 leaves every tab unselected and requests
     * nothing.
     */
    private void updateCategoryList(List<TodayEatCategoryBean> categories) {
        // 根据当前时间选中对应餐段
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int index = 0;
        if (hour >= 10) {
            if (hour >= 10 && hour < 13) {
                index = 1;
            } else if (hour >= 13 && hour < 17) {
                index = 2;
            } else if (hour >= 17 && hour < 20) {
                index = 3;
            } else if (hour >= 20) {
                index = 4;
            }
        }
        // The flag is set on the incoming bean before the copy, so categoryList and the adapter
        // both see it.
        if (!categories.isEmpty() && (categories.size() > index) && (categories.get(index) != null)) {
            categories.get(index).setSelected(true);
        }

        // The list is cleared and refilled rather than replaced, so the field keeps the same list
        // object.
        categoryList.clear();
        categoryList.addAll(categories);
        mealTypeAdapter.replaceData(categoryList);

        synchronized (TodayEatActivity.class) {
            if ((categoryList.size() > index) && (categoryList.get(index) != null)) {
                TodayEatCategoryBean categoryBean = categoryList.get(index);
                // Asks for four works of the chosen meal period.
                presenter.fetchClassWorks(categoryBean.getClassId(), categoryBean.getParentId(), 4);
            }
        }
    }

    private void onCategoryClick(BaseQuickAdapter adapter, View view, int position) {
        // Fast repeated taps on the same view are dropped.
        if (ClickFilterUtils.isFastClick(view)) return;
        TodayEatCategoryBean categoryBean = categoryAdapter.getData().get(position);
        // The 全部分类 tile is recognised by its name, not its id, and opens the full category page.
        // Any other tile opens CookMenuActivity with the hot list, which lacks the 全部分类 tile, so
        // a tile after index 9 passes its position minus one.
        if (TextUtils.equals(categoryBean.getClassName(), "全部分类")) {
            navigateTo(TodayEatCategoryActivity.class);
        } else {
            Intent intent = new Intent(activity, CookMenuActivity.class)
                    .putExtra("INTENT_TITLE", "热门")
                    .putExtra("INTENT_SKIP_DATA", hotCategories)
                    .putExtra("INTENT_POSITION", position > 9 ? position - 1 : position);
            startIntent(intent);
        }
    }

    /**
     * Keeps a single selection by clearing every flag before setting the tapped one, then reloads
     * that period's dishes.
     */
    private void onMealTypeClick(BaseQuickAdapter adapter, View view, int position) {
        // 设置列表状态
        for (TodayEatCategoryBean categoryBean : categoryList) {
            categoryBean.setSelected(false);
        }
        TodayEatCategoryBean categoryBean = categoryList.get(position);
        categoryBean.setSelected(true);
        // The same list is passed back so the adapter redraws the highlight.
        mealTypeAdapter.replaceData(categoryList);
        synchronized (TodayEatActivity.class) {
            presenter.fetchClassWorks(categoryBean.getClassId(), categoryBean.getParentId(), 4);
        }
    }

    private void onMealCookClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickFilterUtils.isFastClick(view)) return;
        WorksListBean bean = mealCookAdapter.getData().get(position);
        // Type 1 opens the detail page, and any other type opens the video list by id.
        if (bean.getWorksType() == 1) {
            WorkDetailActivity.start2(activity, bean.getWorksId(), false);
        } else {
            VideoListActivity.startWithWorkId(activity, bean.getWorksId());
        }
    }

    private void onRecommendUserChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickFilterUtils.isFastClick(view)) return;
        // The avatar opens that user's page. The close button repeats the initial request, so
        // onData replaces the whole set of users.
        switch (view.getId()) {
            case R.id.ivAvator:
                RecommendUserBean userBean = recommendUserAdapter.getData().get(position);
                startIntent(new Intent(activity, UserCenterActivity.class)
                        .putExtra("INTENT_USER_ID", userBean.getUserId()));
                break;
            case R.id.ivClose:
                synchronized (TodayEatActivity.class) {
                    presenter.loadChannelRecommendUsers(intentSkipData, 1, 3);
                }
                break;
        }
    }

    private void onWorksClick(BaseQuickAdapter adapter, View view, int position) {
        onItemClick(view, position);
    }

    private void onWorksChildClick(BaseQuickAdapter adapter, View view, int position) {
        onItemClick(view, position);
    }

    /**
     * Item and child clicks both end here. Type 1 opens the detail page with a shared-element
     * transition on iv_cover. Any other type opens the video list holding only this work, and does
     * nothing when the work has no video view or its file is empty.
     */
    private void onItemClick(View view, int position) {
        if (ClickFilterUtils.isFastClick(view)) return;
        WorksListBean worksListBean = worksList.get(position);
        if (worksListBean.getWorksType() == 1) { // 图文类型
            startWorkDetailActivity(view, position, worksListBean, false);
        } else {
            // 视频类型
            if (worksListBean.getCmsWorksVideoView() == null || TextUtils.isEmpty(worksListBean.getCmsWorksVideoView().getFile())) return;
            ArrayList<WorksListBean> videoList = new ArrayList<>();
            videoList.add(worksListBean);
            startVideoListActivity(view, position, videoList, false);
        }
    }


    private void onBannerClick(BannerBean.AppBannerViewsBean bean, int position) {
        // The banner view itself is used for the fast-click check, because the callback provides
        // no clicked view.
        if (ClickFilterUtils.isFastClick(banner)) return;
        BannerJumpUtils.jumpByBanner(activity, bean);
    }

    private void showBanner(BannerBean bannerBean) {
        // Null or empty banner data hides the whole banner area and skips the setup.
        if (bannerBean.getAppBannerViews() == null || bannerBean.getAppBannerViews().size() <= 0) {
            bannerFrame.setVisibility(View.GONE);
            return;
        }
        // Rotates every 3000 ms with 5 dp dots, 10 dp rounded corners, and clicks passed on to
        // onBannerClick.
        banner.setAdapter(new ViewsBannerAdapter(bannerBean.getAppBannerViews()))
                .setLoopTime(3000L)
                .setIndicator(indicator, false)
                .setIndicatorHeight(DensityUtils2.dp2px(activity, 5f))
                .setIndicatorWidth(DensityUtils2.dp2px(activity, 5f), DensityUtils2.dp2px(activity, 5f))
                .setIndicatorSelectedColor(ContextCompat.getColor(activity, R.color.white))
                .setIndicatorNormalColor(ContextCompat.getColor(activity, R.color.gray_8b8b8d))
                .setIndicatorRadius(DensityUtils2.dp2px(activity, 50f))
                .setIndicatorSpace(DensityUtils2.dp2px(activity, 5f))
                .setBannerRound(DensityUtils2.dp2px(activity, 10f))
                .setOnBannerListener((OnBannerListener<BannerBean.AppBannerViewsBean>) (data, position) -> onBannerClick(data, position))
                .start();

        // Dots are shown only when there is more than one banner to page through.
        if (bannerBean.getAppBannerViews() != null && bannerBean.getAppBannerViews().size() > 1) {
            indicatorFrame.setVisibility(View.VISIBLE);
        } else {
            indicatorFrame.setVisibility(View.GONE);
        }

        bannerFrame.setVisibility(View.VISIBLE);
    }

    @Override
    public void onData(String type, BaseObjectBean data, Object tag) {
        switch (type) {
            case "cmsClass/findHotClassList": {     // 获取餐饮类型列表
                if (isSuccess(data)) {
                    TodayEatHotCategoryBean hotCategoryBean = (TodayEatHotCategoryBean) data.getData();
                    List<TodayEatCategoryBean> hotClasslViewList = hotCategoryBean.getCmsHotClasslViewList();

                    // A null list leaves the category grid as it was.
                    if (hotClasslViewList == null) break;

                    // 预处理，段数据
                    hotCategories.clear();
                    hotCategories.addAll(hotClasslViewList);

                    TodayEatCategoryBean lastBean = new TodayEatCategoryBean();
                    lastBean.setClassName("全部分类");
                    lastBean.setClassId(-1L);
                    lastBean.setPicture("cms/channel/category_quanbufenlei.png");
                    // With fewer than nine classes the tile goes last. Otherwise it becomes the
                    // tenth tile at index 9. With 12 classes, classes 0–8 stay in place, the tile
                    // sits at 9, and classes 9–11 move to 10–12, which is the offset
                    // onCategoryClick undoes.
                    if (hotClasslViewList.size() < 9) {
                        hotClasslViewList.add(lastBean);
                    } else {
                        hotClasslViewList.add(9, lastBean);
                    }

                    categoryAdapter.replaceData(hotClasslViewList);
                }
                break;
            }
            case "appBanner/findBannerByPosition": {   // 获取Banner
                if (checkSuccess(data)) {
                    BannerBean bannerBean = (BannerBean) data.getData();
                    showBanner(bannerBean);
                }
                break;
            }
            case "userInfo/recommendUserByChannelId": { // 获取餐饮推荐用户列表
                if (checkSuccess(data)) {
                    PageInfo pageInfo = (PageInfo) data.getData();
                    if (pageInfo != null && pageInfo.getPageInfo() != null) {
                        List<RecommendUserBean> recommendUserBeanList = pageInfo.getPageInfo().getList();
                        recommendUserAdapter.replaceData(recommendUserBeanList);
                    }
                }
                break;
            }
            case "cmsClass/findClassListByClassId": {     // 获取餐饮类型子list 根据classes id
                if (isSuccess(data)) {
                    TodayEatChildCategoryBean childCategoryBean = (TodayEatChildCategoryBean) data.getData();
                    // Meal periods are updated only when both the class view and its child list
                    // are present.
                    if (childCategoryBean.getCmsClassView() != null && childCategoryBean.getCmsClassView().getNextCmsClassView() != null) {
                        List<TodayEatCategoryBean> categoryBeans = childCategoryBean.getCmsClassView().getNextCmsClassView();
                        updateCategoryList(categoryBeans);
                    }
                }
                break;
            }
            case "cmsWorks/findByClassId": { // 根据类型获取作品列表
                if (isSuccess(data)) {
                    PageInfo pageInfo = (PageInfo) data.getData();
                    if (pageInfo != null && pageInfo.getPageInfo() != null) {
                        List<WorksListBean> list = pageInfo.getPageInfo().getList();
                        if (list != null) {
                            // A null list keeps the dishes already shown.
                            mealCookAdapter.replaceData(list);
                        }
                    }
                }
                break;
            }
            case "cmsChannel/findWorksByChannelHot": {
                if (checkSuccess(data)) {
                    PageInfo pageInfo = (PageInfo) data.getData();
                    if (pageInfo != null && pageInfo.getPageInfo() != null) {
                        PageInfo.PageInfoBean bean = pageInfo.getPageInfo();
                        // hasNextPage tells the refresh layout whether load-more may continue.
                        setRefreshFinished(refreshLayout, bean.isHasNextPage());
                        List<WorksListBean> list = bean.getList();
                        // Page 1 replaces the feed and later pages append, which relies on
                        // onRefresh resetting pageNo.
                        if (pageNo == 1) {
                            worksAdapter.replaceData(list);
                        } else {
                            worksAdapter.addData(list);
                        }
                        // The empty view is set again after every successful page, so an empty
                        // first page shows the no-content image.
                        EmptyViewHelper.setEmptyView(activity, R.mipmap.icon_nodata_content, "暂无相关内容", worksAdapter);
                    }
                    hideNetError();
                    setRefreshAndLoadEnabled(refreshLayout, true);
                    break;
                }
                // A failed feed reply disables both pull-to-refresh and load-more.
                setRefreshAndLoadEnabled(refreshLayout, false);
                break;
            }
            default:
                break;
        }
    }


    @Override
    public void showError(String tag, Throwable e) {
        // Only a failed load-more beyond page 1 steps pageNo back. Both finish calls run, so
        // whichever indicator is running stops, marked as failed.
        if (refreshLayout.isLoading() && pageNo > 1) {
            pageNo--;
        }
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    @Subscribe
    public void onNotifyAdapter(WorksListBean bean) {
        for (int i = 0; i < worksList.size(); i++) {
            WorksListBean cmsWorks = worksList.get(i);
            if (cmsWorks.getWorksId() == bean.getWorksId()) {
                worksList.set(i, bean);
                worksAdapter.refreshNotifyItemChanged(i);
                break;
            }
        }
    }

    @Subscribe
    public void onNotifyAdapter(UserAttentionEvent event) {
        if (recommendUserAdapter != null) {
            for (int i = 0; i < recommendUserAdapter.getData().size(); i++) {
                RecommendUserBean cmsUserView = recommendUserAdapter.getData().get(i);
                if (cmsUserView.getUserId() == event.getUserId()) {
                    cmsUserView.setIsFavorite(event.isAttention() ? 2 : 1);
                    recommendUserAdapter.refreshNotifyItemChanged(i, "111");
                }
            }
        }
    }

    private void startVideoListActivity(View view, int position, ArrayList<WorksListBean> videoList, boolean avatorFinish) {
        // The same name is put on the cover image and in INTENT_TITLE, and the scene transition
        // uses it to match the shared element.
        String title = "todayEat_" + position;
        ImageView imageView = view.findViewById(R.id.iv_cover);
        imageView.setTransitionName(title);

        WorkShowClickEvent clickEvent = new WorkShowClickEvent(false, avatorFinish, 0L);

        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, imageView, title);

        Intent intent = new Intent(activity, VideoListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_TITLE", title);
        bundle.putSerializable("VIDEO_DATA", videoList);
        bundle.putSerializable("CLICK_EVENT", clickEvent);
        intent.putExtras(bundle);
        ContextCompat.startActivity(activity, intent, optionsCompat.toBundle());
    }

    private void startWorkDetailActivity(View view, int position, WorksListBean worksListBean, boolean avatorFinish) {
        String title = "todayEat_" + position;
        ImageView imageView = view.findViewById(R.id.iv_cover);
        imageView.setTransitionName(title);
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, imageView, title);
        Intent intent = new Intent(activity, WorkDetailActivity.class);
        Bundle bundle = new Bundle();
        // Carries the work's id, cover picture, size, and list position, with
        // INTENT_WATCHIMAGE_POS fixed at 1.
        bundle.putLong("INTENT_ID", worksListBean.getWorksId());
        bundle.putString("INTENT_TITLE", title);
        bundle.putString("INTENT_WATCHIMAGE", worksListBean.getPicture());
        bundle.putBoolean("AVATOR_FINISH", avatorFinish);
        bundle.putInt("INTENT_POSITION", position);
        bundle.putInt("INTENT_WATCHIMAGE_POS", 1);
        bundle.putInt("INTENT_HEIGHT", worksListBean.getHeight());
        bundle.putInt("INTENT_WIDTH", worksListBean.getWidth());
        intent.putExtras(bundle);
        ContextCompat.startActivity(activity, intent, optionsCompat.toBundle());
    }
}
