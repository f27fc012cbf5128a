/*
 * Connects a MsgFragment to the views of its inflated layout. The constructor looks up each
 * required id under the source view, casts it to the field's declared type and stores it on the
 * fragment. The six rows named in the fragment's @OnClick get a debounced listener that passes the
 * tapped view to onViewClicked. Those six views are also kept in fields here so that unbind can
 * detach their listeners after it sets every fragment field to null. unbind clears target as well,
 * so it can run only once per binding; MsgFragment.onDestroyView is where it is called.
 */
package com.melrania.eatcurry.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class MsgFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value means the bindings are already gone.
     */
    public MsgFragment target;

    /**
     * Each of these six fields refers to the same view as the matching fragment field, such as
     * mLlComment, and exists only so unbind can remove its listener.
     */
    public View commentView;
    public View praiseView;
    public View andMineView;
    public View mineMsgView;
    public View systemMsgView;
    public View assistantView;

    @UiThread
    public MsgFragment_ViewBinding(MsgFragment target, View source) {
        this.target = target;

        // Working variable that holds each clickable view between lookup, cast, storage in a field
        // here, and listener setup.
        View view;
        target.mBackImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'mBackImg'", ImageView.class);
        target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
        target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
        target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
        // findRequiredView throws when ll_comment is absent, and the quoted text names the field
        // and method in that error; castView throws if the view is not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_comment, "field 'mLlComment' and method 'onViewClicked'");
        target.mLlComment = Utils.castView(view, R.id.ll_comment, "field 'mLlComment'", LinearLayout.class);
        commentView = view;
        // Passing clickedView lets a single onViewClicked switch on the id, so all six listeners
        // forward to the same method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Same lookup, cast, storage and listener steps as for ll_comment, repeated for the praise
        // row.
        view = Utils.findRequiredView(source, R.id.ll_praise, "field 'mLlPraise' and method 'onViewClicked'");
        target.mLlPraise = Utils.castView(view, R.id.ll_praise, "field 'mLlPraise'", LinearLayout.class);
        praiseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_and_mine, "field 'mLlAndMine' and method 'onViewClicked'");
        target.mLlAndMine = Utils.castView(view, R.id.ll_and_mine, "field 'mLlAndMine'", LinearLayout.class);
        andMineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The private-message row follows the same pattern, and a tap on it opens NimMsgActivity
        // through onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_mine_msg, "field 'mLlMineMsg' and method 'onViewClicked'");
        target.mLlMineMsg = Utils.castView(view, R.id.ll_mine_msg, "field 'mLlMineMsg'", LinearLayout.class);
        mineMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // This view is bound as a TextView, and the type here has to match the field's declared
        // type or the cast fails at bind time.
        target.mIvImgMsg = Utils.findRequiredViewAsType(source, R.id.iv_img_msg, "field 'mIvImgMsg'", TextView.class);
        target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
        // The system-message row is a RelativeLayout, so the cast type differs from the
        // LinearLayout rows above.
        view = Utils.findRequiredView(source, R.id.rl_system_msg, "field 'mRlSystemMsg' and method 'onViewClicked'");
        target.mRlSystemMsg = Utils.castView(view, R.id.rl_system_msg, "field 'mRlSystemMsg'", RelativeLayout.class);
        systemMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mIvAssistant = Utils.findRequiredViewAsType(source, R.id.iv_assistant, "field 'mIvAssistant'", TextView.class);
        target.mTvAssistant = Utils.findRequiredViewAsType(source, R.id.tv_assistant, "field 'mTvAssistant'", TextView.class);
        target.mTvAssistantContent = Utils.findRequiredViewAsType(source, R.id.tv_assistant_content, "field 'mTvAssistantContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_assistant, "field 'mRlAssistant' and method 'onViewClicked'");
        target.mRlAssistant = Utils.castView(view, R.id.rl_assistant, "field 'mRlAssistant'", RelativeLayout.class);
        assistantView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTvMsgContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'mTvMsgContent'", TextView.class);
        // The refresh layout is only bound here; nothing in the shown code attaches a refresh
        // listener to it.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
        target.mTvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'mTvPraiseNum'", TextView.class);
        target.mTvEitNum = Utils.findRequiredViewAsType(source, R.id.tv_eit_num, "field 'mTvEitNum'", TextView.class);
        target.mTvImNum = Utils.findRequiredViewAsType(source, R.id.tv_im_num, "field 'mTvImNum'", TextView.class);
        // mVCommonLine is declared as a plain View, so findRequiredView is enough and no cast is
        // done.
        target.mVCommonLine = Utils.findRequiredView(source, R.id.v_common_line, "field 'mVCommonLine'");
        target.mTvMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'mTvMsgTime'", TextView.class);
        target.mTvIvAssistantTime = Utils.findRequiredViewAsType(source, R.id.tv_iv_assistant_time, "field 'mTvIvAssistantTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgFragment target = this.target;
        // Throwing on a second call prevents listeners from being detached twice from views that
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null lets the old view tree be collected after onDestroyView, even
        // though the fragment instance itself stays alive.
        target.mBackImg = null;
        target.mTitleCenter = null;
        target.mTvRight = null;
        target.mRightImg = null;
        target.mTabRl = null;
        target.mLlComment = null;
        target.mLlPraise = null;
        target.mLlAndMine = null;
        target.mLlMineMsg = null;
        target.mIvImgMsg = null;
        target.mTvMsg = null;
        target.mRlSystemMsg = null;
        target.mIvAssistant = null;
        target.mTvAssistant = null;
        target.mTvAssistantContent = null;
        target.mRlAssistant = null;
        target.mTvMsgContent = null;
        target.mRefreshLayout = null;
        target.mTvCommentNum = null;
        target.mTvPraiseNum = null;
        target.mTvEitNum = null;
        target.mTvImNum = null;
        target.mVCommonLine = null;
        target.mTvMsgTime = null;
        target.mTvIvAssistantTime = null;

        // Each anonymous listener keeps a reference to target, so removing the listeners breaks
        // the link from the views back to the fragment.
        commentView.setOnClickListener(null);
        commentView = null;
        praiseView.setOnClickListener(null);
        praiseView = null;
        andMineView.setOnClickListener(null);
        andMineView = null;
        mineMsgView.setOnClickListener(null);
        mineMsgView = null;
        systemMsgView.setOnClickListener(null);
        systemMsgView = null;
        assistantView.setOnClickListener(null);
        assistantView = null;

    }
}
