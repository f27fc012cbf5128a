package com.melrania.eatcurry.view.fragment.notification;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.event.DotBean;
import com.melrania.eatcurry.bean.msg.NotifyNumBean;
import com.melrania.eatcurry.view.activity.msg.MsgAideActivity;
import com.melrania.eatcurry.notification.activity.MsgCommentActivity;
import com.melrania.eatcurry.view.activity.msg.MsgEitMyActivity;
import com.melrania.eatcurry.notification.activity.MsgFansActivity;
import com.melrania.eatcurry.view.activity.msg.MsgPraiseActivity;
import com.melrania.eatcurry.view.activity.msg.MsgSystemActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.ui.base.PresenterBaseFragment;
import app.ui.base.BaseView;
import app.common.core.presenter.UserPresenter;
import app.util.ClickFilterUtils;
import app.util.EventBusUtils;

public class NewMsgFragment extends PresenterBaseFragment<UserPresenter> implements BaseView.DataCallback {
    @BindView(R.id.tab_rl)
    public RelativeLayout tab_rl;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvDotSystem)
    public TextView tvDotSystem;//系统通知红点
    @BindView(R.id.tvContentSystem)
    public TextView tvContentSystem;//系统通知的内容
    @BindView(R.id.tvDotHelper)
    public TextView tvDotHelper;//助手红点
    @BindView(R.id.tvContentHelper)
    public TextView tvContentHelper;//助手内容
    @BindView(R.id.tvDotAttent)
    public TextView tvDotAttent;//关注我的人红点
    @BindView(R.id.tvContentAttent)
    public TextView tvContentAttent;//关注我的内容
    @BindView(R.id.tvDotPraise)
    public TextView tvDotPraise;//赞我的人
    @BindView(R.id.tvContentPraise)
    public TextView tvContentPraise;
    @BindView(R.id.tvDotComment)
    public TextView tvDotComment;//评论我的人
    @BindView(R.id.tvContentComment)
    public TextView tvContentComment;
    @BindView(R.id.tvDotAt)
    public TextView tvDotAt;
    @BindView(R.id.tvContentAt)
    public TextView tvContentAt;

    public NotifyNumBean notifyNum = new NotifyNumBean();


    @Override
    public void initViews() {
        applyTopInset(tab_rl, new TextView(activity), "");
        presenter = new UserPresenter();
        presenter.attachView(this);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onRefreshComplete() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * 刷新页面，重新加载数据
     */
    public void refreshData() {
        if (refreshLayout != null && !refreshLayout.isRefreshing()) {
            presenter.loadNotifyNum();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_new_msg, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void initListeners() {
        super.initListeners();
        //下拉刷新
        refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> {
            presenter.loadNotifyNum();
        });
    }

    @Override
    public void showError(String msg, Throwable e) {
        Toast.makeText(this.activity, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    public void onEmpty() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isVisible()){
            refreshData();
        }
    }

    @Override
    public void onRequestSuccess(String type, BaseObjectBean bean) {
        if (isSuccess(bean)) {
            switch (type) {
                case "message/notifyNum":
                    this.notifyNum = (NotifyNumBean) bean.getData();
                    updateBadges();
                    break;
            }
        } else {
            Toast.makeText(activity, bean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void updateBadges() {
        if (notifyNum != null) {
            int total = notifyNum.getSystemMessage() + notifyNum.getMelraniaHelper() + notifyNum.getFans()
                    + notifyNum.getAt() + notifyNum.getLike() + notifyNum.getComment();

            setBadge(tvDotSystem, tvContentSystem, notifyNum.getSystemMessage(), notifyNum.getLastSystemMessage());
            setBadge(tvDotHelper, tvContentHelper, notifyNum.getMelraniaHelper(), notifyNum.getLastMelraniaHelper());

            if (TextUtils.isEmpty(notifyNum.getFansNickName())) {
                setBadge(tvDotAttent, tvContentAttent, notifyNum.getFans(), "");
            } else {
                setBadge(tvDotAttent, tvContentAttent, notifyNum.getFans(), notifyNum.getFansNickName() + "关注了你");
            }
            if (TextUtils.isEmpty(notifyNum.getLikeNickName())) {
                setBadge(tvDotPraise, tvContentPraise, notifyNum.getLike(), "");
            } else {
                setBadge(tvDotPraise, tvContentPraise, notifyNum.getLike(), notifyNum.getLikeNickName() + "赞了你的作品");
            }
            if (TextUtils.isEmpty(notifyNum.getCommentNickName())) {
                setBadge(tvDotComment, tvContentComment, notifyNum.getComment(), "");
            } else {
                setBadge(tvDotComment, tvContentComment, notifyNum.getComment(), notifyNum.getCommentNickName() + "评论了你的作品");
            }
            if (TextUtils.isEmpty(notifyNum.getAtNickName())) {
                setBadge(tvDotAt, tvContentAt, notifyNum.getAt(), "");
            } else {
                setBadge(tvDotAt, tvContentAt, notifyNum.getAt(), notifyNum.getAtNickName() + "@了你");
            }
            EventBusUtils.post(new DotBean(total));
        }
    }

    private void setBadge(TextView dot, TextView content, int count, String hint) {
        if (count > 0) {
            String countstr = String.valueOf(count);
            dot.setText(count > 99 ? "···" : countstr);
            dot.setVisibility(View.VISIBLE);
        } else {
            dot.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(hint)) {
            content.setText(content.getHint());
        } else {
            content.setText(hint);
        }
    }


    @OnClick({R.id.rlSystem, R.id.rlHelper, R.id.rlAttent, R.id.rlPraise, R.id.rlComment, R.id.rlAt})
    public void onViewClicked(View view) {
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.rlSystem:
                //系统通知
                notifyNum.setSystemMessage(0);
                openPage(MsgSystemActivity.class);
                updateBadges();
                break;
            case R.id.rlHelper:
                //助手
                notifyNum.setMelraniaHelper(0);
                openPage(MsgAideActivity.class);
                updateBadges();
                break;
            case R.id.rlAttent:
                //关注我的人
                notifyNum.setFans(0);
                openPage(MsgFansActivity.class);
                updateBadges();
                break;
            case R.id.rlPraise:
                //赞我的人
                notifyNum.setLike(0);
                openPage(MsgPraiseActivity.class);
                updateBadges();
                break;
            case R.id.rlComment:
                //评论我的人
                notifyNum.setComment(0);
                openPage(MsgCommentActivity.class);
                updateBadges();
                break;
            case R.id.rlAt:
                notifyNum.setAt(0);
                openPage(MsgEitMyActivity.class);
                updateBadges();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_msg;
    }

    @Override
    public void readArguments(Bundle bundle) {
    }

    @Override
    public boolean usesNetworkErrorLayout() {
        return false;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }
}
