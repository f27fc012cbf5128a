/*
 * Shows a cooking difficulty as a row of vertically centered star images, one per level, rebuilt
 * on each setLevel call.
 */
package com.melrania.eatcurry.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.melrania.eatcurry.R;

import app.util.DensityUtils2;

public class CookDifficultView extends LinearLayout {

    public CookDifficultView(Context context) {
        this(context,null);

    }

    public CookDifficultView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CookDifficultView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    private void initLayout(){
        this.setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * 设置难度
     */
    public void setLevel(int levelCount){
        // Clearing first keeps repeated calls from adding stars; a count of zero or less leaves
        // the row empty.
        this.removeAllViews();
        for (int i=0;i<levelCount;i++){
            // Stars take the full row height and, with adjustViewBounds, a width that follows the
            // image's aspect ratio; the 4 dp end margin spaces them apart.
            ViewGroup.MarginLayoutParams l=new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);
            l.setMarginEnd(DensityUtils2.dp2px(getContext(),4));
            ImageView star=new ImageView(getContext());
            star.setLayoutParams(l);
            star.setImageResource(R.mipmap.icon_difficult_star);
            star.setAdjustViewBounds(true);
            addView(star);
        }
    }

}
