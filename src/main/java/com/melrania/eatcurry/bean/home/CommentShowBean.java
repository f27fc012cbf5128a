package com.melrania.eatcurry.bean.home;

/**
 * Posted when a comment input opens (true) or closes (false), so that the video behind it can pause
 * or go on.
 */
public class CommentShowBean {
    private boolean showComment;

    public CommentShowBean(boolean showComment) {
        this.showComment = showComment;
    }

    public boolean isShowComment() {
        return showComment;
    }
}
