package com.melrania.eatcurry.bean.home;

import java.util.ArrayList;

/**
 * Posted when the current user has sent a comment or a reply, so that the comment lists of that work
 * add it without loading again. groupPosition is -1 for a new top-level comment; otherwise it and
 * childPosition (-1 for a reply to the top-level comment itself) say where the reply goes.
 */
public class CommentMsg {
    private int groupPosition;
    private int childPosition;
    private long worksId;
    /**
     * The comment replied to, -1 for none.
     */
    private long replyCommentId;
    /**
     * The id the server gave the new comment.
     */
    private long commentId;
    private long replyUserId;
    /**
     * The nickname of the user replied to.
     */
    private String nickname;
    private String content;
    private ArrayList<Integer> atUserIds;

    public CommentMsg(int groupPosition, int childPosition, long worksId, long replyCommentId, long commentId, long replyUserId,
                      String nickname, String content, ArrayList<Integer> atUserIds) {
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        this.worksId = worksId;
        this.replyCommentId = replyCommentId;
        this.commentId = commentId;
        this.replyUserId = replyUserId;
        this.nickname = nickname;
        this.content = content;
        this.atUserIds = atUserIds;
    }

    public int getGroupPosition() {
        return groupPosition;
    }

    public int getChildPosition() {
        return childPosition;
    }

    public long getWorksId() {
        return worksId;
    }

    public long getCommentId() {
        return commentId;
    }

    public long getReplyUserId() {
        return replyUserId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }
}
