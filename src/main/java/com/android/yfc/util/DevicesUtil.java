/*
 * Returns the device manufacturer and model joined by one space.
 */
package com.android.yfc.util;

import android.os.Build;

public class DevicesUtil {

    /**
     * 机型: 厂商 型号
     */
    public static String getPhoneType() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
