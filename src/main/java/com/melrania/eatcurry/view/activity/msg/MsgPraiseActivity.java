/*
 * Shows a paged list of like notifications fetched through a UserPresenter, where pull-to-refresh
 * reloads page 1 and load-more fetches the next page. initData attaches the presenter, sends the
 * first request and builds the adapter over dataList. Replies come back through onRequestSuccess,
 * keyed by request path, and failures come back through showError. pageNum and isLoadingMore are
 * shared between the refresh listener and these callbacks, so a failed load-more can step back one
 * page. Tapping a row either opens a work detail page directly or first requests the video work
 * and opens the video list when that reply arrives.
 */
package com.melrania.eatcurry.view.activity.msg;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.melrania.eatcurry.adapter.msg.MsgPraiseAdapter;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.mine.ContentBean;
import com.melrania.eatcurry.bean.msg.MsgPraiseBean;
import com.melrania.eatcurry.view.activity.UserHomepageActivity;
import com.melrania.eatcurry.work.activity.VideoListActivity;
import com.melrania.eatcurry.work.activity.WorkDetailActivity;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.PresenterActivity;
import app.ui.base.BaseView;
import app.common.core.presenter.UserPresenter;
import app.util.ClickFilterUtils;
import app.util.DensityUtils2;
import app.util.NetworkUtils;
import app.ui.dialog.LoadingDialogManager;

/**
 * 你被赞了
 */
public class MsgPraiseActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback {
    @BindView(R.id.title_center)
    public TextView mTitleCenter;
    @BindView(R.id.tab_rl)
    public RelativeLayout mTabRl;
    @BindView(R.id.recycler)
    public RecyclerView mRecycler;
    @BindView(R.id.srl_refresh)
    public SmartRefreshLayout mSrlRefresh;

    /**
     * Rows shown by the adapter, which is built over this same list; page 1 replies clear and
     * refill it in place.
     */
    public List<MsgPraiseBean.ContentBean> dataList = new ArrayList<>();
    public MsgPraiseAdapter adapter;
    /**
     * One-based page of the most recent request: refresh resets it to 1, and load-more raises it
     * before sending.
     */
    public int pageNum = 1;
    /**
     * Rows asked for in each request.
     */
    public int pageSize = 20;
    /**
     * True while a load-more request is waiting for its response, so a failure can step pageNum back.
     */
    private boolean isLoadingMore = false;

