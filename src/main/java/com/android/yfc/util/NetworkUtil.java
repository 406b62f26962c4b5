/*
 * Names the active connection: WIFI, the mobile subtype name, another type's name, or NONE when
 * offline or on error.
 */
package com.android.yfc.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络类型: WIFI / 移动网络子类型(如 LTE) / NONE
 */
public class NetworkUtil {

    public static String getNetworkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    return "WIFI";
                }
                // A mobile LTE link gives LTE; String.valueOf turns a null subtype into the text
                // null.
                return info.getType() == ConnectivityManager.TYPE_MOBILE ? String.valueOf(info.getSubtypeName()) : info.getTypeName();
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return "NONE";
    }
}
