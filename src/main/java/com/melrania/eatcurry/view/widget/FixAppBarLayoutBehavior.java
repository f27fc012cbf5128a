/*
 * Extends the AppBarLayout behavior so that non-touch nested scrolling, such as a fling, stops at
 * the bar's limits. onNestedPreScroll and onNestedScroll both let the base behavior run first,
 * then pass the vertical delta to onEdgeScroll. onEdgeScroll stops the target's non-touch nested
 * scroll when the bar is fully expanded and the delta is negative, or fully collapsed and the
 * delta is positive.
 */
package com.melrania.eatcurry.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 非触摸滚动到达AppBarLayout边界时，处理目标视图的嵌套滚动
 */
public class FixAppBarLayoutBehavior  extends AppBarLayout.Behavior {

    public FixAppBarLayoutBehavior() {
        super();
    }

    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void onEdgeScroll(int yConsumed,AppBarLayout abl, View target, int type) {
        // 1: 非触摸滚动
        if (type == 1) {
            final int currScroll = getTopAndBottomOffset();
            // Offset 0 means fully expanded and -getTotalScrollRange() means fully collapsed; with
            // a 300 px range, a positive delta at offset -300 stops the scroll.
            if ((yConsumed < 0 && currScroll == 0) || (yConsumed > 0 && currScroll == -abl.getTotalScrollRange())) {

                // Type 1 stops only the non-touch scroll, leaving a touch drag unaffected.
                ViewCompat.stopNestedScroll(target, 1);

            }
        }
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout,
                               AppBarLayout child,
                               View target,
                               int dxConsumed,
                               int dyConsumed,
                               int dxUnconsumed,
                               int dyUnconsumed,
                               int type) {

        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed,
                dxUnconsumed, dyUnconsumed, type);
        // Uses the delta that the base behavior did not consume.
        onEdgeScroll(dyUnconsumed, child, target, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout,
                                  AppBarLayout child,
                                  View target,
                                  int dx,
                                  int dy,
                                  int[] consumed,
                                  int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        onEdgeScroll(dy, child, target, type);
    }
}
