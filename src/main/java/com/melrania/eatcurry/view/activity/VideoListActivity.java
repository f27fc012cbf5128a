/*
 * Shows a vertical pager of videos passed in through an Intent and plays them with one shared
 * VideoView, which is moved into whichever page is selected. initData registers a network
 * receiver, builds the pager adapter and player, reads the list and starting position from the
 * Intent, and posts the first startPlayback so that pager children exist first. initListeners
 * dereferences networkReceiver and proxyManager, so it relies on initData having created them.
 * Page changes drive startPlayback and pause or resume preloading. On the last page, load-more
 * asks the presenter for the next page, and onRequestSuccess appends it. EventBus events handle
 * avatar taps, comment visibility and deletions, and onDestroy undoes the registrations.
 */
package com.melrania.eatcurry.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.L;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.adapter.VideoPagerAdapter;
import app.ui.base.PresenterActivity;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.home.CommentMsg;
import com.melrania.eatcurry.bean.home.CommentShowBean;
import com.melrania.eatcurry.bean.mine.ContentBean;
import com.melrania.eatcurry.bean.mine.DelMyVideoBean;
import com.melrania.eatcurry.bean.mine.UserVideoListBean;
import app.ui.base.BaseView;
import app.common.core.presenter.UserPresenter;
import com.melrania.eatcurry.receiver.NetWorkChangReceiver;
import com.melrania.eatcurry.ui.widget.controller.VideoListController;
import com.melrania.eatcurry.ui.widget.render.VideoRenderViewFactory;
import app.util.DensityUtils2;
import app.render.VideoPlayHelper;
import com.melrania.eatcurry.utils.cache.VideoPreloadManager;
import com.melrania.eatcurry.view.dialog.CommentDialog;
import com.melrania.eatcurry.view.fragment.UserHomepageVideoFragment;
import com.melrania.eatcurry.view.fragment.UserLinkVideoFragment;
import com.melrania.eatcurry.view.widget.VerticalViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import k.k.a.c.b_2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 *  ViewPager上下滚动视频简例
 */
@SuppressWarnings("unchecked")
public class VideoListActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback {

    @BindView(R.id.ib_pay)
    ImageButton mIbPay;
    @BindView(R.id.rb_recommend)
    RadioButton mRbRecommend;
    @BindView(R.id.tabs_rg)
    RadioGroup mTabsRg;
    @BindView(R.id.viewpager)
    VerticalViewPager mViewpager;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mSrlRefresh;

    /**
     * The list handed to VideoPagerAdapter; each append, removal or edit here is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<ContentBean> contents = new ArrayList<>();
    private VideoView videoPlayer;
    private VideoListController videoController;

    /**
     * Index of the page the player is attached to, set only after startPlayback finds that page.
     * It starts at 0, so onPageSelected(0) returns early, which is why initData calls
     * startPlayback itself.
     */
    private int currentPosition;

    /**
     * The list from the Intent; after setup only its size is read, to decide whether load-more
     * toggling applies.
     */
    private ArrayList<ContentBean> videoList;
    /**
     * Last page loaded, from the "video_list_page" extra (default -1). Load-more pre-increments it
     * and onError steps it back: at 2, a request asks for 3, and a failure returns it to 2.
     */
    private int page;
    private String listInterface;
    private long userId;
    private int pageSize = 10;

    private VideoPagerAdapter pagerAdapter;
    private VideoPreloadManager proxyManager;
    private NetWorkChangReceiver networkReceiver;
    private boolean receiverRegistered;
    /**
     * Set on any disconnect so that the next connect restarts playback at currentPosition, once.
     */
    private boolean wasDisconnected;
    /**
     * While true, onPause leaves the player running.
     */
    private boolean commentShowing;

