/*
 * Shows a bottom popup that lists the comments on one work, loads them page by page from the
 * server, and lets the user post replies, load more child replies and delete comments. The
 * constructor binds the views, sizes the popup and fetches page 1. After that, the refresh
 * layout's load-more advances the shared page counter, and each failed load steps it back. The
 * comments list is handed to CommentAdapter and is also read by position here, so positions from
 * adapter callbacks index into it. Posting or deleting a reply updates the local count label,
 * adjusts the work's reply number and posts the work on the event bus.
 */
package com.melrania.eatcurry.work.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.CommentBean;
import com.melrania.eatcurry.bean.PageInfo;
import com.melrania.eatcurry.bean.ReplyViewBean;
import com.melrania.eatcurry.bean.WorksListBean;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.melrania.eatcurry.work.adapter.CommentAdapter;
import com.kongzue.dialog.util.BaseDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.config2.App;
import app.api.HttpClient;
import app.ui.dialog.LoadingDialogManager;
import app.ui.stackcard.switchmap.EmptyViewHelper;
import app.util.ButterKnifeUtil;
import app.util.ClickFilterUtils;
import app.util.DateUtils;
import app.util.DensityUtils2;
import app.util.DialogUtil;
import app.util.EventBusUtils;
import app.util.UserSession;

import app.util.ToastUtils;

import io.reactivex.observers.DefaultObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import razerdp.util.animation.AnimationHelper;

import razerdp.basepopup.BasePopupWindow;

/**
 * Acts as the adapter's CommentActionListener. Delete and reply taps arrive with a parent row
 * position, a sub-reply position (-1 for none) and a flag saying whether the target is a top-level
 * comment.
 */
