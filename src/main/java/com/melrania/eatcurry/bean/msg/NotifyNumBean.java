/*
 * Holds unread counts per notification kind: at, comment, fans, like, helper and system messages.
 * Each count is paired with a nickname or last-message text and, for two kinds, a time string. Two
 * type codes, commentType and likeType, summarise which sub-kinds are unread. Only setters fill
 * it; ints default to 0 and strings to null.
 */
package com.melrania.eatcurry.bean.msg;

public class NotifyNumBean {

    /**
     * Counts are plain ints; nothing here keeps them non-negative or consistent with the type
     * codes below.
     */
    private int at;
    private String atNickName;
    private int comment;
    private String commentNickName;
    /**
     * Stored as given; this class does not derive it from comment or any other field.
     */
    private int commentType;//1为未读评论和回复，2为只有评论，3为只有回复，0没有
    private int fans;
    private String fansNickName;//粉丝昵称
    private int melraniaHelper;//未读数
    /**
     * Time values are strings, so this class neither parses nor orders them.
     */
    private String melraniaHelperTime;
    /**
     * Preview text fields stay null when absent, so readers should not assume a non-null string.
     */
    private String lastMelraniaHelper;
    private String lastSystemMessage;
    private int like;
    private String likeNickName;
    /**
     * Parallel to commentType; it is stored as given and not computed from like or at.
     */
    private int likeType;//1为未读的点赞和@，2为仅点赞，3为仅at 0没有任何点赞
    private int systemMessage;
    /**
     * Pairs with systemMessage the same way melraniaHelperTime pairs with melraniaHelper.
     */
    private String systemMessageTime;

    public int getAt() {
        return at;
    }

    public String getAtNickName() {
        return atNickName;
    }

    public int getComment() {
        return comment;
    }

    public String getCommentNickName() {
        return commentNickName;
    }

    public int getCommentType() {
        return commentType;
    }

    public int getFans() {
        return fans;
    }

    public String getFansNickName() {
        return fansNickName;
    }

    public int getMelraniaHelper() {
        return melraniaHelper;
    }

    public String getMelraniaHelperTime() {
        return melraniaHelperTime;
    }

    public String getLastMelraniaHelper() {
        return lastMelraniaHelper;
    }

    public String getLastSystemMessage() {
        return lastSystemMessage;
    }

    public int getLike() {
        return like;
    }

    public String getLikeNickName() {
        return likeNickName;
    }

    public int getLikeType() {
        return likeType;
    }

    public int getSystemMessage() {
        return systemMessage;
    }

    public String getSystemMessageTime() {
        return systemMessageTime;
    }

    public void setAt(int at) {
        this.at = at;
    }

    public void setAtNickName(String atNickName) {
        this.atNickName = atNickName;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public void setCommentNickName(String commentNickName) {
        this.commentNickName = commentNickName;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public void setFansNickName(String fansNickName) {
        this.fansNickName = fansNickName;
    }

    public void setMelraniaHelper(int melraniaHelper) {
        this.melraniaHelper = melraniaHelper;
    }

    public void setMelraniaHelperTime(String melraniaHelperTime) {
        this.melraniaHelperTime = melraniaHelperTime;
    }

    public void setLastMelraniaHelper(String lastMelraniaHelper) {
        this.lastMelraniaHelper = lastMelraniaHelper;
    }

    public void setLastSystemMessage(String lastSystemMessage) {
        this.lastSystemMessage = lastSystemMessage;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public void setLikeNickName(String likeNickName) {
        this.likeNickName = likeNickName;
    }

    public void setLikeType(int likeType) {
        this.likeType = likeType;
    }

    public void setSystemMessage(int systemMessage) {
        this.systemMessage = systemMessage;
    }

    public void setSystemMessageTime(String systemMessageTime) {
        this.systemMessageTime = systemMessageTime;
    }

}