    /**
     * Only the list and position are passed, so listInterface stays null and load-more requests
     * nothing for lists opened this way.
     */
    public static void launch(Context activity, ArrayList<ContentBean> contentList, int currentPosition) {
        Intent intent = new Intent(activity, VideoListActivity.class);
        intent.putParcelableArrayListExtra("video_list", contentList);
        intent.putExtra("video_position", currentPosition);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        ButterKnife.bind(this);
        // Paired with EventBus.getDefault().unregister(this) in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null before initData has built the player.
        if (videoPlayer != null) {
            videoPlayer.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!commentShowing) {
            if (videoPlayer != null) {
                videoPlayer.pause();
            }
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (pagerAdapter != null) {
            EventBus.getDefault().unregister(pagerAdapter);
        }
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        proxyManager.release();
        if (receiverRegistered) {
            unregisterReceiver(networkReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void initListeners() {
        super.initListeners();

        networkReceiver.setListener(new NetWorkChangReceiver.NetWorkStateListener() {
            @Override
            public void onDisconnected(int type) {
                wasDisconnected = true;
            }

            @Override
            public void onConnected(int type) {
                if (wasDisconnected) {
                    // Restarts the current video rather than resuming it, since the stream may
                    // have failed while offline.
                    startPlayback(currentPosition);
                    wasDisconnected = false;
                }
            }
        });
        mViewpager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            boolean scrollBackward;
            int dragStartPosition;
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if (videoList != null && videoList.size() > 1) {
                    // Load-more is enabled only while the last page is in view.
                    if (position == contents.size() - 1) {
                        mSrlRefresh.setEnableLoadMore(true);
                    } else {
                        mSrlRefresh.setEnableLoadMore(false);
                    }
                }
                if (position == dragStartPosition) {
                    return;
                }
                // Dragging from page 5 back toward 4 reports position 4, so the flag becomes true;
                // a position equal to the start leaves the flag as it was.
                scrollBackward = position < dragStartPosition;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    // The page the drag began on, compared in onPageScrolled to tell the
                    // direction.
                    dragStartPosition = mViewpager.getCurrentItem();
                }
                // preloading runs only while the pager is idle
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    proxyManager.resumePreload(currentPosition, scrollBackward);
                } else {
                    proxyManager.pausePreload(currentPosition, scrollBackward);
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Skips a restart when the pager settles back on the page already playing.
                if (position == currentPosition) {
                    return;
                }
                startPlayback(position);
            }
        });
        // The fragment class named in the "video_list_interface" extra picks the endpoint; page is
        // pre-incremented so the request asks for the page after the last one loaded.
        mSrlRefresh.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            if (!TextUtils.isEmpty(listInterface) && listInterface.equals(UserHomepageVideoFragment.class.getCanonicalName())) {
                presenter.getUserWorks(++page, pageSize, userId);
            } else if (!TextUtils.isEmpty(listInterface) && listInterface.equals(UserLinkVideoFragment.class.getCanonicalName())) {
                presenter.getLikeWorks(++page, pageSize, userId);
            }
        });

    }

    @Override
    public void initData() {
        presenter = new UserPresenter();
        presenter.attachView(this);

        // Listens for Wi-Fi and general connectivity broadcasts; receiverRegistered lets onDestroy
        // unregister only what was registered.
        networkReceiver = new NetWorkChangReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);
        receiverRegistered = true;
        // The pager must exist before appendVideos calls notifyDataSetChanged, and the player
        // before any startPlayback.
        initViewPager();
        initPlayer();
        proxyManager = VideoPreloadManager.getInstance(this);

        Intent intent = getIntent();
        videoList = intent.getParcelableArrayListExtra("video_list");
        // With a null or empty list nothing is shown and nothing plays.
        if (videoList != null && videoList.size() > 0) {
            appendVideos(videoList);
            int videoPosition = intent.getIntExtra("video_position", 0);
            page = intent.getIntExtra("video_list_page", -1);
            listInterface = intent.getStringExtra("video_list_interface");
            userId = intent.getLongExtra("video_list_user_id", -1);

            long commentId = intent.getLongExtra("comment_id", 0);

            if (videoPosition == -2) {
                //为-2则为评论
                mViewpager.setCurrentItem(0);
                // Posting defers playback until after the pager has laid out its pages, since
                // startPlayback searches its children.
                mViewpager.post(() -> startPlayback(0));
                // Opens the comment sheet on the first video, passing the comment id from the
                // Intent (0 if absent); its callbacks do nothing.
                new CommentDialog(this, videoList.get(0).getId(), commentId, new CommentDialog.CommentListener() {
                    @Override
                    public void onDismiss() {
                    }
                    @Override
                    public void onClose() {
                    }
                    @Override
                    public void onCommentSent(CommentMsg commentMsg) {
                    }
                }).show();
            } else {
                mViewpager.setCurrentItem(videoPosition);
                mViewpager.post(() -> startPlayback(videoPosition));
            }
        }
    }

    public void appendVideos(ArrayList<ContentBean> contentList) {
        contents.addAll(contentList);
        pagerAdapter.notifyDataSetChanged();
    }

    private void initViewPager() {
        // Keeps up to four pages on each side alive, so nearby pages stay among the children that
        // startPlayback searches.
        mViewpager.setOffscreenPageLimit(4);
        pagerAdapter = new VideoPagerAdapter(this, contents);
        pagerAdapter.init();
        pagerAdapter.setListMode(true);
        mViewpager.setAdapter(pagerAdapter);
        mViewpager.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    private void initPlayer() {
        videoPlayer = new VideoView(this);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Leaves 55dp at the bottom uncovered by the video.
        lp.bottomMargin = DensityUtils2.dp2px(55);
        videoPlayer.setLayoutParams(lp);
        videoPlayer.setLooping(true);
        videoPlayer.setRenderViewFactory(VideoRenderViewFactory.create());
        videoController = new VideoListController(this);
        // Posted so mIbPay has been laid out and getTop returns its real position.
        mIbPay.post(() -> videoController.setScrollTop(mIbPay.getTop()));
        videoController.setEnableInNormal(true);
        b_2 mComplete = new b_2(this);
        videoController.addView(mComplete);
        videoPlayer.setVideoController(videoController);
    }

    /**
     * Finds the live pager child whose ViewHolder position matches, moves the player into that
     * page, and starts it. If no child matches, nothing changes and currentPosition keeps its old
     * value.
     */
    private void startPlayback(int position) {
        if (position < 0) {
            return;
        }

        int childCount = mViewpager.getChildCount();
        if (childCount <= 0) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_tik_tok, null, false);
            mViewpager.addView(view, 0);
        }

        for (int i = 0; i < childCount; i++) {
            View itemView = mViewpager.getChildAt(i);
            VideoPagerAdapter.ViewHolder viewHolder = (VideoPagerAdapter.ViewHolder) itemView.getTag();
            if (viewHolder.position != position) {
                continue;
            }

            // Stops the previous video before the player is reused for the new URL.
            videoPlayer.release();
            // A view can have only one parent, so the player must be detached before addView
            // below.
            VideoPlayHelper.removeViewFromParent(videoPlayer);
            ContentBean videoMp4 = contents.get(position);
            // The URL comes from the preload manager rather than straight from the file field.
            String playUrl = proxyManager.getPlayUrl(videoMp4.getFile());
            L.i("startPlay: position: " + position + "  url: " + playUrl);
            videoPlayer.setUrl(playUrl);
            videoController.addControlComponent(viewHolder.controlView, true);
            // Index 0 places the video beneath the page's other views.
            viewHolder.playerContainer.addView(videoPlayer, 0);
            videoPlayer.start();
            currentPosition = position;
            break;
        }
    }

    @Override
    public void onRequestSuccess(String apiName, BaseObjectBean baseObjectBean) {
        switch (apiName) {
            case "works/userWorks":
            case "works/likeWorks":
                // The spinner is stopped whether or not the response succeeded.
                mSrlRefresh.finishLoadMore();
                if (isSuccess(baseObjectBean)) {
                    UserVideoListBean listBean = (UserVideoListBean) baseObjectBean.getData();
                    // The last page marks the list as finished, so no further load-more fires.
                    if (!listBean.isHasNextPage()) {
                        mSrlRefresh.finishLoadMoreWithNoMoreData();
                    }
                    ArrayList<ContentBean> list = listBean.getContent();
                    if (list != null && list.size() > 0) {
                        contents.addAll(list);
                        pagerAdapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        mSrlRefresh.finishLoadMore(false);
        // Undoes the pre-increment from the load-more listener so the same page is requested
        // again.
        page--;
    }

    @Subscribe
    public void onUserClick(String typeClick) {
        if (typeClick.equals("left")) {
            // Opens the profile of the user whose video is playing.
            UserHomepageActivity.start(this, contents.get(currentPosition).getUserId());
        }
    }

    @Subscribe
    public void onCommentShow(CommentShowBean showBean) {
        commentShowing = showBean.isShowComment();
        // When the sheet closes the flag is already false, so this onPause call really pauses the
        // player.
        if (!commentShowing) {
            onPause();
        }
    }

    @Subscribe
    public void onVideoDeleted(DelMyVideoBean delMyVideoBean) {
        // Removes only the first item whose id matches the deleted work.
        for (int i = 0; i < contents.size(); i++) {
            if (contents.get(i).getId() == delMyVideoBean.getWorkId()) {
                contents.remove(i);
                pagerAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every item by the returned user gets the new follow type (3 when the extra is missing),
        // and the adapter is told which position changed.
        if (resultCode == Activity.RESULT_OK && requestCode == 123 && data != null){
            int videoPosition = data.getIntExtra("video_position",0);
            long userId = data.getLongExtra("u_user_id", 0L);
            ArrayList<Integer> changeIndexs = new ArrayList<>();
            changeIndexs.add(videoPosition);
            for (int i = 0; i < contents.size(); i++) {
                ContentBean contentBean = contents.get(i);
                if (contentBean.getUser().getId() == userId){
                    contentBean.getUser().setFollowType(data.getIntExtra("user_followed_type", 3));
                    contents.set(i, contentBean);
                    changeIndexs.add(i);
                }
            }
            pagerAdapter.setChangedPosition(videoPosition);
            pagerAdapter.notifyDataSetChanged();
        }
    }
}
