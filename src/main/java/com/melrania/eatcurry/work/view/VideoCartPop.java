/*
 * Popup placed above its anchor with a transparent background. Taps outside do not close it, and
 * those touches are still allowed to reach the views outside the popup. Its show animation runs a
 * slide up from the bottom together with a scale from the centre.
 */
package com.melrania.eatcurry.work.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import com.melrania.eatcurry.R;

import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;
import razerdp.util.animation.TranslationConfig;

import razerdp.basepopup.BasePopupWindow;
import android.graphics.Color;

public class VideoCartPop extends BasePopupWindow {

    public VideoCartPop(Context context) {
        super(context);
        setPopupGravity(Gravity.TOP);
        setOutSideDismiss(false);
        setOutSideTouchable(true);
        setBackgroundColor(Color.TRANSPARENT);
        // Gravity TOP is read relative to the anchor view, so the popup appears above the anchor.
        setPopupGravityMode(GravityMode.RELATIVE_TO_ANCHOR);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_video_cart);
    }

    @Override
    public Animation onCreateShowAnimation() {
        // Slide-in lasting 300 ms that starts from the bottom edge.
        TranslationConfig config = new TranslationConfig();
        config.duration(300L);
        config.from(razerdp.util.animation.Direction.BOTTOM);

        Animation translateAnim = AnimationHelper.asAnimation()
                .withTranslation(config).toShow();

        ScaleConfig preset = ScaleConfig.CENTER.duration(300);
        // The scale is given a 300 ms start offset, so it begins only as the slide finishes.
        Animation alphaAnim = AnimationHelper.asAnimation()
                .withScale(preset).toShow();
        //设置alpha动画偏移延时
        alphaAnim.setStartOffset(300);

        // shareInterpolator true makes both child animations use the set's interpolator.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(translateAnim);
        set.addAnimation(alphaAnim);
        return set;
    }

}
