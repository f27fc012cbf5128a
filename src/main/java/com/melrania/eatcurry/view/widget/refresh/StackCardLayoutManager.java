package com.melrania.eatcurry.view.widget.refresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the items out as a stack of cards, one page (the size of the list) each. Swiping in the
 * swipe direction moves the top card away and brings the next card up from below; on release the
 * stack snaps to a whole page (TouchSnapListener for slow releases, FlingSnapListener for flings).
 *
 * currentOffset is the scrolled distance along the swipe direction: page n is at n * pageWidth
 * (or pageHeight for a vertical swipe).
 */
public class StackCardLayoutManager extends RecyclerView.LayoutManager {

    /**
     * 卡片被划走的方向。sign把列表的滚动方向换算成offset的增减：
     * 沿着这个方向划动时，sign乘以滚动距离为正
     */
    public enum SwipeDirection {
        LEFT_TO_RIGHT(-1),
        RIGHT_TO_LEFT(1),
        TOP_TO_BOTTOM(-1),
        BOTTOM_TO_TOP(1);

        public final int sign;

        SwipeDirection(int sign) {
            this.sign = sign;
        }

        boolean isHorizontal() {
            return this == LEFT_TO_RIGHT || this == RIGHT_TO_LEFT;
        }
    }

    /**
     * 停在新的一页时回调
     */
    public interface PositionListener {
        void onPositionChanged(int position);
    }

    /**
     * Holds the swipe direction the snap listeners read.
     */
    public static class SwipeHelper {
        public SwipeDirection direction;

        SwipeHelper(SwipeDirection direction) {
            this.direction = direction;
        }
    }

    /** 同时显示的卡片数 */
    private static final int VISIBLE_COUNT = 3;

    /** 下面每一张卡片缩小的比例 */
    private static final float SCALE_STEP = 0.05f;

    /** 下面每一张卡片下移的距离（卡片高度的比例） */
    private static final float TRANSLATION_STEP = 0.03f;

    public final SwipeHelper swipeHelper;

    public final VelocityTracker velocityTracker = VelocityTracker.obtain();

    public ValueAnimator snapAnimator;

    public int pageWidth;

    public int pageHeight;

    public int currentOffset;

    public int activePointerId;

    /** 低于这个速度（px/s）的松手由TouchSnapListener吸附 */
    public int flingThreshold;

    /** 吸附一整页的最长时间（ms） */
    public int maxSnapDuration = 300;

    public boolean flinging;

    private boolean locked;

    private RecyclerView recyclerView;

    private PositionListener positionListener;

    private int lastPosition = -1;

    public StackCardLayoutManager(SwipeDirection direction) {
        swipeHelper = new SwipeHelper(direction);
    }

    public void setPositionListener(PositionListener positionListener) {
        this.positionListener = positionListener;
    }

