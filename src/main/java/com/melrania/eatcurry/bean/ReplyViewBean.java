package com.melrania.eatcurry.bean;

import java.io.Serializable;

/**
 * A reply shown under a work in a feed card: who wrote it and what.
 */
public class ReplyViewBean implements Serializable {

    private String comment;
    private String nickname;

    public ReplyViewBean(String comment, String nickname) {
        this.comment = comment;
        this.nickname = nickname;
    }

    public String getComment() {
        return comment;
    }

    public String getNickname() {
        return nickname;
    }
}
