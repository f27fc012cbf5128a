package app.util;

import android.util.Log;

import app.config2.Constants;

import f.x.a.j_2;

/**
 * 日志的工具类
 */
public class LogUtils {

    /**
     * 用于输出Debug日志
     *
     * @param TAG  日志标签
     * @param info 需要输出的内容
     */
    public static void logDebug(String TAG, String info) {
        if (Constants.logEnabled) {
            j_2.k(TAG).c(info);
        }
    }

    /**
     * 用于输出Error日志
     *
     * @param TAG  日志标签
     * @param info 需要输出的内容
     */
    public static void logError(String TAG, String info) {
        if (Constants.logEnabled) {
            j_2.k(TAG).e(info);
        }
    }

    /**
     * 获取异常栈
     *
     * @return 异常栈
     */
    public static String getStackTraceText(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

    /**
     * 用于输出Info日志
     *
     * @param TAG  日志标签
     * @param info 需要输出的内容
     */
    public static void logInfo(String TAG, String info) {
        if (Constants.logEnabled) {
            j_2.k(TAG).i(info);
        }
    }

    /**
     * 用于输出Json日志
     *
     * @param TAG  日志标签
     * @param info 需要输出的内容
     */
    public static void logJson(String TAG, String info) {
        if (Constants.logEnabled) {
            j_2.k(TAG).json(info);
        }
    }
}
