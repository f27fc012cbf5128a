/*
 * Draws a circular progress ring with three parts: a white disc in the middle; a sweep-gradient
 * ring that runs clockwise from the top, shading from the start color toward the end color up to
 * the current percent and showing the default color beyond it; and two half-disc caps that round
 * off the ring's start and its moving end. Percent and colors come from XML attributes or setters,
 * and each setter updates the shared color and position arrays and asks for a redraw. onDraw then
 * builds a new SweepGradient from those arrays. onMeasure must run before drawing because it sizes
 * arcRect, the square the caps are drawn in. Animated changes go through a SmoothPercentHandler
 * that is created on first use.
 */
package com.melrania.eatcurry.view.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.melrania.eatcurry.R;

import java.lang.ref.WeakReference;

import shared.app.core.listener.PercentAnimatable;
import shared.app.core.util.SmoothPercentHandler;

public class MagicProgressCircle extends View implements PercentAnimatable {
    /**
     * Square of side strokeWidth, centred horizontally at the top edge. Its centre sits on the
     * ring's top point, so half-disc arcs drawn in it and rotated about the view centre act as
     * round caps on the ring.
     */
    public final RectF arcRect = new RectF();

    public int baseSize = 80;
    public int gapSize = 15;
    public int marginSize = 10;
    /**
     * setPercent keeps this in 0..1, but the XML default outside edit mode is -1, which draws the
     * whole ring in the default color with no caps.
     */
    public float percent;
    public int strokeWidth;
    public int startColor;
    public int startRed;
    public int startGreen;
    public int startBlue;
    public int endColor;
    public int defaultColor;
    /**
     * When true and percent is exactly 1, the end cap is drawn over the start point and the start
     * cap is skipped.
     */
    public boolean footOverHead;
    /**
     * Per-channel difference of end minus start, set by computeColorDeltas; it can be negative.
     */
    public int redDelta;
    public int greenDelta;
    public int blueDelta;
    public Paint arcPaint;
    public Paint fillPaint;
    public Paint footPaint;
    public Paint centerPaint;
    public int currentColor;

    /**
     * Four stops used below 100%: the start color, the current blend, then the default color
     * twice. onDraw writes index 1 on each draw, so these arrays are shared mutable state between
     * the setters and drawing.
     */
    public int[] sweepColors;
    public int[] endSweepColors;
    public int[] defaultSweepColors;
    /**
     * Paired with sweepColors. Positions 1 and 2 both equal the percent, which gives a hard edge
     * where the filled part meets the default color.
     */
    public float[] sweepPositions;
    public float[] endSweepPositions;

    public SmoothPercentHandler smoothHandler;

    public MagicProgressCircle(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public MagicProgressCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public MagicProgressCircle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    @TargetApi(21)
    public MagicProgressCircle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
    }


    public int getDefaultColor() {
        return defaultColor;
    }

    public int getEndColor() {
        return endColor;
    }

    @Override
    public float getPercent() {
        return percent;
    }

