/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), a vendor SDK that is not served by
 * Maven Central and cannot reach WeChat or QQ here. It lets the project's code run.
 */
package com.umeng.socialize;

/**
 * Options handed to {@link UMShareAPI#setShareConfig}.
 */
public class UMShareConfig {

    private boolean needAuthOnGetUserInfo;

    /**
     * Whether getPlatformInfo authorizes again on every call. The stand-in always completes a
     * fresh authorization, so the flag is only kept.
     */
    public void isNeedAuthOnGetUserInfo(boolean needAuth) {
        this.needAuthOnGetUserInfo = needAuth;
    }
}
