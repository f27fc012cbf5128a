package com.melrania.eatcurry.view.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * DrawableTextView drawn in a medium weight, like MediumTextView.
 */
public class DrawableMediumTextView extends DrawableTextView {

    public DrawableMediumTextView(Context context) {
        this(context, null);
    }

    public DrawableMediumTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DrawableMediumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getPaint().setFakeBoldText(true);
    }
}
