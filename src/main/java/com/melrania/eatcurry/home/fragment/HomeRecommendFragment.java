/*
 * Pages recommended works from the presenter into a RecyclerView and plays one VideoView inside
 * the row that is most visible when scrolling stops. Refresh, load-more, reset and first-resume
 * all call fetchRecommendWorks: onData replaces the list on page 1 and then plays the first data
 * row after layout, or appends on later pages, and showError falls back to an asset template on
 * page 1. playItem releases the previous player, builds a new one, puts it into the row's
 * flVideoPlayer container and registers it with VideoViewManager under the class's simple name.
 * restoreVideoPlayer and onVideoAction look the player up by that key, and playingPosition (-1
 * when nothing plays) is the state most methods share. EventBus events update rows in place and
 * pause or resume playback.
 */
package com.melrania.eatcurry.home.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.app.SharedElementCallback;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;
import com.melrania.eatcurry.MainActivity;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.PageInfo;
import com.melrania.eatcurry.bean.WorksListBean;
import com.melrania.eatcurry.bean.WorksVideoBean;
import com.melrania.eatcurry.bean.event.UserAttentionEvent;
import com.melrania.eatcurry.bean.event.WatchImageSelectBean;
import com.melrania.eatcurry.bean.event.WorkShowClickEvent;
import com.melrania.eatcurry.home.adapter.HomeRecommendAdapter;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.melrania.eatcurry.view.widget.videoView.HomeRecommendCompleteView;
import com.melrania.eatcurry.view.widget.videoView.HomeRecommendVideoView;
import com.melrania.eatcurry.view.widget.videoView.HomeVideoController;
import com.melrania.eatcurry.work.activity.VideoPlayActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;

import app.cache.ProxyCacheUtils;
import app.render.VideoPlayHelper;
import app.ui.base.PresenterBaseFragment;
import app.api.ApiRequestPresenter;
import app.api.ApiCallback;
import app.util.EventBusUtils;
import app.util.JsonUtils;
import app.util.LogUtils;
import app.ui.dialog.LoadingDialogManager;
import app.ui.decoration.CenterSmoothScroller;
import app.ui.stackcard.switchmap.EmptyViewHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * @类名: HomeRecommendFragment
 * @功能描述: 首页推荐
 */
public class HomeRecommendFragment extends PresenterBaseFragment<ApiRequestPresenter> implements ApiCallback, HomeRecommendAdapter.VideoActionListener {

