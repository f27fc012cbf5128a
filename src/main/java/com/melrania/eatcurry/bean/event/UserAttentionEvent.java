/*
 * Pairs a user id with an attention flag; the no-argument constructor leaves them at 0 and false
 * until setters are called.
 */
package com.melrania.eatcurry.bean.event;

public class UserAttentionEvent {
    private long userId;
    private boolean isAttention;

    public UserAttentionEvent() {
    }

    public long getUserId() {
        return userId;
    }

    public boolean isAttention() {
        return isAttention;
    }

    public void setAttention(boolean attention) {
        isAttention = attention;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Fills both fields at once, avoiding the defaults left by the empty constructor.
     */
    public UserAttentionEvent(long userId, boolean isAttention) {
        this.userId = userId;
        this.isAttention = isAttention;
    }
}
