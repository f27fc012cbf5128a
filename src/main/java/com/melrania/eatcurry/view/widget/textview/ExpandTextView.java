package com.melrania.eatcurry.view.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that shows only the first descZoomRows lines until it is tapped; each tap switches
 * between the folded and the full text.
 */
public class ExpandTextView extends AppCompatTextView {

    /** 收起时显示的行数，0表示不收起 */
    private int descZoomRows;

    private boolean expanded;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(v -> {
            if (descZoomRows > 0) {
                expanded = !expanded;
                setMaxLines(expanded ? Integer.MAX_VALUE : descZoomRows);
            }
        });
    }

    /**
     * 设置收起时显示的行数，并收起
     */
    public void setDescZoomRows(int rows) {
        descZoomRows = rows;
        expanded = false;
        setMaxLines(rows > 0 ? rows : Integer.MAX_VALUE);
    }
}
