/*
 * Sends messages to Logcat at each level, using the tag yfc when none or an empty one is given,
 * and prints nothing outside debug mode. Throwables are logged as full stack traces and can also
 * be queued for upload.
 */
package com.android.yfc.util;

import android.text.TextUtils;
import android.util.Log;

import com.android.yfc.constant.Constant;
import com.android.yfc.constant.LogConstant;
import com.android.yfc.log.UploadLogUtil;

/**
 * 日志工具类, 只在调试模式(Constant.isDebug())下输出
 */
public class LogUtil {

    private static final String TAG = "yfc";

    public static void v(String msg) {
        v(TAG, msg);
    }

    public static void v(String tag, String msg) {
        // String.valueOf prints a null message as the text null.
        if (Constant.isDebug()) Log.v(tag(tag), String.valueOf(msg));
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (Constant.isDebug()) Log.d(tag(tag), String.valueOf(msg));
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (Constant.isDebug()) Log.i(tag(tag), String.valueOf(msg));
    }

    public static void w(String msg) {
        w(TAG, msg);
    }

    public static void w(String tag, String msg) {
        if (Constant.isDebug()) Log.w(tag(tag), String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (Constant.isDebug()) Log.e(tag(tag), String.valueOf(msg));
    }

    public static void e(Throwable tr) {
        e(tr, false);
    }

    /**
     * @param upload 是否同时记入错误日志(上传)
     */
    public static void e(Throwable tr, boolean upload) {
        String msg = getStackTraceString(tr);
        e(TAG, msg);
        // Upload does not depend on debug mode, so errors are queued even when nothing is printed.
        if (upload) {
            try {
                UploadLogUtil.addLog(LogConstant.Type.TYPE_ERROR, msg, null);
            } catch (Exception ignored) {
                // 日志工具未初始化
            }
        }
    }

    public static String getStackTraceString(Throwable tr) {
        // A null throwable gives the text null rather than an empty trace.
        return tr == null ? "null" : Log.getStackTraceString(tr);
    }

    private static String tag(String tag) {
        return TextUtils.isEmpty(tag) ? TAG : tag;
    }
}
