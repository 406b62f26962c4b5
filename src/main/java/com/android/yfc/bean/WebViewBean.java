/*
 * Settings for opening a web page: content, a content code or url, a title, display, caching,
 * decryption and back-navigation flags, and an open type. canGoBack, isNeedZKBack and isNeedFinish
 * start true, and every other flag starts false.
 */
package com.android.yfc.bean;

public class WebViewBean extends BaseBean {

    private static final long serialVersionUID = -1452687008833927907L;

    public String content;
    public String contentCode;
    public String url;
    public String title;
    public boolean fixedTitle;
    public boolean isSupportZoom;
    public boolean isDisplayZoomView;
    public boolean isFullscreen;
    public boolean isShowClose;
    public boolean finishFlag;
    public boolean thirdPartyPage;
    public boolean isNeedCache;//是否需要缓存
    public boolean isNeedDecryption;//是否需要解密数据
    public boolean canGoBack = true;//如果可以返回就返回
    public boolean isNeedZKBack = true;//如果返回的界面需要中控返回就直接中控返回
    public boolean isNeedFinish = true;
    public int openType;//打开方式

}
