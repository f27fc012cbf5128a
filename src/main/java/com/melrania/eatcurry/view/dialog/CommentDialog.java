/*
 * Shows a bottom-sheet dialog listing the comments of one work as an expandable list: top-level
 * comments are groups and their replies are children. initView asks UserPresenter for the first
 * page, and each load-more asks for the next one. CommentListCallback appends each page to
 * commentList and rebuilds the adapter over it. Clicks open EmojiActivity to write a comment or
 * reply. CommentMsg events for the same worksId are then inserted locally. Likes and deletes
 * change the list or views at once and call the presenter, with LikeCallback undoing a like that
 * fails. EventBus registration lasts from initView to onStop.
 */
package com.melrania.eatcurry.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.CommentListBean;
import com.melrania.eatcurry.bean.event.CommentCountEvent;
import com.melrania.eatcurry.bean.home.CommentMsg;
import com.melrania.eatcurry.bean.home.CommentShowBean;
import com.melrania.eatcurry.bean.home.comment.CommentDetailBean;
import com.melrania.eatcurry.bean.home.comment.ReplyDetailBean;
import com.melrania.eatcurry.bean.login.LoginInfoBean;
import com.melrania.eatcurry.global.AppApplication;
import com.melrania.eatcurry.view.activity.home.EmojiActivity;
import com.melrania.eatcurry.view.widget.CommentExpandableListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import lib.app.common.adapter.home.comment.CommentExpandAdapter;
import app.ui.base.BaseActivity;
import app.api.ResultCallback;
import app.common.core.presenter.UserPresenter;
import app.util.JsonUtils;
import app.util.ActivityUtils;
import app.util.ClickFilterUtils;
import app.util.SpUtils;
import app.util.DensityUtils2;
import app.util.EventBusUtils;
import app.ui.base.BaseBottomDialog;
import app.ui.dialog.LoadingDialogManager;

public class CommentDialog extends BaseBottomDialog {

    /**
     * ButterKnife fills these view fields from the popup_comment layout when initView runs, so
     * they are null before then.
     */
    @BindView(R.id.never_scroll)
    public NestedScrollView mNeverScroll;
    @BindView(R.id.dialog_comment_et)
    public EditText mDialogCommentEt;
    @BindView(R.id.btn_close)
    public ImageButton mBtnClose;
    @BindView(R.id.tv_comment_count)
    public TextView mTvCommentCount;
    @BindView(R.id.v_line)
    public View mVLine;
    @BindView(R.id.rl_top)
    public RelativeLayout mRlTop;
    @BindView(R.id.detail_page_lv_comment)
    public CommentExpandableListView mDetailPageLvComment;
    @BindView(R.id.btn_comment_expression)
    public ImageButton mBtnCommentExpression;
    @BindView(R.id.btn_comment_eit)
    public ImageButton mBtnCommentEit;
    @BindView(R.id.ll_comment)
    public LinearLayout mLlComment;
    @BindView(R.id.tv_empty)
    public TextView mTvEmpty;
    @BindView(R.id.rl_empty)
    public RelativeLayout mRlEmpty;
    @BindView(R.id.srl_refresh)
    public SmartRefreshLayout mSrlRefresh;

    /**
     * A new adapter is built over commentList each time a non-empty page arrives, so this
     * reference changes per page; it stays null until the first page with content.
     */
    public CommentExpandAdapter adapter;
    public Activity activity;
    /**
     * Holds every page loaded so far plus comments added or deleted locally; group and child
     * positions in the list view index straight into it.
     */
    public List<CommentDetailBean> commentList = new ArrayList<>();
    public UserPresenter presenter;
    public long worksId;
    public long goodsId;
    /**
     * Number of the last page requested, starting at 1; load-more increments it and a failed
     * request steps it back.
     */
    public int page = 1;
    public int pageSize = 10;
    public OnCommentListener listener;
    /**
     * One-shot flag set by the emoji button and cleared by showCommentInput after it is copied
     * into the bundle.
     */
    public boolean isOpenEmoji = false;
    public int commentCount = 0;
    /**
     * Set by a long press on a group row so that the group click fired by the same touch is
     * swallowed instead of opening the reply input.
     */
    public boolean isLongClick;

