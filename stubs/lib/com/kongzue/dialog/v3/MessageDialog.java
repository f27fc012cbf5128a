/*
 * Stand-in for DialogV3 (com.kongzue.dialog; not served by any registry), written from the app's
 * callers.
 */
package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Button;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

/**
 * A message box with a title, a message, an OK button and, when its text is set, a cancel button.
 * A button's listener runs on its tap; unless it returns true, the dialog then closes.
 */
public class MessageDialog extends BaseDialog {

    private static final String DEFAULT_OK = "确定";

    private String title;
    private String message;
    private String okButton = DEFAULT_OK;
    private String cancelButton;
    private OnDialogButtonClickListener onOkButtonClickListener;
    private OnDialogButtonClickListener onCancelButtonClickListener;

    private MessageDialog(Context context) {
        super(context);
    }

    /**
     * A dialog to set up and then {@link #show()}.
     */
    public static MessageDialog build(Context context) {
        return new MessageDialog(context);
    }

    public static MessageDialog show(Context context, String title, String message) {
        return show(context, title, message, DEFAULT_OK, null);
    }

    public static MessageDialog show(Context context, String title, String message, String okButton) {
        return show(context, title, message, okButton, null);
    }

    public static MessageDialog show(Context context, String title, String message, String okButton,
                                     String cancelButton) {
        MessageDialog messageDialog = new MessageDialog(context);
        messageDialog.title = title;
        messageDialog.message = message;
        messageDialog.okButton = okButton;
        messageDialog.cancelButton = cancelButton;
        messageDialog.showDialog();
        return messageDialog;
    }

    public static MessageDialog show(Context context, int titleResId, int messageResId) {
        return show(context, context.getString(titleResId), context.getString(messageResId));
    }

    public static MessageDialog show(Context context, int titleResId, int messageResId, int okButtonResId) {
        return show(context, context.getString(titleResId), context.getString(messageResId),
                context.getString(okButtonResId));
    }

    public static MessageDialog show(Context context, int titleResId, int messageResId, int okButtonResId,
                                     int cancelButtonResId) {
        return show(context, context.getString(titleResId), context.getString(messageResId),
                context.getString(okButtonResId), context.getString(cancelButtonResId));
    }

    public MessageDialog setTitle(String title) {
        this.title = title;
        if (dialog != null) {
            dialog.setTitle(title);
        }
        return this;
    }

    public MessageDialog setMessage(String message) {
        this.message = message;
        if (dialog != null) {
            ((AlertDialog) dialog).setMessage(message);
        }
        return this;
    }

    public MessageDialog setOkButton(String okButton) {
        this.okButton = okButton;
        updateButton(DialogInterface.BUTTON_POSITIVE, okButton);
        return this;
    }

    public MessageDialog setOkButton(OnDialogButtonClickListener listener) {
        this.onOkButtonClickListener = listener;
        return this;
    }

    public MessageDialog setCancelButton(String cancelButton) {
        this.cancelButton = cancelButton;
        updateButton(DialogInterface.BUTTON_NEGATIVE, cancelButton);
        return this;
    }

    public MessageDialog setOnOkButtonClickListener(OnDialogButtonClickListener listener) {
        this.onOkButtonClickListener = listener;
        return this;
    }

    public MessageDialog setOnCancelButtonClickListener(OnDialogButtonClickListener listener) {
        this.onCancelButtonClickListener = listener;
        return this;
    }

    /**
     * Shows a dialog made with {@link #build(Context)}.
     */
    public MessageDialog show() {
        showDialog();
        return this;
    }

    @Override
    protected Dialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        builder.setPositiveButton(TextUtils.isEmpty(okButton) ? DEFAULT_OK : okButton, null);
        if (!TextUtils.isEmpty(cancelButton)) {
            builder.setNegativeButton(cancelButton, null);
        }
        AlertDialog alertDialog = builder.create();
        // The buttons get their listeners once shown, so a listener can keep the dialog open.
        alertDialog.setOnShowListener(d -> {
            bindButton(alertDialog, DialogInterface.BUTTON_POSITIVE, true);
            bindButton(alertDialog, DialogInterface.BUTTON_NEGATIVE, false);
        });
        return alertDialog;
    }

    private void bindButton(AlertDialog alertDialog, int which, boolean ok) {
        Button button = alertDialog.getButton(which);
        if (button == null) {
            return;
        }
        button.setOnClickListener(v -> {
            OnDialogButtonClickListener listener = ok ? onOkButtonClickListener : onCancelButtonClickListener;
            if (listener == null || !listener.onClick(this, v)) {
                doDismiss();
            }
        });
    }

    private void updateButton(int which, String text) {
        if (dialog != null && !TextUtils.isEmpty(text)) {
            Button button = ((AlertDialog) dialog).getButton(which);
            if (button != null) {
                button.setText(text);
            }
        }
    }
}