    public int getStartColor() {
        return startColor;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int save = canvas.save();
        int centerX = getMeasuredWidth() / 2;
        int centerY = getMeasuredHeight() / 2;
        // Radius to the middle of the stroke, so the stroke's outer edge touches the left and
        // right sides. For example, width 200 and stroke 18 give 100 - 9 = 91.
        int raidus = getMeasuredWidth() / 2 - strokeWidth / 2;

        float percentCopy = percent;
        // Values in (0.97, 1) are drawn as 0.97, so the ring only looks full at exactly 1. For
        // example, 0.99 puts the end cap at floor(349.2) - 1 = 348 degrees.
        if (percentCopy > 0.97 && percentCopy < 1) {
            percentCopy = 0.97f;
        }

        centerPaint.setStyle(Paint.Style.FILL);
        // The inner disc is inset from the ring's stroke centre by gapSize plus marginSize.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, raidus - gapSize - marginSize, centerPaint);

        canvas.save();
        // SweepGradient starts at three o'clock; turning the canvas by -90 degrees moves position
        // 0 to twelve o'clock.
        canvas.rotate(-90, centerX, centerY);
        int[] usedSweepColors;
        float[] usedSweepPositions;
        if (percentCopy < 1f && percentCopy > 0f) {
            // Sets currentColor to the blend for this percent; the end cap below reuses that
            // color.
            applyIntermediateColor(percentCopy);

            usedSweepColors = sweepColors;
            usedSweepColors[1] = currentColor;

            usedSweepPositions = sweepPositions;
            usedSweepPositions[1] = usedSweepPositions[2] = percentCopy;
        } else if (percentCopy == 1f) {
            currentColor = endColor;

            usedSweepColors = endSweepColors;
            usedSweepPositions = endSweepPositions;
        } else {
            usedSweepColors = defaultSweepColors;
            usedSweepPositions = endSweepPositions;

        }

        // The gradient is rebuilt on every draw because its colors and stops change with the
        // percent.
        SweepGradient sweepGradient = new SweepGradient(getMeasuredWidth() / 2, getMeasuredHeight() / 2, usedSweepColors, usedSweepPositions);
        arcPaint.setShader(sweepGradient);

        canvas.drawCircle(centerX, centerY, raidus, arcPaint);
        canvas.restore();

        // Caps are drawn only when some progress shows. The end cap is the right half of the disc
        // in arcRect, turned clockwise to the progress angle. The start cap is the left half,
        // drawn unrotated in the start color and drawn last, so below 1 it lies on top.
        if (percentCopy > 0f) {
            if (percentCopy < 1f || footOverHead && percentCopy == 1f) {
                canvas.save();
                footPaint.setColor(currentColor);
                // One degree short of the gradient edge. For example, percent 0.5 gives floor(180)
                // - 1 = 179.
                float footAngle = (float) Math.floor(360f * percentCopy) - 1f;
                canvas.rotate(footAngle, centerX, centerY);
                canvas.drawArc(arcRect, -90f, 180f, true, footPaint);
                canvas.restore();
            }
            // At 1 with footOverHead set, the start cap is skipped so the end cap stays visible
            // over the start.
            if (!footOverHead || percentCopy < 1f) {
                canvas.save();
                canvas.drawArc(arcRect, 90f, 180f, true, fillPaint);
                canvas.restore();
            }

        }

        canvas.restoreToCount(save);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Recomputed on each measure, so a new stroke width reaches the caps through
        // setStrokeWidth's requestLayout.
        arcRect.left = getMeasuredWidth() / 2 - strokeWidth / 2;
        arcRect.top = 0;
        arcRect.right = getMeasuredWidth() / 2 + strokeWidth / 2;
        arcRect.bottom = strokeWidth;
    }

    public void setDefaultColor(int defaultColor) {
        if (this.defaultColor != defaultColor) {
            this.defaultColor = defaultColor;

            // Indices 2 and 3 color the part of the ring past the percent.
            sweepColors[2] = defaultColor;
            sweepColors[3] = defaultColor;
            defaultSweepColors[0] = defaultSweepColors[1] = defaultColor;
            invalidate();
        }
    }

    public void setEndColor(int endColor) {
        if (this.endColor != endColor) {
            this.endColor = endColor;
            // The deltas depend on both colors, so each color setter recomputes them.
            computeColorDeltas();
            endSweepColors[1] = endColor;
            invalidate();
        }
    }

    public void setFootOverHead(boolean footOverHead) {
        if (this.footOverHead != footOverHead) {
            this.footOverHead = footOverHead;
            invalidate();
        }
    }

    @Override
    public void setPercent(float percent) {
        // Clamps to 0..1; for example, 1.4 becomes 1 and -0.2 becomes 0. The handler, once
        // created, is synced even when the value is unchanged.
        percent = Math.max(0f, Math.min(1f, percent));
        if (smoothHandler != null) {
            smoothHandler.syncPercent(percent);
        }
        if (this.percent != percent) {
            this.percent = percent;
            invalidate();
        }
    }

    @Override
    public void setSmoothPercent(float toPercent) {
        // The handler is created on first use and holds this view through a weak reference.
        getSmoothHandler().smoothTo(toPercent);
    }

    public void setStartColor(int startColor) {
        if (this.startColor != startColor) {
            this.startColor = startColor;
            computeColorDeltas();

            sweepColors[0] = startColor;

            // The start cap is painted with fillPaint, so fillPaint must follow the start color.
            fillPaint.setColor(startColor);

            endSweepColors[0] = startColor;
            invalidate();
        }
    }

    public void setStrokeWidth(int strokeWidth) {
        if (this.strokeWidth != strokeWidth) {
            this.strokeWidth = strokeWidth;
            arcPaint.setStrokeWidth(strokeWidth);
            // Needs a layout pass, not just a redraw, because onMeasure rebuilds arcRect from the
            // stroke width.
            requestLayout();
        }
    }

