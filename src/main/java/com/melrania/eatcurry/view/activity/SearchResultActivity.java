/*
 * Shows search results for a query handed in through the launching intent: a horizontal row of
 * matching users sits as the header of a vertical video list. startSearch resets paging, both
 * lists and a reply counter, then sends a user search and a works search through the presenter.
 * onResponse routes each reply by its tag, fills the matching list, and once both replies of a
 * search have arrived decides whether the page-wide empty view shows. One VideoView is shared by
 * all rows: scroll-idle, row-detach and adapter callbacks move it into the row that should play
 * and record that row in playingPosition, and releaseVideoPlayer takes it out again.
 */
package com.melrania.eatcurry.view.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.adapter.home.HomeRecommendVideoAdapter;
import com.melrania.eatcurry.adapter.search.SearchUserAdapter;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.event.SearchEventBean;
import com.melrania.eatcurry.bean.mine.ContentBean;
import com.melrania.eatcurry.bean.mine.UserVideoListBean;
import com.melrania.eatcurry.bean.search.SearchUserBean;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import app.util.ActivityUtils;
import app.ui.base.PresenterActivity;
import app.common.core.listener.VideoItemListener;
import app.common.core.presenter.UserPresenter;
import app.ui.base.BaseView;
import com.melrania.eatcurry.view.widget.videoView.HomeVideoController;
import app.util.ClickFilterUtils;
import app.util.DensityUtils2;
import app.util.EventBusUtils;
import app.render.VideoPlayHelper;
import app.ui.decoration.SpaceItemDecoration;
import app.ui.stackcard.switchmap.EmptyViewHelper;
import app.ui.dialog.LoadingDialogManager;
import k.k.a.c.a_2;
import k.k.a.c.b_2;

import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the presenter's data callback (onResponse, onError) and as the video adapter's
 * VideoItemListener for play-position changes.
 */
public class SearchResultActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback, VideoItemListener {
    @BindView(R.id.et_search)
    public EditText mEtSearch;
    @BindView(R.id.tab_rl)
    public RelativeLayout mTabRl;
    @BindView(R.id.rv_video)
    public RecyclerView mRvVideo;
    @BindView(R.id.srl_refresh_video)
    public SmartRefreshLayout mSrlRefreshVideo;
    @BindView(R.id.cp_clear_all)
    public ImageView mCpClearAll;
    //用户
    public RecyclerView userRecyclerView;
    @BindView(R.id.emptyView)public LinearLayout emptyView;
    @BindView(R.id.ivNoData)
    public ImageView ivNoData;
    @BindView(R.id.tvNoData)
    public TextView tvNoData;
    @BindView(R.id.tvNoDataSmall)
    public TextView tvNoDataSmall;
    /**
     * 视频播放
     */
    public VideoView videoPlayer;
    /**
     * initVideoPlayer adds the two fields below to this controller as control components.
     */
    public HomeVideoController videoController;
    public b_2 primaryControlView;
    public a_2 secondaryControlView;
    /**
     * Adapter position of the row holding the player, with the header counted, or -1 when no row
     * holds it.
     */
    public int playingPosition = -1;

    public List<SearchUserBean.ContentBean> searchUsers = new ArrayList<>();
    /**
     * Reset to 1 by startSearch; onResponse replaces the user row when this is 1 and appends
     * otherwise.
     */
    public int userPage = 1;
    public int userPageSize = 20;
    /*搜索到的用户*/
    public SearchUserBean userResult;
    public SearchUserAdapter searchUserAdapter;

    /**
     * 视频数据
     */
    public UserVideoListBean videoResult;
    /**
     * Raised by load-more, lowered again by onError when above 1, and reset to 1 by refresh and by
     * each new search.
     */
    public int videoPage = 1;
    public int videoPageSize = 20;
    public ArrayList<ContentBean> videoList = new ArrayList<>();
    public HomeRecommendVideoAdapter videoAdapter;
    public TryCatchLinearlayoutManager videoLayoutManager;

    public boolean firstLoad = true;
    public int savedPosition;
    /*已返回的搜索请求数，用户和视频都返回后再判断是否显示空视图*/
    public int loadedCount;

