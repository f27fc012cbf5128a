/*
 * Caps a RecyclerView's height at a value from XML or setMaxHeight, and keeps its ancestors from
 * intercepting touch gestures that reach it.
 */
package com.melrania.eatcurry.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.melrania.eatcurry.R;

public class MaxHeightRecyclerView extends RecyclerView {
    /**
     * Pixels. Read from the styleable's first attribute, and 0 when the view is created without
     * attributes.
     */
    public int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadAttributes(context, attrs);
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // Index 0 is the styleable's first entry; the current field value is the fallback.
        maxHeight = typedArray.getLayoutDimension(0, maxHeight);
        typedArray.recycle();
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    @Override public void onMeasure(int widthSpec, int heightSpec) {
        // Replaces the parent's height spec with AT_MOST maxHeight, so the list wraps its content
        // up to that height. setMaxHeight takes effect at the next measure.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(maxHeight,
                MeasureSpec.AT_MOST));
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {

        return super.onTouchEvent(e);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return super.startNestedScroll(axes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Requested on every intercept check, so scrolling ancestors cannot take over gestures
        // that reach this list.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onInterceptTouchEvent(e);
    }
}
