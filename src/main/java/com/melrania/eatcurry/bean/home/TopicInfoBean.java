package com.melrania.eatcurry.bean.home;

/**
 * A topic with its counters and award.
 */
public class TopicInfoBean {

    private long id;
    private String name;
    private String description;
    private String picture;
    private int hotNum;
    private int videoNum;
    private int worksNum;
    private int joinNum;
    private boolean hasAward;
    private AwardInfoBean awardInfo;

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

    public int getHotNum() {
        return hotNum;
    }

    public void setHotNum(int hotNum) {
        this.hotNum = hotNum;
    }

    public int getVideoNum() {
        return videoNum;
    }

    public void setVideoNum(int videoNum) {
        this.videoNum = videoNum;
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

    public boolean isHasAward() {
        return hasAward;
    }

    public void setHasAward(boolean hasAward) {
        this.hasAward = hasAward;
    }

    public AwardInfoBean getAwardInfo() {
        return awardInfo;
    }

    public void setAwardInfo(AwardInfoBean awardInfo) {
        this.awardInfo = awardInfo;
    }

    /**
     * The award of the topic.
     */
    public static class AwardInfoBean {

        private long id;
        private String role;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }
    }
}
