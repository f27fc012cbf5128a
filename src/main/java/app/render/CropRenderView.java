/*
 * Wraps another render view and passes every call through to it, but applies centre crop as soon
 * as a valid video size arrives. Calls to setScaleType from outside do nothing, so centre crop
 * stays in place.
 */
package app.render;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.render.IRenderView;
import xyz.doikki.videoplayer.player.VideoView;

import app.util.LogUtils;

/**
 *
 * 居中裁剪渲染视图
 */
public class CropRenderView implements xyz.doikki.videoplayer.render.IRenderView {

    private IRenderView target;

    @Override
    public void attachToPlayer(@NonNull AbstractPlayer player) {
        target.attachToPlayer(player);
    }

    public CropRenderView(@NonNull IRenderView view) {
        target=view;
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        LogUtils.logInfo("video","视频宽:"+videoWidth+"  视频高:"+videoHeight);
        // A size of zero or below is only logged, and the wrapped view keeps its earlier size and
        // scale type.
        if (videoWidth > 0 && videoHeight > 0) {
            target.setVideoSize(videoWidth,videoHeight);
            // Set right after the size so the wrapped view scales the new dimensions to fill the
            // view, cutting off the edges that overflow.
            target.setScaleType(VideoView.SCREEN_SCALE_CENTER_CROP); //裁剪居中
        }
    }

    @Override
    public void setVideoRotation(int degree) {
        target.setVideoRotation(degree);
    }

    @Override
    public void setScaleType(int scaleType) {
    }

    @Override
    public Bitmap doScreenShot() {
        return target.doScreenShot();
    }

    @Override
    public View getView() {
        return target.getView();
    }

    @Override
    public void release() {
        target.release();
    }
}
