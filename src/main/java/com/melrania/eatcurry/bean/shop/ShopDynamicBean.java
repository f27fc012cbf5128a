/*
 * Describes one feed entry that pairs poster data (nickName, headImage, identifyType, isFavorite)
 * with product data (title, picture, prices, spuId, sourceId). The type refers to itself through
 * mallSpuThirdLogViews, so an entry can carry child entries of the same shape, and those can carry
 * their own. All members are plain accessors with no checks.
 */
package com.melrania.eatcurry.bean.shop;

import java.util.List;

public class ShopDynamicBean {

    /**
     * cts and uts are kept as strings with no format check, and parsing them into times is left to
     * the reader.
     */
    private String cts;
    private String headImage;
    private long id;
    private int identifyType;
    /**
     * isFavorite is an int, not a boolean, and it is 0 until set.
     */
    private int isFavorite;
    /**
     * Each element is a full ShopDynamicBean. Code that walks this list recursively gets no depth
     * limit from this class and must handle a null list at any level.
     */
    private List<ShopDynamicBean> mallSpuThirdLogViews;
    private String nickName;
    private String picture;
    /**
     * Both prices are strings, so comparing or adding them needs parsing by the caller.
     */
    private String reservePrice;
    private String sourceId;
    private String spuId;
    /**
     * spuType and status are raw ints passed through as given.
     */
    private int spuType;
    private int status;
    private String title;
    private long userId;
    private String uts;
    private String zkFinalPrice;


    public String getCts() {
        return cts;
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

    public int getIsFavorite() {
        return isFavorite;
    }

    public List<ShopDynamicBean> getMallSpuThirdLogViews() {
        return mallSpuThirdLogViews;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPicture() {
        return picture;
    }

    public String getReservePrice() {
        return reservePrice;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSpuId() {
        return spuId;
    }

    public int getSpuType() {
        return spuType;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public long getUserId() {
        return userId;
    }

    public String getUts() {
        return uts;
    }

    public String getZkFinalPrice() {
        return zkFinalPrice;
    }

    public void setCts(String cts) {
        this.cts = cts;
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

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    /**
     * Stores the given list itself, so later changes to it are seen through
     * getMallSpuThirdLogViews.
     */
    public void setMallSpuThirdLogViews(List<ShopDynamicBean> mallSpuThirdLogViews) {
        this.mallSpuThirdLogViews = mallSpuThirdLogViews;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setReservePrice(String reservePrice) {
        this.reservePrice = reservePrice;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public void setSpuType(int spuType) {
        this.spuType = spuType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUts(String uts) {
        this.uts = uts;
    }

    public void setZkFinalPrice(String zkFinalPrice) {
        this.zkFinalPrice = zkFinalPrice;
    }

}
