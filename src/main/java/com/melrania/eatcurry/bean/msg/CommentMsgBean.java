/*
 * Holds one message list entry with content, sender, target ids, pictures and read and favorite
 * flags. It implements MultiItemEntity so a multi-type adapter can choose a layout per item.
 * getItemType derives the view type from topicId and url alone; every other field is plain storage
 * filled through setters.
 */
package com.melrania.eatcurry.bean.msg;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CommentMsgBean implements MultiItemEntity{
    /**
     * Kept as a string rather than a number; this class does no time conversion.
     */
    private String cts;//作品创建时间	时间戳
    private String bizMsg;//评论内容
    /**
     * Stored as the raw int code; nothing here maps or validates it.
     */
    private int type;//类型	1作品 2评论  3文章 4动态 5文章草稿  6动态草稿  7话题   8社群 9赛事
    private int worksType;//作品类型
    private long fromUserId;//用户Id
    private long worksId;//作品id
    private String content;//评论内容
    private long topicId;//话题id
    /**
     * These flags are ints rather than booleans, following the codes noted beside them; any other
     * value is stored unchanged.
     */
    private int isRead;//是否已读	1已读 0未读
    private String nickName;//昵称
    private String title;//话题/社群标题
    /**
     * toId and topicId are separate fields; only topicId feeds getItemType.
     */
    private long toId;//话题id
    private String picture;//作品的图片
    private long umId;
    private String worksPicture;//作品图片
    private String headImage;//头像
    private String url;//跳转链接
    private int isFavorite;//是否点赞  1是 0否
    private long userId;
    private int identifyType;

    public String getBizMsg() {
        return bizMsg;
    }

    public String getContent() {
        return content;
    }

    public String getCts() {
        return cts;
    }

    public long getFromUserId() {
        return fromUserId;
    }

    public String getHeadImage() {
        return headImage;
    }

    public int getIdentifyType() {
        return identifyType;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public int getIsRead() {
        return isRead;
    }

    /**
     * Returns 0 only when topicId is 0 and url is null or empty, otherwise 1. Example: topicId 0
     * with url null gives 0; topicId 0 with url set gives 1; topicId 5 gives 1 whatever the url.
     * TextUtils.isEmpty treats null and empty alike, so a missing url does not throw here.
     */
    @Override
    public int getItemType() {
        // Changing topicId or url later changes the value this returns.
        if (topicId == 0 && TextUtils.isEmpty(url)) {
            return 0; //无图片
        } else {
            return 1; //有图片
        }
    }

    public String getNickName() {
        return nickName;
    }

    public String getPicture() {
        return picture;
    }

    public String getTitle() {
        return title;
    }

    public long getToId() {
        return toId;
    }

    public long getTopicId() {
        return topicId;
    }

    public int getType() {
        return type;
    }

    public long getUmId() {
        return umId;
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

    public String getWorksPicture() {
        return worksPicture;
    }

    public int getWorksType() {
        return worksType;
    }

    public void setBizMsg(String bizMsg) {
        this.bizMsg = bizMsg;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCts(String cts) {
        this.cts = cts;
    }

    public void setFromUserId(long fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setIdentifyType(int identifyType) {
        this.identifyType = identifyType;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToId(long toId) {
        this.toId = toId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUmId(long umId) {
        this.umId = umId;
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

    public void setWorksPicture(String worksPicture) {
        this.worksPicture = worksPicture;
    }

    public void setWorksType(int worksType) {
        this.worksType = worksType;
    }

}
