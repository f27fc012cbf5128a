/*
 * Shows a list of image URLs as a full-screen pager of zoomable images, opened at a chosen index.
 * handleIntent fills the URL list and the entry index. initData then builds one ProgressPhotoView
 * per URL, wraps them in the pager adapter and finally creates the SwipeBackHelper, which sees
 * every touch first and closes the screen on a finished vertical swipe unless the pager is moving
 * or the image is zoomed. Each page change posts a WatchImageSelectBean through EventBusUtils and
 * updates the page counter. A transition name from the intent links the entry image, and on exit
 * the image then showing, to a shared-element transition.
 */
package com.melrania.eatcurry.common.activity;

import android.app.SharedElementCallback;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.event.WatchImageSelectBean;
import com.melrania.eatcurry.utils.thunbImage.ProgressPhotoView;
import com.melrania.eatcurry.view.widget.ViewPagerFixed;

import app.ui.base.BaseActivity;
import app.ui.pager.PreviewPagerAdapter;
import app.util.ClickFilterUtils;
import app.util.DensityUtils2;
import app.util.EventBusUtils;
import app.util.ImageLoader;
import app.util.SwipeBackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public class WatchImageActivity extends BaseActivity {
    @BindView(R.id.rootLayout)
    public RelativeLayout rootLayout;
    @BindView(R.id.viewpager)
    public ViewPagerFixed viewpager;
    @BindView(R.id.tvPageNo)
    public TextView tvPageNo;
    @BindView(R.id.tab_rl)
    public RelativeLayout tab_rl;


    private ArrayList<String> imageUrls = new ArrayList<>();//大图数组
    /**
     * Holds one view per entry of imageUrls, in the same order, so a pager index picks both the
     * URL and its view.
     */
    private ArrayList<ProgressPhotoView> photoViews = new ArrayList<>();
    private PreviewPagerAdapter photoAdapter;
    private int initialPosition = 0;// 点击跳转进来的位置
    /**
     * Value taken from INTENT_POSITION; it is not used as a page index here and is only passed on
     * as the third argument of each WatchImageSelectBean.
     */
    private int position;
    /**
     * True while the pager is being dragged or is settling, false once idle; read by the swipe
     * helper's disable check.
     */
    private boolean isScrollingFlag;
    /**
     * Taken from the title extra; when it is empty no transition name is set and the swipe
     * helper's transition is turned off.
     */
    private String transitionName;
    private SwipeBackHelper viewHelper;


    @Override
    public int getLayoutId() {
        return R.layout.activity_watch_image;
    }

    @Override
    public void handleIntent(Intent intent) {
        position = intent.getIntExtra("INTENT_POSITION", 0);
        String title = intent.getStringExtra("INTENT_TITLE");
        transitionName = title;
        ArrayList<String> urls = intent.getStringArrayListExtra("INTENT_WATCHIMAGE");
        initialPosition = intent.getIntExtra("INTENT_WATCHIMAGE_POS", 0);
        // A missing URL extra leaves imageUrls empty, so no pages are built and the counter is
        // hidden.
        if (urls != null) {
            imageUrls.addAll(urls);
        }
    }

    @Override
    public BaseTitleBean getTitleBean() {
        titleBean.setShow(false);
        return titleBean;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When the swipe helper reports that it handled the event, dispatch stops here and the
        // pager and images never see it.
        if (viewHelper.handleTouchEvent(ev))
            return true;
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void initData() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        overridePendingTransition(0, 0);
        addStatusBarPadding(tab_rl);
        // The counter shows only for two or more images; with zero or one it is hidden, though its
        // text is still set.
        if (imageUrls.isEmpty() || imageUrls.size() < 2) {
            tvPageNo.setVisibility(View.GONE);
        } else {
            tvPageNo.setVisibility(View.VISIBLE);
        }
        // Pages are shown counting from 1: entering at index 0 of three images gives 1/3.
        tvPageNo.setText((initialPosition + 1) + "/" + imageUrls.size());
        if (!TextUtils.isEmpty(transitionName)) {
            viewpager.setTransitionName(transitionName);
        }
        // Order matters: the photo views must exist before the adapter is built from them, and
        // initViewPager in turn creates the swipe helper.
        initPhotoViews();
        initViewPager();
    }

    // 初始化photoview
    private void initPhotoViews() {
        for (int i = 0; i < imageUrls.size(); i++) {
            // 实例化photoview
            ProgressPhotoView photoView = new ProgressPhotoView(activity);
            // 大图设置
            photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Each image is requested twice: ImageLoader puts the suffixed URL straight into the
            // inner PhotoView, and loadImage fetches the URL built with an empty suffix through
            // Glide and hands the result to the progress view.
            ImageLoader.create(activity).loadImage(imageUrls.get(i), photoView.getPhotoView(), "?x-oss-process=image/resize,p_80");
            loadImage(ImageLoader.create(activity).buildUrl(imageUrls.get(i), ""), photoView);
            // 添加点击监听
            photoView.getPhotoView().setOnClickListener(v -> onImageClick(v));
            // 只为入口图片设置转场动画的名字
            if (i == initialPosition && !TextUtils.isEmpty(transitionName)) {//点击进来的图片设置TransitionName
                // Only the view at the entry index gets the name, so the enter transition matches
                // exactly one view.
                photoView.getPhotoView().setTransitionName(transitionName);
            }

            // 添加到数组
            photoViews.add(photoView);
        }
    }


    // 初始化ViewPager，为ViewPager添加适配器和页面切换的事件处理，还有进场动画
    private void initViewPager() {
        // 初始化适配器， 并添加到ViewPager
        photoAdapter = new PreviewPagerAdapter(photoViews);
        // With an offscreen limit of 2, up to five pages stay attached; setCurrentItem runs before
        // the listener is added, so the entry page posts no WatchImageSelectBean.
        viewpager.setAdapter(photoAdapter);
        // 设置当前页两侧各缓存2个页面
        viewpager.setOffscreenPageLimit(2);
        // 设置当前显示的条目
        viewpager.setCurrentItem(initialPosition);
        // 设置页面切换的事件监听
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // SCROLL_STATE_IDLE 静止
                // SCROLL_STATE_DRAGGING 被拖拽
                // SCROLL_STATE_SETTLING // 拖拽后，放手，页面自己做动画飞滚
                isScrollingFlag = state != ViewPager.SCROLL_STATE_IDLE;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The size check guards the get; the event carries the page index, its URL and the
                // intent's position value, and moving to index 2 of five images shows 3/5.
                if (imageUrls.size() > position) {
                    EventBusUtils.post(new WatchImageSelectBean(position, imageUrls.get(position), WatchImageActivity.this.position));
                }
                tvPageNo.setText((position + 1) + "/" + imageUrls.size());
            }
        });
        initViewHelper();
    }

    //点击图片退出
    private void onImageClick(View view) {
        // A tap on the image itself closes the screen like the back button, with rapid repeat taps
        // filtered out.
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        onBackPressed();
    }

    @OnClick(R.id.back_img)
    public void onClick(View view) {
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
        }
    }

    // 加载图片
    private void loadImage(String imageUrl, final ProgressPhotoView photoView) {

        SimpleTarget<Drawable> target = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                photoView.show(resource);

            }
        };
        // Glide.with(this) ties the request to this activity's lifecycle; the result is cached on
        // disk but not in memory, and override with a single value requests a square the size of
        // the screen width.
        Glide.with(this)
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(true)
                .override(DensityUtils2.getScreenWidth(activity))
                .into(target);
    }


    private void initViewHelper() {
        viewHelper = new SwipeBackHelper(this);
        viewHelper.setTransitionEnabled(!TextUtils.isEmpty(transitionName));
        viewHelper.setSwipeMode(SwipeBackHelper.MODE_VERTICAL);
        viewHelper.attachViews(rootLayout,viewpager);
        viewHelper.setSwipeBackListener(new SwipeBackHelper.SwipeBackListener() {
            @Override
            public void onSwipeStart() {
            }

            // 翻页中或图片缩放不为1时返回true
            @Override
            public boolean isSwipeDisabled() {
                PhotoView photoView = photoViews.get(viewpager.getCurrentItem()).getPhotoView();
                if (photoView != null) {
                    float scale = photoView.getScale();
                    // Swiping is blocked while the pager moves or while the zoom differs from 1 by
                    // more than 0.01; at a scale of 1.5 or 0.9, for example, swipe-back is off.
                    return isScrollingFlag || scale < 0.99 || scale > 1.01;
                } else {
                    return isScrollingFlag;
                }
            }

            @Override
            public void onSwipeProgress(float mCurrentDragPercent) {
            }

            @Override
            public void onSwipeFinish(boolean mIsSwipeClose) {
                // Only a swipe the helper judged a close finishes the screen; any other outcome
                // does nothing here.
                if (mIsSwipeClose) {
                    onBackPressed();
                }
            }

            @Override
            public void onSwipeReset() {
            }
        });
        setEnterSharedElementCallback(new SharedElementCallback() {
            @Override
            public View onCreateSnapshotView(Context context, Parcelable snapshot) {
                return super.onCreateSnapshotView(context, snapshot);
            }
        });
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onBackPressed() {
        // Moves the transition name from every page to the one now showing, so the return
        // transition animates from the current image rather than the entry one.
        if (!photoViews.isEmpty()) {
            for (ProgressPhotoView view : photoViews) {
                view.getPhotoView().setTransitionName(null);
            }
            PhotoView photoView = photoViews.get(viewpager.getCurrentItem()).getPhotoView();
            photoView.setTransitionName(transitionName);
        }
        super.onBackPressed();
    }

}
