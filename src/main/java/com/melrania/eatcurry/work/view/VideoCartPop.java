package com.melrania.eatcurry.work.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import com.melrania.eatcurry.R;

import o.d.d.c_2;
import o.d.d.h_2;
import o.d.d.i_2;

import razerdp.basepopup.BasePopupWindow;

/**
 * Popup built from popup_video_cart and placed with top gravity.
 */
public class VideoCartPop extends BasePopupWindow {

    public VideoCartPop(Context context) {
        super(context);
        F1(Gravity.TOP);
        x1(false);
        y1(true);
        V0(0);
        H1(e_2.RELATIVE_TO_ANCHOR);
    }

    @Override
    public View k0() {
        return h(R.layout.popup_video_cart);
    }

    @Override
    public Animation p0() {
        i_2 config = new i_2();
        config.h(300L);
        config.t(o.d.d.e_2.BOTTOM);

        Animation translateAnim = c_2.a()
                .e(config).h();

        h_2 preset = h_2.x.h(300);
        Animation alphaAnim = c_2.a()
                .d(preset).h();
        //设置alpha动画偏移延时
        alphaAnim.setStartOffset(300);

        // true makes both children share the set's interpolator. The alpha child still starts 300
        // ms after the set begins.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(translateAnim);
        set.addAnimation(alphaAnim);
        return set;
    }

}
