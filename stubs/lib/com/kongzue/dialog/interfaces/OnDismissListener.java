/*
 * Stand-in for DialogV3 (com.kongzue.dialog; not served by any registry), written from the app's
 * callers.
 */
package com.kongzue.dialog.interfaces;

/**
 * Told after a dialog has closed.
 */
public interface OnDismissListener {
    void onDismiss();
}