    @Override
    public void initListener() {
        super.initListener();
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes the reply replace the rows instead of appending to
                // them.
                pageNum = 1;
                presenter.getLikeNotifyList(pageNum, pageSize);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request so the reply handler sees the page being loaded; going
                // from 1 to 2 appends the reply, and if that request fails showError puts pageNum
                // back to 1.
                pageNum++;
                isLoadingMore = true;
                presenter.getLikeNotifyList(pageNum, pageSize);
            }
        });
        // The adapter must already exist here, so initData has to run before this method.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Ignores rapid repeated taps on the same view.
            if (ClickFilterUtils.isFastClick(view)) return;
            // Works of type 1 open the detail page with the id under "INTENT_ID"; every other type
            // goes through getVideoWorks, and its reply in onRequestSuccess opens the video list.
            if (dataList.get(position).getWorksType() == 1) {
                Intent intent = new Intent(activity, WorkDetailActivity.class);
                intent.putExtra("INTENT_ID", dataList.get(position).getWorksId());
                activity.startActivity(intent);
            } else {
                presenter.getVideoWorks(dataList.get(position).getWorksId());
            }
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Both the avatar and the username open the liking user's homepage; other child ids do
            // nothing.
            switch (view.getId()) {
                case R.id.iv_head:
                case R.id.tv_username:
                    UserHomepageActivity.start(MsgPraiseActivity.this, dataList.get(position).getUserId());
                    break;
            }
        });
    }

    @Override
    public void initData() {
        // The presenter is attached before the first request so that its callbacks reach this
        // activity.
        presenter = new UserPresenter();
        presenter.attachView(this);
        addStatusBarPaddingWithTitle(mTabRl, mTitleCenter, "你被赞了");
        // The dialog shown here is dismissed by dismissLoading or showError.
        LoadingDialogManager.showLoading(MsgPraiseActivity.this);
        presenter.getLikeNotifyList(pageNum, pageSize);
        adapter = new MsgPraiseAdapter(R.layout.item_msg_comment, dataList);
        mRecycler.setLayoutManager(new TryCatchLinearlayoutManager(this));
        mRecycler.setAdapter(adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        // Only a failed load-more undoes its increment: a failed request for page 3 returns
        // pageNum to 2, so the next load-more asks for 3 again, while a failed refresh leaves
        // pageNum at 1.
        if (isLoadingMore) {
            isLoadingMore = false;
            pageNum--;
        }
        // The empty view appears only when the first page fails with no rows showing; rows that
        // are already visible stay, and only the toast is shown.
        if (pageNum == 1 && dataList.size() == 0) {
            showEmptyView();
        }
        LoadingDialogManager.dismissLoadingDelayed();
        // The toast shows the throwable's message, not msg.
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
    }


    private void showEmptyView() {
        View emptyView = LayoutInflater.from(activity).inflate(R.layout.include_empty_view, null, false);
        ImageView ivNoData = emptyView.findViewById(R.id.ivNoData);
        TextView tvNoData = emptyView.findViewById(R.id.tvNoData);
        // The image and text depend on connectivity, so an offline failure shows a network hint
        // rather than the no-likes-yet message.
        boolean isNetworkConnected = NetworkUtils.isNetworkConnected(activity);
        if (isNetworkConnected) {
            ivNoData.setImageResource(R.mipmap.bear_fabulous);
            tvNoData.setText("   期待我的第一个赞！");
        } else {
            ivNoData.setImageResource(R.mipmap.bear_back);
            tvNoData.setText("网络连接断开，请检查网络设置后刷新");
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The image wraps its content with a 5 dp left margin.
        layoutParams.leftMargin = DensityUtils2.dp2px(5);
        ivNoData.setLayoutParams(layoutParams);
        // The adapter shows this view while it has no rows.
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.showLoading(MsgPraiseActivity.this);
    }

    @Override
    public void dismissLoading() {
        // Besides closing the dialog, this also ends any refresh or load-more animation.
        finishRefresh();
        LoadingDialogManager.dismissLoadingDelayed();
    }

    @Override
    public void onRequestSuccess(String url, BaseObjectBean baseObjectBean) {
        // Only the like list and the single video work paths are handled; replies to any other
        // path are ignored.
        switch (url) {
            case "message/likeNotifyList": // 被赞列表
                if (isSuccess(baseObjectBean)) {
                    MsgPraiseBean data = (MsgPraiseBean) baseObjectBean.getData();
                    if (data != null) {
                        // With no next page, further load-more is shut off until the layout is
                        // reset.
                        if (!data.isHasNextPage()) {
                            mSrlRefresh.finishLoadMoreWithNoMoreData();
                        }
                        // A total of 0 shows the empty view, and on page 1 also clears the rows
                        // shown before.
                        if (data.getTotalSize() == 0) {
                            if (pageNum == 1) {
                                dataList.clear();
                                adapter.replaceData(dataList);
                            }
                            showEmptyView();
                        }
                        // Page 1 replaces every row, and later pages are appended; a null or empty
                        // content list changes nothing.
                        List<MsgPraiseBean.ContentBean> content = data.getContent();
                        if (content != null && content.size() > 0) {
                            if (pageNum == 1) {
                                dataList.clear();
                                dataList.addAll(content);
                                adapter.replaceData(dataList);
                            } else {
                                adapter.addData(content);
                            }
                        }
                    }
                }
                // Cleared after every reply on this path, whether or not it succeeded.
                isLoadingMore = false;
                finishRefresh();
                break;
            case "works/videoWorks": // 获取单个视频折作品信息
                if (isSuccess(baseObjectBean)) {
                    ContentBean data = (ContentBean) baseObjectBean.getData();
                    ArrayList<ContentBean> contentBeans = new ArrayList<>();
                    contentBeans.add(data);
                    // Opens the video list by the returned work's id.
                    VideoListActivity.startWithWorkId(this, data.getId());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_praise;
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

    /**
     * Does nothing on retry.
     */
    @Override
    public void onRetry() {
    }
}
