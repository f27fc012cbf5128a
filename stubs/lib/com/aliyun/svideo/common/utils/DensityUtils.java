/*
 * Stand-in for the Aliyun short-video recorder/editor modules (com.aliyun.svideo), vendor demo
 * modules that are not served by Maven Central and need the vendor's native SDK, which cannot run
 * here. It lets the project's code run.
 */
package com.aliyun.svideo.common.utils;

import android.content.Context;

/**
 * dp to pixel conversion.
 */
public class DensityUtils {

    private DensityUtils() {
    }

    /**
     * Rounds to the nearest pixel: 1.5 dp at density 2 gives 3.
     */
    public static int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
