/*
 * Debounces clicks by comparing each click with the last one, held in static state shared by all
 * views.
 */
package app.util;

import android.view.View;

/**
 * 点击过于频繁
 */
public class ClickFilterUtils {
    private static long lastClickTime;//上次点击的时间
    private static int lastViewId;//上次点击的控件id
    private static final int CLICK_INTERVAL = 600;//时间间隔

    /**
     * 是否快速点击
     *
     * @param v 点击的view
     * @return true or false
     */
    public static boolean isFastClick(View v) {

        return isFastClickWithin(v, CLICK_INTERVAL);
    }

    /**
     * 是否快速点击
     *
     * @param time 限制时间
     */
    public static boolean isFastClickWithin(View v, int time) {
        long curClickTime = System.currentTimeMillis();

        boolean isFast;
        //这里主要是判断，点击的是否是同一个控件，以及两次点击的时间间隔，在限制时间以内才算快速点击
        if ((curClickTime - lastClickTime) < time && (lastViewId == v.getId())) {
            isFast = true;
        } else {
            lastClickTime = curClickTime;
            isFast = false;
        }
        //用于与上次点击对比，判断是否是同一个控件
        lastViewId = v.getId();

        return isFast;
    }
}
