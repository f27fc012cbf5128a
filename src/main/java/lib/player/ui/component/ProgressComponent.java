package lib.player.ui.component;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * A thin progress line at the bottom of the player: it follows the playback position while the
 * video plays and goes back to zero when the player is reset.
 */
public class ProgressComponent extends FrameLayout implements IControlComponent {
    private final ProgressBar progressBar;
    private ControlWrapper controlWrapper;

    public ProgressComponent(@NonNull Context context) {
        super(context);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        int height = (int) (2 * getResources().getDisplayMetrics().density);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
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

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                progressBar.setProgress(0);
                if (controlWrapper != null) {
                    controlWrapper.stopProgress();
                }
                break;
            case VideoView.STATE_PLAYING:
                if (controlWrapper != null) {
                    controlWrapper.startProgress();
                }
                break;
            case VideoView.STATE_PAUSED:
            case VideoView.STATE_ERROR:
                if (controlWrapper != null) {
                    controlWrapper.stopProgress();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
        if (duration > 0) {
            progressBar.setMax(duration);
            progressBar.setProgress(position);
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
