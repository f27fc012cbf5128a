/*
 * Groups five message categories, each as a MsgContentBean holding a content string and an unread
 * count. Every field starts null and is set only through setters, so a reader must check each
 * category for null before reading its count.
 */
package com.melrania.eatcurry.bean.msg;

public class MsgBean {

    /**
     * Each getter returns the held reference itself, so changes made through it show in this bean.
     */
    private MsgContentBean fans;
    private MsgContentBean up;
    private MsgContentBean reply;
    private MsgContentBean at;
    private MsgContentBean assistant;

    public MsgContentBean getAssistant() {
        return assistant;
    }

    public MsgContentBean getAt() {
        return at;
    }

    public MsgContentBean getFans() {
        return fans;
    }

    public MsgContentBean getReply() {
        return reply;
    }

    public MsgContentBean getUp() {
        return up;
    }

    public void setAssistant(MsgContentBean assistant) {
        this.assistant = assistant;
    }

    public void setAt(MsgContentBean at) {
        this.at = at;
    }

    public void setFans(MsgContentBean fans) {
        this.fans = fans;
    }

    public void setReply(MsgContentBean reply) {
        this.reply = reply;
    }

    public void setUp(MsgContentBean up) {
        this.up = up;
    }

    /**
     * Static nested type shared by all five fields; notReadCount defaults to 0 and content to null
     * when never set.
     */
    public static class MsgContentBean{
        private String content;
        private int notReadCount;

        public String getContent() {
            return content;
        }

        public int getNotReadCount() {
            return notReadCount;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setNotReadCount(int notReadCount) {
            this.notReadCount = notReadCount;
        }
    }
}
