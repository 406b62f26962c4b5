/*
 * Collects log entries and ships them to a log server in batches. Each entry gets default fields
 * and is appended as one JSON line to tmp.log under logSavePath. While an upload runs, or if a
 * file write fails, entries wait in an in-memory cache instead. An upload starts from init, every
 * ten minutes on a main-looper timer, after 500 entries, or on a program type change. A background
 * thread posts tmp.log to logServer + "log/add" in batches, then truncates it, and batches that
 * fail are appended to bak.log. The isUpload flag, read and written under the class lock, lets
 * only one upload run at a time.
 */
package com.android.yfc.log;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.yfc.bean.LogBean;
import com.android.yfc.constant.LogConstant;
import com.android.yfc.http.OKHttpManager;
import com.android.yfc.util.GsonUtil;
import com.android.yfc.util.LogUtil;
import com.android.yfc.util.Util;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 日志上传工具类
 */
public class UploadLogUtil implements LogConstant, Logable {
    private static final String TAG = UploadLogUtil.class.getSimpleName();
    /**
     * Checked in addLog before the entry is stored, so once logCount reaches 500 the next call
     * starts an upload first.
     */
    private final static long MAX_LOG_LINE = 500;//达到此数,上传所有日志
    /**
     * 600,000 ms; the timer set up in init re-posts itself with this delay after each run.
     */
    private final static long MAX_LOG_TIME = 10 * 60 * 1000;// 每间隔这个最大时间,上传所有日志,毫秒
    private final static long MAX_LOG_UPLOAD_LINE = 500;//最多一次上传的日志,多了分多次上传
    /**
     * A batch is sent when it reaches either this many characters or MAX_LOG_UPLOAD_LINE lines, so
     * the line that crosses the limit stays in the batch and a batch can slightly exceed it.
     */
    private final static long MAX_LOG_UPLOAD_SIZE = 1000 * 1000;//日志文件最大上传的字符数
    private final static String FILE_NAME = "tmp.log";/*设置保存日志文件的名称*/
    /**
     * Receives batches whose POST failed or threw, each prefixed with a newline.
     */
    private final static String FILE_NAME_BAK = "bak.log";
    private static UploadLogUtil instance;
    private static final String DEFAULT_ID = "0";
    private static String boxId;
    private static String userId;
    private static String deviceId;
    private static String logServer;
    private static String logSavePath;
    private static ProgramType programType;
    /**
     * Counts entries added since the last upload began; reset in init and checkUpload.
     */
    private static int logCount;
    private static String version;
    /**
     * Holds entries while isUpload is true, and entries whose file write failed, until clearCache
     * writes them to tmp.log.
     */
    private static final Vector<LogBean> cache = new Vector<>();
    /**
     * Set in checkUpload and cleared at the end of doUpload, both under the class lock.
     */
    private static boolean isUpload;
    /**
     * Bound to the main looper, so the periodic checkUpload runs on the main thread; the file and
     * network work still runs on the thread uploadLog starts.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());


    /**
     * Lazily replaces an empty or null id with "0", so the result is never empty.
     */
    private static synchronized String getBoxId() {
        if (TextUtils.isEmpty(boxId)) {
            boxId = DEFAULT_ID;
        }
        return boxId;
    }

    public synchronized static void setBoxId(String boxId) {
        UploadLogUtil.boxId = TextUtils.isEmpty(boxId) ? DEFAULT_ID : boxId;
    }

    private static synchronized String getUserId() {
        if (TextUtils.isEmpty(userId)) {
            userId = DEFAULT_ID;
        }
        return userId;
    }

    public synchronized static void setUserId(String userId) {
        UploadLogUtil.userId = TextUtils.isEmpty(userId) ? DEFAULT_ID : userId;
    }

    public static void setDeviceId(String deviceId) {
        UploadLogUtil.deviceId = deviceId;
    }

    /**
     * On a real change, checkUpload(false) first writes the cache to tmp.log if no upload is
     * running, which leaves uploadCache nothing to send. If an upload is already running, the
     * cache entries are posted directly on this thread instead. Passing false stops doUpload from
     * flushing the cache afterwards.
     */
    public static void setProgramType(ProgramType programType) {
        if (UploadLogUtil.programType != programType) {
            checkUpload(false);
            synchronized (UploadLogUtil.class) {
                uploadCache();
                cache.clear();
            }
        }
        UploadLogUtil.programType = programType;
    }

