/*
 * Lists the user's growth value records page by page in a pull-to-refresh list. initRecycler wires
 * refresh to reload page 1 and load-more to request the next page, and initData sends the first
 * request. onData then replaces the list for page 1 and appends to it for any other page. The
 * inherited pageNo field links each request to its reply, so a reply is read against whichever
 * page was requested last.
 */
package com.melrania.eatcurry.mine.activity.growthsystem;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.GrowthValueBean;
import com.melrania.eatcurry.bean.PageInfo;
import com.melrania.eatcurry.mine.adapter.growthsystem.GrowthValueListAdapter;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.ui.base.PresenterFragment;
import app.ui.decoration.LinearSpacingDecoration2;
import app.ui.stackcard.switchmap.EmptyViewHelper;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 成长值明细活动页
 */
public class GrowthValueDetailActivity extends PresenterFragment<ApiRequestPresenter> implements ApiCallback {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Passed to the adapter when it is created, as the adapter's backing list.
     */
    private ArrayList<GrowthValueBean> dataList = new ArrayList<>();
    private GrowthValueListAdapter adapter;

    private void initRecycler() {
        refreshLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.gray_F8F8F8));
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNo is raised before the request is sent and stays raised even if that
                // request fails.
                GrowthValueDetailActivity.this.pageNo++;
                presenter.fetchTaskPage(pageNo, pageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always starts again from page 1, which onData treats as a full
                // replace.
                GrowthValueDetailActivity.this.pageNo = 1;
                presenter.fetchTaskPage(pageNo, pageSize);
            }
        });

        recyclerView.setLayoutManager(new TryCatchLinearlayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new LinearSpacingDecoration2(LinearLayoutManager.VERTICAL, false, 0, 0));

        adapter = new GrowthValueListAdapter(dataList);
        adapter.bindToRecyclerView(recyclerView);
    }


    @Override
    public BaseTitleBean getTitleBean() {
        this.titleBean.setTitle("明细");
        this.titleBean.setShowNetError(true);
        return this.titleBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_refresh_recyclerview_layout;
    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError(String apiTag, Throwable e) {
        // A request error passes false to setRefreshAndLoadEnabled, and so does a reply that fails
        // checkSuccess.
        setRefreshAndLoadEnabled(refreshLayout, false);
    }

    @Override
    public void onData(String apiTag, BaseObjectBean data, Object mark) {
        switch (apiTag) {
            case "userTask/page":
                if (checkSuccess(data)) {
                    hideNetError();
                    PageInfo pageInfo = (PageInfo) data.getData();
                    if (pageInfo != null && pageInfo.getPageInfo() != null) {
                        PageInfo.PageInfoBean pageInfoBean = pageInfo.getPageInfo();
                        // When the server reports no further page, load-more is closed on the
                        // layout, and the rows already received are still shown.
                        if (!pageInfoBean.isHasNextPage()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        List<GrowthValueBean> list = pageInfoBean.getList();
                        // Page 1 covers the first load, a pull refresh and a retry, so each of
                        // these replaces the whole list.
                        if (pageNo == 1) {
                            adapter.replaceData(list);
                        } else {
                            adapter.addData(list);
                        }
                        //空布局显示
                        EmptyViewHelper.setEmptyView(activity, R.mipmap.icon_nodata_content, "暂无成长值明细", adapter);
                    }
                    setRefreshAndLoadEnabled(refreshLayout, true);
                } else {
                    setRefreshAndLoadEnabled(refreshLayout, false);
                }
                break;
        }
    }

    @Override
    public void onRetry() {
        // A retry starts again from page 1, the same as a refresh.
        pageNo = 1;
        presenter.fetchTaskPage(pageNo, pageSize);
    }

    @Override
    public void initData() {
        presenter = new ApiRequestPresenter();
        presenter.attachView((ApiCallback) this);

        // The listeners and the adapter must exist before the first reply arrives, so setup runs
        // before the request is sent.
        initRecycler();
        presenter.fetchTaskPage(pageNo, pageSize);
    }

    @Override
    public void handleIntent(Intent intent) {

    }

}
