/*
 * Shows a paged, pull-to-refresh list of channel works and plays at most one video inline at a
 * time. Refresh resets page to 1 and load-more increments it; onData replaces or appends rows, and
 * a failure rolls page back. When scrolling stops, updatePlayingVideo picks a row and playVideoAt
 * builds a new VideoView, inserts it into that row and registers it in VideoViewManager. The
 * registry tag is the class simple name plus isLatest. The same tag is passed to
 * VideoPlayActivity, and resumeVideo uses it to fetch the cached player and re-attach it to the
 * row. playingPosition is the shared state linking these steps.
 */
package com.melrania.eatcurry.community.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.app.SharedElementCallback;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;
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

import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.ui.base.PresenterBaseFragment;
import app.util.EventBusUtils;
import app.util.LogUtils;
import app.cache.ProxyCacheUtils;
import app.render.VideoPlayHelper;
import app.ui.dialog.LoadingDialogManager;
import app.ui.stackcard.switchmap.EmptyViewHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 频道视频列表
 */
public class ChannelWorkFragment extends PresenterBaseFragment<ApiRequestPresenter>
        implements ApiCallback
                , HomeRecommendAdapter.VideoActionListener {

    /**
     * Both view fields are assigned by ChannelWorkFragment_ViewBinding from the inflated layout.
     */
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView worksRecycler;
    private HomeRecommendAdapter adapter;

    private TryCatchLinearlayoutManager layoutManager;
    /**
     * Backing list handed to the adapter. The fragment's handlers index it directly by data
     * position, without the header offset.
     */
    private ArrayList<WorksListBean> worksList = new ArrayList<>();

    private HomeVideoController videoController;
    private VideoView videoView;
    /**
     * Adapter position of the row hosting the player, header count included, or -1 when nothing is
     * playing. playVideoAt skips a request equal to this value.
     */
    private int playingPosition = -1;

    /**
     * Read from the arguments. It is part of the player registry tag, so the tag differs between
     * the isLatest true and false cases.
     */
    private boolean isLatest;
    private long intentId;

    @Override
    public int getLayoutId() {
        return R.layout.include_refresh_recyclerview_layout;
    }

    /**
     * 共享元素被拒绝时恢复列表中的视频播放
     */
    private void setupSharedElementCallback() {
        // Registered on the host activity every onStart.
        getActivity().setExitSharedElementCallback(new SharedElementCallback() {
            @Override
            public void onRejectSharedElements(List<View> rejectedSharedElements) {
                super.onRejectSharedElements(rejectedSharedElements);
                // When the return transition rejects shared elements, the cached player is put
                // back into the list row it came from.
                resumeVideo();
                LogUtils.logInfo("transition", "onRejectSharedElements");
            }
        });
    }

    private void initRecycler() {
        refreshLayout.setDragRate(0.4f);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always requests page 1, which makes onData replace the list instead of
                // appending to it.
                page = 1;
                presenter.loadChannelWorks(isLatest, intentId, page, pageSize);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is incremented before the request. If the request fails, showError or
                // onData decrements it again, so the next load-more asks for the same page.
                page++;
                presenter.loadChannelWorks(isLatest, intentId, page, pageSize);
            }
        });
        layoutManager = new TryCatchLinearlayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        worksRecycler.setLayoutManager(layoutManager);
        // The detach listener stops the player when its row scrolls off screen. The scroll
        // listener picks a new row once scrolling stops.
        worksRecycler.addOnChildAttachStateChangeListener(childAttachListener);
        worksRecycler.addOnScrollListener(scrollListener);
        adapter = new HomeRecommendAdapter(worksList, false, this);
        // Binding to the RecyclerView is what lets getViewByPosition find row views in
        // resumeVideo, playVideoAt and onBannerSelect.
        adapter.bindToRecyclerView(worksRecycler);
    }

    /**
     * Builds a fresh player and controller with error and completion components, and with
     * orientation and gestures disabled. Called once in initViews and again before every
     * playVideoAt, so each playback gets a new instance.
     */
    private void initVideoView() {
        videoView = new VideoView(activity);
        videoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
        videoController = new HomeVideoController(activity);
        videoController.setEnableOrientation(false);
        videoController.setGestureEnabled(false);
        ErrorView errorView = new ErrorView(activity);
        videoController.addControlComponent(errorView);
        HomeRecommendCompleteView completeView = new HomeRecommendCompleteView(activity);
        videoController.addControlComponent(completeView);
        videoView.setVideoController(videoController);
    }

    /**
     * 停止播放页面时调用
     */
    private void releasePlayer() {
        // Order: stop playback, leave fullscreen, force portrait, detach the view, then reset
        // playingPosition to -1 so a later playVideoAt for any row is not skipped.
        videoView.release();
        videoView.stopFullScreen();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        VideoPlayHelper.removeViewFromParent(videoView);
        playingPosition = -1;
    }

    /**
     * 开始播放页面的时候调用
     */
    private void resumeVideo() {
        // Looks up the row's player container and mask at playingPosition, plus the cached player
        // under this fragment's tag. It returns quietly if any of them is missing, for example
        // when the row is not laid out.
        if (adapter != null && playingPosition != -1) {
            final FrameLayout frameLayout = (FrameLayout) adapter.getViewByPosition(playingPosition, R.id.flVideoPlayer);
            final ImageView videoMask = (ImageView) adapter.getViewByPosition(playingPosition, R.id.videoMask);
            VideoView cachedView = VideoViewManager.instance().get(this.getClass().getSimpleName() + isLatest);
            if (frameLayout == null || videoMask == null || cachedView == null) return;
            videoMask.setVisibility(View.GONE);

            HomeRecommendVideoView videoPlayer = frameLayout.findViewById(R.id.videoView);

            // The row's own video widget is attached as a control component so the controller
            // drives that row's UI.
            videoController.addControlComponent(videoPlayer, true);
            // The field now points to the cached instance, which may be the player
            // VideoPlayActivity was using.
            videoView = cachedView;
            videoView.setVideoController(videoController);
            // A view can have only one parent, so it is detached from wherever it is before being
            // added here.
            VideoPlayHelper.removeViewFromParent(videoView);

            frameLayout.addView(videoView, 0);  //把video添加到容器里
            // The controller is synced to the player's current states before resuming, so its UI
            // matches playback.
            videoController.setPlayState(videoView.getCurrentPlayState());
            videoController.setPlayerState(videoView.getCurrentPlayerState());
            videoView.resume();
        }
    }

    public RecyclerView.OnChildAttachStateChangeListener childAttachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {

        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {
            FrameLayout playerContainer = view.findViewById(R.id.flVideoPlayer);
            // Only visible player containers matter. Index 0 is checked because playVideoAt and
            // resumeVideo insert the player at index 0.
            if (playerContainer == null || playerContainer.getVisibility() != View.VISIBLE) return;
            View v = playerContainer.getChildAt(0);
            if (v == null) return;
            // The player is left alone while it is fullscreen, even if its row has scrolled away.
            if (v == videoView && !videoView.isFullScreen()) {
                releasePlayer();
            }
        }
    };

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        // Updated on every onScrolled call and read when scrolling becomes idle. Example: first 3
        // and last 5 give visibleCount 3.
        public int firstVisible;
        public int lastVisible;
        public int visibleCount;

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                updatePlayingVideo(recyclerView);
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            firstVisible = layoutManager.findFirstVisibleItemPosition();
            lastVisible = layoutManager.findLastVisibleItemPosition();
            visibleCount = lastVisible - firstVisible + 1;
        }

        /**
         * 停止滚动时，由于可能存在多个子item可见的部分都不能充满1/2的recycler高度，此时需要
         *  在这几项当中找出最有可能播放的那个子item，来决定播放哪一项
         * @param recyclerView
         */
        private void updatePlayingVideo(RecyclerView recyclerView) {
            if (recyclerView == null) return;
            // With only one row visible, that row plays.
            if (visibleCount == 1) {
                playVideoAt(firstVisible);
            } else if (visibleCount == 2) {
                int height1 = 0;
                int height2 = 0;
                //在已知有2个child时，逐个获取第一个Child和后面一个的可见高度，两个中查找较大值
                for (int i = 0; i < 2; i++) {
                    View child = recyclerView.getChildAt(i);
                    if (child == null) continue;
                    FrameLayout flContainer = child.findViewById(R.id.flContainer);   //video的包裹容器
                    if (flContainer == null) continue;
                    Rect bounds = new Rect();
                    // getLocalVisibleRect returns false when the container is fully clipped. That
                    // height is then forced to 0 below.
                    boolean result = flContainer.getLocalVisibleRect(bounds);
                    if (i == 0) {
                        // Example: a rect with top 200 and bottom 600 gives a visible height of
                        // 400.
                        height1 = Math.abs(bounds.bottom) - Math.abs(bounds.top);
                        //如果自身不可见，那么高度置0
                        if (!result) height1 = 0;
                    } else {
                        height2 = Math.abs(bounds.bottom) - Math.abs(bounds.top);
                        if (!result) height2 = 0;
                    }
                }
                if (height1 >= height2) {
                    playVideoAt(firstVisible);
                } else {
                    playVideoAt(lastVisible);
                }
            } else {
                //如果有多个child，那么可见的第一个肯定是占用RecyclerView 一半一下，在滚动停止时可能
                //  是播放的这个child变成完全可见 或者 第二个child使其刚好能过达到一半以下
                playVideoAt(firstVisible + 1);
            }
        }
    };

    /**
     * Takes an adapter position that includes headers. It returns early for the row already
     * playing or an empty list. Otherwise it always releases the current player before any range
     * check, so an out-of-range request still stops playback.
     */
    private void playVideoAt(int position) {
        if (playingPosition == position || worksList.isEmpty()) return;
        if (playingPosition != -1) {    //release其他播放的video
            releasePlayer();
        }
        if (position > worksList.size() + adapter.getHeaderLayoutCount()) {
            return;
        }
        // Converts the position to a data index. Example: 1 header and position 3 give index 2,
        // which must lie within 0..size-1.
        position -= adapter.getHeaderLayoutCount();
        if (position > worksList.size() - 1 || position < 0) return;
        if (adapter != null) {
            // Clearing the queue first means only the latest row's pending comment reveal
            // survives. The message carries the adapter position and fires after 5000 ms, unless
            // comments are already showing.
            handler.removeCallbacksAndMessages(null);
            if (!worksList.get(position).isShowComment()) {
                Message message = Message.obtain(handler, 100, position + adapter.getHeaderLayoutCount());
                handler.sendMessageDelayed(message, 5000);
            }
        }
        WorksListBean worksBean = worksList.get(position);
        // Image works (type 1) and works without a video file stop here, after the reveal is
        // scheduled. No player is started and playingPosition stays -1.
        if (worksBean == null || worksBean.getWorksType() == 1) return;
        WorksVideoBean cmsWorksVideoView = worksBean.getCmsWorksVideoView();
        if (cmsWorksVideoView == null || TextUtils.isEmpty(cmsWorksVideoView.getFile())) return;

        initVideoView();
        String videoUrl = cmsWorksVideoView.getFile();
        // The player plays the cache proxy URL and keeps it as its tag, which onVideoAction
        // compares against. The controller is given the original file URL.
        String proxyUrl = ProxyCacheUtils.getInstance(activity).getProxyUrl(cmsWorksVideoView.getFile());
        videoView.setUrl(proxyUrl);
        videoView.setTag(proxyUrl);
        videoController.setUrl(videoUrl);

        if (adapter != null) {
            FrameLayout frameLayout = (FrameLayout) adapter.getViewByPosition(
                    position + adapter.getHeaderLayoutCount(), R.id.flVideoPlayer);
            // If the row's player container is not available or not visible, the method returns
            // and nothing starts.
            if (frameLayout == null || frameLayout.getVisibility() != View.VISIBLE) return;
            int childCount = frameLayout.getChildCount();
            // Every IControlComponent already inside the row container is attached to the
            // controller before the player is inserted.
            for (int i = 0; i < childCount; i++) {
                View view = frameLayout.getChildAt(i);
                if (view instanceof IControlComponent) {
                    videoController.addControlComponent((IControlComponent) view, true);
                }
            }
            frameLayout.addView(videoView, 0);  //把video添加到容器里
            // Registering under the tag is what lets resumeVideo, onVideoAction and
            // VideoPlayActivity find this player later.
            VideoViewManager.instance().add(videoView, this.getClass().getSimpleName() + isLatest);
            videoView.start();
            // Stored as an adapter position, consistent with the early check at the top of the
            // method.
            playingPosition = position + adapter.getHeaderLayoutCount();
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                int position = (int)msg.obj - adapter.getHeaderLayoutCount();
                // The list may have shrunk during the 5-second delay, for example after a refresh,
                // so the index is re-checked.
                if (worksList.size() > position) {
                    worksList.get(position).setShowComment(true);
                    adapter.refreshNotifyItemChanged(position, 102);
                }
            }
        }
    };

    @Override
    public void initViews() {
        // Registers the event subscriptions that onDestroyView unregisters. The presenter must
        // exist before the refresh listener can fire, and the recycler must exist before any
        // playback.
        EventBusUtils.register(this);
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        initRecycler();
        initVideoView();
    }

    @Override
    public void onRefreshComplete() {
        super.onRefreshComplete();
        // After a refresh finishes, the player is re-attached to playingPosition if its row and
        // the cached player are both available.
        resumeVideo();
    }

    @Override
    public void onVideoAction(int position, View shareView, boolean showComment, boolean toUserDetail) {
        playingPosition = position;
        position -= adapter.getHeaderLayoutCount();
        if (position > worksList.size() - 1 || position < 0) return;
        WorksListBean bean = worksList.get(position);
        // The name is built from the adapter position. Example: position 4 gives "share_video4".
        String sharedTransitionName = "share_video" + (position + adapter.getHeaderLayoutCount());
        VideoView videoView = VideoViewManager
                .instance().get(this.getClass().getSimpleName() + isLatest);
        if (videoView != null && bean.getCmsWorksVideoView() != null
                && !TextUtils.isEmpty(bean.getCmsWorksVideoView().getFile())) {
            Object object = videoView.getTag();
            if (object instanceof String) {
                String originUrl = (String) object;
                String proxyUrl = ProxyCacheUtils.getInstance(activity).getProxyUrl(bean.getCmsWorksVideoView().getFile());
                if (!TextUtils.equals(originUrl, proxyUrl)) {
                    videoView.release();
                    videoView.setUrl(proxyUrl);
                    videoView.setTag(proxyUrl);
                    videoView.start();
                }
            }
        }


        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                shareView, sharedTransitionName);
        Intent intent = new Intent(activity, VideoPlayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_TITLE", sharedTransitionName);
        // The same tag used for VideoViewManager, so the opened screen can fetch this fragment's
        // cached player.
        String tag = this.getClass().getSimpleName() + isLatest;
        bundle.putString("VIDEO_TAG", tag);
        bundle.putSerializable("VIDEO_DATA", bean);
        bundle.putSerializable("CLICK_EVENT", new WorkShowClickEvent(showComment, toUserDetail, 0L));
        intent.putExtras(bundle);
        ContextCompat.startActivity(activity, intent, optionsCompat.toBundle());
    }

    @Override
    public void showError(String errorMsg, Throwable e) {
        // Rolls back the page increment made by load-more, so a retry asks for the same page.
        if (page > 1) page--;
        dismissLoading();
        setRefreshEnabled(refreshLayout, false);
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
    public void onData(String api, BaseObjectBean baseObjectBean, Object object) {
        switch (api) {
            // Both endpoints return the same paged shape and are handled identically.
            case "cmsWorks/pageWorks":
            case "cmsChannel/findWorksByChannelHot":
                if (!checkSuccess(baseObjectBean)) {
                    if (page > 1) page--;
                    setRefreshEnabled(refreshLayout, false);
                    return;
                }
                PageInfo info = (PageInfo) baseObjectBean.getData();
                // A missing page payload hides the network error but leaves the list and page
                // untouched.
                if (info == null || info.getPageInfo() == null) {
                    hideNetworkError();
                    setRefreshEnabled(refreshLayout, true);
                    return;
                }
                // Cleared here so onResume does not request the first page again.
                firstLoad = false;
                PageInfo.PageInfoBean pageInfo = info.getPageInfo();
                if (!pageInfo.isHasNextPage()) refreshLayout.finishLoadMoreWithNoMoreData();
                List<WorksListBean> list = pageInfo.getList();
                if (page == 1) {
                    // Positions change when the list is replaced, so the current player is
                    // released first.
                    if (playingPosition != -1) releasePlayer();
                    adapter.replaceData(list);
                    // A one-shot layout listener starts playback at adapter position 0 once the
                    // new rows are laid out. It then removes itself so later layouts do not
                    // restart playback.
                    worksRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            playVideoAt(0);
                            worksRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
                } else {
                    adapter.addData(list);
                }
                EmptyViewHelper.setEmptyView(activity, R.mipmap.icon_nodata_content, "暂无相关内容", adapter);
                hideNetworkError();
                setRefreshEnabled(refreshLayout, true);
                break;
        }
    }

    @Override
    public void readArguments(Bundle arguments) {
        isLatest = arguments.getBoolean("isLatest", false);
        intentId = arguments.getLong("INTENT_ID", -1L);
    }

    @Override
    public boolean usesNetworkErrorLayout() {
        return true;
    }

    @Subscribe
    public void onBannerSelect(WatchImageSelectBean bean) {
        // The event's adapterPosition is used unshifted as a data index into the list, and shifted
        // by the header count to find the row's banner. It only acts when the picture belongs to
        // this work.
        if (adapter != null && worksList.size() > bean.getAdapterPosition()) {
            WorksListBean works = worksList.get(bean.getAdapterPosition());
            if (works.getPictureArray() != null && works.getPictureArray().contains(bean.getFile())) {
                // Moves the banner to the next picture, wrapping around. Example: position 2 with
                // 3 pictures gives (2 + 1) % 3 = 0.
                View view = adapter.getViewByPosition(bean.getAdapterPosition()+ adapter.getHeaderLayoutCount(), R.id.banner);
                if (view instanceof Banner) {
                    ((Banner) view).setCurrentItem((bean.getPosition()+1) % works.getPictureArray().size());
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The player is released and removed from the shared manager before the view hierarchy is torn down.
        if (videoView != null) videoView.release();
        // Also releases whatever player is still registered under this fragment's tag, including
        // one swapped in by resumeVideo.
        VideoViewManager.instance().releaseByTag(this.getClass().getSimpleName() + isLatest);
        super.onDestroyView();
        EventBusUtils.unregister(this);
    }

    @Override
    public void onPause() {
        // Pauses playback whenever the fragment leaves the foreground.
        if (videoView != null) videoView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            // On return, playback resumes muted and without looping.
            videoView.resume();
            videoView.setMute(true);
            videoView.setLooping(false);
        }
        // The first page is requested here until a successful onData clears firstLoad.
        if (firstLoad) presenter.loadChannelWorks(isLatest, intentId, page, pageSize);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-registered on every start so the callback belongs to the current host activity.
        setupSharedElementCallback();
    }

    /**
     * 刷新item
     * @param worksListBean
     */
    @Subscribe
    public void onNotifyAdapter(WorksListBean worksListBean) {
        if (adapter != null) {
            for (int i = 0; i < worksList.size(); i++) {
                // Replaces only the first entry with a matching works id and refreshes it with
                // payload 100.
                if (worksList.get(i).getWorksId() == worksListBean.getWorksId()) {
                    worksList.set(i, worksListBean);
                    adapter.refreshNotifyItemChanged(i, 100);
                    return;
                }
            }
        }
    }

    /**
     * 刷新item
     */
    @Subscribe
    public void onNotifyAdapter(UserAttentionEvent event) {
        if (adapter != null) {
            for (int i = 0; i < worksList.size(); i++) {
                WorksListBean bean = worksList.get(i);
                // Every work by the followed or unfollowed user is updated, not just the first
                // one.
                if (bean.getUserId() == event.getUserId()) {
                    bean.setFavoriteUser(event.isAttention());
                    adapter.refreshNotifyItemChanged(i, 100);
                }
            }
        }
    }
}
