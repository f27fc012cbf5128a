package com.melrania.eatcurry.view.widget.textview;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.melrania.eatcurry.R;

import app.util.DateUtils;

/**
 * Text of a comment with its time appended in small gray text, e.g. "好吃 3分钟前".
 */
public class CommentTextView extends AppCompatTextView {

    public CommentTextView(Context context) {
        this(context, null);
    }

    public CommentTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CommentTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 显示评论内容，后面跟评论时间
     *
     * @param cts 评论时间，yyyy-MM-dd HH:mm:ss
     */
    public void setContent(String content, String cts) {
        setSpanContent(content + " ", cts);
    }

    /**
     * 显示已带样式的评论内容，后面跟评论时间，content自带的span保留
     */
    public void setSpanContent(CharSequence content, String cts) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        int start = builder.length();
        builder.append(DateUtils.friendlyTime(cts));
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.gray_A6A6A6)),
                start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // true：12是dp
        builder.setSpan(new AbsoluteSizeSpan(12, true), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(builder);
    }
}
