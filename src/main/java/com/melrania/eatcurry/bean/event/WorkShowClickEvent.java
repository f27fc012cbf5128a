/*
 * Bundles display flags, a list index and a seek position with an optional nested paging record,
 * DataPresenterInfo. Both classes implement Serializable, so the whole object, including
 * presenterInfo when set, can be serialized together. Constructors set only some fields and the
 * rest keep their initializers. For example, showCase stays true and showTime stays false unless a
 * setter changes them.
 */
package com.melrania.eatcurry.bean.event;

import java.io.Serializable;

public class WorkShowClickEvent  implements Serializable {

    /**
     * Null until setPresenterInfo is called; no constructor takes it, so readers must allow for
     * null.
     */
    private DataPresenterInfo presenterInfo;
    private boolean showCase = true; //是否播放动画
    private boolean avatorFinish = false;//是否传递动画结束
    private boolean showComment = false;//是否展开评论
    private boolean showTime = false;//是否显示时长
    private int index = 0;//作品在adapter位置
    private long seekPosition = 0;//视频播放到哪里


    public WorkShowClickEvent(){

    }

    /**
     * Leaves index at 0, so callers that need a list position use the four-argument form or
     * setIndex.
     */
    public WorkShowClickEvent(boolean showComment,boolean avatorFinish,long seekPosition){
        this.showComment = showComment;
        this.avatorFinish = avatorFinish;
        this.seekPosition = seekPosition;
    }
    /**
     * Same as the three-argument form but also sets index; argument order is showComment first,
     * then avatorFinish.
     */
    public WorkShowClickEvent(boolean showComment,boolean avatorFinish,int index,long seekPosition){
        this.showComment = showComment;
        this.avatorFinish = avatorFinish;
        this.index = index;
        this.seekPosition = seekPosition;
    }

    public int getIndex() {
        return index;
    }

    public DataPresenterInfo getPresenterInfo() {
        return presenterInfo;
    }

    public long getSeekPosition() {
        return seekPosition;
    }

    public boolean isAvatorFinish() {
        return avatorFinish;
    }

    public boolean isShowCase() {
        return showCase;
    }

    public boolean isShowComment() {
        return showComment;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public void setAvatorFinish(boolean avatorFinish) {
        this.avatorFinish = avatorFinish;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPresenterInfo(DataPresenterInfo presenterInfo) {
        this.presenterInfo = presenterInfo;
    }

    public void setSeekPosition(long seekPosition) {
        this.seekPosition = seekPosition;
    }

    public void setShowCase(boolean showCase) {
        this.showCase = showCase;
    }

    public void setShowComment(boolean showComment) {
        this.showComment = showComment;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    /**
     * Holds paging state: page number, page size, a praised count, a user id and whether more
     * pages follow. Being static, it holds no reference to an outer instance and can be created
     * and serialized on its own.
     */
    public static class DataPresenterInfo implements Serializable{

        private boolean hasNextPage = false;//是否还有下一页
        private int pageNo;//页码
        private int pageSize;//每页数量
        private int praised;//点赞数量
        private long userId;

        /**
         * Leaves every field at its default, with hasNextPage false, for filling through setters.
         */
        public DataPresenterInfo(){

        }

        /**
         * hasNextPage comes last here although it is declared first.
         */
        public DataPresenterInfo(int pageNo, int pageSize, int praised, long userId, boolean hasNextPage){
            this.pageNo = pageNo;
            this.pageSize = pageSize;
            this.praised = praised;
            this.userId = userId;
            this.hasNextPage = hasNextPage;
        }

        public int getPageNo() {
            return pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPraised() {
            return praised;
        }

        public long getUserId() {
            return userId;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public void setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPraised(int praised) {
            this.praised = praised;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }
    }

}
