/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), a vendor SDK that is not served by
 * Maven Central and cannot reach WeChat or QQ here. It lets the project's code run.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Result of {@link UMShareAPI#getPlatformInfo}: the platform's profile fields on completion.
 */
public interface UMAuthListener {

    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
