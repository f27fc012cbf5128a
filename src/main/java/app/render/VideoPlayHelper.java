package app.render;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * 播放器在列表中复用时的辅助方法
 */
public class VideoPlayHelper {

    /**
     * 把view从它的父布局中移除，没有父布局时不做任何事。
     * 播放器加入新的item之前必须先移除，否则addView会抛异常。
     */
    public static void removeViewFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
