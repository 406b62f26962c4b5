package com.android.yfc.ui.webview;

/**
 * 文件下载状态监听
 *
 */
public interface DownloadListener {

    /**
     * 下载文件开始
     *
     * @param length 文件大小
     */
    void onStart(int length);

    /**
     * 下载进度更新
     *
     * @param downloadedLength 已下载好的文件大小
     */
    void onProgress(int downloadedLength);

    /**
     * 文件下载成功
     */
    void onSuccess(DownloadBean downloadBean);

    /**
     * 文件下载暂停
     */
    void onPause();

    /**
     * 文件下载取消
     */
    void onCancel();

    /**
     * 文件下载重启
     */
    void onResume();

    /**
     * 文件下载失败
     *
     * @param error 错误信息
     */
    void onFailed(String error);
}
