/*
 * Wraps a single needs-update flag, readable through the public field or through isNeedUp.
 */
package com.melrania.eatcurry.bean.event;

public class HomeTabUpEvent {

    /**
     * 是否需要更新
     */
    public boolean isNeedUp;

    public HomeTabUpEvent(boolean isNeedUp){
        this.isNeedUp = isNeedUp;
    }

    public boolean isNeedUp() {
        return isNeedUp;
    }

    public void setNeedUp(boolean needUp) {
        isNeedUp = needUp;
    }

}
