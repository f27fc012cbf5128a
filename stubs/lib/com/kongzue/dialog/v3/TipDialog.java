/*
 * Stand-in for DialogV3 (com.kongzue.dialog; not served by any registry), written from the app's
 * callers.
 */
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.util.BaseDialog;

/**
 * A short tip (a mark for its type and a text) that closes by itself after a moment.
 */
public class TipDialog extends BaseDialog {

    private static final long SHOW_TIME = 1500;

    private final String message;
    private final TYPE type;

    private TipDialog(Context context, String message, TYPE type) {
        super(context);
        this.message = message;
        this.type = type;
        this.cancelable = false;
    }

    public static TipDialog show(Context context, String message, TYPE type) {
        TipDialog tipDialog = new TipDialog(context, message, type);
        tipDialog.showDialog();
        new Handler(Looper.getMainLooper()).postDelayed(tipDialog::doDismiss, SHOW_TIME);
        return tipDialog;
    }

    public static TipDialog show(Context context, int messageResId, TYPE type) {
        return show(context, context.getString(messageResId), type);
    }

    /**
     * The listener is told once the tip has closed.
     */
    public TipDialog setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    @Override
    protected Dialog createDialog() {
        float density = context.getResources().getDisplayMetrics().density;
        TextView view = new TextView(context);
        view.setText(mark(type) + "\n" + message);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (20 * density);
        view.setPadding(padding, padding, padding, padding);
        view.setMinWidth((int) (120 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xcc000000);
        background.setCornerRadius(10 * density);
        view.setBackground(background);

        Dialog tip = new Dialog(context);
        tip.requestWindowFeature(Window.FEATURE_NO_TITLE);
        tip.setContentView(view);
        Window window = tip.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
        return tip;
    }

    private static String mark(TYPE type) {
        switch (type) {
            case SUCCESS:
                return "✓";
            case WARNING:
                return "!";
            case ERROR:
                return "✕";
            default:
                return "";
        }
    }

    public enum TYPE {
        SUCCESS,
        WARNING,
        ERROR,
        OTHER
    }
}
