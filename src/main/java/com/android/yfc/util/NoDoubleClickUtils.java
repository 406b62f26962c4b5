/*
 * One click throttle whose timestamp is shared by every caller.
 */
package com.android.yfc.util;

/**
 * 防止重复点击: 两次点击间隔小于 MIN_CLICK_DELAY_TIME 视为重复
 */
public class NoDoubleClickUtils {

    private static final long MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;

    public static synchronized boolean isDoubleClick() {
        long now = System.currentTimeMillis();
        // Rejected clicks leave lastClickTime unchanged, so for clicks at t, t+300 and t+600 ms
        // the second is rejected and the third passes.
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static synchronized void resetLastClickTime() {
        lastClickTime = 0;
    }
}
