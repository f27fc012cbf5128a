/*
 * A RecyclerView built around keeping one item in the middle. In loop mode, the first layout jumps
 * once to a position far from both ends, and every layout recenters the child under the middle.
 * When loop mode is off and forced centering is on, half-size padding lets the end items reach the
 * middle. With forced centering, each time scrolling goes idle the middle child is reported to the
 * listener and a CenterRunnable is posted to center it. The centerLocked flag keeps this to one
 * snap until a touch or centerItem clears it. An optional ItemViewMode is reapplied to each child
 * on scroll and on layout requests.
 */
package com.melrania.eatcurry.view.widget.refresh;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import app.ui.stackcard.switchmap.ItemViewMode;

import java.lang.ref.WeakReference;

public class CircleRecyclerView extends RecyclerView {

    private static final String TAG = "CircleRecyclerView";
    /**
     * Integer.MAX_VALUE / 2 is 1073741823, which leaves that many positions on either side for an
     * adapter whose item count reaches that far.
     */
    private static final int CENTER_POSITION = Integer.MAX_VALUE / 2;

    private boolean loopEnabled = true;
    private boolean needCenterForce;
    /**
     * The first setAdapter call never triggers the jump to CENTER_POSITION; only later adapters
     * do, and only with forced centering.
     */
    private boolean skipFirstAdapter = true;
    /**
     * Set when an idle snap starts and by CenterRunnable, and cleared by touch or centerItem;
     * while set, idle states trigger no new snap.
     */
    private boolean centerLocked;
    /**
     * Ensures the loop-mode jump to CENTER_POSITION is sent once per view, not on every layout.
     */
    private boolean centerPosted;

    private View centerView;

