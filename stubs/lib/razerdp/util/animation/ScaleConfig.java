/*
 * Stand-in for BasePopup 2.x (razerdp.util.animation.ScaleConfig; not served by any registry),
 * written from the app's callers.
 */
package razerdp.util.animation;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;

/**
 * A scale of the popup content about its centre: it grows from nothing when shown and shrinks to
 * nothing when dismissed.
 */
public class ScaleConfig extends BaseAnimationConfig<ScaleConfig> {

    /**
     * Scales about the content's centre. Shared: a duration set on it stays set.
     */
    public static final ScaleConfig CENTER = new ScaleConfig();

    @Override
    protected Animation buildAnimation(boolean forShow) {
        float from = forShow ? 0f : 1f;
        float to = forShow ? 1f : 0f;
        Animation animation = new ScaleAnimation(from, to, from, to,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(duration);
        animation.setInterpolator(forShow ? new DecelerateInterpolator() : new AccelerateInterpolator());
        return animation;
    }
}
