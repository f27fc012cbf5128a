/*
 * Holds one summary row per works item: talent nick name and number, works id, name and type, a
 * count, and price and reward totals. Accessors read and write the fields directly, with no
 * checks.
 */
package com.melrania.eatcurry.bean.earning;

public class EarningStaticsItemBean {
    private String talentNickName;
    private int totalNum;
    private long talentNumber;
    private long worksId;
    private String worksName;
    /**
     * Unlike StatisticsWorksViewBean, whose totals are double, these totals are strings. They keep
     * whatever text form the setter received and must be parsed before arithmetic.
     */
    private String totalPrice;
    private String totalRaward;
    /**
     * A bare int code that reads 0 when unset.
     */
    private int worksType;

    public String getTalentNickName() {
        return talentNickName;
    }

    public long getTalentNumber() {
        return talentNumber;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getTotalRaward() {
        return totalRaward;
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

    public void setTalentNickName(String talentNickName) {
        this.talentNickName = talentNickName;
    }

    public void setTalentNumber(long talentNumber) {
        this.talentNumber = talentNumber;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTotalRaward(String totalRaward) {
        this.totalRaward = totalRaward;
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
}