    @Override
    public void setSmoothPercent(float toPercent, long duration) {
        getSmoothHandler().smoothTo(toPercent, duration);
    }

    // Interpolates each channel between start and end color; the result is fully opaque.
    private void applyIntermediateColor(float percent) {
        // Linear blend per channel. For example, start red 200, end red 100 and percent 0.25 give
        // 200 + (-100 * 0.25) = 175; the cast truncates toward zero.
        int red = (int) (redDelta * percent + startRed);
        int green = (int) (greenDelta * percent + startGreen);
        int blue = (int) (blueDelta * percent + startBlue);

        currentColor = (red << 16) + (green << 8) + blue - 0x1000000;
    }

    private void computeColorDeltas() {
        // The alpha of both colors is ignored; only the RGB channels are blended.
        startRed = (startColor & 0xff0000) >> 16;
        startGreen = (startColor & 0xff00) >> 8;
        startBlue = (startColor & 0xff);

        int endRed = (endColor & 0xff0000) >> 16;
        int endGreen = (endColor & 0xff00) >> 8;
        int endBlue = (endColor & 0xff);

        redDelta = endRed - startRed;
        greenDelta = endGreen - startGreen;
        blueDelta = endBlue - startBlue;
    }

    private SmoothPercentHandler getSmoothHandler() {
        if (smoothHandler == null) {
            // A weak reference, so the handler by itself does not keep this view from being
            // garbage collected.
            smoothHandler = new SmoothPercentHandler(new WeakReference<>((PercentAnimatable) this));
        }
        return smoothHandler;
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // The layout preview shows 60% progress. At runtime, -1 means no progress is drawn until
        // setPercent is called.
        float defaultPercent = (isInEditMode() ? 0.6f : -1f);
        // 18 dp converted to pixels and rounded to the nearest whole pixel; this is the default
        // stroke width.
        int density = (int) (getResources().getDisplayMetrics().density * 18 + 0.5f);
        if (context != null && attrs != null) {
            TypedArray ta = null;
            try {
                ta = context.obtainStyledAttributes(attrs, R.styleable.MagicProgressCircle);
                percent = ta.getFloat(R.styleable.MagicProgressCircle_mpc_percent, defaultPercent);
                strokeWidth = (int) ta.getDimension(R.styleable.MagicProgressCircle_mpc_stroke_width, density);
                startColor = ta.getColor(R.styleable.MagicProgressCircle_mpc_start_color, getResources().getColor(R.color.mpc_start_color));
                endColor = ta.getColor(R.styleable.MagicProgressCircle_mpc_end_color, getResources().getColor(R.color.mpc_end_color));
                defaultColor = ta.getColor(R.styleable.MagicProgressCircle_mpc_default_color, getResources().getColor(R.color.mpc_default_color));
                footOverHead = ta.getBoolean(R.styleable.MagicProgressCircle_mpc_foot_over_head, false);
            } finally {
                if (ta != null) {
                    ta.recycle();
                }
            }
        } else {
            // Views built in code get the same colors and stroke as the XML defaults; footOverHead
            // keeps its default of false.
            strokeWidth = density;
            percent = defaultPercent;
            startColor = getResources().getColor(R.color.mpc_start_color);
            endColor = getResources().getColor(R.color.mpc_end_color);
            defaultColor = getResources().getColor(R.color.mpc_default_color);
        }

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStyle(Paint.Style.STROKE);

        arcPaint.setStrokeJoin(Paint.Join.ROUND);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);

        fillPaint = new Paint();
        fillPaint.setColor(startColor);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        footPaint = new Paint();
        footPaint.setAntiAlias(true);
        footPaint.setStyle(Paint.Style.FILL);

        centerPaint = new Paint();
        centerPaint.setStrokeWidth(5);
        centerPaint.setColor(getResources().getColor(R.color.white));
        centerPaint.setAntiAlias(true);


        // Must follow the color reads above, and the arrays below are built from those same
        // colors.
        computeColorDeltas();

        // currentColor is still 0 here; onDraw sets slot 1 before the array is used.
        sweepColors = new int[]{startColor, currentColor, defaultColor, defaultColor};

        sweepPositions = new float[]{0f, 0f, 0f, 1f};

        endSweepColors = new int[]{startColor, endColor};
        endSweepPositions = new float[]{0f, 1f};

        // Used with endSweepPositions when the percent is 0 or less.
        defaultSweepColors = new int[]{defaultColor, defaultColor};

    }

    public boolean isFootOverHead() {
        return footOverHead;
    }
}
