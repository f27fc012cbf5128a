/*
 * Pairs a drawable resource id with an int type for one banner item; both are set in the
 * constructor and can be replaced later.
 */
package com.melrania.eatcurry.bean;

import androidx.annotation.DrawableRes;

public class CustomBannerBean {
    private int resource;
    private int type;

    public CustomBannerBean(int type, @DrawableRes int resource) {
        this.type = type;
        this.resource = resource;
    }

    public int getResource() {
        return this.resource;
    }

    public int getType() {
        return this.type;
    }

    public void setResource(@DrawableRes int resource) {
        this.resource = resource;
    }

    public void setType(int type) {
        this.type = type;
    }
}
