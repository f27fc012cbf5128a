package com.melrania.eatcurry.view.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that takes over a drag only when the drag runs mostly along its own scroll
 * direction. A RecyclerView normally steals any drag beyond the touch slop, so a slightly slanted
 * swipe over a horizontal list in one of its items (e.g. a header) would scroll the whole page
 * instead of that list.
 */
public class BetterGesturesRecyclerView extends RecyclerView {

    private final int touchSlop;

    private int pointerId = -1;

    private float downX;

    private float downY;

    public BetterGesturesRecyclerView(Context context) {
        this(context, null);
    }

    public BetterGesturesRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BetterGesturesRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pointerId = e.getPointerId(0);
                downX = e.getX();
                downY = e.getY();
                return super.onInterceptTouchEvent(e);
            case MotionEvent.ACTION_POINTER_DOWN:
                int index = e.getActionIndex();
                pointerId = e.getPointerId(index);
                downX = e.getX(index);
                downY = e.getY(index);
                return super.onInterceptTouchEvent(e);
            case MotionEvent.ACTION_MOVE:
                int pointerIndex = e.findPointerIndex(pointerId);
                if (pointerIndex < 0 || getScrollState() == SCROLL_STATE_DRAGGING || getLayoutManager() == null) {
                    return super.onInterceptTouchEvent(e);
                }
                float dx = Math.abs(e.getX(pointerIndex) - downX);
                float dy = Math.abs(e.getY(pointerIndex) - downY);
                boolean vertical = getLayoutManager().canScrollVertically();
                boolean horizontal = getLayoutManager().canScrollHorizontally();
                // 只有沿本列表滚动方向的位移占优时才拦截
                boolean startScroll = (vertical && dy > touchSlop && dy > dx)
                        || (horizontal && dx > touchSlop && dx > dy);
                return startScroll && super.onInterceptTouchEvent(e);
            default:
                return super.onInterceptTouchEvent(e);
        }
    }
}
