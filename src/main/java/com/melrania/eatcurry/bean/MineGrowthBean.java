package com.melrania.eatcurry.bean;

/**
 * The user's growth level and experience (userTask/findByExperience).
 */
public class MineGrowthBean {

    private int currentLevel;
    private int experience;
    private int nextLevelExperience;

    public int getCurrentLevel() {
        return currentLevel;
    }

    public int getExperience() {
        return experience;
    }

    public int getNextLevelExperience() {
        return nextLevelExperience;
    }
}
