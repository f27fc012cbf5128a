/*
 * Shows a paged list of system messages from getSystemMsgList, ten rows per request, with
 * pull-to-refresh reloading page 1 and load-more appending the next page. The first request goes
 * out in initData, and replies come back through onRequestSuccess or showError. No load-more flag
 * is kept: any failure or unsuccessful reply on a page above 1 steps pageNum back by one. The
 * empty state comes from EmptyViewHelper, and a spacing decoration is added once the reply has
 * messages.
 */
package com.melrania.eatcurry.view.activity.msg;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.adapter.msg.MsgSystemAdapter;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.msg.MsgSystemBean;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.PresenterActivity;
import app.ui.base.BaseView;
import app.common.core.presenter.UserPresenter;
import app.util.DensityUtils2;
import app.ui.decoration.SpaceItemDecoration;
import app.ui.stackcard.switchmap.EmptyViewHelper;
import app.ui.dialog.LoadingDialogManager;

/**-
 * 消息--系统消息
 */
public class MsgSystemActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback {
    @BindView(R.id.title_center)
    public TextView mTitleCenter;
    @BindView(R.id.tab_rl)
    public RelativeLayout mTabRl;
    @BindView(R.id.recycler)
    public RecyclerView mRecycler;
    @BindView(R.id.srl_refresh)
    public SmartRefreshLayout mSrlRefresh;

    public MsgSystemAdapter adapter;
    public int pageNum = 1;
    /**
     * Rows asked for in each request.
     */
    public int pageSize = 10;
    /**
     * Rows shown by the adapter, which is built over this same list; a page 1 reply clears and
     * refills it.
     */
    public List<MsgSystemBean.ContentBean> dataList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initListener() {
        super.initListener();
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                presenter.getSystemMsgList(pageNum, pageSize);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request; a failure or an unsuccessful reply steps it back, so
                // the same page is asked for again next time.
                pageNum++;
                presenter.getSystemMsgList(pageNum, pageSize);
            }
        });
    }

    @Override
    public void initData() {
        presenter = new UserPresenter();
        presenter.attachView(this);
        presenter.getSystemMsgList(pageNum, pageSize);
        addStatusBarPaddingWithTitle(mTabRl, mTitleCenter, getString(R.string.str_system_msg));
        adapter = new MsgSystemAdapter(R.layout.item_msg_system, dataList);
        mRecycler.setLayoutManager(new TryCatchLinearlayoutManager(this));
        mRecycler.setAdapter(adapter);
    }

    @OnClick(R.id.back_img)
    public void onViewClicked() {
        closeActivity();
    }

    private void finishRefresh() {
        if (mSrlRefresh != null) {
            mSrlRefresh.finishRefresh();
            mSrlRefresh.finishLoadMore();
        }
    }

    @Override
    public void showError(String msg, Throwable e) {
        finishRefresh();
        // The empty view appears only when the first page fails with no rows showing.
        if (pageNum == 1 && dataList.size() == 0) {
            showEmptyView();
        }
        // A failed request for page 3 returns pageNum to 2, and it never drops below 1; the
        // empty-view check above runs before this step back.
        if (pageNum > 1) {
            pageNum--;
        }
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    private void showEmptyView() {
        EmptyViewHelper.setEmptyView(activity, R.mipmap.bear_smile, "   还没有最新消息！", false, adapter);
    }

    @Override
    public void showLoading() {
        // The dialog is shown only when no refresh or load-more gesture is running, so those
        // requests show only the refresh layout's own indicator.
        if (!mSrlRefresh.isRefreshing() && !mSrlRefresh.isLoading()) {
            LoadingDialogManager.showLoading(MsgSystemActivity.this);
        }
    }

    @Override
    public void dismissLoading() {
        LoadingDialogManager.dismissLoadingDelayed();
        finishRefresh();
    }

    @Override
    public void onRequestSuccess(String url, BaseObjectBean baseObjectBean) {
        switch (url) {
            case "pushMsg/systemNewPage":
                // The animations end before the reply is checked, so they stop even when the reply
                // is unsuccessful.
                finishRefresh();
                if (isSuccess(baseObjectBean)) {
                    MsgSystemBean data = (MsgSystemBean) baseObjectBean.getData();
                    if (data != null) {
                        if (!data.isHasNextPage()) {
                            mSrlRefresh.finishLoadMoreWithNoMoreData();
                        }
                        // 如果总数为0显示空页面
                        if (data.getTotalSize() == 0) {
                            showEmptyView();
                        } else {
                            // The count check adds the 25 dp spacing once, instead of stacking
                            // another decoration on every reply.
                            if (mRecycler.getItemDecorationCount() == 0) {
                                mRecycler.addItemDecoration(new SpaceItemDecoration(DensityUtils2.dp2px(25)));
                            }
                        }
                        List<MsgSystemBean.ContentBean> content = data.getContent();
                        // Page 1 replaces every row, and later pages are appended. On later pages a
                        // null or empty content list changes nothing.
                        if (pageNum == 1) {
                            dataList.clear();
                            if (content != null) {
                                dataList.addAll(content);
                            }
                            adapter.replaceData(dataList);
                        } else if (content != null && content.size() > 0) {
                            adapter.addData(content);
                        }
                    }
                } else if (pageNum > 1) {
                    // An unsuccessful reply on a later page steps back the same way as showError.
                    pageNum--;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_system;
    }

    @Override
    public BaseTitleBean getTitleBean() {
        // The page lays out its own title bar.
        titleBean.setShow(false);
        return titleBean;
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void onRetry() {
    }
}
