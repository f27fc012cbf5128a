/*
 * Shows the per-work earning statistics of one type as a paged, searchable list. Rows come from
 * ApiRequestPresenter.fetchWorksStatistics, and onData handles the answer under the tag
 * "orderInfo/statisticsWorks". Every path shares one page counter: refresh and search reset it to
 * 1, load-more advances it, and a failed response or an error steps it back. Each successful
 * response replaces the rows on page 1 and appends them on later pages, and it posts the summary
 * bean on the event bus. onResume repeats the fetch until one response succeeds, and tapping a row
 * opens WorkEarningActivity for that work.
 */
package com.melrania.eatcurry.mine.fragment.earning;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.PageInfo;
import com.melrania.eatcurry.bean.earning.EarningStaticsBean;
import com.melrania.eatcurry.bean.earning.EarningStaticsItemBean;
import com.melrania.eatcurry.mine.activity.earning.WorkEarningActivity;
import com.melrania.eatcurry.mine.adapter.earning.EarningDetailAdapter;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.base.PresenterBaseFragment;
import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.ui.dialog.LoadingDialogManager;
import app.ui.stackcard.switchmap.EmptyViewHelper;
import app.util.ClickFilterUtils;
import app.util.EventBusUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 某一条收益的详情页面
 */

public class EarningDetailFragment extends PresenterBaseFragment<ApiRequestPresenter> implements ApiCallback {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    /**
     * Search text sent with every fetch. It is never read from the arguments, so it stays null
     * until search is called.
     */
    private String keyword;
    private String type;
    /**
     * Read from INTENT_INDEX (default 0) and stamped on each posted summary, so the event carries
     * which instance it came from.
     */
    private int index;

    private EarningDetailAdapter detailAdapter;
    /**
     * Handed to the adapter and indexed by onItemClick with the adapter position, so the two must
     * remain the same list.
     */
    private ArrayList<EarningStaticsItemBean> items = new ArrayList<>();


    @Override
    public void readArguments(Bundle intent) {
        type = intent.getString("INTENT_TYPE");
        index = intent.getInt("INTENT_INDEX", 0);
    }

    @Override
    public void initViews() {
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        initViews3();
    }

    private void initViews3() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets to the first page so onData replaces the rows instead of appending them.
                page = 1;
                presenter.fetchWorksStatistics(page, pageSize, keyword, type);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request. onData or showError steps it back if this page
                // fails.
                page++;
                presenter.fetchWorksStatistics(page, pageSize, keyword, type);
            }
        });
        recyclerView.setLayoutManager(new TryCatchLinearlayoutManager(activity, RecyclerView.VERTICAL, false));
        detailAdapter = new EarningDetailAdapter(items);
        detailAdapter.bindToRecyclerView(recyclerView);
        detailAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Returns early when ClickFilterUtils reports a fast click on this view, so repeated taps
        // do not start several activities.
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }

        Intent intent = new Intent(activity, WorkEarningActivity.class)
                .putExtra("INTENT_TITLE", items.get(position).getWorksName())
                .putExtra("INTENT_TYPE", items.get(position).getWorksType())
                .putExtra("INTENT_ID", items.get(position).getWorksId());

        startIntent(intent);
    }


    /**
     * Unlike refresh and load-more, search shows the loading dialog. It also stores the keyword,
     * which later refresh, load-more and resume fetches reuse.
     */
    public void search(String key) {
        this.keyword = key;
        page = 1;
        showLoading();
        presenter.fetchWorksStatistics(page, pageSize, key, type);
    }


    @Override
    public void onData(String tag, BaseObjectBean responseData, Object append) {

        switch (tag) {
            case "orderInfo/statisticsWorks":

                if (checkSuccess(responseData)) {
                    // Cleared only on success, which stops the fetch in onResume.
                    firstLoad = false;
                    EarningStaticsBean staticsBean = (EarningStaticsBean) responseData.getData();

                    // The summary is posted only when the response carries one. Rows and paging
                    // below are handled on their own.
                    if (staticsBean.getStatisticsWorksView() != null) {
                        EarningStaticsBean.StatisticsWorksViewBean worksView = staticsBean.getStatisticsWorksView();
                        worksView.setIndex(index);
                        EventBusUtils.post(worksView);
                    }

                    if (staticsBean.getPageInfo() != null) {
                        PageInfo.PageInfoBean pageInfo = staticsBean.getPageInfo();
                        setLoadMoreEnabled(refreshLayout,pageInfo.isHasNextPage()); //判断是否可以加载下一页
                        List list = pageInfo.getList();
                        // Example: after load-more reached page 3, a refresh sets page to 1, so
                        // this response replaces the rows of all three pages instead of adding to
                        // them.
                        if (page == 1) {
                            detailAdapter.replaceData(list);
                        } else {
                            detailAdapter.addData(list);
                        }
                    }
                    hideNetworkError();
                    // Set after every successful load, including an empty one, with this
                    // fragment's no-earnings text.
                    EmptyViewHelper.setEmptyView(activity, R.mipmap.icon_nodata_content, "您暂时还没有收益", detailAdapter);
                    setRefreshEnabled(refreshLayout, true);

                } else {
                    setRefreshEnabled(refreshLayout, false);
                    // Example: load-more moves page from 2 to 3 and the request fails. Page
                    // returns to 2, so the next load-more asks for 3 again. Page 1 is never
                    // lowered.
                    if (page > 1) page--;
                }

                break;
        }
    }

    @Override
    public void showError(String tag, Throwable e) {
        setRefreshEnabled(refreshLayout, false);
        // Same rollback as a failed response, for errors reported here instead of through onData.
        if (page > 1) page--;
    }

    @Override
    public void dismissLoading() {
        LoadingDialogManager.dismissLoadingDelayed();
    }

    @Override
    public void showLoading() {
        // Throws ClassCastException unless the host activity is an AppCompatActivity.
        LoadingDialogManager.showLoading((AppCompatActivity) activity);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_earning_detail_layout;
    }


    @Override
    public boolean usesNetworkErrorLayout() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fetches with the current page, keyword and type while no response has succeeded yet.
        if (firstLoad) {
            presenter.fetchWorksStatistics(page, pageSize, keyword, type);
        }
    }
}
