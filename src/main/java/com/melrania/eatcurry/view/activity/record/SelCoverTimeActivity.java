/*
 * Shows the video whose path arrives in the "VideoFilePath" extra, plays it on loop, and lets the
 * user pick one extracted frame as the cover. onCreate binds views, starts playback and builds a
 * horizontal thumbnail list. The first time the player reports state 3, extractFrames asks
 * FrameExtractor for 10 frames and posts each non-null one into the adapter on the UI thread.
 * Tapping a thumbnail records its index and shows it in mImgCover. The finish button writes that
 * bitmap as a PNG under AppPaths.coverDir and returns its path and the video path as an OK result.
 * loadVideoMetadata offers a second route: it reads the video's size, rotation and duration, then
 * runs FrameExtractTask, which feeds eight frames through FrameHandler.
 */
package com.melrania.eatcurry.view.activity.record;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import xyz.doikki.videoplayer.player.VideoView;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.adapter.recorder.SelCoverAdapter;
import com.melrania.eatcurry.view.widget.recorder.ThumbnailSelTimeView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.util.ActivityUtils;
import app.config2.AppPaths;
import app.core.common.task.TaskRunner;
import app.core.common.task.UiTaskRunner;
import app.core.common.util.BitmapSaver;
import app.core.common.util.FrameExtractor;
import app.core.common.util.ui.WindowStyler;

public class SelCoverTimeActivity extends ActivityUtils {

    /**
     * what codes for FrameHandler. onScrollStateChange removes pending MSG_SEEK messages by the
     * literal 0.
     */
    public static final int MSG_SEEK = 0;
    public static final int MSG_SET_FRAMES = 1;
    public static final int MSG_ADD_FRAME = 2;
    @BindView(R.id.iv_back)
    public ImageView mIvBack;
    @BindView(R.id.cut_time_finish_tv)
    public TextView mCutTimeFinishTv;
    @BindView(R.id.rl_title)
    public RelativeLayout mRlTitle;
    @BindView(R.id.img_cover)
    public ImageView mImgCover;
    @BindView(R.id.cut_recycler_view)
    public RecyclerView mCutRecyclerView;
    @BindView(R.id.thumb_sel_time_view)
    public ThumbnailSelTimeView mThumbSelTimeView;
    @BindView(R.id.sel_cover_frame_layout)
    public FrameLayout mSelCoverFrameLayout;
    @BindView(R.id.sel_cover_video_view)
    public VideoView mSelCoverVideoView;
    @BindView(R.id.sel_cover_tv)
    public TextView mSelCoverTv;
    public String videoFilePath;
    public String videoRotation;
    public int videoWidth;
    public int videoHeight;
    public int videoDuration; // 视频总时长（毫秒）
    public List<Bitmap> frames = new ArrayList<>(); // 存储视频的帧
    /**
     * Set in onScrollStateChange as rect left × player duration / 1000, then passed to seekTo
     * truncated to int.
     */
    public float seekPosition = 0.5f;
    /**
     * Index into frames of the tapped thumbnail. It stays 0 until a tap, so finishing without a
     * tap saves the first frame.
     */
    public int selectedIndex = 0;
    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may touch the adapter.
     */
    public Handler frameHandler = new FrameHandler(this);
    public SelCoverAdapter coverAdapter;
    public boolean saved;
    /**
     * The player loops and can report state 3 again. This flag limits extraction to the first
     * time, so thumbnails are not added twice.
     */
    private boolean coversExtracted;
    /**
     * Set only by loadVideoMetadata. FrameExtractTask returns false when it is null, and releases
     * it after its loop.
     */
    public MediaMetadataRetriever retriever;

