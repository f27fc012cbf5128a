/*
 * Shows a vertically paged feed of videos: pull-to-refresh reloads page one, and load-more appends
 * the next page, both fetched through UserPresenter and stored in the shared contents list that
 * the adapter renders. A single VideoView is moved into whichever page becomes selected, with its
 * URL taken from PreloadManager, and preloading is paused while the pager moves and resumed when
 * it rests. Lifecycle callbacks pause and resume that one player, but a comment-show event
 * received over EventBus keeps it playing through onPause. initView creates the presenter,
 * adapter, player and urlProxy that the listeners and onResume then use.
 */
package com.melrania.eatcurry.view.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.L;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.home.CommentShowBean;
import com.melrania.eatcurry.bean.mine.ContentBean;
import com.melrania.eatcurry.bean.mine.UserVideoListBean;
import com.melrania.eatcurry.view.widget.DYLoadingView;
import com.melrania.eatcurry.view.widget.VerticalViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.client.core.adapter.VideoPagerAdapter;
import app.ui.base.PresenterBaseFragment;
import app.client.core.contract.BaseContract;
import app.common.core.presenter.UserPresenter;
import com.melrania.eatcurry.view.widget.videoView.HomeVideoController;
import app.client.core.util.ViewUtils;
import app.client.core.util.preload.PreloadManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DiscoverFragment extends PresenterBaseFragment<UserPresenter> implements BaseContract.BaseView {
    @BindView(R.id.viewPager)
    public VerticalViewPager mViewPager;
    @BindView(R.id.ib_pay)
    public ImageButton mIbPay;
    @BindView(R.id.rb_recommend)
    public RadioButton mRbRecommend;
    @BindView(R.id.tabs_rg)
    public RadioGroup mTabsRg;
    @BindView(R.id.loadingView)
    public DYLoadingView mLoadingView;
    @BindView(R.id.srl_refresh)
    public SmartRefreshLayout mSrlRefresh;
    public Unbinder unbinder;
    public VideoPagerAdapter adapter;
    public ArrayList<ContentBean> contents = new ArrayList<>();
    /**
     * 是否因为加载更多跳转页面
     */
    public boolean isLoadMore;
    public VideoView videoView;
    public HomeVideoController videoController;
    public PreloadManager urlProxy;
    /**
     * Index of the page that currently holds the player; onPageSelected skips startPlay when the
     * new page equals it, and it starts at 0.
     */
    public int currentPosition;
    public VideoPagerAdapter.ViewHolder currentHolder;
    /**
     * While true, onResume requests the current page; the first successful list response clears
     * it, so later resumes do not refetch.
     */
    public boolean needsRefresh = true;
    /**
     * onPause clears this; in the STARTED branch of onResume a stopped player is resumed only if
     * it is true.
     */
    public boolean resumePlayback = true;
    /**
     * Set from the EventBus comment event; while true, onPause neither pauses the player nor marks
     * the controls paused.
     */
    public boolean commentShowing;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discover, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        // Mirrors the EventBus.getDefault().register(this) call in initView.
        EventBus.getDefault().unregister(this);
        if (videoView != null) {
            videoView.release();
        }
        urlProxy.release();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showLoading() {
        // Skips the full-screen spinner while the refresh layout is already showing its own header
        // or footer indicator, so only one indicator appears.
        if (mSrlRefresh.isRefreshing() || mSrlRefresh.isLoading()) return;
        mLoadingView.setVisibility(View.VISIBLE);
        mLoadingView.start();
    }

    @Override
    public void hideLoading() {
        // Same guard as showLoading, so a load started by refresh or load-more never touches the
        // spinner.
        if (mSrlRefresh.isRefreshing() || mSrlRefresh.isLoading()) return;
        mLoadingView.stop();
        mLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable e) {
        // Ends any running refresh or load-more animation so the layout does not stay stuck after
        // a failed request.
        finishRefreshing();
        Toast.makeText(context, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * One-based page counter: refresh resets it to 1, and load-more increments it before each
     * request.
     */
    public int page = 1;
    public int pageSize = 20;

    @Override
    public void initListener(View view) {
        super.initListener(view);
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Empties the list and the adapter before the request, so the old videos disappear
                // while page one loads.
                page = 1;
                contents.clear();
                adapter.notifyDataSetChanged();
                ((UserPresenter) presenter).getVideoList(page, pageSize, 4);
            }

            @Override
            public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                isLoadMore = true;
                ++page;
                ((UserPresenter) presenter).getVideoList(page, pageSize, 4);
            }
        });
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            int lastPosition;
            boolean isBackward;

            @Override
            public void onPageScrolled(int i, float v, int i1) {
                super.onPageScrolled(i, v, i1);
                // Load-more is enabled only while the last item is showing; for example, with 20
                // items only i == 19 enables it, so pulling up elsewhere pages the viewer instead
                // of loading.
                if (contents.size() - 1 == i) {
                    mSrlRefresh.setEnableLoadMore(true);
                } else {
                    mSrlRefresh.setEnableLoadMore(false);
                }
                if (i == lastPosition) return;
                // Records the direction relative to the position saved when the drag began; the
                // flag is passed to the preload manager.
                isBackward = i < lastPosition;
            }

            @Override
            public void onPageSelected(int i) {
                super.onPageSelected(i);
                // Pull-to-refresh is allowed only on the first page, so a downward swipe elsewhere
                // moves back one video.
                if (i == 0) {
                    mSrlRefresh.setEnableRefresh(true);
                } else {
                    mSrlRefresh.setEnableRefresh(false);
                }
                if (i == currentPosition) return;
                startPlay(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                super.onPageScrollStateChanged(i);
                if (i == ViewPager.SCROLL_STATE_DRAGGING) {
                    lastPosition = mViewPager.getCurrentItem();
                }
                if (i == ViewPager.SCROLL_STATE_IDLE) {
                    // Preloading around currentPosition runs only while the pager is idle and is
                    // paused during dragging and settling.
                    urlProxy.resumePreload(currentPosition, isBackward);
                } else {
                    urlProxy.pausePreload(currentPosition, isBackward);
                }
            }
        });
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        urlProxy = PreloadManager.getInstance(context);
        EventBus.getDefault().register(this);
        presenter = new UserPresenter(context);
        ((UserPresenter) presenter).attachView(this);
        adapter = new VideoPagerAdapter(context, contents);
        videoView = new VideoView(context);
        videoView.setLooping(true);
        videoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
        // Keeps up to four pages on each side attached, so startPlay can find the selected page's
        // holder among the pager's child views.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(adapter);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        videoController = new HomeVideoController(context);
        // Posted so getTop is read after layout; before layout it would not yet reflect the
        // button's position.
        mIbPay.post(() -> videoController.setScrollTop(mIbPay.getTop()));
        videoController.setEnableInNormal(true);
        videoView.setVideoController(videoController);
    }

    /**
     * Scans the attached child views for the holder whose position matches the requested one. If
     * none is attached, nothing plays and currentPosition and currentHolder keep their old values.
     */
    private void startPlay(int position) {
        int childCount = mViewPager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View itemView = mViewPager.getChildAt(i);
            VideoPagerAdapter.ViewHolder holder = (VideoPagerAdapter.ViewHolder) itemView.getTag();
            if (holder.position != position) continue;
            // The single shared player is released and detached from its previous page first,
            // because a View can have only one parent.
            videoView.release();
            ViewUtils.removeFromParent(videoView);
            ContentBean content = contents.get(position);
            String url = urlProxy.getPlayUrl(content.getFile());
            L.i("startPlay: position: " + position + "  url: " + url);
            videoView.setUrl(url);
            videoController.addControlComponent(holder.controlView, true);
            // Index 0 puts the video beneath the container's other children, such as the control
            // overlay.
            holder.playerContainer.addView(videoView, 0);
            videoView.start();
            currentPosition = position;
            currentHolder = holder;
            break;
        }
    }

    @Override
    public void onSuccess(String action, BaseObjectBean bean) {
        switch (action) {
            case "video/indexRecommendVideoList":
                finishRefreshing();
                if (!isSuccess(bean)) break;
                needsRefresh = false;

                UserVideoListBean dataBean = (UserVideoListBean) bean.getData();
                List<ContentBean> content = dataBean.getContent();
                // A refresh or first load replaces the list, and a load-more response appends to
                // it.
                if (!isLoadMore) {
                    contents.clear();
                }
                // An empty or null page adds nothing, and it neither notifies the adapter nor
                // starts playback.
                if (content != null && content.size() > 0) {
                    for (int i = 0; i < content.size(); i++) {
                        contents.add(dataBean.getContent().get(i));
                    }
                    adapter.notifyDataSetChanged();
                    // On page one, playback is posted so that startPlay runs after the pager has
                    // laid out the new child views.
                    if (page == 1) {
                        mViewPager.setCurrentItem(0);
                        mViewPager.post(() -> {
                            startPlay(0);
                        });
                    }
                }
                break;
        }
    }

    private void finishRefreshing() {
        // Null check because the bound views are cleared by unbind, and a response or error can
        // arrive after onDestroyView.
        if (mSrlRefresh != null) {
            mSrlRefresh.finishRefresh();
            mSrlRefresh.finishLoadMore();
        }
    }

    public void setResumePlayback(boolean resumePlayback) {
        this.resumePlayback = resumePlayback;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            if (!commentShowing) {
                videoView.pause();
            }
            // Cleared even while comments are showing, so a later STARTED-state resume leaves a
            // stopped player paused.
            resumePlayback = false;
        }
        if (currentHolder != null && !commentShowing) {
            currentHolder.controlView.setPause(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsRefresh) {
            if (presenter != null)
                ((UserPresenter) presenter).getVideoList(page, pageSize, 4);
        }
        // In the RESUMED state the player is resumed unconditionally. In the STARTED state only a
        // player that is not playing is touched, and resumePlayback decides whether it is resumed
        // or paused.
        Lifecycle.State state = getLifecycle().getCurrentState();
        if (state == Lifecycle.State.RESUMED) {
            if (videoView != null) {
                videoView.resume();
            }
        } else if (state == Lifecycle.State.STARTED) {
            if (videoView != null) {
                if (!videoView.isPlaying()) {
                    if (resumePlayback) {
                        videoView.resume();
                    } else {
                        videoView.pause();
                    }
                }
            }
        }
        if (currentHolder != null) {
            currentHolder.controlView.setPause(false);
        }
    }

    @Subscribe
    public void onCommentShowEvent(CommentShowBean event) {
        commentShowing = event.isShowComment();
    }
}