    @Override
    public void initData() {
        // Registers for event-bus posts so onVideoEvent is reached; onDestroy unregisters.
        EventBusUtils.register(this);
        presenter = new UserPresenter();
        ((UserPresenter) presenter).attachView(this);
        initTitleBar(mTabRl, new TextView(this), "");
        String search_UseNickname = getIntent().getStringExtra("search_content");
        // With no query the method returns before the empty-view text, player, adapters and first
        // search are set up.
        if (TextUtils.isEmpty(search_UseNickname)) {
            return;
        }
        mCpClearAll.setVisibility(View.VISIBLE);
        mEtSearch.setText(search_UseNickname);
        ivNoData.setImageResource(R.mipmap.bear_box);
        tvNoData.setText("没有搜索到您需要的内容");
        tvNoDataSmall.setText("   去发现更多美味的食物吧！");

        initVideoPlayer();

        videoLayoutManager = new TryCatchLinearlayoutManager(this);
        mRvVideo.setLayoutManager(videoLayoutManager);
        videoAdapter = new HomeRecommendVideoAdapter(videoList, false, true);
        videoAdapter.bindToRecyclerView(mRvVideo);
        // The user row takes adapter position 0, so adapter positions run ahead of videoList
        // indices by getHeaderLayoutCount(); with one header, position 3 is videoList index 2.
        videoAdapter.addHeaderView(createUserHeaderView());
        videoAdapter.setListener(this);
        // Keeps the header shown while an empty view is set, so the user row stays visible when no
        // videos match.
        videoAdapter.setHeaderFooterEmpty(true, true);

        startSearch(search_UseNickname);
    }

