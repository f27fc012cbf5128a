/*
 * Stand-in for BasePopup 2.x (razerdp.util.animation.BaseAnimationConfig; not served by any
 * registry), written from the app's callers.
 */
package razerdp.util.animation;

import android.view.animation.Animation;

/**
 * One part of a popup animation (a translation or a scale) with its duration.
 *
 * @param <T> the concrete config, returned by the setters for chaining
 */
public abstract class BaseAnimationConfig<T> {

    static final long DEFAULT_DURATION = 400;

    long duration = DEFAULT_DURATION;

    @SuppressWarnings("unchecked")
    public T duration(long duration) {
        this.duration = duration;
        return (T) this;
    }

    /**
     * Builds the animation; {@code forShow} is false for a dismiss animation.
     */
    protected abstract Animation buildAnimation(boolean forShow);
}
