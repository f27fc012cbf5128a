/*
 * Shows a paged feed of works from followed users, with one inline video player that moves to
 * whichever item the list settles on. A refresh first loads recommended users. Only when that
 * succeeds does it request the works page, and onData then either shows an empty state built from
 * the recommended users or fills HomeRecommendAdapter, adding a recommended-user footer on the
 * last page. startVideoAt, releaseVideo and resumeVideoInItem share playingPosition and videoView.
 * The player is also registered in VideoViewManager under this class's simple name, so
 * VideoPlayActivity can take it over and resumeVideoInItem can put it back. EventBus events patch
 * follow state, banner position and whole works in place.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.app.SharedElementCallback;

import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.PageInfo;
import com.melrania.eatcurry.bean.RecommendUserBean;
import com.melrania.eatcurry.bean.WorksListBean;
import com.melrania.eatcurry.bean.WorksVideoBean;
import com.melrania.eatcurry.bean.event.UserAttentionEvent;
import com.melrania.eatcurry.bean.event.WatchImageSelectBean;
import com.melrania.eatcurry.bean.event.WorkShowClickEvent;
import com.melrania.eatcurry.home.adapter.HomeRecommendAdapter;
import com.melrania.eatcurry.home.adapter.RecommendUserAdapter;
import com.melrania.eatcurry.mine.login.LoginActivity;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.melrania.eatcurry.view.widget.videoView.HomeRecommendCompleteView;
import com.melrania.eatcurry.view.widget.videoView.HomeRecommendVideoView;
import com.melrania.eatcurry.view.widget.videoView.HomeVideoController;
import com.melrania.eatcurry.work.activity.VideoPlayActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import app.ui.base.PresenterBaseFragment;
import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.util.ClickFilterUtils;
import app.util.EventBusUtils;
import app.util.LogUtils;
import app.util.UserSession;
import app.cache.ProxyCacheUtils;
import app.render.VideoPlayHelper;
import app.ui.dialog.LoadingDialogManager;
import app.ui.decoration.CenterSmoothScroller;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Receives network results through ApiCallback and item video taps through
 * HomeRecommendAdapter.VideoActionListener.
 */
