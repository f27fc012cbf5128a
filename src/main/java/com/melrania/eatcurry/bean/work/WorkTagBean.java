/*
 * Groups a long channel id, an ActivityBean and a tag string, all fixed at construction and
 * replaceable through setters. Nothing links the three or checks them, so the activity bean and
 * the tag may be null.
 */
package com.melrania.eatcurry.bean.work;

import com.melrania.eatcurry.bean.ActivityBean;

public class WorkTagBean {
    private long channelId;
    private ActivityBean activityBean;
    private String tag;

    public WorkTagBean(long channelId, ActivityBean activityBean, String tag) {
        this.channelId = channelId;
        this.activityBean = activityBean;
        this.tag = tag;
    }

    public ActivityBean getActivityBean() {
        return activityBean;
    }

    public long getChannelId() {
        return channelId;
    }

    public String getTag() {
        return tag;
    }

    public void setActivityBean(ActivityBean activityBean) {
        this.activityBean = activityBean;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