public class CommentBottomDialog extends BasePopupWindow implements CommentAdapter.CommentActionListener {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.commentRecycler)
    public RecyclerView commentRecycler;
    private CommentAdapter commentAdapter;
    /**
     * Rows are top-level comments. Each row carries its own sub-reply list and its own child page
     * counter.
     */
    private ArrayList<CommentBean> comments = new ArrayList<>();
    @BindView(R.id.ivCommentType)
    public ImageView ivCommentType;
    @BindView(R.id.tvCommentEdit)
    public TextView tvCommentEdit;
    @BindView(R.id.tvCommentCount)
    public TextView tvCommentCount;
    /**
     * 1-based page of top-level comments last requested. Load callbacks step it back on failure,
     * so the next load-more asks for the same page again.
     */
    private int page = 1;
    private int pageSize = 15;
    private Context context;
    private WorksListBean works;
    /**
     * Page size sent with every "more replies" request, independent of the top-level pageSize.
     */
    private int childPageSize = 10;
    /**
     * Holds the most recent input popup so that a successful submit can dismiss it.
     */
    private CommentEditDialog editDialog;
    /**
     * Count shown in the header. It starts at the work's reply number and is adjusted locally on
     * post and delete, without re-querying.
     */
    private int commentCount;

    public CommentBottomDialog(Context context, WorksListBean works) {
        super(context);
        this.context = context;
        this.works = works;
        ButterKnifeUtil.bindView(this, getContentView());
        setPopupGravity(Gravity.BOTTOM);
        // Keeps this popup from moving with the keyboard; typing happens in CommentEditDialog,
        // which turns adjustment on.
        setAdjustInputMethod(false);
        // Popup height is four fifths of the screen; on a 2400 px screen, 2400 * 4 / 5 = 1920 px.
        // Multiplying before dividing keeps the integer result exact.
        setHeight(DensityUtils2.getScreenHeight(App.getInstance()) * 4 / 5);
        commentCount = works.getReplyNum();
        tvCommentCount.setText("共" + commentCount + "条评论");
        // The list must be set up before the first load, because the load callbacks write into
        // commentAdapter and refreshLayout.
        setupList();
        loadComments(works.getWorksId(), page, pageSize);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_comment_bottom);
    }

    private void setupList() {
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadNextPage(refreshLayout));

        // The same pool instance is given to both the recycler and the adapter.
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        commentRecycler.setLayoutManager(new TryCatchLinearlayoutManager(context, LinearLayoutManager.VERTICAL, false));
        commentRecycler.setItemViewCacheSize(20);
        commentRecycler.setRecycledViewPool(recycledViewPool);
        commentAdapter = new CommentAdapter(comments, recycledViewPool, this);
        commentAdapter.bindToRecyclerView(commentRecycler);
        // Child clicks are routed through onItemChildClick, which applies the fast-click filter
        // first.
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

    /**
     * The counter is raised before the request. If the request fails, the loadComments callbacks
     * lower it again; for example, 2 becomes 3, the request fails, and it is back at 2.
     */
    private void loadNextPage(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        page += 1;
        loadComments(works.getWorksId(), page, pageSize);
    }

    /**
     * Only the "more replies" view acts here. The size check skips a position past the end of the
     * list, and the row's own child page number picks which page of sub-replies to fetch.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        //防止快速点击
        if (ClickFilterUtils.isFastClick(view)){
            return;
        }
        if (view.getId() == R.id.tvMoreReply) {
            if (comments.size() > position) {
                CommentBean nextPageReply = comments.get(position);
                if (nextPageReply != null) {
                    loadSubReplies(position, nextPageReply.getReplyId(),
                            nextPageReply.getChildPageNo(), childPageSize);
                }
            }
        }
    }

    /**
     * The request runs on the io scheduler and results are handled on the main thread. Code 0
     * means success. Whether to replace or append is decided by the page field, not the pageNo
     * argument.
     */
    public void loadComments(long worksId, int pageNo, int pageSize) {
        HttpClient.getInstance().createService().listWorksReplies(worksId, pageNo, pageSize).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<BaseObjectBean<PageInfo<CommentBean>>>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseObjectBean<PageInfo<CommentBean>> commentBeanBaseObjectBean) {
                        if (commentBeanBaseObjectBean.getCode() == 0) {
                            PageInfo<CommentBean> data = commentBeanBaseObjectBean.getData();
                            if (data != null) {
                                PageInfo.PageInfoBean<CommentBean> pageInfo = data.getPageInfo();
                                if (pageInfo != null) {
                                    //没有下一页了
                                    if (!pageInfo.isHasNextPage()) {
                                        // Tells the refresh layout there is nothing more, so the
                                        // footer stops triggering load-more.
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    List<CommentBean> list = pageInfo.getList();
                                    // Page 1 replaces whatever the adapter holds; later pages
                                    // append to the end.
                                    if (page == 1) {
                                        commentAdapter.replaceData(list);
                                    } else {
                                        commentAdapter.addData(list);
                                    }
                                    //空布局
                                    EmptyViewHelper.setEmptyView((Activity) context,
                                            R.mipmap.icon_nodata_comment, "暂无评论", commentAdapter);
                                }
                            }
                            // Load-more is marked finished as successful even when data or
                            // pageInfo is null.
                            refreshLayout.finishLoadMore(true);
                        } else {
                            // Rolls back the increment from loadNextPage but never goes below 1.
                            // For example, a failed page 3 leaves page at 2, so the next scroll
                            // asks for 3 again.
                            if (page > 1) {
                                page--;
                            }
                            refreshLayout.finishLoadMore(false);
                            ToastUtils.show(commentBeanBaseObjectBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        if (page > 1) {
                            page--;
                        }
                        refreshLayout.finishLoadMore(false);
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void loadSubReplies(int position, long replyId, int pageNo, int pageSize) {
        // The row object is captured at tap time so that the response can find it again even if
        // rows have shifted meanwhile.
        final CommentBean clickedReply = comments.get(position);
        HttpClient.getInstance().createService().listSubReplies(replyId, pageNo, pageSize).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseObjectBean<PageInfo<CommentBean>>>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseObjectBean<PageInfo<CommentBean>> baseObjectBean) {
                        if (baseObjectBean.getCode() == 0) {
                            PageInfo<CommentBean> data = baseObjectBean.getData();
                            if (data != null) {
                                PageInfo.PageInfoBean<CommentBean> pageInfo = data.getPageInfo();
                                if (pageInfo != null) {
                                    List<CommentBean> list = pageInfo.getList();
                                    // The row is looked up again when the response arrives, using
                                    // the comment captured at click time.
                                    int row = comments.indexOf(clickedReply);
                                    if (row < 0) {
                                        // The comment is no longer in the list, so the response is
                                        // dropped.
                                        return;
                                    }
                                    CommentBean nextPageReply = comments.get(row);
                                    // On the row's first child page, the first returned entry is
                                    // removed before the rest go to the adapter. The counter then
                                    // advances (1 becomes 2), so the next tap asks for page 2.
                                    if (nextPageReply.getChildPageNo() == 1) {
                                        list.remove(0);
                                    }
                                    nextPageReply.setChildPageNo(1 + nextPageReply.getChildPageNo());
                                    if (!pageInfo.isHasNextPage()) {
                                        // With no further page, the row's "more replies" flag is
                                        // turned off.
                                        nextPageReply.setMoreSubReply(false);
                                    }
                                    comments.set(row, nextPageReply);
                                    // The fetched child replies are passed as a payload for that
                                    // single row instead of rebinding the whole list.
                                    commentAdapter.refreshNotifyItemChanged(row, list);
                                }
                            }
                        } else {
                            ToastUtils.show(baseObjectBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Dismissal slides the popup out toward the bottom over 300 ms; the show animation below
     * mirrors it by sliding in from the bottom.
     */
    @Override
    public Animation onCreateDismissAnimation() {
        razerdp.util.animation.TranslationConfig animationConfig = new razerdp.util.animation.TranslationConfig();
        animationConfig.duration(300);
        animationConfig.to(razerdp.util.animation.Direction.BOTTOM);
        return AnimationHelper.asAnimation().withTranslation(animationConfig).toDismiss();
    }

    @Override
    public Animation onCreateShowAnimation() {
        razerdp.util.animation.TranslationConfig animationConfig = new razerdp.util.animation.TranslationConfig();
        animationConfig.duration(300);
        animationConfig.from(razerdp.util.animation.Direction.BOTTOM);
        return AnimationHelper.asAnimation().withTranslation(animationConfig).toShow();
    }

    /**
     * Both views share the fast-click filter. Close dismisses the popup, and the edit bar opens
     * the editor for a new top-level comment, which is why both positions are -1.
     */
    @OnClick({R.id.ivClose, R.id.tvCommentEdit})
    public void onClick(View view) {
        //防止快速点击
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.tvCommentEdit:
                showCommentEdit(-1, -1, true);
                break;
        }
    }

    @Override
    public void onDeleteReply(int parentPosition, int position, boolean isMainReply) {
        if (isMainReply) {
            // A top-level delete takes the whole row at parentPosition.
            CommentBean delReply = comments.get(parentPosition);
            DialogUtil.showConfirm((androidx.appcompat.app.AppCompatActivity) context, "确定要删除此条评论吗？", (bl, v) -> confirmDeleteReply(delReply, parentPosition, position, bl, v));
        } else {
            // A sub-reply delete takes the item at position inside that row's sub-reply list.
            CommentBean delReply = comments.get(parentPosition).getSubReplyViews().get(position);
            DialogUtil.showConfirm((androidx.appcompat.app.AppCompatActivity) context, "确定要删除此条评论吗？", (bl, v) -> confirmDeleteSubReply(delReply, parentPosition, position, bl, v));
        }
    }

    /**
     * Both confirm callbacks pass the positions through unchanged; deleteReply uses position -1 to
     * tell a whole-row delete from a sub-reply delete.
     */
    private boolean confirmDeleteReply(CommentBean delReply, int parentPosition, int position,
                                       BaseDialog bl, View v) {
        deleteReply(delReply.getReplyId(), parentPosition, position);
        return false;
    }

    private boolean confirmDeleteSubReply(CommentBean delReply, int parentPosition, int position,
                                          BaseDialog bl, View v) {
        deleteReply(delReply.getReplyId(), parentPosition, position);
        return false;
    }

    private void deleteReply(long replyId, int parentPosition, int position) {
        // The loading dialog is shown before the request and dismissed in onError or onComplete.
        LoadingDialogManager.showLoading((androidx.appcompat.app.AppCompatActivity) context);
        HttpClient.getInstance().createService().deleteReplyAsync(replyId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<BaseObjectBean>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseObjectBean baseObjectBean) {
                        if (baseObjectBean.getCode() == 0) {
                            // Position -1 removes the whole row. Otherwise the row is refreshed
                            // with the sub-reply position as a payload.
                            if (position == -1) {
                                commentAdapter.remove(parentPosition);
                            } else {
                                commentAdapter.refreshNotifyItemChanged(parentPosition, position);
                            }
                            commentCount--;
                            // Clamps the header count at zero. For example, a delete at count 0
                            // gives -1, which is reset to 0.
                            if (commentCount < 0) {
                                commentCount = 0;
                            }
                            tvCommentCount.setText("共" + commentCount + "条评论");
                            // The work's reply number is decremented and the work is posted on the
                            // event bus, so subscribers elsewhere can update.
                            works.setReplyNum(works.getReplyNum() - 1);
                            EventBusUtils.post(works);
                        } else {
                            ToastUtils.show(baseObjectBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        LoadingDialogManager.dismissLoadingDelayed();
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        LoadingDialogManager.dismissLoadingDelayed();
                    }
                });
    }


    /**
     * A reply tap opens the same editor as the edit bar, carrying the tapped positions through.
     */
    @Override
    public void onReplyClick(int parentPosition, int position, boolean isMainReply) {
        showCommentEdit(parentPosition, position, isMainReply);
    }

    private void showCommentEdit(int parentPosition, int position, boolean isMainReply) {
        // The nickname becomes the editor hint. It stays empty for a top-level comment; otherwise
        // it is the sub-reply author when position is not -1, else the parent row's author.
        String nickName = "";
        if (!isMainReply) {
            CommentBean parentReply = comments.get(parentPosition);
            if (position != -1) {
                CommentBean comment = comments.get(parentPosition).getSubReplyViews().get(position);
                nickName = comment.getNickname();
            } else {
                nickName = parentReply.getNickname();
            }
        }
        // The edit bar's current text is passed in as the starting draft. onTextChange mirrors
        // each edit back to the bar, so a closed and reopened editor keeps the draft.
        editDialog = new CommentEditDialog(context, nickName, tvCommentEdit.getText().toString().trim(),
                new CommentEditDialog.CommentEditListener() {
                    @Override
                    public void onSubmit(String content) {
                        if (isMainReply) {
                            submitComment(content, null, null, parentPosition, true);
                        } else {
                            // The parent row and sub-reply are looked up again from the positions
                            // captured when the editor opened, at the moment of submit.
                            CommentBean parentReply = comments.get(parentPosition);
                            if (position != -1) {
                                CommentBean subReply = comments.get(parentPosition).getSubReplyViews().get(position);
                                submitComment(content, parentReply, subReply, parentPosition, false);
                            } else {
                                submitComment(content, parentReply, null, parentPosition, false);
                            }
                        }
                    }

                    @Override
                    public void onTextChange(String text) {
                        tvCommentEdit.setText(text);
                    }

                });
        editDialog.showPopupWindow();
    }

    /**
     * Empty content shows a toast and sends nothing. For a reply, parentId is the parent row's id,
     * while parentUserId and parentNickname name the sub-reply author if one was targeted,
     * otherwise the parent row's author.
     */
    private void submitComment(String content, CommentBean parentReply,
                               CommentBean subReply, int parentPosition, boolean isMainReply) {
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请输入评论内容");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("comment", content);
        // A top-level comment is sent with parentId 0.
        params.put("parentId", isMainReply ? 0 : parentReply.getReplyId());
        params.put("worksId", works.getWorksId());
        // isAuthor is true only when the signed-in user owns the work.
        params.put("isAuthor", works.getUserId() == UserSession.getUserId());
        if (!isMainReply) {
            if (subReply == null) {
                params.put("parentUserId", parentReply.getUserId());
                params.put("parentNickname", parentReply.getNickname());
            } else {
                params.put("parentUserId", subReply.getUserId());
                params.put("parentNickname", subReply.getNickname());
            }
        }
        LoadingDialogManager loadingDialogManager = null;
        loadingDialogManager.showLoading((androidx.appcompat.app.AppCompatActivity) context);
        HttpClient.getInstance().createService().saveReply(params).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<BaseObjectBean<HashMap<String, Long>>>() {


                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseObjectBean<HashMap<String, Long>> response) {
                        if (response.getCode() == 0) {
                            HashMap<String, Long> data = response.getData();
                            // If the server returns no replyId, the local comment keeps id 0.
                            long replyId = 0;
                            if (data.containsKey("replyId")) {
                                replyId = data.get("replyId");
                            }
                            // On success the draft bar is cleared and the editor closed, so the
                            // next open starts empty.
                            tvCommentEdit.setText("");
                            if (editDialog != null && editDialog.isShowing()) {
                                editDialog.dismiss();
                            }
                            // Builds a local copy of the submitted comment with the same parent
                            // fields as the request, so it shows without reloading. The timestamp
                            // is the device's current time.
                            CommentBean comment = new CommentBean();
                            comment.setAuthor(works.getUserId() == UserSession.getUserId());
                            comment.setComment(content);
                            comment.setParentId(isMainReply ? 0 : parentReply.getReplyId());
                            comment.setCts(DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                            if (!isMainReply) {
                                if (subReply != null) {
                                    comment.setParentUserId(subReply.getUserId());
                                    comment.setParentNickname(subReply.getNickname());
                                } else {
                                    comment.setParentUserId(parentReply.getUserId());
                                    comment.setParentNickname(parentReply.getNickname());
                                }
                            }
                            comment.setUserId(UserSession.getUserId());
                            comment.setHeadImage(UserSession.getHeadImage());
                            comment.setNickname(UserSession.getNickName());
                            comment.setReplyId(replyId);
                            // The header count goes up by one locally, for example 15 becomes 16.
                            commentCount++;
                            tvCommentCount.setText("共" + commentCount + "条评论");
                            if (isMainReply) {
                                // A new top-level comment goes in at row 0, and the scroll to the
                                // top is posted 200 ms later.
                                commentAdapter.addData(0, comment);

                                commentRecycler.postDelayed(() -> scrollToTop(), 200);

                                // The work's preview list gets the new text at the front; a null
                                // list is replaced with a new one.
                                ArrayList<ReplyViewBean> replies = works.getReplyViewList();
                                if (replies == null) {
                                    replies = new ArrayList<>();
                                }
                                replies.add(0, new ReplyViewBean(content, UserSession.getNickName()));
                                works.setReplyViewList(replies);

                            } else {
                                // A reply is passed as a one-element payload to its parent row.
                                List<CommentBean> cs = new ArrayList<>();
                                cs.add(comment);
                                commentAdapter.refreshNotifyItemChanged(parentPosition, cs);
                            }

                            // The work's reply number goes up by one and the work is posted so
                            // other subscribers can update.
                            works.setReplyNum(works.getReplyNum() + 1);
                            EventBusUtils.post(works);
                        } else {
                            ToastUtils.show(response.getMessage());
                        }
                    }

                    private void scrollToTop() {
                        commentRecycler.smoothScrollToPosition(0);
                    }

                    // The loading dialog is dismissed on error and again on completion, matching
                    // the deleteReply flow.
                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        loadingDialogManager.dismissLoadingDelayed();
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        loadingDialogManager.dismissLoadingDelayed();
                    }
                });
    }


}
