/*
 * Renders each customer answer as an underlined question title plus a WebView that is shown and
 * loaded only while the entry is selected. A selected entry's HTML content is wrapped by
 * getHtmlData, loaded into the WebView, and given two script bridges. The imagelistener bridge's
 * openImage launches PhotoBrowserActivity with the extracted image URLs and the tapped one, and
 * the jump bridge opens ApplyUnlockActivity. Once the page finishes, MyWebViewClient injects
 * script that wires each img tag's click to imagelistener.openImage.
 */
package com.mineria.eh.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.mineria.eh.R;
import com.mineria.eh.activity.chatmodule.ApplyUnlockActivity;
import com.mineria.eh.activity.photomodule.PhotoBrowserActivity;
import com.mineria.eh.bean.AnswerBean;
import com.mineria.eh.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CustomerAnswerAdapter extends BaseQuickAdapter<AnswerBean.ListBean,BaseViewHolder> {
    public CustomerAnswerAdapter(int layoutResId, @Nullable List<AnswerBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerBean.ListBean item) {
        TextView tv = helper.getView(R.id.tv_question);
        tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Registering the title and the WebView as child-click targets is what lets the parent's
        // OnItemChildClickListener receive taps on them.
        helper.addOnClickListener(R.id.tv_question);
        helper.addOnClickListener(R.id.web_view);
        tv.setText(item.getName());
        WebView web_view = helper.getView(R.id.web_view);
        // Settings, content and bridges are reapplied on each bind of a selected entry, because
        // the row's WebView may have been reused from another entry.
        if(item.isSelect()){
            web_view.setVisibility(View.VISIBLE);
            WebSettings webSettings = web_view.getSettings();
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setAppCacheEnabled(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setDomStorageEnabled(true);
            web_view.setHorizontalScrollBarEnabled(false);
            web_view.setVerticalScrollBarEnabled(false);
            String data = getHtmlData(item.getContent());
            web_view.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
            // Image URLs are extracted from the raw content, not the wrapped HTML, and handed to
            // the bridge so openImage can pass the full list along with the tapped URL.
            String[] imgUrl = StringUtils.getImages(item.getContent());
            web_view.addJavascriptInterface(new MJavascriptInterface(mContext,imgUrl), "imagelistener");
            web_view.addJavascriptInterface(new MJavascripJumpInterface(mContext), "jump");
            web_view.setWebViewClient(new MyWebViewClient());
        } else {
            web_view.setVisibility(View.GONE);
        }
    }


    public static class MyWebViewClient extends WebViewClient{
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Injection waits for onPageFinished because the img elements exist only once the
            // document has loaded, so injecting earlier would find none.
            addImageClickListener(view);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * 注入js函数监听
         */
        private void addImageClickListener(WebView web_view){
           //这段js函数的功能就是，遍历所有的img标签，并添加onClick函数，函数的功能是在图片点击的时候调用本地java接口并传递url过去
            String js = "javascript:(function(){" +
                    "var objs = document.getElementsByTagName(\"img\"); " +
                    "for(var i=0;i<objs.length;i++) " +
                    "{ " +
                    "objs[i].onclick=function()  " +
                    "{   " +
                    "window.imagelistener.openImage(this.src);  " +
                    "}" +
                    " " +
                    "}" +
                    "})()";
            // Loading a javascript: URL runs the script inside the current page instead of
            // navigating away.
            web_view.loadUrl(js);
        }

    }

    /**
     * Wraps an HTML fragment in a full page whose viewport matches the device width and whose
     * images scale to the view width, with all margins removed. For example, "<p>x</p>" becomes
     * "<html><head>…</head><body><p>x</p></body></html>".
     */
    private String getHtmlData(String text) {
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style></head>";
        return "<html>" + head + "<body>" + text + "</body></html>";
    }


    // 注入js函数监听
    public static class MJavascriptInterface {

        /**
         * Holds the context used to start the browser activity and the image list captured when
         * the entry was bound, so every tap sends this same list.
         */
        private Context context;
        private String[] imageUrls;

        public MJavascriptInterface(Context context,String[] imageUrls) {
            this.context = context;
            this.imageUrls = imageUrls;
        }
        @JavascriptInterface//不能省略的注解
        public void openImage(String curImageUrl) {
            Intent intent = new Intent();
            intent.putExtra("imageUrls", imageUrls);
            intent.putExtra("curImageUrl", curImageUrl);
            intent.setClass(context, PhotoBrowserActivity.class);
            context.startActivity(intent);
        }
    }

    // 注入js函数监听
    public static class MJavascripJumpInterface {

        /**
         * Holds the context used to start ApplyUnlockActivity when page script calls
         * window.jump.startToApplyActivity().
         */
        private Context context;

        public MJavascripJumpInterface(Context context) {
            this.context = context;
        }
        @JavascriptInterface//不能省略的注解
        public void startToApplyActivity() {
            Intent intent = new Intent(context, ApplyUnlockActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Only delegates to the base class, so listener behaviour is that of BaseQuickAdapter.
     */
    @Override
    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClick) {
        super.setOnItemChildClickListener(onItemChildClick);
    }
}
