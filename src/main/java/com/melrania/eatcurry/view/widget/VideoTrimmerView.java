/*
 * Hosts a video player above a horizontally scrolling strip of thumbnails and a RangeSeekBar, so
 * the user can pick a start and end time and cut that span to a new file. setVideoPath loads the
 * video and starts playback. setupVideoLayout then sizes the player, reads the duration, builds
 * the seek bar once and requests the thumbnails, so it must run after the player knows its
 * duration. Scrolling the strip sets scrollOffset and dragging the thumbs sets startTime and
 * endTime, all in milliseconds. The finish button passes that span to FrameExtractor.cutVideo,
 * while progressRunnable and the marker animation follow playback up to endTime.
 */
package com.melrania.eatcurry.view.widget;

import Jni.FFmpegCmd;

import android.animation.ValueAnimator;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import xyz.doikki.videoplayer.player.VideoView;
import com.melrania.eatcurry.R;

import androidx.appcompat.app.AppCompatActivity;

import app.core.base.ui.adapter.FramesAdapter;
import app.core.base.listener.VideoTrimmer;
import app.core.base.listener.OnTrimVideoListener;
import app.core.base.task.FfmpegTasks;
import app.core.base.task.TaskRunner;
import app.util.StorageUtil;
import app.core.base.util.FrameExtractor;
import app.core.base.view.widget.RangeSeekBar;
import app.core.base.view.widget.FrameSpacingDecoration;
import app.core.base.view.widget.ThumbnailRunnable;
import app.core.base.view.widget.PlaybackStateListener;
import app.core.base.view.widget.PlayClickListener;
import app.ui.dialog.LoadingDialogManager;

/**
 * 视频裁剪控件
 */
public class VideoTrimmerView extends FrameLayout implements VideoTrimmer {
    public VideoView videoView;
    public ImageView playIcon, positionIcon;
    public TextView shootTip;
    public FramesAdapter framesAdapter;
    public RecyclerView framesRecycler;
    public RangeSeekBar rangeSeekBar;
    public LinearLayout seekBarLayout;
    public RelativeLayout surfaceLayout;
    public FrameLayout controllerLayout;

    public Uri sourceUri;
    public Context sourceContext;
    public OnTrimVideoListener trimListener;

    /**
     * seeking and scrolling are set by the two listeners below, and crop, once true, stops
     * trimVideo from starting another cut.
     */
    public boolean scrolling, seeking, playerStarted, crop, restoreState;
    public int playerState;
    /**
     * scrollOffset is the time in milliseconds hidden to the left of the thumbnail strip. The seek
     * bar reports values relative to the visible window, so scrollOffset is added to them to get
     * absolute video times.
     */
    public long scrollOffset, videoDuration, currentPosition;
    public long startTime, endTime;
    public int screenWidth, seekThreshold, lastScrollX, frameSegments;
    public float pixelsPerMs, frameScale;
    public ValueAnimator positionAnimator;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the view, normally the UI thread.
     */
    public Handler handler = new Handler();
    public boolean seekPending;

