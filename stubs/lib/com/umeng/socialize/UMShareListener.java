/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), a vendor SDK that is not served by
 * Maven Central and cannot reach WeChat or QQ here. It lets the project's code run.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Result of a {@link ShareAction#share()}.
 */
public interface UMShareListener {

    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
