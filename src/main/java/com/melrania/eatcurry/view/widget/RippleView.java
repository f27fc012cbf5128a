/*
 * Draws a filled circle whose radius is animated through setRadius, for a reveal or hide effect.
 * startRipple sets the center from a Size, using its width as x and its height as y, and grows the
 * radius from 0 to the view's diagonal. endRipple shrinks it back to 0 around the last center.
 * Both take 450 ms with an accelerating curve and report 1 to the listener at the start and 2 at
 * the end.
 */
package com.melrania.eatcurry.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.Nullable;

import com.melrania.eatcurry.R;

import android.util.Size;

public class RippleView extends View {

    private static final String TAG="RippleView";

    private Paint paint;

    /**
     * Circle center in view pixels, kept from the last startRipple for endRipple.
     */
    private float centerX;
    private float centerY;
    private float radius;

    public RippleView(Context context) {
        this(context,null);
    }

    public RippleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RippleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint(){
        paint=new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setDither(true);
        paint.setColor(getResources().getColor(R.color.black_101010));
    }

    /**
     * size is read as a point, not a size: width 200 and height 300 put the center at (200, 300).
     */
    public void startRipple(Size size, final AnimationStateListener listener){
        if (listener!=null){
            listener.onStateChanged(1);
        }
        centerX=size.getWidth();
        centerY=size.getHeight();
        ObjectAnimator animator=ObjectAnimator.ofFloat(this,
                "radius",0,(float)Math.sqrt(Math.pow(getWidth(),2)+Math.pow(getHeight(),2)));
        animator.setDuration(450);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.start();
        // The listener is attached just after start(); the end callback still arrives, because the
        // 450 ms animation finishes on later frames.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (listener!=null){
                    listener.onStateChanged(2);
                }
            }
        });
    }

    public void endRipple(final AnimationStateListener listener){
        if (listener!=null){
            listener.onStateChanged(1);
        }
        ObjectAnimator animator=ObjectAnimator.ofFloat(this,
                "radius",(float)Math.sqrt(Math.pow(getWidth(),2)+Math.pow(getHeight(),2)),0);
        animator.setDuration(450);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (listener!=null){
                    listener.onStateChanged(2);
                }
            }
        });
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(centerX,centerY,radius,paint);
    }

    /**
     * The animators find this method by the "radius" property name, so it must stay public with
     * this name; invalidate makes each new value redraw.
     */
    public void setRadius(float radius){
        this.radius=radius;
        invalidate();
    }


    public interface AnimationStateListener{
        /**
         *
         * @param state 1开始 2结束
         */
        public void onStateChanged(int state);
    }

}
