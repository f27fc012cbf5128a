/*
 * Overlays a video player with a thumbnail, a start icon, a loading spinner and a mobile-network
 * warning, switching among them as the player reports play states. attach stores the
 * ControlWrapper that the click handlers and state 1 use to start or mute playback, so it must be
 * called before any of those fire. Only onPlayStateChanged does anything; the other
 * IControlComponent callbacks are empty.
 */
package com.melrania.eatcurry.view.widget.dkvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoViewManager;
import com.melrania.eatcurry.R;

/**
 * 播放器准备播放界面
 */
public class GoodPunchPrepareView extends FrameLayout implements IControlComponent {

    public GoodPunchPrepareView(@NonNull Context context) {
        super(context);
        init();
    }

    public GoodPunchPrepareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GoodPunchPrepareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private ControlWrapper controlWrapper;
    private ImageView thumbView;
    private ImageView startPlayView;
    private ProgressBar loadingBar;
    private FrameLayout netWarningLayout;

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_good_punch_prepare_view, this, true);
        thumbView = (ImageView) findViewById(R.id.thumb);
        startPlayView = (ImageView) findViewById(R.id.start_play);
        loadingBar = (ProgressBar) findViewById(R.id.loading);
        netWarningLayout = (FrameLayout) findViewById(R.id.net_warning_layout);

        // The warning's button turns on mobile-network playback through the shared
        // VideoViewManager instance, so the setting lasts beyond this view, and then starts
        // playback.
        findViewById(R.id.status_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                netWarningLayout.setVisibility(GONE);
                VideoViewManager.instance().setPlayOnMobileNetwork(true);
                controlWrapper.start();
            }
        });
    }

    /**
     * Optional. After this call a tap anywhere on the view starts playback; without it, only the
     * warning button starts it.
     */
    public void setClickToPlay() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                controlWrapper.start();
            }
        });
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // States -1 and 3 to 7 hide the overlay. State 0 shows the thumbnail and start icon, state
        // 1 swaps the icon for the spinner and mutes, and state 8 shows the warning. Any other
        // value, such as 2, leaves the views as they are.
        switch (playState) {
            case -1:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                setVisibility(GONE);
                break;
            case 0:
                setVisibility(VISIBLE);
                // Raises this overlay above its sibling views in the parent container.
                bringToFront();
                loadingBar.setVisibility(GONE);
                netWarningLayout.setVisibility(GONE);
                startPlayView.setVisibility(VISIBLE);
                thumbView.setVisibility(VISIBLE);
                break;
            case 1:
                bringToFront();
                setVisibility(VISIBLE);
                startPlayView.setVisibility(GONE);
                netWarningLayout.setVisibility(GONE);
                loadingBar.setVisibility(VISIBLE);
                // Playback begins muted from this point; nothing in this view unmutes it.
                controlWrapper.setMute(true);
                break;
            case 8:
                // The thumbnail and spinner keep the visibility set by earlier states; bringing
                // the warning to the front draws it above them.
                startPlayView.setVisibility(GONE);
                setVisibility(VISIBLE);
                netWarningLayout.setVisibility(VISIBLE);
                netWarningLayout.bringToFront();
                break;
        }
    }



    /**
     * This view ignores player-state, progress, control-visibility and lock events.
     */
    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

}
