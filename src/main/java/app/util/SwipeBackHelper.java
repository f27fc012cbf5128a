package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Drag-to-close for a full-screen page. The page hands its touch events to
 * {@link #handleTouchEvent(MotionEvent)} (from dispatchTouchEvent); a drag down or to the right
 * then moves the content view with the finger while the background of the root view fades out.
 * Released far enough, the page is closed through the listener; otherwise the content springs
 * back.
 */
public class SwipeBackHelper {

    /** 向下和向右拖动都可以关闭 */
    public static final int MODE_ALL = 0;
    /** 只能向下拖动关闭 */
    public static final int MODE_VERTICAL = 1;
    /** 只能向右拖动关闭 */
    public static final int MODE_HORIZONTAL = 2;

    /** 松手时拖动进度超过这个值就关闭页面 */
    private static final float CLOSE_PROGRESS = 0.2f;
    /** 向下拖动到底时内容缩小到的比例 */
    private static final float MIN_SCALE = 0.6f;
    private static final long ANIM_DURATION = 200;

    private final int touchSlop;

    private View rootView;
    private View contentView;
    private Drawable background;
    private SwipeBackListener listener;

    private boolean swipeEnabled = true;
    private int swipeMode = MODE_ALL;
    private boolean transitionEnabled;

    private float downX;
    private float downY;
    private boolean swiping;
    private boolean verticalSwipe;
    private float offsetX;
    private float offsetY;
    private float progress;
    private boolean animating;

    public SwipeBackHelper(Activity activity) {
        touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
    }

    /**
     * @param rootView    背景随拖动淡出的根布局
     * @param contentView 跟随手指移动的内容
     */
    public void attachViews(View rootView, View contentView) {
        this.rootView = rootView;
        this.contentView = contentView;
        // mutate：改透明度不影响共用同一个背景的其它view
        this.background = rootView.getBackground() == null ? null : rootView.getBackground().mutate();
    }

    public void setSwipeBackListener(SwipeBackListener listener) {
        this.listener = listener;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    /**
     * @param swipeMode {@link #MODE_ALL}、{@link #MODE_VERTICAL} 或 {@link #MODE_HORIZONTAL}
     */
    public void setSwipeMode(int swipeMode) {
        this.swipeMode = swipeMode;
    }

    /**
     * true：页面由Activity的转场（共享元素或窗口动画）关闭，拖动结束后内容留在原处，直接回调关闭；
     * false：先把内容移出屏幕再回调关闭
     */
    public void setTransitionEnabled(boolean transitionEnabled) {
        this.transitionEnabled = transitionEnabled;
    }

    /**
     * 正在拖动或正在播放松手后的动画
     */
    public boolean isSwiping() {
        return swiping;
    }

    /**
     * @return true表示事件被拖动关闭消费了，页面不应再分发
     */
    public boolean handleTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || contentView == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                return swiping;
            case MotionEvent.ACTION_MOVE:
                if (animating) {
                    return true;
                }
                float dx = ev.getRawX() - downX;
                float dy = ev.getRawY() - downY;
                if (!swiping) {
                    if (!startSwipe(dx, dy)) {
                        return false;
                    }
                    // 子view已经收到按下事件，取消它们的点击和滚动
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    rootView.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (verticalSwipe) {
                    applyOffset(dx, Math.max(0, dy));
                } else {
                    applyOffset(Math.max(0, dx), 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!swiping) {
                    return false;
                }
                if (animating) {
                    return true;
                }
                if (progress > CLOSE_PROGRESS) {
                    close();
                } else {
                    reset();
                }
                return true;
            default:
                return swiping;
        }
    }

    private boolean startSwipe(float dx, float dy) {
        boolean down = swipeMode != MODE_HORIZONTAL && dy > touchSlop && dy > Math.abs(dx);
        boolean right = swipeMode != MODE_VERTICAL && dx > touchSlop && dx > Math.abs(dy);
        if (!down && !right) {
            return false;
        }
        if (listener != null && listener.isSwipeDisabled()) {
            return false;
        }
        swiping = true;
        verticalSwipe = down;
        if (listener != null) {
            listener.onSwipeStart();
        }
        return true;
    }

    /**
     * 把内容移到(x, y)，按移动距离缩放内容、淡出背景
     */
    private void applyOffset(float x, float y) {
        offsetX = x;
        offsetY = y;
        if (verticalSwipe) {
            progress = contentView.getHeight() == 0 ? 0 : Math.min(1f, y / contentView.getHeight());
            float scale = 1f - (1f - MIN_SCALE) * progress;
            contentView.setScaleX(scale);
            contentView.setScaleY(scale);
        } else {
            progress = contentView.getWidth() == 0 ? 0 : Math.min(1f, x / contentView.getWidth());
        }
        contentView.setTranslationX(x);
        contentView.setTranslationY(y);
        if (background != null) {
            background.setAlpha((int) (255 * (1f - progress)));
        }
        if (listener != null) {
            listener.onSwipeProgress(progress);
        }
    }

    private void close() {
        if (transitionEnabled) {
            swiping = false;
            if (listener != null) {
                listener.onSwipeFinish(true);
            }
            return;
        }
        float endX = verticalSwipe ? offsetX : contentView.getWidth();
        float endY = verticalSwipe ? contentView.getHeight() : 0;
        animateTo(endX, endY, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                swiping = false;
                if (listener != null) {
                    listener.onSwipeFinish(true);
                }
            }
        });
    }

    private void reset() {
        if (listener != null) {
            listener.onSwipeFinish(false);
        }
        animateTo(0, 0, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                swiping = false;
                if (listener != null) {
                    listener.onSwipeReset();
                }
            }
        });
    }

    private void animateTo(float endX, float endY, Animator.AnimatorListener endListener) {
        final float startX = offsetX;
        final float startY = offsetY;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ANIM_DURATION);
        animator.addUpdateListener(animation -> {
            float fraction = animation.getAnimatedFraction();
            applyOffset(startX + (endX - startX) * fraction, startY + (endY - startY) * fraction);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
            }
        });
        animator.addListener(endListener);
        animating = true;
        animator.start();
    }

    /**
     * 拖动关闭的回调
     */
    public interface SwipeBackListener {

        /**
         * 开始拖动
         */
        void onSwipeStart();

        /**
         * 拖动进度变化
         *
         * @param progress 0（原位）到1（完全移出）
         */
        void onSwipeProgress(float progress);

        /**
         * 将要开始拖动时询问，返回true则这次不拖动（例如内容正在翻页或已放大）
         */
        boolean isSwipeDisabled();

        /**
         * 松手时回调
         *
         * @param finished true表示拖动够远，页面应当关闭；false表示内容将回到原处
         */
        void onSwipeFinish(boolean finished);

        /**
         * 内容已回到原处
         */
        void onSwipeReset();
    }
}
