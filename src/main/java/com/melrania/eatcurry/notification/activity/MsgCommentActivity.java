/*
 * Shows one kind of interaction message (replies, likes or @-mentions, chosen by the `type` extra)
 * as a paged list that supports pull-to-refresh and load-more. `initData` attaches the presenter,
 * builds the list and requests page `pageNo`. The refresh listener resets `pageNo` to 1 and the
 * load-more listener increments it, and `onData` replaces or appends rows to match. Tapping a row
 * opens the related work and marks that message read. The right-hand title marks every message of
 * this type read. Each read change posts a `DotBean` so other screens can update their unread
 * markers.
 */
package com.melrania.eatcurry.notification.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.PageInfo;
import com.melrania.eatcurry.bean.event.DotBean;
import com.melrania.eatcurry.bean.msg.CommentMsgBean;
import com.melrania.eatcurry.common.activity.UserCenterActivity;
import com.melrania.eatcurry.notification.adapter.MsgCommentAdapter;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.melrania.eatcurry.work.activity.VideoListActivity;
import com.melrania.eatcurry.work.activity.WorkDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.base.PresenterFragment;
import app.api.ApiRequestPresenter;
import app.api.ApiCallback;
import app.util.ClickFilterUtils;
import app.util.EventBusUtils;
import app.ui.decoration.SpaceItemDecoration;
import app.ui.dialog.LoadingDialogManager;
import app.ui.stackcard.switchmap.EmptyViewHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论
 */
public class MsgCommentActivity extends PresenterFragment<ApiRequestPresenter> implements ApiCallback {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Handed to the adapter as its data, so the click handlers and the mark-all loop look up rows
     * in it by adapter position.
     */
    private ArrayList<CommentMsgBean> comments = new ArrayList<>();
    private MsgCommentAdapter adapter;
    /**
     * {@link #TYPE_REPLY}
     * {@link #TYPE_UP}
     * {@link #TYPE_FANS}
     * {@link #TYPE_AT}
     */
    private String type;
    /**
     * 评论
     */
    public static final String TYPE_REPLY = "reply";
    /**
     * 点赞
     */
    public static final String TYPE_UP = "up";
    /**
     * @
     */
    public static final String TYPE_AT = "at";
    /**
     * 粉丝
     */
    public static final String TYPE_FANS = "fans";

    @Override
    public void handleIntent(Intent intent) {
        // `getTitleBean`, `initData`, both list listeners and every `DotBean` read `type`, so this
        // must run before them. A switch on a null `String` throws a `NullPointerException`.
        type = intent.getStringExtra("INTENT_TYPE");
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_refresh_recyclerview_layout;
    }

    @Override
    public BaseTitleBean getTitleBean() {
        // A `type` with no case here, such as `TYPE_FANS`, leaves whatever title `titleBean`
        // already held.
        switch (type) {
            case TYPE_REPLY:
                titleBean.setTitle("评论");
                break;
            case TYPE_AT:
                titleBean.setTitle("@我的");
                break;
            case TYPE_UP:
                titleBean.setTitle("你被赞了");
                break;
        }
        titleBean.setRightTitle("全部已读");
        return titleBean;
    }

