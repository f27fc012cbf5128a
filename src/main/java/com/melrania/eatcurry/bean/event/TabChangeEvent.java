/*
 * Names a target tab and an optional child tab by integer constants, with TAB_NONE as the default
 * for either.
 */
package com.melrania.eatcurry.bean.event;

public class TabChangeEvent {
    /**
     * Constants share values across groups: TAB_MINE_WORKS, TAB_HOME_ATTENTION and MAIN_TAB_HOME
     * are all 0. A value therefore means nothing without knowing which tab level it belongs to.
     */
    public static final int TAB_MINE_WORKS = 0;//我的作品
    public static final int TAB_MINE_PRAISE = 1;//点赞
    public static final int TAB_HOME_ATTENTION = 0;//我的关注
    public static final int TAB_HOME_CHANNEL = 1;//频道
    public static final int TAB_HOME_RECOMMEND = 2;//推荐
    public static final int MAIN_TAB_HOME = 0;//首页
    public static final int MAIN_TAB_COMMUNITY = 1;//社区
    public static final int MAIN_TAB_SHOP = 2;//商城
    public static final int MAIN_TAB_MINE = 3;//我的
    public static final int TAB_NONE = -1;//无

    private int tab = TAB_NONE;
    private int childTab = TAB_NONE;

    public int getChildTab() {
        return childTab;
    }

    public int getTab() {
        return tab;
    }

    public void setChildTab(int childTab) {
        this.childTab = childTab;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }

    public TabChangeEvent(int tab, int childTab) {
        this.tab = tab;
        this.childTab = childTab;
    }

    public TabChangeEvent(int tab) {
        this.tab = tab;
    }
}
