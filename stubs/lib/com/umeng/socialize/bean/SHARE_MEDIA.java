/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), a vendor SDK that is not served by
 * Maven Central and cannot reach WeChat or QQ here. It lets the project's code run.
 */
package com.umeng.socialize.bean;

/**
 * The share and sign-in platforms the project uses.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE
}
