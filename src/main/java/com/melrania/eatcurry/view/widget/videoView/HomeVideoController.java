/*
 * Extends the library's standard controller to change three gestures: double tap is turned off,
 * single tap can be handed to an outside listener, and scrolls that start below a set height are
 * ignored. All other behaviour comes from StandardVideoController unchanged.
 */
package com.melrania.eatcurry.view.widget.videoView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videocontroller.StandardVideoController;

public class HomeVideoController extends StandardVideoController {

    public HomeVideoController(@NonNull Context context) {
        super(context);
    }

    public HomeVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUrl(String url) {
    }

    /**
     * Returning false without calling super turns off the base double-tap handling.
     */
    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e){
        // With a listener set, its return value is the whole result and the base single-tap
        // handling is skipped.
        if (singleTapListener != null)
            return singleTapListener.onSingleTap();
        else
            return super.onSingleTapConfirmed(e);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
    }

    /**
     * 单击回调
     */
    private SingleTapListener singleTapListener;

    /**
     * 设置单击回调
     */
    public void setOnSingleTapConfirmed(SingleTapListener singleTapListener){
        this.singleTapListener = singleTapListener;
    }

    /**
     * 滑动手势只在这个高度以上起作用，0表示不限制
     */
    private int scrollTop;

    /**
     * 设置滑动手势的下边界：从scrollTop以下开始的滑动不调节亮度、音量和进度
     */
    public void setScrollTop(int scrollTop) {
        this.scrollTop = scrollTop;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // For example, with scrollTop 600, a drag starting at y 700 returns false and adjusts
        // nothing, while one starting at y 500 goes to super. A scrollTop of 0 or less, or a null
        // first event, always passes through to super.
        if (scrollTop > 0 && e1 != null && e1.getY() > scrollTop) {
            return false;
        }
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    public interface SingleTapListener{

        boolean onSingleTap();

    }

}
