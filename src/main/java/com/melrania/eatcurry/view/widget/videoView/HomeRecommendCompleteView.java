/*
 * Overlay for the video player that appears when the play state becomes 5 and hides for every
 * other play state. It joins the player through attach, which stores the ControlWrapper used by
 * the replay button, the exit-full-screen button and the state callbacks, so attach must run
 * before any of those fire. The exit button shows only in full screen. On devices with a display
 * cutout, its left margin is shifted by the cutout height in landscape.
 */
package com.melrania.eatcurry.view.widget.videoView;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.util.PlayerUtils;
import com.melrania.eatcurry.R;

public class HomeRecommendCompleteView extends FrameLayout implements IControlComponent {

    private ControlWrapper mControlWrapper;

    private ImageView mStopFullScreen;

    public HomeRecommendCompleteView(@NonNull Context context) {
        super(context);
        initView();
    }

    public HomeRecommendCompleteView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomeRecommendCompleteView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Starts hidden; only onPlayStateChanged with state 5 reveals it.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_custom_complete_view, this, true);
        // replay(true) goes to the wrapper set by attach, so a tap before attach would reach a
        // null field.
        findViewById(R.id.iv_replay).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //重新播放
                mControlWrapper.replay(true);
            }
        });
        mStopFullScreen = findViewById(R.id.stop_fullscreen);
        mStopFullScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only in full screen and on a live activity: it forces portrait orientation
                // first, then leaves full screen. If the activity is missing or finishing, nothing
                // changes.
                if (mControlWrapper.isFullScreen()) {
                    Activity activity = PlayerUtils.scanForActivity(getContext());
                    if (activity != null && !activity.isFinishing()) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        mControlWrapper.stopFullScreen();
                    }
                }
            }
        });

        //消费点击事件，避免传递到下层View
        setClickable(true);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        //播放完成时显示
        if (playState == 5) {
            setVisibility(VISIBLE);
            // The exit button's visibility follows the wrapper's full-screen state at the moment
            // this overlay appears.
            mStopFullScreen.setVisibility(mControlWrapper.isFullScreen() ? VISIBLE : GONE);
            // Moves this overlay above its siblings in the parent so it draws over them.
            bringToFront();
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        //11为全屏，10为普通
        if (playerState == 11) {
            mStopFullScreen.setVisibility(VISIBLE);
        } else if (playerState == 10) {
            mStopFullScreen.setVisibility(GONE);
        }
        // Margins change only when an activity is found and the wrapper reports a cutout. For
        // example, a cutout height of 80 px gives a left margin of 80 in landscape, while portrait
        // and reverse landscape reset all margins to 0. Any other orientation keeps the previous
        // margins.
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity != null && mControlWrapper.hasCutout()) {
            int orientation = activity.getRequestedOrientation();
            int cutoutHeight = mControlWrapper.getCutoutHeight();
            LayoutParams lp = (LayoutParams) mStopFullScreen.getLayoutParams();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                lp.setMargins(0, 0, 0, 0);
            }else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                lp.setMargins(cutoutHeight, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                lp.setMargins(0, 0, 0, 0);
            }
        }
    }
}
