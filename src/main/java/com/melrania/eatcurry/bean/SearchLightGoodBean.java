/*
 * Pairs a good's cnName string with its MallSpuThirdViewBean view. Both fields start null and
 * change only through their setters.
 */
package com.melrania.eatcurry.bean;

import com.melrania.eatcurry.bean.shop.MallSpuThirdViewBean;

public class SearchLightGoodBean {
    private String cnName;
    private MallSpuThirdViewBean mallSpuThirdView;

    public String getCnName() {
        return cnName;
    }

    public MallSpuThirdViewBean getMallSpuThirdView() {
        return mallSpuThirdView;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public void setMallSpuThirdView(MallSpuThirdViewBean mallSpuThirdView) {
        this.mallSpuThirdView = mallSpuThirdView;
    }
}
