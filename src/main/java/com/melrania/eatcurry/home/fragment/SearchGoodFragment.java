/*
 * Shows goods search results for a keyword as a two-column grid and pages through the server
 * results. A request goes out from onResume while the first-load flag is set, and also from
 * pull-to-refresh and load-more. onData then turns each result into its MallSpuThirdViewBean,
 * titled with the result's cnName. It replaces the grid on page 1 and appends later pages. The
 * page counter is shared by the three request paths and by showError, which steps it back after a
 * failed load-more. setSearchKeyword resets the flag and page so the next onResume searches again.
 */
package com.melrania.eatcurry.home.fragment;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import androidx.annotation.NonNull;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.PageInfo;
import com.melrania.eatcurry.bean.SearchLightGoodBean;
import com.melrania.eatcurry.bean.shop.MallSpuThirdViewBean;
import com.melrania.eatcurry.home.adapter.SearchGoodsAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.base.PresenterBaseFragment;
import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.util.DensityUtils2;
import app.ui.decoration.SpacingDecoration;
import app.ui.dialog.LoadingDialogManager;
import app.ui.stackcard.switchmap.EmptyViewHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SearchGoodFragment extends PresenterBaseFragment<ApiRequestPresenter> implements ApiCallback {
    private SearchGoodsAdapter goodsAdapter;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    private String searchKeyword;
    /**
     * Backing list given to the adapter in setupViews and passed to addDecorationIfNeeded after
     * each page.
     */
    private ArrayList<MallSpuThirdViewBean> goodsList = new ArrayList<>();


    @Override
    public void initViews() {
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        setupViews();
    }

    /**
     * Points the fragment at a new keyword, rewinds to page 1 and turns the first-load flag back
     * on, so the next onResume runs a fresh search. Only when from is 4 does it call onResume at
     * once to search immediately; other values leave the search waiting for the fragment to
     * resume.
     */
    public void setSearchKeyword(String otherKeyword, int from) {
        this.firstLoad = true;
        this.searchKeyword = otherKeyword;
        this.page = 1;
        if (from == 4) {
            onResume();
        }
    }

    private void setupViews() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, which makes onData replace the grid rather than
                // append to it.
                page = 1;
                presenter.searchByTypeFilter(searchKeyword, page, pageSize);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent; showError steps it back if this
                // request fails.
                page++;
                presenter.searchByTypeFilter(searchKeyword, page, pageSize);
            }
        });
        // 12.5 dp of horizontal padding, converted to pixels for the screen density.
        int padding = DensityUtils2.dp2px(activity, 12.5f);
        recyclerView.setPadding(padding, 0, padding, 0);
        // A null item animator turns off RecyclerView item animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        goodsAdapter = new SearchGoodsAdapter(goodsList, false);
        goodsAdapter.bindToRecyclerView(recyclerView);
    }

    @Override
    public void showError(String tag, Throwable e) {
        // Unlike the topic and user lists, this one also closes the loading dialog when a request
        // fails.
        dismissLoading();
        // A failed load-more steps the page back, so the next load-more requests it again.
        if (page > 1) {
            page--;
        }
        setRefreshEnabled(refreshLayout, false);
    }

    @Override
    public void dismissLoading() {
        LoadingDialogManager.dismissLoadingDelayed();
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.showLoading((AppCompatActivity) activity);
    }

    @Override
    public void onData(String tag, BaseObjectBean bean, Object data) {
        // Only the full-text search tag is handled; any other tag is ignored.
        switch (tag) {
            case "appTopSearch/fullTextQueryByType": {
                if (checkSuccess(bean)) {
                    PageInfo pageInfo = ((PageInfo) bean.getData());
                    // The first-load flag is cleared only when a page arrives, so a later onResume
                    // retries the search after a failed or page-less response.
                    if (null != pageInfo && null != pageInfo.getPageInfo()) {
                        firstLoad = false;
                        PageInfo.PageInfoBean data1 = pageInfo.getPageInfo();
                        // Puts the refresh layout into its no-more-data state so load-more stops
                        // being offered.
                        if (!data1.isHasNextPage()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        //取出商品信息，并以中文名作为标题
                        List<SearchLightGoodBean> list = data1.getList();
                        ArrayList<MallSpuThirdViewBean> pageGoods = new ArrayList<>(list.size());
                        for (int i = 0; i < list.size(); i++) {
                            SearchLightGoodBean goodBean = list.get(i);
                            goodBean.getMallSpuThirdView().setTitle(goodBean.getCnName());
                            pageGoods.add(goodBean.getMallSpuThirdView());
                        }
                        // page still holds the number that was sent with the request. After a
                        // refresh or the first load it is 1 and the grid is replaced; after the
                        // first load-more it is 2 and the new goods are appended.
                        if (page == 1) {
                            goodsAdapter.replaceData(pageGoods);
                        } else {
                            goodsAdapter.addData(pageGoods);
                        }
                        // The empty view, with the no-goods image and text, is set again after
                        // every successful page.
                        EmptyViewHelper.setEmptyView(activity, R.mipmap.icon_nodata_good, "暂无相关商品", goodsAdapter);
                        addDecorationIfNeeded(goodsList, recyclerView, new SpacingDecoration(2, 15f));
                    }
                    // Runs even when the response carried no page, so a successful but empty reply
                    // still clears the network-error layout.
                    hideNetworkError();
                    setRefreshEnabled(refreshLayout, true);
                } else {
                    // A response that fails checkSuccess disables refresh like showError, but does
                    // not step the page back.
                    setRefreshEnabled(refreshLayout, false);
                }
                break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_refresh_recyclerview_layout;
    }

    @Override
    public boolean usesNetworkErrorLayout() {
        return true;
    }

    @Override
    public void readArguments(Bundle arguments) {
        // The starting keyword comes from the INTENT_SKIP_DATA argument; setSearchKeyword can
        // replace it later.
        searchKeyword = arguments.getString("INTENT_SKIP_DATA");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first-load flag gates the request, so once a page has loaded, later resumes
        // send nothing.
        if (firstLoad) {
            //第一次加载显示loading
            showLoading();
            presenter.searchByTypeFilter(searchKeyword, page, pageSize);
        }
    }
}
