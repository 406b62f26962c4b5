/*
 * Sends the user from the given activity to the system settings screen that controls this app's
 * notifications, so they can be switched on or off.
 */
package com.mineria.eh.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * 通知权限: 跳到本应用的系统通知设置
 */
public class NotificationUtil {
    private final Activity activity;

    public NotificationUtil(Activity activity) {
        this.activity = activity;
    }

    public void goNotificationSetting() {
        Intent intent;
        // ACTION_APP_NOTIFICATION_SETTINGS only exists from API 26 (O); older releases get the
        // general app details page, addressed by a package: URI instead of an extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        activity.startActivity(intent);
    }
}
