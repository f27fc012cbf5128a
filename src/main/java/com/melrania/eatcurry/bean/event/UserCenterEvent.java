/*
 * Pairs a user id with an operation code that names a fan or like count change of one.
 */
package com.melrania.eatcurry.bean.event;

public class UserCenterEvent {
    public static final int FANS_ADD = 101;//粉丝加一
    public static final int FANS_REDUCE = 102;//粉丝减一
    public static final int LIKE_ADD = 103;//喜欢加一
    public static final int LIKE_REDUCE = 104;//喜欢减一
    private long userId;
    /**
     * Holds one of the codes 101 to 104; nothing checks the value, so any int is accepted.
     */
    private int opera;

    public UserCenterEvent(long userId, int opera) {
        this.userId = userId;
        this.opera = opera;
    }

    public int getOpera() {
        return opera;
    }

    public long getUserId() {
        return userId;
    }

    public void setOpera(int opera) {
        this.opera = opera;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }


}
