/*
 * Defines the same set of web view callbacks as the normal listener, but typed for the X5 SDK. It
 * takes that SDK's WebView and IX5WebChromeClient.CustomViewCallback in place of the
 * android.webkit types. Every body is empty, so a subclass overrides only what it uses.
 */
package com.android.yfc.ui.webview.qq;

import android.graphics.Bitmap;
import android.view.View;

import com.android.yfc.bean.WebViewBean;
import com.android.yfc.ui.webview.JSHelperBean;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * Methods and parameters match the normal listener one for one, except for the SDK types.
 */
public class OnQQWebViewEventListener {
    public void showClose(WebViewBean data) {

    }

    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {

    }

    public void onHideCustomView() {

    }

    public void onCanSetNav(boolean canSetNav) {

    }

    public void onSetNav(WebView view, JSHelperBean.TitleBean bean) {

    }

    public void onSetNavDefault(WebView view, JSHelperBean.TitleBean bean) {

    }

    public void onShowNav(boolean show) {

    }

    public void finish() {

    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {

    }

    public void onPageFinished(WebView view, String url) {

    }

    public void onReceivedTitle(WebView view, String title) {

    }

    public void onProgressChanged(WebView view, int newProgress) {

    }
}
