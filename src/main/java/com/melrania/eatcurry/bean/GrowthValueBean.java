/*
 * Mutable record of one growth log entry: an int experience amount, an int log type, a text
 * description, a string id, a long user id and a cts string, all read and written through plain
 * accessors.
 */
package com.melrania.eatcurry.bean;

public class GrowthValueBean {
    private String cts;
    /**
     * Stored as given, with no sign or range check, so a caller that sums entries gets exactly
     * what the source supplied.
     */
    private int experience;
    private String id;
    private String logInfo;
    private int logType;
    private long userId;

    public String getCts() {
        return this.cts;
    }

    public int getExperience() {
        return this.experience;
    }

    public String getId() {
        return this.id;
    }

    public String getLogInfo() {
        return this.logInfo;
    }

    public int getLogType() {
        return this.logType;
    }

    public long getUserId() {
        return this.userId;
    }

    public void setCts(String cts) {
        this.cts = cts;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLogInfo(String logInfo) {
        this.logInfo = logInfo;
    }

    public void setLogType(int logType) {
        this.logType = logType;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
