/*
 * Lists a category's products in a two-column grid, inserting pinned ("top") items among them at
 * fixed intervals. Two requests feed it: a paged product list and the category's pinned list.
 * Products that arrive before the pinned list are held in pendingGoods and bound once that list
 * arrives, so the order of the two responses does not matter. Later pages load from a scroll
 * listener rather than from the refresh layout. sortGoods rebuilds the sort parameters and
 * restores the full pinned list, so pins start again from position 0.
 */
package com.melrania.eatcurry.shop.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import androidx.annotation.NonNull;

import androidx.appcompat.app.AppCompatActivity;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.PageInfo;
import com.melrania.eatcurry.bean.shop.MallSpuThirdViewBean;
import com.melrania.eatcurry.bean.shop.ShopRecommendBean;
import com.melrania.eatcurry.shop.adapter.ShopRecommendGoodsAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.ui.base.PresenterBaseFragment;
import app.ui.decoration.GridSpacingDecoration;
import app.ui.dialog.LoadingDialogManager;
import app.ui.stackcard.switchmap.EmptyViewHelper;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Unchecked warnings come from casting the response data to PageInfo in onData.
 */
@SuppressWarnings(value="unchecked")
public class ShopCategoryFragment extends PresenterBaseFragment<ApiRequestPresenter> implements ApiCallback {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Holds the "sort" and optional "order" keys sent with every product request; sortGoods clears
     * and rebuilds it, and getFilterParams hands out this same map.
     */
    private HashMap<String, Object> filterParams = new HashMap<>();

    // 分类
    public String intentName;

    // 商品列表数据
    private ArrayList<MallSpuThirdViewBean> goodsList = new ArrayList<>();
    // 置顶商品列表
    private List<MallSpuThirdViewBean> topGoods;
    // 完整置顶商品列表，重新排序时恢复
    private List<MallSpuThirdViewBean> allTopGoods = new ArrayList<>();
    // 置顶列表返回前到达的商品
    private List<MallSpuThirdViewBean> pendingGoods;
    // 插入位置
    private List<Integer> insertPositions = new ArrayList<>();

