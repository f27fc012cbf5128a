/*
 * Shows a paged, pull-to-refresh list of recommended users. initData registers for events,
 * attaches the presenter, sets up the list and requests the first page; the refresh and load-more
 * listeners change pageNo and call loadRecommendUserList again. Results come back through onData
 * under the "userInfo/recommendUser" key, where page 1 replaces the list and later pages append to
 * it. UserAttentionEvent posts update the follow state of matching users in recommendUsers.
 */
package com.melrania.eatcurry.community.activity;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.PageInfo;
import com.melrania.eatcurry.bean.RecommendUserBean;
import com.melrania.eatcurry.bean.event.UserAttentionEvent;
import com.melrania.eatcurry.community.adapter.CommunityFoodieAdapter;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.ui.base.PresenterFragment;
import app.ui.decoration.LinearSpacingDecoration2;
import app.ui.decoration.SpacingDecoration;
import app.ui.dialog.LoadingDialogManager;
import app.ui.stackcard.switchmap.EmptyViewHelper;
import app.util.EventBusUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class FoodieActivity extends PresenterFragment<ApiRequestPresenter> implements ApiCallback {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    private CommunityFoodieAdapter adapter;
    /**
     * Given to the adapter at construction and scanned by onNotifyAdapter to find users whose
     * follow state changed.
     */
    private ArrayList<RecommendUserBean> recommendUsers = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.include_refresh_recyclerview_layout;
    }

    @Override
    public void handleIntent(Intent intent) {
        
    }

    @Override
    public BaseTitleBean getTitleBean() {
        titleBean.setTitle("今日最吃货");
        return titleBean;
    }

    @Override
    public void onRetry() {

    }

    /**
     * Pulling down requests page 1; each load-more then requests 2, 3 and so on. pageNo changes
     * before the request is sent, so onData reads the page number of the latest request.
     */
    private void initRecyclerView() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                presenter.loadRecommendUserList(pageNo, pageSize);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                pageNo++;
                presenter.loadRecommendUserList(pageNo, pageSize);
            }
        });

        // With no item animator, rows are redrawn on change without RecyclerView's default change
        // animation.
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new SpacingDecoration(RecyclerView.VERTICAL, 16.0F));
        recyclerView.addItemDecoration(new LinearSpacingDecoration2(8, false, 15, 15));

        recyclerView.setLayoutManager(new TryCatchLinearlayoutManager(activity, RecyclerView.VERTICAL, false));
        adapter = new CommunityFoodieAdapter(recommendUsers, false);
        adapter.bindToRecyclerView(recyclerView);
    }

    @Override
    public void initData() {
        EventBusUtils.register(this);
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        initRecyclerView();
        // Uses the pageNo and pageSize held by the base class as they are at this point.
        presenter.loadRecommendUserList(pageNo, pageSize);
    }


    @Override
    public void showError(String msg, Throwable throwable) {
        // Errors show no message; the only reaction is passing false to the refresh layout helper,
        // the same as an unsuccessful response in onData.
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
    public void onData(String url, BaseObjectBean t, Object source) {
        switch (url) {
            case "userInfo/recommendUser":
                //推荐用户
                if(checkSuccess(t)){
                    PageInfo data = (PageInfo) t.getData();
                    if (data!=null) {
                        if (data.getPageInfo()!=null) {
                            PageInfo.PageInfoBean pageInfo = data.getPageInfo();
                            // Marks the end of the list so load-more stops asking for pages; the
                            // items of this last page are still added below.
                            if(!pageInfo.isHasNextPage()){
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            List list = pageInfo.getList();
                            // Page 1 comes from initData or a pull-down and replaces what is
                            // shown; any later page appends, e.g. page 3 adds its rows under those
                            // of pages 1 and 2.
                            if (pageNo == 1) {
                                adapter.replaceData(list);
                            } else {
                                adapter.addData(list);
                            }
                            // Set after every successful response, so an empty result shows the
                            // no-data image and text.
                            EmptyViewHelper.setEmptyView(activity, R.mipmap.icon_nodata_content, "暂无吃货", adapter);
                        }
                    }
                    // Reached on success even when data or its page info is null; only a failed
                    // checkSuccess passes false.
                    setRefreshAndLoadEnabled(refreshLayout, true);
                } else {
                    setRefreshAndLoadEnabled(refreshLayout, false);
                }
                break;
        }
    }

    @Subscribe
    public void onNotifyAdapter(UserAttentionEvent event) {
        // The adapter check skips events that arrive before initRecyclerView has created it.
        if (recommendUsers != null && adapter != null) {
            //刷新用户状态
            for (int i=0;i<recommendUsers.size();i++){
                RecommendUserBean recommendUserBean = recommendUsers.get(i);
                // Every matching row is updated, not only the first: its follow state becomes 2
                // when the event reports attention and 1 otherwise, and that position is redrawn.
                if(recommendUserBean.getUserId()==event.getUserId()){
                    //同一个用户id
                    recommendUserBean.setIsFavorite(event.isAttention() ? 2 : 1);
                    adapter.refreshNotifyItemChanged(i);
                }
            }
        }
    }

}
