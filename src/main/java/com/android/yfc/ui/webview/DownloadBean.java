/*
 * Record of one finished download, saved as JSON per URL and checked against its file's MD5 before
 * reuse.
 */
package com.android.yfc.ui.webview;

import com.android.yfc.bean.BaseBean;

public class DownloadBean extends BaseBean {

    private static final long serialVersionUID = -735217529317944966L;
    /**
     * 文件地址(带【file://】前缀)
     */
    public String path;

    /**
     * URL地址
     */
    public String url;

    /**
     * 文件完整性保证
     */
    public String fileMD5;
}
