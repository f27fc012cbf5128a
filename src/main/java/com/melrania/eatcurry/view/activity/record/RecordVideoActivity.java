/*
 * Drives a camera screen that records a video clip, takes a still photo, or hands a video picked
 * from the album to a player screen. A tap on the round button starts recording: it builds a media
 * part and a save path, then starts a countdown timer that fills the progress ring. A second tap,
 * the timer's end, or a confirmed back press stops the camera. A delayed handler message then
 * resets the ring and finalizes the clip through the media object. The picker chooses the time
 * limit, and the touch listener maps screen taps to camera focus points.
 */
package com.melrania.eatcurry.view.activity.record;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.event.ReleaseIntentBean;
import com.melrania.eatcurry.bean.recorder.MediaObject;
import com.melrania.eatcurry.bean.recorder.VideoFile;
import com.melrania.eatcurry.global.AppApplication;
import com.melrania.eatcurry.view.widget.MagicProgressCircle;
import com.melrania.eatcurry.view.widget.recorder.CameraView;
import com.melrania.eatcurry.view.widget.recorder.FocusImageView;
import com.melrania.eatcurry.view.widget.scrollPicker.StringScrollPicker;
import com.kongzue.dialog.v3.MessageDialog;

import androidx.annotation.Nullable;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ui.base.PresenterActivity;
import lib.app.core.base.ThemeUtils;
import app.config2.AppPaths;
import lib.app.core.config.FilterType;
import app.ui.base.BaseView;
import lib.app.core.listener.RecordProgressListener;
import lib.app.core.listener.camera.CameraCapture;
import app.common.core.presenter.UserPresenter;
import lib.app.core.util.BitmapSaver;
import lib.app.core.util.Rotate3dAnimation;
import lib.app.core.util.record.RecordCountDownTimer;
import lib.app.core.util.record.RecordPathUtils;
import lib.app.core.ui.widget.filter.FilterManager;
import app.ui.dialog.LoadingDialogManager;

public class RecordVideoActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback, View.OnTouchListener, FilterManager.OnFilterChangeListener {

    @BindView(R.id.record_btn_ll)
    RelativeLayout mRecordBtnLl;
    @BindView(R.id.alivc_record_iv_filter)
    ImageView mAlivcRecordIvFilter;
    @BindView(R.id.btn_record_effect_filter)
    LinearLayout mBtnRecordEffectFilter;
    @BindView(R.id.alivc_video_picker_view)
    StringScrollPicker mPickerView;
    @BindView(R.id.record_camera_view)
    CameraView mRecordCameraView;
    @BindView(R.id.matching_back)
    LinearLayout mMatchingBack;
    @BindView(R.id.index_album)
    TextView mIndexAlbum;
    @BindView(R.id.custom_record_image_view)
    MagicProgressCircle mCustomRecordImageView;
    @BindView(R.id.count_down_tv)
    LinearLayout mCountDownTv;
    @BindView(R.id.recorder_focus_iv)
    FocusImageView mRecorderFocusIv;
    @BindView(R.id.iv_rotate)
    ImageView mIvRotate;

    private RecordCountDownTimer countDownTimer;
    private long recordedTime;
    private String videoPath;
    private ExecutorService executor;
    private MediaObject mediaObject;
    private boolean cancelled;
    private long lastClickTime = 0L;

    /**
     * Handler that finishes a recording 666 ms after stopRecording posts message 1. It holds the
     * activity only through a weak reference, so a pending message neither keeps a destroyed
     * activity alive nor runs against it.
     */
    static class RecordHandler extends Handler {

        private WeakReference<RecordVideoActivity> activityRef;

        RecordHandler(RecordVideoActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            RecordVideoActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            // Message 1 is the only case: it closes the loading dialog, clears the ring and passes
            // the cancelled flag and the topic to the media object, which builds the final result
            // from the recorded part.
            switch (msg.what) {
                    case 1:
                        LoadingDialogManager.dismissLoadingDelayed();
                        activity.mCustomRecordImageView.setPercent(0.0f);
                        activity.mediaObject.stopRecord(activity, activity.cancelled, topicBean);
                        break;
            }
        }
    }

    private RecordHandler recordHandler = new RecordHandler(this);
    /**
     * Static so that the static handler can read it; onCreate overwrites it from each launching
     * intent.
     */
    public static ReleaseIntentBean topicBean;
    private boolean recording = false;
    /**
     * Milliseconds allowed per clip; the default of 15 s matches picker position 1, and position 0
     * raises it to 60 s.
     */
    private int maxDuration = 15 * 1000;
    private boolean photoMode = false;

