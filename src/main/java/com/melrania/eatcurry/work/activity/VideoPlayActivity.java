/*
 * Plays one work's video full screen, shows its author, title, description, topic tags, like and
 * comment counts, and a showcase of linked goods. initData runs setup in a fixed order: it
 * registers for events, attaches the request presenter, builds or reuses the player (one
 * registered under the intent's tag is taken over with its current state), binds the work's fields
 * to views, then asks the server to count a view and fetch linked goods. dispatchTouchEvent first
 * offers touches to the swipe-back helper, then turns leftward and upward drags into opening the
 * author's page or the comment sheet. Like, follow and comment actions change the shared works
 * object and post it on the event bus, while onEvent copies updates for the same work back in. The
 * lifecycle methods pause, mute or release the player depending on whether it is the one shared
 * under the tag.
 */
package com.melrania.eatcurry.work.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;
import xyz.doikki.videoplayer.util.PlayerUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.ReplyViewBean;
import com.melrania.eatcurry.bean.WorksListBean;
import com.melrania.eatcurry.bean.event.UserAttentionEvent;
import com.melrania.eatcurry.bean.event.UserCenterEvent;
import com.melrania.eatcurry.bean.event.WorkShowClickEvent;
import com.melrania.eatcurry.bean.shop.MallSpuThirdViewBean;
import com.melrania.eatcurry.bean.shop.WorkLinkGoodBean;
import com.melrania.eatcurry.common.activity.UserCenterActivity;
import com.melrania.eatcurry.home.adapter.HomeTagAdapter;
import com.melrania.eatcurry.view.popup.CancelAttentionPopup;
import com.melrania.eatcurry.view.popup.ShareWorkPopup;
import com.melrania.eatcurry.view.popup.VideoLinkShowCasePop;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.melrania.eatcurry.view.widget.videoView.LikeView;
import com.melrania.eatcurry.work.utils.TikTokController;
import com.melrania.eatcurry.work.view.CommentBottomDialog;
import com.melrania.eatcurry.work.view.CommentEditDialog;
import com.melrania.eatcurry.work.view.TikTokView;
import com.luck.picture.lib.tools.SPUtils;

import app.ui.base.PresenterActivity;
import app.util.AnimationFactory;
import app.util.ClickFilterUtils;
import app.util.DateUtils;
import app.util.UserSession;
import app.util.DensityUtils2;
import app.util.CommentUtil;
import app.util.SwipeBackHelper;
import app.util.EventBusUtils;
import app.util.ImageLoader;
import app.util.LogUtils;
import app.util.StringUtils;
import app.config2.AppManager;
import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.ui.decoration.SpaceItemDecoration;
import app.cache.ProxyCacheUtils;
import app.render.VideoPlayHelper;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

/**
 * Acts as the presenter's callback as well as the screen, so server responses arrive in onData,
 * keyed by request path.
 */
public class VideoPlayActivity extends PresenterActivity<ApiRequestPresenter> implements ApiCallback {

