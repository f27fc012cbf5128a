/*
 * Shows the user's own goods in a two-column paged grid, with filters and actions on each item.
 * initData creates the presenter, wires the list and requests the first page. Refresh, load-more,
 * filter changes, an event-bus message and a successful action all call loadMySpuList with the
 * shared isSortByUpdateTime and statusFilter and the inherited paging fields. onData replaces or
 * appends rows depending on pageNo. Item buttons open a confirm dialog whose callback sends the
 * chosen action through HttpClient and reloads page one when the server reports success.
 */
package com.melrania.eatcurry.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.NonNull;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.PageInfo;
import com.melrania.eatcurry.bean.shop.MallSpuThirdViewBean;
import com.melrania.eatcurry.shop.adapter.ShowCaseAdapter;
import com.melrania.eatcurry.view.popup.GoodStatusFilterPop;
import com.melrania.eatcurry.view.widget.textview.DrawableTextView;
import com.kongzue.dialog.util.BaseDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util.ToastUtils;
import app.ui.base.PresenterFragment;
import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.api.HttpClient;
import app.util.ClickFilterUtils;
import app.util.DialogUtil;
import app.util.EventBusUtils;
import app.ui.dialog.LoadingDialogManager;
import app.ui.stackcard.switchmap.EmptyViewHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import android.graphics.Color;

public class MyShowCaseActivity extends PresenterFragment<ApiRequestPresenter> implements ApiCallback, GoodStatusFilterPop.StatusFilterListener {

    @BindView(R.id.filterLL)
    public LinearLayout filterLL;
    @BindView(R.id.tvStatusFilter)
    public DrawableTextView tvStatusFilter;
    @BindView(R.id.tvUpdateTimeFilter)
    public TextView tvUpdateTimeFilter;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    private ShowCaseAdapter adapter;
    /**
     * Handed to ShowCaseAdapter at construction; item clicks index into it by adapter position.
     */
    private ArrayList<MallSpuThirdViewBean> showCases = new ArrayList<>();

    /**
     * These are item status codes; in statusFilter, -1 means no status filter. They are separate
     * from the operation codes 1 to 4 passed to showConfirmDialog.
     */
    private final int statusOnShelf = 1;
    private final int statusOffShelf = 2;
    private final int statusDelete = 3;
    private final int statusRevoke = 4;

    private boolean isSortByUpdateTime = false; //是否按照更新时间排序
    private int statusFilter = -1; //状态筛选

    @Override
    public void onRetry() {

    }

    @Override
    public BaseTitleBean getTitleBean() {
        titleBean.setTitle("我的橱窗");
        titleBean.setRightImg(R.mipmap.icon_search);
        return titleBean;
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_show_case;
    }

    private void loadFirstPage() {
        // Resetting pageNo to 1 makes onData replace the list instead of appending to it.
        pageNo = 1;
        showLoading();
        presenter.loadMySpuList(isSortByUpdateTime, statusFilter, pageNo, pageSize, "");
    }

