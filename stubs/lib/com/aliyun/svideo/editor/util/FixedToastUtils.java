/*
 * Stand-in for the Aliyun short-video recorder/editor modules (com.aliyun.svideo), vendor demo
 * modules that are not served by Maven Central and need the vendor's native SDK, which cannot run
 * here. It lets the project's code run.
 */
package com.aliyun.svideo.editor.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts.
 */
public class FixedToastUtils {

    private FixedToastUtils() {
    }

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
