package com.melrania.eatcurry.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;

import com.melrania.eatcurry.R;

/**
 * Follow button that remembers whether the user is followed. Once followed it shows the
 * "followed" image, or, when given a view to show instead (such as a "more" button), hides itself
 * and shows that view.
 */
public class AttentionView extends AppCompatImageView {

    private boolean attention;

    public AttentionView(Context context) {
        this(context, null);
    }

    public AttentionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AttentionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isAttention() {
        return attention;
    }

    /**
     * 只记录关注状态，不改变显示
     */
    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    /**
     * 更新关注状态，已关注时显示默认的已关注图片
     */
    public void updateAttention(View replaceView, boolean attention) {
        updateAttention(replaceView, attention, R.mipmap.icon_attentioned);
    }

    /**
     * 更新关注状态：已关注显示attentionedRes，未关注显示关注图片。
     * replaceView不为null时，已关注隐藏自己并显示replaceView，未关注反之。
     */
    public void updateAttention(View replaceView, boolean attention, @DrawableRes int attentionedRes) {
        this.attention = attention;
        setImageResource(attention ? attentionedRes : R.mipmap.icon_attention);
        if (replaceView != null) {
            setVisibility(attention ? GONE : VISIBLE);
            replaceView.setVisibility(attention ? VISIBLE : GONE);
        }
    }
}
