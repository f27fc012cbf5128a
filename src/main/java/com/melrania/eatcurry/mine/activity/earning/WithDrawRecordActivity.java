/*
 * Shows the user's withdrawal records as a paged list with pull-to-refresh and load-more. initData
 * creates and attaches the presenter, wires up the refresh layout and adapter, shows the loading
 * dialog and requests the current page. A refresh resets pageNo to 1 and a load-more increments
 * it, and each then calls fetchWithdrawPage with the same page size. Responses come back through
 * onData, keyed by the endpoint path. There, page 1 replaces the adapter's data and any later page
 * appends to it, so pageNo must be set before each request is sent.
 */
package com.melrania.eatcurry.mine.activity.earning;

import android.content.Intent;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.PageInfo;
import com.melrania.eatcurry.bean.earning.WithDrawRecordBean;
import com.melrania.eatcurry.mine.adapter.earning.WithDrawRecordAdapter;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.ui.base.PresenterFragment;
import app.ui.decoration.LinearSpacingDecoration2;
import app.ui.dialog.LoadingDialogManager;
import app.ui.stackcard.switchmap.EmptyViewHelper;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看提现记录
 */
public class WithDrawRecordActivity extends PresenterFragment<ApiRequestPresenter> implements ApiCallback {

    /**
     * Created in setupRefresh, so onData depends on setupRefresh having run; initData calls it
     * before the first fetch.
     */
    private WithDrawRecordAdapter adapter;

    /**
     * Backing list handed to the adapter's constructor and also passed to the item-decoration
     * helper in onData.
     */
    private ArrayList<WithDrawRecordBean> records = new ArrayList<>();

    @Override
    public BaseTitleBean getTitleBean() {
        titleBean.setTitle("提现记录");
        // Enables the network-error display; a successful response calls hideNetError to clear it.
        titleBean.setShowNetError(true);
        return titleBean;
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_refresh_recyclerview_layout;
    }

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Must run before any response arrives, because onData uses both the adapter and the refresh
     * layout.
     */
    private void setupRefresh() {
        refreshLayout.setPrimaryColorsId(R.color.gray_F8F8F8, R.color.black_101010);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes onData replace the list instead of appending to it.
                pageNo = 1;
                presenter.fetchWithdrawPage(pageNo, pageSize);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request so that onData sees a value other than 1 and
                // appends. For example, a load-more after page 1 requests page 2 and adds its rows
                // below the first page's.
                pageNo++;
                presenter.fetchWithdrawPage(pageNo, pageSize);
            }
        });

        //控制刷新头部底色
        refreshLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.gray_F8F8F8));
        recyclerView.setLayoutManager(new TryCatchLinearlayoutManager(activity, LinearLayout.VERTICAL, false));
        adapter = new WithDrawRecordAdapter(records);
        adapter.bindToRecyclerView(recyclerView);
    }

    @Override
    public void onRetry() {
        // Retries with whatever pageNo was last requested, whether that was the first page or a
        // later one.
        presenter.fetchWithdrawPage(pageNo, pageSize);
    }

    @Override
    public void showError(String key, Throwable ex) {
        // Turns off refresh and load-more after a failed request, then hides the loading dialog.
        setRefreshAndLoadEnabled(refreshLayout, false);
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
    public void onData(String key, BaseObjectBean success, Object tag) {
        // The key is the endpoint path; only the withdrawal-page response is handled, and any
        // other key is ignored.
        switch (key) {
            case "userWallet/withdrawPage": {
                if (checkSuccess(success)) {
                    hideNetError();
                    PageInfo pageInfo = (PageInfo) success.getData();
                    // If either level is null the list stays unchanged, but refresh and load-more
                    // are still re-enabled below.
                    if (pageInfo != null && pageInfo.getPageInfo() != null) {
                        PageInfo.PageInfoBean ps = pageInfo.getPageInfo();
                        // finishLoadMoreWithNoMoreData is called only when the server reports there
                        // is no next page.
                        if (!ps.isHasNextPage()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        List l = ps.getList();
                        // Page 1 (initial load, refresh or retry of the first page) replaces the
                        // data; any other page is appended.
                        if (pageNo == 1) {
                            adapter.replaceData(l);
                        } else {
                            adapter.addData(l);
                        }
                        addItemDecorationOnce(records, recyclerView, new LinearSpacingDecoration2(25, true, 0, 0));
                        // Attaches an empty view to the adapter, using the no-data icon and the
                        // "暂无提现记录" message.
                        EmptyViewHelper.setEmptyView(activity, R.mipmap.icon_nodata_content, "暂无提现记录", adapter);
                    }
                    setRefreshAndLoadEnabled(refreshLayout, true);
                } else {
                    // A response that fails checkSuccess disables refresh and load-more, as an
                    // error does.
                    setRefreshAndLoadEnabled(refreshLayout, false);
                }
                break;
            }
        }
    }

    @Override
    public void initData() {
        // The presenter is attached before setupRefresh, because the refresh listener calls the
        // presenter.
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        setupRefresh();
        showLoading();
        presenter.fetchWithdrawPage(pageNo, pageSize);
    }
}
