/*
 * Cover and tap layer placed over the home-feed video player. Once attach stores the
 * ControlWrapper, onPlayStateChanged switches between the cover (thumbnail, start button, looping
 * loading GIF) and the bare video according to the numeric play state. It also hides the tap layer
 * in state 5. Taps on the tap layer pass a fast-click filter and are forwarded to a
 * VideoClickListener set from outside. getScreenShot and getProgress read from the wrapper and
 * return null and 0 before attach.
 */
package com.melrania.eatcurry.view.widget.videoView;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.melrania.eatcurry.R;

import app.util.ImageLoader;
import app.util.ClickFilterUtils;

public class HomeRecommendVideoView extends FrameLayout implements IControlComponent {

    private ControlWrapper controlWrapper;

    /**
     * 封面视频容器
     */
    private FrameLayout coverLayout;
    /**
     * 封面图
     */
    private ImageView thumbView;
    /**
     * 开始播放按钮
     */
    private ImageView startPlayView;
    /**
     * 封面加载loading
     */
    private ImageView loadingView;

    /**
     * GIF from the last Glide load, kept so that state 0 can stop it.
     */
    private GifDrawable loadingDrawable;

    /**
     * 触摸控制
     */
    private View clickView;

    /**
     * Optional; while null, taps on clickView do nothing.
     */
    private VideoClickListener videoClickListener;

    public HomeRecommendVideoView(@NonNull Context context) {
        super(context);
        initView();
    }

    public HomeRecommendVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    public HomeRecommendVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {

        LayoutInflater.from(getContext()).inflate(R.layout.layout_home_recommend_video, this, true);

        coverLayout = findViewById(R.id.videoCoverLayout);
        thumbView = findViewById(R.id.thumb);
        startPlayView = findViewById(R.id.start_play);
        loadingView = findViewById(R.id.loading);
        clickView = findViewById(R.id.videoClickView);
        clickView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps that ClickFilterUtils.isFastClick flags are dropped before they reach the
                // listener.
                if(ClickFilterUtils.isFastClick(v)){
                    return;
                }

                if (videoClickListener != null){
                    videoClickListener.onClick(v);
                }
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
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    /**
     * Returns null if attach has not run yet.
     */
    public Bitmap getScreenShot(){
        Bitmap bitmap = null;
        if (controlWrapper != null){
             bitmap = controlWrapper.doScreenShot();
        }
        return bitmap;
    }

    /**
     * Makes a tap anywhere on this view start playback. It uses controlWrapper without a null
     * check, so attach must come first.
     */
    public void setStartOnClick(){
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                controlWrapper.start();
            }
        });
    }

    /**
     * Current playback position from the wrapper, or 0 before attach.
     */
    public long getProgress(){
        long position = 0;
        if (controlWrapper != null){
            position = controlWrapper.getCurrentPosition();
        }
        return position;
    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        // The tap layer is hidden only in state 5, letting taps reach whatever lies below it.
        // Every other state shows it again.
        if (clickView != null){
            if (playState == 5){
                clickView.setVisibility(GONE);
            } else {
                clickView.setVisibility(VISIBLE);
            }
        }
        switch (playState) {
            // These states hide the whole cover, revealing the video.
            case -1:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                coverLayout.setVisibility(GONE);
                break;
            // State 0 resets the cover: it hides the loading indicator and stops its GIF, shows
            // the start button and thumbnail, and moves this view above its siblings.
            case 0:
                coverLayout.setVisibility(VISIBLE);
                bringToFront();
                loadingView.setVisibility(GONE);
                if (loadingDrawable != null && loadingDrawable.isRunning()) {
                    loadingDrawable.stop();
                }
                startPlayView.setVisibility(VISIBLE);
                thumbView.setVisibility(VISIBLE);
                break;
            // State 1 shows the cover with the loading indicator in place of the start button and
            // mutes the player. It then loads the loading GIF through Glide, but only if
            // ImageLoader accepts the context. This branch uses controlWrapper without a null
            // check.
            case 1:
                bringToFront();
                coverLayout.setVisibility(VISIBLE);
                startPlayView.setVisibility(GONE);
                loadingView.setVisibility(VISIBLE);
                controlWrapper.setMute(true);
                if (ImageLoader.isContextValid(getContext())){
                    Glide.with(getContext())
                            .load(R.drawable.video_loading)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(new SimpleTarget<Drawable>() {

                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    // Only a GifDrawable result is used; any other drawable is
                                    // ignored and the loading view keeps its previous image.
                                    if (resource instanceof GifDrawable){
                                        loadingDrawable = (GifDrawable) resource;
                                        // A loop count of -1 is Glide's loop-forever value, so the
                                        // indicator keeps animating until state 0 stops it.
                                        loadingDrawable.setLoopCount(-1);
                                        loadingView.setImageDrawable(resource);
                                        try{
                                            // Glide's startFromFirstFrame rejects a drawable that
                                            // is already running, so a running GIF is only
                                            // started. If the call fails for any reason, the catch
                                            // falls back to start.
                                            if(!loadingDrawable.isRunning()){
                                                loadingDrawable.startFromFirstFrame();
                                            } else {
                                                loadingDrawable.start();
                                            }
                                        } catch (Exception e){
                                            loadingDrawable.start();
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                }

                break;
            // State 8 shows the cover and start button again and leaves the thumbnail and loading
            // indicator as they were.
            case 8:
                startPlayView.setVisibility(VISIBLE);
                coverLayout.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    public void setVideoClickListener(VideoClickListener videoClickListener) {
        this.videoClickListener = videoClickListener;
    }

    /**
     * Receives taps from clickView that passed the fast-click filter.
     */
    public interface VideoClickListener{

        void onClick(View view);

    }

}
