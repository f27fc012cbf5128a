/*
 * Shows the user's own showcase goods in a two-column grid and reloads them for a keyword typed
 * into the search box. Every load goes through presenter.loadMySpuList with the shared pageNo,
 * pageSize and searchKeyword, and the reply comes back in onData under "mallSpuThird/pageByMe",
 * where page 1 replaces the list and later pages append to it. Item buttons open a confirm dialog
 * whose confirmation runs performOperation, and a successful operation, like an EventBus refresh
 * string, restarts from page 1. initData must run first, since it creates the presenter, the
 * adapter and the refresh listeners the other methods rely on.
 */
package com.melrania.eatcurry.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.PageInfo;
import com.melrania.eatcurry.bean.shop.MallSpuThirdViewBean;
import com.melrania.eatcurry.shop.adapter.ShowCaseAdapter;
import com.kongzue.dialog.util.BaseDialog;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.uber.autodispose.ObservableSubscribeProxy;
import app.util.ToastUtils;
import app.ui.base.PresenterActivity;
import app.api.ApiRequestPresenter;
import app.api.ApiCallback;
import app.api.HttpClient;
import app.util.ClickFilterUtils;
import app.util.DialogUtil;
import app.util.EventBusUtils;
import app.ui.decoration.SpacingDecoration;
import app.ui.dialog.LoadingDialogManager;
import app.ui.stackcard.switchmap.EmptyViewHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的橱窗 搜索页面
 */
public class MyShowCaseSearchActivity extends PresenterActivity<ApiRequestPresenter> implements ApiCallback {

    @BindView(R.id.tabCardView)
    public ShadowLayout tabCardView;
    @BindView(R.id.editSearch)
    public AppCompatEditText editSearch;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Built in initRefreshAndList over spuList, so the positions it reports to the item click
     * handler index into spuList.
     */
    private ShowCaseAdapter showCaseAdapter;

    /**
     * Trimmed search text, set only when a keyboard action fires; it is null until the first
     * search, so a pull-to-refresh before any search sends null while the first load sends an
     * empty string.
     */
    private String searchKeyword;

    /**
     * Data list handed to ShowCaseAdapter; onItemChildClick reads items from it by adapter
     * position.
     */
    private ArrayList<MallSpuThirdViewBean> spuList = new ArrayList<>();

    /**
     * Sets pageNo back to 1 before the request so onData replaces the grid rather than appending;
     * unlike the pull-to-refresh path it also shows the loading dialog.
     */
    private synchronized void resetAndLoad() {
        pageNo = 1;
        showLoading();
        presenter.loadMySpuList(false, -1, pageNo, pageSize, searchKeyword);
    }