    /**
     * removeCallbacksAndMessages(null) drops any timer from an earlier init, so calling init again
     * does not stack timers. The final checkUpload sends whatever tmp.log still holds from before.
     */
    public static synchronized void init(String logSavePath, String logServer, ProgramType programType, String version, String deviceId) {
        log("日志上传工具类初始化");
        instance = new UploadLogUtil();
        UploadLogUtil.logSavePath = logSavePath;
        UploadLogUtil.logServer = logServer;
        UploadLogUtil.programType = programType;
        UploadLogUtil.version = version;
        UploadLogUtil.deviceId = deviceId;
        logCount = 0;
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                log("日志上传时间超过最大时间间隔" + MAX_LOG_TIME + "毫秒,准备上传日志.");
                checkUpload();
                handler.postDelayed(this, MAX_LOG_TIME);
            }
        }, MAX_LOG_TIME);
        checkUpload();
    }

    private static synchronized void addLog(LogBean logBean) {
        try {

            // This runs before the null check, so even a null bean can trigger an upload.
            if (logCount >= MAX_LOG_LINE) {
                log("日志数量超过最大行数" + MAX_LOG_LINE + "行,准备上传日志.");
                checkUpload();
            }
            if (logBean == null) {
                return;
            }
            // A time of 0 means unset; it is filled with Util.getNowTime() divided by 1000.
            if (logBean.time == 0) {
                logBean.time = Util.getNowTime() / 1000;
            }
            // The box id is filled only for the recycling and two-classification program types.
            if (TextUtils.isEmpty(logBean.boxId) && (logBean.programType == PROGRAM_TYPE_RECYCLING || logBean.programType == PROGRAM_TYPE_TWOCLASSIFICATION)) {
                logBean.boxId = getBoxId();
            }
            if (TextUtils.isEmpty(logBean.userId)) {
                logBean.userId = getUserId();
            }
            // After the step above userId is never empty, so this reduces to a test for "0". For
            // example, an entry with no user id gets "0" and becomes
            // GENERATION_TYPE_UNLOGGED_USER.
            if (logBean.generationType == GENERATION_TYPE_UNKNOW) {
                logBean.generationType = (TextUtils.isEmpty(logBean.userId) || TextUtils.equals(DEFAULT_ID, logBean.userId)) ? GENERATION_TYPE_UNLOGGED_USER : GENERATION_TYPE_LOGIN_USER;
            }
            logBean.deviceId = deviceId;
            // During an upload, entries go to the cache so the file is not written while doUpload
            // reads and then truncates it.
            if (!isUpload) {
                addLogToFile(logBean);
            } else {
                addLogToCache(logBean);
            }
            logCount++;
        } catch (Exception e) {
            log(e);
        }
    }

    public static synchronized void checkUpload() {
        checkUpload(true);
    }

    /**
     * saveCache decides whether doUpload writes the cache gathered during the upload back to
     * tmp.log when it finishes.
     */
    private static synchronized void checkUpload(boolean saveCache) {
        log("上传日志 checkUpload");
        if (!isUpload) {
            isUpload = true;
            logCount = 0;
            log("上传日志前把内存缓存的日志保存到文件中. cache.size=" + cache.size());
            // Entries cached earlier are moved into tmp.log before the upload thread starts, so
            // this upload includes them.
            clearCache();
            uploadLog(saveCache);
        } else {
            log("日志正在上传中...");
        }
    }

    private static synchronized void clearCache() {
        if (!cache.isEmpty()) {
            // If writing them fails, the cached entries are posted over the network on the calling
            // thread while it still holds the class lock.
            if (!addLogsToFile(cache)) {
                log("内存缓存的日志保存到文件中失败,直接上传缓存中的日志. cache.size=" + cache.size());
                uploadCache();
            }
            cache.clear();
        }
    }

    private static synchronized void addLogToCache(LogBean logBean) {
        log("添加日志到缓存 bean=" + logBean);
        cache.add(logBean);
    }

    /**
     * On a failed write the bean goes to the cache and waits for the next clearCache.
     */
    private static synchronized void addLogToFile(LogBean logBean) {
        log("添加日志到文件 bean=" + logBean);
        Vector<LogBean> list = new Vector<>();
        list.add(logBean);
        if (!addLogsToFile(list)) {
            addLogToCache(logBean);
        }
    }

    /**
     * Appends each bean as one UTF-8 JSON line at the end of tmp.log. It returns true for a null
     * or empty list and false on any exception, in which case some lines may already be written.
     */
    private static synchronized boolean addLogsToFile(Vector<LogBean> list) {
        boolean isSuccess = true;
        RandomAccessFile raf = null;
        try {
            if (list != null && !list.isEmpty()) {
                File file = new File(logSavePath, FILE_NAME);
                raf = new RandomAccessFile(file, "rw");
                raf.seek(raf.length());
                for (LogBean logBean : list) {
                    raf.write((GsonUtil.gsonToString(logBean) + "\n").getBytes(StandardCharsets.UTF_8));
                }
                close(raf);
                log("添加日志到文件 list.size=" + list.size());
            }
        } catch (Exception e) {
            log(e);
            isSuccess = false;
        } finally {
            close(raf);
        }
        return isSuccess;
    }

    /**
     * Sends the cache in batches with the same limits as doUpload but does not clear it; both
     * callers clear it afterwards.
     */
    private static synchronized void uploadCache() {

        try {
            if (cache.isEmpty()) {
                return;
            }
            StringBuilder builder = new StringBuilder();
            int length = 0;
            for (LogBean logBean : cache) {
                String log = GsonUtil.gsonToString(logBean);
                length++;
                builder.append(log).append("\n");
                // Example: 1,200 short entries are sent as 500, then 500, then a remaining 200
                // after the loop.
                if (length >= MAX_LOG_UPLOAD_LINE || builder.length() >= MAX_LOG_UPLOAD_SIZE) {
                    log("一次最多上传" + MAX_LOG_UPLOAD_LINE + "条或者最多上传" + MAX_LOG_UPLOAD_SIZE + "个字符 本次上传条数=" + length + "条 " + "本次上传字符=" + builder.length() + "个字符");
                    logAdd(builder.toString());
                    builder.setLength(0);
                    length = 0;
                }
            }
            if (length > 0 && builder.length() > 0) {
                log("剩余的日志上传");
                logAdd(builder.toString());
            }
        } catch (Exception e) {
            log(e);
        }
    }


    private static synchronized void uploadLog(boolean saveCache) {
        // doUpload runs on its own thread without holding the class lock. While it runs, addLog
        // puts new entries in the cache.
        new Thread(() -> doUpload(saveCache)).start();
    }

    /**
     * Runs without the class lock, so addLog can keep queuing entries into the cache while the
     * file is read.
     */
    private static void doUpload(boolean saveCache) {
        File file;
        FileInputStream fis = null;
        InputStreamReader isReader = null;
        BufferedReader bufferedReader = null;
        RandomAccessFile raf;
        String line;
        File fileBak = new File(logSavePath, FILE_NAME_BAK);
        try {
            makeDir(new File(logSavePath));
            // delete removes the directory only if it is empty; otherwise saveFailureLog cannot
            // open bak.log as a file.
            if (fileBak.exists() && fileBak.isDirectory()) {
                fileBak.delete();
            }
            file = new File(logSavePath, FILE_NAME);
            // If tmp.log does not exist this throws, nothing is posted, and the finally block
            // still clears isUpload.
            fis = new FileInputStream(file);
            isReader = new InputStreamReader(fis, StandardCharsets.UTF_8);
            bufferedReader = new BufferedReader(isReader);
            StringBuilder builder = new StringBuilder();
            int length = 0;
            while ((line = bufferedReader.readLine()) != null) {
                length++;
                builder.append(line).append("\n");
                if (length >= MAX_LOG_UPLOAD_LINE || builder.length() >= MAX_LOG_UPLOAD_SIZE) {
                    log("一次最多上传" + MAX_LOG_UPLOAD_LINE + "条或者最多上传" + MAX_LOG_UPLOAD_SIZE + "个字符 本次上传条数=" + length + "条 " + "本次上传字符=" + builder.length() + "个字符");
                    logAdd(builder.toString());
                    builder.setLength(0);
                    length = 0;
                }
            }
            if (length > 0 && builder.length() > 0) {
                log("剩余的日志上传");
                logAdd(builder.toString());
            }
            close(bufferedReader);
            close(isReader);
            close(fis);
            // 只清零，不删除
            raf = new RandomAccessFile(new File(logSavePath, FILE_NAME), "rw");
            raf.setLength(0);
            close(raf);
        } catch (Exception e) {
            log(e);
        } finally {
            close(bufferedReader);
            close(isReader);
            close(fis);
            try {
                if (fileBak.isDirectory()) {
                    fileBak.delete();
                }
            } catch (Exception e) {
                log(e);
            }
            // The cache is written to tmp.log before isUpload is cleared, so entries from during
            // the upload stay ahead of later entries in the file.
            synchronized (UploadLogUtil.class) {
                if (saveCache) {
                    log("上传日志后把内存缓存的日志保存到文件中. cache.size=" + cache.size());
                    clearCache();
                }
                isUpload = false;
            }
        }
    }

    /**
     * Posts one batch (JSON lines) to the log host's log/add; a batch it doesn't take goes to bak.log.
     */
    private static void logAdd(String content) {
        // The call is blocking on the current thread; try-with-resources closes the response. A
        // non-2xx status or any exception sends the batch to bak.log.
        try (Response response = OKHttpManager.getInstance().getOtherClient().newCall(new Request.Builder().url(logServer + "log/add")
                .post(RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), content)).build()).execute()) {
            if (!response.isSuccessful()) {
                saveFailureLog(content);
            }
        } catch (Exception e) {
            log(e);
            saveFailureLog(content);
        }
    }

    private static synchronized void saveFailureLog(String content) {
        try {
            log("保存上传失败的文件 content.length=" + content.length());
            makeDir(new File(logSavePath));
            File fileBak = new File(logSavePath, FILE_NAME_BAK);
            if (fileBak.exists() && fileBak.isDirectory()) {
                fileBak.delete();
            }
            RandomAccessFile raf = new RandomAccessFile(new File(logSavePath, FILE_NAME_BAK), "rw");
            long length;
            // 如果长度超过最大值，则清零
            if ((length = raf.length()) >= 100 * 1024 * 1024) {
                raf.setLength(0);
            } else {
                raf.seek(length);
            }
            raf.write(("\n" + content).getBytes(StandardCharsets.UTF_8));
            close(raf);
        } catch (Exception e) {
            log(e);
        }
    }

    /**
     * Null-safe; an IOException from close is ignored.
     */
    public synchronized static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static synchronized void log(Throwable throwable) {
        log(getStackTraceString(throwable));
    }

    private static synchronized void log(String log) {
    }

    /**
     * Returns true if the directory already exists or mkdirs creates it, and false if creation
     * fails or throws.
     */
    private static boolean makeDir(File dir) {
        try {
            if (!dir.exists()) {
                if (!dir.mkdirs()) {
                    return false;
                }
            }
        } catch (Exception e) {
            log(e);
            return false;
        }
        return true;
    }

    /**
     * If LogUtil throws, it falls back to the throwable's message, or "null" when tr is null.
     */
    public static String getStackTraceString(Throwable tr) {
        try {
            return LogUtil.getStackTraceString(tr);
        } catch (Exception e) {
        }
        return "获取错误详细信息失败 " + (tr != null ? tr.getMessage() : "null");
    }

    /**
     * Uses GENERATION_TYPE_UNKNOW, so addLog works out the generation type from the user id.
     */
    public synchronized static void addLog(Type type, String content, Object data) {
        addLog(type, GenerationType.GENERATION_TYPE_UNKNOW, content, data);
    }

    /**
     * Uses the static programType current at call time.
     */
    public synchronized static void addLog(Type type, GenerationType generationType, String content, Object data) {
        addLog(type, generationType, programType, content, data);
    }

    /**
     * The bean passes through addLog's defaulting and routing.
     */
    public synchronized static void addLog(Type type, GenerationType generationType, ProgramType programType, String content, Object data) {
        addLog(new LogBean(type, generationType, programType, content, data));
    }

    @Override
    public String getPageNameCN() {
        return "日志处理工具类";
    }

}
