/*
 * Stand-in for BasePopup 2.x (razerdp.util.KeyboardUtils; not served by any registry), written
 * from the app's callers.
 */
package razerdp.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Opens and closes the soft keyboard.
 */
public class KeyboardUtils {

    private KeyboardUtils() {
    }

    /**
     * Focuses the view and opens the keyboard for it.
     */
    public static void open(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Like {@link #open(View)}, after the given delay in milliseconds.
     */
    public static void open(View view, long delay) {
        view.postDelayed(() -> open(view), delay);
    }

    /**
     * Closes the keyboard of the view's window.
     */
    public static void close(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Told when the keyboard opens or closes; {@code keyboardBounds} is its area on screen (empty
     * when closed).
     */
    public interface OnKeyboardChangeListener {
        void onKeyboardChange(Rect keyboardBounds, boolean isVisible);
    }
}
