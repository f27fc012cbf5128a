/*
 * Shows the "new fans" message list with paging, refresh and load-more handled as on the other
 * message screens. It always requests the fixed type "fans". Tapping a row opens that follower's
 * user center and marks the message read. The follow button toggles the relation and posts a
 * `UserAttentionEvent`. This screen registers on the event bus in `initData` and receives its own
 * event, so `onNotifyAdapter` updates the follow state on every row for that user. "Mark all read"
 * goes through the presenter and returns as `userMessage/update`.
 */
package com.melrania.eatcurry.notification.activity;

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
import com.melrania.eatcurry.bean.event.UserAttentionEvent;
import com.melrania.eatcurry.bean.msg.CommentMsgBean;
import com.melrania.eatcurry.common.activity.UserCenterActivity;
import com.melrania.eatcurry.notification.adapter.MsgCommentAdapter;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.base.PresenterFragment;
import app.api.ApiRequestPresenter;
import app.api.ApiCallback;
import app.util.ClickFilterUtils;
import app.util.CommentUtil;
import app.util.EventBusUtils;
import app.ui.decoration.SpaceItemDecoration;
import app.ui.dialog.LoadingDialogManager;
import app.ui.stackcard.switchmap.EmptyViewHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 新粉丝
 */
public class MsgFansActivity extends PresenterFragment<ApiRequestPresenter> implements ApiCallback {
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Handed to the adapter as its data, so clicks, the mark-all loop and `onNotifyAdapter` look
     * up rows in it by adapter position.
     */
    private ArrayList<CommentMsgBean> fans = new ArrayList<>();
    private MsgCommentAdapter adapter;

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.include_refresh_recyclerview_layout;
    }

    @Override
    public BaseTitleBean getTitleBean() {
        titleBean.setTitle("新粉丝");
        titleBean.setRightTitle("全部已读");
        return titleBean;
    }

    @Override
    public void showError(String tag, Throwable e) {
        // A failed request ends in the same `setRefreshAndLoadEnabled(..., false)` call as an
        // unsuccessful list response.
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
        switch (flag) {
            case "userMessage/findMessageList": {
                if (checkSuccess(dataBean)) {
                    PageInfo pageInfo = (PageInfo) dataBean.getData();
                    if (pageInfo != null && pageInfo.getPageInfo() != null) {
                        PageInfo.PageInfoBean pageInfoBean = pageInfo.getPageInfo();
                        // On the last page the footer is told there is no more data, so load-more
                        // stops until a refresh.
                        if (!pageInfoBean.isHasNextPage()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        List list = pageInfoBean.getList();
                        // Refresh resets `pageNo` to 1 and the rows are replaced. A later
                        // load-more with `pageNo` 2 or more appends rows instead.
                        if (pageNo == 1) {
                            adapter.replaceData(list);
                        } else {
                            adapter.addData(list);
                        }

                        EmptyViewHelper.setEmptyView(activity, R.mipmap.icon_nodata_attention, "还没有人关注您", adapter);
                        addItemDecorationOnce(fans, recyclerView, new SpaceItemDecoration(1, 12.5f));
                    }
                    setRefreshAndLoadEnabled(refreshLayout, true);
                } else {
                    setRefreshAndLoadEnabled(refreshLayout, false);
                }

            }
            break;
            case "userMessage/update": {
                // Only a successful update whose extra object is 10 marks every loaded fan read,
                // posts the `DotBean` with -1 and rebinds the list.
                if ((int) obj == 10 && checkSuccess(dataBean)) {
                    for (CommentMsgBean item : fans) {
                        item.setIsRead(1);
                    }
                    EventBusUtils.post(new DotBean("fans", -1));
                    adapter.replaceData(fans);
                }
            }
            break;
        }
    }

    @Override
    public void initData() {
        // Registration must happen before any follow toggle posts a `UserAttentionEvent`, or
        // `onNotifyAdapter` would not receive it.
        EventBusUtils.register(this);
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        setupRecyclerView();
        showLoading();
        // The type is fixed to "fans" here and in both listeners, unlike the comment screen, which
        // reads it from the intent.
        presenter.loadMessagesByType("fans", pageNo, pageSize);
    }

    private void setupRecyclerView() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                pageNo++;
                presenter.loadMessagesByType("fans", pageNo, pageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageNo = 1;
                presenter.loadMessagesByType("fans", pageNo, pageSize);
            }
        });

        recyclerView.setLayoutManager(new TryCatchLinearlayoutManager(activity, RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(null);

        // The adapter's second flag is true here but false on the comment screen. Both screens
        // pass their own list to `MsgCommentAdapter`.
        adapter = new MsgCommentAdapter(fans, true);
        adapter.bindToRecyclerView(recyclerView);

        adapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) ->
                onItemClick(adapter, view, position));
        adapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) ->
                onItemChildClick(adapter, view, position));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickFilterUtils.isFastClick(view)) return;
        // Navigation happens first and the read marking follows. An already-read row only
        // navigates.
        Bundle bundle = new Bundle();
        bundle.putLong("INTENT_USER_ID", fans.get(position).getFromUserId());
        navigateWithBundle(UserCenterActivity.class, bundle);

        CommentMsgBean item = fans.get(position);

        if (item.getIsRead() != 1) {
            // Local state is flipped and the row redrawn before the server call, so the dot
            // disappears at once. The read check prevents duplicate requests and duplicate dot
            // events.
            item.setIsRead(1);
            adapter.refreshNotifyItemChanged(position);
            presenter.markMessageRead(item.getUmId());
            //删除边上的小点点
            EventBusUtils.post(new DotBean("fans"));
        }

    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickFilterUtils.isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.tvAttention:
                // The current follow state is passed as `isFavorite == 1`. The event below carries
                // that same value, which `onNotifyAdapter` turns into the new state.
                CommentUtil.toggleUserRelation(fans.get(position).getIsFavorite() == 1,
                        fans.get(position).getFromUserId());
                EventBusUtils.post(new UserAttentionEvent(fans.get(position).getFromUserId(),
                        fans.get(position).getIsFavorite() == 1));
                break;
        }
    }

    @OnClick({R.id.tv_right})
    public void onClick(View v) {
        if (ClickFilterUtils.isFastClick(v)) return;
        switch (v.getId()) {
            case R.id.tv_right:
                presenter.markMessageReadByType("fans");
                break;
        }
    }

    @Override
    public void onRetry() {

    }

    @Subscribe
    public void onNotifyAdapter(UserAttentionEvent event) {
        for (int i = 0; i < fans.size(); i++) {
            CommentMsgBean item = fans.get(i);
            if (item.getFromUserId() == event.getUserId()) {
                // Worked example: for a row with `isFavorite` 1, the tap posts `isAttention` true
                // and the row becomes 2. A row with 2 posts false and becomes 1. Every row with
                // that `fromUserId` is updated, not only the one tapped.
                item.setIsFavorite(event.isAttention() ? 2 : 1);
                adapter.refreshNotifyItemChanged(i);//true 关注 false 未关注
            }
        }
    }
}
