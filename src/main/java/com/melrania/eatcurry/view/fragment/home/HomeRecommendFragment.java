/*
 * Shows the home recommend list: a header with a banner carousel and subject cover images sits
 * above a paged list of works loaded through UserPresenter. Requests go out on resume (until the
 * first works-list response arrives), on pull-to-refresh, on load-more and on a tap of the empty
 * layout. onSuccess dispatches on the request tag: it fills the header, or fills the shared
 * contents list and writes each page to the local database. One VideoView is built in initView and
 * moved into one row's flVideoPlayer container at a time by playVideoAt. Scroll-idle autoplay, the
 * adapter's play callback and row detach all route through playVideoAt and releasePlayer, with
 * playingPosition as their shared state.
 */
package com.melrania.eatcurry.view.fragment.home;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.ui.adapter.ImageBannerAdapter;
import app.util.ActivityUtils;
import app.ui.base.PresenterBaseFragment;
import com.app.common.listener.OnVideoPlayListener;
import app.common.core.presenter.UserPresenter;
import app.util.ClickFilterUtils;
import app.util.DensityUtils2;
import app.util.EventBusUtils;
import app.util.NetworkUtils;
import app.render.VideoPlayHelper;
import app.util.SpUtils;
import app.ui.base.BaseView;
import com.melrania.eatcurry.view.widget.videoView.HomeVideoController;
import xyz.doikki.videoplayer.player.VideoView;
import com.app.common.widget.player.progress.VideoProgressManager;
import com.bumptech.glide.Glide;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoViewManager;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.adapter.home.HomeRecommendVideoAdapter;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.home.HomeRecommendBean;
import com.melrania.eatcurry.bean.mine.ContentBean;
import com.melrania.eatcurry.bean.mine.UserVideoListBean;
import com.melrania.eatcurry.global.AppApplication;
import com.melrania.eatcurry.greendao.gen.ContentBeanDao;
import com.melrania.eatcurry.greendao.gen.UserBeanDao;
import com.melrania.eatcurry.view.activity.BrowserActivity;
import com.melrania.eatcurry.view.activity.LoginVideoActivity;
import com.melrania.eatcurry.view.activity.UserHomepageActivity;
import com.melrania.eatcurry.view.activity.VideoListActivity;
import com.melrania.eatcurry.view.activity.buy.BuyNowActivity;
import com.melrania.eatcurry.view.activity.home.StarDetailActivity;
import com.melrania.eatcurry.view.activity.home.TopicLabelActivity;
import com.melrania.eatcurry.view.activity.mine.OpinionActivity;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.transformer.AlphaPageTransformer;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import k.k.a.c.a_2;
import k.k.a.c.b_2;

/**
 * Home recommend tab. A header with a banner and three subject images sits above a paged list of
 * works. One shared VideoView is moved into whichever row should autoplay.
 */
public class HomeRecommendFragment extends PresenterBaseFragment<UserPresenter> implements BaseView.DataCallback, OnVideoPlayListener {

