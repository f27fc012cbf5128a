/*
 * Shows one user's goods in a two-column grid with four sort options: default, sales volume,
 * listing time and price. Each tap on price flips it between ascending and descending. A sort
 * choice goes through selectFilter, which updates the labels and the price arrow, sets
 * sortAscending and calls loadPage with the server field name. loadPage resets pageNo to 1 and
 * asks ApiRequestPresenter for that page. Responses come back through onData, which replaces the
 * grid on page 1 and appends otherwise. Pull-to-refresh and load-more reuse the stored sortField
 * and sortAscending.
 */
package com.melrania.eatcurry.shop.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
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
import com.melrania.eatcurry.view.widget.textview.DrawableTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.ui.base.PresenterActivity;
import app.ui.dialog.LoadingDialogManager;
import app.util.ClickFilterUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 个人橱窗
 */

public class UserShowCaseActivity extends PresenterActivity<ApiRequestPresenter> implements ApiCallback {


    @BindView(R.id.tvNormalFilter)
    public TextView tvNormalFilter;
    @BindView(R.id.tvSaledCountFilter)
    public TextView tvSaledCountFilter;
    @BindView(R.id.tvUpdateTimeFilter)
    public TextView tvUpdateTimeFilter;
    @BindView(R.id.tvPriceFilter)
    public DrawableTextView tvPriceFilter;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    // 橱窗数据
    private ShowCaseAdapter adapter;
    private ArrayList<MallSpuThirdViewBean> showCaseList = new ArrayList<>();
    /**
     * Read from INTENT_USER_ID, is 0 when the extra is absent, and is sent unchanged with every
     * request.
     */
    private long userId;

    /**
     * Order matters: selectFilter and onClick use positions 0 to 3 for default, sales, time and
     * price, and position 3 must be tvPriceFilter.
     */
    private ArrayList<TextView> filterViews = new ArrayList<>();

    /**
     * 是否升序
     */
    private boolean sortAscending = true;

