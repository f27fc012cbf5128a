/*
 * Shows a full-screen vertical feed of video works and plays one at a time through a single shared
 * VideoView, which is moved into whichever page the ViewPagerLayoutManager settles on. The works
 * come from one of two places: a serialized list plus a WorkShowClickEvent given at launch, or a
 * single work fetched by id when no list was passed. When the click event carries paging info,
 * more pages are requested through the presenter. Every server reply comes back through onData and
 * is dispatched by task name. Comment saves and follow changes reach the rows through EventBus
 * subscribers that edit worksList in place. initData reads the clickEvent that handleIntent sets,
 * so handleIntent has to run first.
 */
package com.melrania.eatcurry.work.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.OrientationHelper;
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
import com.melrania.eatcurry.bean.PageInfo;
import com.melrania.eatcurry.bean.ReplyViewBean;
import com.melrania.eatcurry.bean.WorksListBean;
import com.melrania.eatcurry.bean.event.UserAttentionEvent;
import com.melrania.eatcurry.bean.event.WorkShowClickEvent;
import com.melrania.eatcurry.bean.work.WorkDetailBean;
import com.melrania.eatcurry.common.activity.UserCenterActivity;
import com.melrania.eatcurry.work.adapter.VideoAdapter;
import com.melrania.eatcurry.work.utils.TikTokController;
import com.melrania.eatcurry.work.utils.ViewPagerLayoutManager;
import com.melrania.eatcurry.work.view.CommentBottomDialog;
import com.melrania.eatcurry.work.view.CommentEditDialog;
import com.melrania.eatcurry.work.view.TikTokView;
import com.lihang.ShadowLayout;
import com.luck.picture.lib.tools.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.base.PresenterActivity;
import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.util.ImageLoader;
import app.util.LogUtils;
import app.util.AnimationFactory;
import app.util.ClickFilterUtils;
import app.util.UserSession;
import app.util.DensityUtils2;
import app.util.SwipeBackHelper;
import app.util.EventBusUtils;
import app.ui.dialog.LoadingDialogManager;
import app.render.VideoStateListener;
import app.render.AdaptiveRenderViewFactory;
import app.render.VideoPlayHelper;
import app.cache.ProxyCacheUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class VideoListActivity extends PresenterActivity<ApiRequestPresenter> implements ApiCallback {

    /**
     * Extra keys shared by the two start methods and handleIntent: WORKS_ID_KEY carries a single
     * id, VIDEO_DATA_KEY the list, and CLICK_EVENT_KEY the start index, the seek position and the
     * paging state.
     */
    public static final String WORKS_ID_KEY = "WORKS_ID";
    public static final String CLICK_EVENT_KEY = "CLICK_EVENT";
    public static final String VIDEO_DATA_KEY = "VIDEO_DATA";

    @BindView(R.id.rootLayout)
    public FrameLayout rootLayout;
    @BindView(R.id.childLayout)
    public FrameLayout childLayout;
    @BindView(R.id.tab_rl)
    public RelativeLayout tabRl;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.videoRecycler)
    public RecyclerView videoRecycler;
    @BindView(R.id.noDataLayout)
    public LinearLayout noDataLayout;
    @BindView(R.id.tabCardView)
    public ShadowLayout tabCardView;
    @BindView(R.id.tvWifiTips)
    public TextView tvWifiTips;
    @BindView(R.id.transitionView)
    public ImageView transitionView;
    /**
     * Id of the work to fetch when no list was passed; 0 means there is no id, and this matches
     * the default used in handleIntent.
     */
    private long worksId;
    /**
     * The list handed to VideoAdapter; findById results, comment updates and event updates all
     * change this list in place, and position lookups in this class read from it.
     */
    private ArrayList<WorksListBean> worksList = new ArrayList<>();
    private VideoAdapter adapter;
    private ViewPagerLayoutManager layoutManager;
    private TikTokController tikTokController;
    private VideoView videoView;
    /**
     * Index of the item that currently holds the shared videoView; playVideoAt sets it, and the
     * gesture handler and pager listener read it.
     */
    private int currentPosition = 0;
    private SwipeBackHelper swipeHelper;
    /**
     * The text and dialog of the last comment sent; they are kept until the cmsWorksReply/save
     * reply arrives, because that reply returns only the position.
     */
    private String pendingComment;
    private CommentEditDialog commentEditDialog;
    private WorkShowClickEvent clickEvent;
    private String title;

    /**
     * Touch coordinates used by the single-item gesture detection in initRecyclerView.
     */
    public float downX;
    public float downY;
    public float upX;
    public float upY;
    /**
     * Screen height minus 100dp; dispatchTouchEvent offers touches above this line to the
     * swipe-back helper.
     */
    public float videoAreaHeight;

    /**
     * Both flags are set to true on each ACTION_DOWN and cleared once the finger travels too far
     * along the other axis.
     */
    public boolean canSwipeToProfile = false;
    public boolean canSwipeToComment = false;

    /**
     * Passes only an id; worksList stays empty, so initData fetches the work with findById.
     */
    public static void startWithWorkId(Context context, long worksId) {
        Bundle bundle = new Bundle();
        bundle.putLong(WORKS_ID_KEY, worksId);
        Intent intent = new Intent(context, VideoListActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The list and the click event must both be Serializable; the event's index picks the item
     * that is shown first.
     */
    public static void startWithList(Context context, ArrayList<WorksListBean> list, WorkShowClickEvent clickEvent) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(VIDEO_DATA_KEY, list);
        bundle.putSerializable(CLICK_EVENT_KEY, clickEvent);
        Intent intent = new Intent(context, VideoListActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public BaseTitleBean getTitleBean() {
        // Hides the base title bar, because the layout has its own tab bar.
        titleBean.setShow(false);
        return titleBean;
    }

    @Override
    public void handleIntent(Intent intent) {
        // If there are no extras, nothing is assigned here and clickEvent stays null.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            worksId = intent.getLongExtra(WORKS_ID_KEY, 0);
            clickEvent = (WorkShowClickEvent) intent.getSerializableExtra(CLICK_EVENT_KEY);
            // A non-empty "INTENT_TITLE" turns on the shared-element transition setup in initData.
            title = intent.getStringExtra("INTENT_TITLE");
            ArrayList<WorksListBean> beans = (ArrayList<WorksListBean>) intent.getSerializableExtra(VIDEO_DATA_KEY);
            if (beans != null) {
                // Copies into the existing list instead of swapping the field, so the list
                // instance the adapter is built on stays the same.
                worksList.clear();
                worksList.addAll(beans);
            }
            // A default event lets later code read the index, seek position and paging info
            // without null checks.
            if (clickEvent == null) {
                clickEvent = new WorkShowClickEvent();
            }
        }
    }

    @Override
    public void showError(String title, Throwable throwable) {
        // Passing false to finishLoadMore closes the load-more footer in its failed state.
        dismissLoading();
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void dismissLoading() {
        LoadingDialogManager.dismissLoadingDelayed();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The swipe helper gets the event while a swipe is already in progress, or when the touch
        // lies above videoAreaHeight; if it consumes the event, normal dispatch is skipped.
        // Touches in the bottom 100dp strip always go straight to the views.
        if (swipeHelper != null && (swipeHelper.isSwiping() || ev.getY() < videoAreaHeight)) {
            if (swipeHelper.handleTouchEvent(ev)) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.showLoading(this);
    }


    @Override
    public void onData(String taskName, BaseObjectBean bean, Object params) {
        // The presenter reports each result under the name of its endpoint.
        switch (taskName) {
            // The four work-list endpoints share the same paging handling.
            case "cmsWorks/findByUserLike":
            case "cmsWorks/findByUser":
            case "cmsWorks/findByMe":
            case "cmsWorks/findByMeLike":
                if (checkSuccess(bean)) {
                    PageInfo pageInfo = (PageInfo) bean.getData();
                    if (pageInfo != null && pageInfo.getPageInfo() != null) {
                        PageInfo.PageInfoBean infoBean = pageInfo.getPageInfo();
                        // pageNo rises only when a page arrives, so after a failed request
                        // loadMorePages asks for the same page again. For example, with pageNo 2
                        // it requests page 3, and pageNo becomes 3 only on success.
                        pageNo++;
                        if (!infoBean.isHasNextPage()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        List<WorksListBean> list = infoBean.getList();
                        // Removes items whose worksType is 1 before they are added; removing
                        // through the iterator avoids a ConcurrentModificationException.
                        Iterator<WorksListBean> iterator = list.iterator();
                        while (iterator.hasNext()) {
                            WorksListBean worksListBean = iterator.next();
                            if (worksListBean.getWorksType() == 1) {
                                iterator.remove();
                            }
                        }
                        // A page may be empty after filtering; it is still added, and the footer
                        // is still closed as successful.
                        adapter.addData(list);
                        refreshLayout.finishLoadMore(true);
                    } else {
                        refreshLayout.finishLoadMore(false);
                    }
                }
                break;
            case "cmsWorks/findById":
                if (checkSuccess(bean)) {
                    WorkDetailBean data = (WorkDetailBean) bean.getData();
                    if (data != null && data.getCmsWorksView() != null) {
                        WorksListBean cmsWorksView = data.getCmsWorksView();
                        // The fetched work becomes the only item in the feed.
                        worksList.clear();
                        worksList.add(cmsWorksView);
                        adapter.replaceData(worksList);
                    } else {
                        // When the work has no data, the empty-state layout is shown, the tab bar
                        // is hidden, and the header card is turned white.
                        noDataLayout.setVisibility(View.VISIBLE);
                        tabRl.setVisibility(View.GONE);
                        tabCardView.setBackgroundColor(Color.WHITE);
                    }
                }
                break;
            case "cmsWorksReply/save":
                if (checkSuccess(bean)) {
                    // params is the position that sendComment passed into submitComment.
                    Integer position = (Integer) params;
                    // The list may have changed since the comment was sent, so a position out of
                    // range is ignored.
                    if (position.intValue() >= worksList.size()) {
                        return;
                    }
                    WorksListBean worksListBean = worksList.get(position.intValue());
                    if (worksListBean == null) {
                        return;
                    }
                    if (commentEditDialog != null) {
                        commentEditDialog.dismiss();
                    }
                    ArrayList<ReplyViewBean> replyViewList = worksListBean.getReplyViewList();
                    if (replyViewList == null) {
                        replyViewList = new ArrayList<>();
                    }
                    // Puts a reply built locally from the pending text and the current nickname at
                    // the front, and bumps the count by one. Posting the bean reaches
                    // onNotifyAdapter in this class, which refreshes the row.
                    replyViewList.add(0, new ReplyViewBean(pendingComment, UserSession.getNickName()));
                    worksListBean.setReplyViewList(replyViewList);
                    worksListBean.setReplyNum(worksListBean.getReplyNum() + 1);
                    EventBusUtils.post(worksListBean);
                }
                break;
        }
    }

    @Override
    public void initData() {
        EventBusUtils.register(this);
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        // Pads both header views by the status bar height, since the layout draws under it.
        addStatusBarPadding(tabRl);
        addStatusBarPadding(tabCardView);
        // The player must exist before the pager listener can play; the swipe helper reads
        // worksList.size(), which handleIntent has already filled.
        initPlayer();
        initRecyclerView();
        initSwipeHelper();
        if (!TextUtils.isEmpty(title)) {
            // A non-empty title sets up a shared-element entry: the default window animation is
            // turned off, and the transition name is the title.
            overridePendingTransition(0, 0);
            transitionView.setTransitionName(title);
            if (worksList.size() > clickEvent.getIndex()) {
                WorksListBean data = worksList.get(clickEvent.getIndex());
                // Landscape or unknown sizes use FIT_CENTER. For portrait sizes, height/width is
                // rounded to 2 places; above 1.3 gives CENTER_CROP, otherwise FIT_CENTER. For
                // example, 1920x1080 gives 1.78, so CENTER_CROP, while 1000x900 gives 1.11, so
                // FIT_CENTER. A zero width returns before the division.
                if (data.getHeight() < data.getWidth() || data.getHeight() == 0 || data.getWidth() == 0) {
                    transitionView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                } else {
                    BigDecimal num = new BigDecimal(data.getHeight());
                    BigDecimal num2 = new BigDecimal(data.getWidth());
                    float phoneScale = num.divide(num2, 2, BigDecimal.ROUND_HALF_DOWN).floatValue();
                    if (phoneScale > 1.3f) {
                        transitionView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    } else {
                        transitionView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    }
                }
                // The cover image is loaded into the transition view with the given resize query
                // appended to its URL.
                ImageLoader.create(activity).loadImageWithFade(data.getPicture(), transitionView, "?x-oss-process=image/resize,p_80", false);
            }
        }
        // network type 4 is mobile data
        if (PlayerUtils.getNetworkType(activity) == 4 && !VideoViewManager.instance().playOnMobileNetwork()
                && SPUtils.getInstance().getBoolean("IS_WIFI_PLAY_TIPS", true)) {
            // The tip shows only once: the preference is set to false right away, and handler
            // message 101 fades the tip out after 5 s.
            showWifiTips(true);
            SPUtils.getInstance().put("IS_WIFI_PLAY_TIPS", false);
        }
        // Puts the pager on the tapped item.
        videoRecycler.scrollToPosition(clickEvent.getIndex());
        // Fetches only when no list was passed and an id is present.
        if (worksList.isEmpty() && worksId != 0) presenter.fetchWorksById(worksId);
        // A one-shot listener: after the first layout it opens the comment sheet if the event
        // asked for it, then removes itself so it never runs again.
        videoRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (clickEvent.isShowComment() && worksList.size() > clickEvent.getIndex()) {
                    WorksListBean worksListBean = worksList.get(clickEvent.getIndex());
                    CommentBottomDialog dialog = new CommentBottomDialog(activity, worksListBean);
                    dialog.showPopupWindow();
                }
                videoRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void initRecyclerView() {
        // With paging info, load-more continues from the source screen's pageNo, pageSize and
        // has-next flag; without it, load-more stays off.
        if (clickEvent.getPresenterInfo() != null) {
            WorkShowClickEvent.DataPresenterInfo presenterInfo = clickEvent.getPresenterInfo();
            pageNo = presenterInfo.getPageNo();
            pageSize = presenterInfo.getPageSize();
            refreshLayout.setEnableLoadMore(presenterInfo.isHasNextPage());
            if (presenterInfo.isHasNextPage()) {
                refreshLayout.setEnableAutoLoadMore(true);
            }
            refreshLayout.setOnLoadMoreListener(refreshLayout -> {
                loadMorePages(presenterInfo, refreshLayout);
            });
        } else {
            refreshLayout.setEnableLoadMore(false);
        }
        // Pull-to-refresh is off; only load-more at the end of the list is available.
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableRefresh(false);
        layoutManager = new ViewPagerLayoutManager(this.activity, OrientationHelper.VERTICAL);
        videoRecycler.setLayoutManager(layoutManager);
        // The adapter's comment callback sends the text, position and edit dialog to sendComment.
        adapter = new VideoAdapter(worksList, clickEvent, (params, position, dialog) -> {
            sendComment(params, position, dialog);
        });
        adapter.bindToRecyclerView(videoRecycler);
        // Custom gestures apply only when the list has at most one item; with more items it
        // returns false at once, so vertical paging is left alone. It always returns the super
        // result, so it only watches events and never steals them.
        videoRecycler.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent ev) {
                if (worksList.size() > 1) {
                    return false;
                }
                int action = ev.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        downX = ev.getX();
                        downY = ev.getY();
                        canSwipeToProfile = true;
                        canSwipeToComment = true;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float moveX = ev.getX();
                        float moveY = ev.getY();
                        // Horizontal travel over 500px cancels the comment swipe, and vertical
                        // travel over 200px cancels the profile swipe.
                        if (Math.abs(moveX - downX) > 500) {
                            canSwipeToComment = false;
                        }
                        if (Math.abs(moveY - downY) > 200) {
                            canSwipeToProfile = false;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        upX = ev.getX();
                        upY = ev.getY();
                        LogUtils.logInfo("onTouch", "X :" + (downX - upX) + " " + canSwipeToProfile);
                        LogUtils.logInfo("onTouch", "Y :" + (downY - upY) + " " + canSwipeToComment);
                        // A swipe left of more than 250px opens the author's profile, unless
                        // isAvatorFinish is set. Otherwise a swipe up of more than 300px opens the
                        // comment sheet. For example, down at (800,1000) and up at (500,980) gives
                        // 300 > 250, so the profile opens.
                        if (canSwipeToProfile && downX - upX > 250 && !clickEvent.isAvatorFinish()) {
                            startIntent(new Intent(activity, UserCenterActivity.class).putExtra("INTENT_USER_ID", worksList.get(currentPosition).getUserId()));
                        } else if (canSwipeToComment && downY - upY > 300) {
                            new CommentBottomDialog(activity, worksList.get(currentPosition)).showPopupWindow();
                        }
                        break;
                }
                return super.onInterceptTouchEvent(rv, ev);
            }
        });
        layoutManager.setOnViewPagerListener(new VideoStateListener() {
            @Override
            public void onStateChanged(boolean isIdle, int index) {
                // Releases the shared player when the reported index is the item now playing.
                if (currentPosition == index) {
                    videoView.release();
                }
            }

            @Override
            public void onReset() {
                // Plays the start item from the seek position carried in the click event.
                playVideoAt(clickEvent.getIndex(), clickEvent.getSeekPosition());
            }

            @Override
            public void onModeChanged(int pos, boolean isNext) {
                // Skips a restart when the pager settles back on the item already playing.
                if (currentPosition == pos) {
                    return;
                }

                playVideoAt(pos, 0);
            }
        });
    }


    private void initSwipeHelper() {
        // Everything from the top of the screen down to 100dp above the bottom counts as the
        // swipe-back area.
        videoAreaHeight = DensityUtils2.getScreenHeight(activity) - DensityUtils2.dp2px(activity, 100);
        swipeHelper = new SwipeBackHelper(this);
        swipeHelper.setSwipeEnabled(true);
        // The mode depends on whether the feed has more than one item.
        swipeHelper.setSwipeMode(worksList.size() > 1 ? 2 : 0);
        swipeHelper.attachViews(rootLayout, childLayout);
        swipeHelper.setSwipeBackListener(new SwipeBackHelper.SwipeBackListener() {
            @Override
            public void onSwipeStart() {

            }

            @Override
            public boolean isSwipeDisabled() {
                return false;
            }

            @Override
            public void onSwipeFinish(boolean finished) {
                // Only a completed swipe hides the content and leaves; other swipe callbacks do
                // nothing.
                if (finished) {
                    tabRl.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.GONE);
                    onBackPressed();
                }
            }

            @Override
            public void onSwipeProgress(float progress) {
            }

            @Override
            public void onSwipeReset() {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Turns off the default exit animation.
        overridePendingTransition(0, 0);
        super.onBackPressed();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 101) {
                showWifiTips(false);
            }
        }
    };

    private void loadMorePages(WorkShowClickEvent.DataPresenterInfo presenterInfo, RefreshLayout refreshLayout) {
        // The next page is requested; pageNo is raised only when that page arrives. praised == 1
        // selects the liked-works query instead of the user's own works.
        if (presenterInfo.getPraised() == 1) {
            presenter.loadLikedWorks(presenterInfo.getUserId(), pageNo + 1, pageSize);
        } else {
            presenter.loadWorksList(presenterInfo.getUserId(), pageNo + 1, pageSize);
        }
    }

    private void showWifiTips(boolean isShow) {
        // The delayed fade message can arrive while the activity is finishing, so nothing is
        // touched then.
        if (isFinishing()) return;
        if (isShow) {
            tvWifiTips.setAlpha(1f);
            handler.sendEmptyMessageDelayed(101, 5000);
        } else {
            // fillAfter keeps the tip faded after the 500 ms animation ends.
            AlphaAnimation animation = AnimationFactory.newFadeOutAnimationWithDuration(500);
            animation.setFillAfter(true);
            animation.setRepeatCount(0);
            tvWifiTips.startAnimation(animation);
        }
    }

    private void playVideoAt(int index, long progress) {
        // Returns without playing if the index is out of range, the item is null, or it has no
        // video file.
        if (index >= worksList.size()) {
            return;
        }
        WorksListBean bean = worksList.get(index);
        if (bean == null || bean.getCmsWorksVideoView() == null || TextUtils.isEmpty(bean.getCmsWorksVideoView().getFile())) {
            return;
        }
        // The recycler's first attached child is used as the page to play in, which expects the
        // pager to show a single page.
        View itemView = videoRecycler.getChildAt(0);
        TikTokView tikTokView = itemView.findViewById(R.id.tiktokView);
        FrameLayout mPlayerContainer = itemView.findViewById(R.id.container);
        // Releases the player and detaches it from its old container first; Android throws
        // IllegalStateException when a view that still has a parent is added again.
        videoView.release();

        VideoPlayHelper.removeViewFromParent(videoView);

        // Playback goes through the URL returned by the proxy cache instead of the raw file
        // address.
        String proxyUrl = ProxyCacheUtils.getInstance(this).getProxyUrl(bean.getCmsWorksVideoView().getFile());
        LogUtils.logInfo("video", "startPlay: position: " + index + "  url: " + proxyUrl);
        videoView.setUrl(proxyUrl);
        tikTokController.addControlComponent(tikTokView, true);
        // Index 0 puts the video beneath the container's other children.
        mPlayerContainer.addView(videoView, 0);
        // The seek position is narrowed to int before playback starts.
        videoView.skipPositionWhenPlay((int) progress);
        videoView.start();
        currentPosition = index;

        // Every successful start reports a view for the item's channel and work id.
        presenter.addWorkViewNum(bean.getChannelId(), bean.getWorksId());
    }

    private void initPlayer() {
        // One VideoView is reused across all pages; it loops, and its controller has an ErrorView.
        videoView = new VideoView(this);
        videoView.setRenderViewFactory(AdaptiveRenderViewFactory.create());
        videoView.setLooping(true);
        tikTokController = new TikTokController(this);
        tikTokController.addView(new ErrorView(this));
        videoView.setVideoController(tikTokController);
    }

    @OnClick({R.id.noDataLayout, R.id.back_img, R.id.ivBack})
    public void onClick(View view) {
        // Clicks arriving in quick succession are dropped; noDataLayout is bound here but has no
        // case in the switch.
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivBack:
            case R.id.back_img:
                onBackPressed();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_list;
    }

    private void sendComment(String comment, int position, CommentEditDialog dialog) {
        // Stores the text and dialog for onData, and passes the position as the params value that
        // the reply returns.
        this.pendingComment = comment;
        this.commentEditDialog = dialog;
        presenter.submitComment(activity, comment, worksList.get(position).getWorksId(), 0, worksList.get(position).getUserId(), -1, "", true, position);
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player, removes any pending tip message and releases the proxy cache.
        if (videoView != null) {
            videoView.release();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        ProxyCacheUtils.getInstance(activity).release();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            // Playback follows the activity lifecycle: it pauses here and resumes in onResume.
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.resume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resets the immersion bar and sets light status bar icons each time the activity becomes
        // visible.
        ImmersionBar.with(this).reset().statusBarDarkFont(false).init();
    }

    @Subscribe
    public void onNotifyAdapter(WorksListBean bean) {
        if (adapter != null) {
            for (int i = 0; i < worksList.size(); i++) {
                WorksListBean listBean = worksList.get(i);
                if (listBean.getWorksId() == bean.getWorksId()) {
                    worksList.set(i, bean);
                    adapter.refreshNotifyItemChanged(i, 100);
                    break;
                }
            }
        }
    }

    @Subscribe
    public void onNotifyAdapter(UserAttentionEvent bean) {
        if (adapter != null) {
            for (int i = 0; i < worksList.size(); i++) {
                WorksListBean listBean = worksList.get(i);
                if (listBean.getUserId() == bean.getUserId()) {
                    listBean.setFavoriteUser(bean.isAttention());
                    adapter.refreshNotifyItemChanged(i, 100);
                }
            }
        }
    }

}
