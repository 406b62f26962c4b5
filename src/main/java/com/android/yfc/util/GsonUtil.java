/*
 * Converts between objects and JSON with one shared Gson instance; parse failures are logged
 * instead of thrown.
 */
package com.android.yfc.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson 转换工具, 解析失败返回 null(列表返回空列表)
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static String gsonToString(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T gsonToBean(String json, Class<T> cls) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, cls);
        } catch (Exception e) {
            LogUtil.e(e);
            return null;
        }
    }

    /**
     * Each array element is decoded to cls separately, so items come back as cls objects rather
     * than generic maps.
     */
    public static <T> List<T> gsonToListBean(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        try {
            for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
                list.add(GSON.fromJson(element, cls));
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return list;
    }
}
