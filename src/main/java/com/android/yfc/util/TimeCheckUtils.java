/*
 * Keeps the device clock near a time given as a string: timeCheck parses it, does nothing when
 * automatic time is on, and calls setTime when the gap to the system clock reaches five minutes.
 * setTime opens /dev/alarm for writing through a root shell, sets the clock, restores the device
 * mode and then checks that the clock moved.
 */
package com.android.yfc.util;

import android.content.Context;
import android.os.SystemClock;
import android.provider.Settings;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

/**
 * 比较时间差及时间校正
 */

public class TimeCheckUtils {
    private Context mContext;
    private static TimeCheckUtils timeCheckUtils;

    public TimeCheckUtils(Context context) {
        mContext = context;
    }

    /**
     * The first context passed in is kept, and later calls return the same instance whatever
     * context they pass.
     */
    public static TimeCheckUtils getInstance(Context context) {
        if (timeCheckUtils == null) {
            timeCheckUtils = new TimeCheckUtils(context);
        }
        return timeCheckUtils;
    }

    /**
     * 比较时间差
     *
     * @return true:相差至少5分钟
     */
    private static boolean timeDifference(long date1, long date2) {
        if (date1 == date2) {
            return false;
        }

        //毫秒ms
        Long diff = date1 - date2;
        // Integer division splits the gap into whole days, leftover hours and leftover minutes;
        // for example 4 min 59 s gives 0, 0, 4 and so false, while -6 min gives minutes -6, whose
        // absolute value passes the five-minute check.
        Long days = diff / (1000 * 60 * 60 * 24);
        Long hours = diff / (1000 * 60 * 60) - days * 24;
        Long minutes = diff / (1000 * 60) - days * 24 * 60 - hours * 60;
        if (Math.abs(days) > 0) {
            return true;
        }
        if (Math.abs(hours) > 0) {
            return true;
        }
        if (Math.abs(minutes) >= 5) {
            return true;
        }

        return false;
    }

    /**
     * 时间校正
     * date=value
     */
    public void timeCheck(String value) throws IOException, InterruptedException {
        if (isAutoDateTime()) {
            return;//自动同步打开，不做处理
        }
        // Date(String) parses the legacy date format and throws IllegalArgumentException if value
        // cannot be parsed.
        long svrDate = new Date(value).getTime();
        long sysDate =
                Calendar.getInstance().getTimeInMillis();
        if (timeDifference(svrDate, sysDate)) {
            setTime(svrDate);
        }
    }

    private boolean isAutoDateTime() {
        boolean autoDateTime = false;
        try {
            // A missing setting is caught and treated as off, so the correction goes ahead.
            autoDateTime = Settings.Global.getInt(mContext.getContentResolver(),
                    Settings.Global.AUTO_TIME) > 0 ? true : false;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return autoDateTime;
    }

    /**
     * Sets device time
     *
     * @param time time to set in milliseconds
     */
    private void setTime(long time) throws IOException, InterruptedException {
        requestPermission();

        try {
            // Only times whose second count fits in an int are written; otherwise the clock is
            // left unchanged.
            if (time / 1000 < Integer.MAX_VALUE) {
                SystemClock.setCurrentTimeMillis(time);
            }
        } finally {
            // The alarm device gets its own mode back, so others may write it only while the clock is set.
            createSuProcess("chmod 664 /dev/alarm").waitFor();
        }
        long now = Calendar.getInstance().getTimeInMillis();
        // The new clock must be within one second of the requested time, or the call reports
        // failure.
        if (Math.abs(now - time) > 1000) {
            throw new IOException("failed to set Time.");
        }
    }

    private void requestPermission() throws InterruptedException, IOException {
        Process p = createSuProcess("chmod 666 /dev/alarm");
        p.waitFor();
    }

    private Process createSuProcess() throws IOException {
        // A root binary at this path is preferred over su on the PATH.
        File rootUser = new File("/system/xbin/ru");
        if (rootUser.exists()) {
            return Runtime.getRuntime().exec(rootUser.getAbsolutePath());
        } else {
            return Runtime.getRuntime().exec("su");
        }
    }

    /**
     * Starts a super user process and writes the given command to it.
     *
     * @param command The commands what you want.
     * @see java.lang.Process
     */
    private Process createSuProcess(String command) throws IOException {
        DataOutputStream os = null;
        Process process = createSuProcess();

        try {
            os = new DataOutputStream(process.getOutputStream());
            os.writeBytes(command + "\n");

            // Ending the shell with the command's exit status lets waitFor return once the command
            // has run.
            os.writeBytes("exit $?\n");
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {}
        }
        return process;
    }

}
