/*
 * Overlay for the video player, driven through ControlWrapper. It inflates a layout holding a
 * cover image, a play button, a loading spinner, info panels and a seek bar, and
 * onPlayStateChanged switches their visibility as the player reports each state. Playback progress
 * comes in through setProgress. A drag on the seek bar moves the time labels through
 * onPositionChange and then goes out as a single seekTo on release. attach must run before the
 * user touches the seek bar or like view, because those listeners call the wrapper directly.
 */
package com.melrania.eatcurry.work.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IGestureComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.L;
import xyz.doikki.videoplayer.util.PlayerUtils;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.videoView.LikeView;
import com.melrania.eatcurry.view.widget.LoadingView;

import app.util.ToastUtils;
import app.util.DensityUtils2;

import java.lang.ref.WeakReference;

/**
 * 仿抖音播放界面的控制器
 */
public class TikTokView extends FrameLayout implements IGestureComponent {

    /**
     * Player facade supplied by attach and null until then; every seek-bar and like-view callback
     * dereferences it.
     */
    private ControlWrapper controlWrapper;

    private ImageView thumbImage;

    private ImageView playButton;

    private LoadingView loadingView;

    private LinearLayout videoInfoLayout;

    private LikeView likeView;

    private SeekBar seekBar;

    private LinearLayout centerContainer;

    private TextView currTimeView;

    private TextView totalTimeView;

    private LinearLayout bottomLayout;

    private RelativeLayout showCaseLayout;

    private RecyclerView tagRecycler;

    private FrameLayout popLayout;

    /**
     * True between onStartSlide and onStopSlide; while set, setProgress leaves the primary
     * progress alone so playback updates do not pull the bar away from the user's finger.
     */
    private boolean isDragging;

    /**
     * Controls only whether showInfoLayers brings the pop layer back; hideInfoLayers hides that
     * layer regardless of this flag.
     */
    private boolean hasPop = false;



    {
        // Instance initializers run after super() and before any constructor body, so the handler
        // exists before a state change can post to it.
        handler = new PlayerHandler(TikTokView.this);
    }