    private ShopRecommendGoodsAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.include_refresh_recyclerview_layout;
    }

    @Override
    public void readArguments(Bundle bundle) {
        // The category name sent with both requests; it is null when the argument is missing.
        intentName = bundle.getString("INTENT_NAME");
    }

    @Override
    public void initViews() {
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);

        // Ten products per page, which the insert-count window in bindGoods is sized around.
        pageSize = 10;

        resetInsertPositions();
        // The refresh layout's own load-more is off; the scroll listener below requests the next
        // pages.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshData(refreshLayout));

        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        recyclerView.addItemDecoration(new GridSpacingDecoration(15.0f, 4.5f, 2, 0));

        adapter = new ShopRecommendGoodsAdapter(goodsList);
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getLayoutManager() == null) {
                    return;
                }
                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();

                try {
                    int lastCompletelyVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    // Loading starts before the very end; with 20 items, a last visible position
                    // of 15 or more triggers the next page.
                    if (lastCompletelyVisibleItemPosition >= layoutManager.getItemCount() - 5) { // 滚动到接近底部
                        if (dy > 0) { // 向下滚动
                            // No page is requested before the first response, after the server
                            // reports no next page, during a refresh, or while a page request is
                            // already in flight.
                            if (!firstLoad && isLoadMoreEnabled && !refreshLayout.isRefreshing()) {
                                if (!hasNetworkError) {
                                    page++;
                                    // hasNetworkError is used as an in-flight marker so that
                                    // further scroll events do not request the same page; onData
                                    // or showError clears it.
                                    hasNetworkError = true;
                                    presenter.loadCategoryProducts(filterParams, intentName, page, pageSize);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Returns the live map, so changes a caller makes affect the next request.
     */
    public HashMap getFilterParams() {
        return filterParams;
    }

    public void sortGoods(String key, boolean isPriceUp) {
        filterParams.clear();
        if (!TextUtils.isEmpty(key)) {
            filterParams.put("sort", key);
            // Only these two keys get an "order" entry: isPriceUp true sends "desc" and false
            // sends "asc". An empty key leaves the map empty.
            if (TextUtils.equals(key, "zkFinalPrice") || TextUtils.equals(key, "mst.volume")) {
                String order;
                if (isPriceUp) {
                    order = "desc";
                } else {
                    order = "asc";
                }
                filterParams.put("order", order);
            }
        }

        resetInsertPositions();
        // Refilling from allTopGoods re-inserts the same pinned items from position 0 without a
        // new findTopList request. If no pinned list has arrived yet, topGoods stays null and the
        // products wait in pendingGoods.
        if (topGoods != null) {
            topGoods.clear();
            topGoods.addAll(allTopGoods);
        }
        page = 1;
        showLoading();
        presenter.loadCategoryProducts(filterParams, intentName, page, pageSize);
    }
    /**
     * 重置插入位置
     */
    private void resetInsertPositions() {
        // Builds the positions [0, 7, 14, …, 70]: eleven slots, each seven after the last.
        insertPositions.clear();
        insertPositions.add(0);
        for (int i = 0; i < 10; i++) {
            insertPositions.add(insertPositions.get(insertPositions.size() - 1) + 7);
        }
    }

    /**
     * 绑定数据数据，把推荐数据插入到原始数据中
     */
    private void bindGoods(List<MallSpuThirdViewBean> list) {
        // A null topGoods means the pinned list has not arrived yet, so the products are held and
        // nothing is bound.
        if (topGoods == null && list != null) {
            // Held until findTopList responds.
            pendingGoods = list;
        }
        if (topGoods != null && list != null && !topGoods.isEmpty()) {
            // On later pages the copy of goodsList puts the indexes in whole-list terms, and
            // lastSize marks where this response's rows begin.
            ArrayList<MallSpuThirdViewBean> tmpList = page == 1 ? new ArrayList<>() : new ArrayList<>(goodsList);
            int lastSize = tmpList.size();
            tmpList.addAll(list);

            int insertCount = 0;
            // Counts how many of the next three positions fall in this page's window. For page 1
            // the window is 0..11, which against [0, 7, 14] gives 2. For page 2 it is 11..22,
            // which against the remaining [14, 21, 28] also gives 2.
            for (int i = (page - 1) * 11; i <= page * 11; i++) {
                for (int j = 0; j < 3 && j < insertPositions.size(); ++j) {
                    if (i == insertPositions.get(j)) {
                        insertCount++;
                        break;
                    }
                }
            }
            for (int j = 0; j < insertCount; ++j) {
                // A position equal to the list size is still allowed, since that appends; anything
                // beyond it stops the insertion.
                if (insertPositions.get(0) > tmpList.size()) {
                    break;
                }
                insertTopItem(insertPositions.get(0), tmpList);
            }

            // Only this response's products plus the pinned items placed among them reach the
            // adapter.
            List<MallSpuThirdViewBean> temp = tmpList.subList(lastSize, tmpList.size());
            if (page == 1) {
                adapter.replaceData(temp);
            } else {
                adapter.addData(temp);
            }
        } else if (topGoods != null && list != null && topGoods.isEmpty()) {
            if (page == 1) {
                adapter.replaceData(list);
            } else {
                adapter.addData(list);
            }
        }

        // Also runs when the products are merely held, so the placeholder appears until rows are
        // bound.
        EmptyViewHelper.setEmptyView(activity, R.mipmap.icon_nodata_good, "暂无商品", adapter);
    }

    /**
     * 在指定位置插入一个商品
     */
    private void insertTopItem(int position, List<MallSpuThirdViewBean> list) {
        // The first pinned item and the first position are consumed together, which keeps the two
        // lists aligned. When no pinned items remain, nothing is inserted and no position is used.
        if (topGoods != null && !topGoods.isEmpty()) {
            MallSpuThirdViewBean mallSpuViewBean = topGoods.get(0);
            mallSpuViewBean.setSelect(true);
            list.add(position, mallSpuViewBean);
            topGoods.remove(0);
            insertPositions.remove(0);
        }
    }

    private void refreshData(RefreshLayout refreshLayout) {
        page = 1;
        // Clearing topGoods makes the page-1 products wait for the new pinned list; both requests
        // go out together.
        topGoods = null;

        presenter.loadCategoryProducts(filterParams, intentName, 1, pageSize);
        presenter.loadTopSpuByCategory(intentName);

    }

    @Override
    public void onData(String apiName, BaseObjectBean baseBean, Object param) {
        switch (apiName) {
            case "mallSpuThird/pageByAll":
                // Any product response, successful or not, ends the in-flight marker set by the
                // scroll listener.
                hasNetworkError = false;
                if (checkSuccess(baseBean)) {
                    hideNetworkError();

                    PageInfo<MallSpuThirdViewBean> bean = (PageInfo<MallSpuThirdViewBean>) baseBean.getData();

                    // Cleared even when the response has no list, which lets scroll loading begin.
                    firstLoad = false;
                    if (bean != null && bean.getPageInfo() != null) {
                        setLoadMoreEnabled(refreshLayout, bean.getPageInfo().isHasNextPage());
                        bindGoods(bean.getPageInfo().getList());
                    }
                    setRefreshEnabled(refreshLayout, true);
                } else {
                    setRefreshEnabled(refreshLayout, false);
                }
                break;
            case "mallSpuThird/findTopList":
                if (isSuccess(baseBean)) {
                    ShopRecommendBean bean = (ShopRecommendBean) baseBean.getData();
                    List<MallSpuThirdViewBean> mallSpuViewBeans = bean.getPageInfo();
                    if (mallSpuViewBeans != null) {
                        resetInsertPositions();
                        if (topGoods == null) {
                            topGoods = new ArrayList<>();
                        }
                        topGoods.clear();
                        topGoods.addAll(mallSpuViewBeans);
                        allTopGoods.clear();
                        allTopGoods.addAll(mallSpuViewBeans);
                    }
                }
                // Even a failed or empty pinned response leaves topGoods non-null, so held and
                // later products bind without pins.
                if (topGoods == null) {
                    topGoods = new ArrayList<>();
                }
                // If the products have not arrived yet, pendingGoods is null and only the empty
                // view is set; the products then bind directly when they arrive.
                bindGoods(pendingGoods);
                pendingGoods = null;
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume clears the filters and loads page 1. Because topGoods is still null,
        // that page is held until the pinned list requested next arrives.
        if (firstLoad) {
            sortGoods("", true);
            presenter.loadTopSpuByCategory(intentName);
        }
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.showLoading((AppCompatActivity) activity);
    }

    @Override
    public void showError(String errorMessage, Throwable throwable) {
        // hasNetworkError marks a next-page request; a failed one gives its page back.
        if (hasNetworkError) {
            // For example, a failed request for page 3 puts page back to 2, so the next scroll
            // asks for 3 again; page never drops below 1.
            if (page > 1) page--;
            hasNetworkError = false;
        }
        setRefreshEnabled(refreshLayout, false);
    }

    @Override
    public void dismissLoading() {
        LoadingDialogManager.dismissLoadingDelayed();
    }

    @Override
    public boolean usesNetworkErrorLayout() {
        return true;
    }
}
