/*
 * Shows a paged, pull-to-refresh list of works fetched for one classId/parentId pair and
 * auto-plays the video of the item that settles on screen. A VideoView is moved between item
 * containers: scroll-idle and first layout call playVideoAt, item detach and a page-1 reload
 * release it, and resumeVideo re-attaches the instance registered in VideoViewManager under a key
 * made of the class simple name, parentId and classId. Tapping a video passes that same key to
 * VideoPlayActivity with a shared-element transition, and a rejected return transition resumes
 * playback here. EventBus events update follow state, work data and banner pages in place.
 */
package com.melrania.eatcurry.channels.fragment;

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
import android.widget.LinearLayout;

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
import app.api.ApiRequestPresenter;
import app.api.ApiCallback;
import app.ui.base.PresenterBaseFragment;
import app.util.EventBusUtils;
import app.util.LogUtils;
import app.ui.dialog.LoadingDialogManager;
import app.ui.stackcard.switchmap.EmptyViewHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class CookWorkFragment extends PresenterBaseFragment<ApiRequestPresenter> implements ApiCallback, HomeRecommendAdapter.VideoActionListener {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView worksRecycler;
    /**
     * Built over the works list; the code reads works by adapter position minus the header count,
     * so the two must stay in step.
     */
    private HomeRecommendAdapter adapter;
    private TryCatchLinearlayoutManager layoutManager;
    private VideoView videoView;
    private HomeVideoController videoController;
    private ArrayList<WorksListBean> works = new ArrayList<>();
    /**
     * Read from arguments, defaulting to -1; sent with every fetch and concatenated into the
     * player key, e.g. parentId 3 and classId 12 give "CookWorkFragment312".
     */
    private long classId, parentId;
    /**
     * RecyclerView position, headers included, of the item hosting the player; -1 means none,
     * which skips release and resume.
     */
    private int playingPosition = -1;

    @Override
    public int getLayoutId() {
        return R.layout.include_refresh_recyclerview_layout;
    }

    /**
     * Called on every onStart, so each start installs a new callback on the host activity.
     */
    private void registerExitSharedElementCallback() {
        getActivity().setExitSharedElementCallback(new SharedElementCallback(){
            @Override
            public void onRejectSharedElements(List<View> names) {
                // Shared elements are rejected when the return transition does not use them, so
                // the player is put back into its item here instead.
                super.onRejectSharedElements(names);
                resumeVideo();
                LogUtils.logInfo("transition","onRejectSharedElements");
            }
        });
    }

    private void initRefresh() {
        refreshLayout.setDragRate(0.4f);
        refreshLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.gray_FAFAFA));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is advanced before the request; showError steps it back on failure so
                // the next load-more asks for the same page again.
                page++;
                presenter.fetchWorksByClass(classId, parentId, page, pageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // onData treats page 1 as a replacement of the whole list rather than an append.
                page = 1;
                presenter.fetchWorksByClass(classId, parentId, page, pageSize);
            }

        });
        // Also supplies the first and last visible positions that scrollListener caches.
        layoutManager = new TryCatchLinearlayoutManager(activity, LinearLayout.VERTICAL, false);
        worksRecycler.setLayoutManager(layoutManager);
        worksRecycler.addOnChildAttachStateChangeListener(childAttachListener);
        worksRecycler.addOnScrollListener(scrollListener);
        adapter = new HomeRecommendAdapter(works, false, this);
        adapter.bindToRecyclerView(worksRecycler);
    }

    /**
     * Builds a fresh player and controller with error and completion components; playVideoAt calls
     * this again for every new play, so each play gets a new instance.
     */
    private void initVideoPlayer() {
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
     * Order matters: stop playback, leave fullscreen and restore portrait before detaching, then
     * reset playingPosition so the next playVideoAt does not release twice.
     */
    private void releasePlayer() {
        videoView.release();
        videoView.stopFullScreen();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        VideoPlayHelper.removeViewFromParent(videoView);
        playingPosition = -1;
    }

    @Override
    public void initViews() {
        // Registered before anything else and unregistered in onDestroyView; the presenter is
        // attached to this fragment so results arrive in onData and showError.
        EventBusUtils.register(this);
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        initRefresh();
        initVideoPlayer();
    }

    @Override
    public void readArguments(Bundle arguments) {
        classId = arguments.getLong("classId", -1);
        parentId = arguments.getLong("parentId", -1);
    }

    /**
     * Takes a RecyclerView position including headers: with one header, position 3 maps to
     * works.get(2). A repeat of the current position returns at once so a repeated scroll-idle
     * does not restart playback; the release happens before the bounds checks, so an out-of-range
     * request still stops the current video.
     */
    private void playVideoAt(int position) {
        if (playingPosition == position || works.isEmpty()) {
            return;
        }
        if (playingPosition != -1) {
            releasePlayer();
        }
        if(position>works.size()+adapter.getHeaderLayoutCount())return;
        int adapterPosition = position - adapter.getHeaderLayoutCount();
        if (adapterPosition > works.size() - 1 || adapterPosition < 0) {
            return;
        }

        if (adapter != null) {
            // Reveal the item's comment area once its video has played for five seconds
            handler.removeCallbacksAndMessages(null);
            if (!works.get(adapterPosition).isShowComment()) {
                // what 100 equals the 0x64 tested in handler; obj carries the RecyclerView
                // position, and the earlier removeCallbacksAndMessages cancels the timer of the
                // previously played item.
                Message message = Message.obtain(handler, 100, position);
                handler.sendMessageDelayed(message, 5000);
            }
        }
        WorksListBean worksListBean = works.get(adapterPosition);
        // Only works whose type is not 1 and whose video file is non-empty play; otherwise
        // playingPosition stays -1 from the release above.
        if (worksListBean != null && worksListBean.getWorksType() != 1) {
            WorksVideoBean cmsWorksVideoView = worksListBean.getCmsWorksVideoView();
            if (cmsWorksVideoView == null) return;
            if (!TextUtils.isEmpty(cmsWorksVideoView.getFile())) {
                initVideoPlayer();
                // Playback goes through the proxy URL, which is also kept as the tag so
                // onVideoAction can compare it with a tapped item's proxy URL; the controller gets
                // the raw file URL.
                String proxyUrl = ProxyCacheUtils.getInstance(activity).getProxyUrl(cmsWorksVideoView.getFile());
                videoView.setUrl(proxyUrl);
                videoView.setTag(proxyUrl);
                videoController.setUrl(cmsWorksVideoView.getFile());
                if (adapter != null) {
                    FrameLayout playerContainer = (FrameLayout) adapter.getViewByPosition(position, R.id.flVideoPlayer);
                    // If the item is not bound or its container is hidden, nothing starts and
                    // playingPosition stays unchanged.
                    if (playerContainer == null || playerContainer.getVisibility() != View.VISIBLE) return;
                    int count = playerContainer.getChildCount();
                    // Control components already inside the item container are attached to the
                    // controller so they follow the player's state.
                    for (int i = 0; i < count; i++) {
                        View view = playerContainer.getChildAt(i);
                        if (view instanceof IControlComponent) {
                            videoController.addControlComponent((IControlComponent) view, true);
                        }
                    }
                    // Index 0 places the player beneath the container's other children, and
                    // childAttachListener relies on it being at index 0.
                    playerContainer.addView(videoView, 0);
                    // Registering under this key lets resumeVideo, onVideoAction and
                    // VideoPlayActivity find the same instance.
                    VideoViewManager.instance().add(videoView, this.getClass().getSimpleName() + parentId + classId);
                    videoView.start();
                    playingPosition = position;
                }
            }
        }
    }

    /**
     * Runs on the looper of the thread that creates the fragment; turns the stored RecyclerView
     * position back into a list index before marking the comment area shown.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0x64) {
                int position = (int) msg.obj - adapter.getHeaderLayoutCount();
                // The list can change during the five-second delay, so the index is checked
                // against the current size.
                if (works.size() > position) {
                    works.get(position).setShowComment(true);
                    adapter.refreshNotifyItemChanged(position, 102);
                }
            }
        }
    };

    /**
     * When an item holding the player at index 0 of its visible container leaves the window, the
     * player is released, unless it is fullscreen.
     */
    public RecyclerView.OnChildAttachStateChangeListener childAttachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {
        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {
            FrameLayout frameLayout = view.findViewById(R.id.flVideoPlayer);
            if (frameLayout != null && frameLayout.getVisibility() == View.VISIBLE) {
                View child = frameLayout.getChildAt(0);
                if (child != null && child == videoView
                        && !videoView.isFullScreen()) {
                    releasePlayer();
                }
            }
        }
    };
    /**
     * onScrolled caches the visible range and onScrollStateChanged uses it once scrolling stops;
     * before any scroll the cached values are all 0.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        int firstVisible, lastVisible, visibleCount;

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                handleScrollIdle(recyclerView);
            }
        }

        // With two items on screen, plays the one whose container shows more of itself
        private void handleScrollIdle(RecyclerView recyclerView) {
            if (recyclerView == null) return;
            if (visibleCount == 1) {
                playVideoAt(firstVisible);
            } else if (visibleCount == 2) {
                // Heights come from each item's flContainer; getLocalVisibleRect returning false
                // counts as 0, and equal heights favour the first item. Example: 300 px of the
                // first and 500 px of the second visible plays lastVisible.
                int firstHeight = 0, secondHeight = 0;
                for (int i = 0; i < 2; i++) {
                    View child = recyclerView.getChildAt(i);
                    if (child != null) {
                        FrameLayout frameLayout = child.findViewById(R.id.flContainer);
                        if (frameLayout != null) {
                            Rect rect = new Rect();
                            boolean localVisibleRect = frameLayout.getLocalVisibleRect(rect);
                            if (i == 0) {
                                firstHeight = Math.abs(rect.bottom) - Math.abs(rect.top);
                                if (!localVisibleRect) {
                                    firstHeight = 0;
                                }
                            } else {
                                secondHeight = Math.abs(rect.bottom) - Math.abs(rect.top);
                                if (!localVisibleRect) {
                                    secondHeight = 0;
                                }
                            }
                        }
                    }
                }
                if (firstHeight >= secondHeight) {
                    playVideoAt(firstVisible);
                } else {
                    playVideoAt(lastVisible);
                }
            } else {
                // With three or more items on screen the second visible one plays, e.g. visible
                // 4..6 plays position 5.
                playVideoAt(firstVisible + 1);
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            firstVisible = layoutManager.findFirstVisibleItemPosition();
            lastVisible = layoutManager.findLastVisibleItemPosition();
            visibleCount = lastVisible - firstVisible + 1;
        }
    };

    @Override
    public void onRefreshComplete() {
        super.onRefreshComplete();
        // Once a refresh finishes, the registered player is put back into its item.
        resumeVideo();
    }

    // Puts the shared player back into the item it was playing in
    private void resumeVideo() {
        // Does nothing when the item at playingPosition is not bound or no player is registered.
        if (adapter == null || playingPosition == -1) return;
        FrameLayout flVideoPlayer = (FrameLayout) adapter.getViewByPosition(playingPosition, R.id.flVideoPlayer);
        ImageView videoMask = (ImageView) adapter.getViewByPosition(playingPosition, R.id.videoMask);
        VideoView cachedView = VideoViewManager.instance().get(this.getClass().getSimpleName() + parentId + classId);
        if (flVideoPlayer == null || videoMask == null || cachedView == null) return;
        videoMask.setVisibility(View.GONE);
        // The item's own HomeRecommendVideoView is attached to the controller so it reflects the
        // player's state.
        HomeRecommendVideoView videoPlayer = flVideoPlayer.findViewById(R.id.videoView);
        videoController.addControlComponent(videoPlayer, true);
        // The registered instance may have been playing in VideoPlayActivity under the same key,
        // so it replaces the field before being re-parented.
        videoView = cachedView;
        videoView.setVideoController(videoController);
        // A view can have only one parent, so it is detached from wherever it is before being
        // added here.
        VideoPlayHelper.removeViewFromParent(videoView);
        flVideoPlayer.addView(videoView, 0);
        // The controller is synced to the player's current state before resuming so its components
        // show the right state.
        videoController.setPlayState(videoView.getCurrentPlayState());
        videoController.setPlayerState(videoView.getCurrentPlayerState());
        videoView.resume();
    }

    @Override
    public void onVideoAction(int position, View videoView, boolean showPort, boolean quality) {
        // Set before the bounds check so a later resumeVideo targets the tapped item.
        playingPosition = position;
        int adapterPosition = position - adapter.getHeaderLayoutCount();
        if (adapterPosition > works.size() - 1 || adapterPosition < 0) {
            return;
        }
        WorksListBean worksListBean = works.get(adapterPosition);
        // Used both as the transition name and as INTENT_TITLE so the opened activity can match
        // the shared element.
        String title = "share_video" + position;
        VideoView video = VideoViewManager.instance().get(this.getClass().getSimpleName() + parentId + classId);
        if (video != null && worksListBean.getCmsWorksVideoView() != null && !TextUtils.isEmpty(worksListBean.getCmsWorksVideoView().getFile())) {
            Object tag = video.getTag();
            if (tag instanceof String) {
                String videoUrl = (String) tag;
                String currentUrl = ProxyCacheUtils.getInstance(activity).getProxyUrl(worksListBean.getCmsWorksVideoView().getFile());
                // If the registered player holds another item's video, e.g. item 2 plays and item
                // 4 is tapped, it is restarted on the tapped item's proxy URL so the activity
                // receives the right video.
                if (!TextUtils.equals(videoUrl, currentUrl)) {
                    video.release();
                    video.setUrl(currentUrl);
                    video.setTag(currentUrl);
                    video.start();
                }
            }
        }
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, videoView, title);
        Intent intent = new Intent(activity, VideoPlayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_TITLE", title);
        bundle.putString("VIDEO_TAG", this.getClass().getSimpleName() + parentId + classId);
        bundle.putSerializable("VIDEO_DATA", worksListBean);
        bundle.putSerializable("CLICK_EVENT", new WorkShowClickEvent(showPort, quality, 0));
        intent.putExtras(bundle);
        ContextCompat.startActivity(activity, intent, options.toBundle());
    }


    @Override
    public void showError(String tag, Throwable e) {
        // Undoes the load-more increment; page 1 is never decremented.
        if (page > 1) {
            page--;
        }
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
    public void onData(String tag, BaseObjectBean baseBean, Object extr) {
        switch (tag) {
            case "cmsWorks/findWorksByClass":
                if (checkSuccess(baseBean)) {
                    PageInfo pageInfo1 = (PageInfo) baseBean.getData();
                    if (pageInfo1 != null && pageInfo1.getPageInfo() != null) {
                        // firstLoad is cleared only when page data arrives, so onResume keeps
                        // retrying the fetch until then.
                        firstLoad = false;
                        PageInfo.PageInfoBean page1 = pageInfo1.getPageInfo();
                        if (!page1.isHasNextPage()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        List<WorksListBean> list1 = page1.getList();
                        if (page == 1) {
                            // The old item views go away with the replacement, so the player is
                            // released first.
                            if (playingPosition != -1) releasePlayer();
                            adapter.replaceData(list1);
                            // Waits for the new rows to be laid out, plays position 0 once, then
                            // removes itself so later layouts do not restart it.
                            worksRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    playVideoAt(0);
                                    worksRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                }
                            });
                        } else {
                            adapter.addData(list1);
                        }
                        // Set after every successful page so an empty result shows the no-data
                        // view.
                        EmptyViewHelper.setEmptyView(activity, R.mipmap.icon_nodata_content, "暂无相关内容", adapter);
                    }
                    hideNetworkError();
                    setRefreshEnabled(refreshLayout, true);
                } else {
                    setRefreshEnabled(refreshLayout, false);
                }
                break;
        }
    }

    @Override
    public boolean usesNetworkErrorLayout() {
        return true;
    }

    @Subscribe
    public void onBannerSelect(WatchImageSelectBean position) {
        // The event's adapter position excludes headers; the header count is added only when
        // looking up the item view.
        if (adapter == null || works.size() <= position.getAdapterPosition()) return;
        WorksListBean worksListBean = works.get(position.getAdapterPosition());
        if (worksListBean.getPictureArray() == null || !worksListBean.getPictureArray().contains(position.getFile()))
            return;
        View designedBanner = adapter.getViewByPosition(position.getAdapterPosition() + adapter.getHeaderLayoutCount(), R.id.banner);
        if (designedBanner instanceof Banner) {
            Banner banner = (Banner) designedBanner;
            // Advances to the next picture, wrapping: position 2 of 3 pictures moves to 0. Nothing
            // happens unless the item's pictures contain the event's file.
            banner.setCurrentItem((position.getPosition() + 1) % worksListBean.getPictureArray().size());
        }
    }

    @Override
    public void onDestroyView() {
        if (videoView != null) {
            videoView.release();
            VideoPlayHelper.removeViewFromParent(videoView);
        }
        // The key is removed even when videoView is null so no stale player is found for it later.
        VideoViewManager.instance().remove(this.getClass().getSimpleName() + parentId + classId);
        playingPosition = -1;
        super.onDestroyView();
        EventBusUtils.unregister(this);
    }

    @Subscribe
    public void onNotifyAdapter(WorksListBean worksListBean) {
        if (adapter == null) return;
        for (int i = 0; i < works.size(); i++) {
            // Only the first work with a matching id is replaced and refreshed with payload 100.
            if (works.get(i).getWorksId() == worksListBean.getWorksId()) {
                works.set(i, worksListBean);
                adapter.refreshNotifyItemChanged(i, 100);
                break;
            }
        }
    }

    @Subscribe
    public void onNotifyAdapter(UserAttentionEvent attentionEvent) {
        if (adapter == null) return;
        // Unlike the handler above, every work by that user is updated, not only the first.
        for (int i = 0; i < works.size(); i++) {
            WorksListBean worksListBean = works.get(i);
            if (worksListBean.getUserId() == attentionEvent.getUserId()) {
                worksListBean.setFavoriteUser(attentionEvent.isAttention());
                adapter.refreshNotifyItemChanged(i, 100);
            }
        }
    }

    @Override
    public void onPause() {
        if (videoView != null) {
            videoView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            // Each resume forces the player muted and not looping.
            videoView.resume();
            videoView.setMute(true);
            videoView.setLooping(false);
        }
        if (firstLoad) {
            // Retries the fetch for the current page on each resume until onData clears firstLoad.
            presenter.fetchWorksByClass(classId, parentId, page, pageSize);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        registerExitSharedElementCallback();
    }
}
