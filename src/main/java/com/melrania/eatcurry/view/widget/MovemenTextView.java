/*
 * Emoji text view whose touch handling can be switched off, and which can take a movement method
 * without becoming focusable or clickable.
 */
package com.melrania.eatcurry.view.widget;

import android.content.Context;
import android.os.Build;
import android.text.method.MovementMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.melrania.eatcurry.view.widget.emojiview.EmojiconTextView;

import androidx.annotation.Nullable;

public class MovemenTextView extends EmojiconTextView {
    public boolean touchEnabled;

    public MovemenTextView(Context context) {
        super(context);
    }

    public MovemenTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MovemenTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLocalLinkMovementMethod(MovementMethod method) {
        setMovementMethod(method);
        // These calls must follow setMovementMethod, which makes a TextView focusable and
        // clickable again.
        setFocusable(false);
        setClickable(false);
        setLongClickable(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setContextClickable(false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        // The superclass still processes every event. When touchEnabled is false, the event is
        // reported as unconsumed, so it can go on to parent views.
        return touchEnabled ? handled : touchEnabled;
    }
}
