/*
 * Holds one list of TodayEatCategoryBean entries behind a getter and setter. Unlike
 * TodayEatAllCategoryBean, it does not implement Serializable.
 */
package com.melrania.eatcurry.bean.channels;

import java.util.List;

public class TodayEatHotCategoryBean {
    private List<TodayEatCategoryBean> cmsHotClasslViewList;

    public List<TodayEatCategoryBean> getCmsHotClasslViewList() {
        return cmsHotClasslViewList;
    }

    public void setCmsHotClasslViewList(List<TodayEatCategoryBean> cmsHotClasslViewList) {
        this.cmsHotClasslViewList = cmsHotClasslViewList;
    }
}
