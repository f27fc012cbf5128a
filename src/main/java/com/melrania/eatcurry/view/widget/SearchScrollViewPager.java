/*
 * A ViewPager whose height is at least the screen height minus topHeight and 56dp, and grows to
 * the current page's natural height when that is taller. Selecting a page requests a new layout so
 * the height is recalculated; topHeight must be set before measuring for the floor to account for
 * it.
 */
package com.melrania.eatcurry.view.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.DensityUtils2;

public class SearchScrollViewPager extends ViewPager {
    public Context context;
    /**
     * Subtracted from the screen height to give the minimum pager height.
     */
    public int topHeight;  // 顶部高度

    public SearchScrollViewPager(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public SearchScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // context is set by both constructors. onMeasure casts it to Activity, so the pager
        // must be inflated from an Activity.
        this.context = context;

        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Forces a new measure, so the height follows the selected page.
                requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: screen 2000, topHeight 300 and 56dp equal to 168 give a minimum of 1532.
        int height = DensityUtils2.getScreenHeight((Activity) context) - topHeight - DensityUtils2.dp2px(56);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // UNSPECIFIED height lets each child report its full natural height.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            if (getCurrentItem() == i) {
                // Only the current page can raise the height; a child of 1800 lifts the 1532 floor
                // to 1800, while a shorter one leaves it unchanged.
                if(h >  height) height = h;
            }
        }
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setTopHeight(int v){
        // Used from the next measure pass; this method does not request a layout.
        this.topHeight = v;
    }
}
