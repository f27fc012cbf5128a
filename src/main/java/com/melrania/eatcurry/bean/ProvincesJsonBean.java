/*
 * Three-level place data for a picker: a province has a name and a list of cities, and each city
 * has a name and a list of area strings. Implementing IPickerViewData lets the picker label each
 * province with its name.
 */
package com.melrania.eatcurry.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class ProvincesJsonBean implements IPickerViewData {
    /**
     * The field is named city, but its accessors are getCityList and setCityList.
     */
    private List<CityBean> city;

    private String name;

    public static class CityBean {
        private List<String> area;

        private String name;

        public List<String> getArea() {
            return this.area;
        }

        public String getName() {
            return this.name;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public List<CityBean> getCityList() {
        return this.city;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Returns the same value as getName(), so the picker's label changes whenever setName does.
     */
    @Override
    public String getPickerViewText() {
        return this.name;
    }

    public void setCityList(List<CityBean> city) {
        this.city = city;
    }

    public void setName(String name) {
        this.name = name;
    }
}
