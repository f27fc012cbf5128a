/*
 * Shows dialogs with the Kongzue dialog library: a custom-layout dialog whose single button calls
 * a ViewAction, and message dialogs with one or two buttons. The confirm helpers form a chain of
 * overloads, each filling in default labels, a null title or a null cancel listener, and all of
 * them end in showFullDialog.
 */
package app.util;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melrania.eatcurry.R;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.MessageDialog;

public class DialogUtil {
    /**
     * Callback for the custom dialog's confirm button. It receives the dialog and the inflated
     * root view, so the handler can read other views or close the dialog.
     */
    public interface ViewAction {

        void onSureClick(CustomDialog dialog1, View view);
    }

    public static void showCustomDialog(AppCompatActivity activity, String title, String content,
                                        String doSth, ViewAction viewAction) {
        // Inflated with no parent, so the layout's root size params are dropped; the size is set
        // below instead.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_custom_layout, null, false);
        // The views are filled inside the library's bind callback, once the dialog holds the view.
        CustomDialog dialog = CustomDialog.show(activity, inflate, (dialog1, v) -> {
            TextView tvTitle = v.findViewById(R.id.tvTitle);
            TextView tvContent = v.findViewById(R.id.tvContent);
            TextView tvSure = v.findViewById(R.id.tvSure);

            tvTitle.setText(title);
            tvContent.setText(content);
            tvSure.setText(doSth);

            tvSure.setOnClickListener(v1 -> {
                // Fast repeat taps, as judged by ClickFilterUtils, are ignored, so the action does
                // not run twice for one burst of taps.
                if (ClickFilterUtils.isFastClick(v1)) {
                    return;
                }
                viewAction.onSureClick(dialog1, v);
            });
        });
        // Fixes the width at 280 dp with content height. setCancelable(false) stops back presses
        // and outside taps from closing it, so the dialog closes only through what the ViewAction
        // does.
        dialog.setCustomLayoutParams(
                new RelativeLayout.LayoutParams(DensityUtils2.dp2px(activity,
                        280f), RelativeLayout.LayoutParams.WRAP_CONTENT)).setCancelable(false);
    }

    /**
     * One-button notice: the parameter named cancel labels the OK button, and the leading newline
     * spaces the text below the empty title.
     */
    public static void showMessage(AppCompatActivity activity, String message, String cancel, OnDialogButtonClickListener sureAction) {
        MessageDialog.build(activity)
                .setTitle(null)
                .setMessage("\n" + message)
                .setOkButton(cancel)
                .setOnOkButtonClickListener(sureAction)
                .show();
    }

    public static void showTitledConfirm(AppCompatActivity activity, String title, String content, OnDialogButtonClickListener sureAction) {
        showDialogWithTitle(activity, title, content, "确定", "取消", sureAction);
    }

    /**
     * Uses the default confirm and cancel labels and shows no title.
     */
    public static void showConfirm(AppCompatActivity activity, String content, OnDialogButtonClickListener sureAction) {
        showConfirmWithLabels(activity, content, "确定", "取消", sureAction);
    }

    public static void showConfirmWithLabels(AppCompatActivity activity, String content, String sureLabel,
                                             String cancelLabel, OnDialogButtonClickListener sureAction) {
        showDialogWithTitle(activity, null, content, sureLabel, cancelLabel, sureAction);
    }

    public static void showDialogWithTitle(AppCompatActivity activity, String title, String content, String ok, String cancel,
                                           OnDialogButtonClickListener sureAction) {
        showFullDialog(activity, title, content, ok, cancel, null, sureAction);
    }

    public static void showFullDialog(AppCompatActivity activity, String title, String content, String ok,
                                      String cancel,
                                      OnDialogButtonClickListener cancelAction,
                                      OnDialogButtonClickListener sureAction) {
        MessageDialog.build(activity)
                .setTitle(title)
                .setMessage("\n" + content)
                .setOkButton(ok)
                .setCancelButton(cancel)
                .setOnCancelButtonClickListener(cancelAction)
                .setOnOkButtonClickListener(sureAction)
                .show();
    }
}
