package com.android.yfc.ui.webview;

/**
 * 滚动变化监听
 */
public interface OnScrollChangedLisenter {
    
    /**
     * 滚动位置改变时触发
     */
    public void onScrollChanged(int l, int t, int oldl, int oldt);
}
