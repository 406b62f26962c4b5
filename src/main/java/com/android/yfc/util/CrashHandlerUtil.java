/*
 * Catches uncaught exceptions for the whole process and writes a crash report to external storage.
 * init() installs the singleton as the default handler and keeps the previous one. On a crash,
 * package version and Build fields are collected once into deviceInfoMap. They are written
 * together with the stack traces to a timestamped file. The result, or null when nothing was
 * written, then goes to the listener or back to the previous handler. init and the dispatch step
 * lock on TAG, so the handler, listener and context fields are read under the same lock they are
 * written in.
 */
package com.android.yfc.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * 未捕获异常处理，将错误日志保存到文件
 */
public class CrashHandlerUtil implements Thread.UncaughtExceptionHandler {
    public static final String TAG = CrashHandlerUtil.class.getSimpleName();
    private static CrashHandlerUtil instance;
    private CrashHandlerListener crashHandlerListener;
    private Thread.UncaughtExceptionHandler defaultHandler;// 系统默认的异常处理（默认情况下，系统会终止当前的异常程序）
    private Context context;
    private String device;
    private final Map<String, String> deviceInfoMap = new HashMap<>();

    private CrashHandlerUtil() {
    }

    /**
     * The instance is created lazily on the first call, and the same one is returned afterwards.
     */
    public static CrashHandlerUtil getInstance() {
        if (instance == null) {
            synchronized (CrashHandlerUtil.class) {
                if (instance == null) {
                    instance = new CrashHandlerUtil();
                }
            }
        }
        return instance;
    }

    /**
     * init must run before a crash happens, because onHandleException needs the context and the
     * file path needs device. Calling it again replaces the listener and records whatever handler
     * is default at that moment as the previous one.
     */
    public void init(Context context, String device, CrashHandlerListener crashHandlerListener) {
        synchronized (TAG) {
            this.context = context;
            this.device = device;
            this.crashHandlerListener = crashHandlerListener;

            // 获取系统默认的异常处理器
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            // 将当前实例设为系统默认的异常处理器
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // 当有未捕获的异常时，该方法会被调用
        HandleExceptionResult result = onHandleException(e);
        // 如果系统提供了默认的异常处理器，则交给系统去结束程序
        if (result == null && defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        } else {
            synchronized (TAG) {
                if (crashHandlerListener != null) {
                    crashHandlerListener.onAfterCaughtException(result, e);
                } else if (defaultHandler != null) {
                    // With no listener the crash is passed on to the previous handler to end the process.
                    defaultHandler.uncaughtException(t, e);
                }
            }
        }
    }

    /**
     * 自定义错误处理
     */
    private HandleExceptionResult onHandleException(Throwable ex) {
        if (ex == null) {
            return null;
        }
        // 收集设备参数信息
        collectDeviceInfo(context);
        // 保存日志文件
        return saveCatchInfo2File(ex);
    }

    /**
     * 收集设备参数信息
     */
    private void collectDeviceInfo(Context context) {
        // The map is filled only once, so later crashes reuse the first collection.
        if (deviceInfoMap.size() > 0) {
            return;
        }
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                // A missing versionName is stored as the literal string "null".
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";
                deviceInfoMap.put("versionName", versionName);
                deviceInfoMap.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e(e);
        }
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                // A field whose value is null or cannot be read throws. That is caught per field,
                // so only that field is skipped and the remaining Build fields are still
                // collected.
                deviceInfoMap.put(field.getName(), Objects.requireNonNull(field.get(null)).toString());
                LogUtil.e(TAG, field.getName() + " : " + field.get(null));
            } catch (Exception e) {
                LogUtil.e(e);
            }
        }
    }

    /**
     * 保存错误信息到文件中
     */
    private HandleExceptionResult saveCatchInfo2File(Throwable throwable) {
        FileOutputStream fos = null;
        StringWriter stringWriter = null;
        PrintWriter printWriter = null;
        HandleExceptionResult handleExceptionResult = null;
        StringBuilder sb = new StringBuilder();
        try {
            // When external storage is not mounted, nothing is written and the method returns
            // null.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                handleExceptionResult = new HandleExceptionResult();
                for (Map.Entry<String, String> entry : deviceInfoMap.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    sb.append(key).append("=").append(value).append("\n");
                }

                stringWriter = new StringWriter();
                printWriter = new PrintWriter(stringWriter);
                throwable.printStackTrace(printWriter);
                Throwable cause = throwable.getCause();
                // After the full trace, each cause in the chain is printed again as its own trace.
                while (cause != null) {
                    cause.printStackTrace(printWriter);
                    cause = cause.getCause();
                }
                printWriter.close();
                sb.append(stringWriter.toString());

                long milliseconds = Util.getNowTime();
                handleExceptionResult.setMilliseconds(milliseconds);
                // The file is named android-<yyyyMMdd_HHmmss_SSSSSS>.txt, built from the same
                // milliseconds value stored in the result.
                String fileName = String.format(LocaleUtil.getDefault(), "android-%1$s.txt", TimeUtil.formatDate(milliseconds, "yyyyMMdd_HHmmss_SSSSSS"));
                // Reports go into a crash_<device> folder at the root of external storage, created
                // if it is missing.
                String path = Environment.getExternalStorageDirectory() + "/crash_" + device + "/";
                File dir = new File(path);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(dir, fileName);
                FileUtils.createOrExistsFile(file);
                handleExceptionResult.setPath(file.getAbsolutePath());
                fos = new FileOutputStream(file);
                // The report is encoded with the platform default charset.
                fos.write(sb.toString().getBytes());
                fos.flush();
                fos.close();
            }
        } catch (Exception e) {
            // Any failure discards the partial result, so uncaughtException falls back to the
            // previous handler.
            handleExceptionResult = null;
            LogUtil.e(e);
        } finally {
            try {
                if (printWriter != null) {
                    printWriter.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                LogUtil.e(e);
            }
            sb.setLength(0);
        }
        return handleExceptionResult;
    }

    /**
     * Receives the written report's details, possibly null, along with the exception. It is then
     * responsible for what happens to the process.
     */
    public interface CrashHandlerListener {
        void onAfterCaughtException(HandleExceptionResult result, Throwable throwable);
    }

    /**
     * Holds the crash time in milliseconds and the absolute report path. The setters are
     * package-private, so only this package fills them in.
     */
    public static class HandleExceptionResult {
        private long milliseconds;
        private String path;

        @Override
        public String toString() {
            return "HandleExceptionResult{" +
                    "milliseconds=" + milliseconds +
                    ", path='" + path + '\'' +
                    '}';
        }

        void setMilliseconds(long milliseconds) {
            this.milliseconds = milliseconds;
        }

        void setPath(String path) {
            this.path = path;
        }
    }
}