    /**
     * Sets the flag first so the picker listener ignores changes while the camera is running. The
     * same timestamped path is registered on the media object and on the camera view, so the part
     * the media object finalizes is the file the camera writes.
     */
    private void startRecording() {
        recording = true;
        String savePath = RecordPathUtils.getVideoPath(String.valueOf(System.currentTimeMillis()));
        mediaObject.buildMediaPart(savePath);
        mRecordCameraView.setSavePath(savePath);
        mRecordCameraView.startRecord();
        updateControlsVisibility();
    }

    /**
     * Stops the camera at once but defers finalizing by 666 ms behind a loading dialog; the
     * handler's message 1 does the rest. The null check covers calls after onDestroy has cleared
     * the camera view.
     */
    private void stopRecording() {
        recording = false;
        if (mRecordCameraView != null) {
            mRecordCameraView.stopRecord();
        }
        updateControlsVisibility();
        LoadingDialogManager.show(this);
        recordHandler.sendEmptyMessageDelayed(1, 666);
    }

    /**
     * Decodes the JPEG bytes from the capture callback and rotates them by the angle from
     * getCameraDisplayRotation. When the camera id is 1 it also flips the image vertically. It
     * saves the result as a timestamped PNG and opens the cover confirmation screen with that
     * path. Null data ends the callback without opening anything.
     */
    private void takePhoto() {
        CameraCapture.getInstance().prepareCapture();
        CameraCapture.getInstance().takePicture((byte[] data, Camera camera) -> {
                if (data == null) return;
                Intent intent = new Intent(RecordVideoActivity.this, CoverConfirmActivity.class);
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                Matrix matrix = new Matrix();
                matrix.postRotate(getCameraDisplayRotation(RecordVideoActivity.this, mRecordCameraView.getCameraId()));
                matrix.postScale(1, mRecordCameraView.getCameraId() == 1 ? -1 : 1);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                File file = new File(AppPaths.PHOTO_DIR + System.currentTimeMillis() + "_record_photo.png");
                BitmapSaver.saveBitmap(bitmap, file.getPath());
                intent.putExtra("intent_cover_path", file.getPath());
                startActivity(intent);
    });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recorder_video);
        // Reads the topic bean that is later passed both to the player screen and to
        // MediaObject.stopRecord.
        topicBean = getIntent().getParcelableExtra("INTENT_TOPICBEAN");
    }

    @Override
    public void initViews() {
        super.initViews();
        // Position 0 selects a 60 s limit and position 1 a 15 s limit; any other position leaves
        // both fields unchanged. Changes made during a recording are ignored, so a running timer
        // and its limit stay consistent.
        mPickerView.setOnSelectedListener((item, position) -> {
            if (recording) return;
            switch (position) {
                case 0:
                    photoMode = false;
                    maxDuration = 60000;
                    break;
                case 1:
                    photoMode = false;
                    maxDuration = 15000;
                    break;
            }
        });
    }

    @Override
    public void initData() {
        // The media object is created only once, so repeated calls keep the same instance and the
        // parts it has collected.
        if (mediaObject == null) {
            mediaObject = new MediaObject();
        }
        executor = Executors.newSingleThreadExecutor();
        mRecordCameraView.setOnTouchListener(this);
        mRecordCameraView.setOnFilterChangeListener(this);
        List<String> strings = new ArrayList<>();
        strings.add("拍60秒");
        strings.add("拍15秒");
        mPickerView.setData(strings);
        // Deferred with post so the picker is laid out before the themed background is set. The
        // resource comes from the theme attribute, with the badge circle drawable as fallback.
        mPickerView.post(() -> {
            int backgroundResId = ThemeUtils.getAttrResId(RecordVideoActivity.this, R.attr.triangleImage, R.drawable.shape_badge_circle);
            mPickerView.setCenterItemBackground(backgroundResId);
        });

    }

    /**
     * Hides the album, camera-flip, back and picker controls while recording and shows them again
     * otherwise, so the user cannot leave or change the mode mid-clip.
     */
    public void updateControlsVisibility() {
        if (recording) {
            mIndexAlbum.setVisibility(View.INVISIBLE);
            mCountDownTv.setVisibility(View.INVISIBLE);
            mMatchingBack.setVisibility(View.INVISIBLE);
            mPickerView.setVisibility(View.INVISIBLE);
        } else {
            mIndexAlbum.setVisibility(View.VISIBLE);
            mCountDownTv.setVisibility(View.VISIBLE);
            mMatchingBack.setVisibility(View.VISIBLE);
            mPickerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 512 is the one used when the album picker is launched. The loop keeps the
        // path of the last returned item; the picker is asked for at most one.
        if (requestCode == 512 && resultCode == RESULT_OK) {
            ArrayList<VideoFile> tempList = data.getParcelableArrayListExtra("ResultPickVideo");
            for (VideoFile selItem : tempList) {
                videoPath = selItem.getPath();
            }
            try {
                MediaPlayer mediaPlayer = new MediaPlayer();
                int duration;
                try {
                    mediaPlayer.setDataSource(videoPath);
                    mediaPlayer.prepare();
                    duration = mediaPlayer.getDuration();
                } finally {
                    mediaPlayer.release();
                }
                //换算为时分秒
                int second = duration / 1000;
                int hours = second / 3600;
                int minute = (second % 3600) / 60;
                second = second % 60;
                // Integer division makes the limit strict at whole seconds: 2999 ms gives 2 and
                // shows the toast, while 3000 ms gives 3 and opens the player. Errors from
                // MediaPlayer are caught below, so a file that cannot be read opens nothing.
                if (duration / 1000 < 3) {
                    Toast.makeText(this, "视频剪辑不能少于3秒", Toast.LENGTH_LONG).show();
                } else {
                    VideoPlayerActivity.start(this, videoPath, topicBean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While recording, going back asks first. On confirm it cancels the timer so onFinish
        // cannot stop the camera a second time, and marks the clip as cancelled for the handler
        // before stopping and leaving.
        if (recording) {
            MessageDialog.show(this, "", "确定取消录制吗？", "确定", "取消").setOkButton((baseDialog, v) -> {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                cancelled = true;
                stopRecording();
                super.onBackPressed();
                return false;
            });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the field after release is why the pause, resume and stop paths check it for
        // null.
        if (mRecordCameraView != null) {
            mRecordCameraView.release();
            mRecordCameraView = null;
        }
    }

    @Override
    public void onDataReceived(String key, BaseObjectBean dataBean) {
    }

    @OnClick({R.id.btn_record_effect_filter, R.id.matching_back, R.id.index_album, R.id.custom_record_image_view, R.id.count_down_tv})
    public void onViewClicked(View v) {
        // Drops any click that comes within one second of the previous accepted click, on top of
        // the per-view debouncing in the binding.
        if (System.currentTimeMillis() - lastClickTime < 1000L) {
            return;
        } else {
            lastClickTime = System.currentTimeMillis();
        }
        switch (v.getId()) {
            case R.id.btn_record_effect_filter:
                openActivity(ReleaseActivity.class);
                break;
            case R.id.matching_back:
                this.onBackPressed();
                break;
            case R.id.index_album:
                Intent intent = new Intent(RecordVideoActivity.this, VideoPickActivity.class);
                intent.putExtra("IsNeedCamera", false);
                intent.putExtra("MaxNumber", 1);
                intent.putExtra("isNeedFolderList", true);
                startActivityForResult(intent, 512);
                break;
            case R.id.custom_record_image_view:
                if (photoMode) {
                    takePhoto();
                } else if (!recording) {
                    startRecording();
                    //最大录制时间
                    countDownTimer = new RecordCountDownTimer(maxDuration, 100, mCustomRecordImageView);
                    countDownTimer.start();
                    countDownTimer.setProgressListener(new RecordProgressListener() {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Stores the milliseconds still remaining, not the time already
                            // recorded.
                            recordedTime = millisUntilFinished;
                        }

                        @Override
                        public void onFinish() {
                            if (mCustomRecordImageView != null) {
                                mCustomRecordImageView.setPercent(1.0f);
                            }
                            stopRecording();
                        }
                    });
                } else {
                    // Because recordedTime holds the remaining time, this difference is the
                    // elapsed time. For example, with a 15000 ms limit and 13500 ms remaining, it
                    // is 1500 ms, which is under 3000, so a toast is shown and recording
                    // continues.
                    long leftTime = maxDuration - recordedTime;
                    if (leftTime < 3000) {
                        Toast.makeText(this, "时间不足三秒再拍一会吧", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // The timer is cancelled before stopping so its onFinish cannot call
                    // stopRecording again.
                    if (countDownTimer != null) countDownTimer.cancel();
                    if (mCustomRecordImageView != null) {
                        mCustomRecordImageView.setPercent(0f);
                    }
                    stopRecording();
                }
                break;
            case R.id.count_down_tv:
                //翻转摄像头
                startFlipAnimation(null, mIvRotate);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mRecordCameraView != null) {
            mRecordCameraView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mRecordCameraView != null) {
            mRecordCameraView.onResume();
        }
    }

    /**
     * Returns the angle used to turn a captured frame upright. It combines the sensor orientation
     * with the display rotation. Front camera: with orientation 270 and display rotation 0,
     * (270+0)%360 = 270, and the mirror step gives (360-270)%360 = 90. Back camera: with
     * orientation 90 and rotation 90, (90-90+360)%360 = 0. Any exception leaves the default of 90.
     */
    private int getCameraDisplayRotation(Activity activity, int cameraid) {
        int degrees = 90;
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraid, info);
            int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
            int degrees2 = 0;
            switch (rotation) {
                case Surface.ROTATION_0:
                    degrees2 = 0;
                    break;
                case Surface.ROTATION_90:
                    degrees2 = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees2 = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees2 = 270;
                    break;
            }
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                degrees = (info.orientation + degrees2) % 360;
                degrees = (360 - degrees) % 360;
            } else {
                int result2 = (info.orientation - degrees2 + 360) % 360;
                return result2;
            }

            return degrees;
        } catch (Exception ex) {

        }
        return degrees;
    }

    /**
     * Returns a new bitmap rotated by the given degrees about its origin; filtering is off, so
     * pixels are not smoothed.
     */
    private Bitmap rotateBitmap(Bitmap b, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        b = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, false);
        return b;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The camera view always sees the event first. For the front camera, focusing is skipped
        // and false is returned, so the touch is not consumed.
        mRecordCameraView.handleTouch(event);
        if (mRecordCameraView.getCameraId() == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getRawX();
            float y = event.getRawY();
            // Converts a portrait screen tap into the camera's landscape coordinates. On a
            // 1080x1920 screen, a tap at (540, 960) gives (1080*960/1920, (1080-540)*1920/1080) =
            // (540, 960), and a tap at (0, 0) gives (0, 1920).
            float touchFocusX = AppApplication.screenWidth * y / AppApplication.screenHeight;
            float touchFocusY = (AppApplication.screenWidth - x) * AppApplication.screenHeight / AppApplication.screenWidth;
            Point point = new Point((int) touchFocusX, (int) touchFocusY);
            // The focus result callback can arrive after the views are unbound, so it reads the
            // focus view into a local variable and returns if that is null.
            mRecordCameraView.focusOnPoint(point, (b, camera) -> {
                FocusImageView custom = mRecorderFocusIv;
                if (custom == null) {
                    return;
                }
                if (b) {
                    custom.onFocusSuccess();

                } else {
                    custom.onFocusFailed();
                }
            });
            mRecorderFocusIv.startFocus(new Point((int) x, (int) y));
        }
        return true;
    }

    @Override
    public void onFilterChanged(FilterType filterType) {
        // The toast is posted to the UI thread whatever thread reports the filter change.
        RecordVideoActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (filterType == FilterType.NONE) {
                    Toast.makeText(RecordVideoActivity.this, "当前没有设置滤镜--" + String.valueOf(filterType), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(RecordVideoActivity.this, "当前滤镜切换为--" + String.valueOf(filterType), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 设置动画
     *
     * @param rotation
     * @param view
     */
    private void startFlipAnimation(Rotate3dAnimation rotation, final View view) {
        // With an existing animation, it replays that animation reversed. Otherwise it builds a
        // 0-to-180 degree flip about the view's center, and the camera switch happens when the
        // flip starts.
        if (rotation != null) {
            rotation.reverse();
            view.startAnimation(rotation);
        } else {
            // Find the center of image
            final int centerX = view.getWidth() / 2;
            final int centerY = view.getHeight() / 2;

            // Create new animation
            rotation = new Rotate3dAnimation(0, 180, centerX, centerY);
            rotation.setInterpolator(new AnticipateOvershootInterpolator());
            rotation.setDuration(1100);
            rotation.setFillAfter(false);
            rotation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    mRecordCameraView.switchCamera();
                    // Passes a different camera parameter depending on which way the camera now
                    // faces, after the switch has taken effect.
                    if (mRecordCameraView.getCameraId() == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                        mRecordCameraView.setCameraParam(5);
                    } else {
                        mRecordCameraView.setCameraParam(0);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }
            });
            view.startAnimation(rotation);
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onFinish2() {

    }
}
