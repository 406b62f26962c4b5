/*
 * Shows about text fetched from the server in a WebView, with a back button that closes the
 * screen. initView configures the WebView and then requests the content through
 * BaseBusiness.about. On success the response is wrapped in a minimal HTML body and loaded. On
 * failure only the base consumer's handling runs.
 */
package com.mineria.eh.activity.mineinfomodule;

import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.mineria.eh.R;
import com.mineria.eh.base.BaseActivity;
import com.mineria.eh.bean.Result;
import com.mineria.eh.http.EhConsumer;
import com.mineria.eh.service.BaseBusiness;
import com.android.yfc.bean.BaseResponseFailedBean;
import com.android.yfc.util.StatusBarUtil;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.btn_back)
    QMUIRoundButton btnBack;

    @Override
    public void addViewIntoContent() {
        setView(R.layout.ac_about);
    }

    @Override
    public void setStatusBar() {
        // Replaces the base status bar setup with a translucent bar in light mode, so the page
        // content can extend under it.
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setLightMode(this);

    }

    @Override
    public void initView() {

        super.initView();
        WebSettings webSettings = webView.getSettings();
        // JavaScript is enabled for the loaded markup. Wide viewport together with overview mode
        // scales the page to fit the screen width.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLoadsImagesAutomatically(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        aboutMe();
    }

    private void aboutMe() {
        // The response is joined into the HTML with +, so a null body renders as the literal text
        // null, for example <html><body>null</body></html>.
        BaseBusiness.about(this, new EhConsumer<Object>(this, false) {
            @Override
            public void onSuccess(Result<Object> baseResponse, @Nullable Object response, String msg) {
                super.onSuccess(baseResponse, response, msg);
                // A null base URL leaves relative links and images in the content without a base
                // to resolve against.
                webView.loadDataWithBaseURL(null, "<html><body>" + response + "</body></html>", "text/html", "utf-8", null);
            }

            @Override
            public void onFailed(@Nullable BaseResponseFailedBean failedResponse, int code, String msg) {
                super.onFailed(failedResponse, code, msg);
            }
        });
    }


    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }
}
