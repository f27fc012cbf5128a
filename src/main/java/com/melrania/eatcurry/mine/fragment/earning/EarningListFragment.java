/*
 * Lists earning records page by page through ApiRequestPresenter.fetchOrderPage, and onData
 * handles the answer under the tag "orderInfo/page". The WORK_EARNING argument fixes the mode for
 * the fragment's life. It picks which adapter initViews4 creates and binds, which worksId loadData
 * sends, and which adapter onData updates. Refresh resets the page counter to 1 and load-more
 * advances it, and a failed response or an error steps it back. onResume reloads the current page
 * until one response succeeds.
 */
package com.melrania.eatcurry.mine.fragment.earning;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import androidx.annotation.NonNull;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.PageInfo;
import com.melrania.eatcurry.bean.earning.EarningListBean;
import com.melrania.eatcurry.mine.adapter.earning.EarningListAdapter;
import com.melrania.eatcurry.mine.adapter.earning.WorkEarningListAdapter;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.base.PresenterBaseFragment;
import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.ui.decoration.LinearSpacingDecoration2;
import app.ui.stackcard.switchmap.EmptyViewHelper;

import androidx.core.content.ContextCompat;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class EarningListFragment extends PresenterBaseFragment<ApiRequestPresenter> implements ApiCallback {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    /**
     * Read from INTENT_ID. It defaults to -1 when absent, which is the same value loadData sends
     * in all-earnings mode.
     */
    private long worksId;
    /**
     * Read from STATUS (default 0) and sent unchanged with every request.
     */
    private int status;
    /**
     * false代表全部，展示所有收益明细，
     * true代表单个作品，展示某一项作品的收益明细
     */
    private boolean workEarning;

    private EarningListAdapter listAdapter;
    private WorkEarningListAdapter workAdapter;

    /**
     * Backs whichever adapter gets created, and is passed to addDecorationIfNeeded after each
     * successful load.
     */
    private ArrayList<EarningListBean> items = new ArrayList<>();

    @Override
    public void readArguments(Bundle intent) {
        workEarning = intent.getBoolean("WORK_EARNING", false);
        worksId = intent.getLong("INTENT_ID", -1);
        status = intent.getInt("STATUS", 0);
    }

    @Override
    public void initViews() {
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        initViews4();
    }

    private void initViews4() {

        refreshLayout.setPrimaryColorsId(R.color.gray_F8F8F8, R.color.black_101010);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets to the first page so onData replaces the rows instead of appending them.
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request. onData or showError steps it back if this page
                // fails.
                page++;
                loadData();
            }
        });

        refreshLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.gray_F8F8F8));
        recyclerView.setLayoutManager(new TryCatchLinearlayoutManager(activity, RecyclerView.VERTICAL, false));

        //作品的收益列表 和 全部收益列表 分开两个适配器
        if (workEarning) {
            // Only the adapter for the current mode is created and the other field stays null, so
            // every later use must branch on workEarning the same way.
            workAdapter = new WorkEarningListAdapter(items);
            workAdapter.bindToRecyclerView(recyclerView);
        } else {
            listAdapter = new EarningListAdapter(items);
            listAdapter.bindToRecyclerView(recyclerView);
        }

    }

    private void loadData() {
        //收益页面 是全部收益，worksID 写死-1
        if (workEarning) {
            // Example: with WORK_EARNING true but no INTENT_ID, worksId is -1, so this call sends
            // the same request as the all-earnings branch.
            presenter.fetchOrderPage(worksId, status, page, pageSize);
        } else {
            presenter.fetchOrderPage(-1, status, page, pageSize);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads the first page each time the tab shows, until one load succeeds.
        if (firstLoad) {
            loadData();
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

    /**
     * Both loading hooks are empty, so no loading dialog appears for any fetch from this fragment.
     */
    @Override
    public void dismissLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError(String tag, Throwable e) {
        // Rolls back an advanced load-more page so the next attempt asks for it again. Page 1 is
        // never lowered.
        if (page > 1) {
            page--;
        }
        setRefreshEnabled(refreshLayout, false);
    }

    @Override
    public void onData(String tag, BaseObjectBean responseData, Object append) {
        switch (tag) {
            case "orderInfo/page":

                if (checkSuccess(responseData)) {
                    // Cleared only on success, which stops the reload in onResume.
                    firstLoad = false;
                    PageInfo pageInfo = (PageInfo) responseData.getData();
                    // A missing page leaves the rows unchanged, but the empty view, decoration and
                    // refresh handling below still run.
                    if (pageInfo != null && pageInfo.getPageInfo() != null) {
                        PageInfo.PageInfoBean pageInfoBean = pageInfo.getPageInfo();
                        // Only the last-page case is signalled. When a next page exists, nothing
                        // about load-more is called here.
                        if (!pageInfoBean.isHasNextPage()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        List list = pageInfoBean.getList();
                        // Page 1 replaces the rows, and any later page appends them, always in the
                        // adapter chosen by workEarning.
                        if (page == 1) {
                            if (workEarning) {
                                workAdapter.replaceData(list);
                            } else {
                                listAdapter.replaceData(list);
                            }
                        } else {
                            if (workEarning) {
                                workAdapter.addData(list);
                            } else {
                                listAdapter.addData(list);
                            }
                        }
                    }

                    if (workEarning) {
                        EmptyViewHelper.setEmptyView(activity, R.mipmap.icon_nodata_content, "暂无该作品的收益明细", workAdapter);
                    } else {
                        EmptyViewHelper.setEmptyView(activity, R.mipmap.icon_nodata_content, "暂无该项收益明细", listAdapter);
                    }
                    addDecorationIfNeeded(items, recyclerView, new LinearSpacingDecoration2(8, true, 0, 0));

                    hideNetworkError();
                    setRefreshEnabled(refreshLayout, true);

                } else {
                    // Same rollback as showError, for a response that fails checkSuccess.
                    if (page > 1) {
                        page--;
                    }
                    setRefreshEnabled(refreshLayout, false);
                }
                break;
        }
    }



}
