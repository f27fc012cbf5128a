/*
 * Wraps the user info from a login result; getUserInfo returns null until setUserInfo is called.
 */
package com.melrania.eatcurry.bean;

public class LoginResultBean {
    private UserInfoViewBean userInfo;

    public UserInfoViewBean getUserInfo() {
        return this.userInfo;
    }

    public void setUserInfo(UserInfoViewBean userInfoViewBean) {
        this.userInfo = userInfoViewBean;
    }
}
