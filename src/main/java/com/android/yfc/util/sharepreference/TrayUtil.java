/*
 * Stores and reads small typed values through Tray preferences, split into a per-module store and
 * a global store that the isGlob flag chooses between. Every call builds its own TrayPreferences
 * through getInstance instead of keeping one, so no state is shared between calls. Writers
 * dispatch on the runtime type of the value. Readers come in three overloads that fill in a type
 * default and then the non-global store. Every failure is logged and turned into false or the
 * caller's default rather than thrown.
 */
package com.android.yfc.util.sharepreference;

import com.android.yfc.util.LogUtil;

import net.grandcentrix.tray.TrayPreferences;

/**
 * 轻量化存储类
 */
@SuppressWarnings({"unchecked", "UnusedReturnValue"})
public class TrayUtil {

    // Opens the store named by SharePreferenceUtil.getModule(isGlob) with version 1. If
    // construction throws, the error is logged and null is returned, so callers must handle a null
    // result.
    public static TrayPreferences getInstance(boolean isGlob) {
        TrayPreferences trayPreferences = null;

        try {
            trayPreferences = new TrayPreferences(SharePreferenceUtil.getApplication(), SharePreferenceUtil.getModule(isGlob), 1);
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return trayPreferences;
    }

    public static boolean setValue(String key, Object value) {
        return setValue(key, value, false);
    }

    // Only String, Boolean, Float, Integer and Long are written. Any other value, such as a Double
    // or null, falls through every branch and returns false without writing. A null store from
    // getInstance raises a NullPointerException here, which the Throwable catch turns into false.
    public static boolean setValue(String key, Object value, boolean isGlob) {
        boolean result = false;
        try {
            TrayPreferences trayPreferences = getInstance(isGlob);
            if (value instanceof String) {
                result = trayPreferences.put(key, (String) value);
            } else if (value instanceof Boolean) {
                result = trayPreferences.put(key, (Boolean) value);
            } else if (value instanceof Float) {
                result = trayPreferences.put(key, (Float) value);
            } else if (value instanceof Integer) {
                result = trayPreferences.put(key, (Integer) value);
            } else if (value instanceof Long) {
                result = trayPreferences.put(key, (Long) value);
            }
        } catch (Throwable e) {
            LogUtil.e(e);
        }
        return result;
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    // The two-argument readers always use the non-global store; pass isGlob explicitly to read
    // values that were written with isGlob true.
    public static boolean getBoolean(String key, boolean defaultValue) {
        return getBoolean(key, defaultValue, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue, boolean isGlob) {
        try {
            TrayPreferences trayPreferences = getInstance(isGlob);
            migrate(trayPreferences, key, isGlob);
            // Starting from the default keeps the fallback when getInstance returned null, so a
            // store that cannot be opened reads as the default instead of failing.
            boolean value = defaultValue;
            if (trayPreferences != null) {
                value = trayPreferences.getBoolean(key, defaultValue);
            }
            return value;
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return defaultValue;
    }

    // A missing key reads as an empty string here, while the three-argument form returns null if
    // null is passed as the default.
    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        return getString(key, defaultValue, false);
    }

    public static String getString(String key, String defaultValue, boolean isGlob) {
        try {
            TrayPreferences trayPreferences = getInstance(isGlob);
            migrate(trayPreferences, key, isGlob);
            String value = defaultValue;
            if (trayPreferences != null) {
                value = trayPreferences.getString(key, defaultValue);
            }
            return value;
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return defaultValue;
    }

    public static float getFloat(String key) {
        return getFloat(key, 0f);
    }

    public static float getFloat(String key, float defaultValue) {
        return getFloat(key, defaultValue, false);
    }

    public static float getFloat(String key, float defaultValue, boolean isGlob) {
        try {
            TrayPreferences trayPreferences = getInstance(isGlob);
            migrate(trayPreferences, key, isGlob);
            float value = defaultValue;
            if (trayPreferences != null) {
                value = trayPreferences.getFloat(key, defaultValue);
            }
            return value;
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return defaultValue;
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int defaultValue) {
        return getInt(key, defaultValue, false);
    }

    public static int getInt(String key, int defaultValue, boolean isGlob) {
        try {
            TrayPreferences trayPreferences = getInstance(isGlob);
            migrate(trayPreferences, key, isGlob);
            int value = defaultValue;
            if (trayPreferences != null) {
                value = trayPreferences.getInt(key, defaultValue);
            }
            return value;
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return defaultValue;
    }

    public static long getLong(String key) {
        return getLong(key, 0L);
    }

    public static long getLong(String key, long defaultValue) {
        return getLong(key, defaultValue, false);
    }

    public static long getLong(String key, long defaultValue, boolean isGlob) {
        try {
            TrayPreferences trayPreferences = getInstance(isGlob);
            migrate(trayPreferences, key, isGlob);
            long value = defaultValue;
            if (trayPreferences != null) {
                value = trayPreferences.getLong(key, defaultValue);
            }
            return value;
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return defaultValue;
    }

    /**
     * 自动迁移方法
     */
    private static void migrate(TrayPreferences trayPreferences, String key, boolean isGlob) {
    }
}
