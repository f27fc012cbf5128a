package com.melrania.eatcurry.bean.event;

/**
 * Tells the search page which text was searched, e.g. to put it into its history.
 */
public class SearchEventBean {

    private String searchContent;

    public SearchEventBean(String searchContent) {
        this.searchContent = searchContent;
    }

    public String getSearchContent() {
        return searchContent;
    }
}
