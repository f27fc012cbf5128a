package com.melrania.eatcurry.bean.mine;

/**
 * Posted when a work leaves the current user's liked list. position holds the work id, or -1 when
 * the whole list should load again.
 */
public class DelLikeVideoBean {
    private long position;

    public DelLikeVideoBean(long position) {
        this.position = position;
    }

    public long getPosition() {
        return position;
    }
}