public class HomeAttentionFragment extends PresenterBaseFragment<ApiRequestPresenter> implements ApiCallback, HomeRecommendAdapter.VideoActionListener {
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.attentionRecycler)
    public RecyclerView attentionRecycler;
    private HomeVideoController videoController;
    private VideoView videoView;
    private HomeRecommendAdapter homeAdapter;
    /**
     * Works are indexed here as adapter position minus the adapter's header count, in both the
     * handler and the video methods.
     */
    private ArrayList<WorksListBean> worksList = new ArrayList<>();
    private ArrayList<RecommendUserBean> recommendUsers = new ArrayList<>();
    /**
     * Non-null only while the empty-state adapter is bound, so follow events know whether to
     * refresh it. updateWorks clears it when works arrive.
     */
    private RecommendUserAdapter noAttentionAdapter;
    /**
     * Holds an adapter position that counts header views, because startVideoAt and onVideoAction
     * subtract the header count from it. The value -1 means no item owns the player.
     */
    private int playingPosition = -1;//记录当前正在播放的视频下标
    private TryCatchLinearlayoutManager layoutManager;
    /**
     * Set only while the last page is shown with the recommended-user footer. Otherwise it is
     * null, so follow events skip it.
     */
    private RecommendUserAdapter footerUserAdapter;

    @Override
    public void readArguments(Bundle data) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_attention;
    }

    @Override
    public boolean usesNetworkErrorLayout() {
        return true;
    }

    /**
     * Runs when the returning transition rejects shared elements. At that point the player
     * borrowed by VideoPlayActivity is put back into its item. Because onStart calls this, the
     * callback is set again on every start.
     */
    private void setExitTransitionCallback() {
        getActivity().setExitSharedElementCallback(new SharedElementCallback() {
            @Override
            public void onRejectSharedElements(List<View> sharedElements) {
                super.onRejectSharedElements(sharedElements);
                resumeVideoInItem();
                LogUtils.logInfo("transition", "onRejectSharedElements");
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        setExitTransitionCallback();
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        // The bound views can be null here, so scrolling and auto refresh are both skipped until
        // they are bound.
        if (refreshLayout != null && attentionRecycler != null) {
            attentionRecycler.scrollToPosition(0);
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onDataReady() {
        super.onDataReady();
        if (attentionRecycler != null && layoutManager != null) {
            int position = layoutManager.findFirstVisibleItemPosition();
            // Example: with first visible item 12 the list jumps straight to the top, while with
            // item 5 it animates there.
            if (position > 7) {
                //大于7个item直接定位过去
                attentionRecycler.scrollToPosition(0);
            } else {
                //在7个item内，平滑滚动
                attentionRecycler.smoothScrollToPosition(0);
            }
        } else if (attentionRecycler != null) {
            attentionRecycler.scrollToPosition(0);

        }
    }


    @Override
    public void initViews() {
        // Registration must happen before any event is posted, because the @Subscribe methods
        // below keep worksList and recommendUsers in step with other screens.
        EventBusUtils.register(this);
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        initViews2();
        initVideoView();

    }

    private void initViews2() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh is two chained requests. Recommended users are fetched first, and
                // their success handler in onData then loads works for page 1.
                page = 1;
                presenter.loadRecommendUserList(1, 10); //刷新先刷新推荐用户列表
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                // Load-more skips the recommended-user request and asks for the next works page
                // directly. updateWorks appends it because page is no longer 1.
                presenter.loadFavUserWorksPage(page, pageSize);
            }
        });
        // Overrides smooth scrolling so onDataReady's scroll-to-top uses CenterSmoothScroller at a
        // custom speed. The custom scroller is started after super and replaces the one super
        // began.
        layoutManager = new TryCatchLinearlayoutManager(activity, RecyclerView.VERTICAL, false) {

            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                super.smoothScrollToPosition(recyclerView, state, position);
                RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext()) {
                    @Override
                    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // The return value is milliseconds per pixel. At 480 dpi it is 15/480 =
                        // 0.03125 ms, so 1000 px takes about 31 ms, which is much faster than the
                        // default.
                        return 15f / displayMetrics.densityDpi;
                    }
                };
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };
        attentionRecycler.setLayoutManager(layoutManager);
        attentionRecycler.setItemAnimator(null);//屏蔽item刷新动画
        // This listener releases the player when its item leaves the window. The scroll listener
        // then chooses the next item to play.
        attentionRecycler.addOnChildAttachStateChangeListener(attachStateListener);
        attentionRecycler.addOnScrollListener(scrollListener);//添加列表滚动监听
        homeAdapter = new HomeRecommendAdapter(worksList, false, this);
        homeAdapter.bindToRecyclerView(attentionRecycler);
    }


    /**
     * The works list is rebound in one of three ways. If homeAdapter is null (after the empty
     * state), a new adapter replaces the empty-state one. For page 1 the old video is released,
     * the data is replaced, and playback restarts at position 0. Later pages are appended. isEnd
     * switches the recommended-user footer on or off.
     */
    private void updateWorks(List<WorksListBean> works, boolean isEnd) {
        noAttentionAdapter = null;
        if (homeAdapter == null) {
            worksList.clear();
            worksList.addAll(works);
            homeAdapter = new HomeRecommendAdapter(worksList, false, HomeAttentionFragment.this);
            homeAdapter.bindToRecyclerView(attentionRecycler);
        } else {
            if (page == 1) {
                // The playing item's view is about to show new data, so its player is detached
                // first.
                if (playingPosition != -1) releaseVideo();
                homeAdapter.replaceData(works);
                // The new rows have no views until the next layout pass. startVideoAt needs
                // getViewByPosition to find the container, so the listener waits for that pass and
                // then removes itself so it fires only once.
                attentionRecycler.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                startVideoAt(0);
                                attentionRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
            } else {
                homeAdapter.addData(works);
            }
        }
        if (isEnd) {
            // A fresh footer is inflated on every last-page update. It lists recommendUsers
            // vertically, and footerUserAdapter is kept so follow events can refresh its rows.
            View footerView = LayoutInflater.from(activity).inflate(R.layout.footer_home_recommend_user, null);
            RecyclerView userRecycler = footerView.findViewById(R.id.userRecycler);
            userRecycler.setItemAnimator(null);
            userRecycler.setLayoutManager(new TryCatchLinearlayoutManager(activity, RecyclerView.VERTICAL, false));
            footerUserAdapter = new RecommendUserAdapter(recommendUsers);
            footerUserAdapter.bindToRecyclerView(userRecycler);
            homeAdapter.setFooterView(footerView);
        } else {
            footerUserAdapter = null;
            homeAdapter.removeAllFooterView();
        }
        setRefreshEnabled(refreshLayout, true);

    }

    /**
     * Replaces the works feed with recommended users under a header. Logged-in users get the
     * no-attention header; others get a login header whose button opens LoginActivity. A repeat
     * call reuses the adapter and only swaps its data. Load-more is closed afterwards.
     */
    private void showEmptyState() {
        // Pending comment-reveal messages are cancelled here, because handleMessage reads
        // homeAdapter, which is nulled on the next line.
        handler.removeCallbacksAndMessages(null);
        homeAdapter = null;
        footerUserAdapter = null;
        if (noAttentionAdapter == null) {
            View header;
            if (UserSession.isLoggedIn()) {
                header = LayoutInflater.from(activity).inflate(R.layout.header_home_no_attention, null);
            } else {
                header = LayoutInflater.from(activity).inflate(R.layout.header_home_no_login, null);
                header.findViewById(R.id.frameLogin).setOnClickListener(this::onLoginClick);
            }
            noAttentionAdapter = new RecommendUserAdapter(recommendUsers);
            noAttentionAdapter.setHeaderView(header);
            noAttentionAdapter.bindToRecyclerView(attentionRecycler);
        } else {
            noAttentionAdapter.replaceData(recommendUsers);
        }
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                int position = (int) msg.obj;
                position = position - homeAdapter.getHeaderLayoutCount();
                // The list may have been replaced during the 5 s delay, so the index is checked
                // again before use.
                if (worksList.size() > position) {
                    WorksListBean worksListBean = worksList.get(position);
                    worksListBean.setShowComment(true);
                    homeAdapter.refreshNotifyItemChanged(position, 102);//刷新item以显示评论
                }
            }
        }
    };

    /**
     * Builds a new player and controller on every call, including each startVideoAt. The player
     * scales with centre crop, the controller has rotation and gestures turned off, and error and
     * completion overlays are attached.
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


    private void onLoginClick(View view) {
        // Repeated taps within the click filter's window are ignored, so only one LoginActivity
        // opens.
        if (ClickFilterUtils.isFastClick(view))
            return;
        openPage(LoginActivity.class);
    }


    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.resume();
        }
        // firstLoad stays true until a works response succeeds, and a login event sets it back to
        // true. Until then, every resume reloads the whole chain.
        if (firstLoad) {
            presenter.loadRecommendUserList(1, 10);
        }
    }

    @Override
    public void onVideoAction(int position, View view, boolean showComment, boolean commentInput) {
        playingPosition = position;
        int adapterPosition = position - homeAdapter.getHeaderLayoutCount();
        if (adapterPosition > worksList.size() - 1 || adapterPosition < 0)
            return;

        WorksListBean worksBean = worksList.get(adapterPosition);
        String shareName = "share_video" + position;
        // The key is this class's simple name, the same key startVideoAt registers under and
        // onDestroyView releases. VIDEO_TAG passes that key on so the next screen can find the
        // same player.
        VideoView expVideoView = VideoViewManager.instance().get(getClass().getSimpleName());
        if (expVideoView != null && worksBean.getCmsWorksVideoView() != null
                && !TextUtils.isEmpty(worksBean.getCmsWorksVideoView().getFile())) {
            Object urlObj = expVideoView.getTag();
            //共享的播放器源与该item不同时，切换播放源
            if (urlObj instanceof String) {
                String url = (String) urlObj;
                // The tag holds the proxy URL set in startVideoAt, so tapping the item that is
                // already playing compares equal and its playback is not restarted.
                String targetUrl = ProxyCacheUtils.getInstance(activity).getProxyUrl(worksBean.getCmsWorksVideoView().getFile());
                if (!TextUtils.equals(url, targetUrl)) {
                    expVideoView.release();
                    expVideoView.setUrl(targetUrl);
                    expVideoView.setTag(targetUrl);
                    expVideoView.start();
                }
            }
        }
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, shareName);
        Intent intent = new Intent(activity, VideoPlayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_TITLE", shareName);
        bundle.putString("VIDEO_TAG", getClass().getSimpleName());
        bundle.putSerializable("VIDEO_DATA", worksBean);
        bundle.putSerializable("CLICK_EVENT", new WorkShowClickEvent(showComment, commentInput, 0));
        intent.putExtras(bundle);
        ContextCompat.startActivity(activity, intent, options.toBundle());
    }


    @Override
    public void showError(String msg, Throwable throwable) {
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
    public void onData(String action, BaseObjectBean response, Object requestBody) {
        switch (action) {
            case "userInfo/recommendUser":
                //查询分页用户消息
                if (checkSuccess(response)) {
                    PageInfo pageInfo1 = (PageInfo) response.getData();
                    if (pageInfo1 != null && pageInfo1.getPageInfo() != null) {
                        List<RecommendUserBean> list = pageInfo1.getPageInfo().getList();
                        // The recommended users are replaced in place rather than reassigned, so
                        // any adapter built on this list keeps its reference.
                        recommendUsers.clear();
                        recommendUsers.addAll(list);
                        //请求关注页列表数据
                        presenter.loadFavUserWorksPage(page, pageSize);/*推荐用户请求成功后，请求关注页列表数据*/
                    }
                    hideNetworkError();
                }
                break;
            case "cmsWorks/findByFavUserWorks":
                if (checkSuccess(response)) {
                    // Only a successful works response ends the first-load state, which stops
                    // onResume from reloading.
                    firstLoad = false;
                    PageInfo data = (PageInfo) response.getData();
                    if (data == null || data.getPageInfo() == null) {
                        setRefreshEnabled(refreshLayout, true);
                        return;
                    }
                    PageInfo.PageInfoBean pageInfo = data.getPageInfo();
                    // A total of 0 means there are no followed-user works at all, so the empty
                    // state replaces the feed.
                    if (pageInfo.getTotal() == 0) {
                        showEmptyState();
                        return;
                    }
                    List<WorksListBean> works = pageInfo.getList();
                    // The page's hasNextPage flag drives both load-more and the footer. On the
                    // last page load-more is turned off and isEnd is true.
                    setLoadMoreEnabled(refreshLayout, pageInfo.isHasNextPage());
                    updateWorks(works, !pageInfo.isHasNextPage());
                } else {
                    setRefreshEnabled(refreshLayout, false);
                }
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onNotifyAdapter(UserAttentionEvent event) {
        if (worksList != null) {
            for (int i = 0; i < worksList.size(); i++) {
                WorksListBean item = worksList.get(i);
                if (item.getUserId() == event.getUserId()) {
                    item.setFavoriteUser(event.isAttention());
                    if (homeAdapter != null) homeAdapter.refreshNotifyItemChanged(i, 100);
                }
            }
        }
        if (recommendUsers != null) {
            for (int i = 0; i < recommendUsers.size(); i++) {
                RecommendUserBean recommendUserBean = recommendUsers.get(i);
                if (recommendUserBean.getUserId() == event.getUserId()) {
                    recommendUserBean.setIsFavorite(event.isAttention() ? 2 : 1);
                    if (footerUserAdapter != null) footerUserAdapter.refreshNotifyItemChanged(i);
                    if (noAttentionAdapter != null) noAttentionAdapter.refreshNotifyItemChanged(i);
                }
            }
        }
    }

    @Subscribe
    public void onBannerSelect(WatchImageSelectBean event) {
        if (homeAdapter == null || worksList.size() <= event.getAdapterPosition())
            return;
        WorksListBean worksBean = worksList.get(event.getAdapterPosition());
        if (worksBean.getPictureArray() == null || !worksBean.getPictureArray().contains(event.getFile()))
            return;//轮播图不是该work所属图片
        View packageView = homeAdapter.getViewByPosition(event.getAdapterPosition() + homeAdapter.getHeaderLayoutCount(), R.id.banner);
        if (packageView instanceof Banner) {
            ((Banner) packageView).setCurrentItem((event.getPosition() + 1) % worksBean.getPictureArray().size());
        }

    }

    @Subscribe
    public void onNotifyAdapter(WorksListBean event) {
        for (int i = 0; i < worksList.size(); i++) {
            WorksListBean item = worksList.get(i);
            if (item.getWorksId() == event.getWorksId()) {
                worksList.set(i, event);
                if (homeAdapter != null) homeAdapter.refreshNotifyItemChanged(i, 100);
                break;
            }
        }
    }


    @Subscribe
    public void onEvent(String msg) {
        if (TextUtils.equals(msg, "EVENTBUS_LOGIN_SUCCESS")) {
            firstLoad = true;
            if (homeAdapter != null)
                homeAdapter.replaceData(new ArrayList<>());
        }
    }


    @Override
    public void onDestroyView() {
        // Both the fragment's current player and any player registered under this class name are
        // released, which covers one handed to VideoPlayActivity.
        if (videoView != null) {
            videoView.release();
        }
        VideoViewManager.instance().releaseByTag(getClass().getSimpleName());
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        if (videoView != null) {
            videoView.pause();
        }
        super.onPause();
    }


    @Override
    public void onRefreshComplete() {
        super.onRefreshComplete();
        resumeVideoInItem();
    }

    private void resumeVideoInItem() {
        /*从视频播放页返回来时，继续播放之前的视频*/
        if (homeAdapter != null && playingPosition != -1) {
            FrameLayout frameLayout = (FrameLayout) homeAdapter.getViewByPosition(playingPosition, R.id.flVideoPlayer);
            ImageView imageView = (ImageView) homeAdapter.getViewByPosition(playingPosition, R.id.videoMask);
            VideoView managedView = VideoViewManager.instance().get(getClass().getSimpleName());
            if (frameLayout == null || imageView == null || managedView == null) return;
            imageView.setVisibility(View.GONE);
            HomeRecommendVideoView recommendVideoView = frameLayout.findViewById(R.id.videoView);
            videoController.addControlComponent(recommendVideoView, true);
            videoView = managedView;
            videoView.setVideoController(videoController);
            // A View can have only one parent, so addView would throw IllegalStateException while
            // the player is still attached elsewhere.
            VideoPlayHelper.removeViewFromParent(videoView);
            // Index 0 keeps the player under the item's mask and overlay children.
            frameLayout.addView(videoView, 0);
            // The controller is newly attached, so it copies the player's current state instead of
            // showing its own default.
            videoController.setPlayState(videoView.getCurrentPlayState());
            videoController.setPlayerState(videoView.getCurrentPlayerState());
            videoView.resume();
        }
    }

    private void startVideoAt(int position) {
        // position is an adapter position that includes headers. A request for the item already
        // playing does nothing. Otherwise the old player is released, a 5 s comment reveal is
        // scheduled, and a new player is built on the proxied URL. The container's overlay
        // children become control components, and the player is inserted, registered under this
        // class name and started.
        if (playingPosition != position && !worksList.isEmpty() && homeAdapter != null) {
            if (playingPosition != -1) {
                releaseVideo();
            }
            if (position > worksList.size() + homeAdapter.getHeaderLayoutCount()) {
                return;
            }
            int adapterPosition = position - homeAdapter.getHeaderLayoutCount();
            if (adapterPosition > worksList.size() - 1 || adapterPosition < 0)
                return;
            if (homeAdapter != null) {
                // Only the newest item's comment reveal may fire, so earlier pending ones are
                // cancelled. The reveal is scheduled before the video checks below, so works
                // without a video still get it.
                handler.removeCallbacksAndMessages(null);
                //5秒后显示评论
                if (!worksList.get(adapterPosition).isShowComment()) {
                    Message message = Message.obtain(handler, 100, position);
                    handler.sendMessageDelayed(message, 5 * 1000);
                }
            }
            WorksListBean worksBean = worksList.get(adapterPosition);
            // Works of type 1 get no player, so only the comment reveal above applies to them.
            if (worksBean == null || worksBean.getWorksType() == 1)
                return;
            WorksVideoBean worksVideo = worksBean.getCmsWorksVideoView();
            if (worksVideo == null || TextUtils.isEmpty(worksVideo.getFile()))
                return;//无视频相关数据
            initVideoView();
            String targetUrl = ProxyCacheUtils.getInstance(activity).getProxyUrl(worksVideo.getFile());
            videoView.setUrl(targetUrl);
            // The tag records the proxy URL, which onVideoAction compares to decide whether to
            // switch the source.
            videoView.setTag(targetUrl);

            videoController.setUrl(worksVideo.getFile());
            if (homeAdapter == null) return;
            FrameLayout videoContainer = (FrameLayout) homeAdapter.getViewByPosition(position, R.id.flVideoPlayer);
            // Without a visible video container nothing is attached and playingPosition stays -1.
            // A later scroll can then try this item again.
            if (videoContainer == null || videoContainer.getVisibility() != View.VISIBLE) return;
            int itemCount = videoContainer.getChildCount();
            for (int i = 0; i < itemCount; i++) {
                View childView = videoContainer.getChildAt(i);
                // Overlay views inside the container that act as control components are linked to
                // the controller, so they follow the player's state.
                if (childView instanceof IControlComponent) {
                    videoController.addControlComponent((IControlComponent) childView, true);
                }
            }
            videoContainer.addView(videoView, 0);
            VideoViewManager.instance().add(videoView, getClass().getSimpleName());
            videoView.start();
            // The position is recorded only after a successful start, so startVideoAt skips this
            // item next time.
            playingPosition = position;
        }
    }

    private void releaseVideo() {
        // Stops playback, leaves fullscreen, forces portrait and detaches the player, so a later
        // addView elsewhere works. Resetting playingPosition to -1 lets startVideoAt pick any item
        // next.
        videoView.release();
        videoView.stopFullScreen();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        VideoPlayHelper.removeViewFromParent(videoView);
        playingPosition = -1;
    }


    /**
     * When an item leaves the window, the player is released if it is in that item's visible
     * container. Only child 0 is checked, because both startVideoAt and resumeVideoInItem insert
     * the player at index 0.
     */
    public RecyclerView.OnChildAttachStateChangeListener attachStateListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {
        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {
            FrameLayout videoContainer = view.findViewById(R.id.flVideoPlayer);
            if (videoContainer != null && videoContainer.getVisibility() == View.VISIBLE) {
                View child = videoContainer.getChildAt(0);
                if (child != null && child == videoView && !videoView.isFullScreen()) {
                    //全屏的情况不处理
                    releaseVideo();
                }
            }
        }
    };

    /**
     * onScrolled caches the visible range, and onScrollStateChanged picks an item once scrolling
     * stops. Before the first onScrolled all three values are 0, so an idle state takes the last
     * branch and tries position 1.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        int firstVisible;
        int lastVisible;
        int visibleCount;

        /**
         * 滚动停止后选出要播放的item：
         * 1、只有一个item可见时播放该item
         * 2、两个item可见时播放可见区域大的item
         */

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                settlePlayback(recyclerView);
            }
        }


        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            firstVisible = layoutManager.findFirstVisibleItemPosition();
            lastVisible = layoutManager.findLastVisibleItemPosition();
            visibleCount = lastVisible - firstVisible + 1;
        }

        private void settlePlayback(RecyclerView recyclerView) {
            // The choice depends on the number of visible items. With one it plays that item. With
            // two it compares how much of each flContainer shows, and ties go to the first. With
            // three or more it plays the second. Example: first 4 and last 6 give a count of 3, so
            // position 5 plays.
            if (recyclerView == null) return;
            if (visibleCount == 1) {
                //可见区域只有一个元素
                startVideoAt(firstVisible);

            } else if (visibleCount == 2) {
                int halfFirst = 0;
                int halfLast = 0;
                for (int i = 0; i < 2; i++) {
                    View childView = recyclerView.getChildAt(i);
                    if (childView == null) continue;
                    FrameLayout videoContainer = childView.findViewById(R.id.flContainer);
                    if (videoContainer == null) continue;
                    Rect rect = new Rect();
                    // getLocalVisibleRect returns false when the container is entirely off screen,
                    // so that side counts as 0.
                    boolean isVisible = videoContainer.getLocalVisibleRect(rect);
                    if (i == 0) {
                        int top = rect.top;
                        int bottom = rect.bottom;
                        // The rect holds the visible part in the view's own coordinates. For
                        // example, top 120 and bottom 400 give a visible height of 280 px.
                        halfFirst = Math.abs(bottom) - Math.abs(top);
                        if (!isVisible) halfFirst = 0;
                    } else {
                        int top = rect.top;
                        int bottom = rect.bottom;
                        halfLast = Math.abs(bottom) - Math.abs(top);
                        if (!isVisible) halfLast = 0;
                    }
                }
                if (halfFirst >= halfLast) {
                    startVideoAt(firstVisible);
                } else {
                    startVideoAt(lastVisible);
                }
            } else {
                //三个及以上可见时播放第二个
                startVideoAt(firstVisible + 1);
            }
        }
    };
}
