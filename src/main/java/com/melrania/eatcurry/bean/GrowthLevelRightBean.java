/*
 * Holds seven separate string lists, one for each level from 1 to 7, and each is set and returned
 * unchanged through its own accessor pair. There is no lookup by index, so a caller that picks a
 * list from a level number has to map that number to the matching getter itself.
 */
package com.melrania.eatcurry.bean;

import java.util.List;

public class GrowthLevelRightBean {
    /**
     * Each level list stays null until its setter is called. A level that was never set yields
     * null, not an empty list, and the getters return the stored list itself.
     */
    private List<String> level_1;
    private List<String> level_2;
    private List<String> level_3;
    private List<String> level_4;
    private List<String> level_5;
    private List<String> level_6;
    private List<String> level_7;

    public List<String> getLevel_1() {
        return this.level_1;
    }

    public List<String> getLevel_2() {
        return this.level_2;
    }

    public List<String> getLevel_3() {
        return this.level_3;
    }

    public List<String> getLevel_4() {
        return this.level_4;
    }

    public List<String> getLevel_5() {
        return this.level_5;
    }

    public List<String> getLevel_6() {
        return this.level_6;
    }

    public List<String> getLevel_7() {
        return this.level_7;
    }

    public void setLevel_1(List<String> level_1) {
        this.level_1 = level_1;
    }

    public void setLevel_2(List<String> level_2) {
        this.level_2 = level_2;
    }

    public void setLevel_3(List<String> level_3) {
        this.level_3 = level_3;
    }

    public void setLevel_4(List<String> level_4) {
        this.level_4 = level_4;
    }

    public void setLevel_5(List<String> level_5) {
        this.level_5 = level_5;
    }

    public void setLevel_6(List<String> level_6) {
        this.level_6 = level_6;
    }

    public void setLevel_7(List<String> level_7) {
        this.level_7 = level_7;
    }
}
