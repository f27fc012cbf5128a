/*
 * Wraps one sex label for a picker. getPickerViewText returns the same string as getSex, so setSex
 * also changes the text shown.
 */
package com.melrania.eatcurry.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class SexCardBean implements IPickerViewData {

    private String sex;

    public SexCardBean(String sex) {
        this.sex = sex;
    }

    @Override
    public String getPickerViewText() {
        return sex;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
