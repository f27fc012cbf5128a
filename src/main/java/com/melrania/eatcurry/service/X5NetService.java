/*
 * Initialises the Tencent X5 web engine off the main thread inside an IntentService, and stops the
 * service once the engine reports back. On Android 8.0 and later, onCreate creates a
 * low-importance notification channel and moves the service to the foreground with notification id
 * 1. onHandleIntent then runs initX5, whose callback stops the service when either the core or the
 * view finishes initialising.
 */
package com.melrania.eatcurry.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;

import com.melrania.eatcurry.R;
import app.config2.App;
import com.tencent.smtt.sdk.QbSdk;

import androidx.annotation.Nullable;

public class X5NetService extends IntentService {

    public static final String CHANNEL_ID = "channel_id_string";
    public static final String WORKER_NAME = "x5webview";

    public X5NetService() {
        super(WORKER_NAME);
    }

    /**
     * The name argument is not used; the worker thread is named WORKER_NAME either way.
     */
    public X5NetService(String name) {
        super(WORKER_NAME);

    }

    public void initX5() {
        //预初始化X5内核
        if (!QbSdk.isTbsCoreInited()) {
            QbSdk.preInit(getApplicationContext(), null);
        }
        QbSdk.initX5Environment(getApplicationContext(), preInitCallback);
    }

    public QbSdk.PreInitCallback preInitCallback = new QbSdk.PreInitCallback() {

        @Override
        public void onViewInitFinished(boolean isX5) {
            stopService(new Intent(getApplicationContext(), X5NetService.class));
        }

        @Override
        public void onCoreInitFinished() {
            //X5内核预加载完毕后关闭服务
            stopService(new Intent(getApplicationContext(), X5NetService.class));
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationManager notificationManager = (NotificationManager) App.getInstance().getSystemService(NOTIFICATION_SERVICE);
        //创建NotificationChannel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID,getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(notificationChannel);
            Notification notification = new Notification.Builder(getApplicationContext(),CHANNEL_ID).build();
            // Below API 26 this block is skipped, so the service runs without a foreground
            // notification.
            startForeground(1,notification);
        }
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        //启动初始化
        initX5();
    }
}
