/*
 * Holds one work as a list item: ids for the work, its author and its channel, the author's
 * display fields, counts, picture and video data, topic and goods lists, and per-viewer flags.
 * Each member is a stored value behind a plain getter and setter. No method derives one field from
 * another, checks a range, or keeps two fields in step. Lists are shared by reference in both
 * directions, and the nested CmsTopicViewsBean carries the topic entries.
 */
package com.melrania.eatcurry.bean;

import com.melrania.eatcurry.bean.shop.MallSpuThirdViewBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization writes every non-null object an instance reaches. So cmsWorksVideoView and
 * each element of the four lists must also be Serializable, or writing throws
 * NotSerializableException. WorksVideoBean and CmsTopicViewsBean both implement it, and any new
 * reference field must follow the same rule.
 */
public class WorksListBean implements Serializable {

    /**
     * worksId, userId and channelId are longs that default to 0 when unset. A 0 therefore cannot
     * be told apart from a missing value by these fields alone.
     */
    private long worksId;
    private long userId;
    private String nickName;
    private String headImage;
    private int identifyType;
    private int spuNum;
    private int levelCd;
    private String levelName;
    private int viewNum;
    private int favNum;
    /**
     * picture and pictureArray are set independently, so a bean may have a single picture, a list,
     * both, or neither. Code reading them must handle each case, including a null list.
     */
    private String picture;
    private ArrayList<String> pictureArray;
    private WorksVideoBean cmsWorksVideoView;
    private String description;
    /**
     * width and height default to 0, so any aspect ratio computed from them needs a zero check.
     * Dividing width by height as ints throws ArithmeticException when height is unset, as with
     * width 1080 and height 0.
     */
    private int width;
    private int height;
    private int worksType;
    private String takeTime;
    private String channelName;
    private long channelId;
    private String cts;
    private int number;
    /**
     * replyViewList and replyNum are stored separately, so the count need not equal the list size.
     * A bean may report replyNum 12 while holding three replies or a null list.
     */
    private ArrayList<ReplyViewBean> replyViewList;
    /**
     * spuByWorksViews and linkGoods hold the same element type but are distinct lists with their
     * own setters. spuNum is a separate int that no method computes from either list's size.
     */
    private ArrayList<MallSpuThirdViewBean> spuByWorksViews;

    private ArrayList<MallSpuThirdViewBean> linkGoods;
    /**
     * The four boolean flags default to false. Their setters drop the is prefix, as in
     * setShowComment paired with isShowComment. Accessor-based mappers therefore see the
     * properties showComment, favoriteUser, recommendWorks and favoriteWorks.
     */
    private boolean isShowComment;
    private boolean isFavoriteUser;
    private boolean isRecommendWorks;
    private boolean isFavoriteWorks;
    /**
     * isHot and isTop are ints, not booleans, so any integer is kept. The nested topic bean has
     * fields with the same names that are set separately.
     */
    private int isHot;
    private int isTop;
    private int replyNum;
    private ArrayList<CmsTopicViewsBean> cmsTopicViews;

    /**
     * The three copy fields start null, and no method fills them from description, nickName or
     * cnName. Each changes only through its own setter, so setting or clearing an original leaves
     * its copy as it was.
     */
    private String descriptionCopy = null;
    private String nickNameCopy = null;
    private String cnNameCopy = null;
    private String cnName;

    /**
     * status is initialised to 1. An instance made by the constructor and never given a status
     * reports 1 rather than the int default of 0.
     */
    private int status = 1;

    public long getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    /**
     * Like every list getter here, this returns the stored list itself, not a copy. Adding to or
     * clearing the result changes this bean, and the getter returns null until a list is set.
     */
    public ArrayList<CmsTopicViewsBean> getCmsTopicViews() {
        return cmsTopicViews;
    }

    public WorksVideoBean getCmsWorksVideoView() {
        return cmsWorksVideoView;
    }

    public String getCnName() {
        return cnName;
    }

    public String getCnNameCopy() {
        return cnNameCopy;
    }

