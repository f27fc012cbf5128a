/*
 * Builds ready-to-use fade, zoom and rotate view animations. Each short method fills in defaults
 * (DEFAULT_DURATION, a fixed alpha, scale or angle range, or no listener) and delegates to the
 * matching Full method. The Full method creates the Animation, sets its duration and attaches the
 * listener. Nothing is started here; callers hand the returned object to a view.
 */
package app.util;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

/**
 * Animation Utility class.
 */
public final class AnimationFactory {
    /**
     * Throwing stops any instance from being created, even through reflection; the class only
     * holds static factories.
     */
    private AnimationFactory() {
        throw new Error("Do not need instantiate!");
    }

    /**
     * Duration in milliseconds used by every overload that takes no duration, across fade, zoom
     * and rotate.
     */
    public static final long DEFAULT_DURATION = 400;

    public static AlphaAnimation newFadeInAnimation() {
        // Fades from fully transparent (0) to opaque (1) over DEFAULT_DURATION.
        return newFadeAnimation(0, 1);
    }

    public static AlphaAnimation newFadeInAnimationWithDuration(long duration) {
        return newFadeAnimationFull(0, 1, duration, null);
    }

    public static AlphaAnimation newFadeInAnimationFull(long duration, AnimationListener listener) {
        return newFadeAnimationFull(0, 1, duration, listener);
    }

    public static AlphaAnimation newFadeInAnimationWithListener(AnimationListener listener) {
        return newFadeAnimationFull(0, 1, DEFAULT_DURATION, listener);
    }

    public static AlphaAnimation newFadeAnimation(float fromAlpha, float toAlpha) {
        return newFadeAnimationFull(fromAlpha, toAlpha, DEFAULT_DURATION, null);
    }

    public static AlphaAnimation newFadeAnimationWithDuration(float fromAlpha, float toAlpha, long duration) {
        return newFadeAnimationFull(fromAlpha, toAlpha, duration, null);
    }

    /**
     * A listener is attached only when one is given, so null leaves the animation with no
     * callbacks.
     */
    public static AlphaAnimation newFadeAnimationFull(float fromAlpha, float toAlpha, long duration, final AnimationListener listener) {
        AlphaAnimation fadeAnimation = new AlphaAnimation(fromAlpha, toAlpha);
        fadeAnimation.setDuration(duration);
        if (listener != null) {
            fadeAnimation.setAnimationListener(listener);
        }
        return fadeAnimation;
    }

    public static AlphaAnimation newFadeAnimationWithListener(float fromAlpha, float toAlpha, final AnimationListener listener) {
        return newFadeAnimationFull(fromAlpha, toAlpha, DEFAULT_DURATION, listener);
    }

    public static ScaleAnimation newZoomInAnimation(long duration) {
        return newZoomInAnimationFull(duration, null);
    }

    public static ScaleAnimation newZoomInAnimationFull(long duration, final AnimationListener listener) {
        // Scales from 0 to 1 on both axes. With this six-argument constructor the last two values
        // are absolute pivot coordinates in pixels, so the view grows from the point (1, 1) near
        // its top-left corner.
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                0, 1, 0, 1, 1, 1);
        scaleAnimation.setDuration(duration);
        if (listener != null) {
            scaleAnimation.setAnimationListener(listener);
        }
        return scaleAnimation;
    }

    public static ScaleAnimation newZoomInAnimationWithListener(AnimationListener listener) {
        return newZoomInAnimationFull(DEFAULT_DURATION, listener);
    }

    public static AlphaAnimation newFadeOutAnimation() {
        return newFadeOutAnimationFull(DEFAULT_DURATION, null);
    }

    public static AlphaAnimation newFadeOutAnimationWithDuration(long duration) {
        return newFadeOutAnimationFull(duration, null);
    }

    /**
     * Fade-out is the shared fade routine with the alpha range reversed, from 1 to 0.
     */
    public static AlphaAnimation newFadeOutAnimationFull(long duration, final AnimationListener listener) {
        return newFadeAnimationFull(1, 0, duration, listener);
    }

    public static AlphaAnimation newFadeOutAnimationWithListener(final AnimationListener listener) {
        return newFadeOutAnimationFull(DEFAULT_DURATION, listener);
    }

    public static ScaleAnimation newZoomOutAnimation(long duration) {
        return newZoomOutAnimationFull(duration, null);
    }

    public static ScaleAnimation newZoomOutAnimationFull(long duration, final AnimationListener listener) {
        // Mirror of the zoom-in: scales from 1 to 0 around the same absolute pivot (1, 1).
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1, 0, 1, 0, 1, 1);
        scaleAnimation.setDuration(duration);
        // Unlike the other Full methods, the listener is set without a null check; passing null
        // simply leaves no listener attached.
        scaleAnimation.setAnimationListener(listener);
        return scaleAnimation;
    }

    public static ScaleAnimation newZoomOutAnimationWithListener(AnimationListener listener) {
        return newZoomOutAnimationFull(DEFAULT_DURATION, listener);
    }

    public static RotateAnimation newRotateAnimation() {
        return newRotateAnimationDurationListener(DEFAULT_DURATION, null);
    }

    public static RotateAnimation newRotateAnimationWithDuration(long duration) {
        return newRotateAnimationDurationListener(duration, null);
    }

    public static RotateAnimation newRotateAnimationWithListener(AnimationListener listener) {
        return newRotateAnimationDurationListener(DEFAULT_DURATION, listener);
    }

    public static RotateAnimation newRotateAnimationDurationListener(long duration, final AnimationListener listener) {
        // Rotates from 0 to 359 degrees about the view's centre, using 0.5 RELATIVE_TO_SELF pivots
        // on both axes.
        return newRotateAnimationFull(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f, duration, listener);
    }

    public static RotateAnimation newRotateAnimationFull(float fromDegrees, float toDegrees,
                                                         int pivotXType, float pivotXValue,
                                                         int pivotYType, float pivotYValue, long duration,
                                                         final AnimationListener listener) {
        // All geometry is passed straight through. The pivot type constants decide whether the
        // pivot values are fractions of the view's size or absolute pixels.
        RotateAnimation rotateAnimation = new RotateAnimation(fromDegrees, toDegrees, pivotXType,
                pivotXValue, pivotYType, pivotYValue);
        rotateAnimation.setDuration(duration);
        if (listener != null) {
            rotateAnimation.setAnimationListener(listener);
        }
        return rotateAnimation;
    }

}
