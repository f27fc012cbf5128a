/*
 * Holds one activity record: display fields, counters, a list of works and an isSelected flag.
 * Extending LitePalSupport lets the record be stored through LitePal, and Serializable lets it
 * travel whole in a Bundle or Intent. Every accessor reads or writes its field directly, with no
 * checks.
 */
package com.melrania.eatcurry.bean;

import java.io.Serializable;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class ActivityBean extends LitePalSupport implements Serializable {

    /**
     * The accessors are isSelected and setSelected, not getIsSelected. A new bean starts out
     * false.
     */
    private boolean isSelected;

    private String cnName;
    private String description;
    private String ets;
    /**
     * A long, like the ids in ChannelBean. LitePal treats a field named id as its own id column.
     */
    private long id;
    /**
     * isHot and isTop are ints, not booleans, and read 0 when never set.
     */
    private int isHot;
    private int isTop;
    private int orderNum;
    private String picture;
    private String resultUrl;
    private int status;
    private String sts;
    private long topicId;
    private String topicUrl;
    private int totalNum;

    /**
     * Serializing the bean serializes this list too, so its elements must be serializable, or
     * writing fails with NotSerializableException.
     */
    private List<WorksListBean> worksList;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEts() {
        return ets;
    }

    public void setEts(String ets) {
        this.ets = ets;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getResultUrl() {
        return resultUrl;
    }

    public void setResultUrl(String resultUrl) {
        this.resultUrl = resultUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSts() {
        return sts;
    }

    public void setSts(String sts) {
        this.sts = sts;
    }

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public String getTopicUrl() {
        return topicUrl;
    }

    public void setTopicUrl(String topicUrl) {
        this.topicUrl = topicUrl;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in the bean.
     */
    public List<WorksListBean> getWorksList() {
        return worksList;
    }

    public void setWorksList(List<WorksListBean> worksList) {
        this.worksList = worksList;
    }

}
