package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.util.DensityUtils2;

/**
 * Progress dialog of a release upload: shows the percentage while uploading and a success message
 * when done. One dialog is shared per screen, so every call for the same context reaches the same
 * dialog.
 */
public class DownloadProgressDialog extends Dialog {

    private static DownloadProgressDialog instance;

    private final Context context;

    private final ProgressBar progressBar;

    private final TextView textView;

    /**
     * 取得context的进度框，没有时新建一个
     *
     * @param cancelable 是否可以按返回键关闭
     */
    public static DownloadProgressDialog getInstance(Context context, boolean cancelable) {
        if (instance == null || instance.context != context) {
            instance = new DownloadProgressDialog(context, cancelable);
        }
        return instance;
    }

    private DownloadProgressDialog(Context context, boolean cancelable) {
        super(context);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);

        int padding = DensityUtils2.dp2px(context, 20);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(DensityUtils2.dp2px(context, 8));
        layout.setBackground(background);

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        layout.addView(progressBar, new LinearLayout.LayoutParams(DensityUtils2.dp2px(context, 200), ViewGroup.LayoutParams.WRAP_CONTENT));

        textView = new TextView(context);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = DensityUtils2.dp2px(context, 10);
        layout.addView(textView, textParams);

        setContentView(layout);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    /**
     * 显示上传进度（0到100）
     */
    public void setProgress(int progress) {
        progressBar.setVisibility(ProgressBar.VISIBLE);
        progressBar.setProgress(progress);
        textView.setText("上传中 " + progress + "%");
        showIfNeeded();
    }

    /**
     * 显示发布成功
     */
    public void showReleaseSuccess() {
        progressBar.setVisibility(ProgressBar.GONE);
        textView.setText("发布成功");
        showIfNeeded();
    }

    private void showIfNeeded() {
        if (!isShowing()) {
            show();
        }
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
        if (instance == this) {
            instance = null;
        }
    }
}
