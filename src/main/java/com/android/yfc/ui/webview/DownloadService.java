/*
 * Runs downloads in a started service that is controlled by a DOWNLOAD_FLAG extra on each start
 * intent. A start command runs a worker thread, which creates one Downloader on first use and
 * hands it the URL list; later starts reuse that Downloader. Pause, resume and stop commands go
 * straight to that shared Downloader. Only success and failure reach other components, as
 * broadcasts carrying a DownloadBean or an error text. A static reference to the live service is
 * kept from onCreate until onDestroy.
 */
package com.android.yfc.ui.webview;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.android.yfc.util.FileUtil;
import com.android.yfc.util.LogUtil;

import java.util.ArrayList;

public class DownloadService extends Service {

    /**
     * ACTION
     */
    public static final String ACTION_DOWNLOAD_SUCCESS = "download_success";
    public static final String ACTION_DOWNLOAD_FAIL = "download_fail";
    public static final String ACTION_DOWNLOAD_PROGRESS = "download_progress";

    /**
     * 传递数据
     */
    public static final String DOWNLOAD_FLAG = "download_flag";

    /**
     * Values for DOWNLOAD_FLAG. Any other value matches no case, and the command does nothing.
     */
    public static final String DOWNLOAD_FLAG_START = "download_flag_start";
    public static final String DOWNLOAD_FLAG_PAUSE = "download_flag_pause";
    public static final String DOWNLOAD_FLAG_RESUME = "download_flag_resume";
    public static final String DOWNLOAD_FLAG_STOP = "download_flag_stop";

    /**
     * Extra keys: the URL list comes in with a command, while the error text and the DownloadBean
     * go out with the broadcasts.
     */
    public static final String DOWNLOAD_URL_LIST = "download_url_list";
    public static final String DOWNLOAD_ERROR = "download_error";
    public static final String DOWNLOAD_BEAN = "download_bean";

    private ArrayList<String> mDownloadUrlList;
    /**
     * Created lazily on the worker thread and then shared by every later command for the life of
     * the service.
     */
    private Downloader mDownloader;
    private DownloadThread mDownloadThread;
    /**
     * Set in onCreate. onDestroy clears it only while it still points at the same instance.
     */
    private static DownloadService instance;

    public static DownloadService getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Service.onStartCommand returns START_STICKY by default, so a restarted service can get a
        // null intent here.
        if (intent != null) {
            try {
                String downloadFlag = intent.getStringExtra(DOWNLOAD_FLAG);
                // The list is read on every command, even pause or stop, and it replaces the one
                // held from the last command.
                mDownloadUrlList = (ArrayList<String>) intent.getSerializableExtra(DOWNLOAD_URL_LIST);

                // A missing flag makes this switch throw on the null string. Pause, resume or stop
                // sent before any start find no downloader. In both cases the exception is logged
                // and the command is dropped.
                switch (downloadFlag) {
                    case DOWNLOAD_FLAG_START: {
                        startDownload();
                    }
                    break;
                    case DOWNLOAD_FLAG_PAUSE: {
                        mDownloader.pause();
                    }
                    break;
                    case DOWNLOAD_FLAG_RESUME: {
                        mDownloader.resume();
                    }
                    break;
                    case DOWNLOAD_FLAG_STOP: {
                        mDownloader.cancel();
                        // The downloader only sees its cancel flag set, so stopSelf is what ends
                        // the service.
                        stopSelf();
                    }
                    break;
                }
            } catch (Exception e) {
                LogUtil.e(e);
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    private void startDownload() {
        // A new worker thread starts only when none exists or the last one has finished. Otherwise
        // the list goes to the existing downloader, which adds it to a pass already underway or
        // else starts a new pass on the calling thread.
        if (mDownloadThread == null || !mDownloadThread.isRunning()) {
            mDownloadThread = new DownloadThread();
            mDownloadThread.start();
        } else {
            if (mDownloader != null) {
                mDownloader.setUrlList(mDownloadUrlList);
            }
        }
    }

    /**
     * Worker whose run blocks until the downloader has finished the whole pass, because setUrlList
     * runs start() on this thread.
     */
    private class DownloadThread extends Thread {

        private volatile boolean mIsRunning = true;

        public boolean isRunning() {
            return mIsRunning;
        }

        @Override
        public void run() {
            mIsRunning = true;
            if (mDownloader == null) {
                mDownloader = new Downloader(DownloadService.this, mDownloadUrlList, FileUtil.getFileCache());
                mDownloader.setDownloadListener(downListener);
            }
            mDownloader.setUrlList(mDownloadUrlList);
            // Cleared only after the pass returns, so while it is true startDownload hands new
            // lists to the running downloader.
            mIsRunning = false;
        }
    }

    /**
     * Only onSuccess and onFailed send broadcasts. The other callbacks do nothing.
     */
    private DownloadListener downListener = new DownloadListener() {

        // One Intent is reused for every broadcast, so extras put by earlier broadcasts remain on
        // later ones.
        private Intent intent = new Intent();

        @Override
        public void onStart(int length) {
        }

        @Override
        public void onProgress(int downloadedLength) {
        }

        @Override
        public void onSuccess(DownloadBean downloadBean) {
            intent.setAction(ACTION_DOWNLOAD_SUCCESS).putExtra(DOWNLOAD_BEAN, downloadBean);
            DownloadService.this.sendBroadcast(intent);
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onResume() {
        }

        @Override
        public void onFailed(String error) {
            intent.setAction(ACTION_DOWNLOAD_FAIL).putExtra(DOWNLOAD_ERROR, error);
            DownloadService.this.sendBroadcast(intent);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        try {
            // Waits for the worker to end its pass. If no start ever ran, the thread is null and
            // the exception is logged.
            mDownloadThread.join();
        } catch (Exception e) {
            LogUtil.e(e);
        }
        mDownloadThread = null;
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
