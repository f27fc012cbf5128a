/*
 * Drives a short-video player's on-screen controls: it inflates a controller layout and updates
 * its thumbnail, play button, loading view and seek bar as the attached player reports play states
 * and positions. Playback progress reaches the seek bar through setProgress and onPositionChange,
 * and dragging the bar toggles between a thin idle bar and a larger draggable one. Controller
 * panels are hidden or shown with string events posted on the default EventBus. Each ACTION_DOWN
 * is timed, and two taps close together fire the double-click listener and float a praise icon
 * from the touch point. attach must run before the player reports PLAYING or BUFFERED, or calls
 * setProgress, since those paths use controlWrapper directly.
 */
package com.melrania.eatcurry.view.widget.component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IGestureComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.L;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.LoadingView;

import java.lang.ref.WeakReference;
import java.util.Random;

import app.base.common.utils.AnimatorUtils;
import app.util.DensityUtils2;
import app.base.common.utils.video.format.TimeFormatUtils;

import org.greenrobot.eventbus.EventBus;

public class TikTokView extends FrameLayout implements IGestureComponent {
    /**
     * Two taps count as a double tap when the older stored timestamp is no more than this many
     * milliseconds before the current uptime.
     */
    public static final long DOUBLE_TAP_INTERVAL_MS = 400;
    /**
     * With two slots, index 0 holds the previous tap time and index 1 the latest one.
     */
    public static final int TAP_HISTORY_SIZE = 2;
    public PlayStateListener playStateListener;
    public LinearLayout controllerLayout;
    public LinearLayout videoInfoLayout;
    public LinearLayout commentBottomLayout;
    public ImageView thumbView;
    public LinearLayout centerContainer;
    public TextView currTimeView, totalTimeView;
    public ImageView playButton;
    public SeekBar seekBar;
    public LoadingView loadingView;

    /**
     * When true, handleTap returns early for ACTION_POINTER_DOWN events, so extra fingers are not
     * recorded as taps.
     */
    public boolean ignoreMultiTouch;
    public DoubleClickListener doubleClickListener;
    public ControlWrapper controlWrapper;
    /**
     * Set to true on STATE_PAUSED and cleared when HideControllerTask runs.
     */
    public boolean pauseFlag = true;
    /**
     * When true, a STATE_BUFFERED report pauses the player again, so a video the user paused stays
     * paused once buffering ends.
     */
    public boolean pausedByUser;
    /**
     * True between onStartSlide and onStopSlide; while it is set, setProgress leaves the bar's
     * primary progress alone so playback updates don't move the thumb under the user's finger.
     */
    public boolean isDragging;
    /**
     * One of these values is picked at random for each praise icon and passed to the rotation
     * animator.
     */
    public float[] praiseOffsets;
    /**
     * Uptime history of recent taps, shifted left on every tap so the oldest entry is always at
     * index 0.
     */
    public long[] tapTimestamps;
    public HideControllerTask hideControllerTask = new HideControllerTask();
    public ControllerHandler controllerHandler = new ControllerHandler(this);