    /**
     * Assigned and cleared by HomeRecommendFragment_ViewBinding, so it is null after unbind.
     */
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recommendRecycler)
    public RecyclerView recommendRecycler;
    /**
     * Kept as a field because the scroll listener and onDataReady read visible positions from it.
     */
    private TryCatchLinearlayoutManager layoutManager;
    private RecyclerView.RecycledViewPool recycledViewPool;

    private HomeRecommendAdapter recommendAdapter;
    /**
     * Passed to the adapter at construction. Code here turns an adapter position into an index
     * into this list by subtracting the adapter's header count.
     */
    private ArrayList<WorksListBean> worksList = new ArrayList<>();

    /**
     * Replaced by a fresh instance on every playItem call, and by the VideoViewManager instance
     * when restoreVideoPlayer runs.
     */
    private VideoView videoView;
    private HomeVideoController videoController;

    /**
     * Written by onScrolled and read by autoPlayVisibleVideo; e.g. first 3 and last 5 give a count
     * of 3. All three stay 0 until the first onScrolled call.
     */
    public int firstVisiblePosition, lastVisiblePosition, visibleCount;
    /**
     * Adapter position, headers included, of the row holding the player; -1 means no row.
     */
    private int playingPosition = -1;


    /**
     * Message 100 is sent with a 5000 ms delay by playItem, and its obj is an adapter position.
     * With one header, obj 4 flags list index 3 as showing comments and refreshes that row with
     * payload 102.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                int position = (int) msg.obj - recommendAdapter.getHeaderLayoutCount();
                // Skips the flag when the list no longer reaches that index, e.g. after a refresh
                // loaded fewer items during the delay.
                if (worksList.size() > position) {
                    worksList.get(position).setShowComment(true);
                    recommendAdapter.refreshNotifyItemChanged(position, 102);
                }
            }
        }
    };

    @Override
    public void readArguments(Bundle bundle) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_recommend;
    }

    @Override
    public boolean usesNetworkErrorLayout() {
        return false;
    }


    @Override
    public void initViews() {
        // Every fetch in this class asks for 10 works per page.
        pageSize = 10;
        EventBusUtils.register(this);
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        initRecycler();
        initVideoPlayer();
    }

    private void initRecycler() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is advanced before the request, so onData sees a value above 1 and appends
                // instead of replacing. A failed or unsuccessful page steps it back.
                page++;
                presenter.fetchRecommendWorks(page, pageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.fetchRecommendWorks(page, pageSize);
            }
        });

        // After super starts its own scroller, a CenterSmoothScroller is started for the same
        // target; starting a new scroller stops the running one. Its speed is 15 / densityDpi ms
        // per pixel: at 480 dpi that is 0.03125 ms, so 1000 px take about 31 ms.
        layoutManager = new TryCatchLinearlayoutManager(activity, RecyclerView.VERTICAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                super.smoothScrollToPosition(recyclerView, state, position);
                RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext()) {
                    @Override
                    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        return 15f / displayMetrics.densityDpi;
                    }
                };
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };

        recycledViewPool = new RecyclerView.RecycledViewPool();
        recommendRecycler.setRecycledViewPool(recycledViewPool);
        recommendRecycler.setLayoutManager(layoutManager);
        // Releases the player when its row leaves the screen.
        recommendRecycler.addOnChildAttachStateChangeListener(childAttachListener);
        recommendRecycler.addOnScrollListener(scrollListener);

        // Passing this makes taps in a row call onVideoAction.
        recommendAdapter = new HomeRecommendAdapter(worksList, true, this);
        recommendAdapter.bindToRecyclerView(recommendRecycler);
    }

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Auto-play runs only once scrolling has settled, not on every scroll frame.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                autoPlayVisibleVideo(recyclerView);
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            visibleCount = lastVisiblePosition - firstVisiblePosition + 1;
        }
    };

    public RecyclerView.OnChildAttachStateChangeListener childAttachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {
        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {
            // playItem inserts the player at child index 0, which is why only that child is
            // compared with the current player. Fullscreen playback is left running even when its
            // row detaches.
            FrameLayout playerView = view.findViewById(R.id.flVideoPlayer);
            if (playerView != null && playerView.getVisibility() == View.VISIBLE) {
                View videoView = playerView.getChildAt(0);
                if (videoView != null && videoView == HomeRecommendFragment.this.videoView && !HomeRecommendFragment.this.videoView.isFullScreen()) {
                    releaseVideoPlayer();
                }
            }
        }
    };

    /**
     * One visible row is played as is. With two rows, the one whose flContainer shows more pixels
     * wins, and a tie goes to the top row. With any other count, the second visible row plays.
     */
    private void autoPlayVisibleVideo(RecyclerView recyclerView) {
        if (recyclerView == null)
            return;

        if (visibleCount == 1) { // 只有一条 播放本条
            playItem(firstVisiblePosition);
        } else if (visibleCount == 2) { // 有两条
            int firstVisibleHeight = 0;
            int lastVisibleHeight = 0;
            for (int i = 0; i < 2; i++) {
                View childAt = recyclerView.getChildAt(i);
                if (childAt == null)
                    continue;
                FrameLayout container = childAt.findViewById(R.id.flContainer);
                if (container == null)
                    continue;
                Rect rect = new Rect();
                // getLocalVisibleRect returns false when the container is fully hidden, so its
                // height is forced to 0. Example: 300 px visible on top and 500 px below plays
                // lastVisiblePosition.
                boolean visibleRect = container.getLocalVisibleRect(rect);
                if (i == 0) {
                    firstVisibleHeight = Math.abs(rect.bottom) - Math.abs(rect.top);
                    if (!visibleRect) {
                        firstVisibleHeight = 0;
                    }
                } else {
                    lastVisibleHeight = Math.abs(rect.bottom) - Math.abs(rect.top);
                    if (!visibleRect) {
                        lastVisibleHeight = 0;
                    }
                }
            }

            if (firstVisibleHeight >= lastVisibleHeight) {
                playItem(firstVisiblePosition);
            } else {
                playItem(lastVisiblePosition);
            }

        } else { // 有很多条
            // For first 4 and last 6 this plays 5. A count of 0, as before any onScrolled call,
            // also lands here and plays position 1.
            playItem(firstVisiblePosition + 1);
        }
    }

    /**
     * Builds a new player and controller on every call, with rotation and gestures off and error
     * and completion components attached. playItem adds the row's own components afterwards.
     */
    private void initVideoPlayer() {
        videoView = new VideoView(activity);
        videoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP); // 填充裁切
        videoController = new HomeVideoController(activity);
        videoController.setEnableOrientation(false);
        videoController.setGestureEnabled(false);

        ErrorView errorView = new ErrorView(activity);
        videoController.addControlComponent(errorView);

        HomeRecommendCompleteView completeView = new HomeRecommendCompleteView(activity);
        videoController.addControlComponent(completeView);

        videoView.setVideoController(videoController);
    }


    @Override
    public void resetAndReload() {
        // Page 1 makes onData replace the list rather than append to it.
        page = 1;
        presenter.fetchRecommendWorks(page, pageSize);
    }

    /**
     * Fallback for a failed first page: shows works parsed from the template.json asset and plays
     * adapter position 0 once, after the next layout. The listener removes itself so later layouts
     * do not replay. Load-more is then closed with no more data.
     */
    private void loadTemplateData() {
        String json = JsonUtils.readAssetFile(activity, "template.json");
        List<WorksListBean> templateList = JsonUtils.fromJsonArrayList(json, WorksListBean.class);
        recommendAdapter.replaceData(templateList);
        recommendRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                playItem(0);
                recommendRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        EmptyViewHelper.setEmptyView(activity, R.mipmap.icon_nodata_content, "暂无推荐内容", recommendAdapter);
        refreshLayout.finishLoadMoreWithNoMoreData();
        setRefreshEnabled(refreshLayout, true);
    }

    private void registerSharedElementCallback() {
        // Runs on every onStart. When a transition reports rejected shared elements, the player is
        // put back into its row.
        getActivity().setExitSharedElementCallback(new SharedElementCallback() {
            @Override
            public void onRejectSharedElements(List<View> sharedElements) {
                super.onRejectSharedElements(sharedElements);
                restoreVideoPlayer();
                LogUtils.logInfo("transition", "onRejectSharedElements");
            }
        });
    }

    /**
     * The order is release, leave fullscreen, force portrait, detach from its parent, then clear
     * playingPosition. Clearing it lets playItem start the same row again, since it skips a
     * position equal to playingPosition.
     */
    private void releaseVideoPlayer() {
        videoView.release();
        videoView.stopFullScreen();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        VideoPlayHelper.removeViewFromParent(videoView);
        playingPosition = -1;
    }

    /**
     * Puts the player registered in VideoViewManager back into the playing row, hides the row's
     * mask and resumes playback. It does nothing when no row is recorded or when that row's
     * container or the managed player is missing.
     */
    private void restoreVideoPlayer() {
        if(recommendAdapter == null || playingPosition == -1) return;

        FrameLayout playerContainer = (FrameLayout) recommendAdapter.getViewByPosition(playingPosition, R.id.flVideoPlayer);
        ImageView videoMask = (ImageView) recommendAdapter.getViewByPosition(playingPosition, R.id.videoMask);
        VideoView managedVideoView = VideoViewManager.instance().get(this.getClass().getSimpleName());
        if (playerContainer == null || managedVideoView == null) return;
        if (videoMask != null) videoMask.setVisibility(View.GONE);

        HomeRecommendVideoView componentVideoView = playerContainer.findViewById(R.id.videoView);
        videoController.addControlComponent(componentVideoView, true);
        videoView = managedVideoView;
        videoView.setVideoController(videoController);

        // A view can have only one parent, and addView throws if the player is still attached
        // elsewhere.
        VideoPlayHelper.removeViewFromParent(videoView);
        playerContainer.addView(videoView, 0);
        // The controller was just attached to this player, so it takes the player's current states
        // instead of starting from its own.
        videoController.setPlayState(videoView.getCurrentPlayState());
        videoController.setPlayerState(videoView.getCurrentPlayerState());
        videoView.resume();
    }


    /**
     * Starts playback for an adapter position, headers included. Rows of works type 1, and rows
     * with no video file, do not play, but they still get the delayed comment flag.
     */
    private void playItem(int position) {
        if (this.playingPosition == position)
            return;

        if (worksList.isEmpty() || MainActivity.t)
            return;

        // The old player is released before the bounds checks, so any later early return leaves
        // nothing playing and playingPosition at -1.
        if (playingPosition != -1) {
            releaseVideoPlayer();
        }

        if (position > worksList.size() + recommendAdapter.getHeaderLayoutCount()) {
            return;
        }

        // Converts to a list index: with one header, position 3 becomes index 2.
        int tempPlay = position - recommendAdapter.getHeaderLayoutCount();
        if (tempPlay > worksList.size() - 1 || tempPlay < 0) return;

        if (recommendAdapter != null) {
            // Cancels a pending comment flag for the previous row, so only the row now selected
            // can get one.
            messageHandler.removeCallbacksAndMessages(null);
            WorksListBean worksItem = worksList.get(tempPlay);
            if (!worksItem.isShowComment()) {
                // obj holds the adapter position, and the handler subtracts the header count
                // itself.
                Message message = Message.obtain(messageHandler, 100, position);
                messageHandler.sendMessageDelayed(message, 5000);
            }
        }

        WorksListBean videoItem = worksList.get(tempPlay);

        if (videoItem == null)
            return;
        if (videoItem.getWorksType() == 1)
            return;

        WorksVideoBean videoBean = videoItem.getCmsWorksVideoView();
        if (videoBean == null || TextUtils.isEmpty(videoBean.getFile()))
            return;

        initVideoPlayer();

        // The player loads the URL from ProxyCacheUtils and keeps that string as its tag, which
        // onVideoAction compares later. The controller gets the original file URL.
        String proxyPath = ProxyCacheUtils.getInstance(activity).getProxyUrl(videoBean.getFile());
        videoView.setUrl(proxyPath);
        videoView.setTag(proxyPath);
        videoController.setUrl(videoBean.getFile());

        if (recommendAdapter == null)
            return;

        // Null when the row is not laid out. In that case the new player is never started and
        // playingPosition stays -1.
        FrameLayout playerContainer = (FrameLayout) recommendAdapter.getViewByPosition(position, R.id.flVideoPlayer);

        if (playerContainer == null || playerContainer.getVisibility() != View.VISIBLE)
            return;

        // Each child of the container that implements IControlComponent, such as the row's video
        // overlay, is joined to the controller.
        int count = playerContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View controlComponentView = playerContainer.getChildAt(i);
            if (controlComponentView instanceof IControlComponent) {
                videoController.addControlComponent(((IControlComponent) controlComponentView), true);
            }
        }

        // Index 0 draws the player beneath the row's other children, and it is the index the
        // detach listener checks.
        playerContainer.addView(videoView, 0);
        // The same key is used by restoreVideoPlayer, onVideoAction and onDestroyView, and is sent
        // to VideoPlayActivity as VIDEO_TAG.
        VideoViewManager.instance().add(videoView, this.getClass().getSimpleName());
        videoView.start();
        playingPosition = position;
    }


    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        if (refreshLayout != null && recommendRecycler != null && recommendAdapter != null) {
            recommendRecycler.scrollToPosition(0);
            // autoRefresh fires onRefresh, which fetches page 1. Login success also routes here.
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onRefreshComplete() {
        super.onRefreshComplete();
        restoreVideoPlayer();
    }


    @Override
    public void onDataReady() {
        super.onDataReady();
        if (recommendRecycler != null && layoutManager != null) {
            // Beyond row 7 the list jumps to the top instead of animating a long smooth scroll;
            // e.g. first visible 12 jumps, while 5 scrolls.
            if (layoutManager.findFirstVisibleItemPosition() > 7) {
                recommendRecycler.scrollToPosition(0);
            } else {
                recommendRecycler.smoothScrollToPosition(0);
            }
        } else if (recommendRecycler != null) {
            recommendRecycler.scrollToPosition(0);
        }
    }

    @Override
    public void onVideoAction(int position, View view, boolean openComment, boolean openBrush) {
        // Recorded before the bounds check, so restoreVideoPlayer targets the tapped row after the
        // activity returns.
        this.playingPosition = position;
        int tempPosition = position - recommendAdapter.getHeaderLayoutCount();
        if (tempPosition > worksList.size() - 1 || tempPosition < 0) return;

        WorksListBean itemData = worksList.get(tempPosition);
        String sharedTag = "share_video" + position;

        VideoView sharedVideoView = VideoViewManager.instance().get(this.getClass().getSimpleName());
        // If the managed player is showing another URL, it is switched to this row's video before
        // the transition starts.
        if (sharedVideoView != null && itemData.getCmsWorksVideoView() != null && !TextUtils.isEmpty(itemData.getCmsWorksVideoView().getFile())) {
            Object tag = sharedVideoView.getTag();
            if (tag instanceof String) {
                String oldTag = (String) tag;
                String newPath = ProxyCacheUtils.getInstance(activity).getProxyUrl(itemData.getCmsWorksVideoView().getFile());
                if (!TextUtils.equals(oldTag, newPath)) {
                    sharedVideoView.release();
                    sharedVideoView.setUrl(newPath);
                    sharedVideoView.setTag(newPath);
                    sharedVideoView.start();
                }
            }
        }

        // The tapped view is the shared element under sharedTag, and the same string is sent as
        // INTENT_TITLE.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, sharedTag);
        Intent intent = new Intent(activity, VideoPlayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_TITLE", sharedTag);
        bundle.putString("VIDEO_TAG", this.getClass().getSimpleName());
        bundle.putSerializable("VIDEO_DATA", itemData);
        bundle.putSerializable("CLICK_EVENT", new WorkShowClickEvent(openComment, openBrush, 0L));
        intent.putExtras(bundle);
        ContextCompat.startActivity(activity, intent, options.toBundle());
    }

    @Override
    public void showError(String msg, Throwable throwable) {
        // On later pages the page counter is stepped back, so the next load-more asks for the same
        // page again.
        if (page == 1) { // 默认显示的数据
            loadTemplateData();
        } else {
            page--;
            setRefreshEnabled(refreshLayout, false);
        }
        dismissLoading();
    }

    @Override
    public void dismissLoading() {
        LoadingDialogManager.dismissLoadingDelayed();
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.showLoading((AppCompatActivity) activity);
    }

    @Override
    public void onData(String tag, BaseObjectBean baseObjectBean, Object o) {
        switch (tag) {
            // Only the recommended-works response is handled; other tags are ignored.
            case "cmsWorks/recommendWork":
                if (checkSuccess(baseObjectBean)) {
                    // Clearing firstLoad stops onResume from fetching again.
                    firstLoad = false;
                    PageInfo pageInfo = (PageInfo) baseObjectBean.getData();
                    if (pageInfo != null && pageInfo.getPageInfo() != null) {
                        PageInfo.PageInfoBean pageInfoBean = pageInfo.getPageInfo();
                        if (!pageInfoBean.isHasNextPage()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        List<WorksListBean> list = pageInfoBean.getList();
                        if (page == 1) {
                            if (playingPosition != -1) {
                                releaseVideoPlayer();
                            }
                            recommendAdapter.replaceData(list);
                            // Waits for the new rows to be laid out, so that getViewByPosition can
                            // find the first data row's container; the listener then removes
                            // itself.
                            recommendRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    playItem(recommendAdapter.getHeaderLayoutCount());
                                    recommendRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                }
                            });
                        } else {
                            recommendAdapter.addData(list);
                        }
                        EmptyViewHelper.setEmptyView(activity, R.mipmap.icon_nodata_content, "暂无推荐内容", recommendAdapter);
                    }
                    hideNetworkError();
                    setRefreshEnabled(refreshLayout, true);
                } else {
                    // Page 1 stays 1, and later pages step back as in showError.
                    if (page > 1) page--;
                    setRefreshEnabled(refreshLayout, false);
                }
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onEvent(String tag) {
        if (TextUtils.equals(tag, "EVENTBUS_LOGIN_SUCCESS")) {
            onFirstLoad();
        } else if (TextUtils.equals(tag, "EVENT_HOME_VIDEO_PAUSE")) {
            if (videoView != null) videoView.pause();
        } else if (TextUtils.equals(tag, "EVENT_HOME_VIDEO_RESUME")) {
            if (videoView != null) {
                if (playingPosition != -1) {
                    videoView.resume();
                } else {
                    autoPlayVisibleVideo(recommendRecycler);
                }
            }
        }
    }

    /**
     * <p>描述：收到关注事件</p>
     */
    @Subscribe
    public void onNotifyAdapter(UserAttentionEvent event) {
        // Does not stop at the first match, so every work by that user gets the new follow state,
        // refreshed with payload 100.
        if (recommendAdapter != null) {
            for (int i = 0; i < worksList.size(); i++) {
                WorksListBean workItem = worksList.get(i);
                if (workItem.getUserId() == event.getUserId()) {
                    workItem.setFavoriteUser(event.isAttention());
                    recommendAdapter.refreshNotifyItemChanged(i, 100);
                }
            }
        }
    }


    @Subscribe
    public void onNotifyAdapter(WorksListBean workItem) {
        // Replaces the first work with the same id by the incoming object and stops there.
        if (recommendAdapter != null) {
            for (int i = 0; i < worksList.size(); i++) {
                WorksListBean itemBean = worksList.get(i);
                if (itemBean.getWorksId() == workItem.getWorksId()) {
                    worksList.set(i, workItem);
                    recommendAdapter.refreshNotifyItemChanged(i, 100);
                    return;
                }
            }
        }
    }


    /**
     * <p>描述：观看图片后查看下一张</p>
     */
    @Subscribe
    public void onBannerSelect(WatchImageSelectBean event) {
        // adapterPosition is used as a list index, and the header count is added back only for the
        // view lookup.
        if (recommendAdapter != null && worksList.size() > event.getAdapterPosition()) {
            WorksListBean worksListBean = worksList.get(event.getAdapterPosition());
            if (worksListBean.getPictureArray() != null && worksListBean.getPictureArray().contains(event.getFile())) {
                View bannerView = recommendAdapter.getViewByPosition(event.getAdapterPosition() + recommendAdapter.getHeaderLayoutCount(), R.id.banner);
                if (bannerView instanceof Banner) {
                    ((Banner) bannerView).setCurrentItem((1 + event.getPosition()) % worksListBean.getPictureArray().size());
                }
            }
        }
    }


    @Override
    public void onPause() {
        if (videoView != null) {
            // Paused before super so playback stops as the fragment leaves the foreground.
            videoView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            // Each resume leaves the player muted and not looping.
            videoView.resume();
            videoView.setMute(true);
            videoView.setLooping(false);
        }
        // Still true until a page succeeds, so the current page is requested again.
        if (firstLoad) {
            presenter.fetchRecommendWorks(page, pageSize);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        registerSharedElementCallback();
    }

    /**
     * Releases the player before the views go away. EventBus unregistering here pairs with
     * registering in initViews.
     */
    @Override
    public void onDestroyView() {
        // Pending comment flags are dropped so the handler does not refresh rows after the views
        // are gone.
        messageHandler.removeCallbacksAndMessages(null);
        if (videoView != null) {
            videoView.release();
        }
        // Drops the shared player entry so later lookups under this key find nothing.
        VideoViewManager.instance().remove(this.getClass().getSimpleName());
        super.onDestroyView();
        EventBusUtils.unregister(this);
    }
}
