/*
 * Wraps a page of MallSpuThirdViewBean entries in pageInfo, which is null until set and stored
 * without copying.
 */
package com.melrania.eatcurry.bean.shop;

import java.util.List;

public class ShopRecommendBean {
    private List<MallSpuThirdViewBean> pageInfo;

    public List<MallSpuThirdViewBean> getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(List<MallSpuThirdViewBean> pageInfo) {
        this.pageInfo = pageInfo;
    }
}
