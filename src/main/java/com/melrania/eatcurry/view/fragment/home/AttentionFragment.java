/*
 * Lists works from a presenter in a refreshable list and plays one of them inline. On resume it
 * requests followed works when the "is_login" value from SpUtils is true, and random works
 * otherwise. A follow reply with a total of zero falls back to random works, and random mode adds
 * a header above the rows. One VideoView, built in initView, is moved into a row's flVideoPlayer
 * frame by playPosition and taken out by releasePlayer. Scroll-idle picks that row, and detaching
 * the playing row releases it. EventBus messages pause playback or reset the list after login or
 * follow changes.
 */
package com.melrania.eatcurry.view.fragment.home;

import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoViewManager;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.adapter.home.HomeRecommendVideoAdapter;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.mine.ContentBean;
import com.melrania.eatcurry.bean.mine.UserVideoListBean;
import com.melrania.eatcurry.view.activity.LoginVideoActivity;
import com.melrania.eatcurry.view.activity.VideoListActivity;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import app.config2.AppManager;
import app.ui.base.PresenterBaseFragment;
import app.common.core.presenter.UserPresenter;
import app.util.ClickFilterUtils;
import app.util.EventBusUtils;
import app.render.VideoPlayHelper;
import app.util.SpUtils;
import lib.app.core.video.VideoCallbacks;
import com.melrania.eatcurry.view.widget.videoView.HomeVideoController;
import app.ui.base.BaseView;
import xyz.doikki.videoplayer.player.VideoView;
import lib.player.ui.component.CoverComponent;
import lib.player.ui.component.ProgressComponent;

/**
 * Shows followed users' works when logged in and has followed works, otherwise random works under
 * a login or empty-state header. A single VideoView is moved into whichever row's flVideoPlayer
 * frame is playing.
 */
public class AttentionFragment extends PresenterBaseFragment<UserPresenter> implements VideoCallbacks.DataCallback, BaseView {


    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    /**
     * Created in initView; the scroll listener reads the first and last visible positions from it
     * to choose a row to play.
     */
    public TryCatchLinearlayoutManager layoutManager;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

   //onResume 时是否需要请求数据
   public boolean needRefresh=true;
   //是否是关注列表
   public boolean followMode=true;

    /**
     * The only player; it is reparented between row frames, never duplicated, so at most one row
     * plays at a time.
     */
    public VideoView videoPlayer;
    public HomeVideoController videoController;
    public CoverComponent coverComponent;
    public ProgressComponent progressComponent;
    /**
     * 1-based page index: reset to 1 on refresh and on deferred login events, incremented before
     * each load-more request; the update methods replace the list when it is 1 and append
     * otherwise.
     */
    public int page = 1;
    public final int pageSize = 20; //每页20条数据

    //当前列表的数据，用于取出要播放的视频
    public ArrayList<ContentBean> contents = new ArrayList<>();
    /**
     * Null until the first successful reply, and set back to null by login/follow events so the
     * next update rebuilds it with the right header state.
     */
    public HomeRecommendVideoAdapter adapter;

    //当前播放位置
    public int currentPosition = -1;


