/*
 * Wraps a list of user or merchant profile entries for a list screen. The outer MarketListBean
 * only holds the list. Each UserInfoViewsBean carries profile strings, flag ints and an itemType
 * that it reports through the MultiItemEntity interface from the BaseRecyclerViewAdapterHelper
 * library, so a multi-type adapter can choose a layout per entry. The entries are Serializable,
 * while the outer wrapper is not.
 */
package com.melrania.eatcurry.bean.shop;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class MarketListBean {


    /**
     * Null until setUserInfoViews is called; the list is stored as given, not copied.
     */
    private List<UserInfoViewsBean> userInfoViews;

    public List<UserInfoViewsBean> getUserInfoViews() {
        return userInfoViews;
    }

    public void setUserInfoViews(List<UserInfoViewsBean> userInfoViews) {
        this.userInfoViews = userInfoViews;
    }

    /**
     * Implementing MultiItemEntity lets a multi-item adapter ask each entry for its view type
     * through getItemType. Implementing Serializable lets single entries go through Java
     * serialization, which needs every field to be serializable, and all fields here are Strings
     * or primitives.
     */
    public static class UserInfoViewsBean implements MultiItemEntity, Serializable {

        private String cts;
        private String description;
        private int gender;
        private String headImage;
        /**
         * id and userId are separate long fields, and nothing here ties one to the other.
         */
        private long id;
        private int identifyType;
        /**
         * The isFavReply, isFavorite, isMachine and isWifi flags are ints, not booleans, so
         * callers compare them against numbers; each is 0 until set.
         */
        private int isFavReply;
        private int isFavorite;
        private int isMachine;
        private int isWifi;
        /**
         * Defaults to 0, so every entry reports type 0 to the adapter unless setItemType is called
         * first; the adapter picks its layout from this value.
         */
        private int itemType;
        private String merchantH5Url;
        private String merchantHeadImage;
        private String merchantSlogan;
        private String mobile;
        private String nickName;
        private int number;
        private String smallHeadImage;
        private long userId;
        private String uts;



        public String getCts() {
            return cts;
        }

        public String getDescription() {
            return description;
        }

        public int getGender() {
            return gender;
        }

        public String getHeadImage() {
            return headImage;
        }

        public long getId() {
            return id;
        }

        public int getIdentifyType() {
            return identifyType;
        }

        public int getIsFavReply() {
            return isFavReply;
        }

        public int getIsFavorite() {
            return isFavorite;
        }

        public int getIsMachine() {
            return isMachine;
        }

        public int getIsWifi() {
            return isWifi;
        }

        /**
         * Satisfies the MultiItemEntity contract by returning the stored itemType with no mapping,
         * so the number set through setItemType is exactly the view type used.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        public String getMerchantH5Url() {
            return merchantH5Url;
        }

        public String getMerchantHeadImage() {
            return merchantHeadImage;
        }

        public String getMerchantSlogan() {
            return merchantSlogan;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickName() {
            return nickName;
        }

        public int getNumber() {
            return number;
        }

        public String getSmallHeadImage() {
            return smallHeadImage;
        }

        public long getUserId() {
            return userId;
        }

        public String getUts() {
            return uts;
        }

        public void setCts(String cts) {
            this.cts = cts;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setIdentifyType(int identifyType) {
            this.identifyType = identifyType;
        }

        public void setIsFavReply(int isFavReply) {
            this.isFavReply = isFavReply;
        }

        public void setIsFavorite(int isFavorite) {
            this.isFavorite = isFavorite;
        }

        public void setIsMachine(int isMachine) {
            this.isMachine = isMachine;
        }

        public void setIsWifi(int isWifi) {
            this.isWifi = isWifi;
        }

        /**
         * Call this before the list is handed to the adapter, because the view type is read from
         * this field.
         */
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setMerchantH5Url(String merchantH5Url) {
            this.merchantH5Url = merchantH5Url;
        }

        public void setMerchantHeadImage(String merchantHeadImage) {
            this.merchantHeadImage = merchantHeadImage;
        }

        public void setMerchantSlogan(String merchantSlogan) {
            this.merchantSlogan = merchantSlogan;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setSmallHeadImage(String smallHeadImage) {
            this.smallHeadImage = smallHeadImage;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public void setUts(String uts) {
            this.uts = uts;
        }
    }
}
