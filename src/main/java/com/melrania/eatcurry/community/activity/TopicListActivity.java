/*
 * Shows a paged, pull-to-refresh list of featured topics. initData attaches the presenter, sets up
 * the list and requests the first page. Pulling down resets pageNo to 1 and pulling up advances
 * it, both through fetchTopicWorks, and onData replaces the list for page 1 or appends later
 * pages. Tapping a topic opens TopicDetailActivity with its id under INTENT_SKIP_DATA, the key
 * that screen reads. One fixed topic id opens a web activity page instead.
 */
package com.melrania.eatcurry.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.ActivityBean;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.PageInfo;
import com.melrania.eatcurry.community.adapter.TopicListAdapter;
import com.melrania.eatcurry.view.H5.ActivityH5Activity;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.base.BasePresenter;
import app.ui.base.PresenterFragment;
import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.util.ClickFilterUtils;
import app.ui.decoration.ListSpaceDecoration;
import app.ui.dialog.LoadingDialogManager;
import app.ui.stackcard.switchmap.EmptyViewHelper;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 精选话题列表
 */
public class TopicListActivity extends PresenterFragment<ApiRequestPresenter> implements ApiCallback {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    private TopicListAdapter adapter;

    /**
     * The adapter is built on this list, and onItemClick indexes it by adapter position, so it
     * must stay the adapter's list.
     */
    private ArrayList<ActivityBean> topics = new ArrayList<>();

    /**
     * Both static accessors return the same presenter typed as BasePresenter; the refresh listener
     * casts it back to ApiRequestPresenter.
     */
    public static BasePresenter getPresenter(TopicListActivity activity) {
        return activity.presenter;
    }

    public static BasePresenter getPresenterForRefresh(TopicListActivity activity) {
        return activity.presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_refresh_recyclerview_layout;
    }

    private void initList() {

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down restarts at page 1, so onData replaces the list instead of appending.
                pageNo = 1;
                ((ApiRequestPresenter) getPresenterForRefresh(TopicListActivity.this)).fetchTopicWorks(pageNo, pageSize);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Pull-up requests the next page, and onData appends it because pageNo is above 1.
                pageNo += 1;
                ((ApiRequestPresenter) getPresenter(TopicListActivity.this)).fetchTopicWorks(pageNo, pageSize);
            }
        });

        recyclerView.setLayoutManager(new TryCatchLinearlayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adapter = new TopicListAdapter(topics);
        adapter.bindToRecyclerView(recyclerView);

        adapter.setOnItemClickListener((adapter, view, position) ->
                onItemClick(adapter, view, position));

    }

    /**
     * Rapid repeat taps are dropped. The one fixed topic id opens its activity page with the whole
     * bean, and every other topic opens the detail screen for its id.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //处理是否快速点击
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }

        ActivityBean activityBean = topics.get(position);
        if (activityBean.getTopicId() == 2916111356207936848L) {  //该话题跳转到活动页
            startIntent(new Intent(activity, ActivityH5Activity.class).putExtra("INTENT_BEAN",activityBean));
        }else {
            Bundle bundle = new Bundle();
            bundle.putLong("INTENT_SKIP_DATA",activityBean.getTopicId());
            navigateWithBundle(TopicDetailActivity.class, bundle);
        }
    }

    @Override
    public void initData() {
        // The presenter is attached and the list listeners set before the first request, whose
        // reply arrives in onData.
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        initList();
        presenter.fetchTopicWorks(pageNo, pageSize);
    }

    /**
     * This screen reads nothing from its launch intent.
     */
    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public BaseTitleBean getTitleBean() {
        titleBean.setTitle("精选话题");
        titleBean.setShowNetError(true);
        return titleBean;
    }

    @Override
    public void onRetry() {
        // Shows the loading dialog and restarts from page 1, so the reply replaces the list.
        LoadingDialogManager.showLoading(this);
        pageNo = 1;
        presenter.fetchTopicWorks(pageNo, pageSize);
    }

    /**
     * Left empty, so presenter requests show no dialog here; only onRetry shows it, directly.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
        LoadingDialogManager.dismissLoadingDelayed();
    }

    @Override
    public void showError(String errorMsg, Throwable e) {
        // Calls setRefreshAndLoadEnabled with false, as onData does for an unsuccessful reply.
        setRefreshAndLoadEnabled(refreshLayout, false);
    }

    @Override
    public void onData(String requestTag, BaseObjectBean data, Object extra) {
        // Only the topic works page tag is handled. With a list present, the refresh or load is
        // finished and told whether more pages follow. Page 1 replaces the items and later pages
        // append them; for example, pageNo 3 adds its items after those of pages 1 and 2.
        switch (requestTag) {
            //获取话题列表
            case "cmsTopic/topicWorksPage":
                if (checkSuccess(data)) {
                    PageInfo bean = (PageInfo) data.getData();
                    if (bean != null && bean.getPageInfo() != null && bean.getPageInfo().getList() != null) {

                        List<ActivityBean> works = bean.getPageInfo().getList();

                        //刷新加载结束
                        setRefreshFinished(refreshLayout, bean.getPageInfo().isHasNextPage());

                        if (pageNo == 1) {
                            adapter.replaceData(works);
                        } else {
                            adapter.addData(works);
                        }

                        //空页面视图
                        EmptyViewHelper.setEmptyView(activity, R.mipmap.icon_nodata_content, "暂无话题", adapter);

                        addItemDecorationOnce(adapter.getData(), recyclerView,
                                new ListSpaceDecoration(1, 18, false));


                    }
                    // Any successful reply re-enables refresh and load, even one that carried no
                    // list.
                    setRefreshAndLoadEnabled(refreshLayout, true);
                } else {
                    setRefreshAndLoadEnabled(refreshLayout, false);
                }
                break;
        }
    }
}
