/*
 * Returns the default locale; TimeUtil formats dates with it.
 */
package com.android.yfc.util;

import java.util.Locale;

public class LocaleUtil {

    public static Locale getDefault() {
        return Locale.getDefault();
    }
}
