/*
 * Shows a paged list of new-follower notifications with pull-to-refresh, load-more and a follow
 * button on each row. onCreate sets the layout and binds the views, initData builds the presenter
 * and adapter and requests page one, and initListener wires the listeners, so it needs the adapter
 * to exist. The follow button records selectedPosition and sends a follow request. When
 * "user/follow" succeeds, that row's followType is flipped and the list is redrawn. page and
 * loadingMore work as in the mention list: a failed load-more steps page back.
 */
package com.melrania.eatcurry.view.activity.msg;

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
import com.melrania.eatcurry.adapter.msg.MsgFansAdapter;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.msg.MsgFansBean;
import com.melrania.eatcurry.view.activity.UserHomepageActivity;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.kongzue.dialog.v3.MessageDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.PresenterActivity;
import app.ui.base.BaseView;
import app.common.core.presenter.UserPresenter;
import app.ui.stackcard.switchmap.EmptyViewHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class MsgFansActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback{

    @BindView(R.id.title_center)
    public TextView mTitleCenter;
    @BindView(R.id.tab_rl)
    public RelativeLayout mTabRl;
    @BindView(R.id.recycler)
    public RecyclerView mRecycler;
    @BindView(R.id.srl_refresh)
    public SmartRefreshLayout mSrlRefresh;
    public List<MsgFansBean.ContentBean> contentList = new ArrayList<>();

    public MsgFansAdapter adapter;
    public int page = 1;
    public int pageSize = 10;
    private boolean loadingMore = false;

    /**
     * -1 means no row has been chosen. It is set when a follow button is tapped and read when the
     * follow response arrives.
     */
    public int selectedPosition = -1;
    public int followTypeTemp;

    @Override
    public void initListener() {
        super.initListener();
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadingMore = false;
                page = 1;
                mPresenter.getFansNotifyList(page, pageSize);
            }
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadingMore = true;
                page++;
                mPresenter.getFansNotifyList(page, pageSize);
            }
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            int childId = view.getId();
            switch (childId) {
                case R.id.iv_head:
                case R.id.tv_username:
                    UserHomepageActivity.start(this, contentList.get(position).getUserId());
                    break;
                case R.id.tv_attention:
                    // Recorded before any dialog or request, so the "user/follow" handler knows
                    // which row to update.
                    selectedPosition = position;
                    // Types 1 and 4 ask for confirmation and then send follow with 0. Types 2 and
                    // 5 send follow with 1 right away. Any other type does nothing.
                    switch (contentList.get(position).getFollowType()) {
                        case 1:
                        case 4:
                            MessageDialog.show(MsgFansActivity.this, R.string.str_empty, R.string.str_cancel_follow, R.string.str_confirm, R.string.str_cancel).setOkButton((baseDialog, v) -> {
                                if (contentList != null) {
                                    followTypeTemp = contentList.get(position).getFollowType();
                                    mPresenter.follow(contentList.get(position).getUserId(), 0);
                                }
                                return false;
                            });
                            break;
                        case 2:
                        case 5:
                            if (contentList != null) {
                                mPresenter.follow(contentList.get(position).getUserId(), 1);
                            }
                            break;
                    }
                    break;
            }
        });
    }

    @Override
    public void initData() {
        mPresenter = new UserPresenter();
        mPresenter.attachView(this);

        initTitle(mTabRl, mTitleCenter, "新关注");
        mPresenter.getFansNotifyList(page, pageSize);

        adapter = new MsgFansAdapter(R.layout.item_msg_fans, contentList);
        mRecycler.setLayoutManager(new TryCatchLinearlayoutManager(this));
        mRecycler.setAdapter(adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields against activity_msg_praise, so that layout must hold each of
        // those ids.
        setContentView(R.layout.activity_msg_praise);
        ButterKnife.bind(this);
    }

    private void finishRefresh() {
        if (mSrlRefresh != null) {
            mSrlRefresh.finishRefresh();
            mSrlRefresh.finishLoadMore();
        }
    }

    private void showEmptyView() {
        EmptyViewHelper.setEmptyView(mContext, R.mipmap.bear_angry, "   还没有人关注我！", false, adapter);
    }

    @Override
    public void onError(Throwable e) {
        finishRefresh();
        // Here the rollback runs before the empty check. For example, a failed load-more of page 2
        // returns page to 1, and the empty view then appears only if no rows are shown.
        if (loadingMore) {
            loadingMore = false;
            page--;
        }
        if (page == 1 && contentList.size() == 0) {
            showEmptyView();
        }
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.back_img)
    public void onViewClicked() {
        goBack();
    }

    /**
     * Only stops the refresh and load-more animations.
     */
    @Override
    public void hideLoading() {
        finishRefresh();
    }

    @Override
    public void onDataLoaded(String requestUrl, BaseObjectBean t) {
        switch (requestUrl) {
            case "message/fansNotifyList":
                // Cleared on every list response so that a later error does not step back a page
                // that actually loaded.
                loadingMore = false;
                if (isSuccess(t)) {
                    MsgFansBean progressBean = (MsgFansBean) t.getData();
                    if (progressBean != null) {
                        if (progressBean.isHasNextPage() == false) {
                            mSrlRefresh.finishLoadMoreWithNoMoreData();
                        }
                        if (progressBean.getTotalSize() == 0) {
                            showEmptyView();
                        }
                        List<MsgFansBean.ContentBean> contentBeans = progressBean.getContent();
                        if (contentBeans != null && contentBeans.size() > 0) {
                            // Page one replaces the rows in the shared list, while later pages are
                            // appended through the adapter.
                            if (page == 1) {
                                contentList.clear();
                                contentList.addAll(contentBeans);
                                adapter.replaceData(contentList);
                            } else {
                                adapter.addData(contentBeans);
                            }
                        }
                    }
                }
                break;

            case "user/follow":
                if (isSuccess(t)) {
                    // Types 1 and 4 become 5, and types 2 and 5 become 4. For example, a type-2
                    // row becomes 4 after a successful follow, so the next tap on it goes through
                    // the confirmation dialog.
                    if (selectedPosition != -1) {
                        // 关注或取消关注后更新状态
                        int statusTemp = contentList.get(selectedPosition).getFollowType();
                        switch (statusTemp) {
                            case 1:
                            case 4:
                                contentList.get(selectedPosition).setFollowType(5);
                                break;
                            case 2:
                            case 5:
                                contentList.get(selectedPosition).setFollowType(4);
                                break;
                        }
                        // Redraws every row so that the changed follow button is shown.
                        adapter.notifyDataSetChanged();
                    }

                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {

    }
}
