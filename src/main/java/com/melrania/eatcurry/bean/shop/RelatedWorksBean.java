/*
 * Holds a list of works, each reduced to a name, a picture string, a numeric id and an int type,
 * with plain getters and setters and no checks.
 */
package com.melrania.eatcurry.bean.shop;

import java.util.ArrayList;

public class RelatedWorksBean {
    /**
     * Null until set, and stored as the given ArrayList, so callers share the same list object.
     */
    private ArrayList<WorksBySpuViewsBean> worksBySpuViews;

    public ArrayList<WorksBySpuViewsBean> getWorksBySpuViews() {
        return worksBySpuViews;
    }

    public void setWorksBySpuViews(ArrayList<WorksBySpuViewsBean> worksBySpuViews) {
        this.worksBySpuViews = worksBySpuViews;
    }

    public static class WorksBySpuViewsBean {

        private String cnName;
        private String picture;
        /**
         * worksId is a long and worksType an int, and both are 0 until their setters run.
         */
        private long worksId;
        private int worksType;

        public String getCnName() {
            return cnName;
        }

        public String getPicture() {
            return picture;
        }

        public long getWorksId() {
            return worksId;
        }

        public int getWorksType() {
            return worksType;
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
}
