/*
 * Shows a paged, pull-to-refreshable feed of shop items: either the newest listings or listings
 * from followed users, chosen by the "isRecommend" argument. initViews attaches the presenter and
 * builds the list, and shows a login prompt instead when the followed feed is opened without a
 * session. onResume sends the first request, and pull-to-refresh and load-more send the later
 * ones. onData handles both endpoints' responses, replacing rows for page 1 and appending them
 * otherwise. EventBus events reveal the list after login and update follow state on rows belonging
 * to a matching user.
 */
package com.melrania.eatcurry.shop.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.NonNull;

import androidx.appcompat.app.AppCompatActivity;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.PageInfo;
import com.melrania.eatcurry.bean.event.UserAttentionEvent;
import com.melrania.eatcurry.bean.shop.ShopDynamicBean;
import com.melrania.eatcurry.mine.login.LoginActivity;
import com.melrania.eatcurry.shop.adapter.ShopDynamicListAdapter;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.ui.base.PresenterBaseFragment;
import app.ui.decoration.LinearSpacingDecoration2;
import app.ui.dialog.LoadingDialogManager;
import app.ui.stackcard.switchmap.EmptyViewHelper;
import app.util.ClickFilterUtils;
import app.util.EventBusUtils;
import app.util.UserSession;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * The presenter created in initViews reports results through onData and failures through
 * showError; page, pageSize and firstLoad are not declared here, so they come from
 * PresenterBaseFragment.
 */
public class DynamicListFragment extends PresenterBaseFragment<ApiRequestPresenter> implements ApiCallback {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.loginLayout)
    public LinearLayout loginLayout;

    private ShopDynamicListAdapter adapter;

    /**
     * True selects the newest-listings feed, which needs no login; false selects the followed
     * feed, which does. It defaults to false when the argument is absent.
     */
    private boolean recommend;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dynamic_list_layout;
    }

    @Override
    public void readArguments(Bundle bundle) {
        // The bundle must be non-null, since getBoolean is called on it directly.
        recommend = bundle.getBoolean("isRecommend", false);
    }

    @Override
    public void initViews() {
        // Registering here lets the two @Subscribe handlers below receive login and follow events
        // for as long as the fragment is registered.
        EventBusUtils.register(this); // 注册EventBus

        presenter = new ApiRequestPresenter();
        presenter.attachView(this);

        initRecyclerView();

        // The recommend feed is visible whatever the session; the followed feed is swapped for the
        // login prompt until a user is logged in.
        if (UserSession.isLoggedIn() || recommend) { // 推荐可以看到内容 关注已经登录
            refreshLayout.setVisibility(View.VISIBLE);
            loginLayout.setVisibility(View.GONE);
        } else { // 关注没有登录
            refreshLayout.setVisibility(View.GONE);
            loginLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initRecyclerView() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes onData replace the adapter's rows instead of appending
                // to them.
                page = 1;
                if (recommend) {
                    presenter.loadNewSpuList(page, pageSize);
                } else {
                    presenter.loadFavoriteSpuList(page, pageSize);
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request so that onData, seeing page > 1, appends
                // the result.
                page++;
                if (recommend) {
                    presenter.loadNewSpuList(page, pageSize);
                } else {
                    presenter.loadFavoriteSpuList(page, pageSize);
                }
            }
        });

        recyclerView.setLayoutManager(new TryCatchLinearlayoutManager(activity, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new LinearSpacingDecoration2(11, 32, 0, 0));

        adapter = new ShopDynamicListAdapter(recommend);
        adapter.bindToRecyclerView(recyclerView);

    }

    @OnClick({R.id.frameLogin})
    public void onClick(View view) {
        // A rapid repeat click is dropped before the login page can be opened twice.
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        if (view.getId() == R.id.frameLogin) {
            openPage(LoginActivity.class);
        }
    }

    @Subscribe
    public void onEvent(String eventName) {
        // Only visibility changes here; the followed feed's first request still comes from
        // onResume while firstLoad remains set.
        if (TextUtils.equals(eventName, "EVENTBUS_LOGIN_SUCCESS")) { // 登录成功
            refreshLayout.setVisibility(View.VISIBLE);
            loginLayout.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onNotifyAdapter(UserAttentionEvent event) {
        if (adapter == null || adapter.getData() == null) {
            return;
        }
        // There is no break, so every row by that user is updated; for example, three rows from
        // user 5 all flip together.
        for (int i = 0; i < adapter.getData().size(); i++) {
            ShopDynamicBean shopDynamicBean = adapter.getData().get(i);
            if (shopDynamicBean.getUserId() == event.getUserId()) {
                // Followed users are stored as 2 and others as 1.
                shopDynamicBean.setIsFavorite(event.isAttention() ? 2 : 1);
                adapter.refreshNotifyItemChanged(i, "111");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // In this class firstLoad is cleared only when a response carries a list, so each resume
        // repeats the first request until one does. A followed feed without a session requests
        // nothing.
        if (firstLoad) {
            if (recommend) {
                showLoading();
                presenter.loadNewSpuList(page, pageSize);
            } else {
                if (UserSession.isLoggedIn()) {
                    showLoading();
                    presenter.loadFavoriteSpuList(page, pageSize);
                }
            }
        }
    }

    @Override
    public void onData(String apiName, BaseObjectBean baseBean, Object param) {
        switch (apiName) {
            // Both feeds share one response path, because the page/pageSize paging and the list
            // shape are the same.
            case "mallSpuThird/favoritePageSpu":
            case "mallSpuThird/pageByNew":
                if (checkSuccess(baseBean)) {
                    PageInfo<ShopDynamicBean> bean = (PageInfo<ShopDynamicBean>) baseBean.getData();
                    if (bean != null && bean.getPageInfo() != null && bean.getPageInfo().getList() != null) {
                        firstLoad = false;
                        List<ShopDynamicBean> dataList = bean.getPageInfo().getList();
                        // Load-more stays enabled only while the server reports a further page.
                        setLoadMoreEnabled(refreshLayout, bean.getPageInfo().isHasNextPage());
                        // Page 1 (from onResume or refresh) replaces the rows; page 3 after two
                        // loads appends ten more to the existing twenty, for example.
                        if (page == 1) {
                            adapter.replaceData(dataList);
                        } else {
                            adapter.addData(dataList);
                        }
                        setRefreshEnabled(refreshLayout, true);
                    } else {
                        // A successful response without a list reaches this branch, which calls
                        // setRefreshEnabled(false) just as a failure does.
                        setRefreshEnabled(refreshLayout, false);
                    }
                    hideNetworkError();
                    // The empty view is set after every successful response, so an empty first
                    // page shows the no-content placeholder.
                    EmptyViewHelper.setEmptyView(activity, R.mipmap.icon_nodata_content, "暂无上新动态", adapter);
                } else {
                    setRefreshEnabled(refreshLayout, false);
                }
                break;
        }

    }

    @Override
    public void showLoading() {
        LoadingDialogManager.showLoading((AppCompatActivity) activity);
    }

    @Override
    public void showError(String errorMessage, Throwable throwable) {
        // Failures only close the loading dialog and end the refresh state; the rows already shown
        // are kept.
        dismissLoading();
        setRefreshEnabled(refreshLayout, false);
    }

    @Override
    public void dismissLoading() {
        LoadingDialogManager.dismissLoadingDelayed();
    }

    @Override
    public boolean usesNetworkErrorLayout() {
        // Opting into the base network-error layout; onData calls hideNetworkError after a
        // successful response.
        return true;
    }
}
