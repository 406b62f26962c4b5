/*
 * Turns a count of seconds into text, leaving out leading zero units and without zero padding.
 */
package com.mineria.eh.util;

/**
 * timeUtils.
 */

public class Time {

    public static String formatDateTime(long time) {
        long day = time / 86400;
        // 3725 gives hour 1, minute 2, second 5, which prints as 1:2:5.
        long hour = time % 86400 / 3600;
        long minute = time % 3600 / 60;
        long second = time % 60;
        if (day > 0) {
            return day + "天" + hour + ":" + minute + ":" + second;
        }

        if (hour > 0) {
            return hour + ":" + minute + ":" + second;
        }

        if (minute > 0) {
            return minute + ":" + second;
        }

        return second + "";
    }
}