    @BindView(R.id.rv_recommend)
    public RecyclerView mRvRecommend;
    @BindView(R.id.srl_refresh)
    public SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.tv_empty)
    public TextView mTvEmpty;
    @BindView(R.id.rl_empty)
    public FrameLayout mRlEmpty;

    public HomeRecommendVideoAdapter videoAdapter;
    public TryCatchLinearlayoutManager layoutManager;
    /**
     * Set to false by the first works-list response, whether it succeeded or not, so later
     * onResume calls stop reloading.
     */
    public boolean needRefresh = true;
    /**
     * Given to the adapter at construction. Page-one results are written here before the adapter
     * is notified. playVideoAt indexes it with adapter position minus the header count.
     */
    public ArrayList<ContentBean> contents = new ArrayList<>();
    /**
     * Adapter position, with header rows counted, of the row whose container holds videoView; -1
     * when no row has it.
     */
    public int playingPosition = -1;
    public VideoView videoView;
    public HomeVideoController videoController;
    public b_2 gestureComponent;
    public a_2 statusComponent;
    public ArrayList<ImageView> masterImages;
    public UserVideoListBean userVideoList;
    public HomeRecommendBean homeRecommend;
    /**
     * One-based page of the works list. It is raised before a load-more request and lowered again
     * when that request fails, so the next load-more asks for the same page.
     */
    public int page = 1;
    public final int pageSize = 20;
    public ContentBeanDao contentDao;
    public UserBeanDao userDao;
    public SparseArray<Long> positionTimes = new SparseArray<>();

    @Override
    public void initListener(View view) {
        super.initListener(view);
        mSrlRefresh.setEnableAutoLoadMore(true);
        mSrlRefresh.setEnableLoadMoreWhenContentNotFull(true);
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Offline with nothing ever loaded (no works and no header data): show the empty
                // layout instead of sending requests that cannot succeed.
                if(!NetworkUtils.isNetworkConnected(AppApplication.getAppContext()) && contents.isEmpty() && homeRecommend == null) {
                    mSrlRefresh.setVisibility(View.GONE);
                    mRlEmpty.setVisibility(View.VISIBLE);
                    return;
                }
                // A refresh reloads both the header data and page one of works; onSuccess clears
                // contents only when page is 1.
                page = 1;
                presenter.loadIndexPage();
                presenter.loadWorksList("",page,pageSize);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                presenter.loadWorksList("",page,pageSize);
            }
        });
        mRvRecommend.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // When the row holding the player scrolls out, release the player unless it is
                // fullscreen. This frees videoView so it can be added to another row's container.
                FrameLayout container =  view.findViewById(R.id.flVideoPlayer);
                if (container == null || container.getVisibility() != View.VISIBLE) return;
                // Only child 0 is checked because playVideoAt inserts videoView at index 0.
                View topView = container.getChildAt(0);
                if (topView != null && topView == videoView && !videoView.isFullScreen()) {
                    releasePlayer();
                }
            }
        });
        mRvRecommend.addOnScrollListener(new RecyclerView.OnScrollListener() {

            private int firstVisiblePosition;
            private int lastVisiblePosition;
            private int visibleCount;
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
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // visibleCount is last minus first: 0 means one row is visible, 1 means two rows,
                // and more than 1 means three or more.
                visibleCount = lastVisiblePosition - firstVisiblePosition;
            }

            private void autoPlay(RecyclerView recyclerView) {
                if (recyclerView == null) {
                    return;
                }
                // With three or more rows visible, play the row just below the top one. Example:
                // first 4, last 7 gives count 3, so position 5 plays.
                if (visibleCount > 1) {
                    playVideoAt(firstVisiblePosition + 1);
                } else if (visibleCount == 1) {
                    // 比较前两个子项中播放器的可见高度，播放露出更多的那一个
                    int firstVisibleCount = 0;
                    int lastVisibleCount = 0;
                    for (int i = 0; i < 2; i++) {
                        View view = recyclerView.getChildAt(i);
                        if (view == null) {
                            continue;
                        }
                        FrameLayout container = view.findViewById(R.id.flVideoPlayer);
                        if (container == null || container.getVisibility() != View.VISIBLE) continue;
                        Rect rect = new Rect();
                        container.getLocalVisibleRect(rect);
                        if (i == 0) {
                            // getLocalVisibleRect fills rect in the container's own coordinates,
                            // so bottom minus top is the visible height in pixels. A child without
                            // a visible container keeps 0.
                            firstVisibleCount = (Math.abs(rect.bottom) - Math.abs(rect.top));
                        } else {
                            lastVisibleCount = (Math.abs(rect.bottom) - Math.abs(rect.top));
                        }
                    }
                    // Ties go to the upper row; for example, 300 px against 300 px plays
                    // firstVisiblePosition.
                    if (firstVisibleCount >= lastVisibleCount) {
                        playVideoAt(firstVisiblePosition);
                    } else {
                        // Here lastVisiblePosition is firstVisiblePosition + 1, because
                        // visibleCount is 1.
                        playVideoAt(lastVisiblePosition );
                    }
                } else {
                    // visibleCount 0 means only one row is visible (or the count is negative), and
                    // the top row is tried.
                    playVideoAt(firstVisiblePosition);
                }
            }

        });

    }

    /**
     * Builds the single player and its controller once. Orientation and gesture handling are
     * turned off on the controller, and two extra control components are attached before the
     * controller is set on the view.
     */
    private void initVideoPlayer() {
        videoView = new VideoView(activity);
        videoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
        videoController = new HomeVideoController(activity);
        videoController.setEnableOrientation(false);
        videoController.setGestureEnabled(false);
        gestureComponent = new b_2(activity);
        videoController.addControlComponent(gestureComponent);
        statusComponent = new a_2(activity);
        videoController.addControlComponent(statusComponent);
        videoView.setProgressManager(new VideoProgressManager());
        // A tap while playing pauses the video and opens VideoListActivity with only the playing
        // work. playingPosition minus the header count maps back into contents. A tap while paused
        // does nothing here.
        videoController.setOnSingleTapConfirmed(() -> {
            if (videoView.isPlaying()) {
                videoView.pause();
                if(contents != null && contents.size() > 0) {
                    ArrayList<ContentBean> currentList = new ArrayList<>();
                    currentList.add(contents.get(playingPosition - videoAdapter.getHeaderLayoutCount()));
                    VideoListActivity.launch(activity, currentList, 0);
                }
            }
            return false;
        });
        videoView.setVideoController(videoController);
    }

    /**
     * playVideoAt adds this same VideoView to another container. Android's addView throws for a
     * view that still has a parent, so the view must leave its old container first.
     */
    private void releasePlayer() {
        // stopFullScreen and forcing portrait return the screen to list mode in case the player
        // was fullscreen when released.
        videoView.release();
        videoView.stopFullScreen();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        VideoPlayHelper.removeViewFromParent(videoView);
        // Reset so that playVideoAt treats any next position as a new row.
        playingPosition = -1;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_recommend, container, false);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so onVideoEvent is delivered only
        // while the view exists.
        EventBusUtils.register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.unregister(this);
        if (videoView != null) {
            videoView.release();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (mSrlRefresh != null) {
            // Only a failed load-more rolls page back; a failed refresh stays on page 1. The false
            // arguments end both indicators in their failed state.
            if (mSrlRefresh.isLoading() && page > 1) {
                page--;
            }
            mSrlRefresh.finishRefresh(false);
            mSrlRefresh.finishLoadMore(false);
        }
        Toast.makeText(activity, throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onVideoPlay(int position) {
        // Adapter callback, wired by setListener in initView. The position is passed unchanged, so
        // it must be an adapter position that counts header rows.
        playVideoAt(position);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            // Resumes what onPause paused; the VideoView exists from initView onward.
            videoView.resume();
        }
        // A new presenter is created and attached on every resume, and each request after that
        // goes through it.
        presenter = new UserPresenter();
        presenter.attachView(this);
        // 列表加载过后，再回到页面时不再刷新数据
        if (needRefresh) {
            // Same offline-and-empty check as onRefresh.
            if(!NetworkUtils.isNetworkConnected(AppApplication.getAppContext()) && contents.isEmpty() && homeRecommend == null) {
                mSrlRefresh.setVisibility(View.GONE);
                mRlEmpty.setVisibility(View.VISIBLE);
                return;
            }
            page = 1;
            presenter.loadIndexPage();
            presenter.loadWorksList("",page,pageSize);
        }
    }

    @Override
    public void scrollToTop() {
        super.scrollToTop();
        if (mSrlRefresh != null) {
            mSrlRefresh.scrollTo(0,0);
            mRvRecommend.scrollToPosition(0);
        }
    }

    @Override
    public void refreshPage() {
        super.refreshPage();
        // Scrolls to the top first, then finishRefresh starts an automatic refresh that reaches
        // the onRefresh listener above.
        scrollToTop();
        finishRefresh();
    }

    public void finishRefresh() {
        if (mSrlRefresh != null) {
            // autoRefresh runs the refresh animation and calls onRefresh, which sets page to 1 and
            // reloads.
            mSrlRefresh.autoRefresh();
        }
    }

    @Override
    public void onRequestFinish() {
        if (mSrlRefresh != null) {
            // Closes both indicators after every request, whichever one was running.
            mSrlRefresh.finishRefresh();
            mSrlRefresh.finishLoadMore();
        }
    }

    @OnClick(R.id.rl_empty)
    public void onViewClicked(View view) {
        // Debounced. The empty layout is hidden only when the index-page request succeeds in
        // onSuccess.
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        if(UserPresenter.canRequest()) {
            page = 1;
            presenter.loadIndexPage();
            presenter.loadWorksList("", page, pageSize);
        }
    }


    @Subscribe
    public void onVideoEvent(String string) {
        // Posting the string "EVENTBUS_VIDEO" on the bus pauses playback through onPause.
        if (string.equals("EVENTBUS_VIDEO")) {
            onPause();
        }
    }

    @Override
    public void onSuccess(String tag, BaseObjectBean data) {
        switch (tag) {
            // Header data: a success shows the list and hides the empty layout.
            case "index/indexPage":
                if (isSuccess(data)) {
                    mSrlRefresh.setVisibility(View.VISIBLE);
                    mRlEmpty.setVisibility(View.GONE);
                    if(bannerPictures != null) {
                        bannerPictures.clear();
                    }
                    homeRecommend = (HomeRecommendBean) data.getData();
                    List<HomeRecommendBean.BannerListBean> bannerList = homeRecommend.getBannerList();
                    // The banner is set up only when the server sends banner entries, with one
                    // picture per entry in the same order.
                    if (bannerList != null && bannerList.size() >0) {
                        bannerPictures = new ArrayList<>();
                        for (HomeRecommendBean.BannerListBean banner : bannerList) {
                            bannerPictures.add(banner.getPicture());
                        }
                        if (!bannerPictures.isEmpty()) {
                            bannerLayout.setVisibility(View.VISIBLE);
                        } else {
                            bannerLayout.setVisibility(View.GONE);
                        }
                        // The banner loops every 3000 ms, has 7.5dp rounded corners and uses 5dp
                        // circle indicators, white when selected.
                        banner.setAdapter(new ImageBannerAdapter(bannerPictures))
                                .setBannerRound(DensityUtils2.dp2px(activity,7.5f))
                                .setLoopTime(3000)
                                .setIndicator(bannerIndicator,false)
                                .setIndicatorHeight(DensityUtils2.dp2px(activity,5f))
                                .setIndicatorWidth(DensityUtils2.dp2px(activity,5f),DensityUtils2.dp2px(activity,5f))
                                .setIndicatorSelectedColor(ContextCompat.getColor(activity, R.color.white))
                                .setIndicatorNormalColor(ContextCompat.getColor(activity, R.color.gray_8b8b8d))
                                .setIndicatorRadius(DensityUtils2.dp2px(activity,50f))
                                .setIndicatorSpace(DensityUtils2.dp2px(5))
                                .addPageTransformer(new AlphaPageTransformer())
                                .setOnBannerListener((data1, position) -> {
                                    if (ClickFilterUtils.isFastClick(banner)) {
                                        return;
                                    }
                                    // position indexes bannerList, which lines up with
                                    // bannerPictures because pictures were added entry by entry.
                                    handleBannerClick(
                                            bannerList.get(position).getRedirectType(),
                                            bannerList.get(position).getValue()
                                                    );
                                }).start();
                    }

                    List<HomeRecommendBean.SubjectListBean> subjectList = homeRecommend.getSubjectList();
                    if(subjectList != null ) {
                        for (int i = 0; i < subjectList.size(); i++) {
                            // At most as many subjects as there are header images are shown; extra
                            // and null entries are skipped.
                            if (i >= masterImages.size() || subjectList.get(i) == null) {
                                continue;
                            }
                            Glide.with(activity)
                                    .load(subjectList.get(i).getCover())
                                    .into(masterImages.get(i));
                            // The id is captured per iteration, so each image opens
                            // StarDetailActivity for its own subject.
                            long id = subjectList.get(i).getId();
                            masterImages.get(i).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (ClickFilterUtils.isFastClick(view)) {
                                        return;
                                    }
                                    Intent intent = new Intent(getActivity(), StarDetailActivity.class);
                                    intent.putExtra("home_recommend_column_id", id);
                                    getActivity().startActivity(intent);
                                }
                            });
                        }
                    }
                }
                break;
            case "works/indexRandomWorksList":
                needRefresh = false;
                if (isSuccess(data)) {
                    userVideoList = (UserVideoListBean) data.getData();
                    if (userVideoList != null) {
                        // The refresh layout's no-more-data state follows the server's hasNextPage
                        // flag.
                        mSrlRefresh.setNoMoreData(!userVideoList.isHasNextPage());
                        if(!userVideoList.isHasNextPage()) {
                            mSrlRefresh.finishLoadMoreWithNoMoreData();
                        }
                        // Page one replaces the list; later pages are appended through the
                        // adapter.
                        if (page == 1) {
                            contents.clear();
                            ArrayList<ContentBean> currentList = userVideoList.getContent();
                            if (currentList != null) {
                                contents.addAll(currentList);
                                videoAdapter.notifyDataSetChanged();
                                for (int i = 0; i < currentList.size(); i++) {
                                    // Each work and its user are inserted or replaced in the local
                                    // database, so works fetched again overwrite their stored
                                    // rows.
                                    contentDao.insertOrReplace(currentList.get(i));
                                    userDao.insertOrReplace(currentList.get(i).getUserBean());
                                }
                            }
                        } else {
                            ArrayList<ContentBean> currentList = userVideoList.getContent();
                            if (currentList != null) {
                                videoAdapter.addData(currentList);
                                for (int i = 0; i < currentList.size(); i++) {
                                    contentDao.insertOrReplace(currentList.get(i));
                                    userDao.insertOrReplace(currentList.get(i).getUserBean());
                                }
                            }
                        }
                    }
                } else if (page > 1) {
                    page--;
                }
                break;
            // Response to presenter.loadVideo from a type-3 banner; it opens VideoListActivity
            // with that single work.
            case "video/video":
                if (isSuccess(data)) {
                    ArrayList<ContentBean> currentList = new ArrayList<>();
                    ContentBean contentBean = ((ContentBean) data.getData());
                    currentList.add(contentBean);
                    VideoListActivity.launch(activity, currentList, 0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Types: 1 opens the value as a URL in BrowserActivity, 2 a user homepage, 3 fetches a video,
     * 4 BuyNowActivity, 5 a topic label, 6 feedback or login. Other values do nothing. Non-empty
     * values are parsed with parseLong or parseInt, which throw NumberFormatException on
     * non-numeric text.
     */
    private void handleBannerClick(int redirectType, String value) {
        switch (redirectType) {
            case 1:
                Bundle bundle = new Bundle();
                bundle.putString("web_http_url",value);
                ((ActivityUtils)activity).launchActivity(BrowserActivity.class,bundle);
                break;
            case 2:
                if(!TextUtils.isEmpty(value)) {
                    UserHomepageActivity.start(activity,Long.valueOf(Long.parseLong(value)));
                }
                break;
            case 3:
                if(!TextUtils.isEmpty(value)) {
                    // The video opens later, when the "video/video" response reaches onSuccess.
                    presenter.loadVideo(Long.parseLong(value));
                }
                break;
            case 4:
                if(!TextUtils.isEmpty(value)) {
                    BuyNowActivity.start2(activity,"",Long.parseLong(value));
                }
                break;
            case 5:
                if(!TextUtils.isEmpty(value)) {
                    TopicLabelActivity.start(activity,Integer.parseInt(value));
                }
                break;
            case 6:
                // Reads the login flag from SpUtils, defaulting to false, and sends logged-out
                // users to the login screen instead.
                if((boolean)SpUtils.get("is_login",false)){
                    launchActivity(OpinionActivity.class);
                }else {
                    launchActivity(LoginVideoActivity.class);
                }
                break;
            default:
                break;
        }
    }

    public FrameLayout bannerLayout;
    public Banner banner;
    public CircleIndicator bannerIndicator;
    public LinearLayout masterLayout;
    public RoundedImageView leftMasterImage;
    public ImageView centerMasterImage;
    public RoundedImageView rightMasterImage;
    /**
     * Rebuilt on each successful index-page response that has banner entries.
     */
    public ArrayList<String> bannerPictures;

    private View createHeaderView() {
        // mRvRecommend is given only for layout params and the view is not attached (false); the
        // adapter adds it as the header.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.include_home_recommend_header_layout, mRvRecommend, false);
        bannerLayout = header.findViewById(R.id.bannerFL);
        banner = header.findViewById(R.id.banner);
        bannerIndicator = header.findViewById(R.id.indicator);
        masterLayout = header.findViewById(R.id.masterLL);
        leftMasterImage = header.findViewById(R.id.ivMasterLeft);
        centerMasterImage = header.findViewById(R.id.ivMasterCenter);
        rightMasterImage = header.findViewById(R.id.ivMasterRight);

        // The order left, center, right matches subjectList indices 0, 1 and 2 in onSuccess.
        masterImages = new ArrayList<>();
        masterImages.add(leftMasterImage);
        masterImages.add(centerMasterImage);
        masterImages.add(rightMasterImage);


        int screenWidth = DensityUtils2.getScreenWidth(activity);
        // Integer math. Example: a 1080 px screen with 34dp equal to 102 px gives (1080 - 102) /
        // 35 = 27, so the height is 27 × 16 = 432 px.
        int masterWidth = (screenWidth - DensityUtils2.dp2px(activity, 34f)) / 35;
        int masterHeight = masterWidth * 16;
        masterLayout.getLayoutParams().height = masterHeight;

        return header;
    }
    /**
     * position is an adapter position that counts header rows; playingPosition is stored on the
     * same scale.
     */
    private void playVideoAt(int position) {
        if (playingPosition == position) {
            return;
        }

        // With no works there is nothing to play, and the current player is left as it is.
        if(!contents.isEmpty()) {
            // The current row is released before the bounds and type checks, so a request that is
            // rejected below still stops the current playback.
            if (playingPosition  != -1) {
                releasePlayer();
            }

            if(position > contents.size() + videoAdapter.getHeaderLayoutCount()) {
                return;
            }
        }else {
            return;
        }
        // Example: with one header row, adapter position 3 becomes contents index 2.
        position -= videoAdapter.getHeaderLayoutCount();
        if(position >= contents.size() || position < 0) {
            return;
        }
        // Works of type 1 and works without a file URL are not played.
        if(contents.get(position).getWorksType() == 1 || TextUtils.isEmpty(contents.get(position).getFile())) {
            return;
        }
        ContentBean videoInfo = contents.get(position);
        videoView.setUrl(videoInfo.getFile());
        videoController.setUrl(videoInfo.getFile());
        FrameLayout container = null;
        if (videoAdapter != null) {
            // The container is looked up by adapter position; it is null when that row is not
            // bound, and then nothing starts.
            container = (FrameLayout) videoAdapter.getViewByPosition(position + videoAdapter.getHeaderLayoutCount(), R.id.flVideoPlayer);
        }
        if (container == null || container.getVisibility() != View.VISIBLE) {
            return;
        }
        int controllerCount = container.getChildCount();
        for (int i = 0; i < controllerCount; i++) {
            View view = container.getChildAt(i);
            if (view instanceof IControlComponent) {
                // The row's own control overlays join the shared controller, so they follow this
                // player's state.
                videoController.addControlComponent((IControlComponent) view,true);
            }
        }
        // In a FrameLayout, index 0 draws first, so the video sits beneath the row's other
        // children.
        container.addView(videoView, 0);
        VideoViewManager.instance().add(videoView, "list");
        videoView.start();
        // Stored as an adapter position, which the detach listener and the tap handler rely on.
        playingPosition = position + videoAdapter.getHeaderLayoutCount();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Both DAOs come from the application's database and are written in onSuccess.
        contentDao = ((AppApplication) activity.getApplication()).getDatabase().getContentBeanDao();
        userDao = ((AppApplication) activity.getApplication()).getDatabase().getUserBeanDao();
        // The player must exist before the adapter can call onVideoPlay.
        initVideoPlayer();
        layoutManager = new TryCatchLinearlayoutManager(activity, RecyclerView.VERTICAL, false);
        mRvRecommend.setLayoutManager(layoutManager);
        videoAdapter = new HomeRecommendVideoAdapter(contents,false,false);
        videoAdapter.setHeaderView(createHeaderView());
        // Routes the adapter's play requests to onVideoPlay.
        videoAdapter.setListener(this);
        videoAdapter.bindToRecyclerView(mRvRecommend);
    }
}
