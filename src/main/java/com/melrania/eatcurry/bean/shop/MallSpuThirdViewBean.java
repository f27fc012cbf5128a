/*
 * Describes one product entry that is both a LitePal row and a Java-serializable object. Fields
 * without an ignore flag (key, title, prices, volume, picture, source fields, id, spuId, status,
 * userId) map to table columns through LitePalSupport. The coupon data, image list, timestamps and
 * list-state flags marked @Column(ignore = true) live only in memory. Getters and setters just
 * store and return values, and toString prints most fields for logging.
 */
package com.melrania.eatcurry.bean.shop;

import java.io.Serializable;
import java.util.ArrayList;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class MallSpuThirdViewBean extends LitePalSupport implements Serializable {

    /**
     * index = true asks LitePal to build a database index on this column, which speeds lookups
     * that filter by key.
     */
    @Column(index = true)
    private long    key;

    private String title;
    /**
     * Prices are held as strings as given, so any arithmetic needs parsing by the caller, and a
     * null or non-numeric value stays as it is.
     */
    private String reservePrice;
    private String zkFinalPrice;
    private int volume;
    private String picture;
    /**
     * Ignored fields are not written to or read from the table, so after a load from LitePal they
     * hold defaults (false, 0 or null). Java serialization still includes them, since they are not
     * transient.
     */
    @Column(ignore = true)
    private boolean isCoupon;
    @Column(ignore = true)
    private String couponInfo;
    @Column(ignore = true)
    private String couponSeInfo;
    private int sourceType;
    private String sourceUrl;
    private String sourceId;
    /**
     * Stored as the list passed in, not a copy, and kept out of the table like the other ignored
     * fields.
     */
    @Column(ignore = true)
    private ArrayList<String> smallImages;
    private long id;
    private String spuId;
    private int status;
    private long userId;
    @Column(ignore = true)
    private String cts;
    @Column(ignore = true)
    private String uts;
    @Column(ignore = true)
    private int worksNum;
    @Column(ignore = true)
    private String auditReason;

    //自定义几个item的参数
    @Column(ignore = true)
    private int     spuType;            //spu类型，区分item的布局
    /**
     * selected and isSelect are two separate flags with their own accessors
     * (isSelected/setSelected and isSelect/setSelect), and setting one does not change the other.
     */
    @Column(ignore = true)
    private boolean selected;
    /**
     * Like the flags beside it, this starts false on every loaded or new object and is never
     * persisted.
     */
    @Column(ignore = true)
    private boolean isFavoriteSpu;
    @Column(ignore = true)
    private boolean isSelect;//是否选中

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getAuditReason() {
        return auditReason;
    }

    /**
     * Returns the couponClickUrl field declared just below; its place in the class does not matter
     * to Java, and it is also kept out of the table.
     */
    public String getCouponClickUrl() {
        return couponClickUrl;
    }

    @Column(ignore = true)
    private String couponClickUrl;

    public void setAuditReason(String auditReason) {
        this.auditReason = auditReason;
    }

    public boolean isFavoriteSpu() {
        return isFavoriteSpu;
    }

    public void setCouponClickUrl(String couponClickUrl) {
        this.couponClickUrl = couponClickUrl;
    }

    public void setFavoriteSpu(boolean favoriteSpu) {
        isFavoriteSpu = favoriteSpu;
    }


    public int getSpuType() {
        return spuType;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * spuType is not stored, so it is 0 on each bean loaded from the table until a caller sets it.
     */
    public void setSpuType(int spuType) {
        this.spuType = spuType;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public long getKey() {
        return key;
    }

    public void setKey(long key) {
        this.key = key;
    }

    public String getTitle() {
        return title;
    }

    public String getReservePrice() {
        return reservePrice;
    }

    public String getZkFinalPrice() {
        return zkFinalPrice;
    }

    public int getVolume() {
        return volume;
    }

    public String getPicture() {
        return picture;
    }

    public boolean isIsCoupon() {
        return isCoupon;
    }

    public String getCouponInfo() {
        return couponInfo;
    }

    public String getCouponSeInfo() {
        return couponSeInfo;
    }

    public int getSourceType() {
        return sourceType;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getSourceId() {
        return sourceId;
    }

    /**
     * Returns the stored list reference itself, so changes made by the caller alter this bean.
     */
    public ArrayList<String> getSmallImages() {
        return smallImages;
    }

    public long getId() {
        return id;
    }

    public String getSpuId() {
        return spuId;
    }

    public int getStatus() {
        return status;
    }

    public long getUserId() {
        return userId;
    }

    public String getCts() {
        return cts;
    }

    public String getUts() {
        return uts;
    }

    public int getWorksNum() {
        return worksNum;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public void setReservePrice(String reservePrice) {
        this.reservePrice = reservePrice;
    }

    public void setZkFinalPrice(String zkFinalPrice) {
        this.zkFinalPrice = zkFinalPrice;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setIsCoupon(boolean isCoupon) {
        this.isCoupon = isCoupon;
    }

    public void setCouponInfo(String couponInfo) {
        this.couponInfo = couponInfo;
    }

    public void setCouponSeInfo(String couponSeInfo) {
        this.couponSeInfo = couponSeInfo;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setSmallImages(ArrayList<String> smallImages) {
        this.smallImages = smallImages;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setCts(String cts) {
        this.cts = cts;
    }

    public void setUts(String uts) {
        this.uts = uts;
    }

    public void setWorksNum(int worksNum) {
        this.worksNum = worksNum;
    }


    /**
     * Leaves out key, spuType, selected, isFavoriteSpu, isSelect and couponClickUrl, so logs do
     * not show those values. spuId is printed without quotes, unlike the other strings.
     */
    @Override
    public String toString() {
        return "MallSpuThirdViewBean{" +
                "title='" + title + '\'' +
                ", reservePrice='" + reservePrice + '\'' +
                ", zkFinalPrice='" + zkFinalPrice + '\'' +
                ", volume=" + volume +
                ", picture='" + picture + '\'' +
                ", isCoupon=" + isCoupon +
                ", couponInfo='" + couponInfo + '\'' +
                ", couponSeInfo='" + couponSeInfo + '\'' +
                ", sourceType=" + sourceType +
                ", sourceUrl='" + sourceUrl + '\'' +
                ", sourceId='" + sourceId + '\'' +
                ", smallImages=" + smallImages +
                ", id=" + id +
                ", spuId=" + spuId +
                ", status=" + status +
                ", userId=" + userId +
                ", cts='" + cts + '\'' +
                ", uts='" + uts + '\'' +
                ", worksNum=" + worksNum +
                ", auditReason='" + auditReason + '\'' +
                '}';
    }
}
