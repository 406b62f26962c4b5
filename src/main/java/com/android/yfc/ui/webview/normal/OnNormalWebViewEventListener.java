/*
 * Defines a listener for web view events from android.webkit. Every method has an empty body, so a
 * subclass overrides only the callbacks it needs and the rest do nothing.
 */
package com.android.yfc.ui.webview.normal;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.android.yfc.bean.WebViewBean;
import com.android.yfc.ui.webview.JSHelperBean;

/**
 * Callers can pass a plain instance when they need no callbacks at all.
 */
public class OnNormalWebViewEventListener {
    public void showClose(WebViewBean data) {

    }

    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {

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
