/*
 * Watches connectivity broadcasts and forwards state changes to a single optional listener.
 * onReceive reads the NetworkInfo extra from a CONNECTIVITY_ACTION intent. A connected and
 * available network calls onConnected for Wi-Fi or mobile types and, while the shared static flag
 * versionQueried is false, posts a version-query event. Any other state calls onDisconnected.
 */
package com.melrania.eatcurry.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.util.EventBusUtils;
import app.util.LogUtils;

public class NetWorkChangReceiver extends BroadcastReceiver {

    public static final String TAG = "NetWorkChangReceiver";



    /**
     * Static, so it is shared by every receiver instance; while it stays false, each connected
     * broadcast posts another version query.
     */
    public static boolean versionQueried = false;

    public interface NetWorkStateListener {
        void onConnected(int type);

        void onDisconnected(int type);
    }

    /**
     * Only one listener is held: setListener replaces any earlier one, and null switches the
     * callbacks off.
     */
    public NetWorkStateListener listener;

    public void setListener(NetWorkStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            NetworkInfo info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            if (info != null) {
                // 判断是否在线
                if (NetworkInfo.State.CONNECTED == info.getState() && info.isAvailable()) {
                    LogUtils.logInfo(TAG,"网络可用");
                    // 网络可用
                    //如果是移动网络，跟wifi
                    if (info.getType() == ConnectivityManager.TYPE_WIFI || info.getType() ==  ConnectivityManager.TYPE_MOBILE){
                        if (listener != null) {
                            listener.onConnected(info.getType());
                        }
                    }

                    if (!versionQueried){
                        //查询版本信息
                        EventBusUtils.post("EVENTBUS_QUERYVERSION");
                    }
                } else {
                    LogUtils.logInfo(TAG,"网络断开");
                    if (listener != null) {
                        listener.onDisconnected(info.getType());
                    }

                }
            }
        }
    }

    /**
     * Maps the mobile and Wi-Fi type codes to display names; any other code returns the initial
     * value unchanged.
     */
    private String getNetworkTypeName(int type) {
        String name = "";
        switch (type) {
            case ConnectivityManager.TYPE_MOBILE:
                name = "3G网络数据";
                break;
            case ConnectivityManager.TYPE_WIFI:
                name = "WIFI网络";
                break;
            default:
                break;
        }
        return name;
    }
}