    private void initRefreshAndList() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 with the current keyword and shows no loading
                // dialog.
                pageNo = 1;
                presenter.loadMySpuList(false, -1, pageNo, pageSize, searchKeyword);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNo is advanced before the request so onData sees a page above 1 and appends;
                // after pages 1 and 2 are shown, the next load-more asks for page 3.
                pageNo++;
                presenter.loadMySpuList(false, -1, pageNo, pageSize, searchKeyword);
            }
        });

        // Two columns, matching the span count given to SpacingDecoration in onData.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        showCaseAdapter = new ShowCaseAdapter(spuList, true);
        showCaseAdapter.bindToRecyclerView(recyclerView);
        showCaseAdapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickFilterUtils.isFastClick(view)) return;
        MallSpuThirdViewBean spuBean = spuList.get(position);

        // The action depends on the item's status: on the left button, status 1 asks to take the
        // item off the shelf, status 2 asks to cancel the review, and 3 or 4 open
        // GoodReleaseActivity with the item's source URL and id; the right button offers delete
        // only for status 3 or 4, and any other status does nothing.
        switch (view.getId()) {
            case R.id.tvOperaLeft:
                if (spuBean.getStatus() == 1) {
                    showOperationDialog(spuBean.getSpuId(), ACTION_OFF_SHELF);
                } else if (spuBean.getStatus() == 2) {
                    showOperationDialog(spuBean.getSpuId(), ACTION_CANCEL_AUDIT);
                } else if (spuBean.getStatus() == 3 || spuBean.getStatus() == 4) {
                    Bundle bundle = new Bundle();
                    bundle.putString("INTENT_SKIP_DATA", spuBean.getSourceUrl());
                    bundle.putString("INTENT_SPUID", spuBean.getSpuId());
                    navigateWithBundle(GoodReleaseActivity.class, bundle);
                }
                break;

            case R.id.tvOperaRight:
                if (spuBean.getStatus() == 3 || spuBean.getStatus() == 4) {
                    showOperationDialog(spuBean.getSpuId(), ACTION_DELETE);
                }
                break;
        }
    }

    private boolean onSearchAction(TextView view, int actionId, KeyEvent event) {
        // IME_ACTION_UNSPECIFIED has the same value as IME_NULL, which a hardware Enter key
        // reports, so Enter also starts the search; its key up is consumed without a second search.
        if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        // Any of these six editor actions runs the search with the trimmed text; the listener
        // returns true in every case, so the editor never falls back to its default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_GO
                || actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                || actionId == EditorInfo.IME_ACTION_NEXT) {
            searchKeyword = editSearch.getText().toString().trim();
            resetAndLoad();
        }
        return true;
    }

    /**
     * Action codes shared by showOperationDialog, which picks the prompt, and performOperation,
     * which picks the request; performOperation needs one of these four values.
     */
    private final int ACTION_ON_SHELF = 0x01;
    private final int ACTION_OFF_SHELF = 0x02;
    private final int ACTION_DELETE = 0x03;
    private final int ACTION_CANCEL_AUDIT = 0x04;

    /**
     * Picks the request for the action, runs it on the io scheduler and handles the reply on the
     * main thread, subscribed through the bindUntilDestroy scope. A successful reply shows a toast
     * and reloads from page 1; an error only dismisses the loading dialog.
     */
    private boolean performOperation(int action, String spuId, BaseDialog dialog, View v) {
        showLoading();
        Observable flowable = null;
        switch (action) {
            case ACTION_ON_SHELF:
                flowable = HttpClient.getInstance().createService().putSpuOnShelf(spuId);
                break;
            case ACTION_OFF_SHELF:
                flowable = HttpClient.getInstance().createService().takeSpuOffShelf(spuId);
                break;
            case ACTION_DELETE:
                flowable = HttpClient.getInstance().createService().deleteSpu(spuId);
                break;
            case ACTION_CANCEL_AUDIT:
                flowable = HttpClient.getInstance().createService().takeSpuOffShelf(spuId);
                break;
        }
        ((ObservableSubscribeProxy) flowable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(bindUntilDestroy())).subscribe(new io.reactivex.observers.DefaultObserver<BaseObjectBean>() {
            @Override
            public void onNext(@NonNull BaseObjectBean value) {
                if (checkSuccess(value)) {
                    ToastUtils.show("操作成功");
                    resetAndLoad();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                dismissLoading();
            }


            @Override
            public void onComplete() {

            }
        });
        return false;
    }

    /**
     * Builds the confirm prompt for the action and, on confirmation, passes the same action and
     * spuId on to performOperation; an action outside the four codes leaves the title empty.
     */
    private void showOperationDialog(String spuId, int action) {
        String title = "";
        switch (action) {
            case ACTION_ON_SHELF:
                title = "确定要上架该商品吗？";
                break;
            case ACTION_OFF_SHELF:
                title = "确定要下架该商品吗？";
                break;
            case ACTION_DELETE:
                title = "确定要删除该商品吗？";
                break;
            case ACTION_CANCEL_AUDIT:
                title = "确定要撤销该商品审核吗？";
                break;
        }
        DialogUtil.showConfirm(this, title, (dialog, v) ->
                performOperation(action, spuId, dialog, v));
    }

    @Override
    public BaseTitleBean getTitleBean() {
        // The default title bar is hidden; tabCardView takes the status bar padding in initData.
        titleBean.setShow(false);
        return titleBean;
    }

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy, so onEvent receives strings only while
        // the activity lives.
        EventBusUtils.register(this);
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);

        addStatusBarPadding(tabCardView);
        initRefreshAndList();

        showLoading();
        // The first page is requested with an empty keyword, before anything has been typed.
        presenter.loadMySpuList(false, -1, pageNo, pageSize, "");

        editSearch.setOnEditorActionListener(this::onSearchAction);
    }

    @OnClick({R.id.tv_right, R.id.rootView})
    public void onClick(View view) {
        if (ClickFilterUtils.isFastClick(view)) return;
        // tv_right closes the page; a tap on the root view drops focus from the search box and
        // hides the keyboard.
        switch (view.getId()) {
            case R.id.tv_right:
                closeActivity();
                break;
            case R.id.rootView:
                editSearch.clearFocus();
                razerdp.util.KeyboardUtils.close(editSearch);
                break;
        }
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void showError(String message, Throwable e) {
        // On a failed request, refresh and load-more are switched off along with the loading
        // dialog; the next successful reply turns them back on.
        setRefreshAndLoadEnabled(refreshLayout, false);
        dismissLoading();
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
    public void onData(String cmd, BaseObjectBean entity, Object extras) {
        // Only the "mallSpuThird/pageByMe" reply is handled; other commands are ignored.
        switch (cmd) {
            case "mallSpuThird/pageByMe":
                if (checkSuccess(entity)) {
                    PageInfo pageInfo = (PageInfo) entity.getData();
                    if (pageInfo != null && pageInfo.getPageInfo() != null) {
                        PageInfo.PageInfoBean pageInfoBean = pageInfo.getPageInfo();
                        // When the server reports no next page, load-more is closed in its
                        // no-more-data state.
                        if (!pageInfoBean.isHasNextPage()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        List list = pageInfoBean.getList();
                        // pageNo still holds the page that was requested, so 1 replaces the grid
                        // and any higher page appends; a reply without page info changes no data.
                        if (pageNo == 1) {
                            showCaseAdapter.replaceData(list);
                        } else {
                            showCaseAdapter.addData(list);
                        }
                    }
                    // Empty view, spacing decoration and refresh state are applied after every
                    // successful reply, even one without page info.
                    EmptyViewHelper.setEmptyView(activity, R.mipmap.icon_nodata_good, "暂无相关商品", showCaseAdapter);
                    addItemDecorationOnce(spuList, recyclerView, new SpacingDecoration(2, 5f));
                    setRefreshAndLoadEnabled(refreshLayout, true);
                } else {
                    setRefreshAndLoadEnabled(refreshLayout, false);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe
    public void onEvent(String action) {
        // 刷新橱窗数据
        if (TextUtils.equals("EVENTBUS_REFRESH_SHOWCASE", action)) {
            resetAndLoad();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_show_case_search;
    }
}
