/*
 * Builds ready-to-use Android view animations from timings the caller passes in. Each static
 * method makes a new animation, sets its duration and, for most kinds, a start offset, and returns
 * it unstarted for the caller to attach to a view. Rotation and scaling turn or grow around the
 * view's own centre, and scaling and translation also slow down towards their end.
 */
package app.animation;

import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * @FileName:app.animation.AnimationFactory.java
 */
public class AnimationFactory {

    /**
     * 旋转动画
     */
    public static RotateAnimation createRotateAnimation(long duration, int fromDegrees, float toDegrees) {
        // RELATIVE_TO_SELF with 0.5f puts the pivot at half the view's width and half its height,
        // so a turn from 0 to 360 spins the view in place.
        RotateAnimation rotateAnimation = new RotateAnimation(fromDegrees, toDegrees, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(duration);
        return rotateAnimation;
    }

    /**
     * 透明度变化动画
     */
    public static AlphaAnimation createAlphaAnimation(float fromAlpha, float toAlpha, long duration, long startOffset) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
        alphaAnimation.setDuration(duration);
        alphaAnimation.setStartOffset(startOffset);
        return alphaAnimation;
    }

    /**
     * 缩放动画
     */
    public static ScaleAnimation createScaleAnimation(long duration, float fromScale, float toScale, long startOffset) {
        // The same from and to values serve both axes, so the view keeps its proportions; for
        // example 0.5f to 1.0f grows it from half size to full size around its centre.
        ScaleAnimation scaleAnimation = new ScaleAnimation(fromScale, toScale, fromScale, toScale, ScaleAnimation.RELATIVE_TO_SELF,
                0.5f, ScaleAnimation.RELATIVE_TO_SELF,
                0.5f);
        scaleAnimation.setStartOffset(startOffset);
        // The decelerating interpolator makes the change fast at first and slow at the end.
        scaleAnimation.setInterpolator(new DecelerateInterpolator());
        scaleAnimation.setDuration(duration);
        return scaleAnimation;
    }

    /**
     * The four-argument constructor treats the deltas as absolute pixel offsets from the view's
     * own position, not as fractions of its size.
     */
    public static TranslateAnimation createTranslateAnimation(long duration, float fromXDelta, float toXDelta, float fromYDelta, float toYDelta, long startOffset) {
        TranslateAnimation translateAnimation = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
        translateAnimation.setDuration(duration);
        translateAnimation.setInterpolator(new DecelerateInterpolator());
        translateAnimation.setStartOffset(startOffset);
        return translateAnimation;
    }

}
