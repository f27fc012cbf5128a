/*
 * Displays a paged list of users, chosen by the INTENT_TYPE extra: either those who follow a given
 * user or those the user follows. The viewer can follow or unfollow each one. initData issues the
 * first request through ApiRequestPresenter, and setupListeners builds the adapter. Results come
 * back through onData, which replaces the list on page 1 and appends on later pages. Follow
 * changes are broadcast as UserAttentionEvent over EventBus, and onNotifyAdapter updates the
 * matching rows, including rows changed from this screen.
 */
package com.melrania.eatcurry.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.FansBean;
import com.melrania.eatcurry.bean.PageInfo;
import com.melrania.eatcurry.bean.event.UserAttentionEvent;
import com.melrania.eatcurry.common.activity.UserCenterActivity;
import com.melrania.eatcurry.mine.adapter.FansAdapter;
import com.melrania.eatcurry.view.popup.CancelAttentionPopup;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.ui.base.PresenterFragment;
import app.api.ApiRequestPresenter;
import app.api.ApiCallback;
import app.util.ClickFilterUtils;
import app.util.CommentUtil;
import app.util.EventBusUtils;
import app.ui.decoration.SpaceItemDecoration;
import app.ui.dialog.LoadingDialogManager;
import app.ui.stackcard.switchmap.EmptyViewHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class FansActivity extends PresenterFragment<ApiRequestPresenter> implements ApiCallback {

    /**
     * These are the values of the INTENT_TYPE extra. Every branch here treats any value other than
     * TYPE_FANS as the followed list.
     */
    public static final int TYPE_FANS = 1;
    public static final int TYPE_FOLLOW = 2;

    private int listType;
    /**
     * Set to -1 when INTENT_USER_ID is absent. onData treats -1 as the viewer's own list when
     * choosing the empty text.
     */
    private long userId;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    private FansAdapter adapter;
    /**
     * Backing list handed to FansAdapter. Row clicks and the follow toggle read rows from it by
     * adapter position.
     */
    private ArrayList<FansBean> fansList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_fans;
    }

    @Override
    public void handleIntent(Intent intent) {
        listType = intent.getIntExtra("INTENT_TYPE", FansActivity.TYPE_FANS);
        userId = intent.getLongExtra("INTENT_USER_ID", -1L);
    }

    @Override
    public void onRetry() {
        // Repeats whichever request matches listType with the current pageNo. Because onLoadMore
        // raises pageNo before requesting, a retry after a failed load-more asks for that same
        // page again.
        if (listType == TYPE_FANS) {
            presenter.loadFansPageByUser(userId, pageNo, pageSize);
        } else {
            presenter.loadFavoritePageByUser(userId, pageNo, pageSize);
        }
    }

    @Override
    public BaseTitleBean getTitleBean() {
        titleBean.setTitle(listType == TYPE_FANS ? "粉丝" : "关注");
        titleBean.setShowNetError(true);
        return titleBean;
    }

    @Override
    public void showError(String tag, Throwable e) {
        // Passes false to setRefreshAndLoadEnabled, the same call onData makes on an unsuccessful
        // response. A later successful response passes true.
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
    public void onData(String tag, BaseObjectBean data, Object o) {
        // All four fans and followed endpoint tags share one handler, so the result is applied the
        // same way whichever request produced it.
        switch (tag) {
            case "userFavorite/findFavoritePage":
            case "userFavorite/findFavoritePageByMe":
            case "userFavorite/findFansPageByMe":
            case "userFavorite/findFansPage":
                if (checkSuccess(data)) {
                    hideNetError();
                    PageInfo fansPageInfo = (PageInfo) data.getData();
                    if (fansPageInfo != null && fansPageInfo.getPageInfo() != null) {
                        PageInfo.PageInfoBean pageInfo = fansPageInfo.getPageInfo();
                        // With no next page, the footer is put into its no-more-data state, so
                        // further load-more gestures stop triggering requests.
                        if (!pageInfo.isHasNextPage()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        List<FansBean> list = pageInfo.getList();
                        // pageNo 1 means a first load or a refresh, so the rows are replaced. Any
                        // later page is appended. For example, after onLoadMore moves pageNo from
                        // 1 to 2, the second page's rows follow the first page's rows.
                        if (pageNo == 1) {
                            adapter.replaceData(list);
                        }else {
                            adapter.addData(list);
                        }
                        // For the followed list, userId -1 gives the own-list text and any other
                        // id gives the text about another user. The fans list always uses the
                        // default text.
                        String emptyText = "暂无粉丝";
                        if (listType == TYPE_FANS) {
                            if (userId < -1L) {
                                // the fans list keeps the default text
                            }
                        }else {
                            // -1 means the current user's own list
                            emptyText = userId == -1L ? "暂无关注":"他还没有关注哦~";
                        }
                        EmptyViewHelper.setEmptyView(activity, R.mipmap.icon_nodata_attention
                                ,emptyText, adapter);
                    }
                    setRefreshAndLoadEnabled(refreshLayout, true);
                } else {
                    setRefreshAndLoadEnabled(refreshLayout, false);
                }

                break;
        }
    }

    @Override
    public void initData() {
        // Registers for UserAttentionEvent first, so follow changes made from this screen update
        // its rows. The adapter that onData writes into is only created in setupListeners at the
        // end.
        EventBusUtils.register(this);
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        showLoading();
        if (listType == TYPE_FANS) {
            presenter.loadFansPageByUser(userId, pageNo, pageSize);
        } else {
            presenter.loadFavoritePageByUser(userId, pageNo, pageSize);
        }
        setupListeners();
    }

    private void setupListeners() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener(){
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                if (listType == TYPE_FANS) {
                    presenter.loadFansPageByUser(userId, pageNo, pageSize);
                } else {
                    presenter.loadFavoritePageByUser(userId, pageNo, pageSize);
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNo++;
                if (listType == TYPE_FANS) {
                    presenter.loadFansPageByUser(userId, pageNo, pageSize);
                } else {
                    presenter.loadFavoritePageByUser(userId, pageNo, pageSize);
                }
            }
        });
        recyclerView.setLayoutManager(new TryCatchLinearlayoutManager(activity, RecyclerView.VERTICAL, false));
        // With no item animator, refreshNotifyItemChanged redraws a row without the default change
        // animation.
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new SpaceItemDecoration(RecyclerView.VERTICAL, 9.0F));
        adapter = new FansAdapter(fansList);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener((adapter, view, position) -> openUserCenter(adapter, view, position));
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickFilterUtils.isFastClick(view)) {
                    return;
                }
                int viewId = view.getId();
                switch (viewId) {
                    case R.id.tvAttention:
                        FansBean fansBean = fansList.get(position);
                        // isFavorite 1 follows at once. Any other value asks for confirmation in
                        // CancelAttentionPopup and unfollows only from its callback. Either path
                        // posts a UserAttentionEvent, which onNotifyAdapter applies to the row.
                        if (fansBean.getIsFavorite() == 1) {
                            CommentUtil.toggleUserRelation(true, fansBean.getUserId());
                            EventBusUtils.post(new UserAttentionEvent(fansBean.getUserId(), true));
                        } else {
                            new CancelAttentionPopup(activity, v -> {
                                CommentUtil.toggleUserRelation(false, fansBean.getUserId());
                                EventBusUtils.post(new UserAttentionEvent(fansBean.getUserId(), false));
                            }).showPopupWindow();
                        }
                        break;
                }
            }
        });
    }

    // 跳转用户中心
    private void openUserCenter(BaseQuickAdapter adapter, View view, int position) {
        // Uses a 1000 ms window for row taps, separate from the filter on the follow button.
        if (ClickFilterUtils.isFastClickWithin(view, 1000)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putLong("INTENT_USER_ID", fansList.get(position).getUserId());
        navigateWithBundle(UserCenterActivity.class, bundle);
    }

    @Subscribe
    public void onNotifyAdapter(UserAttentionEvent event) {
        // Scans the whole list instead of stopping at the first match, so every row of the same
        // user is updated. A follow event sets isFavorite to 2 and an unfollow sets 1. This
        // matches the click handler's rule that 1 means follow on tap.
        for (int i = 0; i < fansList.size(); i++) {
            FansBean fansBean = fansList.get(i);
            if (fansBean.getUserId() == event.getUserId()) {
                fansBean.setIsFavorite(event.isAttention() ? 2:1);
                adapter.refreshNotifyItemChanged(i);
            }
        }
    }
}