    private void setupListView() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                pageNo = 1;
                presenter.loadMySpuList(isSortByUpdateTime, statusFilter, pageNo, pageSize, "");
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // pageNo is raised before the request, so onData sees a value above 1 and appends
                // the page.
                pageNo++;
                presenter.loadMySpuList(isSortByUpdateTime, statusFilter, pageNo, pageSize, "");
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        adapter = new ShowCaseAdapter(showCases, true);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ClickFilterUtils.isFastClick(view)) {
                return;
            }
            MallSpuThirdViewBean bean = showCases.get(position);
            switch (view.getId()) {
                case R.id.tvOperaLeft:
                    // The left button depends on the status: on-shelf goods get operation 2,
                    // off-shelf goods get operation 4, and deleted or revoked goods reopen
                    // GoodReleaseActivity with their source URL and spuId, so the link is
                    // prefilled there.
                    switch (bean.getStatus()) {
                        case statusOnShelf: //去下架
                            showConfirmDialog(bean.getSpuId(), 2);
                            break;
                        case statusOffShelf: //去撤销审核
                            showConfirmDialog(bean.getSpuId(), 4);
                            break;
                        case statusDelete: //去重新编辑
                        case statusRevoke:
                            Bundle bundle = new Bundle();
                            bundle.putString("INTENT_SKIP_DATA", bean.getSourceUrl());
                            bundle.putString("INTENT_SPUID", bean.getSpuId());
                            navigateWithBundle(GoodReleaseActivity.class, bundle);
                            break;
                        default:

                            break;
                    }
                    break;
                // The right button acts only for deleted or revoked goods and asks to delete them
                // with operation 3; for any other status the tap does nothing.
                case R.id.tvOperaRight:
                    switch (bean.getStatus()) {
                        case statusDelete: //去删除
                        case statusRevoke:

                            showConfirmDialog(bean.getSpuId(), 3);
                            break;
                        default:
                            break;
                    }
                    break;
            }
        });
    }

    private void setFilterArrowUp() {
        tvStatusFilter.setRightImage(R.drawable.selector_arrow_up);
    }

    @Override
    public void onStatusSelected(int status, String statusText) {
        // The chosen status is stored even when it lies outside -1 to 4, but in that case the
        // label keeps its previous text.
        statusFilter = status;
        switch (status) {
            case -1:
                tvStatusFilter.setSelected(false);
                tvStatusFilter.setText("状态");
                break;
            case statusOnShelf:
            case statusOffShelf:
            case statusDelete:
            case statusRevoke:
                tvStatusFilter.setSelected(true);
                tvStatusFilter.setText(statusText);
                break;
            default:
                break;
        }
        // Choosing a status turns off update-time sorting, and the sort button clears the status
        // filter, so at most one of the two is active at a time.
        isSortByUpdateTime = false;
        tvUpdateTimeFilter.setSelected(isSortByUpdateTime);

        loadFirstPage();
    }

    @Override
    public void onPopupShow() {
        tvStatusFilter.setRightImage(R.drawable.selector_arrow_down);
    }

    @Override
    public void showError(String url, Throwable throwable) {
        // After a failed request, pull-to-refresh and load-more stay disabled until a later
        // successful page enables them again.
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
    public void onData(String url, BaseObjectBean baseBean, Object params) {
        switch (url) {
            case "mallSpuThird/pageByMe":
                if (checkSuccess(baseBean)) {
                    PageInfo pageInfo = (PageInfo) baseBean.getData();
                    if (pageInfo != null && pageInfo.getPageInfo() != null) {
                        PageInfo.PageInfoBean pageInfoBean = pageInfo.getPageInfo();
                        // hasNextPage decides whether load-more stays available after this page.
                        setRefreshFinished(refreshLayout, pageInfoBean.isHasNextPage());
                        List<MallSpuThirdViewBean> list = pageInfoBean.getList();
                        // Page one replaces all rows, as happens after a filter change or refresh;
                        // later pages are appended.
                        if (pageNo == 1) {
                            adapter.replaceData(list);
                        } else {
                            adapter.addData(list);
                        }
                        // The empty view is set after every page, so an empty first page shows the
                        // no-goods message.
                        EmptyViewHelper.setEmptyView(activity, R.mipmap.icon_nodata_good, "您的橱窗暂无商品", adapter);
                    }
                    setRefreshAndLoadEnabled(refreshLayout, true);
                } else {
                    setRefreshAndLoadEnabled(refreshLayout, false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy, so onEvent can reload the list while the
        // screen exists.
        EventBusUtils.register(this);
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        setupListView();
        showLoading();
        // The first request goes out with no status filter and without update-time sorting, which
        // are the fields' starting values.
        presenter.loadMySpuList(isSortByUpdateTime, statusFilter, pageNo, pageSize, "");
    }

    @OnClick({R.id.tvSubmit, R.id.statusFLFilter, R.id.img_right, R.id.tvUpdateTimeFilter})
    public void onClick(View view) {
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }

        switch (view.getId()) {
            case R.id.img_right:
                navigateTo(MyShowCaseSearchActivity.class);
                break;
            case R.id.statusFLFilter:
                // A new popup is built on each tap and anchored to the filter row; this screen
                // receives the selection through onStatusSelected.
                GoodStatusFilterPop menuPopup = new GoodStatusFilterPop(activity, this);
                menuPopup.setBackgroundColor(Color.TRANSPARENT);
                menuPopup.showPopupWindow(filterLL);
                menuPopup.setOnPopupWindowShowListener(() -> setFilterArrowUp());
                break;
            case R.id.tvSubmit:
                navigateTo(GoodReleaseActivity.class);
                break;
            case R.id.tvUpdateTimeFilter:
                // Each tap switches between update-time order and the default order.
                isSortByUpdateTime = !isSortByUpdateTime;
                tvUpdateTimeFilter.setSelected(isSortByUpdateTime);

                statusFilter = -1;
                tvStatusFilter.setText("状态");
                tvStatusFilter.setSelected(false);

                loadFirstPage();
                break;
            default:

                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(String eventKey) {
        // Only this key triggers a reload; any other string posted on the bus is ignored.
        if (TextUtils.equals("EVENTBUS_REFRESH_SHOWCASE", eventKey)) {
            loadFirstPage();
        }
    }

    private boolean performOperation(int operaType, String spuId, BaseDialog baseMyDialog, View v) {
        Observable<BaseObjectBean> observable = null;
        showLoading();
        // The operation codes map as follows: 1 puts the goods on the shelf, 2 takes them off, 3
        // deletes them, and 4 sends the same takeSpuOffShelf request as 2.
        switch (operaType) {
            case 1: //上架
                observable = HttpClient.getInstance().createService().putSpuOnShelf(spuId);
                break;
            case 2: //下架
                observable = HttpClient.getInstance().createService().takeSpuOffShelf(spuId);
                break;
            case 3: //删除
                observable = HttpClient.getInstance().createService().deleteSpu(spuId);
                break;
            case 4: //撤销审核
                observable = HttpClient.getInstance().createService().takeSpuOffShelf(spuId);
                break;
            default:
                break;
        }
        // The request runs on the io scheduler, and its result is delivered on the main thread,
        // where the toast and the reload happen.
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(bindUntilDestroy())
                .subscribe(new io.reactivex.observers.DefaultObserver<BaseObjectBean>() {
                    @Override
                    public void onNext(@NonNull BaseObjectBean baseObjectBean) {
                        if (checkSuccess(baseObjectBean)) {
                            ToastUtils.show("操作成功");
                            // Reloading page one shows the loading dialog again and refreshes the
                            // item's status and buttons.
                            loadFirstPage();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Only a thrown error hides the loading dialog here; a success reply leads
                        // to loadFirstPage instead.
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // The same false value goes back to the DialogUtil.showConfirm callback for every
        // operation.
        return false;
    }

    private void showConfirmDialog(final String spuId, int operaType) {
        String msg = "";
        // An operation code outside 1 to 4 leaves the message empty.
        switch (operaType) {
            case 2: //下架
                msg = "确定要下架该商品吗？";
                break;
            case 1: //上架
                msg = "确定要上架该商品吗？";
                break;
            case 3: //删除
                msg = "确定要删除该商品吗？";
                break;
            case 4: //撤销审核
                msg = "确定要撤销该商品审核吗？";
                break;
            default:
                break;
        }

        // The action runs only from the dialog's confirm callback, using the same operation code
        // that chose the message.
        DialogUtil.showConfirm(this, msg, (tpDialog, v) -> performOperation(operaType, spuId, tpDialog, v));
    }
}
