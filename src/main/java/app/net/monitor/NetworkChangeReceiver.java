/*
 * Broadcast receiver that handles connectivity-change broadcasts. It reports connects and
 * disconnects to one optional listener. While the static versionQueried flag is false, it also
 * posts a version-query event on the event bus each time a connection becomes usable.
 */
package app.net.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.util.EventBusUtils;
import app.util.LogUtils;

public class NetworkChangeReceiver extends BroadcastReceiver {
    private static final String TAG = "NetWorkChangReceiver";

    public static boolean versionQueried = false;

    public interface NetworkListener {
        void onConnected(int type);

        void onDisconnected(int type);
    }

    private NetworkListener listener;

    public void setListener(NetworkListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            NetworkInfo info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            // A broadcast without network info is ignored.
            if (info != null) {
                if ((NetworkInfo.State.CONNECTED == info.getState() && info.isAvailable())) {
                    LogUtils.logInfo(TAG , "网络可用");
                    // This unbraced if covers only the listener call: onConnected fires just for
                    // Wi-Fi and mobile, while the version check below runs for any connected type.
                    if (info.getType() == ConnectivityManager.TYPE_WIFI || info.getType() == ConnectivityManager.TYPE_MOBILE)
                        if (listener != null) {
                            listener.onConnected(info.getType());
                        }
                    if (!versionQueried) {
                        EventBusUtils.post("EVENTBUS_QUERYVERSION");
                    }
                } else {
                    // Any state other than connected and available counts as disconnected, so
                    // every network type reaches onDisconnected.
                    LogUtils.logInfo(TAG,"网络断开");
                    if (listener != null) {
                        listener.onDisconnected(info.getType());
                    }
                }
            }
        }
    }

    private String networkTypeName(int type) {
        if (ConnectivityManager.TYPE_MOBILE == type)
            return "3G网络数据";
        else if (ConnectivityManager.TYPE_WIFI == type)
            return "WIFI网络";
        return "";
    }
}
