/*
 * Returns one UUID string, cached in a static field and in private preferences. The first call
 * derives it from ANDROID_ID by name-based hashing, or picks a random one, and stores it. Later
 * calls return the stored value.
 */
package com.android.yfc.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * 设备唯一id: 首次由 ANDROID_ID 生成(取不到则随机), 存入 SharedPreferences 后不再变化
 */
public class DeviceUuidFactory {

    private static final String PREFS_FILE = "device_id.xml";
    private static final String PREFS_DEVICE_ID = "device_id";
    private static String uuid;

    /**
     * Synchronized so that concurrent first calls cannot compute and store two different ids.
     */
    public static synchronized String getDeviceId(Context context) {
        if (uuid == null) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
            uuid = prefs.getString(PREFS_DEVICE_ID, null);
            if (uuid == null) {
                String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                // 9774d56d682e549c 是部分设备共用的错误值
                uuid = !TextUtils.isEmpty(androidId) && !"9774d56d682e549c".equals(androidId)
                        ? UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString()
                        : UUID.randomUUID().toString();
                // apply writes asynchronously; the static field already holds the value for this
                // process.
                prefs.edit().putString(PREFS_DEVICE_ID, uuid).apply();
            }
        }
        return uuid;
    }
}