    @Override
    public void showError(String tag, Throwable e) {
        // A failed request ends in the same `setRefreshAndLoadEnabled(..., false)` call as an
        // unsuccessful response below.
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
    public void onData(String flag, BaseObjectBean dataBean, Object obj) {
        // The flag names the request that answered. Only the list query and the read-status update
        // are handled, and any other flag is ignored.
        switch (flag) {
            case "userMessage/findMessageList":
                if (checkSuccess(dataBean)) {
                    PageInfo pageInfo = (PageInfo) dataBean.getData();
                    if (pageInfo != null && pageInfo.getPageInfo() != null) {
                        PageInfo.PageInfoBean pageInfoBean = pageInfo.getPageInfo();
                        // On the last page the footer is told there is no more data, so load-more
                        // stops firing until a refresh.
                        if (!pageInfoBean.isHasNextPage()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        List list = pageInfoBean.getList();
                        // Refresh sets `pageNo` to 1, so the list is replaced. A load-more moves
                        // it to 2, 3 and so on, and those rows are appended after the ones already
                        // shown.
                        if (pageNo == 1) {
                            adapter.replaceData(list);
                        } else {
                            adapter.addData(list);
                        }

                        // The empty-state image and text depend on `type` and are set after every
                        // successful page, so an empty result shows the matching placeholder.
                        switch (type) {
                            case TYPE_REPLY://评论
                                EmptyViewHelper.setEmptyView(activity, R.mipmap.icon_nodata_comment, "还没有人评论您", adapter);
                                break;
                            case TYPE_UP://点赞
                                EmptyViewHelper.setEmptyView(activity, R.mipmap.icon_nodata_praise, "还没有人点赞您", adapter);
                                break;
                            case TYPE_AT://@
                                EmptyViewHelper.setEmptyView(activity, R.mipmap.icon_nodata_at, "还没有人@您", adapter);
                                break;
                        }

                        addItemDecorationOnce(comments, recyclerView, new SpaceItemDecoration(1, 12.5f));
                    }
                    // The controls are re-enabled only on a successful response, even when
                    // `pageInfo` was missing and no rows changed.
                    setRefreshAndLoadEnabled(refreshLayout, true);
                } else {
                    setRefreshAndLoadEnabled(refreshLayout, false);
                }

                break;
            case "userMessage/update": {
                // The bulk refresh below runs only for an update whose extra object is 10 and
                // whose response succeeded.
                if ((int) obj == 10 && checkSuccess(dataBean)) {
                    // Every loaded row is flagged read locally. The `DotBean` with -1 is posted,
                    // and `replaceData` rebinds the same list so the rows redraw as read.
                    for (CommentMsgBean item : comments) {
                        item.setIsRead(1);
                    }
                    EventBusUtils.post(new DotBean(type, -1));
                    adapter.replaceData(comments);
                }
            }
            break;
        }
    }

    @Override
    public void initData() {
        // The presenter must be attached before the first request so that its callbacks reach
        // `onData` and `showError`.
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        setupRecyclerView();
        showLoading();
        presenter.loadMessagesByType(type, pageNo, pageSize);
    }

    private void setupRecyclerView() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more requests the next page. If `pageNo` was 1, this asks for page 2, which
                // `onData` appends.
                pageNo++;
                presenter.loadMessagesByType(type, pageNo, pageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageNo = 1;
                presenter.loadMessagesByType(type, pageNo, pageSize);
            }
        });

        // With no item animator, `refreshNotifyItemChanged` redraws a single row in place without
        // a change animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new TryCatchLinearlayoutManager(activity, RecyclerView.VERTICAL, false));

        adapter = new MsgCommentAdapter(comments, false);
        adapter.bindToRecyclerView(recyclerView);

        adapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) ->
                onItemClick(adapter, view, position));
        adapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) ->
                onItemChildClick(adapter, view, position));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // When `isFastClick` reports a rapid repeat tap, the tap is dropped before anything opens.
        if (ClickFilterUtils.isFastClick(view)) return;
        CommentMsgBean item = comments.get(position);
        // A works type of 1 opens the work detail screen, and every other value opens the video
        // list for that work id.
        if (item.getWorksType() == 1) {
            WorkDetailActivity.start2(activity, item.getWorksId(), false);
        } else {
            VideoListActivity.startWithWorkId(activity, item.getWorksId());
        }

        //标记已读
        if (item.getIsRead() != 1) {
            // The row is marked read locally and redrawn before the server call, so it updates at
            // once. The `isRead` check means an already-read row sends no request and posts no dot
            // event.
            item.setIsRead(1);
            adapter.refreshNotifyItemChanged(position);
            presenter.markMessageRead(item.getUmId());
            //删除边上的小点点
            EventBusUtils.post(new DotBean(type));
        }
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickFilterUtils.isFastClick(view)) return;
        // The avatar, username and user-type badge all open the sender's user center. The sender's
        // id is passed under `INTENT_USER_ID`.
        switch (view.getId()) {
            case R.id.iv_head:
            case R.id.tv_username:
            case R.id.ivUserType:
                Bundle bundle = new Bundle();
                bundle.putLong("INTENT_USER_ID", comments.get(position).getFromUserId());
                navigateWithBundle(UserCenterActivity.class, bundle);
                break;
        }
    }

    @OnClick({R.id.tv_right})
    public void onClick(View v) {
        if (ClickFilterUtils.isFastClick(v)) return;
        switch (v.getId()) {
            case R.id.tv_right:
                // Marks every message of this `type` read on the server. The answer returns
                // through `onData` as `userMessage/update`.
                presenter.markMessageReadByType(type);
                break;
        }
    }

    @Override
    public void onRetry() {

    }

    /**
     * The launcher stores `type` under `INTENT_TYPE`, the key `handleIntent` reads back.
     */
    public static void start(Context context, String type) {
        context.startActivity(new Intent(context, MsgCommentActivity.class)
                .putExtra("INTENT_TYPE", type));
    }
}
