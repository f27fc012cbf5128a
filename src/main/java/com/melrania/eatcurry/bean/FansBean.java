/*
 * Mutable record for one fans-list entry: an avatar, a display name, a user id and two int codes,
 * read and written through plain accessors with no validation.
 */
package com.melrania.eatcurry.bean;

public class FansBean {
    private String headImage;
    private int identifyType;
    /**
     * Kept as an int rather than a boolean, so its accessors are getIsFavorite and setIsFavorite.
     * Its value codes are not defined here, and it reads 0 when unset.
     */
    private int isFavorite;
    private String nickName;
    private long userId;

    public String getHeadImage() {
        return this.headImage;
    }

    public int getIdentifyType() {
        return this.identifyType;
    }

    public int getIsFavorite() {
        return this.isFavorite;
    }

    public String getNickName() {
        return this.nickName;
    }

    public long getUserId() {
        return this.userId;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setIdentifyType(int identifyType) {
        this.identifyType = identifyType;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
