package com.app.common.listener;

/**
 * Told when a video row of a list is tapped, so that the list's screen plays it.
 */
public interface OnVideoPlayListener {

    /**
     * @param position the adapter position of the tapped row
     */
    void onVideoPlay(int position);
}
