/*
 * Shows a refreshable, paged list of video items, either followed-user videos (type 0) or the
 * newest videos (any other type), and plays one shared RoundAngleVideoView inline inside whichever
 * item's player container is fully visible when scrolling stops, or when an item asks to play. The
 * refresh layout's callbacks set the page and ask UserPresenter for data, and onSuccess routes
 * each result by its method tag into the adapter, falling back to random videos when the follow
 * feed comes back empty. contentList is handed to the adapter at construction and is what
 * playVideoAt and the tap handler index by position. playingPosition records which item holds the
 * player; resetVideo detaches and releases it before another item can take it. isLoading decides
 * whether onResume triggers a refresh.
 */
package com.melrania.eatcurry.view.fragment.recommend;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.mine.ContentBean;
import com.melrania.eatcurry.bean.mine.UserVideoListBean;
import com.melrania.eatcurry.global.AppApplication;
import com.melrania.eatcurry.view.activity.VideoListActivity;
import com.melrania.eatcurry.view.widget.RoundAngleVideoView;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.main.common.adapter.recommend.AttentionVideoAdapter;
import app.ui.base.PresenterBaseFragment;
import app.ui.decoration.DividerHelper;
import app.common.core.presenter.UserPresenter;
import app.util.NetworkUtils;
import app.render.VideoPlayHelper;
import com.melrania.eatcurry.view.widget.videoView.HomeVideoController;
import app.main.common.video.VideoItemHelper;
import app.ui.base.BaseView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import k.k.a.c.a_2;
import k.k.a.c.b_2;

