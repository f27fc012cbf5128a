/*
 * Bundles an answer id with its praise state and a count, all set at construction and changeable
 * through setters.
 */
package com.melrania.eatcurry.bean.event;

public class QAEventBean {
    private long answerId;
    private boolean isPraise;
    private int favNum;

    /**
     * Takes all three values at once; there is no default constructor, so every instance starts
     * fully populated.
     */
    public QAEventBean(long answerId, boolean isPraise, int favNum) {
        this.answerId = answerId;
        this.isPraise = isPraise;
        this.favNum = favNum;
    }

    public long getAnswerId() {
        return answerId;
    }

    public int getFavNum() {
        return favNum;
    }

    public boolean isPraise() {
        return isPraise;
    }

    public void setAnswerId(long answerId) {
        this.answerId = answerId;
    }

    public void setFavNum(int favNum) {
        this.favNum = favNum;
    }

    public void setPraise(boolean praise) {
        isPraise = praise;
    }
}
