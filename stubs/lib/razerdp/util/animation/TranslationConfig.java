/*
 * Stand-in for BasePopup 2.x (razerdp.util.animation.TranslationConfig; not served by any
 * registry), written from the app's callers.
 */
package razerdp.util.animation;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * A slide of the popup content by its own size: {@code from(BOTTOM)} starts one content height
 * below its place, {@code to(BOTTOM)} ends one height below. Sides not given stay at the place.
 */
public class TranslationConfig extends BaseAnimationConfig<TranslationConfig> {

    float fromX;
    float toX;
    float fromY;
    float toY;

    public TranslationConfig from(Direction... directions) {
        for (Direction direction : directions) {
            switch (direction) {
                case LEFT:
                    fromX = -1f;
                    break;
                case RIGHT:
                    fromX = 1f;
                    break;
                case TOP:
                    fromY = -1f;
                    break;
                case BOTTOM:
                    fromY = 1f;
                    break;
                default:
                    break;
            }
        }
        return this;
    }

    public TranslationConfig to(Direction... directions) {
        for (Direction direction : directions) {
            switch (direction) {
                case LEFT:
                    toX = -1f;
                    break;
                case RIGHT:
                    toX = 1f;
                    break;
                case TOP:
                    toY = -1f;
                    break;
                case BOTTOM:
                    toY = 1f;
                    break;
                default:
                    break;
            }
        }
        return this;
    }

    @Override
    protected Animation buildAnimation(boolean forShow) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(duration);
        animation.setInterpolator(forShow ? new DecelerateInterpolator() : new AccelerateInterpolator());
        return animation;
    }
}