public class RecommendAttentionFragment extends PresenterBaseFragment<UserPresenter> implements VideoItemHelper.OnItemPlayListener,
        BaseView {
    @BindView(R.id.ll_recommend_title)
    LinearLayout mLlRecommendTitle;
    @BindView(R.id.tv_to_recommend)
    TextView mTvToRecommend;
    @BindView(R.id.rv_video)
    RecyclerView mRvVideo;
    @BindView(R.id.srl_refresh_video)
    SmartRefreshLayout mSrlRefreshVideo;
    private RoundAngleVideoView videoView;
    private HomeVideoController videoController;
    private b_2 titleComponent;
    private a_2 controlComponent;
    private AttentionVideoAdapter adapter;
    private boolean isLoading;

    /**
     * Set to the adapter position that playFirstFullyVisible picks, just before it plays that
     * item.
     */
    private int pendingPosition;

    private ArrayList<ContentBean> contentList = new ArrayList<>();
    private int page = 1;
    private int pageSize = 10;
    /**
     * -1 means no item holds the player; playVideoAt sets it only after the player is attached and
     * started, and resetVideo puts it back to -1.
     */
    private int playingPosition = -1;
    private TryCatchLinearlayoutManager layoutManager;
    /**
     * Starts true and is cleared the first time any item is detached from the window; after that
     * refreshData does nothing.
     */
    private boolean canRefresh = true;
    /**
     * 0 selects the follow feed (and passes true to the adapter); any other value selects the
     * newest-video list. The no-argument constructor leaves it at 0.
     */
    private int type;
    /**
     * Set true once a non-empty follow page has arrived, so a later empty follow page only stops
     * the indicators instead of falling back to random videos; a refresh clears it.
     */
    private boolean noMoreData = false;
    @BindView(R.id.rl_empty)
    FrameLayout mRlEmpty;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    Unbinder unbinder;

    public RecommendAttentionFragment() {
    }

    public RecommendAttentionFragment(int type) {
        this.type = type;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View viewRoot = inflater.inflate(R.layout.fragment_recommend_attention, container, false);
        unbinder = ButterKnife.bind(this, viewRoot);
        return viewRoot;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // The presenter is created and attached here, before the adapter that receives it is
        // built.
        presenter = new UserPresenter();
        ((UserPresenter) presenter).attachView(this);
        // The player is built before the adapter, whose items can ask it to play.
        initVideoPlayer();
        adapter = new AttentionVideoAdapter(contentList, type == 0, presenter);
        adapter.setListener(this);
        layoutManager = new TryCatchLinearlayoutManager(activity);
        mRvVideo.setLayoutManager(layoutManager);
        mRvVideo.addItemDecoration(DividerHelper.createDivider(activity, R.color.color_F0F0F0,
                10.0F));
        mRvVideo.setAdapter(adapter);
    }

    @Override
    public void initListener(View rootView) {
        super.initListener(rootView);
        mSrlRefreshVideo.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, and an active player is detached first
                // because the items it sits in are about to be cleared.
                page = 1;
                if (playingPosition != -1) {
                    resetVideo();
                }
                if (type == 0) {
                    // The follow feed clears the adapter and resets isLoading and noMoreData, so
                    // the empty-follow fallback to random videos can run again.
                    adapter.clearData();
                    isLoading = false;
                    noMoreData = false;
                    ((UserPresenter) presenter).getFollowVideo(page, pageSize);
                } else {
                    contentList.clear();
                    adapter.notifyDataSetChanged();
                    ((UserPresenter) presenter).getVideoNewList(page, pageSize);
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more only advances the page; after a refresh at page 1, the first load-more
                // asks for page 2 with size 10.
                if (type == 0) {
                    isLoading = false;
                    page++;
                    ((UserPresenter) presenter).getFollowVideo(page, pageSize);
                } else {
                    page++;
                    ((UserPresenter) presenter).getVideoNewList(page, pageSize);
                }
            }
        });
        mRvVideo.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // The player is released only if this item's container holds the shared videoView
                // as its first child and it is not full screen, so a full-screen video keeps
                // playing when its item scrolls away.
                canRefresh = false;
                FrameLayout playerContainer = view.findViewById(R.id.player_container);
                View v = playerContainer.getChildAt(0);
                if (v != null && v == videoView && !videoView.isFullScreen()) {
                    resetVideo();
                }
            }
        });
        mRvVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Written in onScrolled and read when scrolling goes idle; before any scroll
            // visibleCount is 0, so nothing is played.
            private int firstVisiblePosition, lastVisiblePosition, visibleCount;

            /**
             * 播放第一个完全显示的item
             */
            private void playFirstFullyVisible(RecyclerView recyclerView) {
                if (recyclerView == null)
                    return;
                // Walks RecyclerView children by child index (0 is the topmost attached child),
                // not by adapter position; the ViewHolder stored in each view's tag supplies the
                // adapter position.
                for (int i = 0; i < visibleCount; i++) {
                    View itemView =
                            recyclerView.getChildAt(i);
                    if (itemView == null) continue;
                    FrameLayout container = itemView.findViewById(R.id.player_container);
                    if (container == null) continue;
                    Rect rect = new Rect();
                    container.getLocalVisibleRect(rect);
                    int height = container.getHeight();
                    // Fully visible means the visible rectangle spans the container's whole
                    // height, e.g. a height of 600 needs top 0 and bottom 600. Only the first such
                    // item plays.
                    if (rect.top == 0 && rect.bottom == height) {
                        AttentionVideoAdapter.ViewHolder viewHolder = (AttentionVideoAdapter.ViewHolder) itemView.getTag();
                        pendingPosition = viewHolder.position;
                        playVideoAt(viewHolder.position);
                        break;
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    playFirstFullyVisible(recyclerView);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // E.g. first visible 3 and last visible 5 give 3 children to check.
                visibleCount = lastVisiblePosition - firstVisiblePosition + 1;
            }
        });
    }

    @OnClick(R.id.rl_empty)
    public void onViewClicked() {
        // The list is revealed only when connected; autoRefresh() runs either way.
        if (NetworkUtils.isNetworkConnected(AppApplication.getAppContext())) {
            mSrlRefreshVideo.setVisibility(View.VISIBLE);
            mRlEmpty.setVisibility(View.GONE);
        }
        if (mSrlRefreshVideo != null) {
            mSrlRefreshVideo.autoRefresh();
        }
    }

    /**
     * Ends both the refresh and the load-more animation, whichever one is running.
     */
    private void finishRefreshing() {
        mSrlRefreshVideo.finishRefresh();
        mSrlRefreshVideo.finishLoadMore();
    }

    /**
     * Same visibility test as playFirstFullyVisible, but it loops over lp - fp children (positions
     * 3 to 5 give two) and returns the tagged adapter position of the first fully visible one, or
     * -1.
     */
    private int findFullyVisiblePosition() {
        int fp = layoutManager.findFirstVisibleItemPosition();
        int lp = layoutManager.findLastVisibleItemPosition();
        int visibleCount = lp - fp;
        if (mRvVideo != null) {
            for (int i = 0; i < visibleCount; i++) {
                View itemView = mRvVideo.getChildAt(i);
                if (itemView == null) continue;
                FrameLayout playerContainer = itemView.findViewById(R.id.player_container);
                if (playerContainer == null) continue;
                Rect rect = new Rect();
                playerContainer.getLocalVisibleRect(rect);
                int videoheight = playerContainer.getHeight();
                if (rect.top == 0 && rect.bottom == videoheight) {
                    AttentionVideoAdapter.ViewHolder viewHolder = (AttentionVideoAdapter.ViewHolder) itemView.getTag();
                    return viewHolder.position;
                }
            }
        }
        return -1;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the shared player once it exists.
        if (videoView != null) videoView.resume();
        // Offline, the list is hidden and the empty view shown; tapping that view triggers a
        // refresh.
        if (!NetworkUtils.isNetworkConnected(AppApplication.getAppContext())) {
            mSrlRefreshVideo.setVisibility(View.GONE);
            mRlEmpty.setVisibility(View.VISIBLE);
        } else {
            // isLoading is set true before opening VideoListActivity and when newest results
            // arrive, so coming back from that screen does not re-trigger autoRefresh() here.
            if (!isLoading)
                mSrlRefreshVideo.autoRefresh();
        }
    }

    private void initVideoPlayer() {
        videoView = new RoundAngleVideoView(activity);
        videoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
        videoController = new HomeVideoController(activity);
        // Orientation changes and gestures are turned off on the controller, and two extra control
        // components are layered onto it.
        videoController.setEnableOrientation(false);
        videoController.setGestureEnabled(false);
        titleComponent = new b_2(activity);
        videoController.addControlComponent(titleComponent);
        controlComponent = new a_2(activity);
        videoController.addControlComponent(controlComponent);
        videoController.setOnSingleTapConfirmed(new HomeVideoController.SingleTapListener() {
            @Override
            public boolean onSingleTap() {
                // A tap on a playing video pauses it and opens VideoListActivity with only that
                // item, taken from playingPosition. isLoading is set first so returning does not
                // refresh; a tap on a paused video does nothing here. The handler always returns
                // false.
                if (videoView.isPlaying()) {
                    videoView.pause();
                    if (contentList != null && contentList.size() > 0) {
                        isLoading = true;
                        {//进入单个视频列表播放
                            ArrayList<ContentBean> videoList = new ArrayList<>();
                            videoList.add(contentList.get(playingPosition));
                            VideoListActivity.launch(activity, videoList, 0);
                        }
                    }

                }
                return false;
            }
        });
        videoView.setVideoController(videoController);
    }

    private void resetVideo() {
        // Order: stop playback, leave full screen, force portrait, detach the view from its item
        // container, then mark that no item is playing.
        videoView.release();
        videoView.stopFullScreen();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        VideoPlayHelper.removeViewFromParent(videoView);
        playingPosition = -1;
    }


    @Override
    public void onError(Throwable t) {
        // A failed request ends both indicators and shows the error text briefly.
        finishRefreshing();
        Toast.makeText(activity, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemPlay(int position) {
        // Plays an item that asks for it through the same path as the scroll handler.
        playVideoAt(position);
    }

    @Override
    public void onDestroy() {
        if (videoView != null) {
            videoView.release();
        }
        // Drops the "list" registration that playVideoAt adds.
        VideoViewManager.instance().remove("list");
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void refreshData() {
        // Does nothing once any item has been detached, since canRefresh is never set back to
        // true.
        if (canRefresh) {
            mSrlRefreshVideo.autoRefresh();
        }
    }

    @Override
    public void onComplete() {
        finishRefreshing();
    }

    @Override
    public void onSuccess(String method_tag, BaseObjectBean data) {
        // Each response is matched to its request by method tag; responses that do not succeed
        // change no list data.
        switch (method_tag) {
            case "video/videoNewList":
                    // From now on onResume no longer triggers autoRefresh().
                    isLoading = true;
                    // Each successful page is appended; an empty page adds nothing.
                    if (isSuccess(data)) {
                        finishRefreshing();
                        List<ContentBean> list = ((UserVideoListBean) data.getData()).getContent();
                        if (list != null && list.size() > 0) {
                            adapter.addData(list);
                        }
                    }
                break;
            case "user/followVideo":
                    if (isSuccess(data)) {
                        List<ContentBean> list = ((UserVideoListBean) data.getData()).getContent();
                        if (list != null && list.size() > 0) {
                            // Real follow videos hide the recommendation header before the page is
                            // appended.
                            mLlRecommendTitle.setVisibility(View.GONE);
                            mTvToRecommend.setVisibility(View.GONE);
                            adapter.addData(list);
                            finishRefreshing();
                            noMoreData = true;
                        } else {//关注没有视频，切换到推荐
                            // E.g. a user who follows nobody: refresh page 1 returns empty while
                            // noMoreData is false, so random videos page 1 (size 10) is requested;
                            // after a non-empty follow page, an empty one just stops the
                            // indicators.
                            if (!noMoreData)
                                presenter.getRandomVideo(page, pageSize);
                            else
                                finishRefreshing();
                        }
                    }
                break;
            case "video/randomVideo":
                    finishRefreshing();
                    if (isSuccess(data)) {
                        // Random results show the recommendation header, marking the list as
                        // suggestions rather than follows.
                        mLlRecommendTitle.setVisibility(View.VISIBLE);
                        mTvToRecommend.setVisibility(View.VISIBLE);
                        List<ContentBean> list = ((UserVideoListBean) data.getData()).getContent();
                        if (list != null && list.size() > 0) {
                            adapter.addData(list);
                        }
                    }
                break;
        }
    }

    private void playVideoAt(int position) {
        // Asking to play the item that already holds the player is ignored.
        if (playingPosition == position) {
            return;
        }
        if (playingPosition != -1) {
            resetVideo();
        }
        // Positions outside the list are ignored, after any current player has already been reset.
        if (position < contentList.size() && contentList.size() > 0) {
            ContentBean data = contentList.get(position);
            videoView.setUrl(data.getFile());
            videoController.setUrl(data.getFile());
            View itemView = layoutManager.findViewByPosition(position);
            // If the item has no laid-out view, only the URLs are set; nothing is attached or
            // started, and playingPosition stays -1.
            if (itemView == null) {

            } else {
                AttentionVideoAdapter.ViewHolder viewHolder = (AttentionVideoAdapter.ViewHolder) itemView.getTag();
                int childNum = viewHolder.playerContainer.getChildCount();
                // Control components already in the item's container are handed to the controller,
                // then the player goes in at index 0 so it sits beneath them.
                for (int i = 0; i < childNum; i++) {
                    View cv = viewHolder.playerContainer.getChildAt(i);
                    if (cv instanceof IControlComponent) {
                        videoController.addControlComponent(((IControlComponent) cv), true);
                    }
                }
                viewHolder.playerContainer.addView(videoView, 0);
                // Registered under "list", the tag onDestroy removes.
                VideoViewManager.instance().add(videoView, "list");
                videoView.start();
                // Recorded only after start, so a skipped attach never marks an item as playing.
                playingPosition = position;
            }
        }
    }

    /**
     * Lets other code set isLoading, which decides whether onResume auto-refreshes.
     */
    public void setLoading(boolean loading) {
        isLoading = loading;
    }
}