    @Override
    @Nullable
    public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discover, container, false);
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so string events reach this fragment only
        // while its view exists.
        EventBusUtils.register(this);//注册一个事件
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null only if initView never ran.
        if (videoPlayer != null) {
            videoPlayer.release();//释放视频资源
        }
        EventBusUtils.unregister(this);//解绑事件；
    }

    @Override
    public void onError(Throwable e) {
        // Both are finished as failed so whichever spinner is pending stops.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            videoPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoPlayer != null) {
            videoPlayer.resume();
        }
        // A new presenter is attached on every resume; the refresh listener uses whichever one is
        // current.
        presenter = new UserPresenter();
        presenter.attachView(this);


       // needRefresh starts true and is cleared by a random reply or a non-empty follow reply, so
       // later resumes do not refetch unless a login event set it back.
       if(needRefresh){
           if ((Boolean) SpUtils.get("is_login", false)) {
               presenter.getFollowWorks(page,pageSize);
           } else {
               presenter.getRandomWorks(page,pageSize);
           }
       }


    }

    /**
     * 自动刷新
     */
    public void autoRefresh() {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void scrollToTop() {
        super.scrollToTop();
        if (refreshLayout != null) {
            ((SmartRefreshLayout) refreshLayout).scrollTo(0, 0);
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onRefreshTab() {
        super.onRefreshTab();
        // Scrolls first so the refresh header is shown from the top.
        scrollToTop();
        autoRefresh();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Orientation 1 is the vertical constant of LinearLayoutManager, not reversed.
        layoutManager = new TryCatchLinearlayoutManager(getActivity(), 1, false);
        recyclerView.setLayoutManager(layoutManager);
        // The player exists before any data arrives, so playPosition always has a view to insert.
        initPlayer();//加载视频

    }

    @Override
    public void initData(View view) {
        super.initData(view);
        refreshLayout.setEnableAutoLoadMore(true);


        // Lets a first page shorter than the screen still trigger loading the next page.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page=1;

               // Refresh always asks for followed works, whatever the login state or mode;
               // onRequestSuccess switches to random works if the follow total is zero.
               presenter.getFollowWorks(page,pageSize);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                page++;
              // Pages follow the endpoint of the list currently shown.
              if (followMode){
                  presenter.getFollowWorks(page,pageSize);
              }else {
                  presenter.getRandomWorks(page,pageSize);
              }


            }
        });
        initListeners();
    }


    /**
     * 初始化监听
     */
    private void initListeners() {
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                FrameLayout flVideoPlayer = view.findViewById(R.id.flVideoPlayer);
                if (flVideoPlayer != null && flVideoPlayer.getVisibility() == View.VISIBLE) {
                    View bottomContainer = flVideoPlayer.getChildAt(0);
                    // Releases only when the player is child 0 of the detached row's frame (where
                    // playPosition inserts it) and not in full screen, so full-screen playback
                    // keeps going when its row scrolls away.
                    if (bottomContainer != null && bottomContainer == videoPlayer && !videoPlayer.isFullScreen()) {
                        releasePlayer();//释放视频
                    }
                }

            }
        });

        // Caches the visible range on every scroll and chooses a row to play once scrolling stops.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // 第一个可见的view的位置，即RecyclerView滚动时可见的顶部的view的position
            private int firstVisibleItem;
            // 最后一个可见的view的位置，即RecyclerView滚动时可见的底部的view的position
            private int lastVisibleItem;
            // 最后与第一个可见位置之差
            private int visibleItemCount;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    autoPlay(recyclerView);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // This is last minus first, so 0 means one row visible, 1 means two, 2 or more
                // means at least three.
                visibleItemCount = lastVisibleItem - firstVisibleItem;
            }

            /**
             * 自动播放逻辑
             */
            private void autoPlay(RecyclerView recyclerView) {
                if(recyclerView==null){
                    return;
                }
                // With three or more rows, e.g. first 4 and last 6, the middle row 5 is played.
                if (visibleItemCount > 1) {
                    // 播放第一个可见条目的下一个
                    playPosition(firstVisibleItem + 1);
                } else if (visibleItemCount == 1) {
                    // 若集合中第一个条目视频能见面积大，故播放第一个条目的视频；反之最后一个条目
                    int firstRate = 0, lastRate = 0;
                    // Compares the visible height of the video frame in the first two attached
                    // children; a child without a visible frame keeps a rate of 0.
                    for (int i = 0; i < 2; i++) {
                        View view = recyclerView.getChildAt(i);
                        if (view == null) continue;
                        FrameLayout frameLayout = view.findViewById(R.id.flVideoPlayer);
                        if (frameLayout == null) continue;
                        if (frameLayout.getVisibility() == View.VISIBLE) {
                            Rect rect = new Rect();
                            frameLayout.getLocalVisibleRect(rect);
                            if (i == 0) {
                                // getLocalVisibleRect gives the visible part in the frame's own
                                // coordinates, so e.g. a 600px frame with 200px scrolled off
                                // yields top 200, bottom 600, rate 400.
                                firstRate = Math.abs(rect.bottom) - Math.abs(rect.top);
                            } else {
                                lastRate = Math.abs(rect.bottom) - Math.abs(rect.top);
                            }
                        }
                    }
                    // Ties go to the first visible row.
                    playPosition((firstRate >= lastRate) ? firstVisibleItem : lastVisibleItem);
                } else {
                    // 播放第一个可见条目
                    playPosition(firstVisibleItem);
                }

            }
        });
    }

    @Override
    public void onRequestSuccess(String action, BaseObjectBean bean) {
        switch (action){
            // Case labels match the request paths the presenter reports back.
            case "user/followWorks":
               //关注的视频
                if (isSuccess(bean)){
                    UserVideoListBean data = (UserVideoListBean) bean.getData();
                    if (data!=null){
                        // No followed works at all: switch to random mode and request the same
                        // page; needRefresh is cleared only by the random reply.
                        if (data.getTotalSize()==0){
                            followMode=false;
                            presenter.getRandomWorks(page,pageSize);
                        }else{
                            followMode=true;
                            needRefresh=false;
                            if (!data.isHasNextPage()){
                                // Only stops further load-more; the rows from this page are still
                                // added below.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            //这里的关注是有值的所以视频作者必须也为true
                            for (ContentBean content : data.getContent()) {
                                // Every author in a follow reply is marked as followed before
                                // display.
                                content.getUser().setFollowed(true);
                            }
                            updateList(data.getContent());

                        }
                    }
                }
                break;
            case "works/randomWorks":

                if (isSuccess(bean)){
                    UserVideoListBean data = (UserVideoListBean) bean.getData();
                    if (data!=null){
                        needRefresh = false;
                        followMode = false;
                        if (!data.isHasNextPage()){
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        updateList(data.getContent());
                    }
                }
                break;
        }
    }
    private void updateList(ArrayList<ContentBean> content) {
        // followMode has just been set by the reply handler, so it picks the list type of this
        // reply.
        if (followMode) {
            updateFollowList(content);
        } else {
            updateRecommendList(content);
        }
    }
    /**
     * 拼接图文，关注列表
     *
     * @param contentBeans 数据源列表
     */
    private void updateFollowList(ArrayList<ContentBean> contentBeans) {
        if (adapter == null) {
            // On first build the adapter is given the contents list, which playPosition and the
            // tap handler index into.
            contents.clear();
            contents.addAll(contentBeans);
            adapter = new HomeRecommendVideoAdapter(contents,  true, true);
            adapter.setListener(this);
            adapter.bindToRecyclerView(recyclerView);
        } else {
            //关注列表不显示头部
            if (adapter.getHeaderLayoutCount() > 0) {
                // Removing the header makes adapter positions equal contents indexes again.
                adapter.removeAllHeaderView();
            }

            // Page 1 replaces both contents and the adapter data; later pages only append to the
            // adapter.
            if (page == 1) {
                contents.clear();
                contents.addAll(contentBeans);
                adapter.replaceData(contentBeans);
            } else {
                adapter.addData(contentBeans);
            }
        }
    }
    /**
     * 拼接图文，推荐列表
     *
     * @param homeRecommendList 数据源列表
     */
    private void updateRecommendList(ArrayList<ContentBean> homeRecommendList) {
        if (adapter == null) {
            contents.clear();
            contents.addAll(homeRecommendList);
            adapter = new HomeRecommendVideoAdapter(contents, true, true);
            adapter.setListener(this);
            // The header shifts every row's adapter position by one; playPosition and the tap
            // handler subtract getHeaderLayoutCount to get the contents index.
            adapter.setHeaderView(createHeader());
            adapter.bindToRecyclerView(recyclerView);
        } else {
            // Adds the header only when none exists, so repeated pages do not stack headers.
            if (adapter.getHeaderLayoutCount() == 0) {
                adapter.setHeaderView(createHeader());
            }
            if (page == 1) {
                contents.clear();
                contents.addAll(homeRecommendList);
                adapter.replaceData(homeRecommendList);
            } else {
                adapter.addData(homeRecommendList);
            }
        }
    }

    /**
     * 列表头部：未登录时提示登录
     */
    private View createHeader() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.header_home_attention_layout, null, false);
        ImageView ivNoData = view.findViewById(R.id.ivNoData);
        TextView tvNoData = view.findViewById(R.id.tvNoData);
        TextView tvLogin = view.findViewById(R.id.tvLogin);
        // Logged out: prompt with a visible login button; logged in here means no followed works,
        // so an explore message is shown and the button is hidden but keeps its space.
        if (!(Boolean) SpUtils.get("is_login", false)) {
            ivNoData.setImageResource(R.mipmap.bear_stand);
            tvNoData.setText("您还没有登录哦！");
            tvLogin.setVisibility(View.VISIBLE);
        } else {
            ivNoData.setImageResource(R.mipmap.bear_sleep);
            tvNoData.setText("世界那么大，赶快去看看");
            tvLogin.setVisibility(View.INVISIBLE);
        }
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are ignored.
                if (ClickFilterUtils.isFastClick(v)) {
                    return;
                }
                // 跳转登录页
                openActivity(LoginVideoActivity.class);
            }
        });
        return view;
    }

    @Override
    public void onPageSelected(int position) {
        // The position is treated as an adapter position, header included.
        playPosition(position);
    }

    private void initPlayer() {
        videoPlayer = new VideoView(activity);
        videoPlayer.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP); //设置画面缩放类型
        videoController = new HomeVideoController(activity); //实例化控制器
        videoController.setEnableOrientation(false); //关闭手机方向控制
        videoController.setGestureEnabled(false); //关闭手势控制
        coverComponent = new CoverComponent((activity));
        videoController.addControlComponent(coverComponent);
        progressComponent = new ProgressComponent(activity);
        videoController.addControlComponent(progressComponent);
        // A tap while playing pauses and opens the video list with a one-item list holding this
        // row's work at index 0; a tap while not playing does nothing here.
        videoController.setOnSingleTapConfirmed(() -> {
            if (videoPlayer.isPlaying()) {
                // 暂停并打开当前视频的视频列表页
                videoPlayer.pause();
                if (contents != null && contents.size() > 0) {
                    ArrayList<ContentBean> contentList = new ArrayList<>();
                    // currentPosition is an adapter position, so with a header, position 3 maps to
                    // contents index 2.
                    contentList.add(contents.get(currentPosition - adapter.getHeaderLayoutCount()));
                    VideoListActivity.launch(activity, contentList, 0);
                }


            }
            return false;
        });
        videoPlayer.setVideoController(videoController);//设置控制器

    }

    private void playPosition(int position) {
        // 仅在目标位置与当前播放位置不同时切换播放
        if (currentPosition != position) {
            if (contents.isEmpty()) {
                return;
            }
            if (currentPosition != -1) {
                // releasePlayer resets currentPosition to -1, so if the checks below fail no row
                // is marked as playing.
                releasePlayer();
            }
            // The bound allows up to size plus header count; the next check narrows it to a real
            // contents index.
            if (adapter == null || position > (contents.size() + adapter.getHeaderLayoutCount())) {
                return;
            }
            // 当前所点击条目的下标（减去count是由于添加了headerView）
            int playPosition = position - adapter.getHeaderLayoutCount();
            // Works of type 1 and works without a file are never played.
            if (playPosition < contents.size() && playPosition >= 0 && contents.get(playPosition).getWorksType()!=1 && !TextUtils.isEmpty(contents.get(playPosition).getFile())) {
                ContentBean homeRecommendBeans = contents.get(playPosition);
                videoPlayer.setUrl(homeRecommendBeans.getFile()); //设置视频地址
                videoController.setUrl(homeRecommendBeans.getFile());
                if(adapter==null){
                    return;
                }

                // Null when the row is not currently bound to a view, in which case nothing
                // starts.
                FrameLayout flVideoPlayer = (FrameLayout) adapter.getViewByPosition(position, R.id.flVideoPlayer);
                if (flVideoPlayer != null && flVideoPlayer.getVisibility() == View.VISIBLE) {
                    int count = flVideoPlayer.getChildCount();
                    // Control components placed inside the row's frame are attached to the
                    // controller so they follow the player's state.
                    for (int i = 0; i < count; i++) {
                        View view = flVideoPlayer.getChildAt(i);
                        if (view instanceof IControlComponent) {
                            videoController.addControlComponent(((IControlComponent) view), true);
                        }
                    }
                    // Index 0 puts the player beneath the row's other children, and is the slot
                    // the detach listener checks.
                    flVideoPlayer.addView(videoPlayer, 0);
                    // Registers the player with the shared VideoViewManager under the "list" tag.
                    VideoViewManager.instance().add(videoPlayer, "list");
                    videoPlayer.start();
                    // Set only after the player is inserted and started, so a failed attempt
                    // leaves -1.
                    currentPosition = position;
                }
            }
        }
    }

    private void releasePlayer() {
        videoPlayer.release();
        // Leaves full screen and forces portrait, so a row released while in full screen does not
        // leave the activity in landscape.
        videoPlayer.stopFullScreen();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//设置竖屏
        // The player must have no parent before playPosition adds it to another frame; Android's
        // addView throws IllegalStateException for a child that already has one.
        VideoPlayHelper.removeViewFromParent(videoPlayer);
        currentPosition = -1;
    }

    @Subscribe
    public void onEventBusMessage(String msg) {
        switch (msg) {
            case "EVENTBUS_VIDEO":
                //视频
                onPause();
                break;
            case "EVENTBUS_ATTENTION":
            case "login_success":
                //登录成功与关注列表
                adapter=null;
                // Visible and in the foreground activity: refresh now, which resets page to 1;
                // otherwise the reload waits for the next onResume.
                if (getUserVisibleHint() && AppManager.getInstance().currentActivity() == getActivity()) {
                    refreshLayout.autoRefresh();
                } else {
                    page = 1;
                    needRefresh = true;
                }
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Finishes both spinners as successful whenever the presenter ends loading.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

}
