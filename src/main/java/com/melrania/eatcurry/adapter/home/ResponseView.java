package com.melrania.eatcurry.adapter.home;

/**
 * What a page with a VideoListAdapter hears from it.
 */
public interface ResponseView {

    /**
     * The row at position was tapped; the page plays its video.
     */
    void onItemSelected(int position);
}
