/*
 * Stand-in for DialogV3 (com.kongzue.dialog; not served by any registry), written from the app's
 * callers.
 */
package com.kongzue.dialog.util;

import android.app.Dialog;
import android.content.Context;

import com.kongzue.dialog.interfaces.OnDismissListener;

/**
 * Base of the DialogV3 dialogs: holds the context and the shown {@link Dialog}, and tells the
 * dismiss listener when it closes.
 */
public abstract class BaseDialog {

    protected final Context context;
    protected Dialog dialog;
    protected boolean cancelable = true;
    protected OnDismissListener onDismissListener;

    protected BaseDialog(Context context) {
        this.context = context;
    }

    /**
     * Creates the platform dialog to show.
     */
    protected abstract Dialog createDialog();

    /**
     * Shows the dialog; does nothing while it is already showing.
     */
    protected void showDialog() {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = createDialog();
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setOnDismissListener(d -> {
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        });
        dialog.show();
    }

    /**
     * Closes the dialog.
     */
    public void doDismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
