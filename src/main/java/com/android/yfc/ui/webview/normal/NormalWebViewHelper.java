/*
 * Wires one NormalWebView to a WebViewBean and to a NormalJSHelper, which receives native calls,
 * events and media control. The constructor applies settings, installs the chrome and page clients
 * and registers the "HyAppNative" bridge. It then loads the bean's URL (with cookies and query
 * parameters added) or its inline HTML. Clicked links are routed through handleUrlLoading and
 * handleUrl, which either send them to other apps through intents or let the WebView load them.
 * The host screen must forward onResume, onPause, onDestroy, onActivityResult and
 * onCreateContextMenu so that JS notices, media, the file chooser and teardown work. Shared state
 * connects methods that run at different times: the bean's openType, the mIsHandleJsRequest flag
 * and the mCallBack/mTempPath pair.
 */
package com.android.yfc.ui.webview.normal;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.yfc.R;
import com.android.yfc.bean.WebViewBean;
import com.android.yfc.ui.webview.JSHelperBean;
import com.android.yfc.ui.webview.WebViewConstant;
import com.android.yfc.util.FileUtil;
import com.android.yfc.util.LogUtil;
import com.android.yfc.util.ResourcesUtil;
import com.android.yfc.util.Util;
import com.blankj.utilcode.util.ToastUtils;
import com.google.zxing.Result;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * FILE_SELECT_CODE, SCANING and SCAN_LOAD are not declared in this class, so they come from the
 * implemented WebViewConstant.
 */
