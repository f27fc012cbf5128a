/*
 * Stand-in for ShadowLayout (com.lihang.ShadowLayout; not served by any registry), written from
 * the app's callers.
 */
package com.lihang;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout that draws a rounded card with a soft shadow around it and lays its children out
 * on the card. The shadow takes {@code shadowLimit} pixels on each side (none on a hidden side);
 * the card is filled with the layout background colour, or with the drawable given to
 * {@link #setmBackGround(Drawable)}.
 *
 * <p>XML attributes, read by name from the app's attrs (format in brackets): hl_shadowColor
 * [color], hl_shadowLimit [dimension], hl_cornerRadius [dimension], hl_dx, hl_dy [dimension],
 * hl_layoutBackground [color], hl_shadowHidden, hl_shadowHiddenLeft, hl_shadowHiddenTop,
 * hl_shadowHiddenRight, hl_shadowHiddenBottom [boolean].
 */
public class ShadowLayout extends FrameLayout {

    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF cardRect = new RectF();

    private int shadowColor = 0x2a000000;
    private int shadowLimit;
    private float cornerRadius;
    private float dx;
    private float dy;
    private int layoutBackground = Color.WHITE;
    private Drawable backgroundDrawable;
    private boolean shadowHidden;
    private boolean hiddenLeft;
    private boolean hiddenTop;
    private boolean hiddenRight;
    private boolean hiddenBottom;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        shadowLimit = (int) (5 * density);
        cornerRadius = 0;
        if (attrs != null) {
            readAttributes(context, attrs);
        }
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        applyPadding();
    }

    public void setShadowHidden(boolean shadowHidden) {
        this.shadowHidden = shadowHidden;
        applyPadding();
    }

    public void setShadowHiddenBottom(boolean hiddenBottom) {
        this.hiddenBottom = hiddenBottom;
        applyPadding();
    }

    public void setShadowLimit(int shadowLimit) {
        this.shadowLimit = shadowLimit;
        applyPadding();
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        invalidate();
    }

    /**
     * Fills the card with a colour, replacing a drawable background.
     */
    public void setLayoutBackground(int color) {
        this.layoutBackground = color;
        this.backgroundDrawable = null;
        invalidate();
    }

    /**
     * Fills the card with a drawable.
     */
    public void setmBackGround(Drawable drawable) {
        this.backgroundDrawable = drawable;
        invalidate();
    }

    private void applyPadding() {
        int limit = shadowHidden ? 0 : shadowLimit;
        setPadding(hiddenLeft ? 0 : limit, hiddenTop ? 0 : limit,
                hiddenRight ? 0 : limit, hiddenBottom ? 0 : limit);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        cardRect.set(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        if (cardRect.width() <= 0 || cardRect.height() <= 0) {
            return;
        }
        if (!shadowHidden && shadowLimit > 0) {
            shadowPaint.setColor(layoutBackground);
            shadowPaint.setShadowLayer(shadowLimit / 2f, dx, dy, shadowColor);
            canvas.drawRoundRect(cardRect, cornerRadius, cornerRadius, shadowPaint);
        }
        if (backgroundDrawable != null) {
            backgroundDrawable.setBounds((int) cardRect.left, (int) cardRect.top,
                    (int) cardRect.right, (int) cardRect.bottom);
            backgroundDrawable.draw(canvas);
        } else {
            backgroundPaint.setColor(layoutBackground);
            canvas.drawRoundRect(cardRect, cornerRadius, cornerRadius, backgroundPaint);
        }
        super.onDraw(canvas);
    }

    /**
     * Reads the hl_* attributes by name, so they work wherever the app declares them.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        shadowColor = readColor(context, attrs, "hl_shadowColor", shadowColor);
        shadowLimit = (int) readDimension(context, attrs, "hl_shadowLimit", shadowLimit);
        cornerRadius = readDimension(context, attrs, "hl_cornerRadius", cornerRadius);
        dx = readDimension(context, attrs, "hl_dx", dx);
        dy = readDimension(context, attrs, "hl_dy", dy);
        layoutBackground = readColor(context, attrs, "hl_layoutBackground", layoutBackground);
        shadowHidden = readBoolean(context, attrs, "hl_shadowHidden", shadowHidden);
        hiddenLeft = readBoolean(context, attrs, "hl_shadowHiddenLeft", hiddenLeft);
        hiddenTop = readBoolean(context, attrs, "hl_shadowHiddenTop", hiddenTop);
        hiddenRight = readBoolean(context, attrs, "hl_shadowHiddenRight", hiddenRight);
        hiddenBottom = readBoolean(context, attrs, "hl_shadowHiddenBottom", hiddenBottom);
    }

    private static TypedArray obtain(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        return id == 0 ? null : context.obtainStyledAttributes(attrs, new int[]{id});
    }

    private static int readColor(Context context, AttributeSet attrs, String name, int fallback) {
        TypedArray a = obtain(context, attrs, name);
        if (a == null) {
            return fallback;
        }
        int value = a.getColor(0, fallback);
        a.recycle();
        return value;
    }

    private static float readDimension(Context context, AttributeSet attrs, String name, float fallback) {
        TypedArray a = obtain(context, attrs, name);
        if (a == null) {
            return fallback;
        }
        float value = a.getDimension(0, fallback);
        a.recycle();
        return value;
    }

    private static boolean readBoolean(Context context, AttributeSet attrs, String name, boolean fallback) {
        TypedArray a = obtain(context, attrs, name);
        if (a == null) {
            return fallback;
        }
        boolean value = a.getBoolean(0, fallback);
        a.recycle();
        return value;
    }
}
