/*
 * Mutable holder for one comment or reply record: its text, author display data, counters, parent
 * links, and a nested list of child replies of the same type, so one instance can carry a whole
 * reply thread. Values are read and written only through plain accessors, with no validation and
 * no derived values. childPageNo is the only field that starts at something other than the Java
 * default.
 */
package com.melrania.eatcurry.bean;

import java.util.List;

public class CommentBean {
    private String comment;
    private String cts;
    private int favNum;
    /**
     * Starts at 1, not Java's default 0, so a new instance reports page 1 until setChildPageNo
     * replaces it.
     */
    private int childPageNo = 1;
    private String headImage;
    /**
     * Each of these four boolean flags reads false until set. Their accessors drop the "is" from
     * the setter name, so isAuthor is written by setAuthor(), not setIsAuthor().
     */
    private boolean isAuthor;
    private boolean isFavoriteReply;
    private boolean isMe;
    private boolean isMoreSubReply;
    private String nickname;
    private long parentId;
    private String parentNickname;
    private long parentUserId;
    private long replyId;
    /**
     * Recursive: each element is another CommentBean that may hold its own subReplyViews. The
     * field stays null until setSubReplyViews is called, so readers must handle null as well as an
     * empty list.
     */
    private List<CommentBean> subReplyViews;
    private long userId;
    private long worksId;

    public int getChildPageNo() {
        return childPageNo;
    }

    public String getComment() {
        return this.comment;
    }

    public String getCts() {
        return this.cts;
    }

    public int getFavNum() {
        return this.favNum;
    }

    public String getHeadImage() {
        return this.headImage;
    }

    public String getNickname() {
        return this.nickname;
    }

    public long getParentId() {
        return this.parentId;
    }

    public String getParentNickname() {
        return this.parentNickname;
    }

    public long getParentUserId() {
        return this.parentUserId;
    }

    public long getReplyId() {
        return this.replyId;
    }

    /**
     * Returns the stored list instance itself, so changes made through the returned list show up
     * in this bean.
     */
    public List<CommentBean> getSubReplyViews() {
        return this.subReplyViews;
    }

    public long getUserId() {
        return this.userId;
    }

    public long getWorksId() {
        return this.worksId;
    }

    public boolean isAuthor() {
        return this.isAuthor;
    }

    public boolean isFavoriteReply() {
        return this.isFavoriteReply;
    }

    public boolean isMe() {
        return this.isMe;
    }

    public boolean isMoreSubReply() {
        return this.isMoreSubReply;
    }

    public void setAuthor(boolean isAuthor) {
        this.isAuthor = isAuthor;
    }

    public void setChildPageNo(int childPageNo) {
        this.childPageNo = childPageNo;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCts(String cts) {
        this.cts = cts;
    }

    public void setFavNum(int favNum) {
        this.favNum = favNum;
    }

    public void setFavoriteReply(boolean isFavoriteReply) {
        this.isFavoriteReply = isFavoriteReply;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setMe(boolean isMe) {
        this.isMe = isMe;
    }

    public void setMoreSubReply(boolean isMoreSubReply) {
        this.isMoreSubReply = isMoreSubReply;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public void setParentNickname(String parentNickname) {
        this.parentNickname = parentNickname;
    }

    public void setParentUserId(long parentUserId) {
        this.parentUserId = parentUserId;
    }

    public void setReplyId(long replyId) {
        this.replyId = replyId;
    }

    public void setSubReplyViews(List<CommentBean> subReplyViews) {
        this.subReplyViews = subReplyViews;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setWorksId(long worksId) {
        this.worksId = worksId;
    }
}