@SuppressWarnings("deprecation")
public class NormalWebViewHelper implements WebViewConstant {
    private Context mContext;
    private NormalWebView mWebView;
    private OnNormalWebViewEventListener mOnWebViewEventListener;
    private WebViewBean mWebViewBean;
    /**
     * Starts false so the first onResume, which accompanies the first display, only arms it; the
     * foreground notice is published from the second resume on.
     */
    private boolean mIsNeedNoticeToForeground = false;
    /**
     * Cleared by finish(), so a page closed through finish does not also get the background notice
     * on the onPause that follows.
     */
    private boolean mIsNeedNoticeToBackground = true;
    private NormalJSHelper mJSHelper;
    /**
     * Set only at the end of initView; refresh() does nothing until then.
     */
    private boolean mIsInit;
    private boolean mIsSatisfyZKBack;
    /**
     * Bridge calls from JavaScript arrive on a WebView background thread; posting them to this
     * Handler moves the work to the thread whose Looper it was created on, where
     * mJSHelper.handleJs runs.
     */
    private
    @SuppressLint("HandlerLeak")
    Handler mHyAppNativeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The bridge method at setJsMethod always stores an ExcuteBean in msg.obj, so this
            // cast holds for every message it sends.
            JSHelperBean.ExcuteBean bean = (JSHelperBean.ExcuteBean) msg.obj;
            // A third-party page gets no user parameters, and no native calls either.
            if (mJSHelper != null && (mWebViewBean == null || !mWebViewBean.thirdPartyPage)) {
                mJSHelper.handleJs(bean);
            }
        }
    };
    /**
     * Both stay 0 until the first pre-draw in initView; flushCookies skips the w and h cookies
     * while they are 0.
     */
    private int mWebWidth, mWebHeight;
    /**
     * Set by handleUrl when it has already run handleJsRequest for a URL it lets load, so the
     * following onPageFinished skips the repeat once and clears the flag.
     */
    private boolean mIsHandleJsRequest;
    /**
     * Pending file chooser callback; non-null means a chooser is open, and openFileChooser drops
     * new requests until onActivityResult clears it.
     */
    private ValueCallback<Uri> mCallBack;
    /**
     * Capture target path. selectFile sets its base, getChooserUri appends the suffix, and
     * onActivityResult reads it when the result carries no Uri.
     */
    private String mTempPath;
    /**
     * When false, the constructor accepts a null bean and skips the first load, leaving it to
     * setData.
     */
    private boolean mNeedSetInitData;

    /**
     * @param context  上下文
     * @param webView  WebView组件
     * @param bean     内容
     * @param listener OnWebViewEventListener
     */
    public NormalWebViewHelper(final Context context, NormalWebView webView, WebViewBean bean,
        final OnNormalWebViewEventListener listener) {
        // Delegates with isNeedSetInitData set to true, so a null bean here blanks the page
        // instead of waiting for setData.
        this(context, webView, bean, true, listener);
    }

    /**
     * mJSHelper is created and its listener is hooked before the null checks, so it exists even
     * when initialization fails. initError only calls loadUrl("about:blank"), which does nothing
     * more when the WebView is null.
     */
    public NormalWebViewHelper(final Context context, NormalWebView webView, WebViewBean bean,
        boolean isNeedSetInitData, final OnNormalWebViewEventListener listener) {
        mNeedSetInitData = isNeedSetInitData;
        mContext = context;
        mWebView = webView;
        mWebViewBean = bean;
        mOnWebViewEventListener = listener;
        mJSHelper = new NormalJSHelper(mContext, mWebView, this);
        setOnHandleJsLisenter();
        if (mContext == null || mWebView == null) {
            initError();
        } else {
            if (isNeedSetInitData && mWebViewBean == null) {
                initError();
            } else {
                initView();
            }
        }
    }

    /**
     * Replaces the bean and loads it at once. setContentCodeBean only replaces it.
     */
    public void setData(WebViewBean webViewBean) {
        mWebViewBean = webViewBean;
        initData();
    }

    /**
     * Mutates the current bean, which must be non-null, and reloads through the URL path of
     * getData.
     */
    void setCallBackUrl(String url) {
        mWebViewBean.url = url;
        initData();
    }

    /**
     * Order matters. Settings come first with caching on, then the clients and the bridge, then
     * the optional first load. getIsCache then re-applies every setting with the bean's own cache
     * flag.
     */
    public void initView() {
        if (mContext != null && mContext instanceof Activity) {
            ((Activity) mContext).registerForContextMenu(mWebView);
        }
        mWebView.getViewTreeObserver()
            .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself, so width and height are recorded once.
                    // Returning false cancels that single drawing pass.
                    mWebView.getViewTreeObserver().removeOnPreDrawListener(this);
                    mWebWidth = mWebView.getMeasuredWidth();
                    mWebHeight = mWebView.getMeasuredHeight();
                    return false;
                }
            });

        setWebViewSetting(true);
        setWebView();
        setJsMethod();
        if (mNeedSetInitData) {
            initData();
        }
        getIsCache();
        mIsInit = true;
    }

    /**
     * A null bean counts as caching allowed, giving LOAD_DEFAULT.
     */
    private void getIsCache() {
        setWebViewSetting((mWebViewBean == null || mWebViewBean.isNeedCache));
    }

    public void initData() {
        getData();
    }

    public void refresh() {
        if (mIsInit) {
            getData();
        }
    }

    /**
     * Precedence is url, then content, then contentCode. A bean with none of them, or a null bean,
     * leads to about:blank.
     */
    public void getData() {
        if (mWebViewBean != null) {
            if (!TextUtils.isEmpty(mWebViewBean.url)) {
                flushCookies(mWebViewBean.url);
            } else if (!TextUtils.isEmpty(mWebViewBean.content)) {
                // Inline HTML is loaded with a null base URL after a userid meta tag is inserted
                // by addHtmlHeader.
                mWebView.loadDataWithBaseURL(null,
                    addHtmlHeader(mWebViewBean.content), "text/html", "utf-8", null);
            } else if (!TextUtils.isEmpty(mWebViewBean.contentCode)) {
            } else {
                initError();
            }
        } else {
            initError();
        }
    }

    public void onResume() {
        setIsOnResume(true);
        // WebView.onResume/onPause only exist from API 11, which is why the version must be above
        // 10.
        if (Build.VERSION.SDK_INT > 10) {
            mWebView.onResume();
        }
        if (mIsNeedNoticeToForeground) {
            publish(0, "进入前台成功", null, "hya-notice-to-foreground");
        } else {
            mIsNeedNoticeToForeground = true;
        }
        // Microphone capture paused in onPause is resumed here.
        if (mJSHelper != null) {
            mJSHelper.resumeMicroPhone();
        }
        checkZKBack();
    }

    private void checkZKBack() {
        if (mJSHelper != null) {
            mJSHelper.checkZKBack();
        }
    }

    public void onPause() {
        // The background notice is published before mWebView.onPause is called.
        setIsOnResume(false);
        if (mIsNeedNoticeToBackground) {
            publish(0, "进入后台成功", null, "hya-notice-to-background");
        }
        if (Build.VERSION.SDK_INT > 10) {
            mWebView.onPause();
        }
        if (mJSHelper != null) {
            // Audio playback is stopped and the microphone paused while in the background;
            // onResume resumes only the microphone.
            mJSHelper.stopAudio(null);
            mJSHelper.pauseMicroPhone();
        }
    }

    /**
     * Forwards an event with a code, message, params and type to the page through the JS helper;
     * the lifecycle notices above use this with type strings such as hya-notice-to-foreground.
     */
    public void publish(int code, String message, Object params, String type) {
        if (mJSHelper != null) {
            mJSHelper.publish(code, message, params, type);
        }
    }

    /**
     * Returns true only when the bean asks for finishing; a null bean throws inside the try and
     * yields false. A false result lets doGoBack's caller apply its own back handling.
     */
    public boolean finish() {
        boolean isHandle = false;
        try {
            if (mWebViewBean.isNeedFinish) {
                isHandle = true;
                mIsNeedNoticeToBackground = false;
                if (mOnWebViewEventListener != null) {
                    mOnWebViewEventListener.finish();
                }
                isHandle = true;
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return isHandle;
    }

    public void onDestroy() {
        try {
            // The listener is dropped first, so client callbacks fired during teardown reach no
            // one.
            mOnWebViewEventListener = null;
            if (mJSHelper != null) {
                mJSHelper.stopAudio(null);
                mJSHelper.stopSensorManager();
                mJSHelper.stopMicroPhone();
            }
            if (mWebView != null) {
                if (mWebViewBean != null && mWebViewBean.isSupportZoom) {
                    // With zoom enabled, destruction is delayed by the platform's zoom controls
                    // timeout instead of happening at once.
                    long delayMillis = ViewConfiguration.getZoomControlsTimeout();
                    mWebView.postDelayed(this::destroy, delayMillis);
                } else {
                    destroy();
                }
            }
        } catch (Throwable e) {
            LogUtil.e(e);
            // If any teardown step throws, destruction is still attempted directly.
            try {
                destroy();
            } catch (Exception e1) {
                LogUtil.e(e1);
            }
        }
    }

    private void destroy() {
        if (mWebView != null) {
            // The view is detached from its parent before WebView.destroy is called.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            // The bridge name matches the one registered in setJsMethod.
            mWebView.removeJavascriptInterface("HyAppNative");
            mWebView.clearHistory();
            mWebView.setVisibility(View.GONE);
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }

    private void initError() {
        loadUrl("about:blank");
    }

    /**
     * Inserts a meta tag named userid before the first </head>; for example "<head></head>"
     * becomes "<head><meta name=\"userid\" content=\"\"/>\n</head>". HTML without </head> comes
     * back unchanged.
     */
    private String addHtmlHeader(String data) {
        String parms = "name=\"%1$s\" content=\"%2$s\"";
        try {
            String token = "";
            parms = String.format(parms, "userid", token);
            data = data.replaceFirst("</head>", "<meta " + parms + "/>" + "\n</head>");
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return data;
    }

    private void flushCookies(String url) {
        try {
            if (!TextUtils.isEmpty(url) && url.toLowerCase().startsWith("youzi://")) {
                return;
            }
            url = addParameter(url);
            try {
                // Each setCookie call stores one cookie for the URL. Below Lollipop no cookies are
                // set here, and the branch only syncs the older CookieSyncManager.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    CookieManager cookieManager = CookieManager.getInstance();
                    cookieManager.setAcceptCookie(true);
                    if (mWebWidth > 0) {
                        cookieManager.setCookie(url, "w=" + mWebWidth);
                    }
                    if (mWebHeight > 0) {
                        cookieManager.setCookie(url, "h=" + mWebHeight);
                    }
                    //取用户Id
                    String userId = getUserId();
                    // An empty id is sent as the literal text "null"; getAppId returns null, so
                    // string concatenation gives "_appid=null".
                    userId = (!TextUtils.isEmpty(userId)) ? userId : "null";
                    cookieManager.setCookie(url, "__userid=" + userId);
                    //取应用Token
                    String token = getToken();
                    token = (!TextUtils.isEmpty(token)) ? token : "null";
                    cookieManager.setCookie(url, "__token=" + token);
                    cookieManager.setCookie(url, "_appid=" + getAppId());
                    cookieManager.flush();
                } else {
                    CookieSyncManager.createInstance(mContext);
                    CookieSyncManager.getInstance().sync();
                }
            } catch (Exception e) {
                LogUtil.e(e);
            }
            // loadUrl goes through handleUrl, so the decorated URL may still open in another app
            // depending on openType.
            loadUrl(url);
        } catch (Exception e) {
            LogUtil.e(e);
            initError();
        }
    }

    private String getAppId() {
        return null;
    }

    private String getToken() {
        return "";
    }

    private String getUserId() {
        return "";
    }

    private String addParameter(String url) {
        if (TextUtils.isEmpty(url)) {
            return "about:blank";
        }
        if (!url.contains("http://") && !url.contains("https://")) {
            url = "http://" + url;
        }
        if (!mWebViewBean.thirdPartyPage) {
            String userId = getUserId();
            userId = (!TextUtils.isEmpty(userId)) ? userId : "null";
            url = Util.addParameter(url, "__userid", userId, true);
            String token = getToken();
            token = (!TextUtils.isEmpty(token)) ? token : "null";
            url = Util.addParameter(url, "__token", token, true);
            url = Util.addParameter(url, "_appid", getAppId(), true);
        }
        return url;
    }

    /**
     * 监听JS传递来的参数
     */
    @SuppressLint("JavascriptInterface")
    private void setJsMethod() {
        // Exposes one method, excute, to page scripts under the name HyAppNative. It packs the
        // four strings into an ExcuteBean, which as an inner class needs a JSHelperBean instance,
        // and hands it to mHyAppNativeHandler.
        mWebView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void excute(String className, String methodName, String id, String params) {
                JSHelperBean.ExcuteBean bean = new JSHelperBean().new ExcuteBean();
                bean.className = className;
                bean.methodName = methodName;
                bean.id = id;
                bean.params = params;
                Message msg = new Message();
                msg.obj = bean;
                mHyAppNativeHandler.sendMessage(msg);
            }
        }, "HyAppNative");
    }

    public void onQRCodeImageEvent(JSHelperBean.QRCodeImageEvent event) {
        if (mJSHelper != null) {
            mJSHelper.onQRCodeImageEvent(event);
        }
    }

    public void onAudioReceive(Intent intent) {
        if (mJSHelper != null) {
            mJSHelper.onAudioReceive(intent);
        }
    }

    /**
     * Called twice during initView: first with caching on, then with the bean's isNeedCache. Every
     * setting is re-applied on each call, so only the cache mode and the zoom flags can differ.
     */
    private void setWebViewSetting(boolean setCache) {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true); // 设置支持Javascript
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //默认设置 false，设定为 true 支持Javascript 打开新窗口
        webSettings.setGeolocationEnabled(true); //设置是否支持地理位置，默认为false
        webSettings.setAllowFileAccess(true); // 设置支持文件访问
        webSettings.setDomStorageEnabled(true); // 设置支持DomStorage，即localStorage
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setDatabaseEnabled(true); // 设置支持数据库
        webSettings.setAppCachePath(mContext.getFilesDir().getAbsolutePath() + "/webview_cacahe_dir");
        webSettings.setAppCacheEnabled(true); //启动应用缓存
        webSettings.setAllowFileAccess(true); // 设置可以访问文件
        webSettings.setUseWideViewPort(true); // 设置支持viewport
        webSettings.setLoadWithOverviewMode(true); // 设置以overview mode加载网页
        if (!setCache) {
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        if (mWebViewBean != null) {
            webSettings.setSupportZoom(mWebViewBean.isSupportZoom);
            webSettings.setBuiltInZoomControls(mWebViewBean.isSupportZoom);
            // Zoom controls are displayed only when both isSupportZoom and isDisplayZoomView are
            // true.
            webSettings.setDisplayZoomControls(
                (!mWebViewBean.isSupportZoom || !mWebViewBean.isDisplayZoomView) ? false : true);
        } else {
            webSettings.setSupportZoom(false);
            webSettings.setBuiltInZoomControls(false);
            webSettings.setDisplayZoomControls(false);
        }
    }

    private void setWebView() {
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // Each chrome callback notifies the listener first and then keeps the default
                // behaviour where one exists.
                if (null != mOnWebViewEventListener) {
                    mOnWebViewEventListener.onShowCustomView(view, callback);
                }
                super.onShowCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                if (null != mOnWebViewEventListener) {
                    mOnWebViewEventListener.onHideCustomView();
                }
                super.onHideCustomView();
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                LogUtil.i("onProgressChanged --> newProgress = " + newProgress);
                if (null != mOnWebViewEventListener) {
                    mOnWebViewEventListener.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (null != mOnWebViewEventListener) {
                    mOnWebViewEventListener.onReceivedTitle(view, title);
                }
            }

            @Override
            public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota,
                long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
                // Grants four times the estimated size the page asks for; for example, a 1 MB
                // estimate yields a 4 MB quota.
                quotaUpdater.updateQuota(estimatedDatabaseSize * 4);
            }

            // These openFileChooser overloads carry no @Override because WebChromeClient declares
            // no such public methods. All three funnel into this one, which accepts a single
            // pending chooser at a time.
            public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType) {
                if (mCallBack != null) {
                    return;
                }
                mCallBack = filePathCallback;
                selectFile(acceptType);
            }

            public void openFileChooser(ValueCallback<Uri> filePathCallback) {
                openFileChooser(filePathCallback, "");
            }

            public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType,
                String capture) {
                openFileChooser(filePathCallback, acceptType);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Without a live Activity the dialog cannot be shown, so returning true marks the
                // alert as handled and no default dialog is attempted; the three handlers below
                // use the same test.
                if (mContext == null ||
                    !(mContext instanceof Activity) ||
                    ((Activity) mContext).isDestroyed()) {
                    return true;
                } else {
                    return super.onJsAlert(view, url, message, result);
                }
            }

            @Override
            public boolean onJsBeforeUnload(WebView view, String url, String message,
                JsResult result) {
                if (mContext == null ||
                    !(mContext instanceof Activity) ||
                    ((Activity) mContext).isDestroyed()) {
                    return true;
                } else {
                    return super.onJsBeforeUnload(view, url, message, result);
                }
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                if (mContext == null ||
                    !(mContext instanceof Activity) ||
                    ((Activity) mContext).isDestroyed()) {
                    return true;
                } else {
                    return super.onJsConfirm(view, url, message, result);
                }
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                JsPromptResult result) {
                if (mContext == null ||
                    !(mContext instanceof Activity) ||
                    ((Activity) mContext).isDestroyed()) {
                    return true;
                } else {
                    return super.onJsPrompt(view, url, message, defaultValue, result);
                }
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the String overload is overridden. Returning true keeps the WebView from
                // loading the URL itself.
                return handleUrlLoading(url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling the handler stops the load of any page with a certificate error.
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtil.i("onPageStarted --> url = " + url);
                if (null != mOnWebViewEventListener) {
                    mOnWebViewEventListener.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtil.i("onPageFinished --> url = " + url);
                //调用之前设定的网页加载完成时监听函数
                if (null != mOnWebViewEventListener) {
                    mOnWebViewEventListener.onPageFinished(view, url);
                }

                // Navigation bar handling runs once per page: here for loads that handleUrl did
                // not already process, otherwise the flag is consumed.
                if (!mIsHandleJsRequest) {
                    handleJsRequest(view, url);
                } else {
                    mIsHandleJsRequest = false;
                }
            }
        });
    }

    private void handleJsRequest(WebView view, String url) {
        if (mOnWebViewEventListener != null) {
            // The bar is shown unless the URL contains "_zknav=no".
            mOnWebViewEventListener.onShowNav(!url.contains("_zknav=no"));
        }
        handleZKNavCus(view, url);
    }

    private void handleZKNavCus(WebView view, String url) {
        try {
            JSHelperBean.TitleBean titleBean = new JSHelperBean().new TitleBean();
            titleBean.justBg = true;
            titleBean.url = url;
            // With "_zknavcus=1" the background colour is taken from the _zknavcolor query
            // parameter, which may be absent and give null. Otherwise the listener is told to use
            // the default bar.
            if (url.contains("_zknavcus=1")) {
                //如果_zknavcus=1
                //如果包含 zknavcolor
                Map<?, ?> map = Util.getUrlParameter(url, true);
                titleBean.backgroundColor = (String) map.get("_zknavcolor");
                if (mOnWebViewEventListener != null) {
                    mOnWebViewEventListener.onCanSetNav(true);
                    mOnWebViewEventListener.onSetNav(view, titleBean);
                }
            } else {
                //默认界面
                if (mOnWebViewEventListener != null) {
                    mOnWebViewEventListener.onCanSetNav(false);
                    mOnWebViewEventListener.onSetNavDefault(view, titleBean);
                }
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    private boolean handleUrlLoading(String url) {
        try {
            LogUtil.i("handleUrlLoading --> url = " + url);
            if (TextUtils.isEmpty(url)) {
                return true;
            }
            // A payment web page whose URL ends in "web-other" is rewritten into an intent: URL.
            // If rewriting yields nothing, the raw URL is handed to ACTION_VIEW instead.
            if (url.startsWith("https://ds.alipay.com/?from=mobilecodec&scheme=alipays")
                && url.endsWith("web-other")) {
                // 把官方的支付宝支付页面的链接转换为intent链接
                String intentStr = handleAlipay(url);
                if (!TextUtils.isEmpty(intentStr)) {
                    handleIntent(intentStr);
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        mContext.startActivity(intent);
                        handleFinishFlag();
                    } catch (Exception e) {
                        LogUtil.e(e);
                        ToastUtils.showLong("请确认是否安装支付宝");
                    }
                }
                return true;
            } else if (url.contains("alipays://platformapi")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    mContext.startActivity(intent);
                    handleFinishFlag();
                } catch (Exception e) {
                    LogUtil.e(e);
                    ToastUtils.showLong("请确认是否安装支付宝");
                }
                return true;
            } else if (url.startsWith("intent:")) {
                handleIntent(url);
                return true;
            } else if (url.endsWith(".apk")) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                mContext.startActivity(i);
                return true;
            } else if (url.equals("http://refresh/")) {
                getData();
                return true;
            } else if (url.toLowerCase().startsWith("youzi://")) {
                mIsSatisfyZKBack = true;
                return true;
            } else if (url.startsWith("weixin://")
                || url.startsWith("alipays://")
                || url.startsWith("mailto://")
                || url.startsWith("tel://")
                || url.startsWith("dianping://")
                || url.startsWith("tbopen://")
                || url.startsWith("openapp.jdmobile://")
                || url.startsWith("tmast://")
                || url.startsWith("geo://")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                mContext.startActivity(intent);
                return true;
            } else {
                // All other URLs go to handleUrl, whose false result lets the WebView load them.
                return handleUrl(url);
            }
        } catch (Exception e) {
            LogUtil.e(e);
            return true;
        }
    }

    private boolean handleUrl(String url) {
        boolean isHandler = false;
        try {
            if (url.contains("_zktg=_blank")) {
                mWebViewBean.openType = 1;
            } else if (url.contains("_zktg=_close_blank")) {
                mWebViewBean.openType = 2;
            } else if (url.contains("_zktg=_self")) {
                mWebViewBean.openType = 0;
            }
            switch (mWebViewBean.openType) {
                case 1:
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    mWebViewBean.openType = 0;
                    isHandler = true;
                    break;
                case 2:
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    mWebViewBean.openType = 0;
                    // Mode 2 additionally closes this page after opening the URL elsewhere.
                    finish();
                    isHandler = true;
                    break;
                default:
                    // The default mode handles the navigation bar now and marks it so
                    // onPageFinished does not repeat it; the false result lets the caller load the
                    // URL.
                    mIsHandleJsRequest = true;
                    handleJsRequest(mWebView, url);
                    break;
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return isHandler;
    }

    private String handleAlipay(String url) {
        String intentStr = "";
        String[] urlParts = url.split("&");
        if (urlParts.length == 2) {
            String host = urlParts[1];
            try {
                host = URLDecoder.decode(host, "utf-8");
                String saId = "";
                String clientVersion = "";
                String qrcode = "";
                String[] hostParts = host.split("\\?");
                if (hostParts.length == 2) {
                    String query = hostParts[1];
                    String[] params = query.split("&");
                    if (params.length > 0) {
                        for (String param : params) {
                            String[] keyValue = param.split("=");
                            if (keyValue.length == 2) {
                                if (TextUtils.equals("saId", keyValue[0])) {
                                    saId = keyValue[1];
                                } else if (TextUtils.equals("clientVersion", keyValue[0])) {
                                    clientVersion = keyValue[1];
                                } else if (TextUtils.equals("qrcode", keyValue[0])) {
                                    qrcode = keyValue[1];
                                }
                            }
                        }
                    }
                }
                // The result is built even when all three values are empty, so it is empty only
                // when the part count is wrong or decoding throws. _t adds the current time from
                // Util.getNowTime.
                intentStr =
                    "intent://platformapi/startapp?saId=" + saId + "&clientVersion=" + clientVersion + "&qrcode=" + qrcode
                        + "&_t=" + Util.getNowTime()
                        + "#Intent;scheme=alipays;package=com.eg.android.AlipayGphone;end";
            } catch (UnsupportedEncodingException e) {
                LogUtil.e(e);
            }
        }
        return intentStr;
    }

    /**
     * URLs containing "mqqwpa" are rewritten by handleQQIntent. Others are parsed as intent: URIs,
     * which can throw an ActivityNotFoundException that propagates to handleUrlLoading's catch.
     */
    private void handleIntent(String intentUrl) {
        if (!TextUtils.isEmpty(intentUrl)) {
            if (intentUrl.contains("mqqwpa")) {
                handleQQIntent(intentUrl);
            } else {
                try {
                    Intent intent = Intent.parseUri(intentUrl, Intent.URI_INTENT_SCHEME);
                    // The component and selector are cleared and the BROWSABLE category is added,
                    // so the parsed intent resolves only through its action, data and categories,
                    // not to a named class.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    //正常情况下直接打开url
                    mContext.startActivity(intent);
                    handleFinishFlag();
                } catch (URISyntaxException e) {
                    LogUtil.e(e);
                }
            }
        }
    }

    /**
     * finish() may itself decline when isNeedFinish is false; doGoBack falls back to finish when
     * there is no history.
     */
    private void handleFinishFlag() {
        //如果配置了完成后关闭则以 back 响应
        if (!mWebViewBean.finishFlag) {
            finish();
        } else {
            doGoBack();
        }
    }

    // 处理QQ Intent
    private void handleQQIntent(String intentUrl) {
        final int schemeStartIndex = 9; // "intent://"长度为9
        final int schemeEndIndex = intentUrl.indexOf('#'); // intent后第一个“#”为scheme结束
        if (schemeEndIndex == -1) {
            // "intent://"后面没有"#"
            return;
        }
        String subUrl = "mqqwpa://" + intentUrl.substring(schemeStartIndex, schemeEndIndex);
        Intent intent;
        try {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(subUrl));
            mContext.startActivity(intent);
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    /**
     * mTempPath gets a time-based base name without suffix; getChooserUri appends the suffix while
     * the chooser intent is built. A failure, including a Context that is not an Activity, clears
     * mCallBack so a later chooser can open.
     */
    private void selectFile(String mimeType) {
        try {
            mTempPath = FileUtil.getWebCacheDir() + Util.getNowTime();
            ((Activity) mContext).startActivityForResult(getChooserIntent(mimeType), FILE_SELECT_CODE);
        } catch (Exception e) {
            LogUtil.e(e);
            mCallBack = null;
        }
    }

    private Intent getChooserIntent(String mimeType) {
        List<Intent> allIntents = new ArrayList<>();
        Intent chooserIntent;
        if (mimeType == null || mimeType.equals("")) {
            allIntents.addAll(getImageIntents("image/*"));
            allIntents.addAll(getVideoIntents("video/*"));
            mimeType = "*/*";
        } else {
            if (mimeType.startsWith("image/")) {
                allIntents.addAll(getImageIntents(mimeType));
            } else if (mimeType.startsWith("video/")) {
                allIntents.addAll(getVideoIntents(mimeType));
            }
        }

        chooserIntent = new Intent(Intent.ACTION_GET_CONTENT);
        chooserIntent.addCategory(Intent.CATEGORY_OPENABLE);
        chooserIntent.setType(mimeType);
        Intent intent = Intent.createChooser(chooserIntent, "");
        intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, allIntents.toArray(new Parcelable[] {}));
        return intent;
    }

    // 打开图片
    private List<Intent> getImageIntents(String mimeType) {
        List<Intent> allIntents = new ArrayList<>();
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        PackageManager packageManager = mContext.getPackageManager();
        List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        for (ResolveInfo res : listCam) {
            String packageName = res.activityInfo.packageName;
            String className = res.activityInfo.name;
            Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(packageName, className));
            intent.setPackage(packageName);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, getChooserUri(mimeType));
            allIntents.add(intent);
        }
        return allIntents;
    }

    // 打开视频
    private List<Intent> getVideoIntents(String mimeType) {
        List<Intent> allIntents = new ArrayList<>();
        Intent captureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        PackageManager packageManager = mContext.getPackageManager();
        List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        for (ResolveInfo res : listCam) {
            String packageName = res.activityInfo.packageName;
            String className = res.activityInfo.name;
            Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(packageName, className));
            intent.setPackage(packageName);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, getChooserUri(mimeType));
            allIntents.add(intent);
        }
        return allIntents;
    }

    //获取输出Uri
    private Uri getChooserUri(String mimeType) {
        // The first call appends ".jpg" or ".mp4" to the base path. Later calls see the suffix and
        // return the same file, so every capture intent built for one chooser targets the path
        // onActivityResult later checks.
        boolean hasSuffix = mTempPath.endsWith(".jpg") || mTempPath.endsWith(".mp4");
        if (!hasSuffix && mimeType.startsWith("image/")) {
            mTempPath += ".jpg";
        } else if (!hasSuffix && mimeType.startsWith("video/")) {
            mTempPath += ".mp4";
        }
        File file = new File(mTempPath);
        File parent = file.getParentFile();
        // Creates missing parent directories so the capture app can write the file.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        return Uri.fromFile(file);
    }

    /**
     * Media and sensors are stopped before stepping back. The result is doGoBack's, where false
     * means nothing handled the back press.
     */
    public boolean goBack() {
        if (mJSHelper != null) {
            mJSHelper.stopAudio(null);
            mJSHelper.stopSensorManager();
            mJSHelper.stopMicroPhone();
        }
        return doGoBack();
    }

    public boolean gotoNavHome() {
        boolean isSuccess = false;
        WebBackForwardList list = mWebView.copyBackForwardList();
        if (list != null) {
            // Moves by minus the current index back to the first history entry; for example, index
            // 3 gives goBackOrForward(-3).
            int move = 0 - list.getCurrentIndex();
            if (mWebView.canGoBackOrForward(move)) {
                mWebView.goBackOrForward(move);
                isSuccess = true;
            }
        }
        return isSuccess;
    }

    /**
     * Both the WebView's history and the bean's canGoBack flag must allow it; a null bean throws
     * here.
     */
    public boolean canGoBack() {
        return mWebView.canGoBack() && mWebViewBean.canGoBack;
    }

    private boolean doGoBack() {
        return (canGoBack()) ? checkGoBack() : finish();
    }

    /**
     * The listener is told to show a close control on every call. When the current entry has a
     * certain fixed title, the walk skips back over all consecutive entries with that title. For
     * example, titles [A, B, T, T] with index 3 and T that title step to B with move -2. If only
     * such entries remain, the page finishes.
     */
    private boolean checkGoBack() {
        if (mOnWebViewEventListener != null) {
            mOnWebViewEventListener.showClose(mWebViewBean);
        }
        WebBackForwardList list = mWebView.copyBackForwardList();
        if (list != null) {
            WebHistoryItem item = list.getCurrentItem();
            if (item != null && TextUtils.equals(item.getTitle(), "中国银联")) {
                // 倒序查找第一个非银联页面
                for (int i = list.getCurrentIndex() - 1; i >= 0; --i) {
                    item = list.getItemAtIndex(i);
                    if (item != null && !TextUtils.equals(item.getTitle(), "中国银联")) {
                        int move = i - list.getCurrentIndex();
                        mWebView.goBackOrForward(move);
                        return true;
                    }
                }
                return finish();
            } else {
                mWebView.goBack();
                return true;
            }
        } else {
            return finish();
        }
    }

    /**
     * Only image hits get the menu. The hit test's extra, an image URL or a data URI, is captured
     * for both items, which each start a DownloadFile of the matching type.
     */
    public void onCreateContextMenu(ContextMenu menu, View v) {
        if (v instanceof WebView) {
            WebView.HitTestResult result = ((WebView) v).getHitTestResult();
            if (null != result) {
                int type = result.getType();
                if (type == WebView.HitTestResult.IMAGE_TYPE
                    || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) { // 如果是图片类型或者是带有图片链接的类型
                    final String extra = result.getExtra();
                    // 设置弹出菜单标题
                    menu.setHeaderTitle(ResourcesUtil.getString(R.string.notification));
                    // 设置菜单项
                    menu.add(Menu.NONE, v.getId(), 0, "保存到手机").setOnMenuItemClickListener(
                        item -> {
                            if (TextUtils.equals(item.getTitle(), "保存到手机")) {
                                new DownloadFile(extra,
                                    DownloadFile.TYPE_SAVE_IMAGE).execute();
                                return true;
                            } else {
                                return false;
                            }
                        });
                    menu.add(Menu.NONE, v.getId(), 1, "识别图中二维码")
                        .setOnMenuItemClickListener(item -> {
                            if (TextUtils.equals(item.getTitle(), "识别图中二维码")) {
                                new DownloadFile(extra,
                                    DownloadFile.TYPE_QR_CODE).execute();
                                return true;
                            } else {
                                return false;
                            }
                        });
                }
            }
        }
    }

    /**
     * 加载网址
     *
     * @param url 网址
     */
    public void loadUrl(String url) {
        if (handleUrl(url)) {
        } else {
            if (mWebView != null) {
                mWebView.loadUrl(url);
            }
        }
    }

    /**
     * 监听右边的点击
     */
    public void optionClick(JSHelperBean.RightBtnBean rightBtn) {
        if (mJSHelper != null) {
            mJSHelper.optionClick(rightBtn);
        }
    }

    /**
     * No null check is needed, since the constructor always creates mJSHelper.
     */
    private void setIsOnResume(boolean resume) {
        mJSHelper.setIsOnResume(resume);
    }

    //contentCodeBean
    public WebViewBean getContentCodeBean() {
        return mWebViewBean;
    }

    /**
     * Replaces the bean without reloading, unlike setData.
     */
    public void setContentCodeBean(WebViewBean contentCodeBean) {
        this.mWebViewBean = contentCodeBean;
    }

    OnNormalWebViewEventListener getOnEventListener() {
        return mOnWebViewEventListener;
    }

    void setIsSatisfyZKBack(boolean isSatisfyZKBack) {
        this.mIsSatisfyZKBack = isSatisfyZKBack;
    }

    boolean IsSatisfyZKBack() {
        return mIsSatisfyZKBack;
    }

    //下载文件
    private class DownloadFile extends AsyncTask<String, Void, String> {
        final static int TYPE_SAVE_IMAGE = 1;
        final static int TYPE_QR_CODE = 2;
        private String mFileUrl;
        private int mType;

        DownloadFile(String fileUrl, int type) {
            mFileUrl = fileUrl;
            mType = type;
        }

        @Override
        protected String doInBackground(String... strings) {
            File imageFile;
            // The base name is the web cache directory plus the current milliseconds; a suffix is
            // appended below.
            String fileName = FileUtil.getWebCacheDir() + new Date().getTime();

            String msg = null;

            try {
                // Data URIs are decoded from the text after ";base64,". Recognised image types
                // choose the suffix, and any other type is saved as ".tmp".
                if (mFileUrl.contains(";base64,")) {
                    byte[] b = Base64.decode(mFileUrl.split(";base64,")[1], Base64.DEFAULT);
                    String suffix = ".tmp";
                    if (mFileUrl.startsWith("data:image/gif;base64,")) {
                        suffix = ".gif";
                    } else if (mFileUrl.startsWith("data:image/png;base64,")) {
                        suffix = ".png";
                    } else if (mFileUrl.startsWith("data:image/jpeg;base64,")) {
                        suffix = ".jpg";
                    } else if (mFileUrl.startsWith("data:image/x-icon;base64,")) {
                        suffix = ".ico";
                    }
                    imageFile = new File(fileName + suffix);
                    FileOutputStream out = new FileOutputStream(
                        imageFile);
                    out.write(b, 0, b.length);
                    out.close();
                } else {
                    int index = mFileUrl.lastIndexOf(".");
                    String suffix = mFileUrl.substring(index).split("\\?")[0];
                    imageFile = new File(fileName + suffix);
                    try {
                        if (!FileUtil.createFile(imageFile.getAbsolutePath())) {
                            imageFile = new File(fileName);
                            FileUtil.createFile(imageFile.getAbsolutePath());
                        }
                    } catch (Exception e) {
                        imageFile = new File(fileName);
                        FileUtil.createFile(imageFile.getAbsolutePath());
                    }
                    URL url = new URL(mFileUrl);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    InputStream inputStream = null;
                    FileOutputStream bs = null;
                    try {
                        conn.setRequestMethod("GET");
                        // Waits up to 20 seconds to connect. Any status other than 200 deletes the
                        // file and throws, ending in the failure message with text such as "HTTP
                        // 404".
                        conn.setConnectTimeout(20000);
                        int responseCode = conn.getResponseCode();
                        if (responseCode == HttpURLConnection.HTTP_OK) {
                            inputStream = conn.getInputStream();
                        } else {
                            imageFile.delete();
                            throw new IOException("HTTP " + responseCode);
                        }
                        int len;
                        byte[] buffer = new byte[4096];
                        bs = new FileOutputStream(imageFile);
                        if (inputStream != null) {
                            while ((len = inputStream.read(buffer)) != -1) {
                                bs.write(buffer, 0, len);
                            }
                        }
                        bs.close();
                    } finally {
                        if (bs != null) {
                            try {
                                bs.close();
                            } catch (IOException ignored) {
                            }
                        }
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (IOException ignored) {
                            }
                        }
                        conn.disconnect();
                    }
                }

                // QR mode tells the scan handler that scanning started, then tries scanningImage
                // with mode 1 and, if that finds nothing, mode 2. A hit sends SCAN_LOAD with the
                // text and no toast; a miss sends -1 and returns the failure text.
                if (mType == TYPE_QR_CODE) {
                    if (mJSHelper != null) {
                        String path = imageFile.getAbsolutePath();
                        if (mJSHelper.getScanHandler() != null) {
                            Message message = mJSHelper.getScanHandler()
                                .obtainMessage(SCANING);
                            message.sendToTarget();
                        }
                        Result result = mJSHelper.scanningImage(path, 1);
                        if (result == null) {
                            result = mJSHelper.scanningImage(path, 2);
                        }
                        if (result != null) {
                            String contents = result.getText();
                            if (mJSHelper.getScanHandler() != null) {
                                Message message =
                                    mJSHelper.getScanHandler().obtainMessage(SCAN_LOAD,
                                    contents);
                                message.sendToTarget();
                            }
                        } else {
                            msg = "无法识别该二维码";
                            if (mJSHelper.getScanHandler() != null) {
                                Message message =
                                    mJSHelper.getScanHandler().obtainMessage(-1);
                                message.sendToTarget();
                            }
                        }
                    }
                } else {
                    // The media scanner broadcast lets gallery apps see the saved file.
                    msg = "图片已保存至：" + imageFile.getAbsolutePath();
                    mContext.sendBroadcast(
                        new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(
                            "file://" + imageFile.getAbsolutePath())));
                }
            } catch (Exception e) {
                // Any failure in either mode, download or decode, becomes a toast with the
                // exception's localized message.
                msg = "保存图片失败，错误原因：" + e.getLocalizedMessage();
            }
            return msg;
        }

        @Override
        protected void onPostExecute(String s) {
            // A null message, as after a successful QR scan, shows no toast.
            if (!(TextUtils.isEmpty(s))) {
                ToastUtils.showLong(s);
            }
        }
    }

    /**
     * Only FILE_SELECT_CODE is handled here; other request codes go to the JS helper.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == FILE_SELECT_CODE) {
            if (mCallBack == null) {
                return;
            }
            // A cancelled chooser passes null so the page's file input is released.
            if (resultCode != Activity.RESULT_OK) {
                mCallBack.onReceiveValue(null);
            } else {
                // A picked item returns its content Uri. A camera capture returns no Uri, so the
                // file written at mTempPath is used if it exists and is announced to the media
                // scanner.
                Uri uri = (data == null) ? null : data.getData();
                if (uri == null) {
                    File f = new File(mTempPath);
                    if (f.exists()) {
                        uri = Uri.fromFile(f);
                        mContext.sendBroadcast(
                            new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            uri));
                    }
                }

                mCallBack.onReceiveValue(uri);
            }
            // Cleared after every result for this code, so the next chooser request is accepted.
            mCallBack = null;
        } else {
            if (mJSHelper != null) {
                mJSHelper.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Hands a script string to the JS helper to run in the page.
     */
    public void loadJavascript(String js) {
        if (mJSHelper != null) {
            mJSHelper.loadJavascript(js);
        }
    }

    private void setOnHandleJsLisenter() {
        // Registers OnHandleJs as the JS helper's handler hook.
        mJSHelper.setOnHandleJsLisenter(this::OnHandleJs);
    }

    /**
     * Returns false for every method and bean without looking at them.
     */
    public boolean OnHandleJs(String method, JSHelperBean.ExcuteBean bean) {
        return false;
    }
}
