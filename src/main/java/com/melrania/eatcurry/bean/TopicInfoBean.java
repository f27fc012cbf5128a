/*
 * Wraps a single ActivityBean in cmsTopicView, which stays null until setCmsTopicView is called.
 */
package com.melrania.eatcurry.bean;

public class TopicInfoBean {
    private ActivityBean cmsTopicView;

    public ActivityBean getCmsTopicView() {
        return cmsTopicView;
    }

    public void setCmsTopicView(ActivityBean cmsTopicView) {
        this.cmsTopicView = cmsTopicView;
    }

}
