/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), a vendor SDK that is not served by
 * Maven Central and cannot reach WeChat or QQ here. It lets the project's code run: every client
 * counts as installed, and a sign-in completes at once with a profile made from the platform.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Entry point for third-party sign-in. One instance serves the whole process.
 */
public class UMShareAPI {

    /** Action code passed to onComplete for a profile request. */
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private UMShareConfig shareConfig = new UMShareConfig();

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * There is no client app to look for here, so every platform counts as installed.
     */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return true;
    }

    public void setShareConfig(UMShareConfig config) {
        this.shareConfig = config;
    }

    /**
     * Reports onStart, then, as if the user had confirmed in the client app, onComplete on the
     * main thread with the profile of the platform's test account.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(platform, ACTION_GET_PROFILE, profileOf(platform)));
    }

    /**
     * The stand-in reports its results directly, so nothing comes back through here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Profile fields as the platforms name them, the same for every call on one platform. For
     * example WEIXIN gives unionid "weixin-unionid" and an icon URL ending in "/132"; QQ's icon
     * URL carries "s=100".
     */
    private static Map<String, String> profileOf(SHARE_MEDIA platform) {
        String key = platform.name().toLowerCase(Locale.ROOT);
        Map<String, String> data = new HashMap<>();
        data.put("uid", key + "-uid");
        data.put("openid", key + "-openid");
        data.put("unionid", key + "-unionid");
        data.put("name", key + "-user");
        data.put("gender", "男");
        data.put("province", "广东");
        data.put("city", "广州");
        if (platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE) {
            data.put("iconurl", "http://avatar.thirdparty.example/" + key + "/head?uin=" + key + "-uid&s=100");
        } else {
            data.put("iconurl", "http://avatar.thirdparty.example/" + key + "/head/132");
        }
        return data;
    }
}
