package com.melrania.eatcurry.bean.home.community;

import java.util.List;

/**
 * A channel with its counters and talents.
 */
public class ChannelInfoBean {

    private long id;
    private String name;
    private String description;
    private String picture;
    private int worksNum;
    private int joinNum;
    private List<TalentListBean> talentList;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public int getWorksNum() {
        return worksNum;
    }

    public void setWorksNum(int worksNum) {
        this.worksNum = worksNum;
    }

    public int getJoinNum() {
        return joinNum;
    }

    public void setJoinNum(int joinNum) {
        this.joinNum = joinNum;
    }

    public List<TalentListBean> getTalentList() {
        return talentList;
    }

    public void setTalentList(List<TalentListBean> talentList) {
        this.talentList = talentList;
    }

    /**
     * A talent of the channel.
     */
    public static class TalentListBean {

        private long id;
        private String name;
        private String headImage;
        private String smallHeadImage;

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
    }
}
