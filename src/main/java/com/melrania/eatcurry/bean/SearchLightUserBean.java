/*
 * Pairs a user's nickName with a FansBean detail view. Either field may be null until its own
 * setter runs.
 */
package com.melrania.eatcurry.bean;

public class SearchLightUserBean {
    private String nickName;
    private FansBean userInfoDetailView;

    public String getNickName() {
        return nickName;
    }

    public FansBean getUserInfoDetailView() {
        return userInfoDetailView;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserInfoDetailView(FansBean userInfoDetailView) {
        this.userInfoDetailView = userInfoDetailView;
    }
}
