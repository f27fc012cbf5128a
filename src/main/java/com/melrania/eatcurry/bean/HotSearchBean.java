/*
 * Mutable record of one hot search entry: content text, two long ids and an int order number, all
 * handled by plain accessors.
 */
package com.melrania.eatcurry.bean;

public class HotSearchBean {
    private String content;
    private long id;
    /**
     * Only stored here; nothing in this class sorts by it, so any ordering by orderNum happens in
     * the caller.
     */
    private int orderNum;
    private long searchId;

    public String getContent() {
        return this.content;
    }

    public long getId() {
        return this.id;
    }

    public int getOrderNum() {
        return this.orderNum;
    }

    public long getSearchId() {
        return this.searchId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setSearchId(long searchId) {
        this.searchId = searchId;
    }
}
