package com.melrania.eatcurry.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

/**
 * Scroll view with a stretchy header: pulling down while at the top enlarges the zoom view (the
 * header picture) by the pull distance times mScaleRatio, and it springs back on release. Scroll
 * changes are reported to the OnScrollListener.
 */
public class DampScrollView extends NestedScrollView {

    /**
     * 滚动位置改变的回调，参数同onScrollChanged
     */
    public interface OnScrollListener {
        void onScroll(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    private OnScrollListener onScrollListener;

    private View zoomView;

    /** 下拉距离换算成放大高度的系数 */
    private float mScaleRatio = 0.4f;

    private int zoomViewWidth;

    private int zoomViewHeight;

    private boolean scaling;

    private float firstY;

    public DampScrollView(Context context) {
        super(context);
    }

    public DampScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DampScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    /**
     * 设置下拉时放大的控件
     */
    public void setZoomView(View zoomView) {
        this.zoomView = zoomView;
    }

    public void setmScaleRatio(float mScaleRatio) {
        this.mScaleRatio = mScaleRatio;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (zoomView != null) {
            if (zoomViewWidth <= 0 || zoomViewHeight <= 0) {
                zoomViewWidth = zoomView.getMeasuredWidth();
                zoomViewHeight = zoomView.getMeasuredHeight();
            }
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if (!scaling) {
                        if (getScrollY() == 0) {
                            firstY = ev.getY();
                        } else {
                            break;
                        }
                    }
                    int distance = (int) ((ev.getY() - firstY) * mScaleRatio);
                    if (distance < 0) {
                        if (scaling) {
                            setZoom(0);
                            scaling = false;
                        }
                        break;
                    }
                    scaling = true;
                    setZoom(distance);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    scaling = false;
                    replyView();
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 放大zoomView：高度增加distance，宽度按比例增加并保持居中
     */
    private void setZoom(float distance) {
        if (zoomViewWidth <= 0 || zoomViewHeight <= 0) {
            return;
        }
        ViewGroup.LayoutParams params = zoomView.getLayoutParams();
        params.width = (int) (zoomViewWidth * ((zoomViewHeight + distance) / zoomViewHeight));
        params.height = (int) (zoomViewHeight + distance);
        if (params instanceof MarginLayoutParams) {
            ((MarginLayoutParams) params).setMargins(-(params.width - zoomViewWidth) / 2, 0, 0, 0);
        }
        zoomView.setLayoutParams(params);
    }

    /**
     * 松手后zoomView恢复原来的大小
     */
    private void replyView() {
        if (zoomViewHeight <= 0) {
            return;
        }
        final float distance = zoomView.getMeasuredHeight() - zoomViewHeight;
        if (distance <= 0) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(distance, 0f).setDuration((long) (distance * 0.7));
        animator.addUpdateListener(animation -> setZoom((float) animation.getAnimatedValue()));
        animator.start();
    }
}
