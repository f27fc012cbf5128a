package app.notice.core;

/**
 * How a notice (toast) looks: its place on the screen, its size and its colours. Sizes are in
 * pixels and colours are ARGB.
 */
public interface StyleSpec {

    /**
     * The gravity the notice is placed with, e.g. Gravity.CENTER.
     */
    int getGravity();

    /**
     * Horizontal offset from the gravity position.
     */
    int getMarginX();

    /**
     * Vertical offset from the gravity position.
     */
    int getMarginY();

    int getMarginLeft();

    int getMarginTop();

    int getBorderWidth();

    int getElevation();

    int getInset();

    int getBottomInset();

    float getTextSize();

    int getPaddingVertical();

    int getTextColor();

    int getBackgroundColor();
}