    /**
     * 锁定后不能划动，SnapRunnable也不翻页
     */
    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        flingThreshold = ViewConfiguration.get(view.getContext()).getScaledMinimumFlingVelocity();
        view.setOnFlingListener(new FlingSnapListener(this));
        view.setOnTouchListener(new TouchSnapListener(this));
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        view.setOnFlingListener(null);
        view.setOnTouchListener(null);
        if (snapAnimator != null) {
            snapAnimator.cancel();
        }
        recyclerView = null;
        super.onDetachedFromWindow(view, recycler);
    }

    @Override
    public boolean canScrollHorizontally() {
        return !locked && swipeHelper.direction.isHorizontal();
    }

    @Override
    public boolean canScrollVertically() {
        return !locked && !swipeHelper.direction.isHorizontal();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        int oldPage = swipeHelper.direction.isHorizontal() ? pageWidth : pageHeight;
        pageWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        pageHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int newPage = swipeHelper.direction.isHorizontal() ? pageWidth : pageHeight;
        if (oldPage > 0 && newPage != oldPage) {
            currentOffset = (int) ((long) currentOffset * newPage / oldPage);
        }
        currentOffset = clampOffset(currentOffset, state.getItemCount());
        fill(recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler, state);
    }

    private int scrollBy(int distance, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int sign = swipeHelper.direction.sign;
        int newOffset = clampOffset(currentOffset + distance * sign, state.getItemCount());
        int consumed = newOffset - currentOffset;
        currentOffset = newOffset;
        fill(recycler, state);
        return consumed * sign;
    }

    /**
     * 停止列表正在进行的滚动
     */
    public void stopScroll() {
        if (recyclerView != null) {
            recyclerView.stopScroll();
        }
    }

    /**
     * 划动方向上的fling速度（px/s）
     */
    public int computeFling(int velocityX, int velocityY) {
        return swipeHelper.direction.isHorizontal() ? velocityX : velocityY;
    }

    /**
     * 横向吸附distance的时长：有速度时按速度算，没有速度时按占一页的比例算，最长maxSnapDuration
     */
    public int snapDurationX(int distance, float velocity) {
        return snapDuration(distance, velocity, pageWidth);
    }

    /**
     * 竖向吸附distance的时长，同snapDurationX
     */
    public int snapDurationY(int distance, float velocity) {
        return snapDuration(distance, velocity, pageHeight);
    }

    private int snapDuration(int distance, float velocity, int page) {
        int duration;
        if (velocity > 0) {
            duration = (int) (1000f * distance / velocity);
        } else {
            duration = page > 0 ? (int) (maxSnapDuration * (float) distance / page) : 0;
        }
        return Math.min(duration, maxSnapDuration);
    }

    /**
     * 用duration毫秒把offset移动delta
     */
    public void animateSnap(int duration, int delta) {
        if (snapAnimator != null && snapAnimator.isRunning()) {
            snapAnimator.cancel();
        }
        final int startOffset = currentOffset;
        snapAnimator = ValueAnimator.ofInt(0, delta);
        snapAnimator.setDuration(Math.max(duration, 0));
        snapAnimator.addUpdateListener(animation -> {
            currentOffset = clampOffset(startOffset + (int) animation.getAnimatedValue(), getItemCount());
            requestLayout();
        });
        snapAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                notifyPosition();
            }
        });
        snapAnimator.start();
    }

    /**
     * fling处理完，清掉这次手势的速度记录
     */
    public void finishFling() {
        velocityTracker.clear();
    }

    /**
     * 吸附结束：没有吸附动画在进行时马上通知当前页，否则等动画结束再通知
     */
    public void finishSnap() {
        if (snapAnimator == null || !snapAnimator.isRunning()) {
            notifyPosition();
        }
    }

    private void notifyPosition() {
        int page = swipeHelper.direction.isHorizontal() ? pageWidth : pageHeight;
        int position = page > 0 ? Math.round((float) currentOffset / page) : 0;
        if (position != lastPosition) {
            lastPosition = position;
            if (positionListener != null) {
                positionListener.onPositionChanged(position);
            }
        }
    }

    private int clampOffset(int offset, int itemCount) {
        int page = swipeHelper.direction.isHorizontal() ? pageWidth : pageHeight;
        int max = Math.max(itemCount - 1, 0) * page;
        return Math.max(0, Math.min(offset, max));
    }

    /**
     * Lays out the current card and the ones below it, bottom card first so the current card is
     * drawn on top.
     */
    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        boolean horizontal = swipeHelper.direction.isHorizontal();
        int page = horizontal ? pageWidth : pageHeight;
        int current = page > 0 ? currentOffset / page : 0;
        float fraction = page > 0 ? (currentOffset - current * page) / (float) page : 0f;
        int itemCount = state.getItemCount();

        for (int level = VISIBLE_COUNT - 1; level >= 0; level--) {
            int position = current + level;
            if (position >= itemCount) {
                continue;
            }
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            int left = getPaddingLeft() + (pageWidth - width) / 2;
            int top = getPaddingTop() + (pageHeight - height) / 2;
            layoutDecoratedWithMargins(view, left, top, left + width, top + height);

            if (level == 0) {
                // The current card follows the finger out of the stack.
                float moved = fraction * page * -swipeHelper.direction.sign;
                view.setTranslationX(horizontal ? moved : 0);
                view.setTranslationY(horizontal ? 0 : moved);
                view.setScaleX(1f);
                view.setScaleY(1f);
            } else {
                // Cards below grow and rise one step as the current card leaves.
                float depth = level - fraction;
                float scale = 1f - depth * SCALE_STEP;
                view.setTranslationX(0);
                view.setTranslationY(depth * TRANSLATION_STEP * height);
                view.setScaleX(scale);
                view.setScaleY(scale);
            }
        }

        List<RecyclerView.ViewHolder> scrapList = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : scrapList) {
            recycler.recycleView(holder.itemView);
        }
    }
}
