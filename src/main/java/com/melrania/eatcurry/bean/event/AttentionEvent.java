package com.melrania.eatcurry.bean.event;

/**
 * Posted when the current user follows or unfollows someone, so that every list showing that user
 * updates its follow button. worksId names the row the follow came from (0 when it came from no
 * row); that row has updated itself already.
 */
public class AttentionEvent {
    private long userId;
    private long worksId;
    private boolean followed;

    public AttentionEvent(long userId, long worksId, boolean followed) {
        this.userId = userId;
        this.worksId = worksId;
        this.followed = followed;
    }

    public long getUserId() {
        return userId;
    }

    public long getWorksId() {
        return worksId;
    }

    public boolean isFollowed() {
        return followed;
    }
}
