/*
 * Wraps one MallSpuThirdViewBean under mallSpuThirdView, and the getter returns null until the
 * setter has stored one.
 */
package com.melrania.eatcurry.bean.shop;

public class TbkGoodInfo {

    private MallSpuThirdViewBean mallSpuThirdView;

    public MallSpuThirdViewBean getMallSpuThirdView() {
        return mallSpuThirdView;
    }

    public void setMallSpuThirdView(MallSpuThirdViewBean mallSpuThirdView) {
        this.mallSpuThirdView = mallSpuThirdView;
    }


}
