package com.melrania.eatcurry.notification.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.NonNull;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.PageInfo;
import com.melrania.eatcurry.bean.event.DotBean;
import com.melrania.eatcurry.bean.msg.CommentMsgBean;
import com.melrania.eatcurry.bean.msg.MsgBean;
import com.melrania.eatcurry.notification.adapter.MsgAssistantAdapter;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.base.PresenterFragment;
import app.api.ApiRequestPresenter;
import app.api.ApiCallback;
import app.util.ClickFilterUtils;
import app.util.EventBusUtils;
import app.ui.dialog.LoadingDialogManager;
import app.ui.stackcard.switchmap.EmptyViewHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心：新粉丝、赞、评论、@我的（带未读数）、系统通知，下面是小助手的消息
 */
public class MsgCenterActivity extends PresenterFragment<ApiRequestPresenter> implements ApiCallback {
    @BindView(R.id.tvDotFans)
    public TextView tvDotFans;
    @BindView(R.id.tvContentFans)
    public TextView tvContentFans;
    @BindView(R.id.tvDotUp)
    public TextView tvDotUp;
    @BindView(R.id.tvContentUp)
    public TextView tvContentUp;
    @BindView(R.id.tvDotReply)
    public TextView tvDotReply;
    @BindView(R.id.tvContentReply)
    public TextView tvContentReply;
    @BindView(R.id.tvDotAt)
    public TextView tvDotAt;
    @BindView(R.id.tvContentAt)
    public TextView tvContentAt;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * The last answer of findMainMessageList; null until it arrives.
     */
    private MsgBean msgBean;
    private ArrayList<CommentMsgBean> assistants = new ArrayList<>();
    private MsgAssistantAdapter adapter;

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_center;
    }

    @Override
    public BaseTitleBean getTitleBean() {
        titleBean.setTitle("消息");
        return titleBean;
    }

    @Override
    public void showError(String tag, Throwable e) {
        dismissLoading();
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
            case "userMessage/findMainMessageList":
                if (checkSuccess(dataBean)) {
                    msgBean = (MsgBean) dataBean.getData();
                    updateBadges();
                }
                break;
            case "userMessage/findAssistant":
                dismissLoading();
                if (checkSuccess(dataBean)) {
                    PageInfo pageInfo = (PageInfo) dataBean.getData();
                    if (pageInfo != null && pageInfo.getPageInfo() != null) {
                        PageInfo.PageInfoBean pageInfoBean = pageInfo.getPageInfo();
                        if (!pageInfoBean.isHasNextPage()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        List list = pageInfoBean.getList();
                        // pageNo 1 (first load or pull-to-refresh) replaces the list; later pages
                        // append.
                        if (pageNo == 1) {
                            adapter.replaceData(list);
                        } else {
                            adapter.addData(list);
                        }
                        EmptyViewHelper.setEmptyView(activity, R.mipmap.icon_nodata_content, "暂无消息", adapter);
                    }
                    setRefreshAndLoadEnabled(refreshLayout, true);
                } else {
                    setRefreshAndLoadEnabled(refreshLayout, false);
                }
                break;
        }
    }

    @Override
    public void initData() {
        EventBusUtils.register(this);
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        setupRecyclerView();
        showLoading();
        presenter.loadMainMessages();
        presenter.loadAssistantMessages(pageNo, pageSize);
    }

    private void setupRecyclerView() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                pageNo++;
                presenter.loadAssistantMessages(pageNo, pageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pulling down reloads the unread counts as well as the first page.
                pageNo = 1;
                presenter.loadMainMessages();
                presenter.loadAssistantMessages(pageNo, pageSize);
            }
        });

        recyclerView.setLayoutManager(new TryCatchLinearlayoutManager(activity, RecyclerView.VERTICAL, false));
        // The adapter opens a topic or a web page from the rows itself.
        adapter = new MsgAssistantAdapter(assistants);
        adapter.bindToRecyclerView(recyclerView);
    }

    /**
     * Needs msgBean. A type the answer left out shows no dot and its hint.
     */
    private void updateBadges() {
        if (msgBean == null) {
            return;
        }
        setBadge(tvDotFans, tvContentFans, msgBean.getFans());
        setBadge(tvDotUp, tvContentUp, msgBean.getUp());
        setBadge(tvDotReply, tvContentReply, msgBean.getReply());
        setBadge(tvDotAt, tvContentAt, msgBean.getAt());
    }

    /**
     * Shows the unread count on the dot (more than 99 as "···") and the latest message under the
     * title, or the content view's hint when there is none.
     */
    private void setBadge(TextView dot, TextView content, MsgBean.MsgContentBean item) {
        int count = item == null ? 0 : item.getNotReadCount();
        if (count > 0) {
            dot.setText(count > 99 ? "···" : String.valueOf(count));
            dot.setVisibility(View.VISIBLE);
        } else {
            dot.setVisibility(View.GONE);
        }
        if (item == null || TextUtils.isEmpty(item.getContent())) {
            content.setText(content.getHint());
        } else {
            content.setText(item.getContent());
        }
    }

    /**
     * The message lists post a DotBean of their type: without a count when one message was read,
     * with -1 when all of them were marked read.
     */
    @Subscribe
    public void onEvent(DotBean dotBean) {
        if (msgBean == null || dotBean.getType() == null) {
            return;
        }
        MsgBean.MsgContentBean item;
        switch (dotBean.getType()) {
            case MsgCommentActivity.TYPE_FANS:
                item = msgBean.getFans();
                break;
            case MsgCommentActivity.TYPE_UP:
                item = msgBean.getUp();
                break;
            case MsgCommentActivity.TYPE_REPLY:
                item = msgBean.getReply();
                break;
            case MsgCommentActivity.TYPE_AT:
                item = msgBean.getAt();
                break;
            default:
                return;
        }
        if (item == null) {
            return;
        }
        if (dotBean.getDotCount() == -1) {
            item.setNotReadCount(0);
        } else if (item.getNotReadCount() > 0) {
            item.setNotReadCount(item.getNotReadCount() - 1);
        }
        updateBadges();
    }

    @OnClick({R.id.llFans, R.id.llUp, R.id.llReply, R.id.llAt, R.id.llNotification})
    public void onViewClicked(View view) {
        if (ClickFilterUtils.isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.llFans:
                navigateTo(MsgFansActivity.class);
                break;
            case R.id.llUp:
                MsgCommentActivity.start(activity, MsgCommentActivity.TYPE_UP);
                break;
            case R.id.llReply:
                MsgCommentActivity.start(activity, MsgCommentActivity.TYPE_REPLY);
                break;
            case R.id.llAt:
                MsgCommentActivity.start(activity, MsgCommentActivity.TYPE_AT);
                break;
            case R.id.llNotification:
                navigateTo(MsgNotificationActivity.class);
                break;
        }
    }

    @Override
    public void onRetry() {

    }
}
