/*
 * Mutable record of a recommended user: profile fields, an int favorite flag, a recommend tag, and
 * a list of that user's works. Each work is a nested bean with an id, an int type, a name and a
 * picture. Both classes only store values, with no derived fields or checks.
 */
package com.melrania.eatcurry.bean;

import java.util.List;

public class RecommendUserBean {
    private int gender;
    private String headImage;
    private int identifyType;
    /**
     * Kept as an int, so its accessors are getIsFavorite and setIsFavorite. Its codes are not
     * defined here, and it reads 0 when unset.
     */
    private int isFavorite;
    private String nickName;
    private String recommendTag;
    /**
     * Null until setRecommendWorksViews is called, so a user with no list set yields null, not an
     * empty list. The getter returns the stored list itself.
     */
    private List<UserRecommendWorksViewsBean> recommendWorksViews;
    private String talent;
    private long userId;

    /**
     * Static nested class, so work entries can be created without an outer RecommendUserBean.
     */
    public static class UserRecommendWorksViewsBean {
        private String cnName;
        private String picture;
        private long worksId;
        /**
         * Int code that is stored without interpretation; it reads 0 when unset.
         */
        private int worksType;

        public String getCnName() {
            return this.cnName;
        }

        public String getPicture() {
            return this.picture;
        }

        public long getWorksId() {
            return this.worksId;
        }

        public int getWorksType() {
            return this.worksType;
        }

        public void setCnName(String cnName) {
            this.cnName = cnName;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public void setWorksId(long worksId) {
            this.worksId = worksId;
        }

        public void setWorksType(int worksType) {
            this.worksType = worksType;
        }
    }

    public int getGender() {
        return this.gender;
    }

    public String getHeadImage() {
        return this.headImage;
    }

    public int getIdentifyType() {
        return this.identifyType;
    }

    public int getIsFavorite() {
        return this.isFavorite;
    }

    public String getNickName() {
        return this.nickName;
    }

    public String getRecommendTag() {
        return this.recommendTag;
    }

    public List<UserRecommendWorksViewsBean> getRecommendWorksViews() {
        return this.recommendWorksViews;
    }

    public String getTalent() {
        return this.talent;
    }

    public long getUserId() {
        return this.userId;
    }

    public void setGender(int gender) {
        this.gender = gender;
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

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRecommendTag(String recommendTag) {
        this.recommendTag = recommendTag;
    }

    public void setRecommendWorksViews(List<UserRecommendWorksViewsBean> recommendWorksViews) {
        this.recommendWorksViews = recommendWorksViews;
    }

    public void setTalent(String talent) {
        this.talent = talent;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
