/*
 * Downloads an APK with OkDownload into the app's private downloads directory and shows its
 * progress in a label and a progress bar. downloadApk builds and enqueues the task. When the
 * download completes, the listener passes the saved path to installApk. installApk picks a content
 * or file URI by API level, opens the system installer, and three seconds later calls AppManager's
 * exitApp. The other callbacks only log.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import app.config2.AppManager;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener3;

import java.io.File;

public class ApkUpdater {
    private static final String TAG = "VersionUtil";

    /**
     * Returns right after enqueueing; the listener writes to the three views on each progress
     * callback, and the caller keeps no handle on the task.
     */
    public static void downloadApk(String apkUrl, Activity activity, ProgressBar progressBar, TextView textView, LinearLayout linearLayout) {
        // 下載
        DownloadTask.Builder builder = new DownloadTask.Builder(apkUrl, // 下载的地址
                activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS));// 下载到应用的私有目录

        // The timestamped name gives each download its own file, and
        // setPassIfAlreadyCompleted(false) stops OkDownload from skipping a task it already
        // finished. Progress arrives at most every 300 ms, over one connection, on Wi-Fi or mobile
        // data.
        DownloadTask fileDownloadTask = builder
                .setFilename("chika_" + System.currentTimeMillis() + ".apk")
                .setMinIntervalMillisCallbackProcess(300)
                .setPassIfAlreadyCompleted(false)
                .setWifiRequired(false)
                .setPriority(10)
                .setConnectionCount(1)
                .build();

        fileDownloadTask.enqueue(new DownloadListener3() {
            @Override
            public void started(@NonNull DownloadTask task) {

            }

            @Override
            public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {
                LogUtils.logInfo(TAG, "下载重试!!!");
            }

            @Override
            public void warn(@NonNull DownloadTask task) {
                LogUtils.logInfo(TAG, "下载警告!!!");
            }

            @Override
            public void progress(@NonNull DownloadTask task, long totalBytes, long totalBytes1) {
                // The percentage is the first count over the second, truncated toward zero:
                // 4,500,000 of 10,000,000 bytes gives 45.
                double stibB = (double) totalBytes / totalBytes1 * 100.0;
                int progress = (int) stibB;
                textView.setText(progress + "%");
                // The bar value is offset by 20, and the layout math below uses 120 as the full
                // scale to match.
                progressBar.setProgress(progress + 20);
                float inc = progress + 20;
                float maxValue = 100 + 20;
                float rate = inc * 1.0f / maxValue;
                int width = progressBar.getWidth();
                int totalWidth = (int) (rate * width);
                // Shifts the label so its right edge follows the bar's filled end: at 30%, rate is
                // 50/120, so a 600 px bar fills 250 px and a 60 px label gets 190 px of left
                // padding.
                int padding = totalWidth - textView.getWidth();
                linearLayout.setPadding(padding, 0, 0, 0);
            }

            @Override
            public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {
            }

            @Override
            public void completed(@NonNull DownloadTask task) {
                LogUtils.logInfo(TAG, "下载完成!!!");
                String path = task.getFile().getPath();
                LogUtils.logInfo(TAG, "apk地址:" + path);
                installApk(path, activity);
            }

            @Override
            public void error(@NonNull DownloadTask task, @NonNull Exception realCause) {
                //下载错误
                LogUtils.logInfo(TAG, realCause.getMessage());
            }

            @Override
            public void canceled(@NonNull DownloadTask task) {
                LogUtils.logInfo(TAG, "下载取消!!!");
            }
        });
    }

    /**
     * 安装Apk
     *
     * @param filePath 文件路径
     */
    public static void installApk(String filePath, Activity activity) {
        File file = new File(filePath);
        // A missing file ends the call silently: no installer opens and no exit is scheduled.
        if (!file.exists()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LogUtils.logInfo(TAG, "installAPK: >24 安装目录:" + file.getAbsolutePath());

            Uri uri = FileProvider.getUriForFile(activity, "com.melrania.eatcurry.fileprovider", file);

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Without this grant the installer could not read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            activity.startActivity(intent);
            // The Handler binds to the calling thread's Looper. Three seconds after the installer
            // starts, exitApp runs whether or not the user has installed.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppManager.getInstance().exitApp();
                }
            }, 3000L);

        } else {
            LogUtils.logInfo(TAG, "installAPK:  <24 安装目录:" + file.getAbsolutePath());
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            activity.startActivity(intent);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppManager.getInstance().exitApp();
                }
            }, 3000L);
        }
    }
}
