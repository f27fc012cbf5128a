/*
 * Describes one app version: a numeric versionNo, a versionName string, the int codes status,
 * systemType and isForce, a description, and two link strings, downloadUrl and url. Every field is
 * a plain value behind a getter and setter. Nothing here compares versions or checks the links.
 */
package com.melrania.eatcurry.bean;

public class VersionBean {

    private int versionNo;
    private int status;
    private int systemType;
    /**
     * isForce is an int rather than a boolean, so the class keeps whatever code it is given. It
     * defaults to 0 when unset.
     */
    private int isForce;
    private String description;
    private String downloadUrl;
    private String url;
    private String versionName;

    public String getDescription() {
        return description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getIsForce() {
        return isForce;
    }

    public int getStatus() {
        return status;
    }

    public int getSystemType() {
        return systemType;
    }

    public String getUrl() {
        return url;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionNo() {
        return versionNo;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setIsForce(int isForce) {
        this.isForce = isForce;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSystemType(int systemType) {
        this.systemType = systemType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionNo(int versionNo) {
        this.versionNo = versionNo;
    }
}
