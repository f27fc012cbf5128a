/*
 * Holds three boolean flags named fans, featured and works, plus a nested StarJoinTaskView that
 * carries certedStatus and mobile. Every value is a plain field read and written through its
 * accessors. When not set, the booleans default to false and talentInfoView defaults to null.
 */
package com.melrania.eatcurry.bean;

public class StarJoinInfoBean {

    private boolean fans;
    private boolean featured;
    private boolean works;
    private StarJoinTaskView talentInfoView;

    public StarJoinTaskView getTalentInfoView() {
        return talentInfoView;
    }

    public boolean isFans() {
        return fans;
    }

    public boolean isFeatured() {
        return featured;
    }

    public boolean isWorks() {
        return works;
    }

    public void setFans(boolean fans) {
        this.fans = fans;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

    public void setTalentInfoView(StarJoinTaskView talentInfoView) {
        this.talentInfoView = talentInfoView;
    }

    public void setWorks(boolean works) {
        this.works = works;
    }

    /**
     * Static nested, so it can be created without an outer StarJoinInfoBean. Its certedStatus
     * defaults to 0 and mobile to null until set.
     */
    public static class StarJoinTaskView{
        private int certedStatus;
        private String mobile;

        public int getCertedStatus() {
            return certedStatus;
        }

        public String getMobile() {
            return mobile;
        }

        public void setCertedStatus(int certedStatus) {
            this.certedStatus = certedStatus;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }


}
