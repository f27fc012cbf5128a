package com.melrania.eatcurry.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * The scroll container of the search page.
 */
public class HoverNestedScrollView extends NestedScrollView {

    public HoverNestedScrollView(Context context) {
        super(context);
    }

    public HoverNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HoverNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
