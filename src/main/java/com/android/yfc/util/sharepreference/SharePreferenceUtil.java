/*
 * Stores key/value pairs in SharedPreferences files named from a prefix plus either global or
 * user_ and the user id. init keeps the Application; before it runs, reads return defaults and
 * writes return false through the catch blocks. set switches the prefix and user for every later
 * call. Reads and writes log failures instead of throwing.
 */
package com.android.yfc.util.sharepreference;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.android.yfc.util.LogUtil;

/**
 * 轻量存储: 全局文件(isGlobal=true) 与按用户区分的文件(set 切换用户)
 */
public class SharePreferenceUtil {

    private static Application application;
    private static String prefix = "";
    private static String userFlag;

    public static void init(Application app, String prefix, String userFlag) {
        application = app;
        set(prefix, userFlag);
    }

    /**
     * 切换用户文件, userId 为空时使用未登录文件
     */
    public static void set(String prefix, String userId) {
        // A null prefix becomes empty, so file names never contain the text null.
        SharePreferenceUtil.prefix = prefix == null ? "" : prefix;
        SharePreferenceUtil.userFlag = userId;
    }

    public static Application getApplication() {
        return application;
    }

    public static String getModule(boolean isGlob) {
        // Prefix app_ and user 7 give app_user_7, and isGlob gives app_global. With no user the
        // file is app_user_, shared by every logged-out session.
        return prefix + (isGlob ? "global" : "user_" + (TextUtils.isEmpty(userFlag) ? "" : userFlag));
    }

    private static SharedPreferences getPreferences(boolean isGlob) {
        return application.getSharedPreferences(getModule(isGlob), Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        // Reads the current user's file.
        return getString(key, defValue, false);
    }

    public static String getString(String key, String defValue, boolean isGlob) {
        try {
            return getPreferences(isGlob).getString(key, defValue);
        } catch (Exception e) {
            LogUtil.e(e);
            return defValue;
        }
    }

    public static int getInt(String key, int defValue) {
        try {
            // Only the user file is read; there is no global variant.
            return getPreferences(false).getInt(key, defValue);
        } catch (Exception e) {
            LogUtil.e(e);
            return defValue;
        }
    }

    public static boolean setValue(String key, Object value) {
        return setValue(key, value, false);
    }

    /**
     * 支持 String、Boolean、Integer、Long、Float; null 删除该键
     */
    public static boolean setValue(String key, Object value, boolean isGlob) {
        try {
            SharedPreferences.Editor editor = getPreferences(isGlob).edit();
            if (value == null) {
                editor.remove(key);
            } else if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else {
                // Unsupported types, such as Double, write nothing and return false.
                return false;
            }
            // commit writes synchronously, so the result reports whether the write succeeded.
            return editor.commit();
        } catch (Exception e) {
            LogUtil.e(e);
            return false;
        }
    }
}
