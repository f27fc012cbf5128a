package app.util;

import android.util.Log;

import app.config2.Constants;

import com.orhanobut.logger.Logger;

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
            Logger.t(TAG).d(info);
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
            Logger.t(TAG).e(info);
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
            Logger.t(TAG).i(info);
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
            Logger.t(TAG).json(info);
        }
    }

    /**
     * 用于输出异常的Error日志（异常栈）
     *
     * @param throwable 异常
     */
    public static void printException(Throwable throwable) {
        if (Constants.logEnabled) {
            Logger.t("LogUtils").e(getStackTraceText(throwable));
        }
    }
}
