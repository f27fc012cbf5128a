package com.melrania.eatcurry.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.util.DensityUtils2;

/**
 * The video buffering line shown where the seek bar sits: a thin white line grows from the centre
 * to the full width while it fades out, over and over, between start() and stop().
 */
public class LoadingView extends View {

    /** 一次扩散的时长（毫秒） */
    private static final long DURATION = 700;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final int lineHeight;

    private ValueAnimator animator;

    /** 当前扩散进度，0到1 */
    private float progress;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        lineHeight = DensityUtils2.dp2px(context, 1);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * 开始循环播放加载动画，已在播放时不重新开始
     */
    public void start() {
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(DURATION);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addUpdateListener(animation -> {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            });
        }
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    /**
     * 停止加载动画
     */
    public void stop() {
        if (animator != null) {
            animator.cancel();
        }
        progress = 0f;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(lineHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animator == null || !animator.isStarted()) {
            return;
        }
        float halfWidth = getWidth() * progress / 2f;
        float centerX = getWidth() / 2f;
        paint.setAlpha((int) (255 * (1f - progress)));
        canvas.drawRect(centerX - halfWidth, 0, centerX + halfWidth, getHeight(), paint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }
}
