/*
 * Stand-in for the horizontal SmartRefreshLayout (com.scwang.smart.refresh.horizontal; not served
 * by any registry), written from the app's callers.
 */
package com.scwang.smart.refresh.horizontal;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * A footer for {@link SmartRefreshHorizontal}. There the footer sits on the right, turned with the
 * layout; this footer lays out and draws its children upright, so its layout is written as it is
 * seen: as wide as the footer is tall in the layout and as high as the layout. Subclasses add
 * their views and react to the state changes.
 */
public class HorizontalFooter extends SimpleComponent implements RefreshFooter {

    public HorizontalFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        mSpinnerStyle = SpinnerStyle.Translate;
    }

    /**
     * Lays the children out in the upright frame: width and height swapped.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    /**
     * Draws the upright children turned a quarter right, which the layout's quarter left turn
     * undoes.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(getWidth(), 0);
        canvas.rotate(90);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