    /**
     * 当前排序字段
     */
    private String sortField = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_show_case;
    }

    @Override
    public void handleIntent(Intent intent) {
        userId = intent.getLongExtra("INTENT_USER_ID", 0l);
    }

    @Override
    public BaseTitleBean getTitleBean() {
        // A missing or empty INTENT_NAME falls back to the generic title; otherwise the name is
        // put in front of the showcase suffix.
        String name = getIntent().getStringExtra("INTENT_NAME");
        if (TextUtils.isEmpty(name)) {
            titleBean.setTitle("商品橱窗");
        } else {
            titleBean.setTitle(name + "的橱窗");
        }
        return titleBean;
    }

    @Override
    public void showError(String s, Throwable throwable) {
        dismissLoading();
        // On failure, refresh and load-more are set through the base class helper with false, and
        // the grid keeps its current items.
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
    public void onData(String tag, BaseObjectBean objectBean, Object o1) {
        // Only the user-goods page tag is handled; responses under any other tag are ignored.
        switch (tag) {
            case "mallSpuThird/pageByUser":
                if (checkSuccess(objectBean)) {
                    PageInfo pageInfo = (PageInfo) objectBean.getData();
                    if (pageInfo != null && pageInfo.getPageInfo() != null) {
                        PageInfo.PageInfoBean pageInfoBean = pageInfo.getPageInfo();
                        // With no next page, load-more ends in a no-more-data state, but this last
                        // page's items are still applied below.
                        if (!pageInfoBean.isHasNextPage()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        List beans = pageInfoBean.getList();
                        // Page 1, which comes from loadPage or a refresh, replaces the grid; a
                        // later page from load-more is appended.
                        if (pageNo == 1) {
                            adapter.replaceData(beans);
                        } else {
                            adapter.addData(beans);
                        }
                    }
                    // Reached on success even when pageInfo or its inner page is null, in which
                    // case the grid is left unchanged.
                    setRefreshAndLoadEnabled(refreshLayout, true);
                } else {
                    setRefreshAndLoadEnabled(refreshLayout, false);
                }
                break;
        }
    }

    @Override
    public void initData() {
        // The presenter must be attached here, because selectFilter(0) below calls loadPage, which
        // uses it.
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        filterViews.add(tvNormalFilter);
        filterViews.add(tvSaledCountFilter);
        filterViews.add(tvUpdateTimeFilter);
        filterViews.add(tvPriceFilter);

        // Selecting the default sort marks the first label and sends the first request with an
        // empty sort field.
        selectFilter(0);
        initRefreshAndList();
    }

    @Override
    public void onRetry() {

    }

    @OnClick({R.id.tvNormalFilter, R.id.tvSaledCountFilter, R.id.tvUpdateTimeFilter, R.id.priceFLFilter})
    public void onClick(View view) {
        // Rapid repeat taps on the same view are dropped here, on top of the binding's own
        // debouncing listener.
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvNormalFilter:
                selectFilter(0);
                break;
            case R.id.tvSaledCountFilter:
                selectFilter(1);
                break;
            case R.id.tvUpdateTimeFilter:
                selectFilter(2);
                break;
            // The price click comes from the priceFLFilter container rather than tvPriceFilter
            // itself, and maps to index 3.
            case R.id.priceFLFilter:
                selectFilter(3);
                break;
        }
    }


    private void loadPage(String sortField) {
        // Every sort change restarts at page 1 and stores the field, so refresh and load-more
        // repeat the same sort.
        pageNo = 1;
        this.sortField = sortField;
        showLoading();
        presenter.loadUserSpuList(sortField, sortAscending, userId, pageNo, pageSize);
    }

    private void initRefreshAndList() {
        // onRefresh goes to page 1, onLoadMore one page on. Both reuse the current sortAscending and
        // userId.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                presenter.loadUserSpuList(sortField, sortAscending, userId, pageNo, pageSize);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNo is raised before the request is sent, and onData reads it to decide
                // whether to append.
                pageNo++;
                presenter.loadUserSpuList(sortField, sortAscending, userId, pageNo, pageSize);
            }
        });
        // Two columns; the adapter is built over showCaseList and bound to the RecyclerView.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        adapter = new ShowCaseAdapter(showCaseList, false);
        adapter.bindToRecyclerView(recyclerView);
    }

    /**
     * 选择筛选
     *
     * @param index
     */
    private void selectFilter(int index) {
        //设置所有隐藏选中状态
        for (int i = 0; i < filterViews.size(); i++) {
            // Only the label at index is selected and drawn bold; for an index outside 0 to 3,
            // none are.
            filterViews.get(i).setSelected(index == i);
            filterViews.get(i).getPaint().setFakeBoldText(index == i);
        }

        //价格筛选特色
        if (index == 3) {
            // The tag records the last price direction. If it is 1 (ascending), this tap switches
            // to descending and sets it to 0; if it is null or 0, this tap switches to ascending
            // and sets it to 1. For example, the first tap gives ascending, the second descending
            // and the third ascending again.
            if (tvPriceFilter.getTag() != null && (Integer) tvPriceFilter.getTag() == 1) {
                //切换为<
                tvPriceFilter.setTag(0);
                sortAscending = false;
                tvPriceFilter.setRightImage(R.mipmap.icon_price_arrow_down);
            } else {
                //切换为>
                tvPriceFilter.setTag(1);
                sortAscending = true;
                tvPriceFilter.setRightImage(R.mipmap.icon_price_arrow_up);
            }
        } else {
            // Leaving price resets its tag to 0, so the next price tap starts ascending;
            // sortAscending keeps its last value and is sent with the other sorts.
            tvPriceFilter.setTag(0);
            tvPriceFilter.setRightImage(R.mipmap.icon_price_arrow_normal);
        }

        //请求数据
        switch (index) {
            case 0:
                //综合
                loadPage("");
                break;
            case 1:
                //销量
                loadPage("volume");
                break;
            case 2:
                //上架时间
                loadPage("mst.cts");
                break;
            case 3:
                //根据升降请求
                loadPage("zkFinalPrice");
                break;
        }
    }

}
