/*
 * Downloads a list of URLs one after another into a directory and reports each outcome to a
 * DownloadListener. start() walks the list. A URL whose saved record still matches its file on
 * disk is reported as a success without downloading again; any other URL goes to startDownload,
 * which streams it to a file named by the URL's MD5 and retries failures. Each finished file is
 * recorded as a JSON DownloadBean in shared preferences, keyed by URL, so later passes can reuse
 * it. pause, resume and cancel only set volatile flags that the download loops poll, so they work
 * from another thread while start() blocks its own.
 */
package com.android.yfc.ui.webview;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.android.yfc.util.GsonUtil;
import com.android.yfc.util.LogUtil;
import com.android.yfc.util.Md5Util;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class Downloader {

    /**
     * A Vector, so another thread can add URLs while a pass reads them.
     */
    private Vector<String> mUrlList;
    private DownloadListener mDownloadListener;
    private Context mContext;

    /**
     * Written by pause, resume and cancel on other threads and polled by the loops in start and
     * startDownload.
     */
    private volatile boolean mIsPause;
    private volatile boolean mIsCancel;

    /**
     * True while start() is in a pass. appendWhileDownloading and hasMoreUrls test or clear it
     * under the object lock, so a new list is either added to the running pass or begins a new
     * one.
     */
    private boolean mIsDownloading;

    /**
     * Directory that receives each file, named by the MD5 of its URL.
     */
    private String mFilePath;

    public Downloader(Context context, List<String> urlList, String filePath) {
        mContext = context;
        mUrlList = new Vector<>();
        mUrlList.addAll(urlList);
        mFilePath = filePath;
    }

    public void setDownloadListener(DownloadListener l) {
        mDownloadListener = l;
    }

    /**
     * If a pass is running, the list is added to it. Otherwise it replaces the current list and
     * start() runs on the calling thread, which blocks until every URL is handled.
     */
    public void setUrlList(ArrayList<String> list) {
        if (!appendWhileDownloading(list)) {
            mUrlList.clear();
            mUrlList.addAll(list);
            start();
        }
    }

    public void start() {
        mIsDownloading = true;
        if (mUrlList != null && !mUrlList.isEmpty()) {
            // The size is read again on each step, so URLs added mid-pass are still handled. For
            // example, with two URLs and one more added while the second downloads, i reaches 2,
            // then stops at 3.
            for (int i = 0; hasMoreUrls(i); i++) {
                if (mIsPause) {
                    if (mDownloadListener != null) {
                        mDownloadListener.onPause();
                    }
                    // Waits, as the read loop does, until resume() goes on with this URL or cancel() ends the pass.
                    while (mIsPause && !mIsCancel) {
                        SystemClock.sleep(50);
                    }
                }
                if (mIsCancel) {
                    if (mDownloadListener != null) {
                        mDownloadListener.onCancel();
                    }
                    break;
                }
                final String url = mUrlList.get(i);
                DownloadBean downloadBean = selectBeanForUrl(mContext, url);
                // An empty check result means the recorded file still exists and its MD5 matches.
                // For example, URL a with a matching file gets onSuccess with its stored bean,
                // while URL b with no record is downloaded.
                if (TextUtils.isEmpty(checkDownloadFile(downloadBean))) {
                    if (mDownloadListener != null) {
                        mDownloadListener.onSuccess(downloadBean);
                    }
                } else {
                    startDownload(url, 0);
                }
            }
        } else {
            if (mDownloadListener != null) {
                // An empty list ends here without trying any URL.
                mDownloadListener.onFailed("urlList = null");
            }
        }
        mIsDownloading = false;
    }

    private synchronized boolean appendWhileDownloading(List<String> list) {
        if (mIsDownloading) {
            mUrlList.addAll(list);
        }
        return mIsDownloading;
    }

    private synchronized boolean hasMoreUrls(int i) {
        if (i < mUrlList.size()) {
            return true;
        }
        mIsDownloading = false;
        return false;
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    /**
     * Retries happen at two levels. The loop makes up to 3 connections while the server answers
     * with a status other than 200. Any exception restarts the whole method with i+1. For example,
     * exceptions with i at 0, 1 and 2 make three calls, and the third reports the stack trace
     * through onFailed.
     */
    private void startDownload(String url, int i) {
        HttpURLConnection connection = null;
        BufferedInputStream input = null;
        FileOutputStream output = null;
        try {
            if (TextUtils.isEmpty(url)) {
                if (mDownloadListener != null) {
                    mDownloadListener.onFailed("url = null");
                }
                return;
            }
            for (int j = 0; j < 3; j++) {
                // Resets the default HTTPS socket factory to the platform's default trust before
                // each attempt.
                initDefaultSsl();
                URL urlObject = new URL(url);
                connection = (HttpURLConnection) urlObject.openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                connection.setDoInput(true);
                connection.setRequestMethod("GET");
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
                connection.setRequestProperty("Accept", "*/*");
                connection.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.1; Trident/4.0; CIBA)");
                connection.setRequestProperty("Accept-Language", "zh-cn");
                connection.connect();

                // Returns -1 when the server sends no length, and the completion checks below
                // allow for that case.
                int length = connection.getContentLength();
                mDownloadListener.onStart(length);

                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    // Writing the file again for the same URL replaces the earlier file.
                    File file = new File(mFilePath, Md5Util.getMD5(url));
                    //获取连接输入流
                    input = new BufferedInputStream(connection.getInputStream());
                    //创建文件
                    output = new FileOutputStream(file);
                    int size = 0;
                    int len = 0;//已下载的字节数
                    byte[] buf = new byte[4096]; //读取缓冲

                    // Each outer pass sleeps 50 ms, then the inner loop reads until pause, cancel
                    // or end of stream. While paused, this repeats every 50 ms and calls onPause
                    // each time.
                    while (true) {
                        if (mIsPause && mDownloadListener != null) {
                            mDownloadListener.onPause();
                        }
                        if (mIsCancel) {
                            if (mDownloadListener != null) {
                                mDownloadListener.onCancel();
                            }
                            break;
                        }
                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException e) {
                            LogUtil.e(e);
                        }
                        while (true) {
                            if (mIsPause || mIsCancel) {
                                break;
                            }
                            if ((size = input.read(buf)) == -1) {
                                break;
                            }
                            //写入到文件
                            output.write(buf, 0, size);
                            len += size;
                            if (mDownloadListener != null) {
                                mDownloadListener.onProgress(len);
                            }
                        }
                        // A stream that ends short of its length fails the attempt, so it is retried.
                        if (size == -1 && length >= 0 && len != length) {
                            // For example, a length of 1000 with the stream ending at 600 throws
                            // here. The catch then starts a new attempt that writes the file again
                            // from the start.
                            throw new IOException("stream ended at " + len + " of " + length);
                        }
                        //下载完成
                        if (len == length || (length < 0 && size == -1)) {
                            DownloadBean downloadBean = new DownloadBean();
                            downloadBean.path = "file://" + file.getAbsolutePath();
                            downloadBean.url = url;
                            downloadBean.fileMD5 = Md5Util.getMD5(file);
                            // Saved before onSuccess, so a later pass finds this record and skips
                            // the download.
                            saveBean(mContext, downloadBean);
                            if (mDownloadListener != null) {
                                mDownloadListener.onSuccess(downloadBean);
                            }
                            break;
                        } else {
                            if (mIsCancel) {
                                // A cancel during reading comes here and removes the partial file.
                                file.delete();
                                if (mDownloadListener != null) {
                                    mDownloadListener.onCancel();
                                }
                                break;
                            }
                        }
                    }

                    input.close();
                    output.close();
                    //服务器响应成功后不再重试
                    j = 3;
                } else {
                    // Earlier non-200 answers stay silent, and only the third attempt reports the
                    // status code.
                    if (j + 1 >= 3 && mDownloadListener != null) {
                        mDownloadListener.onFailed(Integer.toString(connection.getResponseCode()));
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e(e);
            // Frees this attempt's streams and connection before the retry opens new ones.
            closeQuietly(input);
            closeQuietly(output);
            if (connection != null) {
                connection.disconnect();
            }
            i++;
            if (i < 3) {
                startDownload(url, i);
            } else {
                if (mDownloadListener != null) {
                    mDownloadListener.onFailed(LogUtil.getStackTraceString(e));
                }
            }
        }
    }

    /**
     * Download records are kept in the "download_record" prefs, one JSON DownloadBean per URL.
     */
    public static DownloadBean selectBeanForUrl(Context context, String url) {
        // checkDownloadFile reports a null bean as a lost record, so such a URL is downloaded
        // again.
        return GsonUtil.gsonToBean(context.getSharedPreferences("download_record", Context.MODE_PRIVATE).getString(url, null), DownloadBean.class);
    }

    public static DownloadBean selectBeanForPath(Context context, String path) {
        return null;
    }

    public static void saveBean(Context context, DownloadBean bean) {
        // Keyed by URL, so a new download of the same URL replaces its record. apply() writes in
        // the background.
        context.getSharedPreferences("download_record", Context.MODE_PRIVATE).edit().putString(bean.url, GsonUtil.gsonToString(bean)).apply();
    }

    /**
     * Returns null when the file is usable, or otherwise a non-empty message. A file is usable
     * only if it exists as a regular file and its recomputed MD5 equals the stored, non-empty
     * fileMD5.
     */
    public static String checkDownloadFile(DownloadBean bean) {
        String result = null;
        if (bean == null) {
            result = "文件数据记录丢失";
        } else if (TextUtils.isEmpty(bean.path)) {
            result = "文件路径获取失败";
        } else {
            // Strips the URL-style prefix that startDownload adds, which leaves a plain filesystem
            // path.
            File file = new File(bean.path.replace("file://", ""));
            if (file.exists() && file.isFile()) {
                if (!TextUtils.isEmpty(bean.fileMD5) && TextUtils.equals(bean.fileMD5, Md5Util.getMD5(file))) {
                    result = null;
                } else {
                    result = "文件损坏";
                }
            } else {
                result = "文件不存在";
            }
        }
        return result;
    }

    /**
     * 使用系统默认的证书校验
     */
    private static void initDefaultSsl() {
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    public void pause() {
        mIsPause = true;
    }

    public void cancel() {
        // The flag stays set until resume(), so any later pass stops at its first URL.
        mIsCancel = true;
    }

    public void resume() {
        // Clears both flags, which also lets a pass blocked by a cancel run again.
        mIsPause = false;
        mIsCancel = false;
        if (mDownloadListener != null) {
            mDownloadListener.onResume();
        }
    }

}
