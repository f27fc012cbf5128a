/*
 * CoordinatorLayout that turns a downward drag into enlarging zoomView while zoomView's top is at
 * screen y 0 and this layout is not scrolled. When the drag ends, it animates zoomView back to its
 * size from the first touch. setmZoomView must be called before any touch, since
 * dispatchTouchEvent uses zoomView at once. setScrollViews must be called before a release, since
 * restoreZoom uses both views. setZoom also resizes topView's parent when it is a
 * CollapsingToolbarLayout; every touch event is still passed on to the base class.
 */
package com.melrania.eatcurry.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * 下拉时放大指定视图的CoordinatorLayout
 */

public class ScaleCoordinatorLayout extends CoordinatorLayout {

    /**
     * Set when the drag went above its start point; a release with no active zoom then skips the
     * restore.
     */
    private boolean draggingUp;
    private boolean zooming;

    private View topView;
    private View bottomView;
    private View zoomView;

    /**
     * Touch y where the current pull began.
     */
    private float touchStartY;
    private int originalWidth;
    private int originalHeight;
    private int topHeight;
    private int bottomHeight;

    private float dragRatio=0.6f;
    /**
     * Restore duration in ms per extra pixel of width: 200 px wider gives 60 ms.
     */
    private float restoreFactor=0.3f;


    public ScaleCoordinatorLayout(@NonNull Context context) {
        super(context);
    }

    public ScaleCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    private void restoreZoom(){
        // Extra width equals the factor last given to setZoom, so animating it to 0 through
        // setZoom returns zoomView to its original size.
        float finalZoom= (zoomView.getMeasuredWidth() - originalWidth);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(finalZoom, 0);
        long dura = (long) (finalZoom * restoreFactor);
        valueAnimator.setDuration(dura);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float f=(Float)animation.getAnimatedValue();
                setZoom(f);
            }
        } );
        valueAnimator.start();
        topView.setScrollY(topHeight);
        bottomView.setScrollY(bottomHeight);
    }

    private void scrollBottomView(float deltaY){
        float factor=(bottomHeight+deltaY)/(float)bottomHeight;
        // sy is -(bottomHeight + deltaY): with height 100 and deltaY 20, factor is 1.2 and sy is
        // -120.
        int sy=-(int)(bottomHeight*factor);
        bottomView.setScrollY(sy);
    }

    public void setScrollViews(View topView,View bottomView){
        this.topView=topView;
        this.bottomView=bottomView;
        // Measured heights are 0 until layout has run, so call this after measuring.
        topHeight=topView.getMeasuredHeight();
        bottomHeight=bottomView.getMeasuredHeight();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        int location[] = new int[2];
        zoomView.getLocationOnScreen(location);
        // Screen top of zoomView; zooming only starts when it is exactly 0.
        int Y = location[1];

        // Captured on the first event where zoomView has a positive measured size, then kept as
        // the base for setZoom.
        if (originalWidth <= 0 || originalHeight <= 0) {
            //保存原图的宽度和高度
            originalWidth = zoomView.getMeasuredWidth();
            originalHeight = zoomView.getMeasuredHeight();
        }

        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                int mZoom;
                if (Y!=0){
                    return super.dispatchTouchEvent(ev);
                }else{
                    draggingUp=false;
                    //未在缩放时，记录拖动的起始位置
                    if (!zooming){
                        // The first qualifying move sets the start, giving mZoom 0, so zooming is
                        // already true on that event.
                        if (getScrollY()==0){
                            touchStartY=ev.getY();
                        }else{
                            return super.dispatchTouchEvent(ev);
                        }
                    }

                    // Zoom is 0.6 of drag distance, so a 100 px pull gives 60 px. An upward drag
                    // passes through and skips the restore on ACTION_UP unless a zoom is active.
                    mZoom=(int)((ev.getY()-touchStartY)*dragRatio);
                    if (mZoom>=0){
                        zooming=true;
                        setZoom(mZoom);
                    }else{
                        draggingUp=true;
                        return super.dispatchTouchEvent(ev);
                    }
                }
                return super.dispatchTouchEvent(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Restores after a zoom; also runs when the drag never went up, which includes a
                // tap.
                if (!draggingUp || zooming){
                    zooming=false;
                    restoreZoom();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setZoom(float factor){
        // Does nothing until the original size is known.
        if (originalWidth > 0 && originalHeight > 0){
            ViewGroup.LayoutParams params = zoomView.getLayoutParams();
            //拉升后高宽度zoom布局的宽高
            params.width = (int) (originalWidth * ((originalWidth + factor) / originalWidth));

            // Both sides grow by the width ratio: from 1080 × 600, factor 108 gives 1188 × 660.
            params.height = (int) (originalHeight * ((originalWidth + factor) / originalWidth));

            int w = params.width;
            //设置平移使图片居中并且放大
            ViewGroup.MarginLayoutParams mp= (MarginLayoutParams)params;
            mp.setMargins(-(w-originalWidth) / 2,0,0,0);
            //设置新的拉伸布局参数
            zoomView.setLayoutParams(params);

            //拉伸导航栏
            try{
                // Any failure here, such as a parent of another type, is ignored so that only
                // zoomView is resized.
                CollapsingToolbarLayout t= (CollapsingToolbarLayout) topView.getParent();
                ViewGroup.LayoutParams p= t.getLayoutParams();
                p.height=params.height;
                t.setLayoutParams(p);
            }catch (Exception e){

            }

        }

    }

    /**
     * Must be called before any touch reaches dispatchTouchEvent.
     */
    public void setmZoomView(View zoomView) {
        this.zoomView = zoomView;
    }
}
