/*
 * Shows one work as a detail screen: an image banner with title, text, topic tags, linked goods
 * and a paged comment list, plus like, follow, share and comment actions. initData fires three
 * independent requests (the work, its first comment page, its linked goods), and every reply comes
 * back through onData, keyed by the API tag, in whatever order the network delivers. Comment
 * writes and deletes keep their context in the pending* fields between the request and its reply,
 * and each successful change is mirrored into the WorksListBean and posted on the event bus. A
 * horizontal swipe-back gesture is accepted only inside a vertical band of the screen.
 */
package com.melrania.eatcurry.work.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.CommentBean;
import com.melrania.eatcurry.bean.PageInfo;
import com.melrania.eatcurry.bean.ReplyViewBean;
import com.melrania.eatcurry.bean.WorksListBean;
import com.melrania.eatcurry.bean.event.UserAttentionEvent;
import com.melrania.eatcurry.bean.event.UserCenterEvent;
import com.melrania.eatcurry.bean.event.WatchImageSelectBean;
import com.melrania.eatcurry.bean.shop.MallSpuThirdViewBean;
import com.melrania.eatcurry.bean.shop.WorkLinkGoodBean;
import com.melrania.eatcurry.bean.work.WorkDetailBean;
import com.melrania.eatcurry.common.activity.UserCenterActivity;
import com.melrania.eatcurry.common.activity.WatchImageActivity;
import com.melrania.eatcurry.home.adapter.HomeRecommendGoodsAdapter;
import com.melrania.eatcurry.home.adapter.HomeTagAdapter;
import com.melrania.eatcurry.view.popup.CancelAttentionPopup;
import com.melrania.eatcurry.view.popup.ShareWorkPopup;
import com.melrania.eatcurry.view.popup.VideoLinkShowCasePop;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.melrania.eatcurry.view.widget.textview.MediumTextView;
import com.melrania.eatcurry.work.adapter.CommentAdapter;
import com.melrania.eatcurry.work.view.CommentEditDialog;
import com.kongzue.dialog.util.BaseDialog;
import com.lihang.ShadowLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.transformer.AlphaPageTransformer;

import app.ui.adapter.ImageBannerAdapter;
import app.config2.AppManager;
import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.ui.base.PresenterActivity;
import app.util.ClickFilterUtils;
import app.util.CommentUtil;
import app.util.DateUtils;
import app.util.DensityUtils2;
import app.util.DialogUtil;
import app.util.EventBusUtils;
import app.util.ImageLoader;
import app.util.SwipeBackHelper;
import app.util.UserSession;
import app.ui.decoration.SpaceItemDecoration;
import app.ui.dialog.LoadingDialogManager;
import app.ui.stackcard.switchmap.EmptyViewHelper;

import app.util.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The activity is its own ApiCallback, so all presenter replies arrive in onData. It is also the
 * CommentAdapter's action listener, so taps on a comment's reply or delete controls come back
 * through onReplyClick and onDeleteReply.
 */
public class WorkDetailActivity extends PresenterActivity<ApiRequestPresenter> implements ApiCallback, CommentAdapter.CommentActionListener {

