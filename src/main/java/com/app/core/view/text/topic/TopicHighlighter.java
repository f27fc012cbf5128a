package com.app.core.view.text.topic;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Colours the topics of a text. A topic is written "#name" and runs up to the next blank or "#",
 * e.g. "好吃 #火锅 真香" colours "#火锅".
 */
public class TopicHighlighter {
    private static final Pattern TOPIC = Pattern.compile("#[^\\s#]+");

    /**
     * Returns text with every topic in color; a null text gives an empty result.
     */
    public SpannableStringBuilder highlight(String text, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(TextUtils.isEmpty(text) ? "" : text);
        Matcher matcher = TOPIC.matcher(builder);
        while (matcher.find()) {
            builder.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
