package com.umeng.commonsdk.debug;

import android.util.Log;

/**
 * Stand-in for Umeng's debug log (a vendor SDK that can't run here): writes to android.util.Log.
 */
public class UMLog {

    public static void mutlInfo(String tag, int level, String[] messages) {
        for (String message : messages) {
            Log.i(tag, message);
        }
    }
}
