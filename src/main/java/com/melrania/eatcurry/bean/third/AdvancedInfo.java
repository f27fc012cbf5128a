/*
 * Holds five values as plain fields, each read and written through its own getter and setter with
 * no checks, so any of them may be null. toString lists every field in declaration order, wrapping
 * the strings in single quotes and printing the int array's elements.
 */
package com.melrania.eatcurry.bean.third;

import java.util.Arrays;

public class AdvancedInfo {
    private String IdCard;      // 身份证号码
    private String Portrait;    // 人脸
    private String Quality;
    private String BorderCodeValue;
    private int[]  WarnInfos;  // 告警信息

    public String getBorderCodeValue() {
        return BorderCodeValue;
    }

    public String getIdCard() {
        return IdCard;
    }

    public String getPortrait() {
        return Portrait;
    }

    public String getQuality() {
        return Quality;
    }

    /**
     * Returns the stored array itself, so changes the caller makes to its elements are also seen
     * by this object.
     */
    public int[] getWarnInfos() {
        return WarnInfos;
    }

    public void setBorderCodeValue(String borderCodeValue) {
        BorderCodeValue = borderCodeValue;
    }

    public void setIdCard(String idCard) {
        IdCard = idCard;
    }

    public void setPortrait(String portrait) {
        Portrait = portrait;
    }

    public void setQuality(String quality) {
        Quality = quality;
    }

    public void setWarnInfos(int[] warnInfos) {
        WarnInfos = warnInfos;
    }

    @Override
    public String toString() {
        // A null string field prints as null inside quotes, and a null array prints as null
        // without quotes.
        return "AdvancedInfo{" +
                       "IdCard='" + IdCard + '\'' +
                       ", Portrait='" + Portrait + '\'' +
                       ", Quality='" + Quality + '\'' +
                       ", BorderCodeValue='" + BorderCodeValue + '\'' +
                       ", WarnInfos=" + Arrays.toString(WarnInfos) +
                       '}';
    }
}
