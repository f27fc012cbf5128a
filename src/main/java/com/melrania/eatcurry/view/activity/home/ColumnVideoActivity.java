/*
 * Shows one recommended column: a header with its picture, description and owner with a follow
 * button, above a paged list of videos that share a single player view. Each onResume attaches a
 * new UserPresenter and triggers a refresh, which resets page to 1, clears the list and requests
 * the column info and the first page; load-more requests the next page. Responses come back
 * through onRequestSuccess, dispatched by request URL. When scrolling stops, the player moves into
 * the first item whose player container is fully visible; it stops when that item detaches, and a
 * tap on a playing video opens that work.
 */
package com.melrania.eatcurry.view.activity.home;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.home.RecommendColumnBean;
import com.melrania.eatcurry.bean.mine.ContentBean;
import com.melrania.eatcurry.bean.mine.UserVideoListBean;
import app.config2.App;
import com.melrania.eatcurry.greendao.gen.ContentBeanDao;
import com.melrania.eatcurry.bean.mine.UserBeanDao;
import com.melrania.eatcurry.view.activity.LoginVideoActivity;
import com.melrania.eatcurry.view.activity.UserHomepageActivity;
import com.melrania.eatcurry.work.activity.VideoListActivity;
import com.melrania.eatcurry.view.widget.RoundAngleVideoView;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.melrania.eatcurry.view.widget.textview.ExpandTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.bumptech.glide.Glide;
import lib.player.ui.component.CoverComponent;
import lib.player.ui.component.ProgressComponent;
import com.melrania.eatcurry.adapter.home.VideoListAdapter;
import app.ui.base.PresenterActivity;
import app.ui.decoration.DividerHelper;
import app.ui.base.BaseView;
import com.melrania.eatcurry.view.widget.videoView.HomeVideoController;
import com.melrania.eatcurry.adapter.home.ResponseView;
import app.common.core.presenter.UserPresenter;
import app.util.ImageLoader;
import app.render.VideoPlayHelper;
import app.util.SpUtils;

public class ColumnVideoActivity extends PresenterActivity<UserPresenter>  implements BaseView.DataCallback, ResponseView {
    public RecommendColumnBean column;
    public ArrayList<ContentBean> contentList = new ArrayList<>();
    /**
     * Read only in onResume: while true, every return to this screen reloads the list from page
     * one.
     */
    public boolean refreshEnabled = true;
    public VideoListAdapter videoAdapter;
    /**
     * One player serves the whole list; playVideo moves it into the chosen item's container and
     * stopVideo takes it out again.
     */
    public RoundAngleVideoView videoView;
    public HomeVideoController videoController;
    public CoverComponent coverComponent;
    public ProgressComponent progressComponent;
    public ContentBeanDao contentDao;
    public UserBeanDao userDao;
    /**
     * 1-based page number for works/subjectWorksList: refresh resets it to 1, and load-more adds
     * one before asking for the page.
     */
    public int page = 1;
    public int pageSize = 10;


