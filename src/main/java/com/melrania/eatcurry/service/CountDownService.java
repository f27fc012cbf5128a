/*
 * Runs a 60-second countdown as a started service and reports it by broadcast. onCreate builds and
 * starts the timer. Each one-second tick broadcasts the seconds left, and the finish broadcasts an
 * end action and stops the service. onDestroy cancels the timer so no ticks fire after the service
 * is gone.
 */
package com.melrania.eatcurry.service;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;

public class CountDownService extends Service {

    /**
     * 倒计时实现方法
     */
    public CountDownTimer timer;

    @Override
    public void onCreate() {
        super.onCreate();

        // 倒计时的总时间是60s,每隔1s 会回调一次onTick方法。
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 发送广播  把倒计数的秒数传出去
                Intent intent = new Intent("android.intent.action.yule.service");
                // The long is cast to int before the division, which holds because it never
                // exceeds 60000; 42500 ms left gives 42, since integer division truncates.
                intent.putExtra("countdown_time", (int) millisUntilFinished / 1000);
                sendBroadcast(intent);
            }

            @Override
            public void onFinish() {
                Intent intent = new Intent("countdown_end");
                sendBroadcast(intent);
                //销毁
                stopSelf();
            }
        };
        timer.start();
    }

    @Override
    public void onDestroy() {
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
