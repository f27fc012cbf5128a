/*
 * Fills a vertically centered LinearLayout with 12 small round dots in three groups, each group
 * made of four dots. Every constructor builds the dots once.
 */
package com.melrania.eatcurry.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.melrania.eatcurry.R;

import app.util.DensityUtils2;

public class BankDotView extends LinearLayout {


    public BankDotView(Context context) {
        super(context);
        buildDots();
    }

    public BankDotView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        buildDots();
    }

    public BankDotView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        buildDots();
    }

    /**
     * Each dot is a 5.5 dp square with the drawable as its background; margin is converted from dp
     * and applied on the right side only.
     */
    private View createDot(int margin){
        View v=new View(getContext());
        LayoutParams l=new LayoutParams(DensityUtils2.dp2px(getContext(),5.5f),
                DensityUtils2.dp2px(getContext(),5.5f));
        l.setMargins(0,0,DensityUtils2.dp2px(getContext(),margin),0);
        v.setLayoutParams(l);
        v.setBackgroundResource(R.drawable.shape_dot_white_alpha_60);
        return v;
    }

    private void buildDots(){
        setGravity(Gravity.CENTER_VERTICAL);
        // Per group, three dots are added with a 4 dp gap and a fourth with a 30 dp gap, so 3 × 4
        // = 12 dots with the wide gaps after dots 4, 8 and 12.
        for (int i=0;i<3;i++){
            for (int j=0;j<3;j++){
                addView(createDot(4));
            }
            addView(createDot(30));
        }
    }


}
