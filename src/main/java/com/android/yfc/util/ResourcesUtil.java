/*
 * Static resource and display-metric helpers that work from the application context given by
 * Utils.getApp(), with no Context argument.
 */
package com.android.yfc.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

/**
 * 无需 Context 读取应用资源(取自 Utils.getApp())
 */
public class ResourcesUtil {

    public static Resources getResources() {
        return Utils.getApp().getResources();
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(Utils.getApp(), id);
    }

    public static Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(Utils.getApp(), id);
    }

    public static String getString(int id) {
        return getResources().getString(id);
    }

    public static float getDimension(int id) {
        return getResources().getDimension(id);
    }

    public static Bitmap getBitmap(int id) {
        // Decodes at the density-scaled size; returns null for resources that are not bitmaps.
        return BitmapFactory.decodeResource(getResources(), id);
    }

    public static int dip2px(float dp) {
        // Adding 0.5 before truncation rounds to the nearest pixel: at density 1.5, 15dp gives
        // 22.5 + 0.5 and so 23.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(float sp) {
        // scaledDensity includes the user's font scale, so sp sizes grow with the system text
        // size.
        return (int) (sp * getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }
}
