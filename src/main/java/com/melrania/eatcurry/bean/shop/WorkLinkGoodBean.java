/*
 * Wraps the list of MallSpuThirdViewBean products in spuByWorksViews; toString prints that list,
 * which calls each element's own toString.
 */
package com.melrania.eatcurry.bean.shop;

import java.util.ArrayList;

public class WorkLinkGoodBean {
    private ArrayList<MallSpuThirdViewBean> spuByWorksViews;

    public ArrayList<MallSpuThirdViewBean> getSpuByWorksViews() {
        return spuByWorksViews;
    }

    public void setSpuByWorksViews(ArrayList<MallSpuThirdViewBean> spuByWorksViews) {
        this.spuByWorksViews = spuByWorksViews;
    }

    /**
     * Prints "null" for the list when it was never set.
     */
    @Override
    public String toString() {
        return "WorkLinkGoodBean{" +
                "spuByWorksViews=" + spuByWorksViews +
                '}';
    }
}
