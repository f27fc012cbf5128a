/*
 * Pairs three text values with one WorksListBean, all exposed through unchecked getters and
 * setters. There is no constructor, so every field starts as null until it is set.
 */
package com.melrania.eatcurry.bean.work;

import com.melrania.eatcurry.bean.WorksListBean;

public class SearchLightWorkBean {
    private String cnName;
    private String nickName;
    private String description;
    /**
     * Same WorksListBean type that WorkDetailBean and WorkOrGoodsBean hold, so the same work data
     * can be read from any of them.
     */
    private WorksListBean cmsWorksListView;

    public WorksListBean getCmsWorksListView() {
        return cmsWorksListView;
    }

    public String getCnName() {
        return cnName;
    }

    public String getDescription() {
        return description;
    }

    public String getNickName() {
        return nickName;
    }

    public void setCmsWorksListView(WorksListBean cmsWorksListView) {
        this.cmsWorksListView = cmsWorksListView;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
