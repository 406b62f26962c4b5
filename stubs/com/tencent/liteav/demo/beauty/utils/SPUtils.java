/* Stand-in written for this project for the TRTC demo's preference helper: strings kept in SharedPreferences "liteav". */
package com.tencent.liteav.demo.beauty.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

public class SPUtils {
    private static final SPUtils INSTANCE = new SPUtils();

    public static SPUtils get() {
        return INSTANCE;
    }

    public String getString(String key) {
        return prefs().getString(key, "");
    }

    public void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    private SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("liteav", Context.MODE_PRIVATE);
    }
}
