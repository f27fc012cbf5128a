/*
 * Shows one column's detail page: a header with name, description, background picture and follow
 * button, above a paged list of works, and auto-plays one shared VideoView inside whichever list
 * row settles in view. initData builds the adapter, player and scroll listeners, then sends the
 * info and first-page requests, and onRequestSuccess routes each reply by its request path. The
 * contents list feeds both the adapter and the playback code, and playingPosition records which
 * adapter row currently holds the player. Scrolling the outer DampScrollView fades in the top bar
 * and swaps the back icon, while EventBus keeps the follow button in step with other screens.
 */
package com.melrania.eatcurry.view.activity.home;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.ui.base.PresenterActivity;
import app.ui.base.BaseView;
import app.common.core.presenter.UserPresenter;
import app.util.DensityUtils2;
import app.util.EventBusUtils;
import app.util.ImageLoader;
import app.render.VideoPlayHelper;
import com.melrania.eatcurry.view.widget.videoView.HomeVideoController;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoViewManager;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.adapter.home.HomeRecommendVideoAdapter;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.event.AttentionEvent;
import com.melrania.eatcurry.bean.home.RecommendColumnBean;
import com.melrania.eatcurry.bean.mine.ContentBean;
import com.melrania.eatcurry.bean.mine.UserVideoListBean;
import com.melrania.eatcurry.work.activity.VideoListActivity;
import com.melrania.eatcurry.view.widget.AttentionView;
import com.melrania.eatcurry.view.widget.DampScrollView;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import lib.player.ui.component.CoverComponent;
import lib.player.ui.component.ProgressComponent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.Subscribe;

import java.math.BigDecimal;
import java.util.ArrayList;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * 星球详情
 **/
