package com.melrania.eatcurry.view.widget.videoView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melrania.eatcurry.R;

import java.util.Random;

/**
 * Touch layer over a video: a single tap toggles play/pause, a double tap likes the video and
 * pops a heart where the finger touched.
 */
public class LikeView extends RelativeLayout {

    /**
     * 单击：播放/暂停
     */
    public interface OnPlayPauseListener {
        void onPlayPause();
    }

    /**
     * 双击：点赞
     */
    public interface OnLikeListener {
        void onLike();
    }

    /** 爱心的边长（px） */
    private static final int HEART_SIZE = 300;

    /** 爱心随机倾斜的角度 */
    private static final float[] HEART_ANGLES = {-30, -20, 0, 20, 30};

    private final Random random = new Random();

    private final GestureDetector gestureDetector;

    private OnPlayPauseListener onPlayPauseListener;

    private OnLikeListener onLikeListener;

    public LikeView(Context context) {
        this(context, null);
    }

    public LikeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onPlayPauseListener != null) {
                    onPlayPauseListener.onPlayPause();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                showHeart(e.getX(), e.getY());
                if (onLikeListener != null) {
                    onLikeListener.onLike();
                }
                return true;
            }
        });
    }

    public void setOnPlayPauseListener(OnPlayPauseListener onPlayPauseListener) {
        this.onPlayPauseListener = onPlayPauseListener;
    }

    public void setOnLikeListener(OnLikeListener onLikeListener) {
        this.onLikeListener = onLikeListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * 在(x, y)处显示一个爱心：放大出现后上飘、变大并淡出，动画结束后移除
     */
    private void showHeart(float x, float y) {
        final ImageView heart = new ImageView(getContext());
        LayoutParams params = new LayoutParams(HEART_SIZE, HEART_SIZE);
        params.leftMargin = (int) (x - HEART_SIZE / 2f);
        params.topMargin = (int) (y - HEART_SIZE);
        heart.setLayoutParams(params);
        heart.setImageResource(R.mipmap.icon_recommend_praise_selected);
        heart.setRotation(HEART_ANGLES[random.nextInt(HEART_ANGLES.length)]);
        addView(heart);

        AnimatorSet appear = new AnimatorSet();
        appear.playTogether(
                ObjectAnimator.ofFloat(heart, "scaleX", 2f, 0.9f, 1f),
                ObjectAnimator.ofFloat(heart, "scaleY", 2f, 0.9f, 1f),
                ObjectAnimator.ofFloat(heart, "alpha", 0f, 1f));
        appear.setDuration(200);

        AnimatorSet disappear = new AnimatorSet();
        disappear.playTogether(
                ObjectAnimator.ofFloat(heart, "translationY", 0f, -600f),
                ObjectAnimator.ofFloat(heart, "scaleX", 1f, 3f),
                ObjectAnimator.ofFloat(heart, "scaleY", 1f, 3f),
                ObjectAnimator.ofFloat(heart, "alpha", 1f, 0f));
        disappear.setDuration(700);
        disappear.setStartDelay(200);

        AnimatorSet set = new AnimatorSet();
        set.playSequentially(appear, disappear);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(heart);
            }
        });
        set.start();
    }
}
