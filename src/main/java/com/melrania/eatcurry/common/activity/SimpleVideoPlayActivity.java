/*
 * Plays one video in a loop, using the path given in the "INTENT_PATH" extra. initData passes
 * videoPath to the player and starts it at once, so it relies on handleIntent having run first.
 * The standard title bar is hidden; tab_rl gets status bar padding and holds the back button,
 * which closes the screen. The lifecycle overrides pause the player in onPause, resume it in
 * onResume and release it in onDestroy.
 */
package com.melrania.eatcurry.common.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import xyz.doikki.videoplayer.player.VideoView;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseTitleBean;

import app.ui.base.BaseTitleActivity;
import app.util.ClickFilterUtils;

public class SimpleVideoPlayActivity extends BaseTitleActivity {
    private String videoPath;
    @BindView(R.id.videoView)
    public VideoView videoPlayer;
    @BindView(R.id.tab_rl)
    public RelativeLayout tab_rl;

    @Override
    public void handleIntent(Intent intent) {
        // getStringExtra returns null when the extra is absent.
        videoPath = intent.getStringExtra("INTENT_PATH");
    }

    @Override
    public BaseTitleBean getTitleBean() {
        titleBean.setShow(false);
        return titleBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_simple_video_play;
    }

    @Override
    public void initData() {
        addStatusBarPadding(tab_rl);
        videoPlayer.setUrl(videoPath);
        // Center crop fills the whole view, cutting off the edges of a video whose aspect ratio
        // differs from the view's.
        videoPlayer.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
        videoPlayer.setLooping(true);
        videoPlayer.start();
    }

    @OnClick({R.id.back_img})
    public void onClick(View view) {
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }

        if (view.getId() == R.id.back_img) {
            closeActivity();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binding's unbind sets this field to null, so it is checked before each use.
        if (videoPlayer != null) {
            videoPlayer.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            videoPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoPlayer != null) {
            videoPlayer.resume();
        }
    }

    @Override
    public void onRetry() {

    }
}
