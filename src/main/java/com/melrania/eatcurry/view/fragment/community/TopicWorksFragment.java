/*
 * Shows a paged, pull-to-refresh list of video works for a topic or channel, and plays one inline
 * video at a time using a single shared VideoView. initView reads the id and list kind from the
 * arguments, builds the player and binds the adapter. onResume and the refresh and load-more
 * listener ask UserPresenter for a page, and onDataLoaded either replaces contentList (page 1) or
 * appends to it. When scrolling settles, the scroll listener picks a row, and playVideoAt moves
 * the shared VideoView into that row's flVideoPlayer frame after releasing it from the previous
 * row. playingPosition records which adapter position currently holds the player.
 */
package com.melrania.eatcurry.view.fragment.community;

import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.adapter.home.HomeRecommendVideoAdapter;
import app.ui.base.PresenterBaseFragment;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.mine.ContentBean;
import com.melrania.eatcurry.bean.mine.UserVideoListBean;
import app.ui.base.BaseView;
import app.common.core.presenter.UserPresenter;
import app.render.VideoPlayHelper;
import com.melrania.eatcurry.view.widget.videoView.HomeVideoController;
import com.melrania.eatcurry.video.VideoSelection;
import com.melrania.eatcurry.view.activity.VideoListActivity;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import k.k.a.c.a_2;
import k.k.a.c.b_2;

public class TopicWorksFragment extends PresenterBaseFragment<UserPresenter> implements VideoSelection.Listener, BaseView {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Read from the TOPICID argument and sent with every list request; it stays 0 when the
     * argument is absent.
     */
    private long topicId;
    /**
     * List kind from the URL argument; it selects which presenter call runs in onResume, onRefresh
     * and onLoadMore.
     */
    private String url;
    /**
     * Only ever assigned false in this class, so the guard in onResume lets every resume through.
     */
    private boolean isLoading = false;
    /**
     * One-based page number: onRefresh resets it to 1 and onLoadMore increments it before
     * requesting. onDataLoaded reads it to choose between replacing and appending.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Handed to the adapter's constructor and refilled in place, so the adapter keeps seeing this
     * same instance. A content index equals the adapter position minus the header count.
     */
    private ArrayList<ContentBean> contentList = new ArrayList<>();
    private HomeRecommendVideoAdapter adapter;

    //VideoView
    private VideoView videoView;
    private HomeVideoController videoController;
    private b_2 titleControl;
    private a_2 completionControl;
    private TryCatchLinearlayoutManager layoutManager;
    /**
     * Adapter position, headers included, of the row that holds videoView, or -1 when no row holds
     * it; releaseVideo resets it.
     */
    private int playingPosition = -1;