    /**
     * Intent extra keys: the first carries a serialized WorksListBean, the second a
     * WorkShowClickEvent with display flags, and the third the key under which VideoViewManager
     * may already hold a playing player.
     */
    public static final String EXTRA_VIDEO_DATA = "VIDEO_DATA";
    public static final String EXTRA_CLICK_EVENT = "CLICK_EVENT";
    public static final String EXTRA_VIDEO_TAG = "VIDEO_TAG";
    @BindView(R.id.likeView)
    public LikeView likeView;
    @BindView(R.id.container)
    public FrameLayout container;
    @BindView(R.id.iv_thumb)
    public ImageView ivThumb;
    @BindView(R.id.ivAvator)
    public ImageView ivAvator;
    @BindView(R.id.ivUserType)
    public ImageView ivUserType;
    @BindView(R.id.tvNickName)
    public TextView tvNickName;
    @BindView(R.id.ivAttentioned)
    public ImageView ivAttentioned;
    @BindView(R.id.tvAttention)
    public TextView tvAttention;
    @BindView(R.id.tvTime)
    public TextView tvTime;
    @BindView(R.id.ivPraise)
    public ImageView ivPraise;
    @BindView(R.id.tvPraise)
    public TextView tvPraise;
    @BindView(R.id.tvComment)
    public TextView tvComment;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvDesc)
    public TextView tvDesc;
    @BindView(R.id.tagRecycler)
    public RecyclerView tagRecycler;
    @BindView(R.id.tab_rl)
    public RelativeLayout tabRl;
    @BindView(R.id.childLayout)
    public FrameLayout childLayout;
    @BindView(R.id.ivShowCase)
    public ImageView ivShowCase;
    @BindView(R.id.ivShowCasePop)
    public ImageView ivShowCasePop;
    @BindView(R.id.flPop)
    public FrameLayout flPop;
    @BindView(R.id.rlShowCase)
    public RelativeLayout rlShowCase;
    @BindView(R.id.tvEditComment)
    public TextView tvEditComment;
    @BindView(R.id.tiktokView)
    public TikTokView tiktokView;
    @BindView(R.id.rootLayout)
    public FrameLayout rootLayout;
    @BindView(R.id.tvWifiTips)
    public TextView tvWifiTips;
    /**
     * Finger position at ACTION_DOWN, compared with the move and up positions to measure a drag.
     */
    public float downX;
    public float downY;
    /**
     * Both flags are set to true on every ACTION_DOWN. This one is cleared once vertical travel
     * passes 200 px, and canOpenComment is cleared once horizontal travel passes 500 px, so a drag
     * that wanders too far on the other axis opens nothing.
     */
    public boolean canOpenUserCenter = false;
    public boolean canOpenComment = false;
    public float upX;
    public float upY;
    /**
     * Message 101 fades out the Wi-Fi tip, and any other code, including the 0 sent from onData,
     * starts the showcase animation. onDestroy removes all pending messages, so neither runs after
     * the activity is gone.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 101) {//WIFI提示
                setWifiTipsVisible(false);
            } else {
                startShowCaseAnimation();
            }
        }
    };
    /**
     * Either borrowed from VideoViewManager under videoTag or created in initPlayer. Which one it
     * is decides whether onPause pauses it, onStop mutes it and onDestroy releases it.
     */
    private VideoView player;
    private TikTokController tikTokController;
    private WorksListBean works;
    private WorkShowClickEvent clickEvent;
    private CommentEditDialog commentEditDialog;
    private SwipeBackHelper swipeBackHelper;
    /**
     * Holds the text of the last submitted comment until the "cmsWorksReply/save" response
     * arrives, when it becomes the new first reply.
     */
    private String commentContent;
    private String videoTag;
    private String title;
    /**
     * A y coordinate 100 dp above the bottom of the screen. Touches below it reach the swipe-back
     * helper only while a swipe is already running. Example: a 2340 px tall screen at density 3
     * gives 2340 - 300 = 2040.
     */
    public float screenEdgeThreshold;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    public void handleIntent(Intent intent) {
        // Extras are read only when the intent has a bundle. A missing click event or work is then
        // replaced by an empty bean, so later code can call its getters.
        if (intent.getExtras() != null) {
            clickEvent = (WorkShowClickEvent) intent.getSerializableExtra(EXTRA_CLICK_EVENT);
            title = intent.getStringExtra("INTENT_TITLE");
            works = (WorksListBean) intent.getSerializableExtra(EXTRA_VIDEO_DATA);
            videoTag = intent.getStringExtra(EXTRA_VIDEO_TAG);
            if (clickEvent == null) {
                clickEvent = new WorkShowClickEvent();
            }
            if (works == null) {
                works = new WorksListBean();
            }
        }
    }

    @Override
    public BaseTitleBean getTitleBean() {
        // Hides the base class's title bar, since this screen draws its own back button in tabRl.
        titleBean.setShow(false);
        return titleBean;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void showError(String msg, Throwable error) {
        // Request failures only reach the empty dismissLoading, so nothing is shown to the user.
        dismissLoading();
    }


    @Override
    public void initData() {
        EventBusUtils.register(this);
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        addStatusBarPadding(tabRl);
        // Uses the passed title as the container's transition name, so a shared-element transition
        // from the launching screen can match it.
        container.setTransitionName(title);
        // initPlayer must run before bindWorkInfo, because bindWorkInfo calls applyVideoScale,
        // which calls methods on player.
        initPlayer();
        bindWorkInfo();
        showCommentOnLayout();
        initSwipeBack();
        // The tip is shown only when the network type is 4 and the manager forbids playing on a
        // mobile network. The stored flag defaults to true and is written false after the first
        // showing, so later launches skip the tip.
        if (PlayerUtils.getNetworkType(activity) == 4 && !VideoViewManager.instance().playOnMobileNetwork()) {
            if (SPUtils.getInstance().getBoolean("IS_WIFI_PLAY_TIPS", true)) {
                setWifiTipsVisible(true);
                SPUtils.getInstance().put("IS_WIFI_PLAY_TIPS", false);
            }
        }
        // Records a view and requests the linked goods. The goods reply is handled in onData under
        // "cmsWorks/findSpuByWorks".
        presenter.addWorkViewNum(works.getChannelId(), works.getWorksId());
        presenter.fetchSpuByWorks(works.getWorksId(), false);
    }

    private void showCommentOnLayout() {
        // Waits until childLayout has been laid out before opening the comment sheet. The listener
        // removes itself, so the sheet opens at most once per launch.
        childLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (clickEvent.isShowComment() && works != null) {
                    new CommentBottomDialog(activity, works).showPopupWindow();
                }
                childLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void initPlayer() {
        // A player registered under videoTag is reused as it is. Otherwise a new VideoView gets
        // the proxy-cache URL of the work's file, and with no file it gets no URL at all.
        player = VideoViewManager.instance().get(videoTag);
        if (player == null) {
            player = new VideoView(activity);
            if (works.getCmsWorksVideoView() != null && works.getCmsWorksVideoView().getFile() != null) {
                String proxyUrl = ProxyCacheUtils.getInstance(activity).getProxyUrl(works.getCmsWorksVideoView().getFile());
                player.setUrl(proxyUrl);
            }
        }
        // Detaches the player from any previous parent, because a reused player may still sit in
        // another screen's layout and a view can have only one parent.
        VideoPlayHelper.removeViewFromParent(player);
        player.addOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                super.onPlayStateChanged(playState);
                // From the preparing state onward the real video size is known, and it replaces
                // the bean's width and height that bindWorkInfo used for the first scaling.
                if (playState >= VideoView.STATE_PREPARING) {
                    int[] videoSize = player.getVideoSize();
                    applyVideoScale(videoSize[0], videoSize[1]);
                }
            }
        });
        player.setLooping(true);
        player.setMute(false);
        // Builds a new controller each time and copies the player's current play and player state
        // into it, so a reused, already playing player shows the right controls at once.
        tikTokController = new TikTokController(this);
        tikTokController.addControlComponent(tiktokView, true);
        player.setVideoController(tikTokController);
        tikTokController.addView(new ErrorView(this));
        tikTokController.setPlayState(player.getCurrentPlayState());
        tikTokController.setPlayerState(player.getCurrentPlayerState());
        tiktokView.onPlayStateChanged(player.getCurrentPlayState());
        // Index 0 places the player beneath the container's other children.
        container.addView(player, 0);
        // A reused player that has finished is restarted with replay(true). Any other player is
        // started.
        if (player.getCurrentPlayState() == VideoView.STATE_PLAYBACK_COMPLETED) {
            player.replay(true);
        } else {
            player.start();
        }
    }

    private void bindWorkInfo() {
        // Scales with the bean's size first, before the player reports its real size. bindWorkInfo
        // runs again from onEvent, so every step here has to be safe to repeat.
        applyVideoScale(works.getWidth(), works.getHeight());
        // Appends an image-processing resize query to the thumbnail and avatar URLs, at 80 and 60
        // percent.
        ImageLoader.create(activity).loadImageWithFade(works.getPicture(), ivThumb, "?x-oss-process=image/resize,p_80", false);
        ImageLoader.create(activity).loadAvatar(works.getHeadImage(), ivAvator, "?x-oss-process=image/resize,p_60");

        tvNickName.setText("@" + works.getNickName());
        // Type 1 shows the star badge, types 2 and 3 share the business badge, and 0 or any other
        // value hides the badge.
        switch (works.getIdentifyType()) {
            case 0:
                ivUserType.setVisibility(View.GONE);
                break;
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
        updateAttentionState();
        if (!TextUtils.isEmpty(works.getCnName())) {
            // Title is cut to 15 characters by StringUtils.truncate.
            tvTitle.setText(StringUtils.truncate(works.getCnName(), 15));
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        // Example: the title "Curry night" and an equal description show only the title. A
        // 20-character title equal to its description keeps the description, because the title
        // line was truncated.
        if (!TextUtils.isEmpty(works.getDescription())) {
            tvDesc.setText(works.getDescription());
            tvDesc.setVisibility(View.VISIBLE);
            //标题未被截断且与描述相同时，描述不显示
            if (!TextUtils.isEmpty(works.getCnName()) && works.getCnName().length() < 15 && TextUtils.equals(works.getCnName(), works.getDescription())) {
                tvDesc.setVisibility(View.GONE);
            }
        } else {
            tvDesc.setVisibility(View.GONE);
        }
        if (works.getCmsTopicViews() != null && !works.getCmsTopicViews().isEmpty()) {
            tagRecycler.setVisibility(View.VISIBLE);
            tagRecycler.setLayoutManager(new TryCatchLinearlayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            HomeTagAdapter adapter = new HomeTagAdapter(works.getCmsTopicViews(), true);
            adapter.bindToRecyclerView(tagRecycler);
            // Adds the spacing decoration only once. Without this check every rebind from onEvent
            // would stack another 12 of spacing.
            if (tagRecycler.getItemDecorationCount() == 0) {
                tagRecycler.addItemDecoration(new SpaceItemDecoration(12));
            }
        } else {
            tagRecycler.setVisibility(View.GONE);
        }
        ivPraise.setSelected(works.isFavoriteWorks());
        tvPraise.setText(String.valueOf(works.getFavNum()));
        tvComment.setText(String.valueOf(works.getReplyNum()));
        // The upload time shows only when the click event asks for it.
        if (clickEvent.isShowTime()) {
            tvTime.setText(DateUtils.friendlyTime(works.getCts()));
            tvTime.setVisibility(View.VISIBLE);
        } else {
            tvTime.setVisibility(View.GONE);
        }
        // The showcase entry needs at least one linked good. onData can make it visible later,
        // once goods arrive from the server.
        rlShowCase.setVisibility(works.getLinkGoods() != null && works.getLinkGoods().size() > 0 ? View.VISIBLE : View.GONE);
        // likeView's callback can only add a like: praiseWorks returns early on a work that is
        // already liked, while the rlPraise click toggles both ways.
        likeView.setOnLikeListener(() -> {//点赞结果
            praiseWorks();
        });
    }

    private void praiseWorks() {
        // Liking through likeView is one-way, so a work that is already liked is left alone.
        if (works.isFavoriteWorks()) {
            return;
        }
        if (UserSession.redirectToLoginIfNeeded(activity)) {
            return;
        }
        // After the early return the argument is always true. The request goes out first, then
        // toggleFavoriteWorks flips the local state and the views.
        CommentUtil.toggleStar(!works.isFavoriteWorks(), works.getWorksId());
        toggleFavoriteWorks();
    }

    private void initSwipeBack() {
        // Derives the touch cutoff used in dispatchTouchEvent.
        screenEdgeThreshold = DensityUtils2.getScreenHeight(activity) - DensityUtils2.dp2px(activity, 100f);
        swipeBackHelper = new SwipeBackHelper(this);
        swipeBackHelper.setSwipeEnabled(true);
        swipeBackHelper.setSwipeMode(SwipeBackHelper.MODE_ALL);
        swipeBackHelper.setTransitionEnabled(true);
        // The helper moves childLayout inside rootLayout while the user swipes.
        swipeBackHelper.attachViews(rootLayout, childLayout);
        swipeBackHelper.setSwipeBackListener(new SwipeBackHelper.SwipeBackListener() {
            @Override
            public void onSwipeStart() {
            }

            @Override
            public void onSwipeProgress(float progress) {
            }

            @Override
            public boolean isSwipeDisabled() {
                return false;
            }

            @Override
            public void onSwipeFinish(boolean isScrollOut) {
                // Closes the screen only when the swipe carried the content out. A shorter swipe
                // ends through onSwipeReset with nothing done.
                if (isScrollOut) {
                    finish();
                }
            }

            @Override
            public void onSwipeReset() {
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Reads the field into a local once for the whole method.
        final SwipeBackHelper swipeBackHelper = this.swipeBackHelper;
        // The helper sees the event while a swipe runs or when the touch is above
        // screenEdgeThreshold. If it consumes the event, the drag checks below and the child views
        // are skipped.
        if (swipeBackHelper != null && (swipeBackHelper.isSwiping() || ev.getY() < screenEdgeThreshold)) {
            if (swipeBackHelper.handleTouchEvent(ev)) {
                return true;
            }
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                canOpenUserCenter = true;
                canOpenComment = true;
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getX();
                float moveY = ev.getY();
                // Thresholds are raw pixels, not dp, so the same drag counts for less on denser
                // screens.
                if (Math.abs(moveX - downX) > 500) {
                    canOpenComment = false;
                }
                if (Math.abs(moveY - downY) > 200) {
                    canOpenUserCenter = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                upX = ev.getX();
                upY = ev.getY();
                LogUtils.logDebug("onTouch", "X :" + (downX - upX) + " " + canOpenUserCenter);
                LogUtils.logDebug("onTouch", "Y :" + (downY - upY) + " " + canOpenComment);
                // Example: down at x=900 and up at x=600 gives 300 > 250, so a leftward drag opens
                // the author's page, unless vertical travel passed 200 px or the click event sets
                // avatorFinish.
                if (canOpenUserCenter && downX - upX > 250 && !clickEvent.isAvatorFinish()) {//个人中心
                    startIntent(new Intent(activity, UserCenterActivity.class).putExtra("INTENT_USER_ID", works.getUserId()));
                } else if (canOpenComment && downY - upY > 300) {//评论
                    new CommentBottomDialog(activity, works).showPopupWindow();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @OnClick({R.id.rlComment, R.id.ivBack, R.id.ivAvator, R.id.rlPraise, R.id.tvNickName, R.id.flAttention, R.id.ivShare, R.id.rlShowCase, R.id.flPop, R.id.tvEditComment, 2131297100})
    public void onClick(View view) {
        // Repeated taps on the same view in quick succession are dropped by ClickFilterUtils.
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.rlComment: //评论
                new CommentBottomDialog(activity, works).showPopupWindow();
                break;
            case R.id.rlPraise: //点赞
                // Unlike praiseWorks this toggles both ways, so a liked work gets unliked here.
                if (UserSession.redirectToLoginIfNeeded(activity)) return;
                CommentUtil.toggleStar(!works.isFavoriteWorks(), works.getWorksId());
                toggleFavoriteWorks();
                break;
            case R.id.flAttention://关注
                if (UserSession.redirectToLoginIfNeeded(activity)) {
                    return;
                }
                // Unfollowing asks for confirmation through a popup that calls unfollowUser, while
                // following takes effect at once.
                if (works.isFavoriteUser()) {
                    new CancelAttentionPopup(activity, this::unfollowUser).showPopupWindow();
                } else {
                    CommentUtil.toggleUserRelation(true, works.getUserId());
                    // The local state is flipped without waiting for the server, then posted so
                    // other screens showing this author update.
                    works.setFavoriteUser(!works.isFavoriteUser());
                    updateAttentionState();
                    EventBusUtils.post(new UserAttentionEvent(works.getUserId(), works.isFavoriteUser()));
                }
                break;
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivAvator:
            case R.id.tvNickName:
                // With avatorFinish set, tapping the avatar or nickname closes the current screen
                // through AppManager instead of opening another author page.
                if (clickEvent.isAvatorFinish()) {
                    AppManager.getInstance().finishCurrent();
                } else {
                    Intent intent = new Intent(activity, UserCenterActivity.class);
                    intent.putExtra("INTENT_USER_ID", works.getUserId());
                    activity.startActivity(intent);
                }
                break;
            case R.id.ivShare://分享
                new ShareWorkPopup(activity, works).showPopupWindow();
                break;
            case R.id.rlShowCase:
            case R.id.flPop:
                // When goods exist, the floating bubble is hidden and tiktokView is told no pop is
                // showing before the goods popup opens.
                if (works.getLinkGoods() == null) {//没有关联商品
                    return;
                }
                flPop.setVisibility(View.GONE);
                tiktokView.setHasPop(false);
                new VideoLinkShowCasePop(activity, works.getLinkGoods(), works).showPopupWindow();
                break;
            case R.id.tvEditComment:
                // The dialog starts from the current draft. onTextChange copies the draft back
                // into tvEditComment so it survives closing the dialog, and onSubmit clears the
                // draft and keeps the text for the save response.
                commentEditDialog = new CommentEditDialog(activity, "", tvEditComment.getText().toString().trim(), new CommentEditDialog.CommentEditListener() {
                    @Override
                    public void onTextChange(String content) {
                        tvEditComment.setText(content);
                    }

                    @Override
                    public void onSubmit(String content) {
                        tvEditComment.setText("");
                        commentContent = content;
                        presenter.submitComment(activity, content, works.getWorksId(), 0, works.getUserId(), -1L, "", true, 0);
                    }
                });
                commentEditDialog.showPopupWindow();
                break;
        }
    }

    /**
     * 取消关注
     */
    private void unfollowUser(View view) {
        // Mirrors the follow branch of onClick with false, flipping the local flag and telling
        // other screens.
        CommentUtil.toggleUserRelation(false, works.getUserId());
        works.setFavoriteUser(!works.isFavoriteUser());
        updateAttentionState();
        EventBusUtils.post(new UserAttentionEvent(works.getUserId(), works.isFavoriteUser()));
    }

    private void updateAttentionState() {
        if (works.isFavoriteUser()) {
            // Authors viewing their own work see neither the follow button nor the followed icon.
            ivAttentioned.setVisibility(UserSession.getUserId() == works.getUserId() ? View.GONE : View.VISIBLE);
            tvAttention.setVisibility(View.GONE);
        } else {
            ivAttentioned.setVisibility(View.GONE);
            tvAttention.setVisibility(UserSession.getUserId() == works.getUserId() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onData(String tag, BaseObjectBean data, Object paramsObject) {
        // Each case matches the request path the presenter passes back as the tag.
        switch (tag) {
            case "cmsWorks/findSpuByWorks":
                if (checkSuccess(data)) {
                    WorkLinkGoodBean bean = (WorkLinkGoodBean) data.getData();
                    if (bean != null && bean.getSpuByWorksViews() != null && bean.getSpuByWorksViews().size() > 0) {
                        ArrayList<MallSpuThirdViewBean> goods = bean.getSpuByWorksViews();
                        works.setLinkGoods(goods);
                        rlShowCase.setVisibility(View.VISIBLE);
                        //开始橱窗动画
                        long dur = player.getDuration();
                        if (dur > 15000) {
                            // The delay aims at one fifth of the video, capped at 30 s into
                            // playback, and is never under 1 s. Example: a 60 s video at 2 s waits
                            // 12000 - 2000 = 10000 ms. A 200 s video at 5 s hits the cap and waits
                            // 30000 - 5000 = 25000 ms. Past the target it waits 1000 ms.
                            long delaySec = dur / 5 - player.getCurrentPosition();
                            if (delaySec > 0) {
                                if ((dur / 5) > 30000) {
                                    delaySec = 30000 - player.getCurrentPosition();
                                }
                                // Message code 0 reaches the handler's else branch, which runs
                                // startShowCaseAnimation.
                                handler.sendEmptyMessageDelayed(0, Math.max(delaySec, 1000));
                            } else {
                                handler.sendEmptyMessageDelayed(0, 1000);
                            }
                        }
                    }
                }
                break;
            case "cmsWorksReply/save"://提交评论
                if (checkSuccess(data)) {
                    if (commentEditDialog != null) {
                        commentEditDialog.dismiss();
                    }
                    // The new reply is built locally from the saved text and the session nickname
                    // and put first. The count then goes up by one, and the work is posted so list
                    // screens refresh.
                    ArrayList<ReplyViewBean> replys = works.getReplyViewList();
                    if (replys == null) {
                        replys = new ArrayList<>();
                    }
                    replys.add(0, new ReplyViewBean(commentContent, UserSession.getNickName()));
                    works.setReplyViewList(replys);
                    works.setReplyNum(works.getReplyNum() + 1);
                    tvComment.setText(String.valueOf(works.getReplyNum()));
                    EventBusUtils.post(works);
                }
                break;
        }
    }

    private void applyVideoScale(int width, int height) {
        // A width or height of zero or less leaves the current scale types unchanged.
        if (width > 0) {
            if (height > 0) {
                if (height > width) {
                    BigDecimal vBd = new BigDecimal(height);
                    BigDecimal wBd = new BigDecimal(width);
                    // The ratio is height over width, rounded to two places with HALF_DOWN.
                    // Example: 1080x1920 gives 1.78, above 1.3, so it is center-cropped. 1080x1350
                    // gives 1.25 and keeps the default fit.
                    float ration = width != 0 ? vBd.divide(wBd, 2, BigDecimal.ROUND_HALF_DOWN).floatValue() : 1.5f;

                    if (ration > 1.3f) {
                        LogUtils.logDebug("video", "竖屏视频，居中裁剪");
                        player.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
                        // The thumbnail gets the same treatment as the video, so the picture does
                        // not jump when playback replaces it.
                        ivThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    } else {
                        LogUtils.logDebug("video", "横屏视频，默认模式");
                        player.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT);
                        ivThumb.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    }
                } else {//横屏视频
                    LogUtils.logDebug("video", "横屏视频，默认模式");
                    player.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT);
                    ivThumb.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
            }
        }
    }

    //橱窗动画
    private void startShowCaseAnimation() {
        // Centers the bubble over the showcase icon: left margin = comment field width + half the
        // icon width - half the bubble width. Example: 600 + 40 - 100 = 540 px.
        int tvWidth = tvEditComment.getMeasuredWidth();
        flPop.setVisibility(View.VISIBLE);
        int iconWidth = ivShowCase.getWidth();
        int popWidth = flPop.getWidth();
        int margin = tvWidth + iconWidth / 2 - popWidth / 2;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) flPop.getLayoutParams();
        layoutParams.leftMargin = margin;
        flPop.requestLayout();

        // Built with 200 ms, then overridden to 300 ms on the next line.
        AlphaAnimation alphaAnimation = AnimationFactory.newFadeAnimationWithDuration(0, 1, 200);
        alphaAnimation.setDuration(300);

        TranslationConfig option = new TranslationConfig();
        option.duration(500);
        option.from(Direction.BOTTOM);
        Animation animation = AnimationHelper.asAnimation().withTranslation(option).toShow();

        ScaleAnimation scaleAnimation = new ScaleAnimation(0.2f, 1f, 0.2f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);

        // Scale from 20 percent around the center, fade-in and slide from the bottom all run
        // together. fillAfter keeps the end state, and on end tiktokView learns a pop is showing.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(animation);
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tiktokView.setHasPop(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ivShowCasePop.startAnimation(animationSet);
    }

    private void setWifiTipsVisible(boolean isVisible) {
        // Ignored while finishing, so the delayed 101 message cannot restart an animation on a
        // closing screen.
        if (isFinishing()) {
            return;
        }
        if (isVisible) {
            // Showing resets alpha to fully opaque and schedules message 101 five seconds later.
            // That message calls back here with false, which fades the tip out over 500 ms, and
            // fillAfter keeps it transparent.
            tvWifiTips.setAlpha(1);
            handler.sendEmptyMessageDelayed(101, 5 * 1000);
        } else {
            AlphaAnimation alphaAnimation = AnimationFactory.newFadeOutAnimationWithDuration(500);
            alphaAnimation.setFillAfter(true);
            alphaAnimation.setRepeatCount(0);
            tvWifiTips.startAnimation(alphaAnimation);
        }
    }

    @Subscribe
    public void onEvent(WorksListBean works) {
        // Updates for any other work are ignored. Otherwise the counts and both flags are copied
        // in and the whole view is rebound.
        if (this.works.getWorksId() != works.getWorksId()) {
            return;
        }
        this.works.setFavNum(works.getFavNum());
        this.works.setReplyNum(works.getReplyNum());
        this.works.setFavoriteWorks(works.isFavoriteWorks());
        this.works.setFavoriteUser(works.isFavoriteUser());
        bindWorkInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Release happens when no tag was given or the player is not the one registered under it.
        // A player shared through the manager is left to its owner.
        if (TextUtils.isEmpty(videoTag) || player != VideoViewManager.instance().get(videoTag)) {
            player.release();
        }

        // Drops any pending showcase or Wi-Fi messages, so their handlers never touch views after
        // destroy.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a player not shared under videoTag, or one made without a tag, is paused here. A
        // shared one is muted in onStop instead.
        if (player != null && (TextUtils.isEmpty(videoTag) || player != VideoViewManager.instance().get(videoTag))) {
            player.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            // Also undoes the mute that onStop applies to a shared player.
            player.resume();
            player.setLooping(true);
            player.setMute(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resets the immersion bar on every start so the status bar uses light icons over the
        // video.
        ImmersionBar.with(this).reset().statusBarDarkFont(false).init();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (player != null) {
            // Drops all state listeners, including the one from initPlayer, so later size changes
            // no longer rescale the video here.
            player.clearOnStateChangeListeners();
            if (!TextUtils.isEmpty(videoTag) && player == VideoViewManager.instance().get(videoTag)) {
                // A shared player is muted rather than paused, so it keeps its position for the
                // screen that registered it.
                player.setMute(true);
            }
        }
    }

    private void toggleFavoriteWorks() {
        // Flips the like locally first. The count and events below follow the new value.
        works.setFavoriteWorks(!works.isFavoriteWorks()); //本地直接修改取反

        if (works.isFavoriteWorks()) {
            works.setFavNum(works.getFavNum() + 1);
            EventBusUtils.post(new UserCenterEvent(works.getUserId(), 103));
        } else {
            // The count never drops below zero. Example: unliking at 0 leaves 0.
            if (works.getFavNum() > 0) {
                works.setFavNum(works.getFavNum() - 1);
            } else {
                works.setFavNum(0);
            }
            EventBusUtils.post(new UserCenterEvent(works.getUserId(), 104));
        }
        ivPraise.setSelected(works.isFavoriteWorks());
        // The bounce plays only when the work has just become liked.
        if (ivPraise.isSelected()) {
            playPraiseAnimation();
        }
        tvPraise.setText(String.valueOf(works.getFavNum()));
        EventBusUtils.post(works);
    }

    private void playPraiseAnimation() {
        ValueAnimator animator = new ValueAnimator();
        // Five values split 500 ms into four equal 125 ms linear steps: shrink to 0, grow to 1.3,
        // then 1.5, and settle back at 1.
        animator.setFloatValues(1f, 0f, 1.3f, 1.5f, 1f);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(500);
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Restores full size on end or cancel, so an interrupted animation never leaves
                // the icon scaled.
                ivPraise.setScaleY(1f);
                ivPraise.setScaleX(1f);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                ivPraise.setScaleY(1f);
                ivPraise.setScaleX(1f);
            }
        });
        animator.addUpdateListener(animation -> {
            applyPraiseScale(animation);
        });
        animator.start();
    }

    private void applyPraiseScale(ValueAnimator animation) {
        // Applies the animated value to both axes so the icon scales evenly.
        float scale = (Float) animation.getAnimatedValue();
        ivPraise.setScaleX(scale);
        ivPraise.setScaleY(scale);
    }

}
