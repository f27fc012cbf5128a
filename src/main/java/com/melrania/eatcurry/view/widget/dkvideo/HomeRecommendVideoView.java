/*
 * Overlays a video player with a thumbnail, a start icon, a loading image and a mobile-network
 * warning, chosen by the play state the player reports. A ControlWrapper received through attach
 * drives start and mute, so attach must come before any click or state 1. The loading image is an
 * animated GIF that Glide loads each time state 1 arrives. It is kept in loadingDrawable so that
 * state 0 can stop it. The other IControlComponent callbacks are empty.
 */
package com.melrania.eatcurry.view.widget.dkvideo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoViewManager;
import com.melrania.eatcurry.R;

import app.util.ImageLoader;

/**
 * 播放器准备播放界面
 */
public class HomeRecommendVideoView extends FrameLayout implements IControlComponent {

    public HomeRecommendVideoView(@NonNull Context context) {
        super(context);
        init();
    }

    public HomeRecommendVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeRecommendVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private ControlWrapper controlWrapper;
    private ImageView thumbView;
    private ImageView startPlayView;
    private ImageView loadingView;
    private FrameLayout netWarningLayout;
    /**
     * Set only when Glide delivers a GifDrawable. It stays null until the first state-1 load
     * completes, which is why state 0 checks it before stopping.
     */
    private GifDrawable loadingDrawable;



    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_home_recommend_video, this, true);
        thumbView = (ImageView) findViewById(R.id.thumb);
        startPlayView = (ImageView) findViewById(R.id.start_play);
        loadingView = (ImageView) findViewById(R.id.loading);
        netWarningLayout = (FrameLayout) findViewById(R.id.net_warning_layout);

        // Turns on mobile-network playback on the shared VideoViewManager instance, so the choice
        // lasts beyond this view, then hides the warning and starts playback.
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
     * Optional. After this call a tap anywhere on the view starts playback; otherwise only the
     * warning button does.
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
        // 1 shows the loading GIF and mutes, and state 8 shows the warning. Values not listed,
        // such as 2, change nothing.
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
                bringToFront();
                loadingView.setVisibility(GONE);
                // Stops the looping GIF so that it does not keep animating while hidden. The step
                // is skipped when no GIF has loaded yet or it is already stopped.
                if (loadingDrawable != null && loadingDrawable.isRunning()) loadingDrawable.stop();
                netWarningLayout.setVisibility(GONE);
                startPlayView.setVisibility(VISIBLE);
                thumbView.setVisibility(VISIBLE);
                break;
            case 1:
                bringToFront();
                setVisibility(VISIBLE);
                startPlayView.setVisibility(GONE);
                netWarningLayout.setVisibility(GONE);
                loadingView.setVisibility(VISIBLE);
                // Playback begins muted from here; nothing in this view unmutes it.
                controlWrapper.setMute(true);
                // The GIF load is skipped when ImageLoader rejects the context, and the loading
                // view is then shown without animation. Each arrival of state 1 issues a fresh
                // request; RESOURCE keeps the decoded resource in the disk cache for reuse.
                if (ImageLoader.isContextValid(getContext()))
                    Glide.with(getContext())
                            .load(R.drawable.loading)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    // A non-GIF result is ignored, and the loading view keeps
                                    // whatever image it had.
                                    if (resource instanceof GifDrawable) {
                                        loadingDrawable = (GifDrawable) resource;
                                        // A loop count of -1 repeats the GIF without end until
                                        // state 0 stops it.
                                        loadingDrawable.setLoopCount(-1);
                                        loadingView.setImageDrawable(resource);
                                        loadingDrawable.start();
                                    }
                                }
                            });
                break;
            case 8:
                // The thumbnail and loading view keep their earlier visibility; bringing the
                // warning to the front draws it over them.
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
