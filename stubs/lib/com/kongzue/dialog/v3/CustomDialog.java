/*
 * Stand-in for DialogV3 (com.kongzue.dialog; not served by any registry), written from the app's
 * callers.
 */
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import com.kongzue.dialog.util.BaseDialog;

/**
 * A dialog showing the caller's own view, centred. The view is handed to the
 * {@link OnBindView} callback before the dialog shows.
 */
public class CustomDialog extends BaseDialog {

    private final View customView;
    private final RelativeLayout container;
    private final OnBindView onBindView;

    private CustomDialog(Context context, View customView, OnBindView onBindView) {
        super(context);
        this.customView = customView;
        this.onBindView = onBindView;
        this.container = new RelativeLayout(context);
    }

    public static CustomDialog show(Context context, View customView, OnBindView onBindView) {
        CustomDialog customDialog = new CustomDialog(context, customView, onBindView);
        customDialog.showDialog();
        return customDialog;
    }

    /**
     * Sets the size of the custom view inside the dialog; the view stays centred.
     */
    public CustomDialog setCustomLayoutParams(RelativeLayout.LayoutParams layoutParams) {
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        customView.setLayoutParams(layoutParams);
        return this;
    }

    /**
     * Whether a back press or a tap outside closes the dialog (default true).
     */
    public CustomDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
        }
        return this;
    }

    @Override
    protected Dialog createDialog() {
        if (customView.getParent() instanceof ViewGroup) {
            ((ViewGroup) customView.getParent()).removeView(customView);
        }
        RelativeLayout.LayoutParams layoutParams = customView.getLayoutParams() instanceof RelativeLayout.LayoutParams
                ? (RelativeLayout.LayoutParams) customView.getLayoutParams()
                : new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        container.addView(customView, layoutParams);
        if (onBindView != null) {
            onBindView.onBind(this, customView);
        }

        Dialog custom = new Dialog(context);
        custom.requestWindowFeature(Window.FEATURE_NO_TITLE);
        custom.setContentView(container);
        Window window = custom.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return custom;
    }

    /**
     * Gets the custom view to fill in, before the dialog shows.
     */
    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }
}
