package com.melrania.eatcurry.bean.event;

/**
 * Asks the search result page to switch to the tab at tabPosition, e.g. from a "more" link of the
 * all-results tab.
 */
public class SearchTabEvent {

    private int tabPosition;

    public SearchTabEvent(int tabPosition) {
        this.tabPosition = tabPosition;
    }

    public int getTabPosition() {
        return tabPosition;
    }
}
