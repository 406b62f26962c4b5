/*
 * Wraps one WebView from the X5 SDK, together with a `QQJSHelper`, into a page host: it applies
 * settings, loads a URL or an inline HTML string taken from a `WebViewBean`, and relays lifecycle,
 * navigation and chrome events to an `OnQQWebViewEventListener`. Pages call native code through
 * the `HyAppNative` bridge; each call is wrapped in a message and handed to the helper on the
 * handler's thread. Intercepted URLs are sorted by scheme and marker parameters: some launch
 * outside activities, some close or go back, and others load in place while the navigation bar is
 * updated. The file chooser, the image context menu and back navigation all share the bean, the
 * pending upload callback and a temp file path. The owning screen is expected to forward
 * `onResume`, `onPause`, `onActivityResult`, `onCreateContextMenu` and `onDestroy` to this class.
 */
package com.android.yfc.ui.webview.qq;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.ContextMenu;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;

import com.android.yfc.R;
import com.android.yfc.bean.WebViewBean;
import com.android.yfc.ui.webview.JSHelperBean;
import com.android.yfc.ui.webview.WebViewConstant;
import com.android.yfc.util.FileUtil;
import com.android.yfc.util.LogUtil;
import com.android.yfc.util.ResourcesUtil;
import com.android.yfc.util.Util;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebHistoryItem;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebStorage;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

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
 * webviewhelper
 */
