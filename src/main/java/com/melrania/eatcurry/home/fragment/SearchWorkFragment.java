/*
 * Shows full-text search results for a keyword in a paged, pull-to-refresh list and autoplays one
 * video among the visible items using a single shared player. Refresh and load-more send the
 * keyword, page and pageSize to the presenter. onData turns each result into a list item, replaces
 * the list on page 1 or appends otherwise, and on page 1 plays position 0 after the next layout.
 * When scrolling stops, the scroll listener picks the item to play; playVideoAt moves the shared
 * VideoView into that item, and releaseVideo takes it out again. Tapping a video opens
 * VideoPlayActivity with a shared-element transition, and EventBus events update items in place.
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
import com.melrania.eatcurry.bean.work.SearchLightWorkBean;
import com.melrania.eatcurry.home.adapter.SearchWorkAdapter;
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
import app.ui.dialog.LoadingDialogManager;
import app.ui.stackcard.switchmap.EmptyViewHelper;
import app.util.EventBusUtils;
import app.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 *      类说明：全文搜索
 */
public class SearchWorkFragment extends PresenterBaseFragment<ApiRequestPresenter> implements ApiCallback, SearchWorkAdapter.VideoPlayListener {
    /**
     * Both views are assigned directly by the ButterKnife binding class, so they cannot be
     * private.
     */
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    private SearchWorkAdapter adapter;
    /**
     * This is the adapter's backing list because it is passed to its constructor. A list index
     * equals the adapter position minus the header count.
     */
    private ArrayList<WorksListBean> worksList = new ArrayList<>();
    private String keyword;
    /**
     * True only while a load-more request is outstanding, so showError knows whether to undo the
     * page increment.
     */
    private boolean loadingMore;
    private TryCatchLinearlayoutManager layoutManager;
    /**
     * Adapter position (headers included) of the item that holds the shared player, or -1 when
     * nothing is playing.
     */
    private int playingPosition = -1;
    private HomeVideoController videoController;
    private VideoView videoView;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                // Converts the adapter position to a list index. For example, with one header, obj
                // 3 gives index 2.
                int adapterPosition = (int) msg.obj - adapter.getHeaderLayoutCount();
                // The list may have been replaced or shortened during the 5 s delay, so the index
                // is checked before use.
                if (worksList.size() > adapterPosition) {
                    WorksListBean worksListBean = worksList.get(adapterPosition);
                    worksListBean.setShowComment(true);
                    adapter.refreshNotifyItemChanged(adapterPosition, 102);
                }
            }
        }
    };

    @Override
    public void readArguments(Bundle bundle) {
        keyword = bundle.getString("INTENT_SKIP_DATA");
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_refresh_recyclerview_layout;
    }

    @Override
    public boolean usesNetworkErrorLayout() {
        return true;
    }

    @Override
    public void initViews() {
        EventBusUtils.register(this);
        // page and pageSize are inherited fields; every search request here asks for 10 items per
        // page.
        pageSize = 10;
        // The presenter must be attached before the refresh listeners and onResume call it.
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        initRecyclerView();
        initVideoView();
    }

    private void initRecyclerView() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 and clears loadingMore, so a failure will not
                // decrement page.
                page = 1;
                loadingMore = false;
                presenter.searchByTypeOne(keyword, page, pageSize);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is incremented before the request; if the request fails, showError
                // rolls it back.
                page++;
                loadingMore = true;
                presenter.searchByTypeOne(keyword, page, pageSize);
            }
        });
        layoutManager = new TryCatchLinearlayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The detach listener releases the shared player when its item scrolls off screen.
        recyclerView.addOnChildAttachStateChangeListener(childAttachListener);
        recyclerView.addOnScrollListener(scrollListener);
        // The fragment is passed as the VideoPlayListener, so taps on an item's video reach
        // onPlayVideo.
        adapter = new SearchWorkAdapter(worksList, this);
        adapter.bindToRecyclerView(recyclerView);
    }

    @Override
    public void onRefreshComplete() {
        // After a refresh finishes, the shared player is put back into the item that was playing.
        super.onRefreshComplete();
        resumeVideoInItem();
    }

    private void initVideoView() {
        // Creates a new VideoView and controller each time it runs. playVideoAt calls it before
        // every start, replacing the previous instances.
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
     * Resetting firstLoad and page makes the next onResume send a fresh page-1 query. With
     * searchType 3, that query is sent right away.
     */
    public void search(String keyword, int searchType) {
        firstLoad = true;
        this. keyword = keyword;
        page = 1;
        if (searchType == 3) {
            onResume();
        }
    }

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        // These are updated on every onScrolled call and read once the list becomes idle.
        private int firstVisible;
        private int lastVisible;
        private int visibleCount;

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                selectPlayPosition(recyclerView);
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            firstVisible = layoutManager.findFirstVisibleItemPosition();
            lastVisible = layoutManager.findLastVisibleItemPosition();
            // For example, first 4 and last 5 give visibleCount 2.
            visibleCount = lastVisible - firstVisible + 1;
        }

        /**
         * 列表停止滑动后，选出要播放的条目
         * @param recyclerView 列表
         */
        private void selectPlayPosition(RecyclerView recyclerView) {
            if (recyclerView == null) {
                return;
            }
            if (visibleCount == 1) {
                // 只有一个视频可见，直接播放
                playVideoAt(firstVisible);
            } else if (visibleCount == 2) {
                // 有两个视频可见，判断哪个占比多少
                int firstVisibleHeight = 0;
                int lastVisibleHeight = 0;
                // Measures the flContainer of the RecyclerView's first two attached children to
                // see how much of each shows on screen.
                for (int i = 0; i < 2; i++) {
                    View anchorView = recyclerView.getChildAt(i);
                    if (anchorView != null) {
                        FrameLayout childContainer = anchorView.findViewById(R.id.flContainer);
                        if (childContainer != null) {
                            Rect rect = new Rect();
                            // getLocalVisibleRect returns false when nothing is visible, so the
                            // height is forced to 0. For example, top 120 and bottom 400 give 280.
                            boolean visible = childContainer.getLocalVisibleRect(rect);
                            if (i == 0) {
                                firstVisibleHeight = Math.abs(rect.bottom) - Math.abs(rect.top);
                                if (!visible) {
                                    firstVisibleHeight = 0;
                                }
                            } else {
                                lastVisibleHeight = Math.abs(rect.bottom) - Math.abs(rect.top);
                                if (!visible) {
                                    lastVisibleHeight = 0;
                                }
                            }
                        }
                    }
                }
                // On a tie, the upper item wins.
                if (firstVisibleHeight >= lastVisibleHeight) {
                    playVideoAt(firstVisible);
                } else {
                    playVideoAt(lastVisible);
                }
            } else {
                // With three or more items visible, the second one plays. For example,
                // firstVisible 4 plays position 5.
                playVideoAt(firstVisible + 1);
            }
        }
    };

    public RecyclerView.OnChildAttachStateChangeListener childAttachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {

        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {
            // Only item layouts that have a video frame matter here.
            FrameLayout flVideoPlayer = view.findViewById(R.id.flVideoPlayer);
            if (flVideoPlayer == null) {
                return;
            }
            if (flVideoPlayer.getVisibility() == View.VISIBLE) {
                View videoContainer = flVideoPlayer.getChildAt(0);
                // Releases only when the shared player sits in this item and is not fullscreen, so
                // fullscreen playback survives the item scrolling away.
                if (videoContainer != null && videoContainer == videoView) {
                    // 如果当前滑出屏幕的view是正在播放视频的view，并且不是全屏状态
                    if (!videoView.isFullScreen()) {
                        releaseVideo();
                    }
                }
            }
        }
    };

    /**
     * position is an adapter position. The method stops the old video, schedules the comment
     * reveal, then attaches and starts the shared player in the item.
     */
    private void playVideoAt(int position) {
        // Returning on the same position keeps the current video from restarting on every idle
        // scroll.
        if (playingPosition == position) {
            return;
        }
        if (worksList.isEmpty()) {
            return;
        }
        if (playingPosition != -1) {
            // 如果正在播放的position与现在不相同的话，先停掉上一个
            releaseVideo();
        }
        if (position > worksList.size() + adapter.getHeaderLayoutCount()) {
            return;
        }
        // For example, with one header, position 1 maps to list index 0.
        int possiblePosition = position - adapter.getHeaderLayoutCount();
        if (possiblePosition > worksList.size() - 1 || possiblePosition < 0) {
            return;
        }
        if (adapter != null) {
            // Cancels any pending comment reveal for the previous item, then schedules one for
            // this item 5 s later unless its comment is already shown.
            handler.removeCallbacksAndMessages(null);
            WorksListBean worksListBean = worksList.get(possiblePosition);
            if (!worksListBean.isShowComment()) {
                // 如果当前是没有打开过评论状态的
                Message message = Message.obtain(handler, 100, position);
                handler.sendMessageDelayed(message, 5000);
            }
        }
        WorksListBean worksListBean = worksList.get(possiblePosition);
        if (worksListBean != null) {
            // 如果是视频
            int worksType = worksListBean.getWorksType();
            // Items with worksType 1 get no playback, nor do items without a video file.
            if (worksType != 1) {
                WorksVideoBean worksVideoView = worksListBean.getCmsWorksVideoView();
                if (worksVideoView != null && !TextUtils.isEmpty(worksVideoView.getFile())) {
                    initVideoView();
                    // The proxy URL is also stored as the tag so onPlayVideo can tell whether the
                    // player already holds this item's video.
                    String proxyUrl = ProxyCacheUtils.getInstance(activity).getProxyUrl(worksVideoView.getFile());
                    videoView.setUrl(proxyUrl);
                    videoView.setTag(proxyUrl);
                    // The controller receives the original file URL, while the player streams from
                    // the proxy URL.
                    videoController.setUrl(worksVideoView.getFile());
                    if (adapter != null) {
                        FrameLayout flContainer = (FrameLayout) adapter.getViewByPosition(position, R.id.flVideoPlayer);
                        if (flContainer != null && flContainer.getVisibility() == View.VISIBLE) {
                            int childCount = flContainer.getChildCount();
                            // Control components from the item's layout are attached to the
                            // controller so they follow the player's state.
                            for (int index = 0; index < childCount; index++) {
                                View childView = flContainer.getChildAt(index);
                                if (childView instanceof IControlComponent) {
                                    IControlComponent controlComponent = (IControlComponent) childView;
                                    videoController.addControlComponent(controlComponent, true);
                                }
                            }
                            // Index 0 places the player beneath the frame's other children.
                            flContainer.addView(videoView, 0);
                            // Registered under the fragment's simple class name, which
                            // resumeVideoInItem and onPlayVideo look up and which is passed to the
                            // next screen as VIDEO_TAG.
                            VideoViewManager.instance().add(videoView, getClass().getSimpleName());
                            videoView.start();
                            // Set only once the player is really attached; otherwise it stays -1
                            // after releaseVideo.
                            playingPosition = position;
                        }
                    }
                }
            }
        }
    }

    private void releaseVideo() {
        // Stops playback, leaves fullscreen, forces portrait, detaches the view from its item,
        // then clears playingPosition.
        videoView.release();
        videoView.stopFullScreen();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        VideoPlayHelper.removeViewFromParent(videoView);
        playingPosition = -1;
    }

    /**
     * 把共用的播放器放回当前播放的条目中继续播放
     */
    private void resumeVideoInItem() {
        // Called after a refresh and when shared elements are rejected on return from another
        // screen.
        if (adapter != null && playingPosition != -1) {
            FrameLayout flVideoPlayer = (FrameLayout) adapter.getViewByPosition(playingPosition, R.id.flVideoPlayer);
            ImageView videoMask = (ImageView) adapter.getViewByPosition(playingPosition, R.id.videoMask);
            VideoView managedView = VideoViewManager.instance().get(getClass().getSimpleName());
            // Does nothing if the item's views are not laid out or no player is registered under
            // this fragment's tag.
            if (flVideoPlayer == null || videoMask == null || managedView == null) return;
            videoMask.setVisibility(View.GONE);
            HomeRecommendVideoView itemVideoView = flVideoPlayer.findViewById(R.id.videoView);
            videoController.addControlComponent(itemVideoView, true);
            // Adopts the registered instance as this fragment's player and reconnects the
            // controller before moving it into the item.
            videoView = managedView;
            videoView.setVideoController(videoController);
            VideoPlayHelper.removeViewFromParent(videoView);
            flVideoPlayer.addView(videoView, 0);
            // Syncs the controller with the player's current states before resuming, so the
            // controls match playback.
            videoController.setPlayState(videoView.getCurrentPlayState());
            videoController.setPlayerState(videoView.getCurrentPlayerState());
            videoView.resume();
        }
    }

    @Override
    public void showError(String errorMsg, Throwable error) {
        // Only a failed load-more undoes the increment. For example, if page 3 fails, page returns
        // to 2 and the next load-more asks for 3 again.
        if (loadingMore) {
            loadingMore = false;
            page--;
        }
        dismissLoading();
    }

    @Override
    public void dismissLoading() {
        // Also re-enables refresh, which onData turns off after a failed response.
        LoadingDialogManager.dismissLoadingDelayed();
        setRefreshEnabled(refreshLayout, true);
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.showLoading((AppCompatActivity) activity);
    }

    @Override
    public void onData(String apiPath, BaseObjectBean data, Object extra) {
        switch (apiPath) {
            case "appTopSearch/fullTextQueryByType":
                // Cleared on any response, whether it succeeded or not.
                loadingMore = false;
                if (checkSuccess(data)) {
                    PageInfo pageInfo = (PageInfo) data.getData();
                    if (pageInfo != null && pageInfo.getPageInfo() != null) {
                        // Once data has arrived, later onResume calls no longer requery.
                        firstLoad = false;
                        PageInfo.PageInfoBean info = pageInfo.getPageInfo();
                        // With no next page, load-more is stopped, and the footer shows that no
                        // more data exists.
                        if (!info.isHasNextPage()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        List<SearchLightWorkBean> list = info.getList();
                        ArrayList<WorksListBean> newWorksList = new ArrayList<>(list.size());
                        for (int index = 0; index < list.size(); index++) {
                            SearchLightWorkBean worksBean = list.get(index);
                            // Copies the search result's name, description and nickname into the
                            // item before adding it to the list.
                            worksBean.getCmsWorksListView().setCnNameCopy(worksBean.getCnName());
                            worksBean.getCmsWorksListView().setDescriptionCopy(worksBean.getDescription());
                            worksBean.getCmsWorksListView().setNickNameCopy(worksBean.getNickName());
                            newWorksList.add(worksBean.getCmsWorksListView());
                        }
                        if (page == 1) {
                            // The player is released before the data is replaced so it is not left
                            // inside a recycled item view.
                            if (playingPosition != -1) releaseVideo();
                            adapter.replaceData(newWorksList);
                            // Waits until the new rows are laid out, plays adapter position 0
                            // once, then removes itself so later layouts do not trigger it again.
                            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    playVideoAt(0);
                                    recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                }
                            });
                        } else {
                            adapter.addData(newWorksList);
                        }
                        // Shows the no-content view when the list is empty.
                        EmptyViewHelper.setEmptyView(activity, R.mipmap.icon_nodata_content, "暂无相关内容", adapter);
                    }
                    hideNetworkError();
                    setRefreshEnabled(refreshLayout, true);
                } else {
                    setRefreshEnabled(refreshLayout, false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming always re-applies mute and turns looping off.
        if (videoView != null) {
            videoView.resume();
            videoView.setMute(true);
            videoView.setLooping(false);
        }
        // firstLoad is true on the first visit and after search(), so the query runs with the
        // loading dialog.
        if (firstLoad) {
            showLoading();
            presenter.searchByTypeOne(keyword, page, pageSize);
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
    public void onStart() {
        super.onStart();
        registerExitCallback();
    }

    /**
     * Registered on the host activity at every onStart. When the return transition rejects shared
     * elements, the player is put back into its item.
     */
    private void registerExitCallback() {
        getActivity().setExitSharedElementCallback(new SharedElementCallback() {
            @Override
            public void onRejectSharedElements(List<View> rejectedSharedElements) {
                super.onRejectSharedElements(rejectedSharedElements);
                resumeVideoInItem();
                LogUtils.logDebug("transition", "onRejectSharedElements");
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The player is released here and removed from the manager. EventBus is unregistered to
        // match the registration in initViews.
        if (videoView != null) {
            videoView.release();
        }
        VideoViewManager.instance().remove(getClass().getSimpleName());
        super.onDestroyView();
        EventBusUtils.unregister(this);
    }

    @Override
    public void onPlayVideo(int position, View sharedView, boolean showComment, boolean showLike) {
        // playingPosition is recorded before the bounds check, so it changes even when the method
        // then returns early.
        playingPosition = position;
        int possiblePosition = position - adapter.getHeaderLayoutCount();
        if (possiblePosition > worksList.size() - 1 || possiblePosition < 0) {
            return;
        }
        WorksListBean worksListBean = worksList.get(possiblePosition);
        // A transition name unique to each position is shared by the tapped view and the next
        // screen's INTENT_TITLE.
        String transitionName = "share_video" + position;
        VideoView vv = VideoViewManager.instance().get(getClass().getSimpleName());
        // If the registered player holds a different URL, it is restarted with this item's proxy
        // URL so the next screen continues the right video.
        if (vv != null && worksListBean.getCmsWorksVideoView() != null && !TextUtils.isEmpty(worksListBean.getCmsWorksVideoView().getFile())) {
            Object tag = vv.getTag();
            if (tag instanceof String) {
                String oldUrl = (String) tag;
                String proxyUrl = ProxyCacheUtils.getInstance(activity).getProxyUrl(worksListBean.getCmsWorksVideoView().getFile());
                if (!TextUtils.equals(oldUrl, proxyUrl)) {
                    vv.release();
                    vv.setUrl(proxyUrl);
                    vv.setTag(proxyUrl);
                    vv.start();
                }
            }
        }
        ActivityOptionsCompat transitionOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedView, transitionName);
        Intent intent = new Intent(activity, VideoPlayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_TITLE", transitionName);
        // Tells the next screen which key the shared player is registered under.
        bundle.putString("VIDEO_TAG", getClass().getSimpleName());
        bundle.putSerializable("VIDEO_DATA", worksListBean);
        bundle.putSerializable("CLICK_EVENT", new WorkShowClickEvent(showComment, showLike, 0L));
        intent.putExtras(bundle);
        ContextCompat.startActivity(activity, intent, transitionOptions.toBundle());
    }

    /**
     * 图片切换时，把对应条目的轮播图切到下一张
     */
    @Subscribe
    public void onBannerSelect(WatchImageSelectBean event) {
        // The event's adapter position is used directly as a list index, and the header count is
        // added only for the view lookup.
        if (adapter != null && worksList.size() > event.getAdapterPosition()) {
            WorksListBean cmsWorksListView = worksList.get(event.getAdapterPosition());
            if (cmsWorksListView.getPictureArray() != null && cmsWorksListView.getPictureArray().contains(event.getFile())) {
                View bannerView = adapter.getViewByPosition(event.getAdapterPosition() + adapter.getHeaderLayoutCount(), R.id.banner);
                if (bannerView instanceof Banner) {
                    Banner banner = (Banner) bannerView;
                    // Advances to the next picture, wrapping around. For example, with 3 pictures,
                    // position 2 goes to 0.
                    banner.setCurrentItem((event.getPosition() + 1) % cmsWorksListView.getPictureArray().size());
                }
            }
        }
    }

    @Subscribe
    public void onNotifyAdapter(UserAttentionEvent event) {
        if (adapter != null) {
            for (int i = 0; i < worksList.size(); i++) {
                WorksListBean cmsWorksListView = worksList.get(i);
                // Updates every item by that user, not just the first match.
                if (cmsWorksListView.getUserId() == event.getUserId()) {
                    cmsWorksListView.setFavoriteUser(event.isAttention());
                    adapter.refreshNotifyItemChanged(i, 100);
                }
            }
        }
    }

    @Subscribe
    public void onNotifyAdapter(WorksListBean listBean) {
        if (adapter != null) {
            for (int i = 0; i < worksList.size(); i++) {
                // Replaces only the first item with the same worksId, then stops.
                if (worksList.get(i).getWorksId() == listBean.getWorksId()) {
                    worksList.set(i, listBean);
                    adapter.refreshNotifyItemChanged(i, 100);
                    return;
                }
            }
        }
    }



}
