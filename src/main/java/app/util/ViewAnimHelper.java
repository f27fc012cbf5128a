package app.util;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import c.l.r.g0;
import c.l.r.n0;
import c.r.b.a.b_2;

/**
 * 对于View动画的工具类
 */
public class ViewAnimHelper {

    /**
     * Throwing here also blocks instantiation through reflection.
     */
    private ViewAnimHelper() {
        throw new RuntimeException("AnimHelper cannot be initialized!");
    }

    public static final int ANIM_DURATION = 300;
    public static final Interpolator INTERPOLATOR = new b_2();

    /**
     * fade out
     */
    public static void fadeOut(View view, n0 listener) {
        g0.f(view).a(0)
                .q(ANIM_DURATION)
                .s(listener)
                .r(INTERPOLATOR)
                .E()
                .w();
    }

    /**
     * fade in
     */
    public static void fadeIn(View view, n0 listener) {
        g0.f(view).a(1)
                .q(ANIM_DURATION)
                .s(listener)
                .r(INTERPOLATOR)
                .E()
                .w();
    }

    /**
     * scale out
     */
    public static void scaleOut(View v, n0 listener){
        g0.f(v).m(0).o(0).a(0)
                .q(ANIM_DURATION)
                .s(listener)
                .r(INTERPOLATOR)
                .E()
                .w();
    }

    /**
     * scale in
     */
    public static void scaleIn(View v,n0 listener){
        g0.f(v).m(1).o(1).a(1)
                .q(ANIM_DURATION)
                .s(listener)
                .r(INTERPOLATOR)
                .E()
                .w();
    }

    /**
     * slide down out
     */
    public static void slideDownOut(View view, n0 listener) {
        int hideY = view.getHeight();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        ViewGroup.MarginLayoutParams mlp = lp instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) lp : null;
        if (mlp != null) {
            hideY += mlp.bottomMargin;
        }
        g0.f(view)
                .z(hideY)
                .q(ANIM_DURATION)
                .s(listener)
                .r(INTERPOLATOR)
                .E()
                .w();
    }

    public static void resetTranslationY(View view, n0 listener) {
        g0.f(view)
                .z(0)
                .q(ANIM_DURATION)
                .s(listener)
                .r(INTERPOLATOR)
                .E()
                .w();
    }

    /**
     * 按比例在两个颜色之间逐通道插值
     */
    public static int blendColor(int colorA, int colorB, float fraction) {
        final int a = Color.alpha(colorA) + (int) ((Color.alpha(colorB) - Color.alpha(colorA)) * fraction);
        final int r = Color.red(colorA) + (int) ((Color.red(colorB) - Color.red(colorA)) * fraction);
        final int g = Color.green(colorA) + (int) ((Color.green(colorB) - Color.green(colorA)) * fraction);
        final int b = Color.blue(colorA) + (int) ((Color.blue(colorB) - Color.blue(colorA)) * fraction);
        return Color.argb(a, r, g, b);
    }

    public static float lerp(float start, float end, float fraction) {
        return start + fraction * (end - start);
    }

    /**
     * Returns the interpolated value relative to start. Example: lerp(100, 200, 0.5) = 150, so the
     * ratio is 1.5. A start of 0 gives Infinity or NaN and does not throw.
     */
    public static float lerpRatio(float start, float end, float fraction) {
        final float lerped = lerp(start, end, fraction);
        return lerped / start;
    }
}
