/*
 * Sets up the system-notification screen on the shared refresh-plus-list layout. The title bar
 * shows "系统通知" with the network-error flag on. `dismissLoading` both dismisses the delayed loading
 * dialog and re-enables refresh and load. `showError` disables them. `initData`, `onData` and
 * `onRetry` have empty bodies, so no request is made and no response is handled.
 */
package com.melrania.eatcurry.notification.activity;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import androidx.annotation.NonNull;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.notification.adapter.MsgSystemNotificationAdapter;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.base.PresenterFragment;
import app.api.ApiRequestPresenter;
import app.api.ApiCallback;
import app.ui.dialog.LoadingDialogManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

/**
 * 官方通知
 */
public class MsgNotificationActivity extends PresenterFragment<ApiRequestPresenter> implements ApiCallback {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * String rows for `MsgSystemNotificationAdapter`. Nothing in the code shown adds to this list.
     */
    private ArrayList<String> items = new ArrayList<>();

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.include_refresh_recyclerview_layout;
    }

    @Override
    public BaseTitleBean getTitleBean() {
        titleBean.setTitle("系统通知");
        // Turns on the title bean's network-error display flag, which neither of the other message
        // screens sets.
        titleBean.setShowNetError(true);
        return titleBean;
    }

    @Override
    public void showError(String tag, Throwable e) {
        setRefreshAndLoadEnabled(refreshLayout, false);
    }

    @Override
    public void dismissLoading() {
        LoadingDialogManager.dismissLoadingDelayed();
        // Re-enables refresh and load each time loading ends, and `showError` reverses this on
        // failure.
        setRefreshAndLoadEnabled(refreshLayout, true);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onData(String flag, BaseObjectBean dataBean, Object obj) {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void initData() {

    }

    private void setupRecyclerView() {
        // Both listener bodies are empty, so a pull or a scroll to the end fires no request.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {

            }
        });

        recyclerView.setLayoutManager(new TryCatchLinearlayoutManager(activity, RecyclerView.VERTICAL, false));

        MsgSystemNotificationAdapter adapter = new MsgSystemNotificationAdapter(items);
        adapter.bindToRecyclerView(recyclerView);
    }
}
