/*
 * Holds one record: amount, application number, bank card, nick name, picture, reason, the strings
 * ats and cts, and a status code. Every field except status is a String, including id, userId and
 * amount, and each accessor stores or returns the value unchanged.
 */
package com.melrania.eatcurry.bean.earning;

public class WithDrawRecordBean {

    /**
     * amount is text, unlike the double amounts in WalletBean. For example, "100.00" must be
     * parsed before it can be compared with those.
     */
    private String amount;
    private String applyNo;
    private String ats;
    private String bankCard;
    private String cts;
    /**
     * id and userId are strings here, whereas EarningListBean and WalletBean use long for userId,
     * so comparing across them needs Long.parseLong or String.valueOf.
     */
    private String id;
    private String nickName;
    private String number;
    private String picture;
    private String reason;
    /**
     * status is the only primitive field, so it reads 0 when unset while every String field reads
     * null.
     */
    private int status;
    private String userId;

    public String getAmount() {
        return amount;
    }

    public String getApplyNo() {
        return applyNo;
    }

    public String getAts() {
        return ats;
    }

    public String getBankCard() {
        return bankCard;
    }

    public String getCts() {
        return cts;
    }

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getNumber() {
        return number;
    }

    public String getPicture() {
        return picture;
    }

    public String getReason() {
        return reason;
    }

    public int getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    public void setAts(String ats) {
        this.ats = ats;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public void setCts(String cts) {
        this.cts = cts;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
