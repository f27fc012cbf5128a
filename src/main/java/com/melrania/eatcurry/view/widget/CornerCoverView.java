/*
 * Paints coverColor over the four corners of the view, except inside quarter circles of each
 * corner's radius, so the view covers square corners of what lies under it with rounded ones.
 * Radii and color come from the CornerCoverView attributes, defaulting to 30 px and 0xFFEAEAEA, or
 * from the two setters. Each onDraw draws the corner arcs into an offscreen layer, then draws the
 * square corner patches with SRC_OUT. That keeps the patches only where no arc was drawn and
 * removes the arcs themselves.
 */
package com.melrania.eatcurry.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

import com.melrania.eatcurry.R;

public class CornerCoverView extends View {

    private int topLeftRadius=30;
    private int bottomLeftRadius=30;
    private int topRightRadius=30;
    private int bottomRightRadius=30;

    /**
     * ARGB color; the default is opaque.
     */
    private int coverColor=0xFFEAEAEA;

    public CornerCoverView(Context context) {
        this(context,null);
    }

    public CornerCoverView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CornerCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 按样式属性索引读取
        TypedArray array=context.obtainStyledAttributes(attrs, R.styleable.CornerCoverView);
        // getDimensionPixelSize returns whole pixels, so XML dp values are converted here.
        this.topLeftRadius=array.getDimensionPixelSize(R.styleable.CornerCoverView_leftTopRadius,topLeftRadius);
        this.bottomLeftRadius=array.getDimensionPixelSize(R.styleable.CornerCoverView_leftBottomRadius,bottomLeftRadius);
        this.topRightRadius=array.getDimensionPixelSize(R.styleable.CornerCoverView_rightTopRadius,topRightRadius);
        this.bottomRightRadius=array.getDimensionPixelSize(R.styleable.CornerCoverView_rightBottomRadius,bottomRightRadius);
        coverColor=array.getColor(R.styleable.CornerCoverView_coverColor,coverColor);
        array.recycle();
    }

    /**
     * The bitmap is width × height, but the squares are placed from getWidth() and getHeight();
     * onDraw passes those same values. Each square is radius × radius in its corner.
     */
    private Bitmap createCoverMask(int width, int height){
        Bitmap b=Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_8888);
        Canvas canvas=new Canvas(b);
        Paint paint=new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(coverColor);
        canvas.drawRect(new RectF(0,0,topLeftRadius,topLeftRadius),paint);
        canvas.drawRect(new RectF(0,getHeight()-bottomLeftRadius,bottomLeftRadius,getHeight()),paint);
        canvas.drawRect(new RectF(getWidth()-topRightRadius,0,getWidth(),topRightRadius),paint);
        canvas.drawRect(new RectF(getWidth()-bottomRightRadius,getHeight()-bottomRightRadius,getWidth(),getHeight()),paint);
        return b;
    }

    /**
     * Each pie has its center one radius in from both edges, so with radius 30 the top-left pie is
     * centered at (30, 30) and fills the same 30 × 30 square as the matching cover patch. The arc
     * color never reaches the screen, because SRC_OUT removes the destination.
     */
    private Bitmap createCornerArcs(int width, int height){
        Bitmap b=Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_8888);
        Canvas canvas=new Canvas(b);
        Paint paint=new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFFFFCC44);
        canvas.drawArc(new RectF(0,0,topLeftRadius*2,topLeftRadius*2),180,90,true,paint);
        canvas.drawArc(new RectF(0,getHeight()-bottomLeftRadius*2,bottomLeftRadius*2,getHeight()),90,90,true,paint);
        canvas.drawArc(new RectF(getWidth()-topRightRadius*2,0,getWidth(),topRightRadius*2),270,90,true,paint);
        canvas.drawArc(new RectF(getWidth()-bottomRightRadius*2,getHeight()-bottomRightRadius*2,getWidth(),getHeight()),0,90,true,paint);
        return b;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint mBitmapPaint;

        mBitmapPaint = new Paint();
        mBitmapPaint.setFilterBitmap(false);
        mBitmapPaint.setStyle(Paint.Style.FILL);

        // The offscreen layer limits the SRC_OUT blend to these two bitmaps, leaving what is
        // already on screen untouched.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);

        Bitmap b=createCornerArcs(getWidth(),getHeight());
        canvas.drawBitmap(b, 0, 0, mBitmapPaint);
        // 设置图像的叠加模式
        mBitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

        // SRC_OUT keeps source pixels only where the destination is empty: in a 30 px corner, the
        // cover shows between the square's corner and the arc and is cleared inside the arc.
        canvas.drawBitmap(createCoverMask(getWidth(),getHeight()),0,0,mBitmapPaint);

        // 取消图像的叠加模式
        mBitmapPaint.setXfermode(null);
        // 恢复画布
        canvas.restoreToCount(layer);
    }

    /**
     * Takes effect on the next draw; this method does not request one.
     */
    public void setCornerRadius(int topLeftRadius,int topRightRadius,int bottomLeftRadius,int bottomRightRadius){
        this.topLeftRadius=topLeftRadius;
        this.topRightRadius=topRightRadius;
        this.bottomLeftRadius=bottomLeftRadius;
        this.bottomRightRadius=bottomRightRadius;
    }

    public void setCoverColor(@ColorInt int color){
        this.coverColor=color;
    }

}