    /**
     * Called after every page load, so listeners and group expansion are rebuilt over the whole
     * accumulated list each time.
     */
    private void initExpandableListView() {
        // Removes the default expand arrow from group rows.
        mDetailPageLvComment.setGroupIndicator(null);
        adapter = new CommentExpandAdapter(activity, commentList);
        mDetailPageLvComment.setAdapter(adapter);
        //默认展开全部评论
        for (int i = 0; i < commentList.size(); i++) {
            mDetailPageLvComment.expandGroup(i);
        }

        // Returning false lets the list toggle the group as usual, while returning true stops the
        // toggle.
        mDetailPageLvComment.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            // A fast repeat click is not handled here, but the default toggle still runs.
            if (ClickFilterUtils.isFastClick(v)) {
                // 快速点击
                return false;
            }
            //只是关闭长按时设置的单例时间
            if (isLongClick) {
                isLongClick = false;
                return true;
            }
            // Opens the input as a reply to this top-level comment, with childPosition -1 and the
            // comment's own id, author and avatar passed along.
            showCommentInput(groupPosition, -1, commentList.get(groupPosition).getId(), worksId, commentList.get(groupPosition).getReplyUserId(), commentList.get(groupPosition).getNickName(), commentList.get(groupPosition).getContent(), commentList.get(groupPosition).getUserLogo());
            return false;
        });
        mDetailPageLvComment.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            // A reply to a reply passes its group and child positions plus that reply's id and
            // user, so the new reply can be placed in the same group.
            showCommentInput(groupPosition, childPosition, commentList.get(groupPosition).getReplyList().get(childPosition).getId(), worksId, commentList.get(groupPosition).getReplyList().get(childPosition).getReplyUserId(), commentList.get(groupPosition).getReplyList().get(childPosition).getUserName(), commentList.get(groupPosition).getReplyList().get(childPosition).getContent(), commentList.get(groupPosition).getReplyList().get(childPosition).getUserLogo());
            return false;
        });
        //长按删除
        mDetailPageLvComment.setOnItemLongClickListener(new OnCommentLongClickListener());
        //展开的监听事件
        mDetailPageLvComment.setOnGroupExpandListener(groupPosition -> {
        });
        // 点赞
        adapter.setOnLikeClickListener(new CommentExpandAdapter.OnLikeClickListener() {
            @Override
            public void onCommentLike(Long id, Boolean isLike, ImageView likeIcon, TextView likeCount) {
                // The visible label is the source of the count, with an empty label read as 0, so
                // the number shown is changed before the server answers.
                String num = likeCount.getText().toString();
                int likeNum = Integer.parseInt(TextUtils.isEmpty(num) ? "0" : num);
                // Example: an unselected icon with label "12" becomes selected with "13"; a
                // selected icon with "1" becomes unselected with an empty label rather than "0".
                if (!likeIcon.isSelected()) {
                    //未点赞
                    likeCount.setText(String.valueOf(likeNum + 1));
                    likeIcon.setSelected(true);
                } else {
                    //已点赞
                    if (likeNum > 0) {
                        int newLikeNum = likeNum - 1;
                        if (newLikeNum > 0) {
                            likeCount.setText(String.valueOf(newLikeNum));
                        } else {
                            likeCount.setText("");
                        }
                        likeIcon.setSelected(false);
                    }
                }
                // Sends the state the icon now shows, 1 for liked and 0 for unliked; LikeCallback
                // keeps the two views so it can undo the change.
                presenter.likeComment(id, likeIcon.isSelected() ? 1 : 0, activity, new LikeCallback(likeIcon, likeCount));
            }

            @Override
            public void onReplyLike(Long id, Boolean isLike, ImageView likeIcon, TextView likeCount) {
                // Same optimistic update as onCommentLike, for a reply row.
                String num = likeCount.getText().toString();
                int likeNum = Integer.parseInt(TextUtils.isEmpty(num) ? "0" : num);
                if (!likeIcon.isSelected()) {
                    //未点赞
                    likeCount.setText(String.valueOf(likeNum + 1));
                    likeIcon.setSelected(true);
                } else {
                    //已点赞
                    if (likeNum > 0) {
                        int newLikeNum = likeNum - 1;
                        if (newLikeNum > 0) {
                            likeCount.setText(String.valueOf(newLikeNum));
                        } else {
                            likeCount.setText("");
                        }
                        likeIcon.setSelected(false);
                    }
                }
                // Replies use the same likeComment call as top-level comments, keyed by the
                // reply's id.
                presenter.likeComment(id, likeIcon.isSelected() ? 1 : 0, activity, new LikeCallback(likeIcon, likeCount));
            }
        });
    }

    // 点赞的网络回调
    public class LikeCallback implements ResultCallback {
        public ImageView likeIcon;
        public TextView likeCount;

        public LikeCallback(ImageView likeIcon, TextView likeCount) {
            this.likeIcon = likeIcon;
            this.likeCount = likeCount;
        }

        @Override
        public void onSuccess(String url, String str) {
            BaseObjectBean baseObjectBean = JsonUtils.fromJson(str, BaseObjectBean.class);
            // On any code other than 200, the optimistic change to the label and icon is undone.
            if (baseObjectBean.getCode() != 200) {
                restoreLikeState();
                Toast.makeText(activity, R.string.str_praise_fail, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(String str) {
            restoreLikeState();
            Toast.makeText(activity, str, Toast.LENGTH_SHORT).show();
        }

        /**
         * Flips whatever state the views show now. Example: selected with "5" becomes unselected
         * with "4"; unselected with "4" becomes selected with "5"; selected with "1" becomes
         * unselected with an empty label.
         */
        private void restoreLikeState() {
            String num = likeCount.getText().toString();
            int likeNum = Integer.parseInt(TextUtils.isEmpty(num) ? "0" : num);
            if (likeIcon.isSelected()) {
                int newLikeNum = likeNum - 1;
                likeCount.setText(newLikeNum > 0 ? String.valueOf(newLikeNum) : "");
                likeIcon.setSelected(false);
            } else {
                likeCount.setText(String.valueOf(likeNum + 1));
                likeIcon.setSelected(true);
            }
        }
    }

    // 长按删除
    public class OnCommentLongClickListener implements AdapterView.OnItemLongClickListener {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            if (ClickFilterUtils.isFastClick(view)) {
                //快速点击
                return false;
            }
            // Turns the flat row index into a packed group/child position; for a group row
            // getPackedPositionChild gives -1.
            long longPosition = mDetailPageLvComment.getExpandableListPosition(position);
            int groupPosition = ExpandableListView.getPackedPositionGroup(longPosition);
            int childPosition = ExpandableListView.getPackedPositionChild(longPosition);
            // The stored user id defaults to 0L, and only rows whose author id equals it get the
            // delete prompt.
            long userId = (long) SpUtils.get("user_id", 0L);
            if (childPosition != -1) {
                //删除子评论
                if (commentList.get(groupPosition).getReplyList().get(childPosition).getUserId() == userId) {
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                    builder.setTitle("警告");
                    builder.setMessage("您正在试图删除该条数据，确定删除吗？");
                    builder.setPositiveButton("确定", (dialog, which) -> {
                        // The reply is removed from the list and the view refreshed right away,
                        // before the server answers; DeleteCallback only shows a toast.
                        presenter.deleteComment(commentList.get(groupPosition).getReplyList().get(childPosition).getId(), activity, new DeleteCallback());
                        commentList.get(groupPosition).getReplyList().remove(childPosition);
                        adapter.notifyDataSetChanged();
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                }
            } else {
                // Set for every group long press, including comments by other users where no
                // dialog appears.
                isLongClick = true; //长按时，设置单次事件，防止展开事件和长按事件冲突
                //删除父评论
                if (commentList.get(groupPosition).getUserId() == userId) {
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                    builder.setTitle("警告");
                    builder.setMessage("您正在试图删除该条数据，确定删除吗？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The whole group is removed locally, replies included, and the server
                            // is called with the top-level comment's id.
                            presenter.deleteComment(commentList.get(groupPosition).getId(), activity, new DeleteCallback());
                            commentList.remove(groupPosition);
                            adapter.notifyDataSetChanged();
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                }
            }
            return false;
        }

        /**
         * Reports the delete result with a toast only; the local list was already changed when the
         * user confirmed.
         */
        public class DeleteCallback implements ResultCallback {

            @Override
            public void onSuccess(String url, String str) {
                BaseObjectBean baseObjectBean = JsonUtils.fromJson(str, BaseObjectBean.class);
                if (baseObjectBean.getCode() == 200) {
                    Toast.makeText(activity, R.string.str_delete_success, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, baseObjectBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String str) {
                Toast.makeText(activity, str, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void dismiss() {
        // Clears the draft text stored under input_comment_content so the next dialog starts with
        // an empty input.
        SpUtils.put("input_comment_content", "");
        super.dismiss();
    }

    @Override
    public void initView(View contentView) {
        // Registration must come before any CommentMsg is posted; onStop undoes it.
        EventBusUtils.register(this);
        ButterKnife.bind(this, contentView);
        //获取网络数据
        presenter = new UserPresenter();
        // The host activity must be an AppCompatActivity for this cast and a BaseActivity for the
        // one in showCommentInput.
        LoadingDialogManager.show((androidx.appcompat.app.AppCompatActivity) activity);
        // Loads page 1; CommentListCallback hides the loading dialog on both success and failure.
        presenter.getCommentList(page, pageSize, worksId, goodsId, activity, new CommentListCallback());
        // Each load-more call increments page before requesting, so page holds the number of the
        // last page asked for; it is stepped back if that request fails.
        mSrlRefresh.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            presenter.getCommentList(++page, pageSize, worksId, goodsId, activity, new CommentListCallback());
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.popup_comment;
    }

    @Override
    public int getDialogHeight() {
        // Integer division runs before the multiply. Example: a height of 2001 gives 500 and then
        // 1500 pixels.
        return DensityUtils2.getScreenHeight(context) / 4 * 3;
    }

    @Override
    public int getAnimDuration() {
        return 300;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Ends the EventBus subscription begun in initView, so CommentMsg events posted after the
        // dialog stops are not delivered here.
        EventBusUtils.unregister(CommentDialog.this);
    }

    @OnClick({R.id.btn_comment_expression, R.id.btn_comment_eit, R.id.dialog_comment_et, R.id.btn_close})
    public void onViewClicked(View view) {
        // A fast repeat tap on any bound view is dropped.
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.btn_comment_expression:
                //打开表情
                isOpenEmoji = true;
                // The -1 ids and positions and the null texts mean a new top-level comment rather
                // than a reply.
                showCommentInput(-1, -1, -1, worksId, -1, null, null, null);
                break;
            case R.id.dialog_comment_et:
            case R.id.btn_comment_eit:
                //点击输入框
                showCommentInput(-1, -1, -1, worksId, -1, null, null, null);
                break;
        }
    }

    /**
     * 跳转到发布评论
     */
    private void showCommentInput(int groupPosition, int childPosition, long commentId, long videoId, long replyUserId, String nickName, String commentContent, String commentHeadImg) {

        // Posts a CommentShowBean(true) to EventBus before the input screen is started.
        org.greenrobot.eventbus.EventBus.getDefault().post(new CommentShowBean(true));

        Bundle bundle = new Bundle();
        bundle.putInt("group_position", groupPosition);
        bundle.putInt("child_position", childPosition);
        bundle.putString("nick_name", nickName);
        bundle.putString("comment_content", commentContent);
        bundle.putString("comment_headimg", commentHeadImg);
        bundle.putLong("comment_id", commentId);
        bundle.putLong("comment_video_id", videoId);
        bundle.putLong("comment_reply_user_id", replyUserId);
        // The emoji key is only put in the bundle when the flag is set, and the flag is then
        // cleared so later opens show the keyboard state by default.
        if (isOpenEmoji) {
            bundle.putBoolean("comment_open_emoji", isOpenEmoji);
            isOpenEmoji = false;
        }
        ((BaseActivity) activity).startActivity(EmojiActivity.class, bundle);
    }

    /**
     * Appends the converted page to the commentList field and returns that same list, so the
     * assignment in CommentListCallback keeps one list across pages.
     */
    private List<CommentDetailBean> generateCommentList(List<CommentListBean.DataBean.ContentBean> content) {
        CommentDetailBean commentDetailBean;
        for (int i = 0; i < content.size(); i++) {
            CommentListBean.DataBean.ContentBean contentBean = content.get(i);
            commentDetailBean = new CommentDetailBean(contentBean.getNickName(), contentBean.getComment(), contentBean.getCreateTime());
            commentDetailBean.setId(contentBean.getId());
            commentDetailBean.setUserLogo(contentBean.getHeadImage());
            // The server like count goes into setLinkNum for both comments and replies.
            commentDetailBean.setLinkNum(contentBean.getLikeNum());
            commentDetailBean.setLike(contentBean.isLike());
            commentDetailBean.setAuthor(contentBean.isAuthor());
            commentDetailBean.setUserId(contentBean.getUserId());
            commentDetailBean.setReplyUserId(contentBean.getReplyUserId());
            commentDetailBean.setAtUserIdList(contentBean.getAtUserIdList());
            List<ReplyDetailBean> replyList = new ArrayList<>();
            // Each secondReview entry becomes a ReplyDetailBean child row of this comment, in
            // server order.
            for (int j = 0; j < contentBean.getSecondReview().size(); j++) {
                CommentListBean.DataBean.ContentBean.SecondReviewBean secondReviewBean = contentBean.getSecondReview().get(j);
                ReplyDetailBean replyDetailBean = new ReplyDetailBean(secondReviewBean.getReplyNickName(), secondReviewBean.getNickName(), secondReviewBean.getComment(), secondReviewBean.getCreateTime());
                replyDetailBean.setId(secondReviewBean.getId());
                replyDetailBean.setUserId(secondReviewBean.getUserId());
                replyDetailBean.setReplyUserId(secondReviewBean.getReplyUserId());
                replyDetailBean.setUserLogo(secondReviewBean.getHeadImage());
                replyDetailBean.setLike(secondReviewBean.isLike());
                replyDetailBean.setLinkNum(secondReviewBean.getLikeNum());
                replyDetailBean.setAuthor(secondReviewBean.isAuthor());
                replyDetailBean.setAtUserIdList(secondReviewBean.getAtUserIdList());
                replyList.add(replyDetailBean);
            }
            commentDetailBean.setReplyList(replyList);
            commentList.add(commentDetailBean);
        }
        return commentList;
    }

    @org.greenrobot.eventbus.Subscribe
    public void onCommentEvent(CommentMsg msg) {
        // Events for another work are ignored, so several dialogs or screens can share the bus.
        if (worksId != msg.getWorksId()) {
            return;
        } else {
            String content = msg.getContent();
            if (!TextUtils.isEmpty(content)) {
                //更新Adapter
                LoginInfoBean loginInfo = ((AppApplication) ActivityUtils.getActivity(getContext()).getApplication()).getDaoSession().load(LoginInfoBean.class, SpUtils.get("user_id", 0L));
                CommentDetailBean commentDetailBean;
                // A group position of -1 marks a new top-level comment; any other value is the
                // group that gets the reply.
                if (msg.getGroupPosition() == -1) {
                    //添加父评论
                    commentDetailBean = new CommentDetailBean(loginInfo.getNickName(), content, "刚刚");
                    commentDetailBean.setId(msg.getCommentId());
                    commentDetailBean.setUserId(loginInfo.getId());
                    commentDetailBean.setUserLogo(loginInfo.getHeadImage());
                    commentDetailBean.setReplyUserId(msg.getReplyUserId());
                    if (adapter != null) {
                        adapter.addComment(commentDetailBean);
                    } else {
                        page = 1;
                        presenter.getCommentList(page, pageSize, worksId, goodsId, activity, new CommentListCallback());
                    }
                } else {
                    //添加子评论
                    ReplyDetailBean replyDetailBean = new ReplyDetailBean(msg.getNickname(), loginInfo.getNickName(), content, "刚刚");
                    replyDetailBean.setId(msg.getCommentId());
                    replyDetailBean.setUserId(loginInfo.getId());
                    replyDetailBean.setUserLogo(loginInfo.getHeadImage());
                    replyDetailBean.setReplyUserId(msg.getReplyUserId());
                    if (msg.getChildPosition() != -1) {
                        if (adapter != null) {
                            // Both branches pass the same group and child positions to addReply,
                            // and nothing is added while the adapter is null.
                            adapter.addReply(replyDetailBean, msg.getGroupPosition(), msg.getChildPosition());
                        }
                    } else {
                        if (adapter != null) {
                            adapter.addReply(replyDetailBean, msg.getGroupPosition(), msg.getChildPosition());
                        }
                    }
                    // Expands the target group so the new reply is visible.
                    mDetailPageLvComment.expandGroup(msg.getGroupPosition());
                }
                if (listener != null) {
                    listener.onCommentSend(msg);
                }
                // The count is raised locally by one per added comment or reply, independent of
                // the server total.
                commentCount++;
                mTvCommentCount.setText("共有" + commentCount + "条评论");
                // Scrolls to the top of the outer scroll view.
                mNeverScroll.smoothScrollTo(0, 0);
            } else {
                //输入的内容为空
                if (msg.getGroupPosition() == -1) {
                    Toast.makeText(activity, "评论内容不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "回复内容不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * The host gets onCommentSend after each non-empty comment event has been handled here.
     */
    public interface OnCommentListener {
        void onShow();

        void onHide();

        void onCommentSend(CommentMsg msg);
    }


    public class CommentListCallback implements ResultCallback {

        @Override
        public void onSuccess(String url, String str) {
            // The loading dialog and the load-more animation are ended before parsing, whatever
            // the response code.
            LoadingDialogManager.dismissLoadingDelayed();
            if (mSrlRefresh != null) {
                mSrlRefresh.finishLoadMore();
            }
            CommentListBean commentListBean = JsonUtils.fromJson(str, CommentListBean.class);
            if (commentListBean.getCode() == 200) {
                // Example: with totalPage 3 and page 3 just loaded, load-more is switched off for
                // good.
                if (commentListBean.getData().getTotalPage() == page) {
                    mSrlRefresh.finishLoadMoreWithNoMoreData();
                }
                // The server total replaces the local count and is posted as a CommentCountEvent
                // for this worksId.
                commentCount = commentListBean.getData().getTotalSize();
                mTvCommentCount.setText("共有" + commentCount + "条评论");
                CommentCountEvent countEvent = new CommentCountEvent();
                countEvent.setWorksId(worksId);
                countEvent.setCount(commentCount);
                EventBusUtils.post(countEvent);
                // A page with content is appended and the whole list view rebuilt; an empty page
                // only shows the empty state if nothing was loaded before.
                if (commentListBean.getData() != null && commentListBean.getData().getContent().size() > 0) {
                    mRlEmpty.setVisibility(View.GONE);
                    mNeverScroll.setVisibility(View.VISIBLE);
                    CommentListBean.DataBean data = commentListBean.getData();
                    commentList = generateCommentList(data.getContent());
                    initExpandableListView();
                } else if (commentList.size() <= 0) {
                    mRlEmpty.setVisibility(View.VISIBLE);
                    mNeverScroll.setVisibility(View.INVISIBLE);
                }
            } else {
                // Steps page back so the next load-more asks for the same page again. Example: a
                // failed request for page 3 leaves page at 2, and the next swipe asks for 3. Page
                // 1 is never decremented.
                if (page > 1) {
                    page--;
                }
                Toast.makeText(activity, R.string.str_get_failed, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(String str) {
            LoadingDialogManager.dismissLoadingDelayed();
            if (mSrlRefresh != null) {
                mSrlRefresh.finishLoadMore();
            }
            // Same step-back as a non-200 response, so a network failure also makes the next
            // load-more retry the same page.
            if (page > 1) {
                page--;
            }
            Toast.makeText(activity, str, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * goodsId stays 0 with this constructor and is sent as 0 in every list request.
     */
    public CommentDialog(@NonNull Activity act, long worksId, OnCommentListener listener) {
        super(act);
        this.activity = act;
        this.worksId = worksId;
        this.listener = listener;
    }

    public CommentDialog(@NonNull Activity act, long worksId, long goodsId, OnCommentListener listener) {
        super(act);
        this.activity = act;
        this.worksId = worksId;
        this.goodsId = goodsId;
        this.listener = listener;
    }

}
