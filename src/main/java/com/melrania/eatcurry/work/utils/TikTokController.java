package com.melrania.eatcurry.work.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * Controller of the full-screen video pages. It has no views of its own: the overlay (TikTokView)
 * is added as a control component and handles taps, progress and the loading state.
 */
public class TikTokController extends BaseVideoController {

    public TikTokController(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    /**
     * Playback starts on mobile data too; the pages show their own hint about it.
     */
    @Override
    public boolean showNetWarning() {
        return false;
    }
}
