package com.melrania.eatcurry.view.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that folds at maxLines: folded it ends with "...展开", and a tap unfolds it with "收起" at
 * its end (on a line of its own when closeInNewLine is set); a second tap folds it again. The
 * width used to find the fold comes from initWidth.
 */
public class ExpandableTextView extends AppCompatTextView {
    private static final String ELLIPSIS_EXPAND = "...展开";
    private static final String CLOSE = "收起";

    private CharSequence originalText = "";
    private int maxLines = Integer.MAX_VALUE;
    private int initWidth;
    private boolean closeInNewLine;
    private boolean hasAnimation;
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxLines}, defStyleAttr, 0);
        maxLines = a.getInt(0, Integer.MAX_VALUE);
        a.recycle();
        setOnClickListener(v -> {
            expanded = !expanded;
            showText();
        });
    }

    /**
     * The width in pixels the text is laid out in.
     */
    public void initWidth(int width) {
        initWidth = width;
    }

    @Override
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        super.setMaxLines(Integer.MAX_VALUE);
    }

    public void setCloseInNewLine(boolean closeInNewLine) {
        this.closeInNewLine = closeInNewLine;
    }

    /**
     * Whether folding and unfolding animate the height. This view switches without animation
     * either way.
     */
    public void setHasAnimation(boolean hasAnimation) {
        this.hasAnimation = hasAnimation;
    }

    /**
     * Sets the full text and shows it folded.
     */
    public void setOriginalText(CharSequence text) {
        originalText = text == null ? "" : text;
        expanded = false;
        showText();
    }

    private void showText() {
        int width = initWidth > 0 ? initWidth : getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            setText(originalText);
            return;
        }
        Layout layout = new StaticLayout(originalText, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        if (layout.getLineCount() <= maxLines) {
            setText(originalText);
        } else if (expanded) {
            setText(new SpannableStringBuilder(originalText).append(closeInNewLine ? "\n" : "").append(CLOSE));
        } else {
            // Cut the last shown line until the ellipsis fits on it.
            int end = layout.getLineEnd(maxLines - 1);
            int start = layout.getLineStart(maxLines - 1);
            float room = width - getPaint().measureText(ELLIPSIS_EXPAND);
            while (end > start && getPaint().measureText(originalText, start, end) > room) {
                end--;
            }
            setText(new SpannableStringBuilder(originalText, 0, end).append(ELLIPSIS_EXPAND));
        }
    }
}
