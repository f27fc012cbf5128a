package com.melrania.eatcurry.bean.mine;

/**
 * Which notifications the user takes; each flag matches a key of notify/updateNotifySetting.
 */
public class NotifySettingBean {

    private boolean fans;
    private boolean favorite;
    private boolean comment;
    private boolean atMe;
    private boolean followComment;

    public boolean isFans() {
        return fans;
    }

    public void setFans(boolean fans) {
        this.fans = fans;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean isComment() {
        return comment;
    }

    public void setComment(boolean comment) {
        this.comment = comment;
    }

    public boolean isAtMe() {
        return atMe;
    }

    public void setAtMe(boolean atMe) {
        this.atMe = atMe;
    }

    public boolean isFollowComment() {
        return followComment;
    }

    public void setFollowComment(boolean followComment) {
        this.followComment = followComment;
    }
}
