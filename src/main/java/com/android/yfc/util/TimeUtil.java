/*
 * Formats a millisecond timestamp with the given pattern, default locale and default time zone.
 */
package com.android.yfc.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

    public static String formatDate(long milliseconds, String pattern) {
        return new SimpleDateFormat(pattern, LocaleUtil.getDefault()).format(new Date(milliseconds));
    }
}