    /**
     * The jump is queued as a message from onLayout and setAdapter, so it runs after the current
     * layout or adapter call has returned.
     */
    private Handler centerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            CircleRecyclerView.this.scrollToPosition(CENTER_POSITION);
        }
    };

    private final CenterRunnable centerRunnable = new CenterRunnable();

    public class CenterRunnable implements Runnable {
        /**
         * Weak, so a pending runnable does not hold a detached child; if it has been collected,
         * get returns null and smoothScrollToCenter returns early.
         */
        private WeakReference<View> viewRef;

        public void setCenterView(View view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            smoothScrollToCenter(viewRef.get());
            if (needCenterForce) {
                centerLocked = true;
            }
        }
    }

    public CircleRecyclerView(Context context) {
        this(context, null);
    }

    public CircleRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    private ItemViewMode viewTransformer;

    /**
     * Hit test against layout bounds, edges included; with shared edges the earlier child wins,
     * and translation is ignored.
     */
    public View findChildAt(int x, int y) {
        int count = getChildCount();
        View child;

        for (int i = 0; i < count; i++) {
            child = getChildAt(i);
            int l = child.getLeft();
            int t = child.getTop();
            int r = l + child.getWidth();
            int b = t + child.getHeight();

            if (x >= l && x <= r && y >= t && y <= b) {
                return child;
            }
        }

        return null;
    }

    /**
     * Probes the middle of the scrolling axis at coordinate 0 on the other axis; returns null if
     * the manager scrolls in neither direction.
     */
    public View findCenterView() {
        View child = null;

        if (getLayoutManager().canScrollVertically()) {
            child = findChildAt(0, getHeight() / 2);
        } else if (getLayoutManager().canScrollHorizontally()) {
            child = findChildAt(getWidth() / 2, 0);
        }

        return child;
    }

    public void centerItem(View centerItem) {
        // Clearing the lock lets the next idle state snap again.
        centerLocked = false;
        smoothScrollToCenter(centerItem);
    }

    public void smoothScrollToCenter(View centerItem) {
        if (centerItem == null) {
            return;
        }

        int centerDelta = 0;

        if (!(getLayoutManager() instanceof LinearLayoutManager)) {
            throw new IllegalArgumentException("CircleRecyclerView just support T extend LinearLayoutManager!");
        }

        if (getLayoutManager().canScrollVertically()) {
            // Example: an item at y 600 with height 200 in a 1000-high view gives 600 + 100 - 500
            // = 200, so it scrolls 200 forward; an item at y 400 gives 0.
            centerDelta = (int) (centerItem.getY() + centerItem.getHeight() * 0.5f - getHeight() * 0.5f);
        } else if (getLayoutManager().canScrollHorizontally()) {
            centerDelta = (int) (centerItem.getX() + centerItem.getWidth() * 0.5f - getWidth() * 0.5f);
        }

        smoothScrollBy(centerDelta, centerDelta);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (loopEnabled) {
            if (!centerPosted) {
                centerPosted = true;
                centerHandler.sendEmptyMessage(0);
            }

            this.centerView = findCenterView();
            // Runs on every layout pass, so the child in the middle is re-centered after each
            // relayout.
            smoothScrollToCenter(centerView);

        } else if (!loopEnabled && needCenterForce) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
            if (layoutManager.canScrollHorizontally()) {
                // For a width of 1080 this pads 540 on each side, so the first and last items can
                // reach the middle; clipToPadding off still draws children in the padding.
                setPadding(getWidth() / 2, 0, getWidth() / 2, 0);
            } else if (layoutManager.canScrollVertically()) {
                setPadding(0, getHeight() / 2, 0, getHeight() / 2);
            }

            setClipToPadding(false);
            setClipChildren(false);
            // Centers the first attached child, not the one in the middle.
            this.centerView = getChildAt(0);
            smoothScrollToCenter(centerView);
        } else {
            setClipToPadding(false);
            setClipChildren(false);
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // transform the children View while scrolling
        View child;

        if (viewTransformer != null) {
            int count = getChildCount();
            for (int i = 0; i < count; i++) {
                child = getChildAt(i);
                // Reapplied after every scroll change, so each child's look follows its current
                // position.
                viewTransformer.applyToView(child, this);
            }
        }

        if (scrollListener != null) {
            scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        // once scrolling stops, snap the item nearest the center into the center
        if (state == SCROLL_STATE_IDLE && needCenterForce) {
            if (!centerLocked) {
                // The snap's own scroll ends in another idle state; the lock stays set, so that
                // state is ignored instead of snapping again.
                centerLocked = true;

                centerView = findCenterView();
                if (centerView != null && centerItemClickListener != null) {
                    // The child's tag is cast to Integer and passed as its position, so each item
                    // view needs an Integer tag.
                    centerItemClickListener.onCenterItemClick((Integer) centerView.getTag(), centerView);
                }
                centerRunnable.setCenterView(centerView);
                // run the centering on the next animation frame
                ViewCompat.postOnAnimation(this, centerRunnable);
            }
        }

        if (scrollListener != null) {
            scrollListener.onScrollStateChanged2(state);
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);

        if (scrollListener != null) {
            scrollListener.onScrolled2(dx, dy);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Any touch cancels a pending snap and unlocks, so the next stop of scrolling snaps
        // afresh.
        removeCallbacks(centerRunnable);

        centerLocked = false;

        return super.onTouchEvent(e);
    }

    @Override
    public void requestLayout() {
        super.requestLayout();

        // do the transform again when requesting layout
        View child;
        if (viewTransformer != null && getLayoutManager() != null) {
            int count = getLayoutManager().getChildCount();
            for (int i = 0; i < count; i++) {
                child = getChildAt(i);
                viewTransformer.applyToView(child, this);
            }
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);

        if (skipFirstAdapter) {
            skipFirstAdapter = false;
        } else if (adapter != null && needCenterForce) {
            // Jumps back to CENTER_POSITION after each adapter swap except the first.
            centerHandler.sendEmptyMessage(0);
        }
    }

    public void setNeedCenterForce(boolean needCenterForce) {
        this.needCenterForce = needCenterForce;
    }

    public void setNeedLoop(boolean needLoop) {
        this.loopEnabled = needLoop;
    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener centerItemClickListener) {
        this.centerItemClickListener = centerItemClickListener;
    }

    public void setOnScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setViewMode(ItemViewMode viewMode) {
        this.viewTransformer = viewMode;
    }

    private OnCenterItemClickListener centerItemClickListener;
    private ScrollListener scrollListener;

    /**
     * position is the Integer tag of the centered child, not its adapter position.
     */
    public interface OnCenterItemClickListener {
        void onCenterItemClick(int position, View centerView);
    }

    /**
     * Relays RecyclerView scroll callbacks under separate method names.
     */
    public interface ScrollListener {
        void onScrollStateChanged2(int state);

        void onScrolled2(int dx, int dy);

        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
