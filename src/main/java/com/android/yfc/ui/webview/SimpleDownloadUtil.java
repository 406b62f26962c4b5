/*
 * Downloads a URL into a file through one shared OkHttpClient and reports progress, success or
 * failure to a listener. getInstance creates the single instance lazily under the class lock and
 * takes the client from OKHttpManager's getOtherClient. download enqueues the request and returns
 * its Call at once. The body is then streamed to disk on OkHttp's background thread, so every
 * listener method runs there. The returned Call can be passed to cancelCall to abort.
 */
package com.android.yfc.ui.webview;

import com.android.yfc.http.OKHttpManager;
import com.android.yfc.util.LogUtil;
import com.android.yfc.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class SimpleDownloadUtil {
    
    public interface OnDownloadListener {
        public void onDownloadSuccess(File file);
        public void onDownloading(int progress);
        public void onDownloadFailed();
    }
    
    private final OkHttpClient okHttpClient;
    private static SimpleDownloadUtil downloadUtil;
    
    private SimpleDownloadUtil() {
        okHttpClient = OKHttpManager.getInstance().getOtherClient();
    }
    
    public static synchronized SimpleDownloadUtil getInstance() {
        if (downloadUtil == null) {
            downloadUtil = new SimpleDownloadUtil();
        }
        return downloadUtil;
    }
    
    /**
     * Accepts null. Cancelling an enqueued or running call usually ends in onDownloadFailed,
     * either through onFailure or through an exception in the read loop.
     */
    public void cancelCall(Call call) {
        if (call != null) {
            call.cancel();
        }
    }
    
    /**
     * saveDir must already exist; otherwise createNewFile throws, the catch reports
     * onDownloadFailed, and nothing is saved. An invalid url makes Request.Builder throw here, on
     * the caller's thread.
     */
    public Call download(final String url, final String saveDir, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (listener != null) {
                    listener.onDownloadFailed();
                }
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only 2xx status codes reach the copy loop; any other status closes the response
                // and reports failure.
                if (response.isSuccessful()) {
                    InputStream is = null;
                    byte[] buf = new byte[2048];
                    int len = 0;
                    FileOutputStream fos = null;
                    try {
                        ResponseBody body = response.body();
                        if (body == null) {
                            if (listener != null) {
                                listener.onDownloadFailed();
                            }
                            return;
                        }
                        is = body.byteStream();
                        // contentLength is -1 when the server sends no length, and then no
                        // progress is reported, only success or failure.
                        long total = body.contentLength();
                        
                        // 以当前时间命名保存到下载目录
                        File file = new File(saveDir, Long.toString(Util.getNowTime()));
                        // An existing file of the same name is reused, and FileOutputStream
                        // truncates it before writing.
                        if (!file.exists()){
                            file.createNewFile();
                        }
                        fos = new FileOutputStream(file);
                        long sum = 0;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            // Percent of bytes read, sent after each chunk of up to 2048 bytes
                            // when the content length is known. Example: 1024 of 4096 gives 25.
                            int progress = (int) (sum * 1.0f / total * 100);
                            if (listener != null && total > 0) {
                                listener.onDownloading(progress);
                            }
                        }
                        fos.flush();
                        if (listener != null) {
                            listener.onDownloadSuccess(file);
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            listener.onDownloadFailed();
                        }
                    } finally {
                        // The two streams close in separate try blocks, so a failure closing the
                        // input does not skip closing the file.
                        try {
                            if (is != null) {
                                is.close();
                            }
                        } catch (IOException e) {
                            LogUtil.e(e);
                        }
                        try {
                            if (fos != null) {
                                fos.close();
                            }
                        } catch (IOException e) {
                            LogUtil.e(e);
                        }
                    }
                } else {
                    response.close();
                    if (listener != null) {
                        listener.onDownloadFailed();
                    }
                }
            }
        });
        return call;
    }
}
