package com.melrania.eatcurry.bean.event;

/**
 * Posted when a user's works or liked list has loaded, with its count. works tells which list it
 * is: true for the works, false for the likes.
 */
public class MineWorkEvent {
    private boolean works;
    private int worksCount;
    private int praiseCount;

    public boolean isWorks() {
        return works;
    }

    public void setWorks(boolean works) {
        this.works = works;
    }

    public int getWorksCount() {
        return worksCount;
    }

    public void setWorksCount(int worksCount) {
        this.worksCount = worksCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }
}
