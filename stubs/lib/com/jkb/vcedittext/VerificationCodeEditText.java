/*
 * Stand-in for VerificationCodeEditText (com.jkb.vcedittext; not served by any registry), written
 * from the app's callers.
 */
package com.jkb.vcedittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A code field of a fixed number of figures: each figure is drawn in its own cell above a line,
 * the line of the next cell to fill in the selected colour. Input stops at the last figure.
 *
 * <p>XML attributes, read by name from the app's attrs: figures [integer], verCodeMargin
 * [dimension], bottomLineHeight [dimension], bottomLineNormalColor [color],
 * bottomLineSelectedColor [color].
 */
public class VerificationCodeEditText extends AppCompatEditText {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();

    private int figures = 4;
    private int codeMargin;
    private int lineHeight;
    private int lineNormalColor = Color.LTGRAY;
    private int lineSelectedColor = Color.DKGRAY;

    public VerificationCodeEditText(Context context) {
        this(context, null);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        codeMargin = (int) (8 * density);
        lineHeight = (int) (2 * density);
        if (attrs != null) {
            TypedArray a = obtain(context, attrs, "figures");
            if (a != null) {
                figures = a.getInt(0, figures);
                a.recycle();
            }
            a = obtain(context, attrs, "verCodeMargin");
            if (a != null) {
                codeMargin = a.getDimensionPixelSize(0, codeMargin);
                a.recycle();
            }
            a = obtain(context, attrs, "bottomLineHeight");
            if (a != null) {
                lineHeight = a.getDimensionPixelSize(0, lineHeight);
                a.recycle();
            }
            a = obtain(context, attrs, "bottomLineNormalColor");
            if (a != null) {
                lineNormalColor = a.getColor(0, lineNormalColor);
                a.recycle();
            }
            a = obtain(context, attrs, "bottomLineSelectedColor");
            if (a != null) {
                lineSelectedColor = a.getColor(0, lineSelectedColor);
                a.recycle();
            }
        }
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(figures)});
        setCursorVisible(false);
        setLongClickable(false);
        setBackground(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int left = getPaddingLeft();
        int width = getWidth() - left - getPaddingRight();
        int cellWidth = (width - codeMargin * (figures - 1)) / figures;
        int bottom = getHeight() - getPaddingBottom();
        CharSequence text = getText();
        int length = text == null ? 0 : text.length();

        textPaint.setTextSize(getTextSize());
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < figures; i++) {
            int cellLeft = left + i * (cellWidth + codeMargin);
            linePaint.setColor(i == length && isFocused() ? lineSelectedColor : lineNormalColor);
            canvas.drawRect(cellLeft, bottom - lineHeight, cellLeft + cellWidth, bottom, linePaint);
            if (i < length) {
                String figure = String.valueOf(text.charAt(i));
                textPaint.getTextBounds(figure, 0, 1, textBounds);
                float baseline = getPaddingTop() + (bottom - lineHeight - getPaddingTop()) / 2f
                        + textBounds.height() / 2f;
                canvas.drawText(figure, cellLeft + cellWidth / 2f, baseline, textPaint);
            }
        }
    }

    private static TypedArray obtain(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        return id == 0 ? null : context.obtainStyledAttributes(attrs, new int[]{id});
    }
}
