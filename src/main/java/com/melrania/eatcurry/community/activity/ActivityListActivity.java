/*
 * Shows a screen with one featured activity image in a list header and a paged list of past
 * activities below it. initData sends two requests through the presenter. onData tells the replies
 * apart by the object value passed back with each one: one reply sets the header image and its
 * click-through, and the other fills or extends the adapter. Pull-to-refresh and load-more only
 * ask for the list again, using the inherited pageNo counter that onData also reads to choose
 * between replacing and appending rows.
 */
package com.melrania.eatcurry.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.ActivityBean;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.PageInfo;
import com.melrania.eatcurry.community.adapter.ActivityListAdapter;
import com.melrania.eatcurry.view.H5.ActivityH5Activity;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.ui.base.PresenterFragment;
import app.ui.dialog.LoadingDialogManager;
import app.ui.stackcard.switchmap.EmptyViewHelper;
import app.util.ClickFilterUtils;
import app.util.DimensionUtils;
import app.util.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 活动列表
 */
public class ActivityListActivity extends PresenterFragment<ApiRequestPresenter> implements ApiCallback {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    private RoundedImageView topImageView;
    private ActivityListAdapter adapter;
    private ArrayList<ActivityBean> activityList = new ArrayList<>();

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public BaseTitleBean getTitleBean() {
        titleBean.setTitle("热门活动");
        return titleBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_refresh_recyclerview_layout;
    }

    @Override
    public void initData() {
        // The presenter is created and attached before any request, because every request here and
        // in the refresh callbacks goes through it.
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        initList();
        showLoading();
        // The trailing 0 here and the 1 on the next line are the values onData compares against to
        // send each reply to the header or to the list.
        presenter.loadTopicPageByStatus(1, 1, 1, 0);
        presenter.loadTopicPageByStatus(pageNo, pageSize, 4, 1);
    }

    private void initList() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, so onData sees a pageNo above 1 and
                // appends the reply instead of replacing the rows.
                pageNo++;
                presenter.loadTopicPageByStatus(pageNo, pageSize, 4, 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes onData replace all rows with the first page; the header
                // image is not requested again on refresh.
                pageNo = 1;
                presenter.loadTopicPageByStatus(pageNo, pageSize, 4, 1);
            }
        });
        recyclerView.setLayoutManager(new TryCatchLinearlayoutManager(activity, 1, false));
        View headerView = LayoutInflater.from(activity).inflate(R.layout.header_activity_list, null);
        topImageView = headerView.findViewById(R.id.topActivity);
        // The header image height is fixed before the header goes to the adapter, so its first
        // layout already uses that height.
        int topImageViewHeight = DimensionUtils.calcWidth(345, 75, 30);
        topImageView.getLayoutParams().height = topImageViewHeight;
        adapter = new ActivityListAdapter(activityList);
        // Keeps the header visible while the empty view is shown, so the featured image stays on
        // screen when there are no past activities.
        adapter.setHeaderAndEmpty(true);
        adapter.setHeaderView(headerView);
        adapter.bindToRecyclerView(recyclerView);
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void showError(String tag, Throwable e) {
        // A failed request turns off both pull-to-refresh and load-more until a later successful
        // reply re-enables them near the end of onData.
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
    public void onData(String tag, BaseObjectBean bean, Object object) {
        String url = tag;
        switch (url) {
            case "cmsTopic/page":
                if (checkSuccess(bean)) {
                    PageInfo data = (PageInfo) bean.getData();
                    if (data != null) {
                        PageInfo.PageInfoBean pageInfoBean = data.getPageInfo();
                        if (pageInfoBean != null && pageInfoBean.getList() != null) {
                            List<ActivityBean> list = data.getPageInfo().getList();
                            // 0 为顶部活动请求，其余为列表分页请求
                            int topOrEnd = (int) object;
                            // Only the first item of the header reply is used. The click listener
                            // captures that list, so a later header reply replaces both the image
                            // and the bean opened on click.
                            if (topOrEnd == 0) {
                                if (list.size() > 0) {
                                    ImageLoader.create(activity).loadImage(list.get(0).getPicture(), topImageView, "?x-oss-process=image/resize,p_80");
                                    topImageView.setOnClickListener((view) ->{
                                        // Repeated taps inside the filter window are ignored, so
                                        // the detail screen does not open twice.
                                        if (ClickFilterUtils.isFastClick(view)) {
                                            return;
                                        }
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("INTENT_BEAN", (Serializable) list.get(0));
                                        navigateWithBundle(ActivityH5Activity.class, bundle);

                                    });
                                }
                            } else {
                                // Marks the end of paging when the reply reports no next page, so
                                // pulling up no longer loads more.
                                if (!pageInfoBean.isHasNextPage()) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                                // Example: after two load-more calls pageNo is 3 and the reply is
                                // appended; after a refresh pageNo is 1 and the rows are replaced.
                                if (pageNo == 1) {
                                    adapter.replaceData(list);
                                } else {
                                    adapter.addData(list);
                                }
                                // Set after every list reply, so the empty placeholder is ready
                                // whenever the adapter ends up with no rows.
                                EmptyViewHelper.setEmptyView(activity, R.mipmap.icon_nodata_content, "暂无往期活动", adapter);
                            }
                        }
                        // Reached for both header and list replies whenever data is present,
                        // including a page whose inner list is null. A reply with no data disables
                        // refresh and load-more instead.
                        setRefreshAndLoadEnabled(refreshLayout, true);
                    } else {
                        setRefreshAndLoadEnabled(refreshLayout, false);
                    }

                }
                break;
        }
    }
}
