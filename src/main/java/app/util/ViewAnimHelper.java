/*
 * Runs short view property animations (fade, scale, slide), all sharing a 300 ms duration and a
 * fast-out-slow-in curve. It also offers arithmetic for blending colours and interpolating values.
 * Each animation starts at once, renders through a hardware layer while it runs, and reports to
 * the given listener.
 */
package app.util;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * 对于View动画的工具类
 */
public class ViewAnimHelper {

    private ViewAnimHelper() {
        // Throwing stops any instance from being created; every member is static.
        throw new RuntimeException("AnimHelper cannot be initialized!");
    }

    public static final int ANIM_DURATION = 300;
    public static final Interpolator INTERPOLATOR = new FastOutSlowInInterpolator();

    /**
     * fade out
     */
    public static void fadeOut(View view, ViewPropertyAnimatorListener listener) {
        // Animates from the view's current alpha, so a fade started part-way continues from that
        // value.
        ViewCompat.animate(view).alpha(0)
                .setDuration(ANIM_DURATION)
                .setListener(listener)
                .setInterpolator(INTERPOLATOR)
                .withLayer()
                .start();
    }

    /**
     * fade in
     */
    public static void fadeIn(View view, ViewPropertyAnimatorListener listener) {
        ViewCompat.animate(view).alpha(1)
                .setDuration(ANIM_DURATION)
                .setListener(listener)
                .setInterpolator(INTERPOLATOR)
                .withLayer()
                .start();
    }

    /**
     * scale out
     */
    public static void scaleOut(View v, ViewPropertyAnimatorListener listener){
        // Scale and alpha shrink to zero together; scaleIn brings all three back to 1.
        ViewCompat.animate(v).scaleX(0).scaleY(0).alpha(0)
                .setDuration(ANIM_DURATION)
                .setListener(listener)
                .setInterpolator(INTERPOLATOR)
                .withLayer()
                .start();
    }

    /**
     * scale in
     */
    public static void scaleIn(View v,ViewPropertyAnimatorListener listener){
        ViewCompat.animate(v).scaleX(1).scaleY(1).alpha(1)
                .setDuration(ANIM_DURATION)
                .setListener(listener)
                .setInterpolator(INTERPOLATOR)
                .withLayer()
                .start();
    }

    /**
     * slide down out
     */
    public static void slideDownOut(View view, ViewPropertyAnimatorListener listener) {
        // The view moves down by its height plus its bottom margin, so it also travels past that
        // margin. A view 120 px tall with a 16 px margin moves 136 px. resetTranslationY brings it
        // back.
        int hideY = view.getHeight();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        ViewGroup.MarginLayoutParams mlp = lp instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) lp : null;
        if (mlp != null) {
            hideY += mlp.bottomMargin;
        }
        ViewCompat.animate(view)
                .translationY(hideY)
                .setDuration(ANIM_DURATION)
                .setListener(listener)
                .setInterpolator(INTERPOLATOR)
                .withLayer()
                .start();
    }

    public static void resetTranslationY(View view, ViewPropertyAnimatorListener listener) {
        ViewCompat.animate(view)
                .translationY(0)
                .setDuration(ANIM_DURATION)
                .setListener(listener)
                .setInterpolator(INTERPOLATOR)
                .withLayer()
                .start();
    }

    /**
     * 按比例在两个颜色之间逐通道插值
     */
    public static int blendColor(int colorA, int colorB, float fraction) {
        // Each channel moves linearly, and the int cast truncates toward zero: going from 0 to 255
        // at 0.5 gives 127.
        final int a = Color.alpha(colorA) + (int) ((Color.alpha(colorB) - Color.alpha(colorA)) * fraction);
        final int r = Color.red(colorA) + (int) ((Color.red(colorB) - Color.red(colorA)) * fraction);
        final int g = Color.green(colorA) + (int) ((Color.green(colorB) - Color.green(colorA)) * fraction);
        final int b = Color.blue(colorA) + (int) ((Color.blue(colorB) - Color.blue(colorA)) * fraction);
        return Color.argb(a, r, g, b);
    }

    public static float lerp(float start, float end, float fraction) {
        // A fraction of 0 returns start and 1 returns end; values outside 0 to 1 extrapolate.
        return start + fraction * (end - start);
    }

    public static float lerpRatio(float start, float end, float fraction) {
        final float lerped = lerp(start, end, fraction);
        // Expresses the result relative to start: lerpRatio(100, 200, 0.25) gives 125 / 100 =
        // 1.25. A start of 0 gives Infinity or NaN, because float division does not throw.
        return lerped / start;
    }
}
