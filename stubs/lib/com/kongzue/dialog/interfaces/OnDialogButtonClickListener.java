/*
 * Stand-in for DialogV3 (com.kongzue.dialog; not served by any registry), written from the app's
 * callers.
 */
package com.kongzue.dialog.interfaces;

import android.view.View;

import com.kongzue.dialog.util.BaseDialog;

/**
 * Told when a dialog button is tapped. Returning true keeps the dialog open; false lets it close.
 */
public interface OnDialogButtonClickListener {
    boolean onClick(BaseDialog baseDialog, View v);
}
