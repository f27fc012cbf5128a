package com.melrania.eatcurry.bean.home;

import java.util.List;

/**
 * The home page: banners, subjects and talents.
 */
public class HomeRecommendBean {

    private List<BannerListBean> bannerList;
    private List<SubjectListBean> subjectList;
    private List<TalentListBean> talentList;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerListBean> bannerList) {
        this.bannerList = bannerList;
    }

    public List<SubjectListBean> getSubjectList() {
        return subjectList;
    }

    public void setSubjectList(List<SubjectListBean> subjectList) {
        this.subjectList = subjectList;
    }

    public List<TalentListBean> getTalentList() {
        return talentList;
    }

    public void setTalentList(List<TalentListBean> talentList) {
        this.talentList = talentList;
    }

    /**
     * A banner.
     */
    public static class BannerListBean {

        private String picture;
        private int redirectType;
        private String value;

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public int getRedirectType() {
            return redirectType;
        }

        public void setRedirectType(int redirectType) {
            this.redirectType = redirectType;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * A subject.
     */
    public static class SubjectListBean {

        private long id;
        private String cover;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }

    /**
     * A talent.
     */
    public static class TalentListBean {

        private long id;
        private String name;
        private String headImage;
        private String smallHeadImage;
        private String backGroundImage;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getSmallHeadImage() {
            return smallHeadImage;
        }

        public void setSmallHeadImage(String smallHeadImage) {
            this.smallHeadImage = smallHeadImage;
        }

        public String getBackGroundImage() {
            return backGroundImage;
        }

        public void setBackGroundImage(String backGroundImage) {
            this.backGroundImage = backGroundImage;
        }
    }
}
