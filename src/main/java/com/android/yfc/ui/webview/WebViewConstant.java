/*
 * Shared string and int constants for the web view package: URL markers and query keys, HTML
 * injection pieces, data URI prefixes, result and scan state codes, and request codes.
 * HEADER_TEMPLATE is a String.format pattern that takes the meta name as argument 1 and its
 * content as argument 2.
 */
package com.android.yfc.ui.webview;

public interface WebViewConstant {
    /** 自定义协议前缀 */
    String YOUZI = "youzi://";
    /** 空白页面 */
    String EMPTY_URL = "about:blank";
    /** 回调地址 */
    String CALL_BACK_URL = "call_back_url";
    /** 标题底部导航 */
    String ZK_NAV = "_zknav=no";
    /** 标题底部导航颜色 */
    String ZK_NAV_COLOR = "_zknavcolor";
    /** 标题导航 */
    String ZK_NAV_CUS = "_zknavcus=1";
    /** 浏览器新窗打开 */
    String ZKTG_BLANK = "_zktg=_blank";
    /** 浏览器新窗打开,并关闭APP */
    String ZKTG_CLOSE_BLANK = "_zktg=_close_blank";
    /** 浏览器原窗跳转 */
    String ZKTG_SELF = "_zktg=_self";
    /** 编码 */
    String ENCODING = "utf-8";
    /** MIME 类型 */
    String MIME_TYPE = "text/html";
    /** 头部结束位置 */
    String HEADER_END = "</head>";
    /** 页面中加入元数据 */
    String HEADER_TEMPLATE = "<meta name=\"%1$s\" content=\"%2$s\"/>";
    /** 不加载缓存 */
    String NO_CACHE = "NOCACHE";
    /** 错误页面 */
    String ERROR_URL = "about:blank";
    /** 成功 */
    int SUCCESS = 0;
    /** 失败 */
    int FAILED = 1;
    String WEB_VIEW_BEAN = "content_code_bean";
    /** 用户的token */
    String TOKEN_URL_KEY = "__token";
    /** 用户id */
    String USER_ID_URL_KEY = "__userid";

    String JAVASCRIPT_PREFIX = "javascript:";
    
    String APP_ID_URL_KEY = "_appid";
    
    /**
     * Prefixes for data URIs; the base64 payload is appended directly after the comma.
     */
    String BASE64_ICO = "data:image/x-icon;base64,";
    String BASE64_PNG = "data:image/png;base64,";
    String BASE64_JPG = "data:image/jpeg;base64,";
    String BASE64_GIF = "data:image/gif;base64,";
    
    int SCANING = 0;
    int SCAN_SUCCESS = 1;
    int SCAN_FAILED = 2;
    int SCAN_LOAD = 3;
    
    /**
     * The two request codes differ from each other and from MicroPhoneHelper's 134, so a single
     * onActivityResult can tell them apart.
     */
    int FILE_SELECT_CODE = 502;
    
    int SCAN_REQUEST_CODE = 121;
    
    String SHOW_TYPE = "show_type";
    
    String SHOW_BOTTOM = "show_bottom";
}