    private void setupVideoListeners() {
        mRvVideo.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // Handles a row that scrolls out while holding the player; full-screen playback is
                // left alone.
                FrameLayout flVideoPlayer = view.findViewById(R.id.flVideoPlayer);
                if (flVideoPlayer != null && flVideoPlayer.getVisibility() == View.VISIBLE) {
                    View playerView = flVideoPlayer.getChildAt(0);
                    if (playerView != null && playerView == videoPlayer) {
                        if (!videoPlayer.isFullScreen()) {
                            releaseVideoPlayer();
                        }
                    }
                }
            }
        });

        // onScrolled records the visible range on every move, and a row is chosen only once
        // scrolling settles.
        mRvVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisiblePosition;
            public int firstVisiblePosition;
            public int visibleCount;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    playVisibleVideo(recyclerView);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisiblePosition = videoLayoutManager.findFirstVisibleItemPosition();
                lastVisiblePosition = videoLayoutManager.findLastVisibleItemPosition();
                // Last minus first, so one visible row gives 0, two give 1 and three give 2.
                visibleCount = lastVisiblePosition - firstVisiblePosition;
            }

            private void playVisibleVideo(RecyclerView recyclerView) {
                if(null == recyclerView) return;
                // With three or more rows on screen the one after the first plays; first 4 and
                // last 6 give count 2, so position 5 plays.
                if (visibleCount > 1) {
                    tryPlayVideoAt(firstVisiblePosition + 1);
                } else if (visibleCount == 1) {
                    int topItemHeight = 0;
                    int bottomItemHeight = 0;

                    for (int i = 0; i < 2; i++) {
                        View itemView = recyclerView.getChildAt(i);
                        if (itemView != null) {
                            FrameLayout videoLayout = itemView.findViewById(R.id.flVideoPlayer);
                            if (videoLayout != null && videoLayout.getVisibility() == View.VISIBLE) {
                                Rect localRect = new Rect();
                                videoLayout.getLocalVisibleRect(localRect);
                                if (i == 0) {
                                    // A child without a visible player frame, such as the user
                                    // header, keeps height 0 and so loses to the other row.
                                    topItemHeight = Math.abs(localRect.bottom) - Math.abs(localRect.top);
                                } else {
                                    bottomItemHeight = Math.abs(localRect.bottom) - Math.abs(localRect.top);
                                }
                            }
                        }
                    }

                    // Top frame visible from 0 to 300 gives 300, bottom from 0 to 200 gives 200,
                    // so the top row plays.
                    if (topItemHeight >= bottomItemHeight) {
                        tryPlayVideoAt(firstVisiblePosition);
                    } else {
                        tryPlayVideoAt(lastVisiblePosition);
                    }
                } else {
                    // Only one row is on screen.
                    tryPlayVideoAt(firstVisiblePosition);
                }
            }
        });
    }

    private void startSearch(String search_UseNickname) {
        // Resets the response counter so the combined empty-view check waits for both requests of
        // this search, and restarts paging from the first page.
        loadedCount = 0;
        videoPage = 1;
        userPage = 1;
        videoList.clear();
        searchUsers.clear();
        // Both adapters are told at once so old rows vanish before the new replies arrive.
        if (videoAdapter != null) {
            videoAdapter.notifyDataSetChanged();
        }
        if (searchUserAdapter != null) {
            searchUserAdapter.notifyDataSetChanged();
        }
        if (TextUtils.isEmpty(search_UseNickname)) {
            Toast.makeText(this, R.string.str_please_input_search_content, Toast.LENGTH_SHORT).show();
        } else {
            // The trimmed query is posted on the event bus, while the two requests below send the
            // text as passed in.
            EventBusUtils.post(new SearchEventBean(search_UseNickname.trim()));
            ActivityUtils.hideSoftInput(this, mEtSearch);
            // Each reply comes back through onResponse under its own tag, in either order.
            presenter.searchUser(search_UseNickname, userPage, userPageSize);
            presenter.searchWorks(search_UseNickname, videoPage, videoPageSize);
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Attached only if createUserHeaderView has already built the adapter; the position
        // indexes searchUsers directly because the user row has no header.
        if (searchUserAdapter != null) {
            searchUserAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (ClickFilterUtils.isFastClick(view)) return;
                UserHomepageActivity.start(this, Long.valueOf(searchUsers.get(position).getId()));
            });
        }
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // A fast repeat is consumed (returns true) without searching.
            if (ClickFilterUtils.isFastClick(v)) return true;
            // Either the keyboard's search action or an Enter key starts a new search with the
            // trimmed text.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                String search_UseNickname = v.getText().toString().trim();
                startSearch(search_UseNickname);
            }
            return true;
        });
        //EditText输入数据改变监听器
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence text, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button shows exactly when the box holds text.
                if (TextUtils.isEmpty(editable.toString())) {
                    mCpClearAll.setVisibility(View.GONE);
                } else {
                    mCpClearAll.setVisibility(View.VISIBLE);
                }
            }
        });

        mSrlRefreshVideo.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout
                                  refreshLayout) {
                String search_video = mEtSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(search_video)) {
                    videoPage = 1;
                    videoList.clear();
                    // startSearch also clears the users and resets the reply counter, so a refresh
                    // reloads both sections.
                    startSearch(search_video);
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout
                                  refreshLayout) {
                String search_video = mEtSearch.getText().toString();
                if (!TextUtils.isEmpty(search_video)) {
                    // The page goes up before the request; onError lowers it again, so after a
                    // failed page 2 the next load-more asks for page 2 again.
                    videoPage++;
                    ((UserPresenter) presenter).searchWorks(search_video, videoPage, videoPageSize);
                }
            }
        });

        // Adds the detach and scroll listeners to mRvVideo on each call.
        setupVideoListeners();
    }

    private View createUserHeaderView() {
        // Inflated without a parent because the adapter attaches it as its header.
        View headerContainer = LayoutInflater.from(activity).inflate(R.layout.include_search_result_user_layout, null, false);
        userRecyclerView = headerContainer.findViewById(R.id.userRecycler);
        // The adapter works over searchUsers, the same list that startSearch clears and onResponse
        // fills.
        searchUserAdapter = new SearchUserAdapter(R.layout.item_search_user, searchUsers);
        userRecyclerView.setLayoutManager(new TryCatchLinearlayoutManager(this, RecyclerView.HORIZONTAL, false));
        searchUserAdapter.bindToRecyclerView(userRecyclerView);
        return headerContainer;
    }

    /**
     * A new view is built on each call, 120dp tall and centred.
     */
    private View createEmptyUserView() {
        TextView emptyView = new TextView(activity);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils2.dp2px(120)));
        emptyView.setTextColor(ContextCompat.getColor(activity, R.color.black_101010));
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        emptyView.setText("没有搜索到相关用户");
        return emptyView;
    }

    private void finishRefresh() {
        if (null != mSrlRefreshVideo) {
            // Ends both indicators, as this one call serves both a refresh and a load-more.
            mSrlRefreshVideo.finishRefresh();
            mSrlRefreshVideo.finishLoadMore();
        }
    }

    @OnClick({R.id.tv_cancel, R.id.cp_clear_all})
    public void onViewClicked(View view) {
        // Fast repeat taps are dropped here as well as by the binding's debouncing listener.
        if (ClickFilterUtils.isFastClick(view)) return;
        switch (view.getId()) {
            default:
                break;
            case R.id.tv_cancel:
                goBack();
                break;
            case R.id.cp_clear_all:
                // Emptying the box fires afterTextChanged, which hides this button; no search is
                // started.
                mEtSearch.setText("");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoPlayer != null) {
            // Frees the shared player, which lives outside any row.
            videoPlayer.release();
        }
        EventBusUtils.unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            // Only the shared player is paused here; onVideoEvent also routes through this method.
            videoPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoPlayer != null) {
            videoPlayer.resume();
        }
    }

    @Override
    public void onCreate(@Nullable
                                 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        // Fills the @BindView fields through SearchResultActivity_ViewBinding, so they are usable
        // only after this line.
        ButterKnife.bind(this);
    }

    @Override
    public void onError(Throwable e) {
        // The page is lowered whichever request failed, so a later load-more asks for the same
        // page again.
        if (videoPage > 1) {
            videoPage--;
        }
        onRequestFinished();
        finishRefresh();
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String tag, BaseObjectBean data) {
        // Replies are told apart by tag, one per request sent from startSearch or load-more.
        switch (tag) {
            case "search_user/search":
                if (isSuccess(data)) {
                    userResult = (SearchUserBean) data.getData();
                    if (null != userResult) {
                        // No users gets the text empty view; otherwise one spacing decoration is
                        // added, and the count check keeps repeated searches from stacking more
                        // spacing.
                        if (userResult.getTotalSize() == 0) {
                            searchUserAdapter.setEmptyView(createEmptyUserView());
                        } else {
                            if (userRecyclerView.getItemDecorationCount() == 0) {
                                userRecyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils2.dp2px(activity, 15f)));
                            }
                        }
                        List<SearchUserBean.ContentBean> userContentList = userResult.getContent();
                        // Page 1 replaces the row; any later page appends.
                        if (userPage == 1) {
                            searchUsers.clear();
                            if (userContentList != null) {
                                searchUsers.addAll(userContentList);
                                searchUserAdapter.replaceData(searchUsers);
                            }
                        } else {
                            if (userContentList != null) {
                                searchUserAdapter.addData(userContentList);
                            }
                        }
                        // Counts this reply; on the second reply of a search the page-wide empty
                        // view shows only when both totals are 0, so 0 users and 5 videos keep it
                        // hidden.
                        loadedCount++;
                        if (loadedCount == 2) {
                            if (userResult.getTotalSize() == 0 && videoResult.getTotalSize() == 0) {
                                emptyView.setVisibility(View.VISIBLE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                onRequestFinished();
                break;
            case "works_search/search":
                if (isSuccess(data)) {
                    videoResult = (UserVideoListBean) data.getData();
                    if (null != videoResult) {
                        // Load-more stays enabled exactly while the server reports a next page.
                        mSrlRefreshVideo.setNoMoreData(!videoResult.isHasNextPage());
                        if (!videoResult.isHasNextPage()) {
                            mSrlRefreshVideo.finishLoadMoreWithNoMoreData();
                        }
                        if (videoResult.getTotalSize() == 0) {
                            // The video section gets its own image and text empty view, shown
                            // below the user header.
                            EmptyViewHelper.setEmptyView(activity, R.mipmap.bear_box, "没有搜索到相关的视频", false, videoAdapter, true, DensityUtils2.dp2px(activity, 20f));
                        }
                        ArrayList<ContentBean> videoContentList = videoResult.getContent();
                        // Page 1 refills videoList in place and redraws; later pages go to the
                        // adapter through addData.
                        if (videoPage == 1) {
                            videoList.clear();
                            if (videoContentList != null) {
                                videoList.addAll(videoContentList);
                                videoAdapter.notifyDataSetChanged();
                            }
                        } else {
                            if (videoContentList != null) {
                                videoAdapter.addData(videoContentList);
                            }
                        }
                        loadedCount++;
                        if (loadedCount == 2) {
                            if (userResult.getTotalSize() == 0 && videoResult.getTotalSize() == 0) {
                                emptyView.setVisibility(View.VISIBLE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                // Only the works reply ends the refresh indicators, since only the video list is
                // paged by the refresh layout.
                finishRefresh();
                break;
            default:
                break;
        }
    }

    private void initVideoPlayer() {
        // One player, built once, is moved from row to row instead of one per row.
        videoPlayer = new VideoView(activity);
        videoPlayer.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
        videoController = new HomeVideoController(activity);
        // Rotation and gestures are off, so the list stays portrait while rows play.
        videoController.setEnableOrientation(false);
        videoController.setGestureEnabled(false);
        primaryControlView = new b_2(activity);
        videoController.addControlComponent(primaryControlView);
        secondaryControlView = new a_2(activity);
        videoController.addControlComponent(secondaryControlView);
        // A tap while playing pauses and opens VideoListActivity with just the current item;
        // playingPosition 3 with one header opens videoList index 2.
        videoController.setOnSingleTapConfirmed(() -> {
            if (videoPlayer.isPlaying()) {
                videoPlayer.pause();
                if (videoList != null && videoList.size() > 0) {
                    ArrayList<ContentBean> list = new ArrayList<>();
                    list.add(videoList.get(playingPosition - videoAdapter.getHeaderLayoutCount()));
                    VideoListActivity.launch(activity, list, 0);
                }
            }
            return false;
        });
        videoPlayer.setVideoController(videoController);
    }

    /**
     * Does nothing when the row already holds the player or there are no videos.
     */
    private void tryPlayVideoAt(int position) {
        if (playingPosition != position && !videoList.isEmpty()) {
            // The player leaves its current row first, since a view can sit in only one parent.
            if (playingPosition != -1) {
                releaseVideoPlayer();
            }
            if (position > videoList.size() + videoAdapter.getHeaderLayoutCount()) {
                return;
            }
            // Turns the adapter position into a videoList index by removing the header rows.
            int index = position - videoAdapter.getHeaderLayoutCount();
            if (index < videoList.size() && index >= 0) {
                ContentBean videoBean = videoList.get(index);
                // Rows with works type 1 or without a file are never played.
                if (videoList.get(index).getWorksType() != 1 && !TextUtils.isEmpty(videoList.get(index).getFile())) {
                    videoPlayer.setUrl(videoBean.getFile());
                    videoController.setUrl(videoBean.getFile());
                    if (null != videoAdapter) {
                        // Works only for a row that is laid out and whose player frame is visible;
                        // otherwise the earlier release leaves playingPosition at -1.
                        FrameLayout videoView = (FrameLayout) videoAdapter.getViewByPosition(position, R.id.flVideoPlayer);
                        if (videoView != null && videoView.getVisibility() == View.VISIBLE) {
                            int fi = videoView.getChildCount();
                            for (int ii = 0; ii < fi; ii++) {
                                View view = videoView.getChildAt(ii);
                                // Control components already placed in the row's frame are joined
                                // to the shared controller.
                                if (view instanceof IControlComponent) {
                                    videoController.addControlComponent((IControlComponent) view, true);
                                }
                            }
                            // Index 0 puts the player beneath the frame's other children, so they
                            // draw on top of the video.
                            videoView.addView(videoPlayer, 0);
                            VideoViewManager.instance().add(videoPlayer, "list");
                            videoPlayer.start();
                            // Set only after playback starts, so a skipped row never counts as
                            // playing.
                            playingPosition = position;
                        }
                    }
                }
            }
        }
    }

    private void onRequestFinished() {

    }

    @Override
    public void showLoading() {
        LoadingDialogManager.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.dismissLoadingDelayed();
    }

    @Override
    public void onVideoPositionChanged(int position) {
        // Play requests from the adapter go through the same path as scroll-driven ones.
        tryPlayVideoAt(position);
    }

    @Subscribe
    public void onVideoEvent(String eventTag) {
        // Only the "EVENTBUS_VIDEO" string pauses playback; other strings are ignored.
        if ("EVENTBUS_VIDEO".equals(eventTag)) {
            onPause();
        }
    }

    private void releaseVideoPlayer() {
        // Order matters: the player is stopped and leaves full screen before it is detached from
        // its row and the position is cleared.
        videoPlayer.release();
        videoPlayer.stopFullScreen();
        // Portrait is restored in case the player was full screen.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        VideoPlayHelper.removeViewFromParent(videoPlayer);
        playingPosition = -1;
    }
}
