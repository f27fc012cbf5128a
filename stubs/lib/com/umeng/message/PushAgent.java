package com.umeng.message;

import android.content.Context;

/**
 * Stand-in for Umeng push's PushAgent (the served SDK can't run here: a vendor service), written
 * from the app's callers. It lets the app's code run: onAppStart only notes that the app started.
 */
public class PushAgent {

    private static PushAgent instance;

    private int appStarts;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void onAppStart() {
        appStarts++;
    }

    public int getAppStarts() {
        return appStarts;
    }
}
