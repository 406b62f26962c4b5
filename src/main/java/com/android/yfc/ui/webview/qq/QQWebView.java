/*
 * Extends the SDK WebView only to pass each scroll change on to one optional listener.
 */
package com.android.yfc.ui.webview.qq;

import android.content.Context;
import android.util.AttributeSet;

import com.android.yfc.ui.webview.OnScrollChangedLisenter;
import com.tencent.smtt.sdk.WebView;

public class QQWebView extends WebView {
    private OnScrollChangedLisenter mOnScrollChangedLisenter;

    public QQWebView(Context context) {
        super(context);
    }

    public QQWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QQWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A new listener replaces the previous one, and null stops forwarding.
     */
    public void setOnScrollChangedLisenter(OnScrollChangedLisenter listener) {
        mOnScrollChangedLisenter = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass runs first, so the listener is called only after the view has handled the
        // scroll itself.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedLisenter != null) {
            mOnScrollChangedLisenter.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