    private void initView() {
        coverAdapter = new SelCoverAdapter(R.layout.sel_cover_item, frames);

        // Lays the thumbnails out in one horizontal row. The override returns true
        // unconditionally.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return true;
            }
        };
        mCutRecyclerView.setLayoutManager(linearLayoutManager);
        mCutRecyclerView.setAdapter(coverAdapter);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // 音频服务改从 Application Context 获取
        super.attachBaseContext(new ContextWrapper(newBase) {
            @Override
            public Object getSystemService(String name) {
                // Only the audio service is taken from the application context. Every other name
                // resolves through the activity context as usual.
                if (Context.AUDIO_SERVICE.equals(name))
                    return getApplicationContext().getSystemService(name);
                return super.getSystemService(name);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before playVideo and initView, because both read @BindView fields that
        // are null until ButterKnife.bind.
        setContentView(R.layout.activity_sel_cover_time);
        WindowStyler.apply(this);
        ButterKnife.bind(this);
        videoFilePath = getIntent().getStringExtra("VideoFilePath");
        playVideo();
        initView();

        mSelCoverVideoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {

            }

            @Override
            public void onPlayStateChanged(int playState) {
                // 播放状态为 3 时提取封面帧
                if (playState == 3) {
                    if (!coversExtracted) {
                        coversExtracted = true;
                        extractFrames(SelCoverTimeActivity.this, Uri.parse(videoFilePath), 10, 0, mSelCoverVideoView.getDuration());
                    }
                    // Pausing runs on every entry to state 3, not just the first, so looping never
                    // carries playback on past that state.
                    mSelCoverVideoView.pause();
                }
            }
        });

        setupListeners();
    }

    private void setupListeners() {
        mThumbSelTimeView.setOnScrollBorderListener(new ThumbnailSelTimeView.ScrollBorderListener() {
            @Override
            public void onScrollBorderChange(float leftPercent, float width_percent) {
            }

            @Override
            public void onScrollStateChange() {
                // Dropping any queued MSG_SEEK before sending one keeps at most one in the queue
                // while the border is dragged.
                frameHandler.removeMessages(0);
                float left = mThumbSelTimeView.getRectLeft();
                // Example: a rect left of 200 and a duration of 60000 give 200 × 60000 / 1000 =
                // 12000, so seekTo(12000).
                seekPosition = left * mSelCoverVideoView.getDuration() / 1000f;
                Log.e("Atest", "onScrollStateChange: " + seekPosition);
                mSelCoverVideoView.seekTo((int) (seekPosition)); // 跳转到新位置
                frameHandler.sendEmptyMessage(MSG_SEEK);
            }
        });

        coverAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tap only records the index and shows the frame. The file is written later, on
            // the finish button.
            selectedIndex = position;
            mSelCoverVideoView.pause();
            mImgCover.setImageBitmap(frames.get(position));
        });
    }

    @Override
    public void initData() {

    }

    private void playVideo() {
        // The path is a plain file path, so the scheme is prefixed for the player.
        mSelCoverVideoView.setUrl("file://" + videoFilePath);
        mSelCoverVideoView.setLooping(true);
        mSelCoverVideoView.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mSelCoverVideoView != null)
            mSelCoverVideoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mSelCoverVideoView != null)
            mSelCoverVideoView.resume();
    }

    @Override
    public void onDestroy() {
        // Cancels tasks under the same tag that extractFrames posts with. A frame arriving after
        // this cannot reach the adapter once the player is released.
        TaskRunner.cancel("", true);
        UiTaskRunner.cancel("");
        if (mSelCoverVideoView != null)
            mSelCoverVideoView.release();
        super.onDestroy();
    }

    private void loadVideoMetadata() {
        retriever = new MediaMetadataRetriever();
        // setDataSource throws if the file cannot be opened. Each parseInt below throws
        // NumberFormatException when that metadata key is absent, because extractMetadata then
        // returns null.
        retriever.setDataSource(this, Uri.parse(videoFilePath));
        videoRotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM);
        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);

        videoWidth = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        videoHeight = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        videoDuration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        // Started only after videoDuration and retriever are set, because the task reads both.
        new FrameExtractTask(this).execute();
    }


    @OnClick({R.id.iv_back, R.id.cut_time_finish_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.cut_time_finish_tv:
                // With no frames there is nothing to save, so the tap is ignored and the screen
                // stays open.
                if (frames.isEmpty()) break;
                saved = true;
                Intent retIntent = new Intent();
                // The current-millis prefix gives each saved cover its own file name, so earlier
                // covers are not overwritten.
                File file = new File(AppPaths.coverDir + System.currentTimeMillis() + "_cover.png");
                BitmapSaver.save(frames.get(selectedIndex), file.getPath());
                retIntent.putExtra("intent_cover_path", file.getPath());
                retIntent.putExtra("VideoFilePath", videoFilePath);
                setResult(Activity.RESULT_OK, retIntent);
                finish();
        }
    }

    private void extractFrames(Context context, Uri videoUri, int frameCount, long startTime, long endTime) {
        // Null frames are skipped, so the adapter can end up with fewer than the 10 frames
        // requested.
        FrameExtractor.extract(context, videoUri, frameCount, startTime, endTime, (frame, index) -> {
            if (frame != null) {
                UiTaskRunner.post("", () -> {
                    coverAdapter.addData(frame);
                }, 0L);
            }
        });
    }

    public static class FrameExtractTask extends AsyncTask<Void, Void, Boolean> {
        public WeakReference<SelCoverTimeActivity> activityRef;

        public FrameExtractTask(SelCoverTimeActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public Boolean doInBackground(Void... voids) {
            SelCoverTimeActivity activity = activityRef.get();
            if (activity.retriever == null) {
                return false;
            }

            // 提取帧并发送到主线程
            int interval = activity.videoDuration / 8 * 1000;
            for (int i = 0; i < 8; i++) {
                Bitmap frame = activity.retriever.getFrameAtTime(i * interval, MediaMetadataRetriever.OPTION_CLOSEST);
                Message message = activity.frameHandler.obtainMessage();
                message.what = MSG_ADD_FRAME;
                // getFrameAtTime may return null. That null is forwarded as the message object,
                // and arg1 carries the frame's slot index.
                message.obj = frame;
                message.arg1 = i;
                activity.frameHandler.sendMessage(message);
            }
            // Released after all eight requests, so a later run of this task on the same activity
            // would use a released retriever.
            activity.retriever.release();
            return true;
        }

        @Override
        public void onPostExecute(Boolean result) {
        }
    }

    public static class FrameHandler extends Handler {
        public WeakReference<SelCoverTimeActivity> activityRef;

        public FrameHandler(SelCoverTimeActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            SelCoverTimeActivity activity = activityRef.get();
            // Messages that arrive after the activity has been collected are dropped.
            if (activity == null) return;

            switch (msg.what) {
                case MSG_ADD_FRAME:
                    // 更新UI，添加帧
                    activity.coverAdapter.addData((Bitmap) msg.obj);
                    break;
                case MSG_SET_FRAMES:
                    // 更新UI，设置全部帧
                    activity.coverAdapter.setNewData(activity.frames);
                    break;
                // No action is taken; the code serves only as the marker that onScrollStateChange
                // removes and re-sends.
                case MSG_SEEK:
                    break;
            }
        }
    }


}
