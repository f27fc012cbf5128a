/*
 * Stand-in for BasePopup 2.x (razerdp.util.animation.Direction; not served by any registry),
 * written from the app's callers.
 */
package razerdp.util.animation;

/**
 * A side of the popup: where a translation comes from or goes to.
 */
public enum Direction {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM
}