    /**
     * Inflates the controller layout into this view, binds the child views by id and routes seek
     * bar drag start and stop to onStartSlide and onStopSlide.
     */
    public TikTokView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true);
        thumbView = (ImageView) findViewById(R.id.iv_thumb);
        playButton = (ImageView) findViewById(R.id.play_btn);
        loadingView = (LoadingView) findViewById(R.id.loadingView);
        controllerLayout = (LinearLayout) findViewById(R.id.ll_controller);
        videoInfoLayout = (LinearLayout) findViewById(R.id.ll_video_info);
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        centerContainer = (LinearLayout) findViewById(R.id.center_container);
        currTimeView = (TextView) findViewById(R.id.tv_curr_time);
        totalTimeView = (TextView) findViewById(R.id.tv_total_time);
        commentBottomLayout = (LinearLayout) findViewById(R.id.ll_comment_bottom);
        // Only touch start and stop are handled; progress changes made by dragging are not acted
        // on here.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                onStartSlide();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                onStopSlide();
            }
        });
        // Defaults shared by all three constructors: the user has not paused, the tap history
        // starts empty and multi-touch pointers are ignored.
        pausedByUser = false;
        praiseOffsets = new float[]{-30, -20, 0, 20, 30};
        tapTimestamps = new long[TAP_HISTORY_SIZE];
        ignoreMultiTouch = true;
    }

    /**
     * Same setup as the one-argument constructor, with attrs passed on to FrameLayout.
     */
    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true);
        thumbView = (ImageView) findViewById(R.id.iv_thumb);
        playButton = (ImageView) findViewById(R.id.play_btn);
        loadingView = (LoadingView) findViewById(R.id.loadingView);
        controllerLayout = (LinearLayout) findViewById(R.id.ll_controller);
        videoInfoLayout = (LinearLayout) findViewById(R.id.ll_video_info);
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        centerContainer = (LinearLayout) findViewById(R.id.center_container);
        currTimeView = (TextView) findViewById(R.id.tv_curr_time);
        totalTimeView = (TextView) findViewById(R.id.tv_total_time);
        commentBottomLayout = (LinearLayout) findViewById(R.id.ll_comment_bottom);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                onStartSlide();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                onStopSlide();
            }
        });
        pausedByUser = false;
        praiseOffsets = new float[]{-30, -20, 0, 20, 30};
        tapTimestamps = new long[TAP_HISTORY_SIZE];
        ignoreMultiTouch = true;
    }

    /**
     * Same setup again, with attrs and defStyleAttr passed on to FrameLayout.
     */
    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true);
        thumbView = (ImageView) findViewById(R.id.iv_thumb);
        playButton = (ImageView) findViewById(R.id.play_btn);
        loadingView = (LoadingView) findViewById(R.id.loadingView);
        controllerLayout = (LinearLayout) findViewById(R.id.ll_controller);
        videoInfoLayout = (LinearLayout) findViewById(R.id.ll_video_info);
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        centerContainer = (LinearLayout) findViewById(R.id.center_container);
        currTimeView = (TextView) findViewById(R.id.tv_curr_time);
        totalTimeView = (TextView) findViewById(R.id.tv_total_time);
        commentBottomLayout = (LinearLayout) findViewById(R.id.ll_comment_bottom);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                onStartSlide();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                onStopSlide();
            }
        });
        pausedByUser = false;
        praiseOffsets = new float[]{-30, -20, 0, 20, 30};
        tapTimestamps = new long[TAP_HISTORY_SIZE];
        ignoreMultiTouch = true;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    /**
     * The listener is notified first, before any view changes for the new state.
     */
    @Override
    public void onPlayStateChanged(int playState) {
        if (playStateListener != null) {
            playStateListener.onPlayStateChanged(playState);
        }
        switch (playState) {
            case VideoView.STATE_IDLE:
                L.e("STATE_IDLE" + " " + this.hashCode());
                // Idle shows the cover thumbnail and the loading view; showLoading sets the bar to
                // GONE, and the next line switches it to INVISIBLE so it keeps its layout space.
                thumbView.setVisibility(VISIBLE);
                showLoading();
                seekBar.setVisibility(INVISIBLE);
                break;
            case VideoView.STATE_PREPARING:
                break;
            case VideoView.STATE_PREPARED:
                hideLoading();
                L.e("STATE_PREPARED" + " " + this.hashCode());
                break;
            case VideoView.STATE_PLAYING:
                // Playing removes the thumbnail and play button and starts the wrapper's progress
                // updates, which feed setProgress and onPositionChange.
                thumbView.setVisibility(GONE);
                playButton.setVisibility(GONE);
                seekBar.setVisibility(VISIBLE);
                controlWrapper.startProgress();
                hideLoading();
                break;
            case VideoView.STATE_PAUSED:
                // The play button reappears over the paused frame; the thumbnail stays hidden so
                // the last frame remains visible.
                pauseFlag = true;
                L.e("STATE_PAUSED" + " " + this.hashCode());
                thumbView.setVisibility(GONE);
                playButton.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_BUFFERING:
                showLoading();
                break;
            case VideoView.STATE_BUFFERED:
                hideLoading();
                // The player can finish buffering and resume even after the user paused, so the
                // user's choice is applied again here.
                if (pausedByUser) {
                    controlWrapper.pause();
                }
                break;
            case VideoView.STATE_PLAYBACK_COMPLETED:
                // Both the played and buffered marks go back to zero when the video ends.
                seekBar.setProgress(0);
                seekBar.setSecondaryProgress(0);
                break;
            case VideoView.STATE_ERROR:
                // Errors reuse the loading view, hide the bar without collapsing it and show a
                // short toast.
                showLoading();
                seekBar.setVisibility(INVISIBLE);
                Toast.makeText(getContext(), R.string.dkplayer_error_message, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    /**
     * Scales position to the bar's range, e.g. position 15000 of duration 60000 on a bar whose max
     * is 1000 gives 250; a duration of 0 or less disables the bar instead of dividing by zero.
     */
    @Override
    public void setProgress(int duration, int position) {
        if (seekBar != null) {
            if (duration > 0) {
                seekBar.setEnabled(true);
                // Multiplying by 1.0 forces floating-point division; integer division would give 0
                // for any position shorter than the duration.
                int pos = (int) (position * 1.0 / duration * seekBar.getMax());
                if (!isDragging) {
                    seekBar.setProgress(pos);
                }
            } else {
                seekBar.setEnabled(false);
            }
            // Buffered percent is multiplied by 10, so 50 percent becomes 500 on the bar's scale,
            // while 95 percent or more fills the bar to its max.
            int percent = controlWrapper.getBufferedPercentage();
            if (percent >= 95) { //解决缓冲进度不能100%问题
                seekBar.setSecondaryProgress(seekBar.getMax());
            } else {
                seekBar.setSecondaryProgress(percent * 10);
            }
        }
    }

    /**
     * Updates both time labels and the bar; unlike setProgress, it moves the bar even while
     * isDragging is set.
     */
    @Override
    public void onPositionChange(int position, int bufferedPosition, int duration) {
        currTimeView.setText(TimeFormatUtils.formatTime(position));
        totalTimeView.setText(TimeFormatUtils.formatTime(duration));
        if (duration > 0) {
            seekBar.setEnabled(true);
            int pos = (int) (position * 1.0 / duration * seekBar.getMax());
            seekBar.setProgress(pos);
        } else {
            seekBar.setEnabled(false);
        }
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void onStartSlide() {
        // Cancelling first and then forcing the container visible and opaque stops a fade still
        // running from onStopSlide from hiding it mid-drag.
        isDragging = true;
        centerContainer.animate().cancel();
        centerContainer.setVisibility(VISIBLE);
        centerContainer.setAlpha(1f);
        // Fresh RelativeLayout params with WRAP_CONTENT height replace the 1dp height set by
        // onStopSlide, enlarging the bar during the drag; the bar sits above the comment bar when
        // that bar is visible, otherwise at the parent's bottom.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (commentBottomLayout.getVisibility() == VISIBLE) {
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.ll_comment_bottom);
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        seekBar.setLayoutParams(layoutParams);
        seekBar.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb));
        // Controller panels are hidden so only the bar and center container show while dragging.
        hideControllers();
    }

    @Override
    public void onStopSlide() {
        isDragging = false;
        // Fades the center container out over 300 ms and then sets it GONE so it no longer takes
        // space or touches.
        centerContainer.animate().alpha(0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                getCenterContainer(TikTokView.this).setVisibility(GONE);
            }
        }).start();
        // Edits the params object installed by onStartSlide, so its ABOVE or ALIGN_PARENT_BOTTOM
        // rule stays and only the height drops back to 1dp.
        ViewGroup.LayoutParams layoutParams = seekBar.getLayoutParams();
        layoutParams.height = DensityUtils2.dp2px(getContext(), 1f);
        seekBar.setLayoutParams(layoutParams);
        seekBar.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb_dp1));
        showControllers();
    }

    @Override
    public void onVolumeChange(int volume) {

    }

    @Override
    public void onBrightnessChange(int brightness) {

    }

    /**
     * Records tap times; two taps within the interval count as a double tap and show the praise animation.
     */
    private void handleTap(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_POINTER_DOWN) {
            if (ignoreMultiTouch) {
                return;
            }
        }
        // Shifts history left and stores the new time: taps at 1000 and 1300 leave [1000, 1300],
        // and 1000 >= 1300 - 400 triggers; a third tap at 1500 gives [1300, 1500] and triggers
        // again.
        System.arraycopy(tapTimestamps, 1, tapTimestamps, 0, tapTimestamps.length - 1);
        tapTimestamps[tapTimestamps.length - 1] = SystemClock.uptimeMillis();
        tapTimestamps[tapTimestamps.length - 1] = SystemClock.uptimeMillis();
        if (tapTimestamps[0] >= SystemClock.uptimeMillis() - DOUBLE_TAP_INTERVAL_MS) {
            if (doubleClickListener != null) {
                doubleClickListener.onDoubleClick();
            }
            // A 300x300 icon is centred horizontally on the touch point with its bottom edge at
            // it: left margin x - 150, top margin y - 300.
            final ImageView praiseView = new ImageView(getContext());
            LayoutParams layoutParams = new LayoutParams(300, 300);
            layoutParams.leftMargin = (int) (e.getX() - 150);
            layoutParams.topMargin = (int) (e.getY() - 300);
            praiseView.setImageDrawable(getResources().getDrawable(R.mipmap.icon_recommend_praise_selected));
            praiseView.setLayoutParams(layoutParams);
            addView(praiseView);
            // All animators are joined with with(), so they start together; their staging comes
            // from the numeric arguments given to AnimatorUtils, and the rotation angle is drawn
            // from praiseOffsets.
            AnimatorSet set = new AnimatorSet();
            set.play(AnimatorUtils.ofFloat(praiseView, "scaleX", 2, 0.9f, 100, 0))
                    .with(AnimatorUtils.ofFloat(praiseView, "scaleY", 2, 0.9f, 100, 0))
                    .with(AnimatorUtils.rotation(praiseView, 0, 0, praiseOffsets[new Random().nextInt(praiseOffsets.length)]))
                    .with(AnimatorUtils.alpha(praiseView, 0, 1f, 100, 0))
                    .with(AnimatorUtils.ofFloat(praiseView, "scaleX", 0.9f, 1, 50, 150))
                    .with(AnimatorUtils.ofFloat(praiseView, "scaleY", 0.9f, 1, 50, 150))
                    .with(AnimatorUtils.translationY(praiseView, 0, -600, 800, 400))
                    .with(AnimatorUtils.alpha(praiseView, 1f, 0, 300, 400))
                    .with(AnimatorUtils.ofFloat(praiseView, "scaleX", 1, 3f, 700, 400))
                    .with(AnimatorUtils.ofFloat(praiseView, "scaleY", 1, 3f, 700, 400));
            set.start();
            // When the set ends the icon is removed, so repeated double taps don't leave icons
            // stacked in this layout.
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    removeViewInLayout(praiseView);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    super.onAnimationRepeat(animation);
                }
            });
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the first finger down is timed; the event is then handed to FrameLayout's default
        // handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            handleTap(event);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Besides showing the panels, posts the string show_user_controller so EventBus subscribers
     * can show their own controls too.
     */
    public void showControllers() {
        controllerLayout.setVisibility(VISIBLE);
        videoInfoLayout.setVisibility(VISIBLE);
        EventBus.getDefault().post("show_user_controller");
    }

    /**
     * The bar is collapsed while the loading view is visible; loadingView.b() is called after it
     * becomes visible.
     */
    private void showLoading() {
        seekBar.setVisibility(GONE);
        loadingView.setVisibility(VISIBLE);
        loadingView.b();
    }

    /**
     * Reverses showLoading; PREPARED, PLAYING and BUFFERED all pass through here, which is how the
     * bar becomes visible again.
     */
    private void hideLoading() {
        seekBar.setVisibility(VISIBLE);
        loadingView.setVisibility(INVISIBLE);
        loadingView.a();
    }

    /**
     * Mirror of showControllers: panels turn INVISIBLE, keeping their layout space, and
     * hide_user_controller is posted.
     */
    private void hideControllers() {
        controllerLayout.setVisibility(INVISIBLE);
        videoInfoLayout.setVisibility(INVISIBLE);
        EventBus.getDefault().post("hide_user_controller");
    }

    /**
     * Static accessor used by the fade listener in onStopSlide to reach the container through this
     * view.
     */
    public static LinearLayout getCenterContainer(TikTokView view) {
        return view.centerContainer;
    }

    /**
     * Stores the flag on the given view and returns the same value.
     */
    public static boolean setPausedFlag(TikTokView view, boolean b) {
        view.pauseFlag = b;
        return b;
    }

    public void setPlayStateChanged(PlayStateListener listener) {
        playStateListener = listener;
    }

    public interface PlayStateListener {
        void onPlayStateChanged(int playState);
    }

    /**
     * Read only when a STATE_BUFFERED report arrives in onPlayStateChanged.
     */
    public void setPause(boolean pausedByUser) {
        this.pausedByUser = pausedByUser;
    }

    public void setOnDoubleClickListener(DoubleClickListener listener) {
        doubleClickListener = listener;
    }

    public interface DoubleClickListener {
        void onDoubleClick();
    }

    /**
     * Holds the view through a WeakReference, so messages queued on this handler do not keep the
     * view reachable.
     */
    public static class ControllerHandler extends Handler {
        public WeakReference<TikTokView> viewRef;

        public ControllerHandler(TikTokView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            TikTokView view = viewRef.get();
        }
    }

    /**
     * Inner class bound to its TikTokView; each run hides that view's controllers and clears its
     * pauseFlag.
     */
    public class HideControllerTask implements Runnable {

        public HideControllerTask() {
        }

        @Override
        public void run() {
            hideControllersOf(TikTokView.this);
            setPausedFlag(TikTokView.this, false);
        }
    }

    /**
     * Static route to the private hideControllers, used by HideControllerTask.
     */
    public static void hideControllersOf(TikTokView view) {
        view.hideControllers();
    }
}
