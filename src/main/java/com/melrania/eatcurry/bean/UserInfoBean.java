/*
 * Wraps one UserInfoViewBean. toString embeds the nested object's own toString, or the text null
 * when the view is unset.
 */
package com.melrania.eatcurry.bean;

public class UserInfoBean {

    private UserInfoViewBean userInfoView;

    public UserInfoViewBean getUserInfoView() {
        return userInfoView;
    }

    public void setUserInfoView(UserInfoViewBean userInfoView) {
        this.userInfoView = userInfoView;
    }

    @Override
    public String toString() {
        return "UserInfoBean{" +
                "userInfoView=" + userInfoView +
                '}';
    }
}
