/*
 * Stand-in for the horizontal SmartRefreshLayout (com.scwang.smart.refresh.horizontal; not served
 * by any registry), written from the app's callers.
 */
package com.scwang.smart.refresh.horizontal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider;

/**
 * A SmartRefreshLayout that works sideways: dragging a horizontally scrolling content left past
 * its end pulls the footer in from the right and loads more; dragging right past its start
 * refreshes.
 *
 * <p>It is the vertical layout turned a quarter left: the layout lays itself out with width and
 * height swapped and is rotated by -90 degrees, so its "bottom" (the footer side) is on the right,
 * and the content is turned back upright inside it. Footers should be {@link HorizontalFooter}s,
 * which show their children upright too. Give the layout a fixed height or let its content decide
 * it.
 */
public class SmartRefreshHorizontal extends SmartRefreshLayout {

    public SmartRefreshHorizontal(Context context) {
        this(context, null);
    }

    public SmartRefreshHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRotation(-90);
        setScrollBoundaryDecider(new ScrollBoundaryDecider() {
            @Override
            public boolean canRefresh(View content) {
                return !content.canScrollHorizontally(-1);
            }

            @Override
            public boolean canLoadMore(View content) {
                return !content.canScrollHorizontally(1);
            }
        });
    }

    /**
     * Measures in the turned frame (width and height swapped) and reports the upright size. The
     * content is measured upright, as it is shown turned back.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = contentView();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            int wanted = content.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(wanted, height) : wanted;
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY));
        if (content != null) {
            content.measure(MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Takes the upright place given by the parent and turns it: the frame gets swapped width and
     * height, centred on the same point, so the -90 degree rotation about the centre covers
     * exactly the upright place. The children are laid out in the turned frame, and the upright
     * content is put in its middle and turned back.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        int div = (width - height) / 2;
        setLeft(l + div);
        setRight(r - div);
        setTop(t - div);
        setBottom(b + div);
        // SmartRefreshLayout.onLayout reads the measured size, so it sees the turned one meanwhile.
        setMeasuredDimension(height, width);
        super.onLayout(changed, l + div, t - div, r - div, b + div);
        setMeasuredDimension(width, height);
        View content = contentView();
        if (content != null) {
            int left = (height - content.getMeasuredWidth()) / 2;
            int top = (width - content.getMeasuredHeight()) / 2;
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
            content.setRotation(90);
        }
    }

    private View contentView() {
        return mRefreshContent == null ? null : mRefreshContent.getView();
    }
}
