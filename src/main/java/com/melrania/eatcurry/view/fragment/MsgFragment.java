/*
 * Shows badge counts and the latest entries for several message categories, and opens a separate
 * page when a row is tapped. Each time the fragment is visible, on resume or when it is shown
 * again, onHiddenChanged attaches a new UserPresenter that requests notification counts. 250 ms
 * later it also asks the NIM MsgService for recent contacts through a RecentContactsCallback that
 * holds this fragment. The count response returns through onDataResult, which sets badge
 * visibility and fills the assistant and system-message text. Views are bound in onCreateView and
 * released in onDestroyView, so the view fields are only usable between those two calls.
 */
package com.melrania.eatcurry.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.msg.NotifyNumBean;
import com.melrania.eatcurry.view.activity.msg.MsgAideActivity;
import com.melrania.eatcurry.view.activity.msg.MsgCommentActivity;
import com.melrania.eatcurry.view.activity.msg.MsgEitMyActivity;
import com.melrania.eatcurry.view.activity.msg.MsgPraiseActivity;
import com.melrania.eatcurry.view.activity.msg.MsgSystemActivity;
import com.melrania.eatcurry.view.activity.msg.NimMsgActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.Nullable;

import app.ui.base.PresenterBaseFragment;
import app.common.mvp.contract.MvpContract;
import app.common.core.presenter.UserPresenter;
import app.common.mvp.view.callback.RecentContactsCallback;