    /**
     * The scroll listener reads first and last visible positions from this layoutManager. Setting
     * this fragment as the adapter's listener routes row selections to onVideoSelected.
     */
    private void initAdapter() {
        // At a drag rate of 0.5, finger travel moves the pull header half as far.
        refreshLayout.setDragRate(0.5f);
        layoutManager = new TryCatchLinearlayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HomeRecommendVideoAdapter(contentList, true, true);
        adapter.setListener(this);
        adapter.bindToRecyclerView(recyclerView);

    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding fills refreshLayout and recyclerView, which stay null until this runs.
        View v = inflater.inflate(R.layout.include_recyclerview_refresh_layout, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when initView never ran, so there is no player to release.
        if (videoView != null) {
            videoView.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paused here so playback stops while the fragment is off screen; onResume resumes the
        // same player.
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume builds a new presenter and, while the list is still on its first page,
        // requests that page for the list kind in url. A url that matches no case sends no
        // request, and a null url throws NullPointerException in the switch.
        if (!isLoading) {
            presenter = new UserPresenter();
            presenter.attachView(this);
            if (page == 1) {
            switch (url) {
                case "works/topicWorksList"://查询话题视频列表
                    presenter.getTopicWorksList(topicId, page, pageSize);
                    break;
                case "works/topicNewWorksList"://查询话题的最新发布视频列表
                    presenter.getTopicNewWorksList(topicId, page, pageSize);
                    break;
                case "works/channelWorksList"://查询频道视频列表
                    presenter.getChannelWorksList(topicId, page, pageSize);
                    break;
                case "works/channelNewWorksList"://查询频道的最新视频列表
                    presenter.getChannelNewWorksList(topicId, page, pageSize);
                    break;
            }
            }
        }
        // Picks up the player paused in onPause.
        if (videoView != null) {
            videoView.resume();
        }

    }

    private void initRecyclerListeners() {
        /**
         * 页面内容向Item超出屏幕方向滑出，所触发的dettach
         */
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // When a row leaves the screen while holding the shared player, the player is
                // released and playingPosition resets. This frees the player for another row. In
                // fullscreen the player is left playing.
                FrameLayout flVideoPlayer = view.findViewById(R.id.flVideoPlayer);
                if (flVideoPlayer != null && flVideoPlayer.getVisibility() == View.VISIBLE) {
                    View playerView = flVideoPlayer.getChildAt(0);
                    if (playerView != null && playerView == videoView) {
                        if (videoView.isFullScreen()) {      //处于全屏时
                        } else {
                            releaseVideo();
                        }
                    }
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Cached on every scroll callback and read once scrolling stops. visibleItemCount is
            // last minus first, one less than the number of visible rows: rows 3 to 5 give 2.
            int firstVisiblePosition, lastVisiblePosition, visibleItemCount;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                visibleItemCount = lastVisiblePosition - firstVisiblePosition;
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The player moves only on idle, not during a drag or fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) playMostVisibleVideo(recyclerView);
            }

            /**
             * 播放适合的视频
             *
             * @param recyclerView
             */
            private void playMostVisibleVideo(RecyclerView recyclerView) {
                if (recyclerView == null) return;
                // A count above 1 means three or more rows show, and the row after the first
                // plays: first 3 plays 4.
                if (visibleItemCount > 1) {
                    //如果一个屏幕内显示2个视频，播放第二个
                    playVideoAt(firstVisiblePosition + 1);
                } else if (visibleItemCount == 1) {
                    //如果一个屏幕内显示一个视频，判断第一个和最后的哪个视频显示的比较多，播放显示比较多的那个视频。
                    int firstShowHeight = 0, lastShowHeight = 0;
                    for (int i = 0; i < 2; i++) {
                        View player = recyclerView.getChildAt(i);
                        if (player == null) continue;
                        FrameLayout videoArea = (FrameLayout) player.findViewById(R.id.flVideoPlayer);
                        if (videoArea != null && videoArea.getVisibility() == View.VISIBLE) {
                            Rect rect = new Rect();
                            videoArea.getLocalVisibleRect(rect);
                            if (i == 0) {
                                firstShowHeight = Math.abs(rect.bottom) - Math.abs(rect.top);
                            } else {
                                lastShowHeight = Math.abs(rect.bottom) - Math.abs(rect.top);
                            }
                        }
                    }
                    if (firstShowHeight >= lastShowHeight) {
                        playVideoAt(firstVisiblePosition);
                    } else {
                        playVideoAt(lastVisiblePosition);
                    }
                } else {
                    //如果一个屏幕内1个都不显示，就播放第一个
                    playVideoAt(firstVisiblePosition);
                }
            }
        });
    }

    private void initVideoPlayer() {
        videoView = new VideoView(activity);
        // Center crop fills the frame and trims overflow. Orientation following and gestures are
        // off on the controller.
        videoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
        videoController = new HomeVideoController(activity);
        videoController.setEnableOrientation(false);
        videoController.setGestureEnabled(false);
        titleControl = new b_2(activity);
        videoController.addControlComponent(titleControl);
        completionControl = new a_2(activity);
        videoController.addControlComponent(completionControl);
        // A tap while playing pauses and opens VideoListActivity with only the playing item, at
        // index 0. The index uses the same mapping as playVideoAt: playingPosition minus the
        // header count. The tap handler returns false.
        videoController.setOnSingleTapConfirmed(() -> {
            if (videoView.isPlaying()) {
                videoView.pause();
                if (contentList != null && contentList.size() > 0) {
                    ArrayList<ContentBean> newList = new ArrayList<>();
                    newList.add(contentList.get(playingPosition - adapter.getHeaderLayoutCount()));
                    VideoListActivity.launch(activity, newList, 0);
                }
            }
            return false;
        });
        videoView.setVideoController(videoController);
    }

    /**
     * The steps run in this order: stop playback, leave fullscreen, force portrait, then detach
     * the view from its row frame. A view can have only one parent, so the next playVideoAt can
     * add it elsewhere only after this.
     */
    private void releaseVideo() {
        videoView.release();
        videoView.stopFullScreen();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        VideoPlayHelper.removeViewFromParent(videoView);
        // Resetting to -1 keeps playVideoAt's same-position check from skipping a row that has
        // lost the player.
        playingPosition = -1;
    }

    @Override
    public void onVideoSelected(int position) {
        // The position arrives as an adapter position, headers included, which is what playVideoAt
        // expects.
        playVideoAt(position);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        //获取参数
        Bundle bundle = getArguments();
        if (bundle != null) {
            // When the URL key is missing, url stays null.
            topicId = bundle.getLong("TOPICID", 0);
            url = bundle.getString("URL");
        }
        initVideoPlayer();
        initAdapter();
    }

    @Override
    public void initListeners(View view) {
        super.initListeners(view);
        // 下拉刷新
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh restarts at page 1, so onDataLoaded replaces the list instead of
                // appending to it.
                page = 1;
                switch (url) {
                    case "works/topicWorksList"://查询话题视频列表
                        presenter.getTopicWorksList(topicId, page, pageSize);
                        break;
                    case "works/topicNewWorksList"://查询话题的最新发布视频列表
                        presenter.getTopicNewWorksList(topicId, page, pageSize);
                        break;
                    case "works/channelWorksList"://查询频道视频列表
                        presenter.getChannelWorksList(topicId, page, pageSize);
                        break;
                    case "works/channelNewWorksList"://查询频道的最新视频列表
                        presenter.getChannelNewWorksList(topicId, page, pageSize);
                        break;
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The increment happens before the request, so onDataLoaded sees a page above 1
                // and appends.
                page++;
                switch (url) {
                    case "works/topicWorksList"://查询话题视频列表
                        presenter.getTopicWorksList(topicId, page, pageSize);
                        break;
                    case "works/topicNewWorksList"://查询话题的最新发布视频列表
                        presenter.getTopicNewWorksList(topicId, page, pageSize);
                        break;
                    case "works/channelWorksList"://查询频道视频列表
                        presenter.getChannelWorksList(topicId, page, pageSize);
                        break;
                    case "works/channelNewWorksList"://查询频道的最新视频列表
                        presenter.getChannelNewWorksList(topicId, page, pageSize);
                        break;
                }
            }
        });
        initRecyclerListeners();
    }

    @Override
    public void finishRefreshing() {
        // Both indicators are stopped because the same callback ends either a refresh or a
        // load-more.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onDataLoaded(String workName, BaseObjectBean response) {
        if (isSuccess(response)) {
            // All four list kinds share one handler, and each response is cast to
            // UserVideoListBean.
            switch (workName) {
                case "works/topicWorksList"://查询话题视频列表
                case "works/topicNewWorksList"://查询话题的最新发布视频列表
                case "works/channelWorksList"://查询频道视频列表
                case "works/channelNewWorksList"://查询频道的最新视频列表
                    isLoading = false;
                    UserVideoListBean bean = (UserVideoListBean) response.getData();
                    if (bean != null) {
                        //没有下一页时，显示没有更多数据了
                        refreshLayout.setNoMoreData(!bean.isHasNextPage());
                        if (!bean.isHasNextPage()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        // Page 1 clears and refills contentList in place, then notifies the whole
                        // set. Later pages append through the adapter.
                        if (page == 1) {
                            contentList.clear();
                            ArrayList<ContentBean> dataList = bean.getContent();
                            if (dataList != null) {
                                contentList.addAll(dataList);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            ArrayList<ContentBean> dataList = bean.getContent();
                            if (dataList != null) {
                                adapter.addData(dataList);
                            }
                        }
                    }
                    break;
            }
        }
    }

    private void playVideoAt(int position) {
        // Returning for the same position keeps a playing video from restarting, for example when
        // scroll settles twice on one row.
        if (playingPosition == position) return;//如果窗口相同，不处理。
        if (contentList.isEmpty()) return;
        // The old row is released first, so returning early below leaves nothing playing.
        if (playingPosition != -1) {
            releaseVideo();
        }
        // Positions past the list are also dropped by the index check. With 1 header and 20 items,
        // position 21 passes this check, but index 20 fails the next one.
        if (position > contentList.size() + adapter.getHeaderLayoutCount()) {
            return;
        }
        int index = position - adapter.getHeaderLayoutCount();
        if (index < contentList.size() && index >= 0) {
            // Rows with works type 1, and rows with no file, do not play.
            if (contentList.get(index).getWorksType() == 1) return;
            if (TextUtils.isEmpty(contentList.get(index).getFile())) return;
            ContentBean item = contentList.get(index);
            videoView.setUrl(item.getFile());
            videoController.setUrl(item.getFile());
            if (adapter != null) {
                // Any IControlComponent children of the row's frame are added to the controller.
                // The player is then inserted at index 0, so it is drawn beneath them. It is
                // registered with VideoViewManager under the tag "list". playingPosition changes
                // only when the frame is found and visible.
                FrameLayout videoArea = (FrameLayout) adapter.getViewByPosition(position, R.id.flVideoPlayer);
                if (videoArea != null && videoArea.getVisibility() == View.VISIBLE) {
                    int count = videoArea.getChildCount();
                    for (int i = 0; i < count; i++) {
                        View view = videoArea.getChildAt(i);
                        if (view instanceof IControlComponent) {
                            videoController.addControlComponent((IControlComponent) view, true);
                        }
                    }
                    videoArea.addView(videoView, 0);
                    VideoViewManager.instance().add(videoView, "list");
                    videoView.start();
                    playingPosition = position;
                }
            }
        }

    }
}
