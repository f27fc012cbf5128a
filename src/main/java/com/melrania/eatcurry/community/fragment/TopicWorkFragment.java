/*
 * Shows a topic's works as a paged, pull-to-refresh list and autoplays at most one video row at a
 * time. The presenter's loadTopicWorksList answers in onData, which replaces or appends rows and,
 * after a first-page load, plays adapter position 0 once layout settles. When scrolling stops, a
 * row is chosen and handed to playAt, which builds a new VideoView, inserts it into that row's
 * flVideoPlayer container and registers it in VideoViewManager under the class simple name plus
 * isLatest. The same key goes to VideoPlayActivity on tap, and resumeVideo later uses it to move
 * that player back into its row.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.app.SharedElementCallback;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;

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
import com.youth.banner.Banner;

import app.ui.base.PresenterBaseFragment;
import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.cache.ProxyCacheUtils;
import app.render.VideoPlayHelper;
import app.ui.dialog.LoadingDialogManager;
import app.ui.stackcard.switchmap.EmptyViewHelper;
import app.util.EventBusUtils;
import app.util.LogUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class TopicWorkFragment extends PresenterBaseFragment<ApiRequestPresenter> implements ApiCallback, HomeRecommendAdapter.VideoActionListener {

    @BindView(R.id.refreshLayout) public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView) public RecyclerView worksRecycler;
    /**
     * Passed to the adapter at construction; code here indexes it with the adapter position minus
     * the adapter's header count.
     */
    private ArrayList<WorksListBean> works = new ArrayList<>();
    private VideoView videoView;
    private TryCatchLinearlayoutManager layoutManager;
    private HomeRecommendAdapter adapter;

    private HomeVideoController videoController;
    /**
     * Adapter position, header rows included, of the row holding the player; -1 means none, which
     * lets playAt start anything and makes resumeVideo do nothing.
     */
    private int playingPosition = -1;
    /**
     * Chooses the list variant in every presenter request and is also the suffix of the
     * VideoViewManager key, so the two variants of this fragment keep separate players.
     */
    private boolean isLatest;
    private long topicId;

    /**
     * 设置转场动画结束后的回调
     */
    private void setupSharedElementCallback() {
        // Installed again on every onStart; when the exit transition reports rejected shared
        // elements, the player is put back into its row through resumeVideo.
        getActivity().setExitSharedElementCallback(new SharedElementCallback() {
            @Override
            public void onRejectSharedElements(List<View> rejectedSharedElements) {
                super.onRejectSharedElements(rejectedSharedElements);
                resumeVideo();
                LogUtils.logInfo("transition", "onRejectSharedElements");
            }
        });
    }
    
    private void initRefresh() {
        //修改默认的样式
        refreshLayout.setDragRate(0.4f);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes onData release the current player and replace all rows rather than
                // append.
                TopicWorkFragment.this.page = 1;
                presenter.loadTopicWorksList(isLatest,topicId,page,pageSize);
            }
    
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; showError and a failed onData step it
                // back, so a failed load of page 3 leaves page at 2 and the next load-more asks
                // for 3 again.
                TopicWorkFragment.this.page++;
                presenter.loadTopicWorksList(isLatest,topicId,page,pageSize);
            }
        });
        layoutManager = new TryCatchLinearlayoutManager(activity,RecyclerView.VERTICAL,false);
        worksRecycler.setLayoutManager(layoutManager);
        // The detach listener releases the player when its row leaves the screen, and the scroll
        // listener chooses the next row to play.
        worksRecycler.addOnChildAttachStateChangeListener(childAttachListener);
        worksRecycler.addOnScrollListener(scrollListener);
        adapter = new HomeRecommendAdapter(works,false,this);
        adapter.bindToRecyclerView(worksRecycler);
    }
    
    private void initVideoView() {
        // A new player and controller are built on every call; playAt calls this for each new row,
        // after releasing any previous player.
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
    
    //主动刷新
    private void autoRefresh(){
        refreshLayout.autoRefresh();
    }
    
    private void releaseVideo() {
        // Besides stopping playback, this leaves full screen, forces portrait, detaches the view
        // and clears playingPosition so a later playAt on any row proceeds.
        videoView.release();
        videoView.stopFullScreen();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        VideoPlayHelper.removeViewFromParent(videoView);
        playingPosition = -1;
    }
    
    private void resumeVideo() {
        // Needs playingPosition already set, as by playAt or onVideoAction, and quietly stops if
        // the row's container, mask or registered player is missing.
        if (adapter != null && playingPosition != -1) {
            //找到播放的那个条目
            //当在大图播放时点击返回，将该条目拉入列表中
            
            FrameLayout containerView = (FrameLayout) adapter.getViewByPosition(playingPosition, R.id.flVideoPlayer);
            ImageView videoMask = (ImageView) adapter.getViewByPosition(playingPosition, R.id.videoMask);
            // The registered instance replaces the field, so the player used elsewhere under this
            // key keeps its state when it comes back into the row.
            VideoView managedView = VideoViewManager.instance().get(getClass().getSimpleName()+isLatest);
            if (containerView == null || videoMask == null || managedView == null) return;
            videoMask.setVisibility(View.GONE);
            HomeRecommendVideoView videoView_p = containerView.findViewById(R.id.videoView);
            // The row's own video view becomes a control component again so its overlay follows
            // this controller.
            if (videoView_p != null) videoController.addControlComponent(videoView_p,true);
    
            videoView = managedView;
            videoView.setVideoController(videoController);
            VideoPlayHelper.removeViewFromParent(videoView);
            // Index 0 places the player beneath the row's other children.
            containerView.addView(videoView,0);
    
            // Copying the player's current states into the controller lets its components show the
            // right state before resume.
            videoController.setPlayState(videoView.getCurrentPlayState());
            videoController.setPlayerState(videoView.getCurrentPlayerState());
            
            videoView.resume();
        }
    }
    
    //列表当前播放的播放器
    private void playAt(int position) {
        // Asking for the row already playing does not restart it; an empty list plays nothing.
        if (playingPosition == position || works.isEmpty()) return;
        if (playingPosition != -1) releaseVideo();
        if (position > works.size()+adapter.getHeaderLayoutCount()) return;
        // Converts the adapter position to a list index; with one header, position 3 reads
        // works[2].
        int dPosition = position - adapter.getHeaderLayoutCount();
        if(dPosition > works.size()-1 || dPosition < 0) return;
        if (adapter!=null){
            // Dropping pending messages keeps only the newest row's timer; after 5000 ms the
            // handler marks that row's comment as shown, unless it already is.
            handler.removeCallbacksAndMessages(null);
            if (!works.get(dPosition).isShowComment()){
                Message message = Message.obtain(handler,100,position);
                handler.sendMessageDelayed(message,5000);
            }
        }
        
        WorksListBean worksListBean = works.get(dPosition);
        // Rows with works type 1, or with no video file, are not played.
        if (worksListBean == null || worksListBean.getWorksType()==1) return;
        WorksVideoBean worksVideoBean = worksListBean.getCmsWorksVideoView();
        if (worksVideoBean==null || TextUtils.isEmpty(worksVideoBean.getFile())) return;
        initVideoView();
        //重新设置播放url
        //获取代理
        String proxyUrl = ProxyCacheUtils.getInstance(activity).getProxyUrl(worksVideoBean.getFile());
        videoView.setUrl(proxyUrl);
        // The proxy URL is also kept as the view's tag so onVideoAction can tell whether the
        // registered player already streams the tapped item.
        videoView.setTag(proxyUrl);
        
        // The controller is given the raw file URL, not the proxy URL.
        videoController.setUrl(worksVideoBean.getFile());
    
        //将视频控制层的界面替换
    
        if (adapter!=null) {
            FrameLayout containerView = (FrameLayout) adapter.getViewByPosition(position, R.id.flVideoPlayer);
    
            // A missing or hidden container ends the call before start, leaving playingPosition
            // unchanged.
            if (containerView==null || containerView.getVisibility()!=View.VISIBLE) return;
    
            int childCount = containerView.getChildCount();
            // Every control component already in the row joins the controller, so the row's
            // overlays react to the new player.
            for (int i = 0; i < childCount; i++) {
                View childAt = containerView.getChildAt(i);
                if (childAt instanceof IControlComponent){
                    videoController.addControlComponent((IControlComponent)childAt,true);
                }
            }
    
            containerView.addView(videoView,0);
            // The key is shared with resumeVideo, onVideoAction, the bundle for VideoPlayActivity
            // and onDestroyView.
            VideoViewManager.instance().add(videoView,getClass().getSimpleName()+isLatest);
            videoView.start();
            // Set only once playback starts, so every early return leaves the previous value in
            // place.
            playingPosition = position;
        }
    }
    
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                int postison = (int)msg.obj;
                int dPosition = postison - adapter.getHeaderLayoutCount();
                if (works.size()>dPosition){
                    works.get(dPosition).setShowComment(true);
                    adapter.refreshNotifyItemChanged(dPosition,102);
                }
            }
        }
    };
    
    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        if (layoutManager!=null) {
            layoutManager.scrollToPositionWithOffset(0, 0);
        }
        refreshLayout.postDelayed(this::autoRefresh, 300);
    }
    
    public RecyclerView.OnChildAttachStateChangeListener childAttachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override public void onChildViewAttachedToWindow(@NonNull View view) {}
        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {
            FrameLayout containerView = view.findViewById(R.id.flVideoPlayer);
            if (containerView!=null && containerView.getVisibility()==View.VISIBLE){
                View childAt = containerView.getChildAt(0);
                // Only releases when the detached row's first child is this player and it is not
                // full screen, so full-screen playback survives the row scrolling away.
                if (childAt!=null && childAt==videoView && !videoView.isFullScreen()){
                    releaseVideo();
                }
            }
        }
    };
    
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        
        // These three are updated only in onScrolled; until the first scroll all three are 0.
        public int firstVisible;//第一条可见的条目
        public int lastVisible;//最后一条可见的条目
        public int visibleCount;//当前可见的视频项数目
        
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                handleScrollIdle(recyclerView);
            }
        }
    
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            firstVisible = layoutManager.findFirstVisibleItemPosition();
            lastVisible = layoutManager.findLastVisibleItemPosition();
            visibleCount = lastVisible - firstVisible + 1;
        }
        
        private void handleScrollIdle(RecyclerView recyclerView) {
            if (recyclerView==null) return;
            
            // With a single visible row, that row plays.
            if (visibleCount == 1) {
                //当前第一条可见的条目就是播放的条目
                playAt(firstVisible);
            } else if (visibleCount == 2) {
                // With two visible rows, the one whose flContainer shows more pixels plays, and a
                // tie goes to the first; 120 px against 480 px plays lastVisible.
                int firstH = 0;
                int lastH = 0;
                for (int i = 0; i < visibleCount; i++) {
                    View child = recyclerView.getChildAt(i);
                    if (child!=null) {
                        FrameLayout container = child.findViewById(R.id.flContainer);
                        if (container!=null) {
                            Rect rect = new Rect();
                            // An off-screen container counts as 0 px whatever the rect holds.
                            boolean isVisible = container.getLocalVisibleRect(rect);
                            if (i == 0) {
                                firstH = Math.abs(rect.bottom) - Math.abs(rect.top);
                                firstH = isVisible? firstH : 0;
                            } else {
                                lastH = Math.abs(rect.bottom) - Math.abs(rect.top);
                                lastH = isVisible? lastH : 0;
                            }
                        }
                    }
                }
                if (firstH>=lastH) {
                    playAt(firstVisible);
                } else {
                    playAt(lastVisible);
                }
            } else {
                //其余情况播放第二条可见的条目
                playAt(firstVisible+1);
            }
        }
    };
    
    @Override
    public void onRefreshComplete() {
        super.onRefreshComplete();
        // After the base refresh handling, the player is put back into its row if one was
        // recorded.
        resumeVideo();
    }
    
    @Override
    public boolean usesNetworkErrorLayout() {
        return false;
    }
    
    @Override
    public void onVideoAction(int position, View shareView, boolean gotoComment, boolean isShare) {
        // Recorded before the bounds check, so resumeVideo returns the player to this row after
        // the player activity closes.
        this.playingPosition = position;
        int dPosition = position - adapter.getHeaderLayoutCount();
        if(dPosition > works.size()-1 || dPosition < 0) return;
        WorksListBean item = works.get(dPosition);
        String transitionName = "share_video"+position;
        VideoView playingVideo = VideoViewManager.instance().get(getClass().getSimpleName()+isLatest);
        if (playingVideo!=null && item.getCmsWorksVideoView()!=null
                && !TextUtils.isEmpty(item.getCmsWorksVideoView().getFile())){
            Object tag = playingVideo.getTag();
            if (tag instanceof String){
                String url = (String)tag;
                String proxyUrl = ProxyCacheUtils.getInstance(activity).getProxyUrl(item.getCmsWorksVideoView().getFile());
                // When the registered player streams a different item, it restarts on the tapped
                // item's proxy URL, so the player activity receives the right stream under the
                // shared key.
                if (!TextUtils.equals(url,proxyUrl)){
                    playingVideo.release();
                    playingVideo.setUrl(proxyUrl);
                    playingVideo.setTag(proxyUrl);
                    playingVideo.start();
                }
            }
        }
        // The transition name "share_video" plus the adapter position is also passed as
        // INTENT_TITLE, so both sides of the transition use the same name.
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,shareView, transitionName);
        Intent intent = new Intent(activity, VideoPlayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_TITLE",transitionName);
        bundle.putString("VIDEO_TAG",getClass().getSimpleName()+isLatest);
        bundle.putSerializable("VIDEO_DATA", item);
        // The flags for jumping to comments or sharing travel in a WorkShowClickEvent together
        // with the item itself.
        bundle.putSerializable("CLICK_EVENT",new WorkShowClickEvent(gotoComment,isShare,0));
        intent.putExtras(bundle);
        ContextCompat.startActivity(activity,intent, optionsCompat.toBundle());
    }

    @Override
    public void showError(String msg, Throwable error) {
        // Undoes the page increment made by load-more so the failed page is requested again.
        if (page > 1) page--;
        LoadingDialogManager.dismissLoadingDelayed();
        setRefreshEnabled(refreshLayout,false);
    }

    @Override
    public void dismissLoading() {
        LoadingDialogManager.dismissLoadingDelayed();
        setRefreshEnabled(refreshLayout,true);
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.showLoading((AppCompatActivity) activity);
    }

    @Override
    public void onData(String method, BaseObjectBean obj, Object tag) {
        switch (method) {
            // Both topic endpoints, newest and hot, are handled alike; a failed check rolls the
            // page back as showError does.
            case "cmsTopic/findWorksByTopic":
            case "cmsTopic/findWorksByTopicHot":
                if (checkSuccess(obj)){
                    PageInfo info = (PageInfo) obj.getData();
                    if (info!=null && info.getPageInfo()!=null) {
                        // Clearing firstLoad keeps onResume from loading again.
                        firstLoad = false;
                        PageInfo.PageInfoBean pageInfo = info.getPageInfo();
                        if (!pageInfo.isHasNextPage()){
                            refreshLayout.finishLoadMoreWithNoMoreData();//加载完成
                        }
                        List<WorksListBean> data = pageInfo.getList();
                        if (page==1){
                            // On page 1 the current player is released before the rows it sits in
                            // are replaced.
                            if (playingPosition != -1) releaseVideo();
                            adapter.replaceData(data);
                            // The listener runs once after the new rows are laid out, plays
                            // adapter position 0 and removes itself, so later layouts do not
                            // restart playback.
                            worksRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    playAt(0);
                                    worksRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                }
                            });
                        }else{
                            adapter.addData(data);
                        }
                        // Applied after every successful page, whether rows were replaced or
                        // appended.
                        EmptyViewHelper.setEmptyView(activity,R.mipmap.icon_nodata_content,"暂无相关内容",adapter);
                    }
                    setRefreshEnabled(refreshLayout,true);
                } else {
                    if (page > 1) page--;
                    setRefreshEnabled(refreshLayout,false);
                }
                break;
        }
    }
    
    @Override
    public void initViews() {
        // The event bus registration here is matched by the unregistration in onDestroyView; the
        // list is set up before the first video view is built.
        EventBusUtils.register(this);
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        initRefresh();
        initVideoView();
    }
    
    @Override
    public void readArguments(Bundle arguments) {
        // Both read with defaults: false for isLatest and -1 for the topic id.
        isLatest = arguments.getBoolean("isLatest", false);
        topicId = arguments.getLong("INTENT_ID", -1);
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.include_refresh_recyclerview_layout;
    }
    
    @Subscribe
    public void onBannerSelect(WatchImageSelectBean event){
        // The event's adapter position is used directly as a list index, and the header count is
        // added back only to find the banner view.
        if (adapter!=null && works.size()>event.getAdapterPosition()){
            WorksListBean worksListBean = works.get(event.getAdapterPosition());
            if (worksListBean.getPictureArray()!=null && worksListBean.getPictureArray().contains(event.getFile())){
                View view = adapter.getViewByPosition(event.getAdapterPosition() + adapter.getHeaderLayoutCount(), R.id.banner);
                if (view instanceof Banner){
                    Banner banner = (Banner) view;
                    // Advances the banner to the next picture and wraps around; event position 2
                    // with 3 pictures selects item 0.
                    banner.setCurrentItem((event.getPosition()+1)%worksListBean.getPictureArray().size());
                }
            }
        }
    }
    
    @Subscribe
    public void onNotifyAdapter(WorksListBean event){
        if (adapter!=null){
            for (int i = 0; i < works.size(); i++) {
                WorksListBean worksListBean = works.get(i);
                // Only the first item with a matching works id is replaced, then the row is
                // refreshed with payload 100.
                if (worksListBean.getWorksId() == event.getWorksId()) {
                    works.set(i,event);
                    adapter.refreshNotifyItemChanged(i,100);
                    break;
                }
            }
        }
    }
    
    @Subscribe
    public void onNotifyAdapter(UserAttentionEvent event){
        if (adapter!=null){
            for (int i = 0; i < works.size(); i++) {
                WorksListBean worksListBean = works.get(i);
                // Unlike the works update, this loop continues, so every item by the user gets the
                // new follow state.
                if (worksListBean.getUserId() == event.getUserId()){
                    worksListBean.setFavoriteUser(event.isAttention());
                    adapter.refreshNotifyItemChanged(i,100);
                }
            }
        }
    }
    
    @Override
    public void onDataReady() {
       super.onDataReady();
        // Makes the next onResume either request the current page or scroll to the top and
        // refresh.
        firstLoad = true;
    }
    
    @Override
    public void onDestroyView() {
        if (videoView!=null) {
            // Released before super so the player stops while its views still exist; unregistering
            // balances the register in initViews.
            videoView.release();
            VideoViewManager.instance().remove(getClass().getSimpleName()+isLatest);
        }
        super.onDestroyView();
        EventBusUtils.unregister(this);
    }

    @Override
    public void onPause() {
        if (videoView!=null) {
            // Pausing before the base call stops playback while the fragment is still resumed.
            videoView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView!=null) {
            // A resumed player is always muted and set not to loop.
            videoView.resume();
            videoView.setMute(true);
            videoView.setLooping(false);
        }
    
        if (firstLoad){
            // An empty list is fetched directly behind a loading dialog; a filled one goes through
            // onFirstLoad, which scrolls to the top and refreshes.
            if (works.isEmpty()){
                showLoading();
                presenter.loadTopicWorksList(isLatest,topicId,page,pageSize);//获取作品列表
            }else if (refreshLayout!=null){
                onFirstLoad();
            }
        }
    }
    
    @Override
    public void onStart() {
        super.onStart();
        // Re-applied on each start, replacing the activity's previous exit callback.
        setupSharedElementCallback();
    }
    
}
