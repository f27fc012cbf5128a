/*
 * Stand-in for BasePopup 2.x (razerdp.util.animation.AnimationHelper; not served by any
 * registry), written from the app's callers.
 */
package razerdp.util.animation;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds popup animations: {@code AnimationHelper.asAnimation().withTranslation(cfg).toShow()}.
 */
public class AnimationHelper {

    private AnimationHelper() {
    }

    public static AnimationBuilder asAnimation() {
        return new AnimationBuilder();
    }

    /**
     * Collects configs; every config becomes one part of the animation, all running together.
     */
    public static class AnimationBuilder {

        private final List<BaseAnimationConfig<?>> configs = new ArrayList<>();

        public AnimationBuilder withTranslation(TranslationConfig config) {
            configs.add(config);
            return this;
        }

        public AnimationBuilder withScale(ScaleConfig config) {
            configs.add(config);
            return this;
        }

        public Animation toShow() {
            return build(true);
        }

        public Animation toDismiss() {
            return build(false);
        }

        private Animation build(boolean forShow) {
            AnimationSet set = new AnimationSet(false);
            for (BaseAnimationConfig<?> config : configs) {
                set.addAnimation(config.buildAnimation(forShow));
            }
            return set;
        }
    }
}
