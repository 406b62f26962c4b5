/*
 * Hosts a web page whose address arrives in the "city_info" intent extra, showing a progress bar
 * while it loads and the page title in the header. initView configures the WebView, installs the
 * page and chrome clients, starts the load and exposes MJavascripJumpInterface to page scripts as
 * "jump". The header title is written from two paths: onReceivedTitle through getWebTitle, and
 * onPageFinished. Back navigation walks the WebView history before the activity closes, and page
 * scripts can open the unlock application screen or a one-to-one chat.
 */
package com.mineria.eh.activity;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mineria.eh.BaseApplication;
import com.mineria.eh.R;
import com.mineria.eh.activity.chatmodule.ApplyUnlockActivity;
import com.mineria.eh.activity.chatmodule.ChatActivity;
import com.mineria.eh.base.BaseActivity;
import com.android.yfc.util.GsonUtil;
import com.android.yfc.util.ResourcesUtil;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import me.jingbin.progress.WebProgress;

public class HtmlActivity extends BaseActivity {
    @BindView(R.id.progress)
    WebProgress progress;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    private String url;

    @Override
    public void addViewIntoContent() {
        setView(R.layout.activity_content);
    }

    @Override
    public void initView() {
        super.initView();
        // A missing or empty URL leaves the WebView blank, but the rest of the setup still runs.
        url = getIntent().getStringExtra("city_info");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//设置WebView属性，能够执行JavaScript脚本
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webView.setHorizontalScrollBarEnabled(false);//禁用水平滚动条
        webView.setVerticalScrollBarEnabled(false); //禁用垂直滚动条
        webSettings.setDomStorageEnabled(true);
        //设置Web视图
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new MyChromeClient());
        // Besides the title update inherited from MyChromeClient, this client hides the progress
        // bar once loading reports 100 percent.
        webView.setWebChromeClient(new MyChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    progress.hide();
                }
            }
        });
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        progress.setWebProgress(100);
        progress.setColor(com.android.yfc.util.ResourcesUtil.getColor(R.color.btn_bg_blue));
        progress.setColor("#0001ACAC", "#01ACAC");
        progress.show();
        // Page scripts reach the @JavascriptInterface methods as jump.startToApplyActivity() and
        // jump.kefu(json); only annotated public methods are callable from the page.
        webView.addJavascriptInterface(new MJavascripJumpInterface(this),"jump");
    }

    /**
     * Keeps link navigation inside this WebView, cancels loads that hit certificate errors, and
     * copies the finished page's title into the header.
     */
    class MyWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            //拒绝无效证书
            handler.cancel();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            super.onPageFinished(view, url);
            String title = view.getTitle();
            // A page with no title leaves the previous header text in place.
            if (title != null && !TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
            }
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 在同一个WebView中显示网页，不会跳转到浏览器中
            return false;
        }
    }

    class MyChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            getWebTitle();
        }
    }

    /**
     * Reads the title from the current back/forward history entry instead of the callback
     * argument. copyBackForwardList returns a snapshot, and an empty history has no current item,
     * in which case the header is left unchanged.
     */
    private void getWebTitle() {
        WebBackForwardList mWebBackForwardList = webView.copyBackForwardList();
        WebHistoryItem mWebHistoryItem = mWebBackForwardList.getCurrentItem();
        if (null != mWebHistoryItem) {
            tvTitle.setText(mWebHistoryItem.getTitle());
        }
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Back steps through pages visited in the WebView first; the activity finishes only when there
     * is no earlier page.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Shape of the JSON that kefu receives; nickname becomes the chat name and userId the
     * conversation id.
     */
    class KefuUserInfo{
        public String nickname;
        public int userId;
    }

    /**
     * Static, so it holds no reference to the activity beyond the Context passed in. Its annotated
     * methods are invoked by page scripts on a WebView background thread, not the UI thread.
     */
    public static class MJavascripJumpInterface {
        private Context context;

        public MJavascripJumpInterface(Context context){
            this.context=context;
        }

        @JavascriptInterface
        public void startToApplyActivity(){
            Intent intent = new Intent(context, ApplyUnlockActivity.class);
            context.startActivity(intent);
        }

        @JavascriptInterface
        public void kefu(String kefuUserInfoJson){
            // Input that cannot be parsed yields null, and the call then does nothing. For
            // {"nickname":"Ann","userId":42}, a one-to-one chat with id "42" named Ann opens.
            KefuUserInfo kefuUserInfo = GsonUtil.gsonToBean(kefuUserInfoJson, KefuUserInfo.class);
            if (kefuUserInfo == null){
                return;
            }

            ChatInfo info = new ChatInfo();
            info.setType(V2TIMConversation.V2TIM_C2C);
            info.setId(String.valueOf(kefuUserInfo.userId));
            info.setChatName(kefuUserInfo.nickname);
            // Starting an activity from the application context requires FLAG_ACTIVITY_NEW_TASK,
            // which is added below.
            Intent i = new Intent(BaseApplication.getInstance(), ChatActivity.class);
            i.putExtra("chatInfo", info);
            i.putExtra("chat_ctc_welcome", 1);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseApplication.getInstance().startActivity(i);
        }
    }
}
