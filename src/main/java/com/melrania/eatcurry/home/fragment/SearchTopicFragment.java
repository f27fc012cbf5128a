/*
 * Lists topic search results for a keyword in a vertical list and pages through them with
 * searchByTypeFive. onResume sends the first request while the first-load flag is set, and
 * pull-to-refresh and load-more send the others. onData replaces the list on page 1 and appends
 * later pages, and showError steps the shared page counter back after a failure. Tapping a topic
 * opens an H5 page for one specific topic id and the topic detail screen for every other id.
 */
package com.melrania.eatcurry.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.ActivityBean;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.PageInfo;
import com.melrania.eatcurry.community.activity.TopicDetailActivity;
import com.melrania.eatcurry.home.adapter.SearchTopicAdapter;
import com.melrania.eatcurry.view.H5.ActivityH5Activity;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.base.PresenterBaseFragment;
import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.util.ClickFilterUtils;
import app.ui.decoration.LinearSpacingDecoration2;
import app.ui.decoration.SpacingDecoration;
import app.ui.dialog.LoadingDialogManager;
import app.ui.stackcard.switchmap.EmptyViewHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SearchTopicFragment extends PresenterBaseFragment<ApiRequestPresenter> implements ApiCallback {
    private SearchTopicAdapter topicAdapter;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    private String searchKeyword;
    private ArrayList<ActivityBean> topicList = new ArrayList<>();

    @Override
    public void initViews() {
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        setupViews();
    }

    /**
     * Resets paging and turns the first-load request back on for a new keyword. The search runs
     * immediately only when from is 2; otherwise it waits for the next onResume.
     */
    public void setSearchKeyword(String otherKeyword, int from) {
        this.firstLoad = true;
        this.searchKeyword = otherKeyword;
        this.page = 1;
        if (from == 2) {
            onResume();
        }
    }

    private void setupViews() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh goes back to page 1 so onData replaces the list.
                page = 1;
                presenter.searchByTypeFive(searchKeyword, page, pageSize);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; showError undoes the step if the
                // request fails.
                page++;
                presenter.searchByTypeFive(searchKeyword, page, pageSize);
            }
        });
        // Both decorations are added once here, whereas the goods and user lists hand theirs to
        // addDecorationIfNeeded after data arrives.
        recyclerView.addItemDecoration(new SpacingDecoration(1, 20f));
        recyclerView.addItemDecoration(new LinearSpacingDecoration2(32, false, 15, 15));
        recyclerView.setLayoutManager(new TryCatchLinearlayoutManager(activity, 1, false));
        topicAdapter = new SearchTopicAdapter(topicList);
        topicAdapter.bindToRecyclerView(recyclerView);
        // Item clicks are routed to onTopicClick with the adapter position.
        topicAdapter.setOnItemClickListener((adapter, view, position) -> onTopicClick(adapter, view, position));
    }


    private void onTopicClick(BaseQuickAdapter adapter, View view, int position) {
        // Returns early when isFastClick reports the view as tapped too soon.
        if (ClickFilterUtils.isFastClick(view)) return;
        // The position indexes topicList, the list the adapter was built with.
        ActivityBean activityBean = topicList.get(position);
        // This single hard-coded topic id opens a web page and passes the whole bean as
        // INTENT_BEAN. Any other id goes to the detail screen, which receives only the id.
        if (activityBean.getTopicId() == 2916111356207936848L) {
            startIntent(new Intent(activity, ActivityH5Activity.class).putExtra("INTENT_BEAN", activityBean));
        } else {
            Bundle bundle = new Bundle();
            bundle.putLong("INTENT_SKIP_DATA", activityBean.getTopicId());
            openPageWithBundle(TopicDetailActivity.class, bundle);
        }
    }

    @Override
    public void showError(String tag, Throwable e) {
        // Errors only disable refresh; the items already shown stay. A failed load-more steps the
        // page back, so the next load-more requests it again.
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
        // Same tag as the other search fragments; only this case is handled.
        switch (tag) {
            case "appTopSearch/fullTextQueryByType": {
                if (checkSuccess(bean)) {
                    PageInfo pageInfo = ((PageInfo) bean.getData());
                    if (null != pageInfo && null != pageInfo.getPageInfo()) {
                        // The flag is cleared only once a page is received, so a failed or
                        // page-less first request is retried on the next onResume.
                        firstLoad = false;
                        PageInfo.PageInfoBean data1 = pageInfo.getPageInfo();
                        if (!data1.isHasNextPage()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        List<ActivityBean> list = data1.getList();
                        // page holds the number that was requested. A value of 1, as after a
                        // refresh, replaces the list; a value of 3, after two load-mores, appends.
                        if (page == 1) {
                            topicAdapter.replaceData(list);
                        } else {
                            topicAdapter.addData(list);
                        }
                        // The empty view, with the no-content image and no-topic text, is set
                        // after every successful page.
                        EmptyViewHelper.setEmptyView(activity, R.mipmap.icon_nodata_content, "暂无相关话题", topicAdapter);
                    }
                    // Reached on any successful response, including one without a page.
                    hideNetworkError();
                    setRefreshEnabled(refreshLayout, true);
                } else {
                    // A failure reported inside the response disables refresh but leaves page
                    // unchanged, unlike showError.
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
        // The starting keyword comes from the INTENT_SKIP_DATA argument.
        searchKeyword = arguments.getString("INTENT_SKIP_DATA");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once a page has loaded, later resumes skip the request.
        if (firstLoad) {
            //第一次加载显示loading
            showLoading();
            presenter.searchByTypeFive(searchKeyword, page, pageSize);
        }
    }
}
