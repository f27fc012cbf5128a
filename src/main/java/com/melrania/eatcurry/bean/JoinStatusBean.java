/*
 * Mutable record of an application or join state: an apply flag, two int status codes, an identity
 * type, and name, contact and address details as strings. It implements Serializable so it can be
 * written with Java serialization, and every field is a String, int or boolean, so none of them
 * stops that. Values pass through plain accessors with no checks.
 */
package com.melrania.eatcurry.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class's shape. Adding,
 * removing or retyping a field changes that id, and earlier serialized instances then fail to
 * deserialize.
 */
public class JoinStatusBean implements Serializable {
    private String address;
    /**
     * Boolean read by isApply() and written by setApply(); it reads false until set.
     */
    private boolean isApply;
    private String creditId;
    private String devName;
    private String devPhone;
    /**
     * enterpriseStatus and talentStatus are separate int codes. Each reads 0 when unset, which
     * looks the same as a real status of 0.
     */
    private int enterpriseStatus;
    private String headImage;
    private int identifyType;
    private String name;
    private String nickName;
    private int talentStatus;

    public String getAddress() {
        return this.address;
    }

    public String getCreditId() {
        return this.creditId;
    }

    public String getDevName() {
        return this.devName;
    }

    public String getDevPhone() {
        return this.devPhone;
    }

    public int getEnterpriseStatus() {
        return this.enterpriseStatus;
    }

    public String getHeadImage() {
        return this.headImage;
    }

    public int getIdentifyType() {
        return this.identifyType;
    }

    public String getName() {
        return this.name;
    }

    public String getNickName() {
        return this.nickName;
    }

    public int getTalentStatus() {
        return this.talentStatus;
    }

    public boolean isApply() {
        return this.isApply;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setApply(boolean isApply) {
        this.isApply = isApply;
    }

    public void setCreditId(String creditId) {
        this.creditId = creditId;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public void setDevPhone(String devPhone) {
        this.devPhone = devPhone;
    }

    public void setEnterpriseStatus(int enterpriseStatus) {
        this.enterpriseStatus = enterpriseStatus;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setIdentifyType(int identifyType) {
        this.identifyType = identifyType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setTalentStatus(int talentStatus) {
        this.talentStatus = talentStatus;
    }
}
