/*
 * Wraps a single WorksListBean behind a getter and setter; it stays null until the setter is
 * called.
 */
package com.melrania.eatcurry.bean.work;

import com.melrania.eatcurry.bean.WorksListBean;

public class WorkDetailBean {
    private WorksListBean cmsWorksView;

    public WorksListBean getCmsWorksView() {
        return cmsWorksView;
    }

    public void setCmsWorksView(WorksListBean cmsWorksView) {
        this.cmsWorksView = cmsWorksView;
    }
}
