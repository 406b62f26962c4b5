/*
 * A plain WebView subclass that only forwards the context and attribute constructors, so it can be
 * inflated from layouts or built in code.
 */
package com.android.yfc.ui.webview.normal;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 系统 WebView, 与 qq/QQWebView(X5) 对应
 */
public class NormalWebView extends WebView {

    public NormalWebView(Context context) {
        super(context);
    }

    public NormalWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
