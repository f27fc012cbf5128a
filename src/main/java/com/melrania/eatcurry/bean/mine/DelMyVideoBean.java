package com.melrania.eatcurry.bean.mine;

/**
 * Posted when the current user has deleted one of their works, so that the lists and pages showing
 * it drop it.
 */
public class DelMyVideoBean {
    private long workId;

    public DelMyVideoBean(long workId) {
        this.workId = workId;
    }

    public long getWorkId() {
        return workId;
    }
}
