package app.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's one loading dialog: a spinner over the page, shown by showLoading and closed by
 * dismissLoadingDelayed or dismissLoadingNow. Showing it again on another page moves it there.
 * Call from the main thread.
 */
public class LoadingDialogManager {
    /**
     * Delay of dismissLoadingDelayed, so a quick request doesn't make the spinner flash.
     */
    private static final long DISMISS_DELAY_MILLIS = 300;

    private static final Handler handler = new Handler(Looper.getMainLooper());

    private static Dialog loadingDialog;

    /**
     * Shows the dialog over the page. Back does not close it.
     */
    public static void showLoading(AppCompatActivity activity) {
        showLoadingCancelable(activity, false);
    }

    /**
     * Shows the dialog over the page. A pending delayed dismiss is dropped, so the dialog stays.
     *
     * @param cancelable whether back closes the dialog
     */
    public static void showLoadingCancelable(AppCompatActivity activity, boolean cancelable) {
        handler.removeCallbacksAndMessages(null);
        if (loadingDialog != null && loadingDialog.getOwnerActivity() == activity && loadingDialog.isShowing()) {
            loadingDialog.setCancelable(cancelable);
            return;
        }
        dismissLoadingNow();
        if (activity.isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(activity));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOwnerActivity(activity);
        dialog.show();
        loadingDialog = dialog;
    }

    /**
     * Closes the dialog after a short delay, unless it is shown again first.
     */
    public static void dismissLoadingDelayed() {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(LoadingDialogManager::dismissLoadingNow, DISMISS_DELAY_MILLIS);
    }

    /**
     * Closes the dialog at once. A dialog whose page is already finishing is only dropped, since
     * its window goes with the page.
     */
    public static void dismissLoadingNow() {
        handler.removeCallbacksAndMessages(null);
        if (loadingDialog == null) {
            return;
        }
        if (loadingDialog.isShowing() && !loadingDialog.getOwnerActivity().isFinishing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }
}
