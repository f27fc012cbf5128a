/*
 * Wraps a single list of TodayEatCategoryBean entries behind a getter and setter. The list stays
 * null until it is set, and the class is Serializable.
 */
package com.melrania.eatcurry.bean.channels;

import java.io.Serializable;
import java.util.List;

public class TodayEatAllCategoryBean implements Serializable {

    private List<TodayEatCategoryBean> cmsClasslViewList;

    public List<TodayEatCategoryBean> getCmsClasslViewList() {
        return cmsClasslViewList;
    }

    public void setCmsClasslViewList(List<TodayEatCategoryBean> cmsClasslViewList) {
        this.cmsClasslViewList = cmsClasslViewList;
    }
}
