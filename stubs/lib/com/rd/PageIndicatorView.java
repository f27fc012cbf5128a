/*
 * Stand-in for PageIndicatorView (com.rd.PageIndicatorView; not served by any registry), written
 * from the app's callers.
 */
package com.rd;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per page, with the selected page's dot in the selected colour.
 *
 * <p>XML attributes, read by name from the app's attrs: piv_count [integer], piv_select
 * [integer], piv_radius [dimension], piv_padding [dimension], piv_selectedColor [color],
 * piv_unselectedColor [color].
 */
public class PageIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int count;
    private int selection;
    private int radius;
    private int padding;
    private int selectedColor = Color.WHITE;
    private int unselectedColor = 0x66ffffff;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        radius = (int) (3 * density);
        padding = (int) (8 * density);
        if (attrs != null) {
            count = readInt(context, attrs, "piv_count", count);
            selection = readInt(context, attrs, "piv_select", selection);
            radius = readDimension(context, attrs, "piv_radius", radius);
            padding = readDimension(context, attrs, "piv_padding", padding);
            selectedColor = readColor(context, attrs, "piv_selectedColor", selectedColor);
            unselectedColor = readColor(context, attrs, "piv_unselectedColor", unselectedColor);
        }
    }

    /**
     * Sets the number of dots.
     */
    public void setCount(int count) {
        if (count < 0) {
            count = 0;
        }
        if (this.count != count) {
            this.count = count;
            if (selection >= count) {
                selection = Math.max(0, count - 1);
            }
            requestLayout();
            invalidate();
        }
    }

    /**
     * Marks the dot at the position as selected.
     */
    public void setSelection(int selection) {
        if (selection < 0 || selection >= count) {
            return;
        }
        this.selection = selection;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight()
                + (count > 0 ? count * 2 * radius + (count - 1) * padding : 0);
        int height = getPaddingTop() + getPaddingBottom() + 2 * radius;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count == 0) {
            return;
        }
        int contentWidth = count * 2 * radius + (count - 1) * padding;
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth) / 2f + radius;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? selectedColor : unselectedColor);
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * radius + padding;
        }
    }

    private static int attrId(Context context, String name) {
        return context.getResources().getIdentifier(name, "attr", context.getPackageName());
    }

    private static int readInt(Context context, AttributeSet attrs, String name, int fallback) {
        int id = attrId(context, name);
        if (id == 0) {
            return fallback;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        int value = a.getInt(0, fallback);
        a.recycle();
        return value;
    }

    private static int readDimension(Context context, AttributeSet attrs, String name, int fallback) {
        int id = attrId(context, name);
        if (id == 0) {
            return fallback;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        int value = a.getDimensionPixelSize(0, fallback);
        a.recycle();
        return value;
    }

    private static int readColor(Context context, AttributeSet attrs, String name, int fallback) {
        int id = attrId(context, name);
        if (id == 0) {
            return fallback;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        int value = a.getColor(0, fallback);
        a.recycle();
        return value;
    }
}
