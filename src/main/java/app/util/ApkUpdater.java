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

import androidx.core.content.FileProvider;

import app.config2.AppManager;
import f.r.a.g_2;
import f.r.a.o.e.b_2;
import f.r.a.o.l.c_2;

import java.io.File;

public class ApkUpdater {
    private static final String TAG = "VersionUtil";

    public static void downloadApk(String apkUrl, Activity activity, ProgressBar progressBar, TextView textView, LinearLayout linearLayout) {
        // 下載
        g_2.a_2 builder = new g_2.a_2(apkUrl, // 下载的地址
                activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS));// 下载到应用的私有目录

        g_2 fileDownloadTask = builder
                .e("chika_" + System.currentTimeMillis() + ".apk")
                .i(300)
                .j(false)
                .p(false)
                .l(10)
                .d(1)
                .b();

        fileDownloadTask.m(new c_2() {
            @Override
            public void t(@c.b.h0 g_2 task) {

            }

            @Override
            public void i(@c.b.h0 g_2 task, @c.b.h0 b_2 cause) {
                LogUtils.logInfo(TAG, "下载重试!!!");
            }

            @Override
            public void u(@c.b.h0 g_2 task) {
                LogUtils.logInfo(TAG, "下载警告!!!");
            }

            @Override
            public void e(@c.b.h0 g_2 task, long totalBytes, long totalBytes1) {
                double stibB = (double) totalBytes / totalBytes1 * 100.0;
                int progress = (int) stibB;
                textView.setText(progress + "%");
                progressBar.setProgress(progress + 20);
                float inc = progress + 20;
                float maxValue = 100 + 20;
                float rate = inc * 1.0f / maxValue;
                int width = progressBar.getWidth();
                int totalWidth = (int) (rate * width);
                int padding = totalWidth - textView.getWidth();
                linearLayout.setPadding(padding, 0, 0, 0);
            }

            @Override
            public void c(@c.b.h0 g_2 task, int blockCount, long currentOffset, long totalLength) {
            }

            @Override
            public void n(@c.b.h0 g_2 task) {
                LogUtils.logInfo(TAG, "下载完成!!!");
                String path = task.q().getPath();
                LogUtils.logInfo(TAG, "apk地址:" + path);
                installApk(path, activity);
            }

            @Override
            public void o(@c.b.h0 g_2 task, @c.b.h0 Exception realCause) {
                //下载错误
                LogUtils.logInfo(TAG, realCause.getMessage());
            }

            @Override
            public void k(@c.b.h0 g_2 task) {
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
        if (!file.exists()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 24) {
            LogUtils.logInfo(TAG, "installAPK: >24 安装目录:" + file.getAbsolutePath());

            Uri uri = FileProvider.getUriForFile(activity, "com.melrania.eatcurry.fileprovider", file);

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            activity.startActivity(intent);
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
