/*
 * Lists user search results for a keyword and lets the viewer follow or unfollow users from the
 * list. Requests go through searchByTypeFour, from onResume while the first-load flag is set and
 * from pull-to-refresh and load-more. onData replaces the list on page 1 and appends later pages.
 * A follow tap toggles the relation and posts a UserAttentionEvent. The row's state changes only
 * when that event reaches onNotifyAdapter, which this fragment subscribes to in initViews. Tapping
 * a row opens that user's center page.
 */
package com.melrania.eatcurry.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.FansBean;
import com.melrania.eatcurry.bean.PageInfo;
import com.melrania.eatcurry.bean.SearchLightUserBean;
import com.melrania.eatcurry.bean.event.UserAttentionEvent;
import com.melrania.eatcurry.common.activity.UserCenterActivity;
import com.melrania.eatcurry.home.adapter.SearchUserAdapter;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.base.PresenterBaseFragment;
import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.util.ClickFilterUtils;
import app.util.CommentUtil;
import app.util.EventBusUtils;
import app.util.UserSession;
import app.ui.decoration.SpacingDecoration;
import app.ui.dialog.LoadingDialogManager;
import app.ui.stackcard.switchmap.EmptyViewHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class SearchUserFragment extends PresenterBaseFragment<ApiRequestPresenter> implements ApiCallback {

    private SearchUserAdapter userAdapter;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    private String searchKeyword;
    private ArrayList<SearchLightUserBean> userList = new ArrayList<>();


    @Override
    public void initViews() {
        // Registration is what lets onNotifyAdapter receive UserAttentionEvent posts.
        EventBusUtils.register(this);
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        setupViews();
    }

    /**
     * Resets paging and turns the first-load request back on for a new keyword. The search runs at
     * once only when from is 1; otherwise it waits for the next onResume.
     */
    public void setSearchKeyword(String otherKeyword, int from) {
        this.firstLoad = true;
        this.searchKeyword = otherKeyword;
        this.page = 1;
        if (from == 1) {
            onResume();
        }
    }

    private void setupViews() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 so onData replaces the list.
                page = 1;
                presenter.searchByTypeFour(searchKeyword, page, pageSize);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request; showError steps it back on failure.
                page++;
                presenter.searchByTypeFour(searchKeyword, page, pageSize);
            }
        });
        // Without an item animator, the row refresh after a follow tap redraws without a change
        // animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new TryCatchLinearlayoutManager(activity, 1, false));
        userAdapter = new SearchUserAdapter(userList);
        userAdapter.bindToRecyclerView(recyclerView);
        userAdapter.setOnItemClickListener((adapter, view, position) -> onUserClick(adapter, view, position));
        // Handles clicks on child views inside a row; only the tvAttention button is acted on.
        userAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickFilterUtils.isFastClick(view)) return;
                int id = view.getId();
                //关注
                if (id == R.id.tvAttention) {
                    // When redirectToLoginIfNeeded returns true, the tap stops here and nothing is
                    // toggled.
                    if (UserSession.redirectToLoginIfNeeded(activity)) {
                        return;
                    }
                    FansBean info = userList.get(position).getUserInfoDetailView();
                    // Rows without a user detail view are ignored, both here and on row taps.
                    if (info != null) {
                        // The current state is sent unchanged: isFavorite 1 goes as true to both
                        // the toggle call and the event, and any other value goes as false.
                        // onNotifyAdapter then flips it, so 1 becomes 2 and anything else becomes
                        // 1.
                        CommentUtil.toggleUserRelation(info.getIsFavorite() == 1, info.getUserId());
                        EventBusUtils.post(new UserAttentionEvent(info.getUserId(), info.getIsFavorite() == 1));
                    }
                }
            }
        });
    }

    private void onUserClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickFilterUtils.isFastClick(view)) return;
        // Opens the user center with the row's user id as INTENT_USER_ID.
        FansBean info = userList.get(position).getUserInfoDetailView();
        if (info != null) {
            Bundle bundle = new Bundle();
            bundle.putLong("INTENT_USER_ID", info.getUserId());
            openPageWithBundle(UserCenterActivity.class, bundle);
        }
    }

    @Override
    public void showError(String tag, Throwable e) {
        // Errors only disable refresh; the users already shown stay. A failed load-more steps the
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
        switch (tag) {
            case "appTopSearch/fullTextQueryByType": {
                if (checkSuccess(bean)) {
                    PageInfo pageInfo = ((PageInfo) bean.getData());
                    if (null != pageInfo && null != pageInfo.getPageInfo()) {
                        // Cleared only when a page arrives, so a failed first request runs again
                        // on the next onResume.
                        firstLoad = false;
                        PageInfo.PageInfoBean data1 = pageInfo.getPageInfo();
                        if (!data1.isHasNextPage()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        List<SearchLightUserBean> list = data1.getList();
                        // page is the number just requested: 1 replaces the list, and higher
                        // numbers append.
                        if (page == 1) {
                            userAdapter.replaceData(list);
                        } else {
                            userAdapter.addData(list);
                        }
                        EmptyViewHelper.setEmptyView(activity, R.mipmap.icon_nodata_user, "暂无相关用户", userAdapter);
                        // The decoration goes through addDecorationIfNeeded with userList after
                        // each page, as in the goods grid.
                        addDecorationIfNeeded(userList, recyclerView, new SpacingDecoration(1, 2.5f));
                    }
                    hideNetworkError();
                    setRefreshEnabled(refreshLayout, true);
                } else {
                    // A response rejected by checkSuccess disables refresh without stepping the
                    // page back.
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
        searchKeyword = arguments.getString("INTENT_SKIP_DATA");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes send nothing once a page has loaded.
        if (firstLoad) {
            //第一次加载显示loading
            showLoading();
            presenter.searchByTypeFour(searchKeyword, page, pageSize);
        }
    }

    /**
     * Every row whose user id matches the event is updated, so a user listed twice changes in both
     * rows. The new isFavorite is 2 when the event reports attention and 1 otherwise. For example,
     * an event for user 42 with attention true sets 2 on each row for user 42 and redraws only
     * those positions.
     */
    @Subscribe
    public void onNotifyAdapter(UserAttentionEvent event) {
        //刷新对应的用户项
        for (int i = 0; i < userList.size(); i++) {
            SearchLightUserBean middleView_s = userList.get(i);
            if (middleView_s.getUserInfoDetailView() != null && middleView_s.getUserInfoDetailView().getUserId() == event.getUserId()) {
                middleView_s.getUserInfoDetailView().setIsFavorite(event.isAttention() ? 2 : 1);
                userAdapter.refreshNotifyItemChanged(i);
            }
        }
    }


}
