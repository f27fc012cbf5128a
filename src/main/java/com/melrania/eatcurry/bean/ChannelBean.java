/*
 * Holds a two-level list. The outer bean lists channels, and each CmsChannelViewListBean carries
 * its own list of WorksViewsBean entries with a name, picture, works id and works type. None of
 * these classes is Serializable, unlike ActivityBean and BannerBean's entries, so they cannot go
 * into a Bundle as Serializable extras. Getters hand back the stored lists directly.
 */
package com.melrania.eatcurry.bean;

import java.util.List;

public class ChannelBean {

    /**
     * Null when absent, not empty, so loop over it only after a null check.
     */
    private List<CmsChannelViewListBean> cmsChannelViewList;

    public List<CmsChannelViewListBean> getCmsChannelViewList() {
        return cmsChannelViewList;
    }

    public void setCmsChannelViewList(List<CmsChannelViewListBean> cmsChannelViewList) {
        this.cmsChannelViewList = cmsChannelViewList;
    }

    public static class CmsChannelViewListBean {
        /**
         * channelId, id and parentId are three separate longs. Nothing in this class links one
         * entry to another through parentId, so the list stays flat.
         */
        private long channelId;
        private String cnName;
        private String description;
        private long id;
        private String logo;
        private long parentId;
        private String picture;
        /**
         * Each channel holds its own list, which may be null independently of the outer one.
         */
        private List<WorksViewsBean> worksViews;

        public long getChannelId() {
            return channelId;
        }

        public void setChannelId(long channelId) {
            this.channelId = channelId;
        }

        public String getCnName() {
            return cnName;
        }

        public void setCnName(String cnName) {
            this.cnName = cnName;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public long getParentId() {
            return parentId;
        }

        public void setParentId(long parentId) {
            this.parentId = parentId;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        /**
         * Returns the list itself, so edits made through it change this channel.
         */
        public List<WorksViewsBean> getWorksViews() {
            return worksViews;
        }

        public void setWorksViews(List<WorksViewsBean> worksViews) {
            this.worksViews = worksViews;
        }

        public static class WorksViewsBean {
            private String cnName;
            private String picture;
            /**
             * worksId is a long, and worksType is an int code that reads 0 when absent.
             */
            private long worksId;
            private int worksType;

            public String getCnName() {
                return cnName;
            }

            public void setCnName(String cnName) {
                this.cnName = cnName;
            }

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public long getWorksId() {
                return worksId;
            }

            public void setWorksId(long worksId) {
                this.worksId = worksId;
            }

            public int getWorksType() {
                return worksType;
            }

            public void setWorksType(int worksType) {
                this.worksType = worksType;
            }
        }
    }
}
