/*
 * Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan), a vendor SDK that is not
 * served by Maven Central and cannot reach Taobao here. It lets the project's code run.
 */
package com.alibaba.baichuan.trade.biz.login;

/**
 * Result of {@link AlibcLogin#showLogin}.
 */
public interface AlibcLoginCallback {

    void onSuccess(int loginResult, String openId, String userNick);

    void onFailure(int code, String msg);
}