    public TikTokView(@NonNull Context context) {
        super(context);
        // Inflates with attachToRoot true, so the findViewById calls below find the inflated
        // children inside this view.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true);
        thumbImage = findViewById(R.id.iv_thumb);
        playButton = findViewById(R.id.play_btn);
        loadingView = findViewById(R.id.loadingView);
        videoInfoLayout = findViewById(R.id.llVideoInfo);
        likeView = findViewById(R.id.likeView);
        seekBar = findViewById(R.id.seekBar);
        centerContainer = findViewById(R.id.center_container);
        currTimeView = findViewById(R.id.tv_curr_time);
        totalTimeView = findViewById(R.id.tv_total_time);
        bottomLayout = findViewById(R.id.llBottom);
        showCaseLayout = findViewById(R.id.rlShowCase);
        popLayout = findViewById(R.id.flPop);
        tagRecycler = findViewById(R.id.tagRecycler);
        //拖动进度条时更新时间显示，松手后跳转到对应位置
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    long duration = controlWrapper.getDuration();
                    // Maps bar units to milliseconds in long arithmetic, so the product does not
                    // overflow int; for example, duration 120000, progress 250 and max 1000 give
                    // 30000.
                    long newPosition = (duration * progress) / seekBar.getMax();
                    // During a drag only the labels and bar are updated; the actual seek waits for
                    // onStopTrackingTouch.
                    onPositionChange((int) newPosition, 0, (int) duration);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

                onStartSlide();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                onStopSlide();
                long duration = controlWrapper.getDuration();
                long newPosition = (duration * seekBar.getProgress()) / seekBar.getMax();
                // Seeks once on release, using the final progress and the same formula as
                // onProgressChanged.
                controlWrapper.seekTo((int) newPosition);
            }
        });

        likeView.setOnPlayPauseListener(new LikeView.OnPlayPauseListener() {
            @Override
            public void onPlayPause() {
                // A play/pause tap forwarded by the like view toggles playback on the player.
                controlWrapper.togglePlay();
            }
        });


        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //低于android6.0的版本，调高seekBar的位置
            ((MarginLayoutParams) seekBar.getLayoutParams()).bottomMargin = DensityUtils2.dp2px(getContext(), 2);
            seekBar.getLayoutParams().height = DensityUtils2.dp2px(getContext(), 6);
        }

        // Starts with no pending pause request; setPause changes it.
        paused=false;

    }

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Runs the same setup as the one-argument constructor; this is the one used when the view
        // is inflated from XML attributes.
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true);
        thumbImage = findViewById(R.id.iv_thumb);
        playButton = findViewById(R.id.play_btn);
        loadingView = findViewById(R.id.loadingView);
        videoInfoLayout = findViewById(R.id.llVideoInfo);
        likeView = findViewById(R.id.likeView);
        seekBar = findViewById(R.id.seekBar);
        centerContainer = findViewById(R.id.center_container);
        currTimeView = findViewById(R.id.tv_curr_time);
        totalTimeView = findViewById(R.id.tv_total_time);
        bottomLayout = findViewById(R.id.llBottom);
        showCaseLayout = findViewById(R.id.rlShowCase);
        popLayout = findViewById(R.id.flPop);
        tagRecycler = findViewById(R.id.tagRecycler);
        //拖动进度条时更新时间显示，松手后跳转到对应位置
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    long duration = controlWrapper.getDuration();
                    long newPosition = (duration * progress) / seekBar.getMax();
                    onPositionChange((int) newPosition, 0, (int) duration);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

                onStartSlide();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                onStopSlide();
                long duration = controlWrapper.getDuration();
                long newPosition = (duration * seekBar.getProgress()) / seekBar.getMax();
                controlWrapper.seekTo((int) newPosition);
            }
        });

        likeView.setOnPlayPauseListener(new LikeView.OnPlayPauseListener() {
            @Override
            public void onPlayPause() {
                controlWrapper.togglePlay();
            }
        });


        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //低于android6.0的版本，调高seekBar的位置
            ((MarginLayoutParams) seekBar.getLayoutParams()).bottomMargin = DensityUtils2.dp2px(getContext(), 2);
            seekBar.getLayoutParams().height = DensityUtils2.dp2px(getContext(),6);
        }

        paused=false;
    }

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Same setup again, for inflation with a default style attribute.
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true);
        thumbImage = findViewById(R.id.iv_thumb);
        playButton = findViewById(R.id.play_btn);
        loadingView = findViewById(R.id.loadingView);
        videoInfoLayout = findViewById(R.id.llVideoInfo);
        likeView = findViewById(R.id.likeView);
        seekBar = findViewById(R.id.seekBar);
        centerContainer = findViewById(R.id.center_container);
        currTimeView = findViewById(R.id.tv_curr_time);
        totalTimeView = findViewById(R.id.tv_total_time);
        bottomLayout = findViewById(R.id.llBottom);
        showCaseLayout = findViewById(R.id.rlShowCase);
        popLayout = findViewById(R.id.flPop);
        tagRecycler = findViewById(R.id.tagRecycler);
        //拖动进度条时更新时间显示，松手后跳转到对应位置
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    long duration = controlWrapper.getDuration();
                    long newPosition = (duration * progress) / seekBar.getMax();
                    onPositionChange((int) newPosition, 0, (int) duration);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

                onStartSlide();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                onStopSlide();
                long duration = controlWrapper.getDuration();
                long newPosition = (duration * seekBar.getProgress()) / seekBar.getMax();
                controlWrapper.seekTo((int) newPosition);
            }
        });

        likeView.setOnPlayPauseListener(new LikeView.OnPlayPauseListener() {
            @Override
            public void onPlayPause() {
                controlWrapper.togglePlay();
            }
        });


        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //低于android6.0的版本，调高seekBar的位置
            ((MarginLayoutParams) seekBar.getLayoutParams()).bottomMargin = DensityUtils2.dp2px(getContext(), 2);
            seekBar.getLayoutParams().height = DensityUtils2.dp2px(getContext(),6);
        }

        paused=false;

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
        // Maps each player state to overlay visibility; any state not listed leaves the views as
        // they are.
        switch (playState) {
            case VideoView.STATE_IDLE:
                L.e("STATE_IDLE " + hashCode());
                thumbImage.setVisibility(View.VISIBLE);
                // showLoading sets the seek bar GONE, and the next line then makes it INVISIBLE,
                // which keeps its layout space while idle.
                showLoading();
                seekBar.setVisibility(View.INVISIBLE);
                break;
            case VideoView.STATE_PREPARED:
                thumbImage.setVisibility(View.VISIBLE);
                showSeekBar();
                L.e("STATE_PREPARED " + hashCode());
                break;
            case VideoView.STATE_PLAYING:
                // 开始播放后延迟隐藏封面图
                if (handler != null) {
                    // Keeps the cover visible for MSG_DISMISS_THUMB_DELAY (300 ms) after playback
                    // starts, then PlayerHandler hides it.
                    handler.sendEmptyMessageDelayed(MSG_DISMISS_THUMB,
                            MSG_DISMISS_THUMB_DELAY);
                }
                playButton.setVisibility(GONE);
                seekBar.setVisibility(View.VISIBLE);
                // Starts the wrapper's progress updates, which arrive back in this component
                // through setProgress.
                controlWrapper.startProgress();
                showSeekBar();
                break;
            case VideoView.STATE_PAUSED:
                L.e("STATE_PAUSED " + hashCode());
                // On pause the cover is hidden, so the current frame stays visible under the play
                // button.
                thumbImage.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);

                break;
            case VideoView.STATE_ERROR:
                showLoading();
                seekBar.setVisibility(View.INVISIBLE);
                ToastUtils.show(R.string.dkplayer_error_message);
                break;
            case VideoView.STATE_BUFFERING:
                showLoading();
                break;
            case VideoView.STATE_BUFFERED:
                showSeekBar();
                // Applies a pause requested through setPause(true) once buffering ends. The flag
                // is not cleared here, so every later buffered event pauses again until
                // setPause(false) is called.
                if(paused){
                    controlWrapper.pause();
                }
                break;
            case VideoView.STATE_PLAYBACK_COMPLETED:
                // Resets both the played and the buffered bars after completion.
                seekBar.setProgress(0);
                seekBar.setSecondaryProgress(0);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void setProgress(int duration, int position) {
        if (seekBar != null) {
            // A duration of zero or less disables the bar, so the division in this branch never
            // runs with a zero duration.
            if (duration > 0) {
                seekBar.setEnabled(true);
                // Scales the position to bar units in floating point; position 30000 of 120000
                // with max 1000 gives 250.
                int pos = (int) (position * 1.0 / duration * seekBar.getMax());
                // The buffered bar below is still updated while dragging; only the primary
                // progress is held.
                if (!isDragging) {
                    seekBar.setProgress(pos);
                }

            } else {
                seekBar.setEnabled(false);
            }
            int percent = controlWrapper.getBufferedPercentage();
            // From 95% upward the buffered bar is filled completely.
            if (percent >= 95) { //解决缓冲进度在某些手机上无法到达100%的问题
                seekBar.setSecondaryProgress(seekBar.getMax());
            } else {
                // Otherwise the percentage is multiplied by ten, e.g. 40 becomes 400, which spans
                // the bar exactly when its max is 1000.
                seekBar.setSecondaryProgress(percent * 10);
            }
        }
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    public ControlWrapper getControlWrapper() {
        return controlWrapper;
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void onVolumeChange(int progress) {

    }

    @Override
    public void onBrightnessChange(int progress) {

    }

    @Override
    public void onPositionChange(int currentPosition, int duration, int totalDuration) {
        // Called by the seek listener during a drag with the prospective position; it updates both
        // time labels and the bar.
        currTimeView.setText(PlayerUtils.stringForTime(currentPosition));
        totalTimeView.setText(PlayerUtils.stringForTime(totalDuration));
        if (totalDuration > 0) {
            seekBar.setEnabled(true);
            int pos = (int) (currentPosition * 1.0 / totalDuration * seekBar.getMax());
            seekBar.setProgress(pos);
        } else {
            seekBar.setEnabled(false);
        }
    }

    @Override
    public void onStartSlide() {
        isDragging = true;
        // Cancels any fade still running from a previous release first. The visibility and alpha
        // set next come afterwards, so they override whatever state the stopped fade left.
        centerContainer.animate().cancel();
        centerContainer.setVisibility(View.VISIBLE);
        centerContainer.setAlpha(1f);
        // Swaps in the drag thumb; onStopSlide swaps back to seekbar_thumb_dp1.
        seekBar.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb));
        // Info panels stay hidden for the whole drag and come back in onStopSlide.
        hideInfoLayers();
    }

    @Override
    public void onStopSlide() {
        isDragging = false;
        // Fades the time panel out over 300 ms and sets it GONE only when the fade ends, so it
        // stays laid out while fading.
        centerContainer.animate().alpha(0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                centerContainer.setVisibility(View.GONE);
            }
        }).start();
        seekBar.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb_dp1));
        showInfoLayers();
    }

    /**
     * Only affects the next showInfoLayers call; the pop layer's current visibility is unchanged.
     */
    public void setHasPop(boolean hasPop){
        this.hasPop = hasPop;
    }

    /**
     * Counterpart of showSeekBar: the state cases swap between the spinner and the seek bar with
     * these two methods.
     */
    private void showLoading() {
        seekBar.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        loadingView.start();
    }

    private void showSeekBar() {
        seekBar.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.INVISIBLE);
        // Stops the spinner's animation as well as hiding it.
        loadingView.stop();
    }

    /**
     * Restores the panels hidden by hideInfoLayers; the pop layer returns only when hasPop is
     * true.
     */
    public void showInfoLayers(){
        videoInfoLayout.setVisibility(VISIBLE);
        if(hasPop){
            popLayout.setVisibility(VISIBLE);
        }
        tagRecycler.setVisibility(VISIBLE);
        bottomLayout.setVisibility(VISIBLE);
    }

    private void hideInfoLayers(){
        videoInfoLayout.setVisibility(INVISIBLE);
        bottomLayout.setVisibility(INVISIBLE);
        popLayout.setVisibility(INVISIBLE);
        tagRecycler.setVisibility(INVISIBLE);
    }
    /**
     * Message code and delay in milliseconds for hiding the cover after playback starts; sent from
     * the STATE_PLAYING case.
     */
    private static final int MSG_DISMISS_THUMB = 10;
    private static final int MSG_DISMISS_THUMB_DELAY = 300;
    public PlayerHandler handler;

    /**
     * 用于延迟隐藏封面图
     */
    @SuppressLint("HandlerLeak")
    public class PlayerHandler extends Handler {
        /**
         * Holds the owning view weakly, so a pending delayed message does not keep it reachable.
         */
        public WeakReference<TikTokView> viewRef;

        public PlayerHandler(TikTokView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            TikTokView view = viewRef.get();
            switch (msg.what) {
                // The only message handled; any other code is ignored.
                case MSG_DISMISS_THUMB:
                    // 隐藏视频预览图
                    if (thumbImage != null)
                        thumbImage.setVisibility(GONE);
                    break;
            }
        }
    }

    /**
     * Pending pause request, applied in the STATE_BUFFERED case; reset to false by every
     * constructor.
     */
    private boolean paused;
    public void setPause(boolean whether){
        paused=whether;
    }

}