public class QQWebViewHelper implements WebViewConstant
{
    /**
     * Needed as an `Activity` for the context menu, the chooser and the dialog checks; other
     * context types skip those paths.
     */
    private Context mContext;
    private QQWebView mWebView;
    /**
     * Settings for the current page. Many methods read it without a null check, so it must be set
     * before navigation starts. `setContentCodeBean` can replace it without reloading.
     */
    private WebViewBean mWebViewBean;
    /**
     * Created in the constructor before any init check, so it is non-null afterwards even when
     * loading fails. `setIsOnResume` relies on that.
     */
    private QQJSHelper mJSHelper;
    private OnQQWebViewEventListener mOnWebViewEventListener;
    private boolean mIsInit;
    private boolean mIsSatisfyZKBack;
    /**
     * Starts false so that the first `onResume`, which comes right after creation, publishes
     * nothing. Every later resume publishes the foreground event.
     */
    private boolean mIsNeedNoticeToForeground = false;
    /**
     * Cleared by `finish()`, so that the pause which follows closing the page publishes no
     * background event.
     */
    private boolean mIsNeedNoticeToBackground = true;
    /**
     * Holds the single pending upload request. While it is non-null, new chooser requests are
     * ignored; `onActivityResult` or a failed launch clears it.
     */
    private ValueCallback<Uri> mCallBack;
    /**
     * Base path without an extension. Camera intents write to this path plus `.jpg` or `.mp4`, and
     * `onActivityResult` probes those same two names.
     */
    private String mTempPath;
    private boolean mNeedSetInitData;
    /**
     * Marks that `handleUrl` has already updated the navigation bar for the current load, so the
     * next `onPageFinished` resets the flag instead of updating it again.
     */
    private boolean mIsHandleJsRequest;
    /**
     * Measured once, on the first pre-draw. Until then it stays 0, and `flushCookies` skips the
     * `w` and `h` cookies.
     */
    private int mWebWidth;
    private int mWebHeight;
    /**
     * Created with no looper argument, so it binds to the looper of the thread that builds this
     * object. Bridge calls arriving on the WebView's JavaScript thread are replayed on that
     * thread.
     */
    private Handler mHyAppNativeHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            // Carries the class name, method name, callback id and raw params string from one
            // `excute` call.
            JSHelperBean.ExcuteBean bean = (JSHelperBean.ExcuteBean) msg.obj;
            // A third-party page gets no user parameters, and no native calls either.
            if (mJSHelper != null && (mWebViewBean == null || !mWebViewBean.thirdPartyPage))
            {
                mJSHelper.handleJs(bean);
            }
        }
    };

    /**
     * Same as the five-argument constructor with `needSetInitData` set to true, so a missing bean
     * shows a blank page.
     */
    public QQWebViewHelper(Context context, QQWebView webView, WebViewBean bean, OnQQWebViewEventListener onWebViewEventListener)
    {
        this(context, webView, bean, true, onWebViewEventListener);
    }

    /**
     * With `needSetInitData` false, the view is configured but nothing loads until `setData` or
     * `initData` is called. A null context or WebView, or a required bean that is null, skips
     * `initView` entirely. In that case no settings, clients or bridge are installed and only the
     * blank page is requested.
     */
    public QQWebViewHelper(Context context,QQWebView webView, WebViewBean bean, boolean needSetInitData,OnQQWebViewEventListener onWebViewEventListener)
    {
        this.mNeedSetInitData = needSetInitData;
        this.mContext = context;
        this.mWebView = webView;
        this.mWebViewBean = bean;
        this.mOnWebViewEventListener = onWebViewEventListener;
        mJSHelper = new QQJSHelper(context, mWebView, this);
        // Must follow the creation of `mJSHelper`, because it registers on that instance.
        setOnHandleJsLisenter();

        if (mContext != null && mWebView != null)
        {
            if (mNeedSetInitData && mWebViewBean == null)
            {
                initError();
            }
            else
            {
                initView();
            }
        }
        else
        {
            initError();
        }
    }

    /**
     * Replaces the bean and loads it immediately. Unlike `initView`, it does not reapply the cache
     * or zoom settings.
     */
    public void setData(WebViewBean bean)
    {
        this.mWebViewBean = bean;
        initData();
    }

    /**
     * Requires a non-null bean. It overwrites the URL, so the URL takes priority over any inline
     * content on the reload.
     */
    public void setCallBackUrl(String url)
    {
        this.mWebViewBean.url = url;
        this.initData();
    }

    /**
     * The order matters: settings first, then the chrome and view clients, then the bridge, and
     * only then the first load. This lets the first page see `HyAppNative`. After that load
     * starts, `getIsCache` applies the bean's cache and zoom choices over the defaults used here.
     */
    public void initView()
    {
        if (mContext != null && mContext instanceof Activity)
        {
            ((Activity) mContext).registerForContextMenu(mWebView);
        }
        // The first load is started inside this method, before any draw. If it reaches
        // `flushCookies` first, the size fields are still 0.
        mWebView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener()
        {
            @Override
            public boolean onPreDraw()
            {
                // Removing itself makes the measurement happen only once. Returning false cancels
                // that single drawing pass.
                mWebView.getViewTreeObserver().removeOnPreDrawListener(this);
                mWebWidth = mWebView.getView().getWidth();
                mWebHeight = mWebView.getView().getHeight();
                return false;
            }
        });
        // True gives the default cache mode. The bean is read again here for zoom, and
        // `getIsCache` then overrides the cache mode.
        setWebViewSetting(true);
        setWebView();
        setJsMethod();
        if (mNeedSetInitData)
        {
            initData();
        }
        getIsCache();
        // Gates `refresh`, so a refresh before initialization does nothing.
        mIsInit = true;
    }

    /**
     * A null bean keeps caching on. Zoom is disabled in that case by the null branch of
     * `setWebViewSetting`.
     */
    private void getIsCache()
    {
        boolean needCache = true;
        if (mWebViewBean != null)
        {
            needCache = mWebViewBean.isNeedCache;
        }

        setWebViewSetting(needCache);
    }

    /**
     * Public entry point for callers that built the helper with `needSetInitData` false.
     */
    public void initData()
    {
        getData();
    }

    public void refresh()
    {
        if (mIsInit)
        {
            getData();
        }
    }

    /**
     * Source priority is the URL, then inline HTML, then a content code. The URL goes through
     * `flushCookies`, which adds parameters and cookies before loading. Inline HTML gets the meta
     * tag from `addHtmlHeader` and has no base URL. A null bean, or one with all three fields
     * empty, shows `about:blank`.
     */
    public void getData()
    {
        if (mWebViewBean != null)
        {
            if (!TextUtils.isEmpty(mWebViewBean.url))
            {
                flushCookies(mWebViewBean.url);
            }
            else if (!TextUtils.isEmpty(mWebViewBean.content))
            {
                mWebView.loadDataWithBaseURL(null, addHtmlHeader(mWebViewBean.content), "text/html", "utf-8", null);
            }
            // a bean carrying only a content code loads nothing here
            else if (TextUtils.isEmpty(mWebViewBean.contentCode))
            {
                initError();
            }
        }
        else
        {
            initError();
        }
    }

    private void checkZKBack()
    {
        if (mJSHelper != null)
        {
            mJSHelper.checkZKBack();
        }
    }

    /**
     * `WebView.onResume` only exists from API 11, hence the SDK guard. Resume state is pushed to
     * the JS helper before the page hears about it, and the microphone is restarted. `checkZKBack`
     * runs last, on every resume.
     */
    public void onResume()
    {
        setIsOnResume(true);
        if (android.os.Build.VERSION.SDK_INT > 10)
        {
            mWebView.onResume();
        }

        if (mIsNeedNoticeToForeground)
        {
            publish(0, "进入前台成功", null, "hya-notice-to-foreground");
        }
        else
        {
            mIsNeedNoticeToForeground = true;
        }

        if (mJSHelper != null)
        {
            mJSHelper.resumeMicroPhone();
        }

        checkZKBack();
    }

    /**
     * Publishes the background event before pausing the WebView. It then stops audio and pauses
     * the microphone. A page closed through `finish()` gets no background event.
     */
    public void onPause()
    {
        setIsOnResume(false);
        if (mIsNeedNoticeToBackground)
        {
            publish(0, "进入后台成功", null, "hya-notice-to-background");
        }

        if (android.os.Build.VERSION.SDK_INT > 10)
        {
            mWebView.onPause();
        }

        if (mJSHelper != null)
        {
            mJSHelper.stopAudio(null);
            mJSHelper.pauseMicroPhone();
        }
    }

    /**
     * Status, message, data and an event flag are passed unchanged to the JS helper. For example,
     * `onResume` sends status 0 with the flag `hya-notice-to-foreground`.
     */
    public void publish(int status, String message, Object data, String flag)
    {
        if (mJSHelper != null)
        {
            mJSHelper.publish(status, message, data, flag);
        }
    }

    /**
     * Closes the host only when the bean's `isNeedFinish` is set. It returns whether the close was
     * requested, so back handling can fall through to the caller. A null bean throws inside the
     * `try` and yields false.
     */
    public boolean finish()
    {
        boolean isFinished = false;
        try
        {
            if (mWebViewBean.isNeedFinish)
            {
                isFinished = true;
                mIsNeedNoticeToBackground = false;
                if (mOnWebViewEventListener != null)
                {
                    mOnWebViewEventListener.finish();
                }
            }
        }
        catch (Exception ex)
        {
            LogUtil.e(ex);
        }
        return isFinished;
    }

    /**
     * The listener is dropped first, so no callbacks reach the owner during teardown. With zoom
     * enabled, destruction waits for the zoom controls' timeout on the view's queue. If anything
     * throws, it still tries to destroy right away.
     */
    public void onDestroy()
    {
        try
        {
            mOnWebViewEventListener = null;
            if (mJSHelper != null)
            {
                mJSHelper.stopAudio(null);
                mJSHelper.stopSensorManager();
                mJSHelper.stopMicroPhone();
            }

            if (mWebView != null)
            {
                if (mWebViewBean != null && mWebViewBean.isSupportZoom)
                {
                    long delay = ViewConfiguration.getZoomControlsTimeout();
                    mWebView.postDelayed(this::destroy, delay);
                }
                else
                {
                    destroy();
                }
            }
        }
        catch (Throwable t)
        {
            LogUtil.e(t);
            try
            {
                destroy();
            }
            catch (Exception ex)
            {
                LogUtil.e(ex);
            }
        }
    }

    /**
     * Detaches the WebView from its parent and removes the bridge before `destroy()`. Hiding and
     * clearing the children keeps a view that is already detached from drawing stale content.
     */
    private void destroy()
    {
        if (mWebView != null)
        {
            ViewParent parent = mWebView.getParent();
            if (parent != null)
            {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.removeJavascriptInterface("HyAppNative");
            mWebView.clearHistory();
            mWebView.setVisibility(View.GONE);
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }

    //初始化默认页面
    private void initError()
    {
        // Goes through `loadUrl`, so `handleUrl` runs first. With a null bean it throws
        // internally, returns false, and `about:blank` still loads when a WebView exists.
        loadUrl("about:blank");
    }

    /**
     * Inserts a `userid` meta tag with empty content just before the first `</head>`. For
     * `<head><title>t</title></head>` the result ends with the meta tag, a newline and `</head>`.
     * Content without `</head>` comes back unchanged.
     */
    private String addHtmlHeader(String content)
    {
        try
        {
            String replaceStr = String.format("<meta name=\"%1$s\" content=\"%2$s\"/>", "userid", "");
            replaceStr += "\n" + "</head>";
            content = content.replaceFirst("</head>", replaceStr);
        }
        catch (Exception ex)
        {
            LogUtil.e(ex);
        }
        return content;
    }

    public WebViewBean getContentCodeBean()
    {
        return mWebViewBean;
    }

    public void setContentCodeBean(WebViewBean mWebViewBean)
    {
        this.mWebViewBean = mWebViewBean;
    }

    /**
     * Package-private, for `QQJSHelper`. It becomes null once `onDestroy` has run.
     */
    OnQQWebViewEventListener getOnEventListener()
    {
        return mOnWebViewEventListener;
    }

    void setIsSatisfyZKBack(boolean satisfyZKBack)
    {
        this.mIsSatisfyZKBack = satisfyZKBack;
    }

    boolean IsSatisfyZKBack()
    {
        return mIsSatisfyZKBack;
    }

    private void flushCookies(String url)
    {
        try
        {
            if (!TextUtils.isEmpty(url))
            {
                String lowUrl = url.toLowerCase(Locale.getDefault());
                if (lowUrl.startsWith("youzi://"))
                {
                    return;
                }
            }
            url = addParameter(url);
            try
            {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                {
                    CookieManager instance = CookieManager.getInstance();
                    instance.setAcceptCookie(true);

                    if (mWebWidth > 0)
                    {
                        // Uses the size measured on the first pre-draw, for example a 1080×1920
                        // view sends `w=1080` and `h=1920`. Both are skipped while the value is 0.
                        instance.setCookie(url, "w=" + mWebWidth);
                    }

                    if (mWebHeight > 0)
                    {
                        instance.setCookie(url, "h=" + mWebHeight);
                    }
                    String userid = getUserId();
                    // An empty user id is sent as the literal text `null`, for example
                    // `__userid=null`.
                    instance.setCookie(url, "__userid=" + (TextUtils.isEmpty(userid) ? "null" : userid));
                    String token = getToken();
                    instance.setCookie(url, "__token=" + (TextUtils.isEmpty(token) ? "null" : token));
                    // `getAppId` returns null, and string concatenation turns that into
                    // `_appid=null`.
                    instance.setCookie(url, "_appid=" + getAppId());

                    instance.flush();
                }
                else
                {
                    CookieSyncManager.createInstance(mContext);
                    CookieSyncManager.getInstance().sync();
                }
            }
            catch (Exception ex)
            {
                LogUtil.e(ex);
            }
            loadUrl(url);
        }
        catch (Exception ex)
        {
            LogUtil.e(ex);
            initError();
        }
    }

    private String addParameter(String url)
    {
        if (TextUtils.isEmpty(url))
        {
            return "about:blank";
        }
        if (!url.contains("http://") && !url.contains("https://"))
        {
            url = "http://" + url;
        }
        if(!mWebViewBean.thirdPartyPage)
        {
            String userid = getUserId();
            url = Util.addParameter(url, "__userid", TextUtils.isEmpty(userid) ? "null" : userid, true);
            String token = getToken();
            url = Util.addParameter(url, "__token", TextUtils.isEmpty(token) ? "null" : token, true);
            url = Util.addParameter(url, "_appid", getAppId(), true);
        }
        return url;
    }

    private String getToken()
    {
        return "";
    }

    private String getUserId()
    {
        return "";
    }

    private String getAppId()
    {
        return null;
    }

    /**
     * Registers the only bridge object, under the name that `destroy()` later removes. `excute`
     * takes four strings from page script and queues one message per call. Results come back
     * through the JS helper, not through return values.
     */
    private void setJsMethod()
    {
        mWebView.addJavascriptInterface(new Object()
        {
            @JavascriptInterface
            public void excute(String className, String methodName, String id, String params)
            {
                JSHelperBean helperBean = new JSHelperBean();
                JSHelperBean.ExcuteBean bean = helperBean.new ExcuteBean();
                bean.className = className;
                bean.methodName = methodName;
                bean.id = id;
                bean.params = params;

                Message message = new Message();
                message.obj = bean;
                // Hands the call from the WebView's JavaScript thread to the handler's thread.
                // Third-party pages are filtered out there, not here.
                mHyAppNativeHandler.sendMessage(message);
            }
        }, "HyAppNative");
    }

    /**
     * Registered as the JS helper's handling callback. It returns false for every flag.
     */
    public boolean OnHandleJs(String flag, JSHelperBean.ExcuteBean bean)
    {
        return false;
    }

    public void onQRCodeImageEvent(JSHelperBean.QRCodeImageEvent event)
    {
        if (mJSHelper != null)
        {
            mJSHelper.onQRCodeImageEvent(event);
        }
    }

    public void onAudioReceive(Intent intent)
    {
        if (mJSHelper != null)
        {
            mJSHelper.onAudioReceive(intent);
        }
    }

    /**
     * Runs twice during `initView`, so every setting here must be safe to apply again. Only the
     * cache mode and the zoom options depend on the arguments or the bean. App cache files go
     * under the app's private files directory.
     */
    @SuppressWarnings("deprecation")
    private void setWebViewSetting(boolean needCache)
    {
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);// 设置支持javascript脚本
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setGeolocationEnabled(true); //使用定位
        webSetting.setAllowFileAccess(true);
        webSetting.setDomStorageEnabled(true); //开启 DOM storage API 功能
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            // Android 5.0加入了新的安全策略，默认禁止WEBVIEW加载网页中混合内容的问题 使webview加载Http与Https混合的网页
            webSetting.setMixedContentMode(0);
        }
        webSetting.setDatabaseEnabled(true);// 开启 database storage API 功能
        String cacheDirPath = mContext.getFilesDir().getAbsolutePath() + "/webview_cacahe_dir";//设置  Application Caches 缓存目录
        webSetting.setAppCachePath(cacheDirPath); // 开启 Application Cache 功能
        webSetting.setAppCacheEnabled(true);
        webSetting.setAllowFileAccess(true);// 允许webView访问文件
        webSetting.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSetting.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        if (!needCache)
        {
            webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);// 不使用缓存
        }
        else
        {
            webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);// 缓存

        }

        if (mWebViewBean != null)
        {
            webSetting.setSupportZoom(mWebViewBean.isSupportZoom);// 支持缩放, 默认为true。
            webSetting.setBuiltInZoomControls(mWebViewBean.isSupportZoom);// 设置内置的缩放控件。若为false，则该WebView不可缩放
            // Built-in zoom controls are displayed only when zoom is supported and the bean asks
            // for them.
            webSetting.setDisplayZoomControls(mWebViewBean.isSupportZoom && mWebViewBean.isDisplayZoomView);// 隐藏原生的缩放控件
        }
        else
        {
            webSetting.setSupportZoom(false);// 支持缩放, 默认为true。
            webSetting.setBuiltInZoomControls(false);// 设置内置的缩放控件。若为false，则该WebView不可缩放
            webSetting.setDisplayZoomControls(false);// 隐藏原生的缩放控件
        }
    }

    /**
     * Installs the chrome client, which handles media, progress, title, quota, file choosing and
     * JS dialogs, and the view client, which handles URL interception, SSL and page lifecycle.
     * Most callbacks only forward to the listener when it is still attached.
     */
    @SuppressWarnings("deprecation")
    private void setWebView()
    {
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setWebChromeClient(new WebChromeClient()
        {
            //视频全屏播放按键
            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback)
            {
                if (mOnWebViewEventListener != null)
                {
                    mOnWebViewEventListener.onShowCustomView(view, callback);
                }
                super.onShowCustomView(view, callback);
            }

            @Override
            public void onHideCustomView()
            {
                if (mOnWebViewEventListener != null)
                {
                    mOnWebViewEventListener.onHideCustomView();
                }
                super.onHideCustomView();
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress)
            {
                LogUtil.i("onProgressChanged --> newProgress = " + newProgress);
                if (mOnWebViewEventListener != null)
                {
                    mOnWebViewEventListener.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title)
            {
                if (mOnWebViewEventListener != null)
                {
                    mOnWebViewEventListener.onReceivedTitle(view, title);
                }
            }

            @Override
            public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater)
            {
                // Grants four times the estimated size, so an estimate of 1 MB raises the quota to
                // 4 MB.
                quotaUpdater.updateQuota(estimatedSize * 4);
            }

            // All three overloads funnel here. While an earlier request is still waiting, the new
            // callback is dropped and never answered.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType)
            {
                if (mCallBack != null)
                {
                    return;
                }
                mCallBack = uploadMsg;
                selectFile(acceptType);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg)
            {
                this.openFileChooser(uploadMsg, "");
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture)
            {
                this.openFileChooser(uploadMsg, acceptType);
            }

            // Returns true, meaning handled, without showing a dialog when the context is not an
            // `Activity` or the activity is destroyed. This keeps a dialog from being attached to
            // a window that is gone. The other three dialog callbacks below follow the same rule.
            @Override
            public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult)
            {
                if (mContext != null && mContext instanceof Activity)
                {
                    if (!((Activity) mContext).isDestroyed())
                    {
                        return super.onJsAlert(webView, s, s1, jsResult);
                    }
                }
                return true;
            }

            @Override
            public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result)
            {
                if (mContext != null && mContext instanceof Activity)
                {
                    if (!((Activity) mContext).isDestroyed())
                    {
                        return super.onJsBeforeUnload(view, url, message, result);
                    }
                }
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result)
            {
                if (mContext != null && mContext instanceof Activity)
                {
                    if (!((Activity) mContext).isDestroyed())
                    {
                        return super.onJsConfirm(view, url, message, result);
                    }
                }
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result)
            {
                if (mContext != null && mContext instanceof Activity)
                {
                    if (!((Activity) mContext).isDestroyed())
                    {
                        return super.onJsPrompt(view, url, message, defaultValue, result);
                    }
                }
                return true;
            }
        });
        mWebView.setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // Every navigation the WebView asks about is routed through `handleUrlLoading`.
                // True keeps the WebView from loading the URL itself.
                return handleUrlLoading(url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
            {
                // Any certificate error cancels the load; no error page is offered to continue.
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon)
            {
                super.onPageStarted(webView, url, favicon);
                LogUtil.i("onPageStarted --> url = " + url);
                if (mOnWebViewEventListener != null)
                {
                    mOnWebViewEventListener.onPageStarted(webView, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView webView, String url)
            {
                super.onPageFinished(webView, url);
                LogUtil.i("onPageFinished --> url = " + url);
                if (mOnWebViewEventListener != null)
                {
                    mOnWebViewEventListener.onPageFinished(webView, url);
                }

                // Loads that went through `handleUrl` already updated the navigation bar, so here
                // the flag is only reset. Other loads, such as inline HTML or history moves,
                // update it now.
                if(!mIsHandleJsRequest)
                {
                    handleJsRequest(webView, url);
                }
                else
                {
                    mIsHandleJsRequest = false;
                }
            }
        });
    }

    private boolean handleUrlLoading(String url)
    {
        try
        {
            LogUtil.i("handleUrlLoading --> url = " + url);
            if (!TextUtils.isEmpty(url))
            {
                if (url.startsWith("https://ds.alipay.com/?from=mobilecodec&scheme=alipays") && url.endsWith("web-other"))
                {
                    //支付宝扫码
                    String intent = handleAlipay(url);
                    if (!TextUtils.isEmpty(intent))
                    {
                        // When `handleAlipay` can build an intent URI, that URI is launched
                        // instead of the web URL. Otherwise the original URL is opened with
                        // `ACTION_VIEW`.
                        handleIntent(intent);
                    }
                    else
                    {
                        try
                        {
                            Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            mContext.startActivity(intent1);
                            handleFinishFlag();
                        }
                        catch (Exception ex)
                        {
                            LogUtil.e(ex);
                            ToastUtils.showLong("请确认是否安装支付宝");
                        }
                    }
                    return true;
                }
                else if (url.contains("alipays://platformapi"))
                {
                    try
                    {
                        Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        mContext.startActivity(intent1);
                        handleFinishFlag();
                    }
                    catch (Exception ex)
                    {
                        LogUtil.e(ex);
                        ToastUtils.showLong("请确认是否安装支付宝");
                    }
                    return true;
                }
                else if (url.startsWith("intent:"))
                {
                    handleIntent(url);
                    return true;
                }
                else if (url.endsWith(".apk"))
                {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    mContext.startActivity(intent);
                    return true;
                }
                else if (url.equals("http://refresh/"))
                {
                    getData();
                    return true;
                }
                else if (url.toLowerCase(Locale.getDefault()).startsWith("youzi://"))
                {
                    // The URL is swallowed and only the flag is set; `checkZKBack` reads it.
                    mIsSatisfyZKBack = true;
                    return true;
                }
                else if (url.startsWith("weixin://") //微信
                    || url.startsWith("alipays://") //支付宝
                    || url.startsWith("mailto://") //邮件
                    || url.startsWith("tel://")//电话
                    || url.startsWith("dianping://")//大众点评
                    || url.startsWith("tbopen://")//淘宝

                    || url.startsWith("openapp.jdmobile://")//京东

                    || url.startsWith("tmast://")//应用宝

                    || url.startsWith("geo://")//地理位置
                )
                {
                    // These schemes are handed to whatever app handles them. The page itself does
                    // not close or go back afterwards.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    mContext.startActivity(intent);
                }
                else
                {
                    return handleUrl(url);
                }

            }
            return true;
        }
        catch (Exception ex)
        {
            LogUtil.e(ex);
        }
        return true;
    }

    /**
     * The `_zktg` marker in the URL sets the bean's `openType`. Value 1 opens the URL externally,
     * value 2 opens it externally and then calls `finish()`, and both reset the type to 0. Any
     * other value updates the navigation bar and returns false, which lets the URL load in place.
     * A URL with no marker keeps the type left by earlier calls. A null bean or a failed launch
     * also returns false.
     */
    private boolean handleUrl(String url)
    {
        try
        {
            if (url.contains("_zktg=_blank"))
            {
                mWebViewBean.openType = 1;

            }
            else if (url.contains("_zktg=_close_blank"))
            {
                mWebViewBean.openType = 2;
            }
            else if (url.contains("_zktg=_self"))
            {
                mWebViewBean.openType = 0;
            }

            switch (mWebViewBean.openType)
            {
                default:
                    // Set before `handleJsRequest`, so the following `onPageFinished` skips its
                    // own update.
                    mIsHandleJsRequest = true;
                    handleJsRequest(mWebView, url);
                    break;
                case 1:
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    mWebViewBean.openType = 0;
                    return true;
                case 2:
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    mWebViewBean.openType = 0;
                    finish();
                    return true;
            }
        }
        catch (Exception ex)
        {
            LogUtil.e(ex);
        }
        return false;
    }

    private String handleAlipay(String url)
    {
        String intent = "";
        String[] urlParts = url.split("&");
        if (urlParts.length == 2)
        {
            String substring = urlParts[1];
            try
            {
                String decode = URLDecoder.decode(substring, "utf-8");
                String[] split = decode.split("\\?");
                String saId = "";
                String clientVersion = "";
                String qrcode = "";
                if (split.length == 2)
                {
                    split = split[1].split("&");
                    if (split.length > 0)
                    {
                        for (String anArgsStr : split)
                        {
                            String[] items = anArgsStr.split("=");
                            // Pairs that do not split into exactly two pieces are skipped, for
                            // example a value that itself contains `=`.
                            if (items.length == 2)
                            {
                                if (TextUtils.equals("saId", items[0]))
                                {
                                    saId = items[1];
                                }
                                else if (TextUtils.equals("clientVersion", items[0]))
                                {
                                    clientVersion = items[1];
                                }
                                else if (TextUtils.equals("qrcode", items[0]))
                                {
                                    qrcode = items[1];
                                }
                            }
                        }
                    }
                }
                intent = "intent://platformapi/startapp?saId=" + (saId) + "&clientVersion=" + (clientVersion) + "&qrcode=" + (qrcode) + "&_t=" + Util.getNowTime() + "#Intent;scheme=alipays;package=com.eg.android.AlipayGphone;end";
            }
            catch (UnsupportedEncodingException e)
            {
                LogUtil.e(e);
            }
        }
        return intent;
    }

    /**
     * Strings containing `mqqwpa` take their own path. Others are parsed as intent URIs,
     * restricted to browsable activities, and stripped of component and selector, so the page
     * cannot name a target class. After a successful launch, `handleFinishFlag` closes the page or
     * goes back. Only `URISyntaxException` is caught here.
     */
    private void handleIntent(String intentStr)
    {
        if (!TextUtils.isEmpty(intentStr))
        {
            if (intentStr.contains("mqqwpa"))
            {
                handleQQIntent(intentStr);
            }
            else
            {
                try
                {
                    Intent intent = Intent.parseUri(intentStr, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);

                    mContext.startActivity(intent);
                    handleFinishFlag();
                }
                catch (URISyntaxException e)
                {
                    LogUtil.e(e);
                }
            }
        }
    }

    /**
     * The bean's `finishFlag` chooses between closing the host and going back one page after an
     * external app opens.
     */
    private void handleFinishFlag()
    {
        if(!mWebViewBean.finishFlag)
        {
            finish();
        }
        else
        {
            doGoBack();
        }
    }

    private void handleQQIntent(String intentStr)
    {
        int index = intentStr.indexOf('#');
        if (index == -1)
        {
            return;
        }

        String finalUrl = "mqqwpa://" + intentStr.substring(9, index);
        try
        {
            Intent qqEnter = new Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl));
            mContext.startActivity(qqEnter);
        }
        catch (Exception ex)
        {
            LogUtil.e(ex);
        }
    }

    /**
     * The bar is hidden only when the URL contains `_zknav=no`. The bar's colors are then decided
     * by `handleZKNavCus`.
     */
    private void handleJsRequest(WebView webView, String url)
    {
        if (mOnWebViewEventListener != null)
        {
            mOnWebViewEventListener.onShowNav(!url.contains("_zknav=no"));
        }
        handleZKNavCus(webView, url);
    }

    /**
     * With `_zknavcus=1` the bar takes a custom background from the `_zknavcolor` query value.
     * Otherwise the owner is told custom settings are off and the default bar is applied. In both
     * cases the bean changes only the background, because `justBg` is set.
     */
    private void handleZKNavCus(WebView webView, String url)
    {
        try
        {
            JSHelperBean navBean = new JSHelperBean();
            JSHelperBean.TitleBean bean = navBean.new TitleBean();
            bean.justBg = true;
            bean.url = url;
            if (url.contains("_zknavcus=1"))
            {
                Map<?, ?> queryParams = Util.getUrlParameter(url, true);
                bean.backgroundColor = (String) queryParams.get("_zknavcolor");

                if (mOnWebViewEventListener != null)
                {
                    mOnWebViewEventListener.onCanSetNav(true);
                    mOnWebViewEventListener.onSetNav(webView, bean);
                }
            }
            else
            {
                if (mOnWebViewEventListener != null)
                {
                    mOnWebViewEventListener.onCanSetNav(false);
                    mOnWebViewEventListener.onSetNavDefault(webView, bean);
                }
            }
        }
        catch (Exception ex)
        {
            LogUtil.e(ex);
        }
    }

    /**
     * `handleUrl` runs first and may open the URL externally. When it returns false, which
     * includes every failure inside it, the WebView loads the URL itself.
     */
    public void loadUrl(String url)
    {
        if(!handleUrl(url) && mWebView != null)
        {
            mWebView.loadUrl(url);
        }
    }

    public void optionClick(JSHelperBean.RightBtnBean bean)
    {
        if(mJSHelper != null)
        {
            mJSHelper.optionClick(bean);
        }
    }


    /**
     * Relies on `mJSHelper`, which the constructor always creates.
     */
    private void setIsOnResume(boolean isOnResume)
    {
        mJSHelper.setIsOnResume(isOnResume);
    }

    /**
     * Sets a fresh timestamp-based temp path before building the chooser, so camera outputs from
     * this request do not overwrite earlier ones. A context that is not an `Activity`, or a failed
     * launch, clears the pending callback so later requests are accepted.
     */
    @SuppressWarnings("deprecation")
    private void selectFile(String acceptType)
    {
        try
        {
            mTempPath = FileUtil.getWebCacheDir() + Util.getNowTime();
            Intent cameraInvoker = getChooserIntent(acceptType);
            ((Activity) mContext).startActivityForResult(cameraInvoker, FILE_SELECT_CODE);
        }
        catch (Exception ex)
        {
            LogUtil.e(ex);
            mCallBack = null;
        }
    }

    /**
     * An empty or null accept type offers image and video capture apps and browses all types.
     * `image/` or `video/` types offer only the matching capture apps. Any other type, such as
     * `application/pdf`, offers no capture apps. The capture intents are placed next to the
     * content picker through `EXTRA_INITIAL_INTENTS`.
     */
    private Intent getChooserIntent(String acceptType)
    {
        List<Intent> intentList = new ArrayList<>();
        if (acceptType == null || acceptType.equals(""))
        {
            intentList.addAll(getImageIntents("image/*"));
            intentList.addAll(getVideoIntents("video/*"));
            acceptType = "*/*";
        }
        else if (acceptType.startsWith("image/"))
        {
            intentList.addAll(getImageIntents(acceptType));
        }
        else if (acceptType.startsWith("video/"))
        {
            intentList.addAll(getVideoIntents(acceptType));
        }

        Intent mainIntent = new Intent(Intent.ACTION_GET_CONTENT);
        mainIntent.addCategory(Intent.CATEGORY_OPENABLE);
        mainIntent.setType(acceptType);

        Intent chooser = Intent.createChooser(mainIntent, "");
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toArray(new Parcelable[0]));

        return chooser;
    }

    /**
     * Builds one explicit intent per activity that handles image capture. Each one writes to the
     * same temp file, ending in `.jpg` for image types.
     */
    private List<Intent> getImageIntents(String mimeType)
    {
        List<Intent> intentList = new ArrayList<>();
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        PackageManager pkManager = mContext.getPackageManager();
        List<ResolveInfo> list = pkManager.queryIntentActivities(captureIntent, 0);
        for (ResolveInfo res : list)
        {
            final String packageName = res.activityInfo.packageName;
            final String className = res.activityInfo.name;
            final Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(packageName, className));
            intent.setPackage(packageName);

            intent.putExtra(MediaStore.EXTRA_OUTPUT, getChooserUri(mimeType));
            intentList.add(intent);
        }

        return intentList;
    }

    /**
     * Same as the image case but for video capture. With the default image types the output file
     * ends in `.mp4`.
     */
    private List<Intent> getVideoIntents(String mimeType)
    {
        List<Intent> intentList = new ArrayList<>();
        Intent captureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);

        PackageManager pkManager = mContext.getPackageManager();
        List<ResolveInfo> list = pkManager.queryIntentActivities(captureIntent, 0);
        for (ResolveInfo res : list)
        {
            final String packageName = res.activityInfo.packageName;
            final String className = res.activityInfo.name;
            final Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(packageName, className));
            intent.setPackage(packageName);

            intent.putExtra(MediaStore.EXTRA_OUTPUT, getChooserUri(mimeType));
            intentList.add(intent);
        }

        return intentList;
    }

    /**
     * The extension comes only from the top-level type, so `image/png` still gives a `.jpg` path.
     * Missing parent directories are created so the capture app can write the file.
     */
    private Uri getChooserUri(String mimeType)
    {
        String path = mTempPath;
        if (mimeType.startsWith("image/"))
        {
            path += ".jpg";
        }
        else if (mimeType.startsWith("video/"))
        {
            path += ".mp4";
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists())
        {
            parent.mkdirs();
        }

        return Uri.fromFile(file);
    }

    /**
     * Only `FILE_SELECT_CODE` is handled here; every other request code goes to the JS helper. A
     * cancelled picker answers the callback with null. A successful result without a data URI
     * means a camera wrote the temp file. The `.jpg` path is checked before `.mp4`, and a found
     * file is sent to the media scanner. The callback is cleared after every answer so the next
     * chooser can open.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (requestCode == FILE_SELECT_CODE)
        {
            if (mCallBack == null)
            {
                return;
            }
            if (resultCode != Activity.RESULT_OK)
            {
                mCallBack.onReceiveValue(null);
            }
            else
            {
                Uri result = data == null ? null : data.getData();
                if (result == null)
                {
                    File dataFile = new File(mTempPath + ".jpg");
                    if (!dataFile.exists())
                    {
                        dataFile = new File(mTempPath + ".mp4");
                    }
                    if (dataFile.exists())
                    {
                        result = Uri.fromFile(dataFile);
                        mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result));
                    }
                }
                mCallBack.onReceiveValue(result);
            }
            mCallBack = null;
        }
        else
        {
            if (mJSHelper != null)
            {
                mJSHelper.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Stops audio, sensors and the microphone before moving back, including when the move ends up
     * closing the page.
     */
    public boolean goBack()
    {
        if (mJSHelper != null)
        {
            mJSHelper.stopAudio(null);
            mJSHelper.stopSensorManager();
            mJSHelper.stopMicroPhone();
        }
        return doGoBack();
    }

    /**
     * Jumps straight to the first history entry. With the current index at 3, the offset is 0 − 3
     * = −3. It returns false when there is no history list or the jump is not possible.
     */
    public boolean gotoNavHome()
    {
        WebBackForwardList backForwardList = mWebView.copyBackForwardList();
        if (backForwardList != null)
        {
            int index = 0;
            int offset = index - backForwardList.getCurrentIndex();
            if (mWebView.canGoBackOrForward(offset))
            {
                mWebView.goBackOrForward(offset);
                return true;
            }
        }
        return false;
    }

    /**
     * Requires both WebView history and the bean's `canGoBack` permission. When either is false,
     * `doGoBack` closes the page.
     */
    public boolean canGoBack()
    {
        return mWebView.canGoBack() && mWebViewBean.canGoBack;
    }

    private boolean doGoBack()
    {
        if (canGoBack())
        {
            return checkGoBack();
        }
        return finish();
    }

    /**
     * Tells the owner to show its close control before moving. When the current entry has the
     * fixed title, it jumps to the nearest earlier entry with a different title. For example,
     * current index 4 with entries 3 and 2 matching and entry 1 different gives an offset of 1 − 4
     * = −3. If no such entry exists, the page closes. Any other title simply goes back one step.
     */
    private boolean checkGoBack()
    {
        if (mOnWebViewEventListener != null)
        {
            mOnWebViewEventListener.showClose(mWebViewBean);
        }

        WebBackForwardList backForwardList = mWebView.copyBackForwardList();
        if (backForwardList != null)
        {
            WebHistoryItem item = backForwardList.getCurrentItem();
            String title = "中国银联";
            // skip every consecutive history entry that shows this title
            if (item != null && TextUtils.equals(item.getTitle(), title))
            {
                for (int i = backForwardList.getCurrentIndex() - 1; i >= 0; i--)
                {
                    item = backForwardList.getItemAtIndex(i);
                    if (item != null)
                    {
                        if (!TextUtils.equals(item.getTitle(), title))
                        {
                            mWebView.goBackOrForward(i - backForwardList.getCurrentIndex());
                            return true;
                        }
                    }
                }
                return finish();
            }

            mWebView.goBack();
            return true;
        }
        return finish();
    }

    /**
     * Menu items are added only for image and image-link hits. `extra` is the image source, either
     * a URL or a `data:` URI. Each item starts a `DownloadFile` in its own mode; the title check
     * in each listener only confirms which item fired.
     */
    public void onCreateContextMenu(ContextMenu menu, final View v)
    {
        if (v instanceof WebView)
        {
            final WebView webView = (WebView) v;
            WebView.HitTestResult hitTestResult = webView.getHitTestResult();
            if (hitTestResult == null)
            {
                return;
            }

            final int type = hitTestResult.getType();
            if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE)
            {
                final String extra = hitTestResult.getExtra();
                String saveTitle = "保存到手机";
                String qrCodeTitle = "识别图中二维码";

                menu.setHeaderTitle(ResourcesUtil.getString(R.string.notification));
                menu.add(0, v.getId(), 0, saveTitle).setOnMenuItemClickListener(item ->
                {
                    if (TextUtils.equals(item.getTitle(), saveTitle))
                    {
                        new DownloadFile(extra, DownloadFile.TYPE_SAVE_IMAGE).execute();
                        return true;
                    }
                    return false;
                });
                menu.add(0, v.getId(), 1, qrCodeTitle).setOnMenuItemClickListener(item ->
                {
                    if (TextUtils.equals(item.getTitle(), qrCodeTitle))
                    {
                        new DownloadFile(extra, DownloadFile.TYPE_QR_CODE).execute();
                        return true;
                    }
                    return false;
                });
            }
        }
    }

    /**
     * Fetches or decodes an image off the UI thread into the web cache directory, under a name
     * made from the current time in milliseconds. In QR mode it scans the file and reports to the
     * JS helper's scan handler. In save mode it reports the path. The returned string becomes a
     * toast on completion, and null or empty means no toast.
     */
    private class DownloadFile extends AsyncTask<String, Void, String>
    {
        static final int TYPE_QR_CODE = 2;
        static final int TYPE_SAVE_IMAGE = 1;
        private String mFileUrl;
        private int mType;

        DownloadFile(String url, int type)
        {
            this.mFileUrl = url;
            this.mType = type;
        }

        @Override
        protected String doInBackground(String... o)
        {
            String result = null;
            String cacheFilePath = FileUtil.getWebCacheDir() + new Date().getTime();
            try
            {
                InputStream input = null;
                boolean isFileUrl = mFileUrl.contains(";base64,");
                File saveFile = null;
                if (isFileUrl)
                {
                    // Decodes everything after `;base64,`. The extension comes from the MIME
                    // prefix, so `data:image/png;base64,...` gets `.png`, and unknown image types
                    // get `.tmp`.
                    String fileUrl = mFileUrl.split(";base64,")[1];
                    byte[] bytes = Base64.decode(fileUrl, Base64.DEFAULT);
                    String suffix = ".tmp";
                    if (mFileUrl.startsWith("data:image/gif;base64,"))
                    {
                        suffix = ".gif";
                    }
                    else if (mFileUrl.startsWith("data:image/png;base64,"))
                    {
                        suffix = ".png";
                    }
                    else if (mFileUrl.startsWith("data:image/jpeg;base64,"))
                    {
                        suffix = ".jpg";
                    }
                    else if (mFileUrl.startsWith("data:image/x-icon;base64,"))
                    {
                        suffix = ".ico";
                    }
                    cacheFilePath += suffix;
                    saveFile = new File(cacheFilePath);
                    FileOutputStream downFile = new FileOutputStream(saveFile);
                    downFile.write(bytes, 0, bytes.length);
                    downFile.close();
                }
                else
                {
                    int endIndex = mFileUrl.lastIndexOf(".");
                    String suffix = mFileUrl.substring(endIndex).split("\\?")[0];
                    saveFile = new File(cacheFilePath + suffix);

                    // fall back to the path without suffix if the suffixed file can't be created
                    try
                    {
                        if (!FileUtil.createFile(saveFile.getAbsolutePath()))
                        {
                            saveFile = new File(cacheFilePath);
                            FileUtil.createFile(saveFile.getAbsolutePath());
                        }
                    }
                    catch (Exception ex)
                    {
                        saveFile = new File(cacheFilePath);
                        FileUtil.createFile(saveFile.getAbsolutePath());
                    }
                    HttpURLConnection connection = (HttpURLConnection) new URL(mFileUrl).openConnection();
                    FileOutputStream downFile = null;
                    try
                    {
                        connection.setRequestMethod("GET");
                        // 20000 ms is the connect timeout; no read timeout is set.
                        connection.setConnectTimeout(20000);
                        int code = connection.getResponseCode();
                        if (code == HttpURLConnection.HTTP_OK)
                        {
                            input = connection.getInputStream();
                        }
                        else
                        {
                            // A non-200 response deletes the file created above and throws. The
                            // outer `catch` turns that into the failure message.
                            saveFile.delete();
                            throw new IOException("HTTP " + code);
                        }

                        byte[] bytes = new byte[4 * 1024];
                        downFile = new FileOutputStream(saveFile);
                        if (input != null)
                        {
                            int len;
                            while ((len = input.read(bytes)) != -1)
                            {
                                downFile.write(bytes, 0, len);
                            }
                        }
                    }
                    finally
                    {
                        // The nested `finally` blocks close the file, then the stream, then
                        // disconnect, so each step runs even if an earlier close throws.
                        try
                        {
                            if (downFile != null)
                            {
                                downFile.close();
                            }
                        }
                        finally
                        {
                            try
                            {
                                if (input != null)
                                {
                                    input.close();
                                }
                            }
                            finally
                            {
                                connection.disconnect();
                            }
                        }
                    }
                }

                if (mType == TYPE_QR_CODE)
                {
                    if (mJSHelper != null)
                    {
                        String filePath = saveFile.getAbsolutePath();
                        if (mJSHelper.getScanHandler() != null)
                        {
                            mJSHelper.getScanHandler().obtainMessage(SCANING).sendToTarget();
                        }

                        // A second scan with mode 2 runs only when mode 1 finds nothing. A
                        // successful decode leaves `result` null, so no toast appears; the text
                        // goes to the scan handler instead.
                        com.google.zxing.Result qrResult = mJSHelper.scanningImage(filePath, 1);
                        if (qrResult == null)
                        {
                            qrResult = mJSHelper.scanningImage(filePath, 2);
                        }

                        if (qrResult != null)
                        {
                            String text = qrResult.getText();
                            if (mJSHelper.getScanHandler() != null)
                            {
                                mJSHelper.getScanHandler().obtainMessage(SCAN_LOAD, text).sendToTarget();
                            }
                        }
                        else
                        {
                            result = "无法识别该二维码";
                            if (mJSHelper.getScanHandler() != null)
                            {
                                mJSHelper.getScanHandler().obtainMessage(-1).sendToTarget();
                            }
                        }
                    }
                    else
                    {
                        // An empty result suppresses the toast when there is no JS helper to
                        // receive a scan.
                        result = "";
                    }
                }
                else
                {
                    result = "图片已保存至：" + saveFile.getAbsolutePath();
                    mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + saveFile.getAbsolutePath())));
                }
            }
            catch (Exception ex)
            {
                // Every failure above, from I/O, Base64 decoding, the URL or the scan, ends here
                // and becomes a toast that includes the exception's message.
                result = "保存图片失败，错误原因：" + ex.getLocalizedMessage();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result)
        {
            if (!TextUtils.isEmpty(result))
            {
                ToastUtils.showLong(result);
            }
        }
    }

    public void loadJavascript(String script)
    {
        loadJavascript(script, false);
    }

    /**
     * With `usePrefix` set, `javascript:` is prepended, so `f()` becomes `javascript:f()`. Nothing
     * runs when there is no JS helper.
     */
    public void loadJavascript(String script, boolean usePrefix)
    {
        if(mJSHelper != null)
        {
            String sc = usePrefix ? "javascript:" + script : script;
            mJSHelper.loadJavascript(sc);
        }
    }

    private void setOnHandleJsLisenter()
    {
        // Connects the JS helper to `OnHandleJs`, which returns false for every call.
        mJSHelper.setOnHandleJsLisenter(this::OnHandleJs);
    }

}
