package com.melrania.eatcurry.bean.event;

/**
 * Posted when the comment count of a work is known anew, e.g. after its comment list loaded.
 */
public class CommentCountEvent {
    private long worksId;
    private int count;

    public long getWorksId() {
        return worksId;
    }

    public void setWorksId(long worksId) {
        this.worksId = worksId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