public class StarDetailActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback, BaseView {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.ivBackGround)
    public ImageView ivBackGround;
    @BindView(R.id.ivAttention)
    public AttentionView ivAttention;
    @BindView(R.id.tv_username)
    public TextView userName;
    @BindView(R.id.tv_userdesc)
    public TextView userDesc;
    @BindView(R.id.nestedScrollView)
    public DampScrollView nestedScrollView;
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.tab_rl)
    public RelativeLayout tab_rl;
    @BindView(R.id.tvTopName)
    public TextView tvTopName;
    public TryCatchLinearlayoutManager layoutManager;
    public HomeRecommendVideoAdapter adapter;
    /**
     * Read from the intent extra in handleIntent, defaulting to 0 when absent, and sent with both
     * the info and the list requests.
     */
    public long columnId;
    public RecommendColumnBean column;
    /**
     * One-based page index: incremented before each load-more request, decremented in showError
     * when that load fails, and page 1 replaces the list instead of appending.
     */
    public int pageNum = 1;
    public int pageSize = 20;
    /**
     * Indexed by playback code as adapter position minus the adapter's header count.
     */
    public ArrayList<ContentBean> contents = new ArrayList<>();
    /**
     * A single player instance, reused by detaching it from one row's container and adding it to
     * another.
     */
    public VideoView videoView;
    public HomeVideoController videoController;
    public CoverComponent controlBar;
    public ProgressComponent statusView;
    /**
     * Adapter position, headers included, of the row holding the player, or -1 when none does;
     * startPlayback skips a request for the row already playing.
     */
    public int playingPosition = -1;
    /**
     * Time of this page's last successful follow; onAttentionEvent ignores events within 1000 ms
     * of it, so the page's own broadcast is not applied twice.
     */
    public long lastAttentionTime;
    /**
     * 200 dp in pixels, assigned at the end of initData; it is 0 before that, a case getAlphaRatio
     * handles.
     */
    public int scrollThreshold;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy, so onAttentionEvent receives events only
        // while the page exists.
        EventBusUtils.register(this);
        addStatusBarPaddingWithTitle(tab_rl, tvTopName, "");
        initAdapter();
        initPlayer();
        initListeners();
        nestedScrollView.setZoomView(ivBackGround);
        nestedScrollView.setmScaleRatio(0.4f);//设置缩放系数

        // 主页请求
        presenter = new UserPresenter();
        // Both requests are sent only after the adapter, player and listeners exist, so every
        // reply has views to fill.
        presenter.attachView(this);
        presenter.getSubjectInfo(columnId);//查词条详情
        presenter.getSubjectWorksList(columnId, pageNum, pageSize);//查星球视频列表
        // At a screen density of 3.0, this gives 600 px.
        scrollThreshold = DensityUtils2.dp2px(activity, 200);
    }

    private void initAdapter() {
        // The adapter gets this activity as its listener and is bound to the RecyclerView, which
        // lets startPlayback look up row views through adapter.getViewByPosition.
        layoutManager = new TryCatchLinearlayoutManager(activity, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HomeRecommendVideoAdapter(contents, false, true);
        adapter.setListener(this);
        adapter.bindToRecyclerView(recyclerView);
    }

    /**
     * Builds the player once: center-crop scaling, a controller with orientation switching and
     * gestures off, plus cover and progress components; startPlayback adds each row's own
     * components later.
     */
    private void initPlayer() {
        videoView = new VideoView(this);
        videoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
        videoController = new HomeVideoController(this);
        videoController.setEnableOrientation(false);
        videoController.setGestureEnabled(false);
        controlBar = new CoverComponent(this);
        videoController.addControlComponent(controlBar);
        statusView = new ProgressComponent(this);
        videoController.addControlComponent(statusView);
        // A single tap pauses playback and opens VideoListActivity for the playing item, but only
        // while something is playing; the callback always returns false.
        videoController.setOnSingleTapConfirmed(() -> {
            // 暂停，跳转到视频列表
            if (videoView.isPlaying()) {
                videoView.pause();
                if (contents != null && contents.size() > 0) {
                    ArrayList<ContentBean> mDatas = new ArrayList<>();
                    // Maps the playing adapter row back to a contents index: with one header and
                    // playingPosition 3, this reads contents[2].
                    mDatas.add(contents.get(playingPosition - adapter.getHeaderLayoutCount()));
                    VideoListActivity.startWithWorkId(this, mDatas.get(0).getId());
                }
            }
            // 关闭点击事件，直接返回false
            return false;
        });
        videoView.setVideoController(videoController);
    }

    /**
     * Stops and detaches the player, leaves fullscreen, forces portrait, and resets
     * playingPosition to -1, so the next startPlayback call is not skipped as a duplicate.
     */
    private void releaseVideo() {
        videoView.release();
        videoView.stopFullScreen();
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        VideoPlayHelper.removeViewFromParent(videoView);
        playingPosition = -1;
    }

    @OnClick(R.id.ivBack)
    public void onClick() {
        closeActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.release();
        }
        // Removes the "list" tag that startPlayback registers the player under.
        VideoViewManager.instance().remove("list");
        EventBusUtils.unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback follows the activity lifecycle: paused here and resumed in onResume.
        if (videoView != null) {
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

    /**
     * Public entry point with the same rules as startPlayback.
     */
    public void playVideo(int position) {
        startPlayback(position);
    }

    /**
     * layoutManager列表滑动，选择视频播放
     */
    private void startPlayback(final int position) {
        // Nothing to do if the requested row already plays or no works are loaded.
        if (playingPosition == position || contents.isEmpty()) {
            return;
        }
        // The current player is released first, which detaches it from its old row before it can
        // be added to a new one.
        if (playingPosition != -1) {
            releaseVideo();
        }
        if (position > contents.size() + adapter.getHeaderLayoutCount()) return;
        // Converts the adapter position to a contents index: with one header, position 1 gives
        // index 0.
        int relativelyPosition = position - adapter.getHeaderLayoutCount();
        // Rows out of range, rows with worksType 1, and rows without a file URL are skipped; since
        // any earlier video was already released, nothing plays afterwards.
        if (relativelyPosition >= contents.size() || relativelyPosition < 0 || contents.get(relativelyPosition).getWorksType() == 1 || TextUtils.isEmpty(contents.get(relativelyPosition).getFile())) {
            return;
        }
        ContentBean recommendItem = contents.get(relativelyPosition);
        videoView.setUrl(recommendItem.getFile());
        videoController.setUrl(recommendItem.getFile());
        if (adapter != null) {
            // The row's player container is looked up; if the row is not laid out or its container
            // is hidden, playback does not start.
            FrameLayout controller = (FrameLayout) adapter.getViewByPosition(position, R.id.flVideoPlayer);
            if (controller == null || controller.getVisibility() != View.VISIBLE) {
                return;
            }
            //将条目中的控制组件添加到控制器，并把播放器放入条目
            int childCount = controller.getChildCount();
            // Each IControlComponent inside the row's container joins the shared controller, so
            // the row's own overlay reacts to playback state.
            for (int index = 0; index < childCount; index++) {
                View view = controller.getChildAt(index);
                if (view instanceof IControlComponent) {
                    videoController.addControlComponent((IControlComponent) view, true);
                }
            }
            // Inserting at index 0 keeps the player beneath the row's overlay children, and the
            // detach listener checks child 0 to find it.
            controller.addView(videoView, 0);
            VideoViewManager.instance().add(videoView, "list");
            videoView.start();
            // Assigned only after start, so every early return above leaves playingPosition at -1
            // or unchanged.
            playingPosition = position;
        }
    }

    private void initListeners() {
        // When a row scrolls off screen while holding the player at child 0, and the player is not
        // fullscreen, the video is released.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                FrameLayout controller = view.findViewById(R.id.flVideoPlayer);
                //该条目中没有需要移除的视频就不管
                if (controller == null || controller.getVisibility() != View.VISIBLE)
                    return;
                //布局中第0个包含视频，就移除
                View videoItem = controller.getChildAt(0);
                if (videoItem != null && videoItem == videoView && !videoView.isFullScreen()) {
                    // 释放列表之间滑动时的视频
                    releaseVideo();
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll step and read once scrolling stops.
            public int firstVisiblePosition, lastVisiblePosition, visibleCount;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A video is chosen only when the list comes to rest, not during a fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    playVisibleVideo(recyclerView);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // Last minus first, so one less than the number of visible rows: two visible rows
                // give 1.
                visibleCount = lastVisiblePosition - firstVisiblePosition;
            }

            /**
             * RecyclerView的列表条目显示的视频选择一个并播放
             */
            private void playVisibleVideo(RecyclerView recyclerView) {
                if (recyclerView == null) return;
                //不同情况选择播放不同的item的视频，如可见条目中的百分比
                if (visibleCount > 1) {
                    //有多个可见的item,选择中间索引的item播放视频
                    int centerPosition = firstVisiblePosition + 1;
                    startPlayback(centerPosition);

                } else if (visibleCount == 1) {
                    // With exactly two rows visible, their containers' visible heights are
                    // compared; getChildAt(0) and getChildAt(1) are the first two attached
                    // children.
                    int firstPercentage, lastPercentage;
                    firstPercentage = lastPercentage = 0;
                    for (int i = 0; i < 2; i++) {
                        View view = recyclerView.getChildAt(i);
                        if (view == null) continue;
                        FrameLayout controller = view.findViewById(R.id.flVideoPlayer);
                        //该条目中没有播放器控制器就不管
                        if (controller == null || controller.getVisibility() != View.VISIBLE)
                            continue;

                        Rect controllerRect = new Rect();
                        controller.getLocalVisibleRect(controllerRect);
                        if (i == 0) {
                            // Visible height is bottom minus top of the local visible rect: if the
                            // first shows 120 px and the second 300 px, the second plays, and ties
                            // go to the first.
                            firstPercentage = Math.abs(controllerRect.bottom) - Math.abs(controllerRect.top);
                        } else {
                            lastPercentage = Math.abs(controllerRect.bottom) - Math.abs(controllerRect.top);
                        }
                    }
                    if (firstPercentage >= lastPercentage) {
                        //第一个更多就播放第一个
                        startPlayback(firstVisiblePosition);
                    } else {
                        //否则播放最后一个
                        startPlayback(lastVisiblePosition);
                    }

                } else {
                    // A single visible row is played directly.
                    startPlayback(firstVisiblePosition);
                }
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onRequestSuccess(String requestUrl, BaseObjectBean responseBean) {
        // Each reply is routed by its request path string, and each branch acts only when
        // isSuccess accepts the response.
        switch (requestUrl) {
            case "subject/info": {
                if (isSuccess(responseBean)) {
                    // Stored so the follow click and onAttentionEvent can reach the user's id and
                    // follow type later.
                    column = (RecommendColumnBean) responseBean.getData();
                    userName.setText(column.getUser().getName());
                    tvTopName.setText(column.getUser().getName());
                    userDesc.setText(column.getDescription());
                    ImageLoader.create(this)
                            .loadImage(column.getPicture(), ivBackGround);
                    // Follow type 1 means already followed, which hides the button;
                    // onAttentionEvent writes 1 when it receives a follow.
                    ivAttention.setVisibility((column.getUser().getFollowType() == 1) ? View.GONE : View.VISIBLE);
                    // Sends a follow request for the column's user; the reply comes back in the
                    // "user/follow" branch.
                    ivAttention.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //关注
                            presenter.follow(column.getUser().getId(), 1);
                        }
                    });
                }
                break;
            }
            case "works/subjectWorksList": {
                if (isSuccess(responseBean)) {
                    UserVideoListBean data = (UserVideoListBean) responseBean.getData();
                    if (data != null) {
                        // The no-more-data flag comes from hasNextPage, and load-more finishes in
                        // both cases so the footer stops spinning.
                        refreshLayout.setNoMoreData(!data.isHasNextPage());
                        if (!data.isHasNextPage()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                        // 加载数据
                        if (pageNum == 1) {
                            // Page 1 clears and refills contents, then redraws the whole list;
                            // later pages append through adapter.addData.
                            contents.clear();
                            ArrayList<ContentBean> contentBeans = data.getContent();
                            if (contentBeans != null) {
                                contents.addAll(contentBeans);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            ArrayList<ContentBean> contentBeans = data.getContent();
                            if (contentBeans != null) {
                                adapter.addData(contentBeans);
                            }
                        }
                    }
                }
                break;
            }
            case "user/follow": {
                if (isSuccess(responseBean)) {
                    // Stamped before posting, so the AttentionEvent this page posts arrives within
                    // the 1000 ms window and onAttentionEvent ignores it.
                    lastAttentionTime = System.currentTimeMillis();
                    EventBusUtils.post("EVENTBUS_ATTENTION");
                    EventBusUtils.post(new AttentionEvent(column.getUser().getId(), 0, true));
                    ivAttention.updateAttention(null, true);
                }
                break;
            }
        }
    }

    @Override
    public void showError(String msg, Throwable throwable) {
        // Only a failed load-more is handled: pageNum is stepped back so the next pull retries the
        // same page, and the footer is marked failed. Errors from other requests change nothing
        // here.
        if (refreshLayout != null && refreshLayout.isLoading()) {
            pageNum--;
            refreshLayout.finishLoadMore(false);
        }
    }

    // 切换关注
    @Subscribe
    public void onAttentionEvent(AttentionEvent event) {
        // Applies follow changes for this page's user made elsewhere, storing followType 1 when
        // followed and 5 when not; events within 1000 ms of this page's own follow are dropped.
        if (column != null && event.getUserId() == column.getUser().getId()
                && System.currentTimeMillis() - lastAttentionTime > 1000) {
            column.getUser().setFollowType(event.isFollowed() ? 1 : 5);
            ivAttention.setVisibility(event.isFollowed() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void initListener() {
        super.initListener();

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request; showError undoes this step if the request fails.
                pageNum++;
                presenter.getSubjectWorksList(columnId, pageNum, pageSize);
            }
        });
        nestedScrollView.setOnScrollListener(new DampScrollView.OnScrollListener() {
            @Override
            public void onScroll(int x, int y, int deltaX, int deltaY) {
                // Past the threshold the back arrow switches to the dark icon; at or below it, the
                // white icon shows.
                if (y > scrollThreshold) {
                    ivBack.setImageResource(R.mipmap.img_black_back);
                } else {
                    ivBack.setImageResource(R.mipmap.icon_back_white);
                }
                tab_rl.setAlpha(getAlphaRatio(y));
            }
        });
    }

    /**
     * Maps scroll offset to top-bar alpha from 0 to 1, rounded half-up to one decimal: with a
     * threshold of 600, y=250 gives 0.4167, so 0.4; y=30 gives 0.05, so 0.1; any y above 600 gives
     * 1.
     */
    private float getAlphaRatio(int y) {
        if (y > scrollThreshold) {
            return 1f;
        } else if (y == 0 || scrollThreshold == 0) {
            return 0.0f;
        } else {
            return new BigDecimal(y)
                    .divide(new BigDecimal(scrollThreshold), 1, BigDecimal.ROUND_HALF_UP)
                    .floatValue();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_star_detail;
    }

    @Override
    public BaseTitleBean getTitleBean() {
        // The page lays out its own title bar.
        titleBean.setShow(false);
        return titleBean;
    }

    @Override
    public void handleIntent(Intent intent) {
        // Without the extra, columnId stays 0 and both requests are sent with 0.
        columnId = intent.getLongExtra("home_recommend_column_id", 0);
    }

    @Override
    public void onRetry() {
    }
}
