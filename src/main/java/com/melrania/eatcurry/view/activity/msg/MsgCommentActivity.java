/*
 * Lists comment notifications page by page, with pull-to-refresh and load-more. Tapping a row with
 * works type 1 opens WorksDetailActivity with that work's id. Any other type asks the presenter
 * for the video work, and its works/videoWorks reply launches VideoListActivity with that one
 * item. Tapping the avatar or username opens the commenter's homepage. The page counter and
 * mLoadingMore are shared by the refresh callbacks, onDataResult and onError, so only a failed
 * load-more rolls the page back.
 */
package com.melrania.eatcurry.view.activity.msg;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.adapter.msg.MsgCommentAdapter;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.mine.ContentBean;
import com.melrania.eatcurry.bean.msg.MsgCommentBean;
import com.melrania.eatcurry.view.activity.UserHomepageActivity;
import com.melrania.eatcurry.view.activity.VideoListActivity;
import com.melrania.eatcurry.view.activity.home.WorksDetailActivity;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.ui.base.PresenterActivity;
import app.common.core.presenter.UserPresenter;
import app.util.ClickFilterUtils;
import app.ui.dialog.LoadingDialogManager;
import app.ui.stackcard.switchmap.EmptyViewHelper;
import app.ui.base.BaseView;

/**
 * 评论消息
 */
public class MsgCommentActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback {

    @BindView(R.id.title_center)
    public TextView mTitleCenter;
    @BindView(R.id.tab_rl)
    public RelativeLayout mTabRl;
    @BindView(R.id.recycler)
    public RecyclerView mRecycler;
    @BindView(R.id.srl_refresh)
    public SmartRefreshLayout mSrlRefresh;

    public MsgCommentAdapter mAdapter;
    public List<MsgCommentBean.ContentBean> mContents = new ArrayList<>();

    public int page = 1;
    public int pageSize = 20;
    /**
     * True only while a load-more request is pending. It lets the failure paths tell a load-more
     * from a refresh, so page is decremented only for a load-more.
     */
    private boolean mLoadingMore;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_comment);
        ButterKnife.bind(this);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // 加载更多
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // From page 2, a load-more requests page 3. If that fails, onError or onDataResult
                // returns page to 2.
                page++;
                mLoadingMore = true;
                mPresenter.getReviewNotifyList(page, pageSize);
            }

            // 下拉刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the load-more flag so that a failed refresh leaves page at 1.
                page = 1;
                mLoadingMore = false;
                mPresenter.getReviewNotifyList(page, pageSize);
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Drops taps that the click filter reports as too fast, so the target is not opened
            // twice.
            if (ClickFilterUtils.isFastClick(view)) {
                return;
            }
            if (mContents.get(position).getWorksType() == 1) {
                Intent intent = new Intent(mContext, WorksDetailActivity.class);
                intent.putExtra("WORKID", mContents.get(position).getWorksId());
                mContext.startActivity(intent);
            } else {
                // Other work types need their video data first. Navigation continues in
                // onDataResult under works/videoWorks.
                mPresenter.getVideoWorks(mContents.get(position).getWorksId());
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_head:
                case R.id.tv_username:
                    // Both the avatar and the username open the commenter's homepage by user id.
                    UserHomepageActivity.start(this,mContents.get(position).getUserId());
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void initData() {
        mPresenter = new UserPresenter();
        ((UserPresenter) mPresenter).attachView(this);
        //设置标题
        setTitleBar(mTabRl, mTitleCenter, getString(R.string.str_comment));
        // Shows the dialog for the first load, and hideLoading dismisses it.
        LoadingDialogManager.show(this);
        mPresenter.getReviewNotifyList(page, pageSize);
        // 适配器
        mAdapter = new MsgCommentAdapter(R.layout.item_msg_comment, mContents);
        mRecycler.setLayoutManager(new TryCatchLinearlayoutManager(this));
        mRecycler.setAdapter(mAdapter);
    }


    @OnClick(R.id.back_img)
    public void onViewClicked() {
        goBack();
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.show(this);
    }

    @Override
    public void hideLoading() {
        finishRefreshAndLoad();
        LoadingDialogManager.dismissLoadingDelayed();
    }

    @Override
    public void onError(Throwable th) {
        // Only a failed load-more steps page back. A refresh is already at page 1.
        if (mLoadingMore && page > 1) {
            page--;
        }
        mLoadingMore = false;
        finishRefreshAndLoad();
        // The empty view appears only when the first page failed and nothing is listed yet.
        if (page == 1 && mContents.size() == 0) {
            showEmptyView();
        }
        LoadingDialogManager.dismissLoadingDelayed();
        Toast.makeText(this, th.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * 空布局
     */
    private void showEmptyView() {
        int bear = R.mipmap.bear_back;
        String str = "   \u8fd8\u6ca1\u6709\u4eba\u7ed9\u6211\u8bc4\u8bba\uff01";
        EmptyViewHelper.setEmptyView(mContext, bear, str, false, mAdapter);
    }

    @Override
    public void onDataResult(String tag, BaseObjectBean data) {
        switch (tag) {
            // Wraps the single returned video work in a one-item list for VideoListActivity,
            // passing -2 unchanged.
            case "works/videoWorks"://视频详情
                if (isSuccess(data)) {
                    ContentBean contentBean = (ContentBean) data.getData();
                    ArrayList<ContentBean> contentBeans = new ArrayList<>();
                    contentBeans.add(contentBean);
                    VideoListActivity.launch(this,contentBeans,-2);
                }
                break;
            case "message/reviewNotifyList"://评论列表数据
                if (isSuccess(data)) {
                    MsgCommentBean msgCommentBean = (MsgCommentBean) data.getData();
                    if (msgCommentBean != null) {
                        // A reply with no next page turns off further load-more, and a total of 0
                        // shows the empty view.
                        if (!msgCommentBean.isHasNextPage()) {
                            mSrlRefresh.finishLoadMoreWithNoMoreData();
                        }
                        if (msgCommentBean.getTotalSize() == 0) {
                            showEmptyView();
                        }
                        List<MsgCommentBean.ContentBean> contents = msgCommentBean.getContent();
                        // Page 1 always clears the list, even when contents is null, so an empty
                        // refresh empties it. Later pages append only non-empty results.
                        if (page == 1) {
                            mContents.clear();
                            if (contents != null) {
                                mContents.addAll(contents);
                            }
                            mAdapter.replaceData(mContents);
                        } else if (contents != null && contents.size() > 0) {
                            mAdapter.addData(contents);
                        }
                    }
                } else if (mLoadingMore && page > 1) {
                    // An unsuccessful load-more reply steps page back, the same as onError.
                    page--;
                }
                // Every reply with this tag clears the flag and stops both animations, whether it
                // succeeded or not.
                mLoadingMore = false;
                finishRefreshAndLoad();
                break;
        }
    }

    /**
     * 关闭加载动画
     */
    private void finishRefreshAndLoad() {
        if (mSrlRefresh != null) {
            mSrlRefresh.finishRefresh();
            mSrlRefresh.finishLoadMore();
        }
    }
}