    @BindView(R.id.ib_back)
    public ImageButton mIbBack;
    @BindView(R.id.iv_topic_bg)
    public ImageView mIvTopicBg;
    @BindView(R.id.riv_head)
    public RoundedImageView mRivHead;
    @BindView(R.id.tv_username)
    public TextView mTvUsername;
    @BindView(R.id.tv_attention)
    public TextView mTvAttention;
    @BindView(R.id.rl_user)
    public RelativeLayout mRlUser;
    @BindView(R.id.tv_detail)
    public ExpandTextView mTvDetail;
    @BindView(R.id.rv_video)
    public RecyclerView mRvVideo;
    @BindView(R.id.srl_refresh)
    public SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.tab_rl_top)
    public RelativeLayout mTabRlTop;
    /**
     * Maps adapter positions to item views for playVideo, and gives the visible range to
     * findPlayingPosition and the scroll listener.
     */
    public TryCatchLinearlayoutManager layoutManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        addStatusBarPaddingWithTitle(mTabRlTop, new TextView(this), "");
        contentDao = ((App) getApplication()).getDatabase().getContentBeanDao();
        userDao =  ((App) getApplication()).getDatabase().getUserBeanDao();

        mTvDetail.setDescZoomRows(1);
        initVideoPlayer();
        videoAdapter = new VideoListAdapter(contentList);
        videoAdapter.setCallback(this);
        layoutManager = new TryCatchLinearlayoutManager(this);
        mRvVideo.setLayoutManager(layoutManager);
        mRvVideo.addItemDecoration(DividerHelper.createDivider(this, R.color.white, 10.0F));
        mRvVideo.setAdapter(videoAdapter);
    }

    @Override
    public void showError(String msg, Throwable e) {
        Toast.makeText(this, e.getLocalizedMessage(),Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null){
            videoView.resume();
        }
        // A fresh presenter is attached on each resume before autoRefresh, because the refresh
        // listener sends its requests through presenter.
        presenter = new UserPresenter();
        presenter.attachView(this);
        if (refreshEnabled && mSrlRefresh != null) {
            mSrlRefresh.autoRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void onDestroy() {
        if (videoView != null) {
            videoView.release();
            // Also drops the "list" registration that playVideo adds.
            VideoViewManager.instance().remove("list");
        }
        super.onDestroy();
    }

    @OnClick({R.id.ib_back, R.id.riv_head, R.id.tv_username, R.id.tv_attention})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                closeActivity();
                break;
            case R.id.riv_head:
            case R.id.tv_username:
                // column is set by a successful subject/info response; only a column with an owner
                // opens that owner's homepage.
                if (column.getUser() != null){
                    UserHomepageActivity.start(this, column.getUser().getId());
                }
                break;
            case R.id.tv_attention:
                // Logged-out users are sent to the login screen instead of following.
                if (!(boolean)SpUtils.get("is_login", false)){
                    navigateTo(LoginVideoActivity.class);
                    return;
                }
                // Only codes 2 and 5, where this user does not follow the owner, send a follow;
                // after a successful follow followType becomes 1, so further taps send nothing.
                if (followType == 2 || followType == 5){
                    presenter.follow(column.getUser().getId(), 1);
                }
                break;
        }
    }

    private void playVideo(int position) {
        // Any value other than -1 first releases the player and detaches it, so only one item
        // holds it at a time.
        if (playingPosition != -1) {
            stopVideo();
        }

        if (position > contentList.size()) {
            return;
        }

        ContentBean videoUpBean = contentList.get(position);

        // The URL is set on both player and controller before the item view is looked up; if the
        // item is off screen, the method returns below without starting playback.
        videoView.setUrl(videoUpBean.getFile());
        videoController.setUrl(videoUpBean.getFile());

        View itemView = layoutManager.findViewByPosition(position);
        if (itemView == null) {
            return;
        }
        // Relies on each item view's tag holding its ViewHolder.
        VideoListAdapter.ViewHolder viewHolder = (VideoListAdapter.ViewHolder) itemView.getTag();
        int count = viewHolder.playerContainer.getChildCount();
        // Every child of the container that implements IControlComponent joins the shared
        // controller, so each item's own overlay controls act on the moved player.
        for (int i = 0; i < count; i++) {
            View childAt = viewHolder.playerContainer.getChildAt(i);
            if (childAt instanceof IControlComponent) {
                videoController.addControlComponent((IControlComponent) childAt, true);
            }
        }
        // Index 0 places the player first among the container's children, so it is drawn beneath
        // the item's overlays.
        viewHolder.playerContainer.addView(videoView, 0);
        VideoViewManager.instance().add(videoView, "list");
        videoView.start();
        playingPosition = position;
    }

    /**
     * -1 means no item holds the player; playVideo sets it, stopVideo resets it, and the tap
     * handler reads it to choose which work to open.
     */
    public int playingPosition;
    /**
     * Follow relation with the column owner as reported by subject/info, using the codes listed in
     * onRequestSuccess.
     */
    public int followType;


    /**
     * Returns the holder position of the first child whose player container is fully visible, or
     * -1. count is last minus first, so with items 3 to 6 visible only children 0, 1 and 2 are
     * checked.
     */
    private int findPlayingPosition() {
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        int count = lastPosition - firstPosition;
        if (mRvVideo != null) {
            for (int i = 0; i < count; i++) {
                View itemView = mRvVideo.getChildAt(i);
                if (itemView == null) {
                    continue;
                }
                FrameLayout frameLayout = itemView.findViewById(R.id.player_container);
                if (frameLayout == null) {
                    continue;
                }
                Rect rect = new Rect();
                frameLayout.getLocalVisibleRect(rect);
                int h = frameLayout.getHeight();
                // Fully visible means the local visible rect is not clipped at top or bottom: a
                // 400 px container with its upper 150 px scrolled away reports top 150 and fails.
                if (rect.top == 0 && rect.bottom == h) {
                    VideoListAdapter.ViewHolder viewHolder = (VideoListAdapter.ViewHolder) itemView.getTag();
                    return viewHolder.position;
                }

            }
        }
        return -1;

    }

    private void initVideoPlayer() {
        videoView = new RoundAngleVideoView(this);
        videoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
        //创建VideoController
        videoController = new HomeVideoController(this);
        // Orientation changes and gestures are turned off for the in-list controller; taps go to
        // the listener below.
        videoController.setEnableOrientation(false);
        videoController.setGestureEnabled(false);
        //创建封面Cover
        coverComponent = new CoverComponent(this);
        videoController.addControlComponent(coverComponent);

        //创建ProgressComponent
        progressComponent = new ProgressComponent(this);
        videoController.addControlComponent(progressComponent);

        videoController.setOnSingleTapConfirmed(new HomeVideoController.SingleTapListener() {
            @Override
            public boolean onSingleTap() {
                // A tap on a playing video pauses it and opens VideoListActivity with the id of
                // the work at playingPosition; a tap while not playing does nothing, and false is
                // returned either way.
                if (videoView.isPlaying()){
                    videoView.pause();
                    if (contentList != null && contentList.size() > 0){
                        ArrayList<ContentBean> list = new ArrayList<>();
                        list.add(contentList.get(playingPosition));
                        VideoListActivity.startWithWorkId(ColumnVideoActivity.this, list.get(0).getId());
                    }
                }
                return false;
            }
        });
        videoView.setVideoController(videoController);
    }

    private void stopVideo() {
        // Releases playback, leaves full screen, forces portrait and detaches the player from its
        // item before marking that nothing is playing.
        videoView.release();
        videoView.stopFullScreen();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        VideoPlayHelper.removeViewFromParent(videoView);
        playingPosition = -1;

    }



    @Override
    public void onItemSelected(int position) {
        // Called back from the adapter with an item position, and plays that item.
        playVideo(position);
    }

    @Override
    public void initListener() {
        super.initListener();
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // Clearing before the requests keeps the old pages from mixing with fresh results.
                videoAdapter.clearData();
                // A missing extra reads as 0.
                long column_id = getIntent().getLongExtra("home_recommend_column_id", 0L);
                presenter.getSubjectInfo(column_id);
                presenter.getSubjectWorksList(column_id,page,pageSize);

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, and an empty reply ends load-more
                // without moving it back.
                page++;
                long column_id = getIntent().getLongExtra("home_recommend_column_id", 0L);
                presenter.getSubjectWorksList(column_id,page,pageSize);
            }
        });

        mRvVideo.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // Only child 0 is checked because playVideo inserts the player at index 0; a
                // full-screen player is left running when its item scrolls away.
                FrameLayout playerContainer = view.findViewById(R.id.player_container);
                View v = playerContainer.getChildAt(0);
                if (v != null && v == videoView && !videoView.isFullScreen()) {
                    stopVideo();
                }
            }
        });

        mRvVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // Records the visible range for the idle handler: with items 2 to 4 visible,
                // visibleCount is 3.
                visibleCount = lastVisiblePosition - firstVisiblePosition + 1;



            }

            // These fields belong to this listener; visibleCount stays 0 until the first
            // onScrolled, so an idle state before any scroll checks no item.
            public int firstVisiblePosition, lastVisiblePosition, visibleCount;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (recyclerView == null) {
                        return;
                    }
                    // 停止滚动后播放第一个完整可见的视频
                    for (int i = 0; i < visibleCount; i++) {
                        // getChildAt indexes attached children, not adapter positions, so the
                        // holder's position is read from the tag.
                        View itemView = recyclerView.getChildAt(i);
                        if (itemView == null) {
                            continue;
                        }
                        FrameLayout frameLayout = itemView.findViewById(R.id.player_container);
                        if (frameLayout == null) {
                            continue;
                        }
                        Rect rect = new Rect();
                        frameLayout.getLocalVisibleRect(rect);
                        int h = frameLayout.getHeight();
                        if (rect.top == 0 && rect.bottom == h) {
                            VideoListAdapter.ViewHolder viewHolder = (VideoListAdapter.ViewHolder) itemView.getTag();
                            // The player is not restarted when it already sits in this item;
                            // either way, only the first fully visible item is considered.
                            if (videoView.getParent() != viewHolder.playerContainer) {
                                playVideo(viewHolder.position);
                            }
                            return;

                        }
                    }
                }
            }
        });

    }

    @Override
    public void onRequestSuccess(String url, BaseObjectBean data) {

        // Each case handles one request URL; other URLs and unsuccessful responses change nothing.
        switch (url) {
            case "subject/info":
                if (isSuccess(data)) {
                    // Stored for the header click handlers and the follow request, which read
                    // column and its user.
                    column = (RecommendColumnBean)data.getData();
                    mTvDetail.setText(column.getDescription());
                    Glide.with(this).load(column.getPicture()).into(mIvTopicBg);
                    if (column.getUser() != null){
                        mRlUser.setVisibility(View.VISIBLE);
                        ImageLoader.create(this).loadAvatar(column.getUser().getSmallHeadImage(),
                                column.getUser().getHeadImage(), mRivHead);
                        mTvUsername.setText(column.getUser().getName());
                        // Saved so the follow button knows whether a follow request may be sent.
                        followType = column.getUser().getFollowType();
                        switch (column.getUser().getFollowType()) {
                            case 1:  // 已经关注对方，对方无关注
                            case 4: // 对方已经关注，我已经关注
                                mTvAttention.setSelected(true);
                                mTvAttention.setText(R.string.str_followed);
                                break;
                            case 2: // 对方无关注、我未关注
                                mTvAttention.setSelected(false);
                                mTvAttention.setText(R.string.str_attention);
                                break;
                            case 3: // 我自己
                                mTvAttention.setVisibility(View.GONE);
                                break;
                            case 5: // 对方关注我、我未关注
                                mTvAttention.setSelected(false);
                                mTvAttention.setText(R.string.str_attention);
                                break;
                            default:
                                break;
                        }
                    }
                }
            break;
            case "works/subjectWorksList":
                if(isSuccess(data)) {
                    // Each video and its user are written with insertOrReplace, so items fetched
                    // again overwrite their stored rows.
                    ArrayList<ContentBean> addVideos = ((UserVideoListBean) data.getData()).getContent();

                    if (addVideos != null && addVideos.size()>0){
                        for (int i = 0; i < addVideos.size(); i++) {
                            // 将视频及用户信息保存到数据库中
                            contentDao.insertOrReplace(addVideos.get(i));
                            userDao.insertOrReplace(addVideos.get(i).getUserBean());
                        }
                        videoAdapter.addData(addVideos);
                    } else {
                        // An empty or missing page marks the end of the list for load-more.
                        mSrlRefresh.finishLoadMoreWithNoMoreData();
                    }

                }
                break;
            case "user/follow":
                if (isSuccess(data)) {
                    mTvAttention.setSelected(true);
                    mTvAttention.setText(R.string.str_followed);
                    // 1 is the already-following code, so the button will not send another follow.
                    followType = 1;
                }
                break;
        }
    }

    @Override
    public void dismissLoading() {
        // Ends both the refresh and the load-more indicators, whichever one started the request.
        if (mSrlRefresh != null) {
            mSrlRefresh.finishRefresh();
            mSrlRefresh.finishLoadMore();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_column_video;
    }

    @Override
    public BaseTitleBean getTitleBean() {
        // The page lays out its own title bar.
        titleBean.setShow(false);
        return titleBean;
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void onRetry() {
    }
}
