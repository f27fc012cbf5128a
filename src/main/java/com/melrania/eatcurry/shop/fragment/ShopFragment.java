/*
 * Builds the shop tab: a two-column grid of recommended goods under a header that holds a category
 * grid, a horizontal banner strip, a paged horizontal strip of dynamic items and three seller
 * slots. initViews creates the presenter, sets the top-item slot positions and builds the lists.
 * onRefreshAll and onResume fire the requests, and onData routes each response by its topic string
 * to the matching adapter or header view. Goods pages and a separate top-item list arrive
 * independently; renderSpuList merges them by inserting top items at fixed grid positions, and
 * pendingSpuList holds a page that came before the top list. page and hasNetworkError tie scroll
 * paging to error rollback.
 */
package com.melrania.eatcurry.shop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BannerBean;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.HotSaleBean;
import com.melrania.eatcurry.bean.PageInfo;
import com.melrania.eatcurry.bean.event.UserAttentionEvent;
import com.melrania.eatcurry.bean.shop.MallSpuThirdViewBean;
import com.melrania.eatcurry.bean.shop.ShopCategoryBean;
import com.melrania.eatcurry.bean.shop.ShopDynamicBean;
import com.melrania.eatcurry.bean.shop.ShopRecommendBean;
import com.melrania.eatcurry.common.activity.UserCenterActivity;
import com.melrania.eatcurry.home.activity.SearchResultActivity;
import com.melrania.eatcurry.shop.activity.ShopCategoryActivity;
import com.melrania.eatcurry.shop.activity.ShopDynamicActivity;
import com.melrania.eatcurry.shop.adapter.ShopCategoryAdapter;
import com.melrania.eatcurry.shop.adapter.ShopDynamicAdapter;
import com.melrania.eatcurry.shop.adapter.ShopRecommendGoodsAdapter;
import com.melrania.eatcurry.shop.adapter.ShopTaskAdapter;
import com.melrania.eatcurry.view.widget.refresh.BetterGesturesRecyclerView;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.horizontal.SmartRefreshHorizontal;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.base.PresenterBaseFragment;
import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.util.BannerJumpUtils;
import app.util.ClickFilterUtils;
import app.util.EventBusUtils;
import app.util.ImageLoader;
import app.ui.decoration.GridSpacingDecoration;
import app.ui.decoration.LinearSpacingDecoration;
import app.ui.decoration.SpaceItemDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ShopFragment extends PresenterBaseFragment<ApiRequestPresenter> implements ApiCallback {
    @BindView(R.id.tabCardView)
    public ShadowLayout tabCardView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public BetterGesturesRecyclerView recyclerView;

    private RecyclerView categoryRecycler, taskRecycler, dynamicRecycler;
    private SmartRefreshHorizontal refreshHorizontal;
    /**
     * The five header lists are filled in the same order by createHeaderView, so index i in each
     * refers to the same seller slot, for i from 0 to 2.
     */
    private ArrayList<View> goodsLayouts;
    private ArrayList<TextView> goodsTitleViews;
    private ArrayList<TextView> goodsDescViews;
    private ArrayList<TextView> goodsNumViews;
    private ArrayList<ImageView> goodsThumbViews;

    private ShopCategoryAdapter categoryAdapter;
    private ShopTaskAdapter taskAdapter;
    private ShopDynamicAdapter dynamicAdapter;
    private ShopRecommendGoodsAdapter recommendGoodsAdapter;
    /**
     * Backing list handed to the recommended-goods adapter; renderSpuList copies it as the base
     * when building a later page.
     */
    private ArrayList<MallSpuThirdViewBean> recommendSpuList = new ArrayList<>();
    /**
     * Top items still waiting to be inserted. Null means no top list has arrived since the last
     * refresh; empty means none are left to place.
     */
    private List<MallSpuThirdViewBean> topSpuList;
    /**
     * Grid positions for the next top items, consumed from the front in step with topSpuList.
     */
    private List<Integer> spuIndexes = new ArrayList<>();
    /**
     * A goods page received while topSpuList was still null, rendered once the top list arrives.
     */
    private List<MallSpuThirdViewBean> pendingSpuList;

    /**
     * Moves the first waiting top item into spuBeans at index, marks it selected and drops the
     * first slot position, so the next call uses the following slot. If no top items remain it
     * returns early and the slot is not consumed.
     */
    private void insertTopSpu(int index, List<MallSpuThirdViewBean> spuBeans) {
        if (topSpuList == null || topSpuList.isEmpty()) return;
        MallSpuThirdViewBean spuThirdViewBean = topSpuList.get(0);
        spuThirdViewBean.setSelect(true);
        spuBeans.add(index, spuThirdViewBean);
        topSpuList.remove(0);
        spuIndexes.remove(0);
    }

    private View createHeaderView() {
        // Inflated without a parent because the adapter attaches it as its header.
        View headerView = LayoutInflater.from(activity).inflate(R.layout.header_shop_fragment, null);
        categoryRecycler = headerView.findViewById(R.id.categoryRecycler);
        taskRecycler = headerView.findViewById(R.id.taskRecycler);
        dynamicRecycler = headerView.findViewById(R.id.dynamicRecycler);
        refreshHorizontal = headerView.findViewById(R.id.refreshHorizontal);
        goodsLayouts = new ArrayList<>();
        goodsLayouts.add(headerView.findViewById(R.id.goodsLayout1));
        goodsLayouts.add(headerView.findViewById(R.id.goodsLayout2));
        goodsLayouts.add(headerView.findViewById(R.id.goodsLayout3));
        goodsTitleViews = new ArrayList<>();
        goodsTitleViews.add(headerView.findViewById(R.id.tvGoodsTitle1));
        goodsTitleViews.add(headerView.findViewById(R.id.tvGoodsTitle2));
        goodsTitleViews.add(headerView.findViewById(R.id.tvGoodsTitle3));
        goodsDescViews = new ArrayList<>();
        goodsDescViews.add(headerView.findViewById(R.id.tvGoodsDesc1));
        goodsDescViews.add(headerView.findViewById(R.id.tvGoodsDesc2));
        goodsDescViews.add(headerView.findViewById(R.id.tvGoodsDesc3));
        goodsNumViews = new ArrayList<>();
        goodsNumViews.add(headerView.findViewById(R.id.tvGoodsNum1));
        goodsNumViews.add(headerView.findViewById(R.id.tvGoodsNum2));
        goodsNumViews.add(headerView.findViewById(R.id.tvGoodsNum3));
        goodsThumbViews = new ArrayList<>();
        goodsThumbViews.add(headerView.findViewById(R.id.ivGoodsThumb1));
        goodsThumbViews.add(headerView.findViewById(R.id.ivGoodsThumb2));
        goodsThumbViews.add(headerView.findViewById(R.id.ivGoodsThumb3));
        // The header is not part of the layout ButterKnife binds, so this click is routed to
        // onClick by hand.
        headerView.findViewById(R.id.tvDynamicMore).setOnClickListener(this::onClick);
        return headerView;
    }

    private void initRecyclerViews() {
        refreshLayout.setOnRefreshListener((refreshLayout) -> onRefreshAll(refreshLayout));
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        recyclerView.addItemDecoration(new GridSpacingDecoration(15.0f, 4.5f, 2, 1));
        recommendGoodsAdapter = new ShopRecommendGoodsAdapter(recommendSpuList);
        // The header is set before binding so it sits above the goods grid.
        recommendGoodsAdapter.setHeaderView(createHeaderView());
        recommendGoodsAdapter.bindToRecyclerView(recyclerView);
        // Must run after createHeaderView, which assigns the sub-recycler fields used there.
        initSubRecyclers();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getLayoutManager() != null) {
                    GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                    int lastItemPosition = 0;
                    try {
                        lastItemPosition = layoutManager.findLastVisibleItemPosition();
                        // Example: with 26 adapter items, 26 - 1 - 5 = 20, so a request fires once
                        // position 20 is visible while scrolling down.
                        int totalItemCount = layoutManager.getItemCount();
                        // load the next page shortly before the end of the list is reached
                        if(lastItemPosition >= totalItemCount - 1 - 5 && dy > 0) {
                            // Skipped until the first goods response, while load more is off,
                            // during a pull refresh, or while hasNetworkError marks a page request
                            // still in flight.
                            if (!firstLoad && isLoadMoreEnabled && !refreshLayout.isRefreshing() && !hasNetworkError) {
                                // page is bumped before the request and rolled back if the
                                // request fails.
                                page++;
                                // Doubles as an in-flight flag: it blocks further page requests
                                // until renderSpuList or an error path clears it.
                                hasNetworkError = true;
                                presenter.loadTopSpuPage(page, pageSize);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void initSubRecyclers() {
        categoryRecycler.setLayoutManager(new GridLayoutManager(activity, 5));
        categoryRecycler.addItemDecoration(new SpaceItemDecoration(18.0f, 11.0f, false));
        categoryAdapter = new ShopCategoryAdapter();
        categoryAdapter.bindToRecyclerView(categoryRecycler);
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> onCategoryClick(adapter, view, position));
        // Banner entries shown as a horizontal strip; taps go through BannerJumpUtils.
        taskRecycler.setLayoutManager(new TryCatchLinearlayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        taskRecycler.addItemDecoration(new LinearSpacingDecoration(15, 8, 15));
        taskAdapter = new ShopTaskAdapter();
        taskAdapter.bindToRecyclerView(taskRecycler);
        taskAdapter.setOnItemClickListener((adapter, view, position) -> onTaskClick(adapter, view, position));
        // Pulling the strip past its end opens the full dynamic page instead of loading more.
        refreshHorizontal.setOnLoadMoreListener((refreshLayout) -> onHorizontalRefresh(refreshLayout));
        dynamicRecycler.setLayoutManager(new TryCatchLinearlayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // Snaps the dynamic strip to one item per swipe.
        new PagerSnapHelper().attachToRecyclerView(dynamicRecycler);
        dynamicRecycler.addItemDecoration(new LinearSpacingDecoration(10, 3, 10));
        dynamicAdapter = new ShopDynamicAdapter();
        dynamicAdapter.bindToRecyclerView(dynamicRecycler);
    }

    /**
     * Resets the slots to 0, 7, 14 … 70, eleven positions seven apart, so a top item lands every
     * seven grid positions.
     */
    private void initSpuIndexes() {
        spuIndexes.clear();
        spuIndexes.add(0);
        for (int i = 0; i < 10; i++)
            spuIndexes.add(spuIndexes.get(spuIndexes.size() - 1) + 7);
    }

    /**
     * Merges a goods page with top items. It counts how many of the next three slot positions fall
     * in the range from (page-1)*11 to page*11 inclusive, inserts that many top items at those
     * positions in the combined list, and gives the adapter only the part past the old length.
     * Example on page 1 with fresh slots 0, 7, 14: the range 0 to 11 holds 0 and 7, so two top
     * items go in at positions 0 and 7 among ten goods, giving twelve items.
     */
    private void renderSpuList(List<MallSpuThirdViewBean> spuBeans) {
        // Any goods result ends the in-flight page request, even one that is only parked.
        hasNetworkError = false;
        if (topSpuList != null && spuBeans != null && !topSpuList.isEmpty()) {
            ArrayList<MallSpuThirdViewBean> dataSource;
            // Page 1 starts fresh; later pages build on a copy of what is already shown, so slot
            // positions stay absolute across pages.
            if(page == 1) {
                dataSource = new ArrayList<>();
            } else {
                dataSource = new ArrayList<>(recommendSpuList);
            }
            int originSize = dataSource.size();
            dataSource.addAll(spuBeans);
            int start = (page - 1) * 11, end = page * 11;
            int insertCount = 0;
            for (int i = start; i <= end; i++) {
                boolean ok = false;
                for (int j = 0; j < 3 && j < spuIndexes.size(); j++) {
                    if (i == spuIndexes.get(j)) {
                        ok = true;
                        break;
                    }
                }
                if (ok) insertCount++;
            }
            // Each insertion uses the current first slot, and only while that slot is not past the
            // end of the combined list; insertTopSpu advances the slot list.
            for (int i = 0; i < insertCount && spuIndexes.get(0) <= dataSource.size(); i++) insertTopSpu(spuIndexes.get(0), dataSource);
            // A view over the new tail only, so earlier pages are not added to the adapter again.
            List<MallSpuThirdViewBean> currentList = dataSource.subList(originSize, dataSource.size());
            if(page == 1) {
                recommendGoodsAdapter.replaceData(currentList);
            } else {
                recommendGoodsAdapter.addData(currentList);
            }
        } else if (topSpuList != null && spuBeans != null && topSpuList.isEmpty()) {
            if(page == 1) {
                recommendGoodsAdapter.replaceData(spuBeans);
            } else {
                recommendGoodsAdapter.addData(spuBeans);
            }
        }
    }

    /**
     * Resets to page 1 and clears topSpuList, so the next goods page is parked until a new top
     * list arrives, then fires every header and goods request again.
     */
    private void onRefreshAll(RefreshLayout refreshLayout) {
        page = 1;
        topSpuList = null;
        presenter.loadSpuTypes();
        presenter.fetchSellerToday();
        presenter.fetchBanners(1, 1, 0);
        presenter.loadNewSpuList(1, 3);

        presenter.loadTopSpuPage(page, pageSize);
        // 加载推荐
        presenter.loadTopSpuByCategory("");
    }

    private void onCategoryClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickFilterUtils.isFastClick(view))
            return;
        // Passes the tapped index with the full category list, cast to Serializable to fit the
        // extra.
        startIntent(new Intent(activity, ShopCategoryActivity.class)
                .putExtra("INTENT_INDEX", position)
                .putExtra("INTENT_LIST", (Serializable) categoryAdapter.getData()));
    }

    private void onTaskClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickFilterUtils.isFastClick(view))
            return;
        BannerJumpUtils.jumpByBanner(activity, taskAdapter.getData().get(position));
    }

    private void onHorizontalRefresh(RefreshLayout refreshLayout) {
        // finishLoadMore is called at once so the footer resets before the new page opens.
        refreshHorizontal.finishLoadMore(true);
        openPage(ShopDynamicActivity.class);
    }

    /**
     * Bound per slot in onData with that slot's seller.
     */
    private void onSellerClick(HotSaleBean.HotSaleTalentBean sellerBean, View view) {
        if (ClickFilterUtils.isFastClick(view))
            return;
        startIntent(new Intent(activity, UserCenterActivity.class)
                .putExtra("INTENT_USER_ID", sellerBean.getUserId()));
    }

    @Override
    public void initViews() {
        // Registers onNotifyAdapter for UserAttentionEvent.
        EventBusUtils.register(this);
        applyTopInset(tabCardView, null, "");
        // The presenter must exist before initRecyclerViews, whose listeners call it.
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        pageSize = 10;
        // Slots are set before any goods response can be rendered.
        initSpuIndexes();
        initRecyclerViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    public void readArguments(Bundle arguments) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showError(String topic, Throwable error) {
        // topic is the error message, not the path; hasNetworkError marks a next-page request.
        if (hasNetworkError) {
            // The page counter never drops below 1.
            if (page > 1) page--;
            hasNetworkError = false;
        }
        setRefreshEnabled(refreshLayout, Boolean.FALSE);
    }

    @Override
    public void onData(String topic, BaseObjectBean data, Object token) {
        hideNetworkError();
        switch (topic) {
            case "mallSpuThird/findTopList":
                if (isSuccess(data)) {
                    ShopRecommendBean bean = (ShopRecommendBean) data.getData();
                    List<MallSpuThirdViewBean> spuBeans = bean.getPageInfo();
                    if (spuBeans != null) {
                        // A new top list restarts insertion from slot 0.
                        initSpuIndexes();
                        if(topSpuList == null) {
                            topSpuList = new ArrayList<>();
                        }
                        topSpuList.clear();
                        topSpuList.addAll(spuBeans);
                    }
                    // Renders a goods page that arrived before this list, if any; otherwise this
                    // only clears hasNetworkError.
                    renderSpuList(pendingSpuList);
                    pendingSpuList = null;
                }
                break;
            case "mallSpuThird/spuType":
                ShopCategoryBean categoryBean;
                if (checkSuccess(data) && (categoryBean = (ShopCategoryBean) data.getData()).getSpuType() != null) {
                    List<ShopCategoryBean.SpuTypeBean> spuBeans = categoryBean.getSpuType();
                    // Category entries fill the five-column header grid.
                    categoryAdapter.replaceData(spuBeans);
                }
                break;
            case "mallSpuThird/pageByNew":
                PageInfo pageBean;
                List detailBeans;
                // Every level of the page result must be non-null before the dynamic strip is
                // replaced; otherwise the old items stay.
                if (checkSuccess(data) && (pageBean = (PageInfo) data.getData()) != null && pageBean.getPageInfo() != null && pageBean.getPageInfo().getList() != null) {
                    detailBeans = pageBean.getPageInfo().getList();
                    dynamicAdapter.replaceData(detailBeans);
                }
                break;
            case "userInfo/sellerTodayList":
                HotSaleBean hotSaleBean;
                if (checkSuccess(data) && (hotSaleBean = (HotSaleBean) data.getData()) != null && hotSaleBean.getUserInfoView() != null) {
                    // At most three sellers, one per header slot; extra sellers are ignored and
                    // unused slots keep their earlier content.
                    for (int i = 0, size = Math.min(hotSaleBean.getUserInfoView().size(), 3); i < size; i++) {
                        final HotSaleBean.HotSaleTalentBean saleBean = hotSaleBean.getUserInfoView().get(i);
                        goodsTitleViews.get(i).setText(saleBean.getNickName());
                        goodsDescViews.get(i).setText(saleBean.getMerchantSlogan());
                        // Only the volume is coloured: for volume 25 the text is 累计销售25件, seven
                        // characters, and the span covers positions 4 to 6 exclusive, leaving out
                        // the final 件.
                        SpannableString spannableString = new SpannableString("累计销售" + saleBean.getVolume() + "件");
                        spannableString.setSpan(new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(activity, R.color.priceRed)),
                                "累计销售".length(), spannableString.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        goodsNumViews.get(i).setText(spannableString);
                        ImageLoader.create(activity).loadImage(saleBean.getPicUrl(), goodsThumbViews.get(i), "");
                        // saleBean is final, so each slot's listener keeps its own seller.
                        goodsLayouts.get(i).setOnClickListener((view) -> onSellerClick(saleBean, view));
                    }
                }
                break;
            case "appBanner/findBannerByPosition":
                BannerBean bannerBean;
                // An empty banner list leaves the current strip in place.
                if (checkSuccess(data) && (bannerBean = ((BannerBean) data.getData())).getAppBannerViews() != null && bannerBean.getAppBannerViews().size() > 0) {
                    taskAdapter.replaceData(bannerBean.getAppBannerViews());
                }
                break;
            case "mallSpuThird/topSpu":
                if(checkSuccess(data)) {
                    PageInfo pageInfo = (PageInfo) data.getData();
                    // Cleared on any successful goods response, which stops onResume from refiring
                    // requests and turns on scroll paging.
                    firstLoad = false;
                    if(pageInfo != null && pageInfo.getPageInfo() != null) {
                        setLoadMoreEnabled(refreshLayout, pageInfo.getPageInfo().isHasNextPage());
                        // If the top list has not arrived, the page is parked; renderSpuList below
                        // then renders nothing for it and only clears hasNetworkError.
                        if (topSpuList == null) pendingSpuList = pageInfo.getPageInfo().getList();
                        renderSpuList(pageInfo.getPageInfo().getList());
                    }
                    setRefreshEnabled(refreshLayout, Boolean.TRUE);
                } else {
                    // Same rollback as showError for a failed next-page request.
                    if (hasNetworkError) {
                        if (page > 1) page--;
                        hasNetworkError = false;
                    }
                    setRefreshEnabled(refreshLayout, Boolean.FALSE);
                }
                break;
        }
    }

    @Override
    public boolean usesNetworkErrorLayout() {
        return true;
    }

    @OnClick(R.id.shadowSearch)
    public void onClick(View view) {
        if (ClickFilterUtils.isFastClick(view))
            return;
        switch (view.getId()) {
            case R.id.shadowSearch:
                openPage(SearchResultActivity.class);
                break;
            case R.id.tvDynamicMore:
                openPage(ShopDynamicActivity.class);
                break;
        }
    }

    @Subscribe
    public void onNotifyAdapter(UserAttentionEvent event) {
        // Matching items get isFavorite 2 when followed and 1 otherwise, and only those rows are
        // redrawn, with a payload.
        if (dynamicAdapter == null || dynamicAdapter.getData() == null) return;
        for (int i = 0; i < dynamicAdapter.getData().size(); i++) {
            ShopDynamicBean data = dynamicAdapter.getData().get(i);
            if (data.getUserId() == event.getUserId()) {
                data.setIsFavorite(event.isAttention() ? 2 : 1);
                dynamicAdapter.refreshNotifyItemChanged(i, "111");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Until a goods response succeeds, every resume fires all requests again at the current
        // page without resetting it.
        if (firstLoad) {
            presenter.loadSpuTypes();
            presenter.fetchSellerToday();
            presenter.fetchBanners(1, 1, 0);
            presenter.loadNewSpuList(1, 3);
            presenter.loadTopSpuPage(page, pageSize);
            // 加载推荐
            presenter.loadTopSpuByCategory("");
        }
    }
}
