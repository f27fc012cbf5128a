/*
 * Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan), a vendor SDK that is not
 * served by Maven Central and cannot reach Taobao here. It lets the project's code run: the
 * Taobao login succeeds at once with a fixed test account.
 */
package com.alibaba.baichuan.trade.biz.login;

import android.os.Handler;
import android.os.Looper;

/**
 * The Taobao session of the process. Logged out until {@link #showLogin} succeeds.
 */
public class AlibcLogin {

    /** loginResult reported with a successful login. */
    private static final int LOGIN_SUCCESS = 0;

    private static final AlibcLogin INSTANCE = new AlibcLogin();

    private boolean login;

    private AlibcLogin() {
    }

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return login;
    }

    /**
     * As if the user had signed in on the login page: the session becomes logged in and the
     * callback hears onSuccess on the main thread.
     */
    public void showLogin(AlibcLoginCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            login = true;
            callback.onSuccess(LOGIN_SUCCESS, "taobao-openid", "taobao-user");
        });
    }
}