    public String getCts() {
        return cts;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionCopy() {
        return descriptionCopy;
    }

    public int getFavNum() {
        return favNum;
    }

    public String getHeadImage() {
        return headImage;
    }

    public int getHeight() {
        return height;
    }

    public int getIdentifyType() {
        return identifyType;
    }

    public int getIsHot() {
        return isHot;
    }

    public int getIsTop() {
        return isTop;
    }

    public int getLevelCd() {
        return levelCd;
    }

    public String getLevelName() {
        return levelName;
    }

    public ArrayList<MallSpuThirdViewBean> getLinkGoods() {
        return linkGoods;
    }

    public String getNickName() {
        return nickName;
    }

    public String getNickNameCopy() {
        return nickNameCopy;
    }

    public int getNumber() {
        return number;
    }

    public String getPicture() {
        return picture;
    }

    public ArrayList<String> getPictureArray() {
        return pictureArray;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public ArrayList<ReplyViewBean> getReplyViewList() {
        return replyViewList;
    }

    public ArrayList<MallSpuThirdViewBean> getSpuByWorksViews() {
        return spuByWorksViews;
    }

    public int getSpuNum() {
        return spuNum;
    }

    public int getStatus() {
        return status;
    }

    public String getTakeTime() {
        return takeTime;
    }

    public long getUserId() {
        return userId;
    }

    public int getViewNum() {
        return viewNum;
    }

    public int getWidth() {
        return width;
    }

    public long getWorksId() {
        return worksId;
    }

    public int getWorksType() {
        return worksType;
    }

    public boolean isFavoriteUser() {
        return isFavoriteUser;
    }

    public boolean isFavoriteWorks() {
        return isFavoriteWorks;
    }

    public boolean isRecommendWorks() {
        return isRecommendWorks;
    }

    public boolean isShowComment() {
        return isShowComment;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /**
     * The list setters keep the caller's list by reference. Later changes the caller makes to that
     * list show through this bean too.
     */
    public void setCmsTopicViews(ArrayList<CmsTopicViewsBean> cmsTopicViews) {
        this.cmsTopicViews = cmsTopicViews;
    }

    public void setCmsWorksVideoView(WorksVideoBean cmsWorksVideoView) {
        this.cmsWorksVideoView = cmsWorksVideoView;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public void setCnNameCopy(String cnNameCopy) {
        this.cnNameCopy = cnNameCopy;
    }

    public void setCts(String cts) {
        this.cts = cts;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionCopy(String descriptionCopy) {
        this.descriptionCopy = descriptionCopy;
    }

    public void setFavNum(int favNum) {
        this.favNum = favNum;
    }

    public void setFavoriteUser(boolean favoriteUser) {
        isFavoriteUser = favoriteUser;
    }

    public void setFavoriteWorks(boolean favoriteWorks) {
        isFavoriteWorks = favoriteWorks;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIdentifyType(int identifyType) {
        this.identifyType = identifyType;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public void setLevelCd(int levelCd) {
        this.levelCd = levelCd;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setLinkGoods(ArrayList<MallSpuThirdViewBean> linkGoods) {
        this.linkGoods = linkGoods;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNickNameCopy(String nickNameCopy) {
        this.nickNameCopy = nickNameCopy;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setPictureArray(ArrayList<String> pictureArray) {
        this.pictureArray = pictureArray;
    }

    public void setRecommendWorks(boolean recommendWorks) {
        isRecommendWorks = recommendWorks;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public void setReplyViewList(ArrayList<ReplyViewBean> replyViewList) {
        this.replyViewList = replyViewList;
    }

    public void setShowComment(boolean showComment) {
        isShowComment = showComment;
    }

    public void setSpuByWorksViews(ArrayList<MallSpuThirdViewBean> spuByWorksViews) {
        this.spuByWorksViews = spuByWorksViews;
    }

    public void setSpuNum(int spuNum) {
        this.spuNum = spuNum;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTakeTime(String takeTime) {
        this.takeTime = takeTime;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setWorksId(long worksId) {
        this.worksId = worksId;
    }

    public void setWorksType(int worksType) {
        this.worksType = worksType;
    }

    /**
     * Static nested, so topic entries can be built and serialized without a WorksListBean. It
     * implements Serializable itself because serializing the outer cmsTopicViews list also
     * serializes its elements.
     */
    public static class CmsTopicViewsBean implements Serializable{

        private String cnName;
        private String description;
        private String ets;
        private int isHot;
        private int isTop;
        /**
         * orderNum is stored as given. This class does not sort entries by it, so any ordering is
         * up to the code that reads the list.
         */
        private int orderNum;
        private String picture;
        private String resultUrl;
        /**
         * This status has no initializer and defaults to 0, unlike the outer bean's status, which
         * starts at 1.
         */
        private int status;
        private String sts;
        private long topicId;
        private String topicUrl;

        public String getCnName() {
            return cnName;
        }

        public String getDescription() {
            return description;
        }

        public String getEts() {
            return ets;
        }

        public int getIsHot() {
            return isHot;
        }

        public int getIsTop() {
            return isTop;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public String getPicture() {
            return picture;
        }

        public String getResultUrl() {
            return resultUrl;
        }

        public int getStatus() {
            return status;
        }

        public String getSts() {
            return sts;
        }

        public long getTopicId() {
            return topicId;
        }

        public String getTopicUrl() {
            return topicUrl;
        }

        public void setCnName(String cnName) {
            this.cnName = cnName;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEts(String ets) {
            this.ets = ets;
        }

        public void setIsHot(int isHot) {
            this.isHot = isHot;
        }

        public void setIsTop(int isTop) {
            this.isTop = isTop;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public void setResultUrl(String resultUrl) {
            this.resultUrl = resultUrl;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSts(String sts) {
            this.sts = sts;
        }

        public void setTopicId(long topicId) {
            this.topicId = topicId;
        }

        public void setTopicUrl(String topicUrl) {
            this.topicUrl = topicUrl;
        }
    }
}
