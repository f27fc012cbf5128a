/*
 * Holds a type code, four numeric ids, a url and three string ids, each with a getter and setter.
 * The only constructor is the implicit empty one, so setters do all the filling; unset longs read
 * as 0 and unset strings as null. toString writes every field in declaration order and quotes the
 * four string fields.
 */
package com.melrania.eatcurry.bean.event;

public class WakeUpJsonBean {

    private int type;
    private long worksId;
    private long userId;
    private long channelId;
    private long topicId;
    private String url;
    /**
     * Unlike the ids above, these three ids are kept as strings, so they stay null rather than 0
     * when absent.
     */
    private String sourceId;
    private String spuId;
    private String categoryId;


    public String getCategoryId() {
        return categoryId;
    }

    public long getChannelId() {
        return channelId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSpuId() {
        return spuId;
    }

    public long getTopicId() {
        return topicId;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public long getUserId() {
        return userId;
    }

    public long getWorksId() {
        return worksId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setWorksId(long worksId) {
        this.worksId = worksId;
    }

    /**
     * Example: a bean with only type 2 and url x set prints as WakeUpJsonBean{type=2, worksId=0,
     * ..., url='x', sourceId='null', ...}. Null strings appear as the word null inside quotes.
     */
    @Override
    public String toString() {
        return "WakeUpJsonBean{" +
                "type=" + type +
                ", worksId=" + worksId +
                ", userId=" + userId +
                ", channelId=" + channelId +
                ", topicId=" + topicId +
                ", url='" + url + '\'' +
                ", sourceId='" + sourceId + '\'' +
                ", spuId='" + spuId + '\'' +
                ", categoryId='" + categoryId + '\'' +
                '}';
    }
}