    @BindView(R.id.tabCardView)
    public ShadowLayout tabCardView;
    @BindView(R.id.tvAttention)
    public MediumTextView tvAttention;
    @BindView(R.id.tvNickName)
    public MediumTextView tvNickName;
    @BindView(R.id.ivAttentioned)
    public ImageView ivAttentioned;
    @BindView(R.id.ivAvator)
    public RoundedImageView ivAvator;
    @BindView(R.id.ivUserType)
    public ImageView ivUserType;
    @BindView(R.id.recyclerView)
    public RecyclerView commentRecycler;
    @BindView(R.id.tvComment)
    public TextView tvComment;
    @BindView(R.id.tvPraise)
    public TextView tvPraise;
    @BindView(R.id.ivPraise)
    public ImageView ivPraise;
    @BindView(R.id.tvEditComment)
    public TextView tvEditComment;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.rootLayout)
    public FrameLayout rootLayout;
    @BindView(R.id.childLayout)
    public LinearLayout childLayout;
    @BindView(R.id.transitionView)
    public ImageView transitionView;
    @BindView(R.id.transitionLayout)
    public FrameLayout transitionLayout;

    //Header
    public FrameLayout bannerContainer;
    public Banner banner;
    public TextView pageNoText;
    public RectangleIndicator indicator;
    public TextView titleText;
    public TextView contentText;
    public RecyclerView tagRecycler;
    public TextView timeText;
    public RelativeLayout linkGoodsLayout;
    public TextView goodsCountText;
    public RecyclerView goodsRecycler;
    public TextView commentCountText;

    /**
     * Source image size from the launching intent, used only to size the transition placeholder
     * before the real work arrives.
     */
    private int imageWidth;
    private int imageHeight;
    private SwipeBackHelper swipeBackHelper;

    public static final String AVATOR_FINISH_EXTRA = "AVATOR_FINISH";

    /**
     * Vertical band, in screen pixels, where a touch may start a swipe-back; touchMinY is replaced
     * with the real banner bottom once the header has been laid out.
     */
    private int touchMinY;
    private int touchMaxY;
    /**
     * Position the caller passed in; it is echoed back in WatchImageSelectBean each time the
     * banner page changes.
     */
    private int position;
    private String transitionName;
    private String transitionImageUrl;
    private int bannerStartPos;
    /**
     * Stays null until cmsWorks/findById succeeds, so every click handler that reads it checks for
     * null first.
     */
    private WorksListBean work;
    private CommentAdapter commentAdapter;
    private ArrayList<CommentBean> comments = new ArrayList<>();
    private long workId;
    private boolean avatarFinish;
    /**
     * Page number of the last requested top-level comment page; it starts at 1 and only grows,
     * because loadMoreComments increments it before each request.
     */
    private int pageNo2 = 1;
    private int pageSize4 = 15;
    private int subReplyPageSize = 10;

    private CommentEditDialog commentEditDialog;
    /**
     * Context of the comment being submitted, set in submitComment and read back in the
     * cmsWorksReply/save branch of onData once the server has accepted it.
     */
    private String pendingComment;
    private int pendingCommentPos;
    private boolean pendingIsWorkComment;
    private String replyTargetNickname = "";
    private long replyTargetUserId = 0;
    /**
     * Sub-reply index of the pending delete; -1 means the whole top-level comment is removed.
     */
    private int pendingDeleteSubIndex;
    private long pendingParentId;
    /**
     * Linked goods kept on their own, because that request may answer before the work itself
     * exists.
     */
    private ArrayList<MallSpuThirdViewBean> spuList;

    /**
     * Reads launch extras with defaults; start2 sets only the id and the finish flag, so for that
     * path the transition name and image URL are null, setupTransition skips the placeholder, and
     * the banner start position falls back to 1.
     */
    @Override
    public void handleIntent(Intent intent) {
        workId = intent.getLongExtra("INTENT_ID", 0);
        avatarFinish = intent.getBooleanExtra(AVATOR_FINISH_EXTRA, false);
        transitionName = intent.getStringExtra("INTENT_TITLE");
        transitionImageUrl = intent.getStringExtra("INTENT_WATCHIMAGE");
        position = intent.getIntExtra("INTENT_POSITION", 0);
        bannerStartPos = intent.getIntExtra("INTENT_WATCHIMAGE_POS", 1);
        imageHeight = intent.getIntExtra("INTENT_HEIGHT", 0);
        imageWidth = intent.getIntExtra("INTENT_WIDTH", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_detail;
    }

    /**
     * Re-requests only the work itself; comments and goods are not reloaded here.
     */
    @Override
    public void onRetry() {
        presenter.fetchWorksById(workId);
    }

    /**
     * Hides the shared title bar, since this layout draws its own top card, and turns on the base
     * class's network-error view.
     */
    @Override
    public BaseTitleBean getTitleBean() {
        titleBean.setShow(false);
        titleBean.setShowNetError(true);
        return titleBean;
    }

    /**
     * Any failed request switches off both pull-to-refresh and load-more on the comment list and
     * closes the loading dialog.
     */
    @Override
    public void showError(String msg, Throwable t) {
        setRefreshAndLoadEnabled(refreshLayout, false);
        dismissLoading();
    }

    @Override
    public void dismissLoading() {
        LoadingDialogManager.dismissLoadingDelayed();
    }

    /**
     * Routes touches to the swipe-back helper first. A gesture is handed over if it is already
     * running or if the touch lies strictly between touchMinY and touchMaxY. On a 2400 px screen
     * at density 3, touchMaxY is 2400 - 150 = 2250, so the bottom 50 dp (the comment bar) never
     * starts a swipe.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The helper's own return value decides whether the event is consumed; if it declines,
        // normal dispatch continues so taps and list scrolls still work.
        if (swipeBackHelper != null && (swipeBackHelper.isSwiping() || (ev.getY() < touchMaxY && ev.getY() > touchMinY)) && swipeBackHelper.handleTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.showLoading(this);
    }

    /**
     * Single entry point for every presenter reply; args is whatever object the matching request
     * was given, and each branch casts it as that request expects.
     */
    @Override
    public void onData(String apiTag, BaseObjectBean data, Object args) {
        switch (apiTag) {
            case "cmsWorks/findSpuByWorks":
                if (checkSuccess(data)) {
                    WorkLinkGoodBean workLinkGoodBean = (WorkLinkGoodBean) data.getData();
                    // Only a non-empty goods list is kept; an empty or missing one leaves spuList
                    // null and the goods row hidden.
                    if (workLinkGoodBean != null && workLinkGoodBean.getSpuByWorksViews() != null && workLinkGoodBean.getSpuByWorksViews().size() > 0) {
                        spuList = workLinkGoodBean.getSpuByWorksViews();
                        // If the work has not arrived yet, the list waits in spuList and is
                        // attached in the findById branch; either reply order ends with the goods
                        // bound.
                        if (work != null) {
                            work.setSpuByWorksViews(spuList);
                            bindGoods();
                        }
                    }
                }
                break;
            case "cmsWorks/findById":
                if (checkSuccess(data)) {
                    work = ((WorkDetailBean) data.getData()).getCmsWorksView();
                    // Goods that arrived first are copied onto the fresh work object, because each
                    // findById reply replaces work completely.
                    if (spuList != null) {
                        work.setSpuByWorksViews(spuList);
                    }
                    bindWorkInfo();
                }
                break;
            // Top-level comment page reply; it ends the load-more spinner and then fills the
            // adapter.
            case "cmsWorksReply/worksReplyPage":
                if (checkSuccess(data)) {
                    PageInfo pageInfo = (PageInfo) data.getData();
                    if (pageInfo != null && pageInfo.getPageInfo() != null) {
                        PageInfo.PageInfoBean bean = pageInfo.getPageInfo();
                        // Marks the footer as having no more data on the last page, so the list
                        // stops calling loadMoreComments.
                        if (!bean.isHasNextPage()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                        List<CommentBean> list = bean.getList();
                        // Page 1 replaces the adapter data and later pages append, so page 1
                        // reloads the list and page 3 adds 15 more rows after the first 30.
                        if (pageNo2 == 1) {
                            commentAdapter.replaceData(list);
                        } else {
                            commentAdapter.addData(list);
                        }
                        // Sets the adapter's empty view after every page; with
                        // setHeaderAndEmpty(true) the header stays visible above it when there are
                        // no comments.
                        EmptyViewHelper.setEmptyView(activity, R.mipmap.icon_nodata_comment, "暂无评论", commentAdapter);
                    }
                    // A successful reply turns refresh and load-more back on after an earlier
                    // showError turned them off; a failed one keeps them off.
                    setRefreshAndLoadEnabled(refreshLayout, true);
                } else {
                    setRefreshAndLoadEnabled(refreshLayout, false);
                }
                break;
            // Reply to a "more replies" tap: merges the next page of one comment's sub-replies
            // into that comment's row.
            case "cmsWorksReply/subReplyPage":
                if (checkSuccess(data)) {
                    PageInfo pageInfo = (PageInfo) data.getData();
                    if (pageInfo != null && pageInfo.getPageInfo() != null) {
                        PageInfo.PageInfoBean bean = pageInfo.getPageInfo();
                        List<CommentBean> commentBeans = bean.getList();
                        // args is the comment that onCommentChildClick asked for. Its row is
                        // looked up again, as comments posted or deleted meanwhile move the rows.
                        CommentBean commentBean = (CommentBean) args;
                        int parentPos = comments.indexOf(commentBean);
                        if (parentPos < 0) {
                            break;
                        }
                        // On the comment's first child page, the leading entry of the list is
                        // dropped before the rest is merged.
                        if (commentBean.getChildPageNo() == 1) {
                            commentBeans.remove(0);
                        }
                        // Moves the comment's own child page counter forward, so the next tap on
                        // tvMoreReply asks for the following page; once the server reports no next
                        // page, the flag set below is cleared.
                        commentBean.setChildPageNo(commentBean.getChildPageNo() + 1);
                        if (!bean.isHasNextPage()) {
                            commentBean.setMoreSubReply(false);
                        }
                        // The adapter gets the new sub-replies as a payload and refreshes only
                        // that row rather than the whole list.
                        comments.set(parentPos, commentBean);
                        commentAdapter.refreshNotifyItemChanged(parentPos, commentBeans);
                    }
                }
                break;
            // Runs after the server accepts a new comment; the row is built locally from the
            // pending* fields and the session instead of reloading the list.
            case "cmsWorksReply/save":
                if (checkSuccess(data)) {
                    HashMap<String, Object> back = (HashMap<String, Object>) data.getData();
                    long replyId = 0;
                   // A replyId missing from the response leaves the local comment with id 0.
                   if (back.containsKey("replyId")) {
                       replyId = (long) back.get("replyId");
                   }
                    tvEditComment.setText("");
                    if (commentEditDialog != null && commentEditDialog.isShowing()) {
                        commentEditDialog.dismiss();
                    }
                    // The comment is marked as the author's own when the logged-in user owns the
                    // work.
                    CommentBean comment = new CommentBean();
                    if (work.getUserId() == UserSession.getUserId()){
                        comment.setAuthor(true);
                    } else {
                        comment.setAuthor(false);
                    }
                    comment.setComment(pendingComment);
                    comment.setParentId(pendingParentId);
                    comment.setCts(DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                    // Reply targets are copied only for replies; a top-level comment has no parent
                    // user.
                    if (!pendingIsWorkComment) {
                        comment.setParentUserId(replyTargetUserId);
                        comment.setParentNickname(replyTargetNickname);
                    }
                    comment.setUserId(UserSession.getUserId());
                    comment.setHeadImage(UserSession.getHeadImage());
                    comment.setNickname(UserSession.getNickName());
                    comment.setReplyId(replyId);
                    //评论总数 +1
                    work.setReplyNum(work.getReplyNum() + 1);
                    commentCountText.setText("共" + work.getReplyNum() + "条评论");
                    //顶级评论
                    if (pendingIsWorkComment) {
                        commentAdapter.addData(0, comment);
                        // The scroll waits 200 ms so it runs after the adapter has inserted the
                        // new first row.
                        commentRecycler.postDelayed(() -> {
                            scrollCommentsToTop();
                        }, 200);
                        // Also puts the text at the front of the work's own reply preview list,
                        // creating that list if it was null, so the posted work object carries it.
                        ArrayList<ReplyViewBean> replyViewBeanList = work.getReplyViewList();
                        if (replyViewBeanList == null) {
                            replyViewBeanList = new ArrayList<>();
                        }
                        replyViewBeanList.add(0, new ReplyViewBean(pendingComment, UserSession.getNickName()));
                        work.setReplyViewList(replyViewBeanList);
                    } else {
                        // For a reply, pendingCommentPos is the comments index of the parent, and
                        // the one-item list is passed as the row's change payload.
                        List<CommentBean> subList = new ArrayList<>();
                        subList.add(comment);
                        commentAdapter.refreshNotifyItemChanged(pendingCommentPos, subList);
                    }
                    // Posts the changed work object on the event bus, so its new reply count and
                    // preview go out to any subscriber.
                    EventBusUtils.post(work);
                }
                break;
            // Delete reply: args is read as the comments index that requestDeleteComment gave to
            // removeWorksReply.
            case "cmsWorksReply/delete":
                if (checkSuccess(data)) {
                    int currentPos = (int) args;
                    // -1 drops the whole row; any other value is passed to the adapter as a
                    // payload for that row, naming the sub-reply to remove.
                    if (pendingDeleteSubIndex == -1){
                        commentAdapter.remove(currentPos);
                    } else {
                        commentAdapter.refreshNotifyItemChanged(currentPos, pendingDeleteSubIndex);
                    }
                    // The local count goes down by one and is held at 0, so a count of 0 stays 0
                    // instead of showing -1.
                    work.setReplyNum(work.getReplyNum() - 1);
                    if (work.getReplyNum() < 0) {
                        work.setReplyNum(0);
                    }
                    commentCountText.setText("共" + work.getReplyNum() + "条评论");
                    EventBusUtils.post(work);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Order matters: the presenter is attached first, and the comment list with its header is
     * built before the requests, because bindWorkInfo and the reply branches use those header
     * views.
     */
    @Override
    public void initData() {
        (presenter = new ApiRequestPresenter()).attachView(this);
        addStatusBarPadding(tabCardView);
        setupTransition();
        initCommentList();

        presenter.fetchWorksById(workId);
        presenter.loadWorksReplies(workId, pageNo2, pageSize4);
        presenter.fetchSpuByWorks(workId, true);
    }

    /**
     * When the caller passed a shared-element name and an image URL, it shows that image at once,
     * sized like the banner will be, while the work loads; in every case it sets up swipe-back.
     */
    private void setupTransition() {
        if (!TextUtils.isEmpty(transitionName) && !TextUtils.isEmpty(transitionImageUrl)) {
            overridePendingTransition(0, 0);
            int width = DensityUtils2.getScreenWidth(activity);
            // The placeholder height follows the passed aspect: on a 1080 px wide screen a
            // landscape image gets 810 px, a portrait one 1440 px, and a square one 1080 px.
            if (imageWidth > imageHeight) {
                //横屏
                transitionLayout.getLayoutParams().height = width * 3 / 4;
            } else if (imageWidth < imageHeight) {
                //竖屏
                transitionLayout.getLayoutParams().height = width * 4 / 3;
            } else {
                //方形
                transitionLayout.getLayoutParams().height = width;
            }
            transitionView.setTransitionName(transitionName);
            ImageLoader.create(activity).loadImageWithFade(transitionImageUrl, transitionView, "?x-oss-process=image/resize,p_80", false);
        }
        //滑动返回响应区域的起始y坐标和终止y坐标
        touchMinY = DensityUtils2.dp2px(activity, 445);
        // Until the header has been laid out, a swipe may start only between 445 dp from the top
        // and 50 dp above the bottom.
        touchMaxY = DensityUtils2.getScreenHeight(activity) - DensityUtils2.dp2px(activity, 50);

        // The helper moves childLayout inside rootLayout; a completed swipe calls onBackPressed,
        // and the other callbacks do nothing.
        swipeBackHelper = new SwipeBackHelper(this);
        swipeBackHelper.setSwipeEnabled(true);
        swipeBackHelper.setSwipeMode(SwipeBackHelper.MODE_HORIZONTAL);
        swipeBackHelper.attachViews(rootLayout, childLayout);
        swipeBackHelper.setSwipeBackListener(new SwipeBackHelper.SwipeBackListener() {
            @Override
            public void onSwipeProgress(float v) {
            }

            @Override
            public void onSwipeReset() {
            }

            @Override
            public boolean isSwipeDisabled() {
                return false;
            }

            @Override
            public void onSwipeStart() {
            }

            @Override
            public void onSwipeFinish(boolean result) {
                if (result) {
                    onBackPressed();
                }
            }
        });
    }

    /**
     * Unfollow runs after CancelAttentionPopup confirms. The buttons flip before CommentUtil is
     * called, so the UI changes at once, and an event tells other screens about the new relation.
     */
    private void cancelAttention(View v) {
        ivAttentioned.setVisibility(View.GONE);
        tvAttention.setVisibility(View.VISIBLE);
        CommentUtil.toggleUserRelation(false, work.getUserId());
        EventBusUtils.post(new UserAttentionEvent(work.getUserId(), false));
    }

    /**
     * Copies the loaded work into the top card and header. It runs on every successful findById,
     * including after onRetry, so each part sets both its visible and hidden state instead of
     * assuming a fresh layout.
     */
    private void bindWorkInfo() {
        if (work != null) {
            ImageLoader.create(activity).loadAvatar(work.getHeadImage(), ivAvator, "?x-oss-process=image/resize,p_80");
            tvNickName.setText(work.getNickName());
            // Identify type 1 gets one badge, 2 and 3 share another, and any other value hides the
            // badge.
            switch (work.getIdentifyType()) {
                case 1:
                    ivUserType.setVisibility(View.VISIBLE);
                    ivUserType.setImageResource(R.mipmap.icon_star_vip);
                    break;
                case 2:
                case 3:
                    ivUserType.setVisibility(View.VISIBLE);
                    ivUserType.setImageResource(R.mipmap.icon_business_vip);
                    break;
                default:
                    ivUserType.setVisibility(View.GONE);
                    break;
            }
            // Follow controls appear only on other users' works; on one's own work both are
            // hidden.
            if (UserSession.getUserId() != work.getUserId()) {
                if (work.isFavoriteUser()) {
                    ivAttentioned.setVisibility(View.VISIBLE);
                    tvAttention.setVisibility(View.GONE);
                } else {
                    ivAttentioned.setVisibility(View.GONE);
                    tvAttention.setVisibility(View.VISIBLE);
                }
            } else {
                ivAttentioned.setVisibility(View.GONE);
                tvAttention.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(work.getCnName())) {
                titleText.setVisibility(View.GONE);
            } else {
                titleText.setVisibility(View.VISIBLE);
                titleText.setText(work.getCnName());
            }

            if (TextUtils.isEmpty(work.getDescription())) {
                contentText.setVisibility(View.GONE);
            } else {
                contentText.setVisibility(View.VISIBLE);
                contentText.setText(work.getDescription());
            }

            // The tag adapter is rebuilt on each bind, and the spacing decoration is added only
            // when none exists, so spacing does not stack when the work is bound again.
            if (work.getCmsTopicViews() != null && !work.getCmsTopicViews().isEmpty()) {
                tagRecycler.setVisibility(View.VISIBLE);
                tagRecycler.setLayoutManager(new TryCatchLinearlayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                new HomeTagAdapter(work.getCmsTopicViews(), false).bindToRecyclerView(tagRecycler);
                if (tagRecycler.getItemDecorationCount() == 0) {
                    tagRecycler.addItemDecoration(new SpaceItemDecoration(12));
                }
            } else {
                tagRecycler.setVisibility(View.GONE);
            }
            // The like and comment counters in the bottom bar come from the same work fields that
            // togglePraise and the save and delete branches later change.
            ivPraise.setSelected(work.isFavoriteWorks());
            tvPraise.setText(String.valueOf(work.getFavNum()));
            tvComment.setText(String.valueOf(work.getReplyNum()));
            commentCountText.setText("共" + work.getReplyNum() + "条评论");
            timeText.setText(DateUtils.friendlyTime(work.getCts()));
            bindGoods();
            bindBanner();

            // Waits for the next layout pass, then moves the top of the swipe band to the bottom
            // of the banner (top card height plus banner height). The listener removes itself, so
            // it runs once per bind.
            commentRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    commentRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    //banner 高度 + 导航高度
                    touchMinY = tabCardView.getHeight() + bannerContainer.getHeight();
                }
            });
        }
    }

    /**
     * Sizes the banner with the same 3:4, 4:3 or 1:1 rule as the placeholder, but from the loaded
     * work's width and height.
     */
    private void bindBanner() {
        int imageType = 0;
        if (work.getWidth() > work.getHeight()) {
            //1 横屏
            imageType = 1;
        } else if (work.getWidth() < work.getHeight()) {
            //2竖屏
            imageType = 2;
        } else {
            //3方形
            imageType = 3;
        }
        int width = DensityUtils2.getScreenWidth(activity);
        switch (imageType) {
            case 1:
                bannerContainer.getLayoutParams().height = width * 3 / 4;
                break;
            case 2:
                bannerContainer.getLayoutParams().height = width * 4 / 3;
                break;
            case 3:
                bannerContainer.getLayoutParams().height = width;
                break;
            default:
                break;
        }

        // The indicator appears only when there is more than one picture.
        if (work.getPictureArray().size() > 1) {
            indicator.setVisibility(View.VISIBLE);
        }
        // The counter starts at 1/N and is updated from onPageSelected; with 4 pictures, selecting
        // index 2 shows "3/4".
        pageNoText.setText("1/" + work.getPictureArray().size());
        // Auto-loop is off, so the 3000 ms loop time has no visible effect. Taps go to
        // onBannerClick, and page changes both update the counter and post which picture is
        // showing, along with the caller's list position.
        banner.setStartPosition(bannerStartPos)
                .setAdapter(new ImageBannerAdapter(work.getPictureArray()))
                .isAutoLoop(false)
                .setLoopTime(3000)
                .setIndicator(indicator, false)
                .setIndicatorWidth(DensityUtils2.dp2px(activity, 5), DensityUtils2.dp2px(activity, 22))
                .setIndicatorHeight(DensityUtils2.dp2px(activity, 3))
                .setIndicatorNormalColor(Color.parseColor("#A6A6A6"))
                .setIndicatorSelectedColor(Color.parseColor("#515252"))
                .setIndicatorRadius(DensityUtils2.dp2px(activity, 2.5f))
                .addPageTransformer(new AlphaPageTransformer())
                .setOnBannerListener((obj, pos) -> {
                    onBannerClick(obj, pos);
                })
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        pageNoText.setText((position + 1) + "/" + work.getPictureArray().size());
                        EventBusUtils.post(new WatchImageSelectBean(position, work.getPictureArray().get(position), WorkDetailActivity.this.position));
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                })
                .start();
    }

    /**
     * Inflates the list header and keeps references to its views in the public header fields; it
     * must run before bindWorkInfo, bindBanner or bindGoods touch them.
     */
    private View createHeaderView() {
        View headerView = LayoutInflater.from(activity).inflate(R.layout.header_work_detail_layout, null);
        bannerContainer = headerView.findViewById(R.id.bannerFL);
        banner = headerView.findViewById(R.id.banner);
        pageNoText = headerView.findViewById(R.id.tvPageNo);
        indicator = headerView.findViewById(R.id.indicator);

        titleText = headerView.findViewById(R.id.tvTitle);
        contentText = headerView.findViewById(R.id.tvContent);
        tagRecycler = headerView.findViewById(R.id.tagRecycler);
        timeText = headerView.findViewById(R.id.tvTime);

        linkGoodsLayout = headerView.findViewById(R.id.rlLinkGoods);
        goodsCountText = headerView.findViewById(R.id.tvGoodsCount);
        goodsRecycler = headerView.findViewById(R.id.goodsRecycler);

        commentCountText = headerView.findViewById(R.id.tvCommentCount);
        return headerView;
    }

    /**
     * Builds the comment list once: load-more paging, the adapter with the header, and the
     * child-click hook for "more replies".
     */
    private void initCommentList() {
        //上拉加载更多
        refreshLayout.setOnLoadMoreListener(refreshLayout-> loadMoreComments(refreshLayout));

        // The same view pool is given to the RecyclerView and to the CommentAdapter constructor,
        // so the adapter can reuse views from the list's pool.
        RecyclerView.RecycledViewPool recyclePool = new RecyclerView.RecycledViewPool();
        commentRecycler.setLayoutManager(new TryCatchLinearlayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        commentRecycler.setItemViewCacheSize(20);
        commentRecycler.setRecycledViewPool(recyclePool);
        //评论列表adapter
        commentAdapter = new CommentAdapter(comments, recyclePool, this);
        commentAdapter.setHeaderAndEmpty(true);
        commentAdapter.setHeaderView(createHeaderView());
        commentAdapter.bindToRecyclerView(commentRecycler);
        //点击查看更多reply
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onCommentChildClick(adapter, view, position);
        });
    }

    /**
     * Advances the page before requesting it, so the cmsWorksReply/worksReplyPage branch sees
     * pageNo2 > 1 and appends.
     */
    private void loadMoreComments(RefreshLayout refreshLayout) {
        pageNo2++;
        presenter.loadWorksReplies(workId, pageNo2, pageSize4);
    }

    /**
     * Handles "more replies": the tapped comment is passed as the request argument, so the reply
     * in onData knows which row to extend.
     */
    private void onCommentChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvMoreReply:
                // position is used directly as an index into comments and is checked against its
                // size before the lookup.
                if (comments.size() > position) {
                    CommentBean comment = comments.get(position);
                    if (comment != null) {
                        presenter.loadSubReplies(comment, comment.getReplyId(), comment.getChildPageNo(), subReplyPageSize);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the full-screen image viewer with all pictures, starting at the tapped one; a quick
     * second tap on the banner is ignored.
     */
    private void onBannerClick(Object obj, int pos) {
        if (ClickFilterUtils.isFastClick(banner)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("INTENT_WATCHIMAGE", work.getPictureArray());
        bundle.putInt("INTENT_WATCHIMAGE_POS", pos);
        navigateWithBundle(WatchImageActivity.class, bundle);
    }

    /**
     * pos is an adapter position that includes the header, so the header count is subtracted to
     * index comments; with one header, a tap on adapter row 3 reads comments.get(2). The comment
     * is read before the dialog opens, and the request is sent only if the user confirms.
     */
    @Override
    public void onDeleteReply(int pos, int subPos, boolean isTopReply) {
        if (isTopReply) {
            CommentBean comment = comments.get(pos - commentAdapter.getHeaderLayoutCount());
            DialogUtil.showConfirm((AppCompatActivity) activity, "确定要删除此条评论吗？", (dialog, v) -> {
                return deleteTopComment(comment, pos, subPos, dialog, v);
            });
        } else {
            // For a sub-reply, subPos indexes the parent's getSubReplyViews list.
            CommentBean comment = comments.get(pos - commentAdapter.getHeaderLayoutCount()).getSubReplyViews().get(subPos);
            DialogUtil.showConfirm((AppCompatActivity) activity, "确定要删除此条评论吗？", (dialog, v) -> {
                return deleteSubComment(comment, pos, subPos, dialog, v);
            });
        }
    }

    /**
     * Converts the adapter position to a comments index once, here, so showCommentDialog and
     * submitComment work with list indices only.
     */
    @Override
    public void onReplyClick(int pos, int subPos, boolean isTopReply) {
        showCommentDialog(pos - commentAdapter.getHeaderLayoutCount(), subPos, isTopReply);
    }

    /**
     * Both delete helpers subtract the header count from the raw adapter position and send the
     * request; the boolean goes back to the dialog's button callback.
     */
    private boolean deleteTopComment(CommentBean comment, int pos, int subPos, BaseDialog dialog, View v) {
        requestDeleteComment(comment.getReplyId(), pos - commentAdapter.getHeaderLayoutCount(), subPos);
        return false;
    }
    private boolean deleteSubComment(CommentBean comment, int pos, int subPos, BaseDialog dialog, View v) {
        requestDeleteComment(comment.getReplyId(), pos - commentAdapter.getHeaderLayoutCount(), subPos);
        return false;
    }

    /**
     * Scrolls to adapter position 0, which is the header, so the newly inserted first comment
     * comes into view just below it.
     */
    private void scrollCommentsToTop() {
        commentRecycler.smoothScrollToPosition(0);
    }

    /**
     * pos is a comments index, or -1 with isTopReply true for a comment on the work itself; subPos
     * -1 means replying to the top-level comment rather than one of its sub-replies.
     */
    private void showCommentDialog(int pos, int subPos, boolean isTopReply) {
        String nickname = "";
        // The nickname is passed to CommentEditDialog only for replies; a work comment passes "".
        if (!isTopReply) {
            CommentBean currentComment = comments.get(pos);
            if (subPos != -1) {
                CommentBean subComment = comments.get(pos).getSubReplyViews().get(subPos);
                nickname = subComment.getNickname();
            } else {
                nickname = currentComment.getNickname();
            }
        }
        // The listener below is an anonymous class, so it reads these copies of the arguments.
        int currentPos = pos;
        int currentSubPos = subPos;
        boolean currentIsTopReply = isTopReply;
        // The dialog starts with the draft shown in tvEditComment, and onTextChange writes every
        // edit back to it, so a closed dialog keeps the draft until the save branch clears it.
        commentEditDialog = new CommentEditDialog(activity, nickname, tvEditComment.getText().toString().trim(), new CommentEditDialog.CommentEditListener() {
            @Override
            public void onTextChange(String text) {
                tvEditComment.setText(text);
            }

            // Looks the parent and target comments up again at submit time, using the stored
            // index.
            @Override
            public void onSubmit(String comment) {
                if (currentIsTopReply) {
                    submitComment(comment, null, null, currentPos, true);
                } else {
                    CommentBean parentComment = comments.get(currentPos);
                    if (currentSubPos != -1) {
                        CommentBean currentComment = comments.get(currentPos).getSubReplyViews().get(currentSubPos);
                        submitComment(comment, parentComment, currentComment, currentPos, false);
                    } else {
                        //编辑顶级评论的子评论
                        submitComment(comment, parentComment, null, currentPos, false);
                    }
                }
            }
        });
        commentEditDialog.showPopupWindow();
    }

    /**
     * Checks the text, stores the pending context that the save reply in onData needs, shows
     * loading, and sends the request. Empty text only shows a toast.
     */
    private void submitComment(String comment, CommentBean parentCmt, CommentBean cmt, int pos, boolean isWorkComment) {
        if (TextUtils.isEmpty(comment)) {
            ToastUtils.show("请输入评论内容");
            return;
        }
        pendingCommentPos = pos;
        pendingComment = comment;
        pendingIsWorkComment = isWorkComment;
        // A work comment has parent id 0; a reply always uses the top-level comment's id as
        // parent, even when it answers one of that comment's sub-replies.
        pendingParentId = isWorkComment ? 0 : parentCmt.getReplyId();
        // A reply targets the sub-reply's author when one was chosen, otherwise the top-level
        // comment's author; for a work comment the target fields keep their earlier values.
        if (!isWorkComment) {
            if (cmt == null) {
                replyTargetUserId = parentCmt.getUserId();
                replyTargetNickname = parentCmt.getNickname();
            } else {
                replyTargetUserId = cmt.getUserId();
                replyTargetNickname = cmt.getNickname();
            }
        }
        LoadingDialogManager.showLoading((AppCompatActivity) activity);
        presenter.submitComment(activity, comment, work.getWorksId(), pendingParentId, work.getUserId(), replyTargetUserId, replyTargetNickname, isWorkComment, 0);
    }

    /**
     * pos is already a comments index. Only the sub-index is stored in a field; pos travels as the
     * request argument and returns as args in the delete branch of onData.
     */
    private void requestDeleteComment(long commentId, int pos, int subPos) {
        LoadingDialogManager.showLoading((AppCompatActivity) activity);
        pendingDeleteSubIndex = subPos;
        presenter.removeWorksReply(commentId, pos);
    }

    /**
     * One handler for every bound button in the top card and bottom bar. Fast repeat taps are
     * dropped first, and most actions need the work to have loaded.
     */
    @OnClick({R.id.back_img, R.id.ivAttentioned, R.id.ivAvator, R.id.tvNickName, R.id.ivUserType, R.id.rlComment, R.id.ivShare, R.id.rlPraise, R.id.tvEditComment, R.id.tvAttention})
    public void onClick(View v) {
        if (ClickFilterUtils.isFastClick(v)) return;
        switch (v.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            // Unfollowing needs login and then a confirm popup; a logged-out user is redirected to
            // login and nothing else happens.
            case R.id.ivAttentioned:
                if (work != null) {
                    if (UserSession.redirectToLoginIfNeeded(activity)) {
                        return;
                    }
                    new CancelAttentionPopup(activity, (view)-> {cancelAttention(view);}).showPopupWindow();
                }
                break;
            case R.id.tvNickName:
            case R.id.ivAvator:
            case R.id.ivUserType:
                if (work != null) {
                    // When the launch intent set AVATOR_FINISH, tapping the author finishes the
                    // current activity through AppManager instead of opening a new user center
                    // screen.
                    if (avatarFinish) {
                        AppManager.getInstance().finishCurrent();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putLong("INTENT_USER_ID", work.getUserId());
                        navigateWithBundle(UserCenterActivity.class, bundle);
                    }
                }
                break;
            case R.id.ivShare:
                if (work != null) {
                    new ShareWorkPopup(activity, work).showPopupWindow();
                }
                break;
            case R.id.rlComment:
            case R.id.tvEditComment:
                // Both the comment icon and the input bar open the editor for a comment on the
                // work itself.
                showCommentDialog(-1, -1, true);
                break;
            case R.id.rlPraise:
                if (work != null) {
                    // toggleStar gets the new state, computed before togglePraise flips the local
                    // flag; swapping these two calls would send the old state.
                    CommentUtil.toggleStar(!work.isFavoriteWorks(), work.getWorksId());
                    togglePraise(work);
                }
                break;
            // Following updates the UI at once with no confirm popup, unlike unfollowing.
            case R.id.tvAttention:
                if (work != null) {
                    if (UserSession.redirectToLoginIfNeeded(activity)) {
                        return;
                    }
                    ivAttentioned.setVisibility(View.VISIBLE);
                    tvAttention.setVisibility(View.GONE);
                    CommentUtil.toggleUserRelation(true, work.getUserId());
                    EventBusUtils.post(new UserAttentionEvent(work.getUserId(), true));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Every item opens the same showcase popup for the whole work; the tapped position is not
     * used.
     */
    private void onGoodsClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        if (work.getSpuByWorksViews() != null && !work.getSpuByWorksViews().isEmpty()) {
            new VideoLinkShowCasePop(activity, null, work).showPopupWindow();
        }
    }
    /**
     * Called from both bindWorkInfo and the goods reply, whichever comes second; it rebuilds the
     * goods adapter each time, and the header line shows getSpuNum, which may differ from the size
     * of the list shown.
     */
    private void bindGoods() {
        if (work.getSpuByWorksViews() != null && !work.getSpuByWorksViews().isEmpty()) {
            linkGoodsLayout.setVisibility(View.VISIBLE);
            goodsCountText.setText("查看TA提到的好物（" + work.getSpuNum() + "）");
            goodsRecycler.setLayoutManager(new TryCatchLinearlayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            goodsRecycler.setHasFixedSize(true);
            HomeRecommendGoodsAdapter homeCourseAdapter = new HomeRecommendGoodsAdapter(work.getSpuByWorksViews(), work.getSpuNum());
            homeCourseAdapter.bindToRecyclerView(goodsRecycler);
            homeCourseAdapter.setOnItemClickListener((adapter, view, pos) -> {
                onGoodsClick(adapter, view, pos);
            });
        } else {
            linkGoodsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Flips the like state locally and changes the count by one, then refreshes the bottom bar and
     * posts both a UserCenterEvent and the work object.
     */
    private void togglePraise(WorksListBean works) {
        works.setFavoriteWorks(!works.isFavoriteWorks());
        if (works.isFavoriteWorks()) {
            works.setFavNum(works.getFavNum() + 1);
            EventBusUtils.post(new UserCenterEvent(works.getUserId(), 103));
        } else {
            // Unliking never goes below 0: a count of 3 becomes 2, while a count already at 0
            // stays 0.
            if (works.getFavNum() > 0) {
                works.setFavNum(works.getFavNum() - 1);
            } else {
                works.setFavNum(0);
            }
            EventBusUtils.post(new UserCenterEvent(works.getUserId(), 104));
        }
        // Reads the activity's work field, while the changes above go through the works parameter;
        // the only caller passes that same field.
        ivPraise.setSelected(work.isFavoriteWorks());
        tvPraise.setText(String.valueOf(work.getFavNum()));
        EventBusUtils.post(works);
    }

    /**
     * Launches the screen with only the work id and the finish flag, so there is no shared-element
     * placeholder and swipe-back starts from the default band.
     */
    public static void start2(Context activity, long workId, boolean avatorFinish) {
        Intent intent = new Intent(activity, WorkDetailActivity.class);
        intent.putExtra("INTENT_ID", workId);
        intent.putExtra(AVATOR_FINISH_EXTRA, avatorFinish);
        activity.startActivity(intent);
    }
}