    public VideoTrimmerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoTrimmerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        screenWidth = FrameExtractor.SCREEN_WIDTH;
        videoDuration = 0;
        restoreState = false;
        currentPosition = 0;
        scrollOffset = 0;
        playerStarted = false;
        initViews(context);
    }

    public void setRestoreState(boolean restoreState) {
        this.restoreState = restoreState;
    }

    private boolean getRestoreState() {
        return restoreState;
    }

    private void setPlayPauseViewIcon(boolean isPlaying) {
        playIcon.setImageResource(isPlaying ? R.mipmap.ic_video_pause_black : R.mipmap.ic_video_play_black);
    }

    @Override
    public void onDestroy() {
        // FFmpegCmd.listener is a static field shared beyond this view, so it is set to null here
        // before the pending tasks are cleared and cancelled and the player is released.
        FFmpegCmd.listener = null;
        FfmpegTasks.clearTasks("", true);
        TaskRunner.cancel("");
        if (videoView != null)
            videoView.release();
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public void setOnTrimVideoListener(OnTrimVideoListener listener) {
        this.trimListener = listener;
    }

    /**
     * Converts the bar's window-relative values to absolute times by adding scrollOffset. During a
     * drag it seeks to whichever thumb is moving, so the preview shows that frame. On release it
     * returns to the start time. The tip text is refreshed for every action, including ones not
     * handled by the switch.
     */
    public final RangeSeekBar.OnRangeChangeListener rangeChangeListener = (bar, minValue, maxValue, action, isMin, pressedThumb) -> {
        startTime = minValue + scrollOffset;
        currentPosition = startTime;
        endTime = maxValue + scrollOffset;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                seeking = false;
                break;
            case MotionEvent.ACTION_MOVE:
                seeking = true;
                seekToPosition((int) (pressedThumb == RangeSeekBar.Thumb.MIN ? startTime : endTime));
                break;
            case MotionEvent.ACTION_UP:
                seeking = false;
                seekToPosition((int) startTime);
                break;
            default:
                break;
        }
        rangeSeekBar.setRangeAndTip(startTime, endTime, shootTip);
    };
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView rv, int newState) {
            super.onScrollStateChanged(rv, newState);
        }

        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            super.onScrolled(rv, dx, dy);
            seeking = false;
            int scrollX = getFirstVisibleOffset();
            // Moves smaller than seekThreshold return before lastScrollX is updated, so small
            // moves add up against the last accepted position until one passes the threshold.
            if (Math.abs(lastScrollX - scrollX) < seekThreshold) {
                scrolling = false;
                return;
            } else {
                scrolling = true;
                // A scrollX of minus the frame margin means the strip is at its very beginning, so
                // the offset resets to zero. In that case startTime and endTime are left
                // unchanged.
                if (scrollX == -FrameExtractor.FRAME_MARGIN) {
                    scrollOffset = 0;
                } else {
                    seeking = true;
                    // pixelsPerMs holds milliseconds per pixel (duration divided by strip width),
                    // so multiplying a pixel distance gives a time. For example, 50 ms per pixel
                    // and a margin plus scrollX of 200 px gives an offset of 10000 ms.
                    scrollOffset = (long) (pixelsPerMs * (FrameExtractor.FRAME_MARGIN + scrollX));
                    startTime = rangeSeekBar.getSelectedMinValue() + scrollOffset;
                    endTime = rangeSeekBar.getSelectedMaxValue() + scrollOffset;
                    currentPosition = startTime;
                    if (videoView.isPlaying()) {
                        videoView.pause();
                        setPlayPauseViewIcon(false);
                    }
                    positionIcon.setVisibility(GONE);
                    seekToPosition(startTime);
                    rangeSeekBar.setRangeAndTip(startTime, endTime, shootTip);
                    rangeSeekBar.invalidate();
                }
            }
            lastScrollX = scrollX;
        }
    };
    /**
     * Polls checkPlaybackEnd; it keeps re-posting itself until the end time is reached or
     * stopPositionAnimation removes it.
     */
    public Runnable progressRunnable = () -> checkPlaybackEnd();

    private void setupRangeSeekBar() {
        // Runs only once, because later calls find the bar already created. It needs
        // videoDuration, which setupVideoLayout sets first.
        if (rangeSeekBar != null) return;
        startTime = 0;
        endTime = videoView.getDuration() * 1000L;
        //所有缩略图的总宽度
        int videoLength;
        // If videoDuration is no more than the player duration times 1000, the strip gets eight
        // thumbnails across one screen width and endTime is clamped to videoDuration. Otherwise
        // the thumbnail count grows with the ratio: a ratio of 2.5 gives 20 thumbnails and a strip
        // width of screenWidth / 8 * 20.
        if (videoDuration <= endTime) {
            frameSegments = 8;
            videoLength = screenWidth;
            endTime = videoDuration;
        } else {
            float ratio = (float) videoDuration / (float) endTime;
            frameSegments = (int) (ratio * 1.0F * 8);
            videoLength = screenWidth / 8 * frameSegments;
        }
        //设置缩略图分隔条
        framesRecycler.addItemDecoration(new FrameSpacingDecoration(FrameExtractor.FRAME_MARGIN, frameSegments));

        rangeSeekBar = new RangeSeekBar(sourceContext, startTime, endTime);
        rangeSeekBar.setSelectedMinValue(startTime);
        rangeSeekBar.setSelectedMaxValue(endTime);
        rangeSeekBar.setRangeAndTip(startTime, endTime, shootTip);
        rangeSeekBar.setMinShootTime(3000L);
        rangeSeekBar.setNotifyWhileDragging(true);
        rangeSeekBar.setOnRangeSeekBarChangeListener(rangeChangeListener);
        seekBarLayout.addView(rangeSeekBar);
        // pixelsPerMs is milliseconds per strip pixel, and frameScale is screen pixels per
        // millisecond of the selected span. For example, 60000 ms on a 1080 px screen gives 0.018
        // px/ms.
        pixelsPerMs = 1.0F * videoDuration / videoLength * 1.0F;
        frameScale = 1.0F * screenWidth / (endTime - startTime);
    }

    private void notifyCancel() {
        trimListener.onCancel();
    }

    private void trimVideo() {
        // The same 3000 ms minimum is set on the seek bar as its minimum shoot time.
        if ((endTime - startTime) < 3000L) {
            Toast.makeText(sourceContext, "时间不足3秒，再上传一个吧", Toast.LENGTH_SHORT).show();
            return;
        }
        videoView.pause();
        //生成新视频URL地址
        String videoName = sourceUri.getPath();
        if (TextUtils.isEmpty(videoName)) {
            Toast.makeText(sourceContext, "没有这样的视频文件", Toast.LENGTH_SHORT).show();
            return;
        }
        // Keeps only the last path segment and lets StorageUtil map it to the output location.
        videoName = videoName.substring(videoName.lastIndexOf("/") + 1);
        videoName = StorageUtil.toOutputPath(videoName);
        // When the output path equals the source, the name is rebuilt as the part before the first
        // underscore (or before the extension if there is none), then "_", a millisecond timestamp
        // and the extension, e.g. "clip_<millis>.mp4". The name must contain "." or substring throws.
        if (videoName.equals(sourceUri.getPath())) {
            String suffix = videoName.substring(videoName.lastIndexOf("."));
            int underscore = videoName.indexOf("_");
            videoName = videoName.substring(0, underscore >= 0 ? underscore : videoName.lastIndexOf(".")) + "_" + System.currentTimeMillis() + suffix;
        }
        // The context must be an AppCompatActivity or the cast throws. Because crop becomes true
        // afterwards, a second tap does not start another cut, and calling setCrop(true)
        // beforehand suppresses cutting altogether.
        if (!crop) {
            LoadingDialogManager.showLoading((AppCompatActivity) sourceContext);
            FrameExtractor.cutVideo(sourceUri, videoName, startTime, endTime, trimListener);
        }
        crop = true;
    }

    private void initViews(Context context) {
        sourceContext = context;
        // Inflates into this view with attachToRoot true, so the findViewById calls below search
        // the inflated children.
        LayoutInflater.from(context).inflate(R.layout.video_trimmer_view, this, true);
        surfaceLayout = findViewById(R.id.layout_surface_view);
        videoView = findViewById(R.id.video_loader);
        playIcon = findViewById(R.id.icon_video_play);
        seekBarLayout = findViewById(R.id.seekBarLayout);
        positionIcon = findViewById(R.id.positionIcon);
        shootTip = findViewById(R.id.video_shoot_tip);
        framesRecycler = findViewById(R.id.video_frames_recyclerView);
        framesRecycler.setLayoutManager(new LinearLayoutManager(sourceContext, LinearLayoutManager.HORIZONTAL, false));
        framesAdapter = new FramesAdapter(sourceContext);
        framesRecycler.setAdapter(framesAdapter);
        framesRecycler.addOnScrollListener(scrollListener);
        controllerLayout = findViewById(R.id.fl_controller);
        // Must run last, because it uses videoView and playIcon, which are looked up above.
        bindClickListeners();
    }

    public void setVideoPath(String videoPath) {
        sourceUri = Uri.parse(videoPath);
        videoView.setUrl("file://" + videoPath);
        togglePlayback();
    }

    private void bindClickListeners() {
        findViewById(R.id.cancelBtn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyCancel();
            }
        });
        findViewById(R.id.finishBtn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                trimVideo();
            }
        });
        // Both listeners receive this view and are attached through post, so they are added only
        // after construction has finished.
        videoView.post(() -> videoView.addOnStateChangeListener(new PlaybackStateListener(this)));
        playIcon.post(() -> playIcon.setOnClickListener(new PlayClickListener(this)));
    }

    /**
     * Play up to the end time and then stop.
     */
    private void checkPlaybackEnd() {
        // Once playback reaches endTime, currentPosition goes back to startTime and playback
        // pauses, and pauseIfPlaying also seeks back to the start.
        if (videoView.getCurrentPosition() >= endTime) {
            currentPosition = startTime;
            stopPositionAnimation();
            pauseIfPlaying();
        } else {
            // Posted with no delay, so the check runs again on each pass of the message loop.
            handler.post(progressRunnable);
        }
    }

    private void seekToStartAndPause() {
        // Seeks and shows the play icon but does not pause the player itself.
        seekToPosition(startTime);
        setPlayPauseViewIcon(false);
    }

    public void pauseIfPlaying() {
        if (videoView.isPlaying()) {
            seekToPosition(startTime);
            videoView.pause();
            setPlayPauseViewIcon(false);
            positionIcon.setVisibility(GONE);
        }
    }

    private void togglePlayback() {
        currentPosition = videoView.getCurrentPosition();
        if (videoView.isPlaying()) {
            pausePlayback();
            stopPositionAnimation();
        } else {
            // The first start is posted so it runs after the player view is ready. playerStarted
            // is set inside the posted block, so later calls take the resume or replay branch.
            if (!playerStarted) {
                videoView.post(() -> {
                    videoView.start();
                    playerStarted = true;
                    setPlayPauseViewIcon(true);
                });
            } else {
                // When playerState is 5 the player replays; any other state resumes.
                if (playerState == 5) {
                    // Replay from the start
                    videoView.replay(true);
                } else {
                    videoView.resume();
                }
                setPlayPauseViewIcon(true);
            }
        }
    }

    private void pausePlayback() {
        videoView.pause();
        setPlayPauseViewIcon(false);
    }

    private void stopPositionAnimation() {
        positionIcon.clearAnimation();
        // progressRunnable is removed only while the animator is running. If the animator has
        // already finished, any pending poll stays queued.
        if (positionAnimator != null && positionAnimator.isRunning()) {
            handler.removeCallbacks(progressRunnable);
            positionAnimator.cancel();
        }
    }

    private void startPositionAnimation() {
        if (positionIcon.getVisibility() == GONE) positionIcon.setVisibility(VISIBLE);
        // The cast requires positionIcon to use FrameLayout.LayoutParams.
        LayoutParams params = (LayoutParams) positionIcon.getLayoutParams();

        // Calculate the distance to animate
        int fromMargin = (int) (FrameExtractor.FRAME_MARGIN + (currentPosition - scrollOffset) * frameScale);
        int toMargin = (int) (FrameExtractor.FRAME_MARGIN + (endTime - scrollOffset) * frameScale);
        positionAnimator = ValueAnimator.ofInt(fromMargin, toMargin);
        // The duration equals the remaining playback time, endTime minus currentPosition, so the
        // marker moves at playback speed. currentPosition must not exceed endTime, because
        // ValueAnimator rejects a negative duration.
        positionAnimator.setDuration(endTime - scrollOffset - (currentPosition - scrollOffset));
        positionAnimator.setInterpolator(new LinearInterpolator());

        positionAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                params.leftMargin = (Integer) animation.getAnimatedValue();
                positionIcon.setLayoutParams(params);
            }
        });
        positionAnimator.start();
    }

    private void restartAnimation() {
        stopPositionAnimation();
        // Posting to positionIcon lets any pending layout finish before the new margins are
        // measured.
        positionIcon.post(this::startPositionAnimation);
        handler.post(progressRunnable);
    }

    private int getFirstVisibleOffset() {
        LinearLayoutManager lm = (LinearLayoutManager) framesRecycler.getLayoutManager();
        int firstVisible = lm.findFirstVisibleItemPosition();
        View firstVisibleView = lm.findViewByPosition(firstVisible);
        // Assumes every thumbnail is as wide as the first visible one, and needs at least one
        // laid-out item. For example, item 2 with width 135 and left -40 gives 270 + 40 = 310 px.
        return firstVisible * firstVisibleView.getWidth() - firstVisibleView.getLeft();
    }

    private void loadThumbnails(Context mContext, Uri mUri, int mNumThumbs, long mRangeStart, long mRangeEnd) {
        FrameExtractor.extractThumbnails(mContext, mUri, mNumThumbs, mRangeStart, mRangeEnd, (bitmap, time) -> {
            // Frames that fail to decode arrive as null and are skipped. Each decoded bitmap goes
            // to a ThumbnailRunnable through TaskRunner with no delay.
            if (bitmap != null) {
                TaskRunner.post("", new ThumbnailRunnable(VideoTrimmerView.this, bitmap), 0L);
            }
        });
    }

    private void setupVideoLayout(VideoView mp) {
        ViewGroup.LayoutParams lp = videoView.getLayoutParams();
        int videoWidth = mp.getWidth();
        int videoHeight = mp.getHeight();
        int surfaceWidth = surfaceLayout.getWidth();
        int surfaceHeight = surfaceLayout.getHeight();
        // A portrait video fills the surface. Otherwise it takes the full width and keeps its
        // aspect ratio; for example, 1920x1080 in a 1080 px-wide surface becomes 607 px tall.
        if (videoHeight > videoWidth) {
            lp.width = surfaceWidth;
            lp.height = surfaceHeight;
        } else {
            lp.width = surfaceWidth;
            lp.height = (int) (surfaceWidth * ((float) videoHeight / videoWidth));
        }
        videoView.setLayoutParams(lp);
        videoDuration = videoView.getDuration();
        // Both branches seek to currentPosition; the restore branch also clears the flag so it
        // applies only once.
        if (!getRestoreState()) {
            seekToPosition((int) currentPosition);
        } else {
            setRestoreState(false);
            seekToPosition((int) currentPosition);
        }
        setupRangeSeekBar();
        // Thumbnails cover the whole video, one per segment, using the count that
        // setupRangeSeekBar has just computed.
        loadThumbnails(sourceContext, sourceUri, frameSegments, 0L, videoDuration);
    }

    private void seekToPosition(long position) {
        // The narrowing to int limits positions to Integer.MAX_VALUE milliseconds.
        videoView.seekTo((int) position);
    }
}
