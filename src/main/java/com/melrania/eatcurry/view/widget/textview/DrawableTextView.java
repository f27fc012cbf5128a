package com.melrania.eatcurry.view.widget.textview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

/**
 * Text view whose right (end) drawable can be swapped by resource id, for example a sort arrow
 * that turns with the order. The other compound drawables are kept.
 */
public class DrawableTextView extends AppCompatTextView {

    /** 当前右侧图片的资源id，0表示没有 */
    private int rightImageId;

    public DrawableTextView(Context context) {
        this(context, null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置右侧图片，0表示去掉
     */
    public void setRightImage(@DrawableRes int resId) {
        rightImageId = resId;
        Drawable[] drawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1],
                resId == 0 ? null : ContextCompat.getDrawable(getContext(), resId), drawables[3]);
    }

    public int getRightImageId() {
        return rightImageId;
    }
}
