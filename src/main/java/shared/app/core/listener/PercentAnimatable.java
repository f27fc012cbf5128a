package shared.app.core.listener;

/**
 * A view that shows a percent (0 to 1) and can move to a new one step by step.
 */
public interface PercentAnimatable {

    float getPercent();

    /**
     * Shows percent at once.
     */
    void setPercent(float percent);

    /**
     * Moves to percent step by step, over a time that grows with the distance.
     */
    void setSmoothPercent(float percent);

    /**
     * Moves to percent step by step within duration milliseconds.
     */
    void setSmoothPercent(float percent, long duration);
}