public class   MsgFragment extends PresenterBaseFragment<UserPresenter> implements MvpContract.ContractView {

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
    @BindView(R.id.ll_comment)
    public LinearLayout mLlComment;
    @BindView(R.id.ll_praise)
    public LinearLayout mLlPraise;
    @BindView(R.id.ll_and_mine)
    public LinearLayout mLlAndMine;
    @BindView(R.id.ll_mine_msg)
    public LinearLayout mLlMineMsg;
    @BindView(R.id.iv_img_msg)
    public TextView mIvImgMsg;
    @BindView(R.id.tv_msg)
    public TextView mTvMsg;
    @BindView(R.id.rl_system_msg)
    public RelativeLayout mRlSystemMsg;
    @BindView(R.id.iv_assistant)
    public TextView mIvAssistant;
    @BindView(R.id.tv_assistant)
    public TextView mTvAssistant;
    @BindView(R.id.tv_assistant_content)
    public TextView mTvAssistantContent;
    @BindView(R.id.rl_assistant)
    public RelativeLayout mRlAssistant;
    @BindView(R.id.tv_msg_content)
    public TextView mTvMsgContent;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_comment_num)
    public TextView mTvCommentNum;
    @BindView(R.id.tv_praise_num)
    public TextView mTvPraiseNum;
    @BindView(R.id.tv_eit_num)
    public TextView mTvEitNum;
    @BindView(R.id.tv_im_num)
    public TextView mTvImNum;
    @BindView(R.id.v_common_line)
    public View mVCommonLine;
    @BindView(R.id.tv_msg_time)
    public TextView mTvMsgTime;
    @BindView(R.id.tv_iv_assistant_time)
    public TextView mTvIvAssistantTime;
    /**
     * Holds the binding returned by ButterKnife.bind in onCreateView; onDestroyView relies on it
     * being set.
     */
    public Unbinder unbinder;

    // Static accessors for the host activity of a fragment.
    public static Activity hostActivityOf(MsgFragment fragment) {
        return fragment.mActivity;
    }

    /**
     * Returns the same mActivity field as hostActivityOf.
     */
    public static Activity attachedActivityOf(MsgFragment fragment) {
        return fragment.mActivity;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // isVisible is false while the fragment is hidden or detached, so the hidden argument
        // itself is not consulted; onResume passes false and still depends on this check.
        if(isVisible()){
            // A fresh presenter is created and attached on each visible pass, replacing the
            // previous mPresenter reference.
            mPresenter = new UserPresenter();
            mPresenter.attachView(this);
            mPresenter.loadNotifyNum();
            // Handler() posts to the current thread's looper, here the main thread, so the
            // recent-contacts query starts 250 ms after the count request.
            new Handler().postDelayed(() ->
                    NIMClient.getService(MsgService.class)
                    .queryRecentContacts()
                    .setCallback(new RecentContactsCallback(this)),250L);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reuses the visibility path so that counts refresh whenever the fragment resumes, not
        // only when it is unhidden.
        onHiddenChanged(false);
    }

    @Override
    public void onViewReady(View view) {
        super.onViewReady(view);
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    public void onError(Throwable e) {
        // e.getMessage() may be null; the toast is shown with whatever text it returns.
        Toast.makeText(mActivity,e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDataResult(String type, BaseObjectBean baseObjectBean) {
        // Only the notification-count response is handled; any other type string falls through the
        // switch with no effect.
        switch (type) {
            case "message/notifyNum":
                if(isSuccess(baseObjectBean)){
                    NotifyNumBean bean = (NotifyNumBean) baseObjectBean.getData();
                    // A successful response with no data leaves every badge and text view as it
                    // was.
                    if(bean == null){
                        return;
                    }

                    // A count above zero shows the badge with that number, for example getAt() of
                    // 3 displays "3"; zero or a negative count hides the badge and frees its
                    // space.
                    if(bean.getAt()>0){
                        mTvEitNum.setVisibility(View.VISIBLE);
                        mTvEitNum.setText(String.valueOf(bean.getAt()));
                    } else {
                        mTvEitNum.setVisibility(View.GONE);
                    }

                    if(bean.getLike()>0){
                        mTvPraiseNum.setVisibility(View.VISIBLE);
                        mTvPraiseNum.setText(String.valueOf(bean.getLike()));
                    } else {
                        mTvPraiseNum.setVisibility(View.GONE);
                    }

                    if(bean.getComment()>0){
                        mTvCommentNum.setVisibility(View.VISIBLE);
                        mTvCommentNum.setText(String.valueOf(bean.getComment()));
                    } else {
                        mTvCommentNum.setVisibility(View.GONE);
                    }

                    // The assistant and system-message rows are filled as given, without any
                    // visibility change.
                    mTvAssistantContent.setText(bean.getLastMelraniaHelper());
                    mTvIvAssistantTime.setText(bean.getMelraniaHelperTime());

                    mTvMsgContent.setText(bean.getLastSystemMessage());
                    mTvMsgTime.setText(bean.getSystemMessageTime());
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_msg, container, false);
        // ButterKnife.bind creates MsgFragment_ViewBinding(this, view), which fills the view
        // fields and attaches the row click listeners.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the view fields back to null and removes the row listeners; running this a second
        // time throws because the binding has already cleared its target.
        unbinder.unbind();
    }

    @Override
    public void setupViews(View view) {
        super.setupViews(view);
        // Reuses the shared title layout, then hides its back arrow and divider line, which this
        // screen does not show.
        initTitleBar(mTabRl, mTitleCenter, getString(R.string.str_msg));
        mBackImg.setVisibility(View.GONE);
        mVCommonLine.setVisibility(View.GONE);
    }

    @OnClick({R.id.ll_comment, R.id.ll_praise, R.id.ll_and_mine, R.id.ll_mine_msg, R.id.rl_system_msg, R.id.rl_assistant})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_comment:
                openActivity(MsgCommentActivity.class);
                break;
            case R.id.ll_praise:
                openActivity(MsgPraiseActivity.class);
                break;
            case R.id.ll_and_mine:
                openActivity(MsgEitMyActivity.class);
                break;
            case R.id.ll_mine_msg:
                openActivity(NimMsgActivity.class);
                break;
            case R.id.rl_system_msg:
                openActivity(MsgSystemActivity.class);
                break;
            case R.id.rl_assistant:
                openActivity(MsgAideActivity.class);
                break;
            default:
                break;
        }
    }
}
