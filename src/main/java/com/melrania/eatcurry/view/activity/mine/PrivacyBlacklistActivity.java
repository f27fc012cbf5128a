/*
 * Shows the user's blacklist as a paged list with pull-to-refresh and load-more, and lets the user
 * open a blocked user's homepage or unblock them. initData attaches a UserPresenter and requests
 * page 1, and initListener wires the item, refresh and load-more handlers, each of which calls
 * back into the presenter. Answers arrive either in onRequestSuccess, keyed by method name, or in
 * showError. The fields pageNumber, loadingMore and pendingRemovePosition carry state from a
 * request to its answer. dismissLoading and showError both stop the refresh layout's spinners, so
 * neither gesture is left hanging.
 */
package com.melrania.eatcurry.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.adapter.mine.PrivacyBlacklistAdapter;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.mine.BlacklistBean;
import com.melrania.eatcurry.view.activity.UserHomepageActivity;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.PresenterActivity;
import app.ui.base.BaseView;
import app.common.core.presenter.UserPresenter;
import app.ui.stackcard.switchmap.EmptyViewHelper;
import app.ui.dialog.LoadingDialogManager;

public class PrivacyBlacklistActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback {


    @BindView(R.id.back_img)
    public ImageView mBackImg;
    @BindView(R.id.title_center)
    public TextView mTitleCenter;
    @BindView(R.id.tv_right)
    public TextView mTvRight;
    @BindView(R.id.right_img)
    public ImageView mRightImg;
    @BindView(R.id.tab_rl)
    public RelativeLayout mTabRl;
    @BindView(R.id.et_search)
    public EditText mEtSearch;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.srl_refresh)
    public SmartRefreshLayout mSrlRefresh;

    public PrivacyBlacklistAdapter blacklistAdapter;

    public List<BlacklistBean.ContentBean> contentList;
    /**
     * Backing list handed to the adapter when it is built; a page-1 result replaces its contents
     * and a pull-to-refresh empties it.
     */
    public List<BlacklistBean.ContentBean> blacklistItems = new ArrayList<>();
    /**
     * One-based number of the page requested next; load-more raises it before sending, and a
     * failed load-more lowers it again.
     */
    public int pageNumber = 1;
    /**
     * Sent as the page size with every blacklist request.
     */
    public int pageSize = 10;
    /**
     * Adapter position of the row whose unblock request is awaiting an answer, or -1 when there is
     * none; only one is tracked, so a second tap before the reply overwrites the first.
     */
    public int pendingRemovePosition = -1;
    /** True while a load-more request for pageNumber has not yet been answered. */
    private boolean loadingMore;

    @Override
    public void initData() {
        presenter = new UserPresenter();
        presenter.attachView(this);
        addStatusBarPaddingWithTitle(mTabRl, mTitleCenter, getString(R.string.str_blacklist));
        showLoading();
        presenter.getBlacklist(pageNumber, pageSize);

        blacklistAdapter = new PrivacyBlacklistAdapter(R.layout.item_privacy_blacklist, blacklistItems);
        mRecyclerView.setLayoutManager(new TryCatchLinearlayoutManager(this));
        mRecyclerView.setAdapter(blacklistAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        blacklistAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // -- 头像、取消拉黑
            int id = view.getId();
            // A tap on either the avatar or the name opens that user's homepage, using the id of
            // the row at the tapped position.
            if (id == R.id.iv_head || id == R.id.tv_username) {
                UserHomepageActivity.start(PrivacyBlacklistActivity.this, blacklistItems.get(position).getId());
            } else if (id == R.id.tvCancelBlack) {
                // Unblocking sends changeBlackList with the row's user id and 0; the row is
                // removed only later, when onRequestSuccess sees a successful reply and uses the
                // remembered position.
                if (blacklistItems != null && blacklistItems.size() > 0) {
                    pendingRemovePosition = position;
                    presenter.changeBlackList(blacklistItems.get(position).getId(), 0);
                }
            }
        });
        mSrlRefresh.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            // ++ 下拉刷新
            blacklistItems.clear();
            blacklistAdapter.notifyDataSetChanged();
            loadingMore = false;
            pageNumber = 1;
            presenter.getBlacklist(pageNumber, pageSize);
        });
        mSrlRefresh.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            // ++ 上拉加载
            pageNumber++;
            loadingMore = true;
            presenter.getBlacklist(pageNumber, pageSize);
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.back_img, R.id.et_search})
    public void onViewClicked(View view) {
        // Only the back arrow is acted on; a tap on the search box also reaches this method but
        // changes nothing.
        if (view.getId() == R.id.back_img) {
            closeActivity();
        }
    }

    @Override
    public void dismissLoading() {
        // Besides hiding the loading dialog, this ends whichever refresh or load-more animation is
        // running, because one call closes both.
        LoadingDialogManager.dismissLoadingDelayed();
        finishRefresh();
    }

    private void finishRefresh() {
        mSrlRefresh.finishRefresh();
        mSrlRefresh.finishLoadMore();
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.showLoading(this);
    }

    @Override
    public void showError(String msg, Throwable throwable) {
        // Undo the page raise of a failed load-more so that the same page is requested next time.
        if (loadingMore) {
            pageNumber--;
            loadingMore = false;
        }
        finishRefresh();
        // The toast shows the throwable's message; msg is not displayed.
        Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestSuccess(String methodName, BaseObjectBean result) {
        switch (methodName) {
            // ++ 拉黑列表
            case "blacklist/blacklist":
                // For paging, an unsuccessful reply counts as a failure: the tentative page is
                // rolled back. Whether the reply succeeded or not, no load-more is pending
                // afterwards.
                if (!isSuccess(result) && loadingMore) {
                    pageNumber--;
                }
                loadingMore = false;
                if (isSuccess(result)) {
                    BlacklistBean blacklistBean = (BlacklistBean) result.getData();
                    if (blacklistBean != null) {
                        // ++ 没有下一页
                        if (!blacklistBean.isHasNextPage()) {
                            // When the server reports no next page, the footer switches to its
                            // no-more-data state, so further pulls stop asking for pages.
                            mSrlRefresh.finishLoadMoreWithNoMoreData();
                        }
                        if (blacklistBean.getTotalSize() == 0) {
                            // A total size of 0 puts the empty-state picture and message on the
                            // adapter.
                            EmptyViewHelper.setEmptyView(activity, R.mipmap.bear_sleep, "暂无黑名单用户", false, blacklistAdapter);
                        }
                        List<BlacklistBean.ContentBean> content = blacklistBean.getContent();
                        // A null or empty content list leaves the rows on screen unchanged.
                        if (content != null && content.size() > 0) {
                            // ++ 第一页
                            if (pageNumber == 1) {
                                blacklistItems.clear();
                                blacklistItems.addAll(content);
                                blacklistAdapter.replaceData(blacklistItems);
                            } else {
                                blacklistAdapter.addData(content);
                            }
                        }
                    }
                }
                break;
            case "blacklist/changeBlackList":
                if (isSuccess(result)) {
                    // ++ 删除成功
                    if (pendingRemovePosition != -1) {
                        // After a successful unblock, the remembered row is removed and the marker
                        // goes back to -1, so a later reply cannot remove a different row.
                        Toast.makeText(this, R.string.str_delete_success, Toast.LENGTH_SHORT).show();
                        blacklistAdapter.remove(pendingRemovePosition);
                        pendingRemovePosition = -1;
                    } else {
                        Toast.makeText(this, R.string.str_delete_failed, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_blacklist;
    }

    @Override
    public BaseTitleBean getTitleBean() {
        // The page lays out its own title bar.
        titleBean.setShow(false);
        return titleBean;
    }

    /**
     * Nothing is read from the launching intent.
     */
    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void onRetry() {
    }
}
