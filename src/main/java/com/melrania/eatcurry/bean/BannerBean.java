/*
 * Wraps a list of banner entries. Each entry has ids, ordering and position numbers, a picture, a
 * title, a redirect type and a value. Only the inner AppBannerViewsBean is Serializable, so a
 * single entry can go into an Intent as a Serializable extra while the wrapper cannot.
 */
package com.melrania.eatcurry.bean;

import java.io.Serializable;
import java.util.List;

public class BannerBean {

    /**
     * Null when never set, so the getter then returns null rather than an empty list.
     */
    private List<AppBannerViewsBean> appBannerViews;

    /**
     * Returns the stored list itself, so sorting or filtering it in place changes the bean.
     */
    public List<AppBannerViewsBean> getAppBannerViews() {
        return appBannerViews;
    }

    public void setAppBannerViews(List<AppBannerViewsBean> appBannerViews) {
        this.appBannerViews = appBannerViews;
    }

    public static class AppBannerViewsBean implements Serializable {
        /**
         * bannerId and id are separate long fields, and nothing here ties one to the other.
         */
        private long bannerId;
        private String cts;
        private long id;
        /**
         * orderNum, pagePosition, position, redirectType, status and version are plain ints that
         * read 0 when absent, so a missing value looks the same as an explicit 0.
         */
        private int orderNum;
        private int pagePosition;
        private String picture;
        private int position;
        private int redirectType;
        private int status;
        private String title;
        /**
         * Kept as an untyped string; nothing in this class interprets it against redirectType.
         */
        private String value;
        private int version;

        public long getBannerId() {
            return bannerId;
        }

        public void setBannerId(long bannerId) {
            this.bannerId = bannerId;
        }

        public String getCts() {
            return cts;
        }

        public void setCts(String cts) {
            this.cts = cts;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public int getPagePosition() {
            return pagePosition;
        }

        public void setPagePosition(int pagePosition) {
            this.pagePosition = pagePosition;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getRedirectType() {
            return redirectType;
        }

        public void setRedirectType(int redirectType) {
            this.redirectType = redirectType;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }
    }
}
