/*
 * Wraps another render view and passes every call through to it, but chooses the scale type itself
 * from the video's size. Portrait videos that are clearly taller than they are wide get centre
 * crop, and all others get the default mode. Calls to setScaleType from outside do nothing, so the
 * choice made in setVideoSize is kept.
 */
package app.render;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.render.IRenderView;
import xyz.doikki.videoplayer.player.VideoView;

import app.util.LogUtils;

import java.math.BigDecimal;

/**
 *
 * 自适应视频全屏模式
 */
public class AdaptiveRenderView implements xyz.doikki.videoplayer.render.IRenderView {

    /**
     * The wrapped view that does the real drawing; it is set once in the constructor.
     */
    private IRenderView target;

    @Override
    public void attachToPlayer(@NonNull AbstractPlayer player) {
        target.attachToPlayer(player);
    }

    public AdaptiveRenderView(@NonNull IRenderView view){
        target=view;
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        LogUtils.logInfo("video","视频宽:"+videoWidth+"  视频高:"+videoHeight);
        // A size of zero or below is only logged, and nothing is passed on or changed.
        if (videoWidth > 0 && videoHeight > 0){
            target.setVideoSize(videoWidth,videoHeight);
            if (videoHeight>videoWidth){ //宽小于高,竖屏
                BigDecimal b1 = null;
                if (videoWidth!=0){
                    // The height-to-width ratio is rounded to two places; for example 1920 by 1080
                    // gives 1.78, which is above 1.3 and so gets centre crop, while 1280 by 1080
                    // gives 1.19, which gets the default mode.
                    b1= new BigDecimal(videoHeight).divide(new BigDecimal(videoWidth),2,BigDecimal.ROUND_HALF_DOWN);
                }else{
                    b1= new BigDecimal("1.5");
                }
                //保留两位小数
                float   f1    = b1.floatValue();
                if (f1>1.3f){
                    LogUtils.logInfo("video","竖屏视频，居中裁剪");
                    target.setScaleType(VideoView.SCREEN_SCALE_CENTER_CROP); //裁剪居中
                }else{
                    LogUtils.logInfo("video","横屏视频，默认模式");
                    target.setScaleType(VideoView.SCREEN_SCALE_DEFAULT);//默认模式
                }
            }else{
                LogUtils.logInfo("video","横屏视频，默认模式");
                target.setScaleType(VideoView.SCREEN_SCALE_DEFAULT);//默认模式
            }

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
