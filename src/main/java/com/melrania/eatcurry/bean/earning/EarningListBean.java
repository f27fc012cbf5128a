/*
 * Carries one record of order and reward data as plain fields. These are identifiers (orderNo,
 * thirdOrderNo, spuId, talentId, userId, worksId, sourceId, relationId), display strings, money
 * amounts and int codes. Each getter returns its field as stored and each setter overwrites it,
 * with no validation, conversion or defaults beyond Java's 0 and null. Money is split across
 * types: priceRaward, rateReward and reservePrice are double, while price and zkFinalPrice are
 * String, so callers must parse the latter before doing arithmetic.
 */
package com.melrania.eatcurry.bean.earning;

public class EarningListBean {
    private String couponInfo;
    /**
     * cts and ets are kept as raw strings and nothing here parses them, so their format is
     * whatever the setter received.
     */
    private String cts;
    private String ets;
    private String orderNo;
    private String picture;
    /**
     * These amounts are binary doubles, so a value like 0.1 is held only approximately; round when
     * displaying or summing.
     */
    private double priceRaward;
    private double rateReward;
    private long relationId;
    private double reservePrice;
    /**
     * serviceStatus, sourceType, status and worksType are bare int codes with no constants or
     * checks here. An unset one reads as 0, which looks the same as a code that was set to 0.
     */
    private int serviceStatus;
    private int sourceType;
    private String sourceUrl;
    /**
     * Numeric ids default to 0 when never set, so code that tests these fields sees 0 for
     * "absent".
     */
    private long spuId;
    private String spuTitle;
    private int status;
    private long talentId;
    private String talentNickName;
    private long talentNumber;
    private String thirdOrderNo;
    private long userId;
    private String userNickName;
    private long userNumber;
    private long worksId;
    private long sourceId;
    private String worksName;
    private int worksType;
    /**
     * price and zkFinalPrice are strings, unlike reservePrice. For example, "12.50" must go
     * through Double.parseDouble or BigDecimal before any comparison, and null means the field was
     * never set.
     */
    private String price;
    private String zkFinalPrice;

    public String getCouponInfo() {
        return couponInfo;
    }

    public String getCts() {
        return cts;
    }

    public String getEts() {
        return ets;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPicture() {
        return picture;
    }

    /**
     * Returns 0.0 when unset, the same value as a genuine zero.
     */
    public double getPriceRaward() {
        return priceRaward;
    }

    public double getRateReward() {
        return rateReward;
    }

    public long getRelationId() {
        return relationId;
    }

    public double getReservePrice() {
        return reservePrice;
    }

    public int getServiceStatus() {
        return serviceStatus;
    }

    public int getSourceType() {
        return sourceType;
    }

    /**
     * sourceId, sourceType and sourceUrl are stored independently, and nothing here keeps them
     * consistent with each other.
     */
    public long getSourceId() {
        return sourceId;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public long getSpuId() {
        return spuId;
    }

    public String getSpuTitle() {
        return spuTitle;
    }

    public int getStatus() {
        return status;
    }

    public long getTalentId() {
        return talentId;
    }

    public String getTalentNickName() {
        return talentNickName;
    }

    public long getTalentNumber() {
        return talentNumber;
    }

    public String getThirdOrderNo() {
        return thirdOrderNo;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public long getUserNumber() {
        return userNumber;
    }

    public long getWorksId() {
        return worksId;
    }

    public String getWorksName() {
        return worksName;
    }

    public int getWorksType() {
        return worksType;
    }

    public void setCouponInfo(String couponInfo) {
        this.couponInfo = couponInfo;
    }

    public void setCts(String cts) {
        this.cts = cts;
    }

    public void setEts(String ets) {
        this.ets = ets;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setPriceRaward(double priceRaward) {
        this.priceRaward = priceRaward;
    }

    public void setRateReward(double rateReward) {
        this.rateReward = rateReward;
    }

    public void setRelationId(long relationId) {
        this.relationId = relationId;
    }

    public void setReservePrice(double reservePrice) {
        this.reservePrice = reservePrice;
    }

    public void setServiceStatus(int serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setSourceId(long sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setSpuId(long spuId) {
        this.spuId = spuId;
    }

    public void setSpuTitle(String spuTitle) {
        this.spuTitle = spuTitle;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTalentId(long talentId) {
        this.talentId = talentId;
    }

    public void setTalentNickName(String talentNickName) {
        this.talentNickName = talentNickName;
    }

    public void setTalentNumber(long talentNumber) {
        this.talentNumber = talentNumber;
    }

    public void setThirdOrderNo(String thirdOrderNo) {
        this.thirdOrderNo = thirdOrderNo;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public void setUserNumber(long userNumber) {
        this.userNumber = userNumber;
    }

    public void setWorksId(long worksId) {
        this.worksId = worksId;
    }

    public void setWorksName(String worksName) {
        this.worksName = worksName;
    }

    public void setWorksType(int worksType) {
        this.worksType = worksType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getZkFinalPrice() {
        return zkFinalPrice;
    }

    public void setZkFinalPrice(String zkFinalPrice) {
        this.zkFinalPrice = zkFinalPrice;
    }
}
