/*
 * Shows the user's favorited goods in a pull-to-refresh, load-more list and lets them remove an
 * entry or open its detail screen. initData attaches the presenter, wires the list through
 * initList and requests the first page. Each refresh or load-more changes the inherited pageNo
 * before calling fetchFavSpuPage again. onData then uses that same pageNo to decide whether the
 * reply replaces the list or is appended to it. Item-child clicks index into spuList, which is the
 * list handed to the adapter, so it must stay in step with the rows on screen.
 */
package com.melrania.eatcurry.shop.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.PageInfo;
import com.melrania.eatcurry.bean.shop.MallSpuThirdViewBean;
import com.melrania.eatcurry.shop.adapter.GoodCollectionAdapter;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.base.PresenterFragment;
import app.api.ApiRequestPresenter;
import app.api.ApiCallback;
import app.util.ClickFilterUtils;
import app.ui.dialog.LoadingDialogManager;
import app.ui.stackcard.switchmap.EmptyViewHelper;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class GoodCollectionActivity extends PresenterFragment<ApiRequestPresenter> implements ApiCallback {
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * The adapter is built over spuList, so spuList.get(position) in onItemChildClick is only
     * right while both describe the same rows.
     */
    private GoodCollectionAdapter adapter;
    private ArrayList<MallSpuThirdViewBean> spuList = new ArrayList<>();

    /**
     * Must run after the views are bound and the presenter exists, because both listeners call the
     * presenter with the shared paging fields.
     */
    private void initList() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, which makes onData replace the list instead
                // of appending to it.
                pageNo = 1;
                presenter.fetchFavSpuPage(pageNo, pageSize);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNo is raised before the request, so onData sees a value above 1 and appends;
                // for example, after the first page a pull-up asks for page 2.
                pageNo++;
                presenter.fetchFavSpuPage(pageNo, pageSize);
            }
        });
        // The layout manager is created with VERTICAL orientation and reverseLayout false, so rows
        // run top to bottom.
        recyclerView.setLayoutManager(new TryCatchLinearlayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adapter = new GoodCollectionAdapter(spuList);
        adapter.bindToRecyclerView(recyclerView);
        // The lambda parameter named adapter shadows the field; the forwarded value arrives as
        // adapter1 and is not used, and the field is used instead.
        adapter.setOnItemChildClickListener((adapter, view, position)-> onItemChildClick(adapter,view,position));
    }

    private void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
        // Rapid repeated taps on the same view are dropped, so one tap cannot send two deletes or
        // open two detail screens.
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        // position comes from the adapter, so it is a valid index into spuList only while that
        // list backs the adapter.
        MallSpuThirdViewBean bean = spuList.get(position);
        switch (view.getId()) {
            case R.id.ll_del:
                // The removal request is sent and the row is removed locally at once, without
                // waiting for the server reply; no reply tag for it is handled in onData.
                presenter.cleanFavorites(bean.getSpuId());
                adapter.remove(position);
                break;
            // The detail screen receives the item's source id and spu id as string extras under
            // these two keys.
            case R.id.ll_content:
                //商品详情
                startIntent(new Intent(activity, GoodDetailActivity.class)
                        .putExtra("INTENT_SOURCEID", bean.getSourceId())
                        .putExtra("INTENT_SPUID", bean.getSpuId())
                );
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_refresh_recyclerview_layout;
    }

    @Override
    public void initData() {
        // attachView must come before any fetch so the presenter's replies are routed to this
        // class's onData and showError.
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        initList();

        showLoading();
        // The first request uses the current inherited pageNo, so the first reply goes down the
        // replace path only if pageNo is 1 at this point.
        presenter.fetchFavSpuPage(pageNo, pageSize);
    }

    @Override
    public void onRetry() {
        showLoading();
        // A retry repeats the last requested page instead of resetting to page 1.
        presenter.fetchFavSpuPage(pageNo, pageSize);
    }

    @Override
    public BaseTitleBean getTitleBean() {
        titleBean.setTitle("我的收藏");
        titleBean.setShowNetError(true);
        return titleBean;
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void showError(String tag, Throwable e) {
        // Any request error disables refresh and load-more through the inherited helper.
        setRefreshAndLoadEnabled(refreshLayout, false);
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
            // Only the favorite-page reply is handled here; replies with any other tag fall
            // through with no effect.
            case "mallSpuFavorite/findFavPage":
                if (checkSuccess(data)) {
                    hideNetError();
                    PageInfo mallProductBeanPageInfo = (PageInfo) data.getData();
                    if (mallProductBeanPageInfo != null && mallProductBeanPageInfo.getPageInfo() != null) {
                        PageInfo.PageInfoBean pageInfoBean = mallProductBeanPageInfo.getPageInfo();
                        // When the server reports no further page, the footer is put into its
                        // no-more-data state so load-more stops firing.
                        if (!pageInfoBean.isHasNextPage()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        List<MallSpuThirdViewBean> list = pageInfoBean.getList();
                        // Page 1 replaces the rows, for example after a pull-to-refresh; any later
                        // page is added after the rows already shown.
                        if (pageNo == 1) {
                            adapter.replaceData(list);
                        } else {
                            adapter.addData(list);
                        }
                        // The empty-state view is attached after every successful page, so an
                        // empty result shows the "no favorites" image and text.
                        EmptyViewHelper.setEmptyView(activity, R.mipmap.icon_nodata_content, "暂无收藏", adapter);
                    }
                    setRefreshAndLoadEnabled(refreshLayout, true);
                } else {
                    // A reply that fails checkSuccess disables refresh and load-more just as a
                    // request error does.
                    setRefreshAndLoadEnabled(refreshLayout, false);
                }
                break;
        }
    }

}
