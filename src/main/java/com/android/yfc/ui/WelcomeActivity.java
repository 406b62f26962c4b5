/*
 * A launch screen that shows an empty view, immediately opens WebViewActivity on a fixed
 * third-party chart page (full screen, zoom off, no zoom controls), and finishes itself so Back
 * from the web page does not return here.
 */
package com.android.yfc.ui;

import android.content.Intent;
import android.view.View;

import com.android.yfc.base.BaseActivity;
import com.android.yfc.bean.WebViewBean;
import com.android.yfc.ui.webview.WebViewActivity;
import com.blankj.utilcode.util.ActivityUtils;

public class WelcomeActivity extends BaseActivity {
    @Override
    public void addViewIntoContent() {
        // An empty placeholder view, because nothing is shown before the redirect in initView.
        setView(new View(this));
    }

    private void gotoActivity() {
        WebViewBean webViewBean = new WebViewBean();
        webViewBean.thirdPartyPage = true;

        webViewBean.isSupportZoom = false;
        webViewBean.isDisplayZoomView = false;
        webViewBean.url = "https://app.example/chart/";
        webViewBean.isFullscreen = true;
        ActivityUtils.startActivity(
                new Intent(this, WebViewActivity.class)
                        .putExtra("content_code_bean", webViewBean)
        );
        finish();

    }

    @Override
    public String getPageNameCN() {
        return "欢迎页面";
    }

    @Override
    public void initView() {
        gotoActivity();
    }
}
