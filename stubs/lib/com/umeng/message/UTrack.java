package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Umeng push's UTrack (a vendor service that can't run here), written from the app's
 * callers: it keeps the clicks it is told about instead of reporting them to Umeng.
 */
public class UTrack {

    private static UTrack instance;

    private final List<UMessage> trackedClicks = new ArrayList<>();

    public static synchronized UTrack getInstance(Context context) {
        if (instance == null) {
            instance = new UTrack();
        }
        return instance;
    }

    public void trackMiPushMsgClick(UMessage message) {
        trackedClicks.add(message);
    }

    public List<UMessage> getTrackedClicks() {
        return trackedClicks;
    }
}
