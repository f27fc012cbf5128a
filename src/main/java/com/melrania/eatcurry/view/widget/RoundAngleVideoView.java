/*
 * A VideoView that clips its drawing to a rounded rectangle with 6dp corners and forwards playback
 * completion to an optional OnCompletionListener after the player's own handling.
 */
package com.melrania.eatcurry.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import xyz.doikki.videoplayer.player.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.DensityUtils2;

public class RoundAngleVideoView extends VideoView {

    public RoundAngleVideoView(@NonNull Context context) {
        super(context);
    }

    public RoundAngleVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundAngleVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // A new path is built on each draw from the current measured size.
        Path path = new Path();
        RectF rectF = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        path.addRoundRect(rectF, DensityUtils2.dp2px(getContext(), 6.0F), DensityUtils2.dp2px(getContext(), 6.0F), Path.Direction.CW);
        // The clip is applied before super draws the children, so all of them are drawn inside the
        // rounded outline.
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
    }

    public OnCompletionListener completionListener;

    @Override
    public void onCompletion() {
        super.onCompletion();
        // Runs after the superclass has handled completion; with no listener set, nothing else
        // happens.
        if(completionListener != null) completionListener.onComplete();
    }

    public void setOnCompletion(OnCompletionListener listener){
        this.completionListener = listener;
    }

    public interface OnCompletionListener{
        void onComplete();
    }
}
