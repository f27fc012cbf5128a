/*
 * An ImageView that, once both aspect values are positive, takes its width from the spec and
 * derives its height from it; otherwise it measures normally.
 */
package com.melrania.eatcurry.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 缩放图片
 */
public class ScaleImageView extends AppCompatImageView {

    public ScaleImageView(Context context) {
        this(context,null);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    public int aspectWidth;
    public int aspectHeight;

    /**
     * 设置宽高比
     */
    public void setAspectRatio(int width, int height) {
        // Takes effect at the next measure pass; this method does not request a layout.
        aspectWidth = width;
        aspectHeight = height;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int fixWidth = MeasureSpec.getSize(widthMeasureSpec);
        int fixHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (aspectWidth > 0 && aspectHeight > 0) { // 如果宽高比都大于0
            float ratio = (float) aspectHeight / (float) aspectWidth; // 取高宽比，用于算最终高度
            // Example: 16 wide and 9 high at width 300 gives 300 × 0.5625 = 168.75, truncated to
            // 168; a width of 0 falls back to the height spec size.
            setMeasuredDimension(fixWidth, fixWidth > 0 ? (int) (fixWidth*ratio) : fixHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
