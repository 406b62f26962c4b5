/*
 * Shows a web page in a QQWebView under a custom top bar that the page can restyle. getExtra reads
 * the launch extras into mWebViewBean and mCallBackUrl, and setWebViewHelper passes them to a
 * QQWebViewHelper. From then on the helper drives the activity through the mOnWebViewEventListener
 * callbacks: progress, titles, nav styling, right-hand option buttons, close and full-screen
 * video. Nav styles are kept per URL in mTitleMap and scaled bar backgrounds in mLruCache, so a
 * later background-only request for the same URL can bring the full style back. Lifecycle calls,
 * activity results, context menus, EventBus QR-code events and download broadcasts go to the
 * helper once it exists.
 */
package com.android.yfc.ui.webview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.ContextMenu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.yfc.R;
import com.android.yfc.base.BaseActivity;
import com.android.yfc.bean.WebViewBean;
import com.android.yfc.ui.webview.qq.OnQQWebViewEventListener;
import com.android.yfc.ui.webview.qq.QQWebView;
import com.android.yfc.ui.webview.qq.QQWebViewHelper;
import com.android.yfc.util.FileUtil;
import com.android.yfc.util.LogUtil;
import com.android.yfc.util.ResourcesUtil;
import com.android.yfc.util.glide.OSSUtil;
import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.qmuiteam.qmui.util.QMUIDeviceHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的H5页面
 */
public class WebViewActivity extends BaseActivity implements WebViewConstant,View.OnClickListener{
    /**
     * 我的H5页面Helper
     */
    private QQWebViewHelper mWebViewHelper;
    /**
     * H5页面需要的数据实体
     */
    private WebViewBean mWebViewBean;
    /**
     * 是否显示底部栏，为true时返回键直接关闭页面
     */
    private boolean mIsShowBottom;
    /**
     * 回调url，不为空时交给WebViewHelper处理
     */
    private String mCallBackUrl;
    /**
     * 展示方式。见WebViewConstant.java
     */
    private int mShowType;

// ------------------------------ <WebViewHelper-主要为可传递给webView的变量声明 > ------------------------------
    /**
     * 全屏播放视频的View
     */
    private View mFullScreenView;
    /**
     * 全屏视频的回调
     */
    private IX5WebChromeClient.CustomViewCallback mCallback;

    // ------------------------------ <绑定资源文件> ------------------------------
    /* 我的H5页面 id */
    ProgressBar mProgressBar;
    /* 我的H5页面 id */
    FrameLayout mFlWebView;
    /* 我的H5页面 id */
    TextView mTvTitle;
    /* 我的H5页面 id */
    ImageView mIvBack;
    /* 我的H5页面 id */
    ImageView mIvClose;
    /* 我的H5页面 id */
    ImageView mIvRight;
    /* 我的H5页面 id */
    RelativeLayout mRlContent;
    /* 我的H5页面 id */
    LinearLayout mLlTop;
    /* 我的H5页面 id */
    View mViewLine;
    /* 我的H5页面 id */
    QQWebView mWebView;
    /* 我的H5页面 id */
    SwipeRefreshLayout mSrl;
    /* 我的H5页面 id */
    FrameLayout mFlVideo;
    /* 我的H5页面 id */
    FloatingActionButton mBtnBottom;

    /**
     * 绑定控件
     */
    private void loadView(){
        // Binds every view the other methods use, so it must run right after setView and before
        // any listener or helper touches them; the web view itself is not in the layout and is
        // created in code later.
        mViewLine = findViewById(R.id.view_line);
        mProgressBar = (ProgressBar) findViewById(R.id.web_progress);
        mFlWebView = (FrameLayout) findViewById(R.id.fl_web_view);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvClose = (ImageView) findViewById(R.id.iv_close);
        mIvRight = (ImageView) findViewById(R.id.iv_opt1);
        mRlContent = (RelativeLayout) findViewById(R.id.rl_content);
        mLlTop = (LinearLayout) findViewById(R.id.ll_top);
        mSrl = (SwipeRefreshLayout) findViewById(R.id.web_srl);
        mFlVideo = (FrameLayout) findViewById(R.id.fl_video);
        mBtnBottom = (FloatingActionButton) findViewById(R.id.btn_bottom);

        // Only back and close get a listener here; the right-hand button gets its click handler in
        // setRightBtns, depending on how many option buttons the page supplies.
        mIvBack.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
    }

    /**
     * A relaunch reuses this instance: setIntent replaces the stored intent so getExtra reads the
     * new extras, and setWebViewHelper then updates the existing helper with setData or
     * setCallBackUrl instead of building a second one.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        getExtra();
        setWebViewHelper();
    }

    /**
     * 设置标题头文字
     */
    private void setTitleText(CharSequence text){
        // With fixedTitle set, every title update from the page is ignored and the bean's own
        // title is shown instead.
        if(mWebViewBean != null && mWebViewBean.fixedTitle){
            mTvTitle.setText(mWebViewBean.title);
        }else{
            mTvTitle.setText(text);
        }
    }

    /**
     * 是否需要加载头部标题栏
     * @return
     */
    @Override
    public boolean needHeader(){
        // The layout brings its own top bar (mLlTop), which this class styles itself, so the base
        // header is not loaded.
        return false;
    }

    /**
     * 获取当前页面的中文名称
     * @return
     */
    @Override
    public String getPageNameCN(){
        return "浏览器页面";
    }

// ------------------------------ <WebViewHelper-主要为可传递给webView的方法> ------------------------------
    /**
     * 添加页面布局
     */
    @Override
    public void addViewIntoContent(){
        setView(R.layout.activity_web_view);
        loadView();
        mTvTitle.setSelected(true);

        // The web view is built in code and put into mFlWebView, so mWebView is only non-null
        // after this line.
        mWebView = new QQWebView(this);
        // Pull-to-refresh is enabled only while the page is scrolled to the very top (t == 0), so
        // a downward swipe in the middle of a page scrolls the content and does not trigger a
        // reload.
        mWebView.setOnScrollChangedLisenter((l, t, oldl, oldt) -> {
            if (t==0){
                //滑动到顶部
                mSrl.setEnabled(true);
            }else {
                //非顶部
                mSrl.setEnabled(false);
            }
            ResourcesUtil.getScreenHeight();
        });
        mFlWebView.addView(mWebView);

        // Starts disabled until the first scroll report shows the page at the top; a refresh calls
        // reload, and onPageFinished stops the spinner.
        mSrl.setEnabled(false);
        mSrl.setOnRefreshListener(() -> mWebView.reload());
        // Back to the top of the page, as the other floating bottom buttons do.
        mBtnBottom.setOnClickListener(v -> mWebView.getView().scrollTo(0, 0));

        //窗口像素格式设为半透明
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // The status bar can be styled on KitKat or later, but only on Meizu or MIUI devices or on
        // Lollipop and up. This must be computed before setNeedStatusBar runs, because that method
        // changes nothing in the layout while the flag is false.
        mIsCanSetStatusBar = (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) && (QMUIDeviceHelper.isMeizu() || QMUIDeviceHelper.isMIUI() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        if (mIsCanSetStatusBar) {
            /* 状态栏深色模式 */
            setStatusBarMode(false);
            /* 标题栏高度不含状态栏 */
            setNeedStatusBar(true);
        }
        // Runs before any nav has arrived, so mRightBtns is still null here on a first launch and
        // the only effect is setting mIsDefault to true.
        setOptionDefault();
        // Extras must be read before setWebViewHelper, because the helper is built from
        // mWebViewBean and mCallBackUrl.
        getExtra();
        // 进入H5页面
        setWebViewHelper();
        // Download progress, success and failure broadcasts all go to the helper through
        // MyReceiver. A failed registration is only logged, and onDestroy guards its unregister
        // the same way.
        try {
            myReceiver = new MyReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("download_progress");
            filter.addAction("download_success");
            filter.addAction("download_fail");
            registerReceiver(myReceiver, filter);
        }catch(Exception e){
            LogUtil.e(e);
        }
        // The bitmap cache is created last in setup; onSetNav reads it whenever a nav supplies a
        // background image.
        initImageCache();
    }

    /**
     * 设置H5页面辅助类的参数
     */
    public void setWebViewHelper(){
        // A callback URL has priority over the content bean. With a callback URL and no helper
        // yet, nothing is created, and the bean is not used at all.
        if(!TextUtils.isEmpty(mCallBackUrl)){
            if(mWebViewHelper != null){
                mWebViewHelper.setCallBackUrl(mCallBackUrl);
            }
        }else if(mWebViewBean != null){
            // The helper is created once and reused afterwards, so a later intent only replaces
            // its data.
            if(mWebViewHelper == null){
                mWebViewHelper = new QQWebViewHelper(this, mWebView, mWebViewBean, mOnWebViewEventListener);
            }else{
                mWebViewHelper.setData(mWebViewBean);
            }
        }
        // The close button is only ever shown here, never hidden; once a bean asks for it, it
        // stays visible.
        if(mWebViewHelper != null){
            WebViewBean codeBean = mWebViewHelper.getContentCodeBean();
            if(codeBean != null && codeBean.isShowClose){
                mIvClose.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 获取外部数据
     */
    public void getExtra(){
        // Missing extras fall back to a null bean, a null callback URL, show_bottom false and
        // show_type 0.
        Intent intent = getIntent();
        if(intent != null){
            mWebViewBean = (WebViewBean) intent.getSerializableExtra("content_code_bean");
            mCallBackUrl = intent.getStringExtra("call_back_url");
            mIsShowBottom = intent.getBooleanExtra("show_bottom", false);
            mShowType = intent.getIntExtra("show_type", 0);
            if(mWebViewBean != null){
                // A full-screen bean locks landscape, hides the system bars, keeps the screen on
                // and hides the top bar. onShowNav and onHideCustomView check the same flag so the
                // bar stays hidden.
                if(mWebViewBean.isFullscreen){
                    // 设置横屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    // 全屏显示
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    // 进入屏幕常亮状态
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    mLlTop.setVisibility(View.GONE);
                }
                setTitleText(mWebViewBean.title);
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Back runs the same path as the hardware key, so it may go back in web history instead of
        // closing; close always finishes the activity.
        if (id == R.id.iv_back) {
            // 相当于点击返回键
            onBackPressed();
        } else if (id == R.id.iv_close) {
            finish();
        }
    }

    // ---- ---- ---- ---- ---- ---- QQWebViewHelper ---- ---- ---- ---- ---- ----
    @Override
    public void onResume() {
        super.onResume();
        // Lifecycle events are passed on only after the helper exists; before setWebViewHelper
        // creates it they are dropped.
        if(mWebViewHelper != null){
            mWebViewHelper.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mWebViewHelper != null){
            mWebViewHelper.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException if the receiver was never registered,
        // for example when registration failed in addViewIntoContent, so the error is caught and
        // logged.
        try {
            unregisterReceiver(myReceiver);
        }catch(Exception e){
            LogUtil.e(e);
        }
        // The helper is destroyed before the window's view tree is emptied, so it still has its
        // web view attached when it cleans up.
        if(mWebViewHelper != null){
            mWebViewHelper.onDestroy();
        }
        ((ViewGroup)getWindow().getDecorView()).removeAllViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the helper, which presumably started the activity that returns
        // them; results that come in before it exists are lost.
        if(mWebViewHelper != null){
            mWebViewHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {     // 硬件上的返回按钮
        // With show_bottom set, back closes at once. Otherwise the helper handles web history.
        // super is never called, so when there is no helper and no bottom flag, back does nothing.
        if(mIsShowBottom){
            finish();
        }else if(mWebViewHelper != null){
            // 返回上一页
            mWebViewHelper.goBack();
        }
    }


    // ---- ---- ---- ---- ---- ---- WebView ---- ---- ---- ---- ---- ----
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // The helper adds its own entries to the menu after the default handling.
        if(mWebViewHelper != null){
            mWebViewHelper.onCreateContextMenu(menu, v);
        }
    }


    // --------------------------------------------
    private boolean mNeedStatusBar, mIsLightMode, mIsCusBar, mIsDefault;
    /**
     * The single option shown directly as an image when a nav has exactly one right button; null
     * when there are none or several.
     */
    private JSHelperBean.RightBtnBean mRightBean;
    /**
     * A private copy of the current nav's right buttons, so setOptionEnable can remove entries
     * without changing the list inside the page's TitleBean.
     */
    private List<JSHelperBean.RightBtnBean> mRightBtns;
    private WebViewOptionPop mPop;
    private boolean mIsCanSetNav, mIsCanSetStatusBar;
    /**
     * Maps a page URL to the last full (not background-only) nav style received for it.
     */
    private Map<String, JSHelperBean.TitleBean> mTitleMap;
    private Handler mHandler = new Handler();
    /**
     * The pending background-image download; it is cancelled whenever a colour or a cached bitmap
     * takes over the bar background, so a late download cannot overwrite it.
     */
    private Call mCall;
    private LruCache<String, Bitmap> mLruCache;
    private MyReceiver myReceiver;
    /**
     * Colours are hex strings without '#'. A non-empty value cancels any pending image download
     * and paints the bar. Exactly ffffff (any case) also switches the status bar to light mode,
     * and an empty or null value falls back to ffffff through one recursive call.
     */
    private void setBackgroundColor(String backgroundColor) {
        if (!TextUtils.isEmpty(backgroundColor)) {
            SimpleDownloadUtil.getInstance().cancelCall(mCall);
            setViewColor(mLlTop, backgroundColor);
            if (TextUtils.equals(backgroundColor.toLowerCase(Locale.getDefault()), "ffffff")) {
                setStatusBarMode(true);
            }
        } else {
            setBackgroundColor("ffffff");
        }
    }
    /**
     * A background-only request (justBg) for a URL that already has a cached full style is swapped
     * for that cached style. Any other request, or a miss, returns the input unchanged, so a null
     * input returns null.
     */
    private JSHelperBean.TitleBean getTitleBean(JSHelperBean.TitleBean titleBean) {
        JSHelperBean.TitleBean resTitleBean = null;
        if (mTitleMap != null && !mTitleMap.isEmpty() && titleBean != null && titleBean.justBg && !TextUtils.isEmpty(titleBean.url)) {
            resTitleBean = mTitleMap.get(titleBean.url);
            if (resTitleBean != null) LogUtil.i("getCache --> resultBean = " + resTitleBean.toString());
        }
        return resTitleBean != null ? resTitleBean : titleBean;
    }
    private void setTitleBean(JSHelperBean.TitleBean titleBean) {
        // Only full styles with a URL are stored, and the newest one for a URL replaces the older
        // one; background-only requests are never cached, so they cannot erase a full style.
        if (titleBean != null && !TextUtils.isEmpty(titleBean.url) && !titleBean.justBg) {
            if (mTitleMap == null) mTitleMap = new HashMap<>();
            if (mTitleMap.containsKey(titleBean.url)) mTitleMap.remove(titleBean.url);
            mTitleMap.put(titleBean.url, titleBean);
            LogUtil.i("setCache --> titleBean = " + titleBean.toString());
        }
    }
    /**
     * Scales the bitmap to the screen width, keeping its proportions, and then keeps only its
     * bottom `height` rows. Example: a 540×400 image on a 1080-px-wide screen gives f = 2.0 and
     * 1080×800; with height 240 the crop starts at y = 560. On any exception the bitmap as it was
     * at that moment (original or scaled) is returned.
     */
    private Bitmap getTopBarResource(Bitmap bitmap, int height) {
        try {
            int srcWidth = bitmap.getWidth();
            int srcHeight = bitmap.getHeight();
            float scWidth = ResourcesUtil.getScreenWidth();
            float f = scWidth / srcWidth;
            Matrix matrix = new Matrix();
            matrix.postScale(f, f);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, srcWidth, srcHeight, matrix, true);
            int scaledWidth = bitmap.getWidth();
            int scaledHeight = bitmap.getHeight();
            if (scaledHeight > height) {
                bitmap = Bitmap.createBitmap(bitmap, 0, scaledHeight - height, scaledWidth, height);
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return bitmap;
    }
    private void setNeedStatusBar(boolean isNeed) {
        setNeedStatusBar(isNeed, true);
    }
    /**
     * Reapplies the stored mNeedStatusBar with the last saved light mode, without forcing a new
     * mode.
     */
    public void setNeedStatusBar() {
        setNeedStatusBar(mNeedStatusBar,false);
    }
    /**
     * When needStatusBar is true the bar is only action-bar high with no padding. When false it
     * extends under the status bar: for example, 168 + 72 = 240 px high with 72 px top padding.
     * With callback true the light mode is forced (light for true, dark for false); otherwise the
     * last mode is kept. mNeedStatusBar is stored even when mIsCanSetStatusBar is false.
     */
    private void setNeedStatusBar(boolean needStatusBar, boolean callback) {
        LogUtil.i("setNeedStatusBar --> isNeed = " + needStatusBar + " mIsCanSetStatusBar = " + mIsCanSetStatusBar);
        mNeedStatusBar = needStatusBar;
        if (mIsCanSetStatusBar) {
            // The bar height is set on the existing LayoutParams object; the new height applies
            // once the view is laid out again.
            LinearLayout.LayoutParams layoutParams = ((LinearLayout.LayoutParams) mLlTop.getLayoutParams());
            TypedArray actionbarSizeTypedArray = obtainStyledAttributes(new int[]{R.attr.actionBarSize});
            int actionBarHeight = actionbarSizeTypedArray.getDimensionPixelSize(0, 0);
            actionbarSizeTypedArray.recycle();
            int statusHeight = QMUIStatusBarHelper.getStatusbarHeight(this);
            if (needStatusBar) {
                layoutParams.height = actionBarHeight;
                mLlTop.setPadding(0, 0, 0, 0);
                if (callback) {
                    setStatusBarMode(true);
                } else {
                    setStatusBarMode(mIsLightMode);
                }
            } else {
                layoutParams.height = actionBarHeight + statusHeight;
                mLlTop.setPadding(0, statusHeight, 0, 0);
                if (callback) {
                    setStatusBarMode(false);
                } else {
                    setStatusBarMode(mIsLightMode);
                }
            }
        }
    }

    /**
     * The mode is saved so setNeedStatusBar() without arguments can restore it later.
     */
    private void setStatusBarMode(boolean isLightMode) {
        mIsLightMode = isLightMode;
        if (isLightMode) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }
    }

    /**
     * A TextView gets the colour as text colour and any other view as background. The '#' is added
     * here, so callers pass bare hex, and a string Color.parseColor rejects is only logged,
     * leaving the old colour.
     */
    private void setViewColor(View view, String color) {
        try {
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(Color.parseColor("#" + color));
            } else {
                view.setBackgroundColor(Color.parseColor("#" + color));
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }
    private void setRightBtns(final List<JSHelperBean.RightBtnBean> optionList, boolean isDefault, int btnStyle) {
        if (optionList != null && !optionList.isEmpty()) {
            // sizeTemp > 0 means two or more buttons, so a "more" icon opens a popup list.
            // sizeTemp == 0 means exactly one, whose own image is shown and clicked directly. An
            // empty or null list hides and disables the button.
            int sizeTemp = optionList.size() - 1;
            if (sizeTemp > 0) {
                mIvRight.setVisibility(View.VISIBLE);
                mIvRight.setEnabled(true);
                mRightBean = null;
                mIvRight.setScaleType(ImageView.ScaleType.CENTER);
                // btnStyle 2 selects the white icon set; every other value uses grey, matching the
                // back and close icons chosen in onSetNav.
                if (btnStyle != 2) {
                    mIvRight.setImageResource(R.drawable.web_view_more_grey_selector);
                } else {
                    mIvRight.setImageResource(R.drawable.web_view_more_white_selector);
                }
                mIvRight.setOnClickListener(v -> showOptionsPop(optionList, isDefault));
            } else if (sizeTemp == 0) {
                mIvRight.setVisibility(View.VISIBLE);
                mIvRight.setEnabled(true);
                mRightBean = optionList.get(0);
                if (mRightBean != null) {
                    mIvRight.setScaleType(ImageView.ScaleType.FIT_XY);
                    try {
                        // The image load is wrapped in try because Glide.with throws when the
                        // activity is already destroyed; a failure leaves the button without a new
                        // image.
                        Glide.with(this).load(OSSUtil.shortCut(mRightBean.img, mIvRight)).into(mIvRight);
                    } catch (Exception e) {
                        LogUtil.e(e);
                    }
                    mIvRight.setOnClickListener(view -> optionClick(mRightBean));
                }
            }
        } else {
            mIvRight.setVisibility(View.GONE);
            mIvRight.setEnabled(false);
            mRightBean = null;
        }
    }
    /**
     * Returns the right-hand button to its default look: the grey "more" icon for several buttons,
     * or the single button's defaultImg. Visibility and click handlers set by setRightBtns stay as
     * they are.
     */
    private void setOptionDefault() {
        mIsDefault = true;
        if (mRightBtns != null && !mRightBtns.isEmpty()) {
            int sizeTemp = mRightBtns.size() - 1;
            if (sizeTemp > 0) {
                mIvRight.setScaleType(ImageView.ScaleType.CENTER);
                mIvRight.setImageResource(R.drawable.web_view_more_grey_selector);
            } else {
                if (mRightBean != null) {
                    mIvRight.setScaleType(ImageView.ScaleType.FIT_XY);
                    try {
                        Glide.with(this).load(OSSUtil.shortCut(mRightBean.defaultImg, mIvRight)).into(mIvRight);
                    } catch (Exception e) {
                        LogUtil.e(e);
                    }
                }
            }
        }
    }
    private void setOptionEnable(boolean isEnable) {
        if (mRightBtns != null && !mRightBtns.isEmpty()) {
            // The loop runs backwards so that removing an entry does not shift the entries still
            // to be checked. Example: types [0, 1, 0] give i = 2 kept, i = 1 removed, i = 0 kept,
            // leaving two buttons, which still show the "more" icon.
            for (int i = mRightBtns.size() - 1; i >= 0; i--) {
                JSHelperBean.RightBtnBean rightBtnBean = mRightBtns.get(i);
                if (rightBtnBean != null && rightBtnBean.btnType == 1) {
                    mRightBtns.remove(i);
                }
            }
            // The pruned list is shown again with style 0, so the grey icons are used whatever
            // btnStyle the nav asked for.
            setRightBtns(mRightBtns, mIsDefault, 0);
        }
    }

    /**
     * Null stays null and anything else becomes a new ArrayList with the same element references.
     * The beans themselves are shared, but removing from the copy leaves the source list
     * untouched.
     */
    private List<JSHelperBean.RightBtnBean> copyRightBtnBeans(List<JSHelperBean.RightBtnBean> rightBtns) {
        List<JSHelperBean.RightBtnBean> rightBtnBeans = null;
        if (rightBtns != null) {
            rightBtnBeans = new ArrayList<>();
            if (!rightBtns.isEmpty()) {
                rightBtnBeans.addAll(rightBtns);
            }
        }
        return rightBtnBeans;
    }

    private OnQQWebViewEventListener mOnWebViewEventListener = new OnQQWebViewEventListener() {

        @Override
        public void onProgressChanged(WebView webView, int progressInt) {
            // Every callback first checks isDestroyed, because the web view can still report
            // events after onDestroy, when the views should no longer be changed.
            if(isDestroyed()){
                return;
            }
            // While a custom nav is active (mIsCusBar), progress is not shown at all; onSetNav has
            // already hidden the bar and the divider line.
            if (mIsCusBar) return;
            mProgressBar.setProgress(progressInt);
            // The progress bar and the divider line take turns: below 100 the bar is shown and the
            // line hidden, and at 100 or more it is the other way round.
            if (progressInt >= 100) {
                mProgressBar.setVisibility(View.GONE);
                mViewLine.setVisibility(View.VISIBLE);
                WebViewActivity.this.loadTest();
            } else {
                mProgressBar.setVisibility(View.VISIBLE);
                mViewLine.setVisibility(View.GONE);
            }
        }

        @Override
        public void onShowNav(boolean isShow) {
            if(isDestroyed()){
                return;
            }
            // A full-screen bean overrides the page's request and keeps the bar hidden.
            if(mWebViewBean != null && mWebViewBean.isFullscreen){
                mLlTop.setVisibility(View.GONE);
            }else if(isShow){
                mLlTop.setVisibility(View.VISIBLE);
            }else{
                mLlTop.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            if(isDestroyed()){
                return;
            }
            if(!TextUtils.isEmpty(title) && !title.toLowerCase(Locale.getDefault()).startsWith("http://") && !title.toLowerCase(Locale.getDefault()).startsWith("https://")){
                setTitleText(title);
            }
        }

        @Override
        public void onCanSetNav(boolean isCan) {
            // This flag gates onSetNav; while it is false, style requests only reset the divider
            // line and the custom-bar flag.
            mIsCanSetNav = isCan;
        }

        @Override
        public void onSetNavDefault(WebView webView, JSHelperBean.TitleBean titleBean) {
            try {
                if(isDestroyed()){
                    return;
                }
                // If the request, or the cached full style for its URL, is not background-only,
                // the full style is applied and the gate is forced open for it. Otherwise the bar
                // goes back to white with black text, grey icons, default options and no
                // status-bar extension.
                JSHelperBean.TitleBean resTitleBean = getTitleBean(titleBean);
                if(!resTitleBean.justBg){
                    LogUtil.i("onSetNavDefault get cache");
                    mIsCanSetNav = true;
                    onSetNav(webView, resTitleBean);
                } else  {
                    LogUtil.i("onSetNavDefault no cache");
                    /* 恢复默认标题栏样式 */
                    mIsCusBar = false;
                    mViewLine.setVisibility(View.VISIBLE);
                    // Cancelling first keeps a background download that is still running from
                    // replacing the white background after this reset.
                    SimpleDownloadUtil.getInstance().cancelCall(mCall);
                    mLlTop.setBackgroundColor(ResourcesUtil.getColor(R.color.white_bg));
                    mTvTitle.setTextColor(ResourcesUtil.getColor(R.color.black_font));
                    mIvBack.setImageResource(R.mipmap.icon_arrow_left_grey);
                    mIvClose.setImageResource(R.drawable.close_grey_selector);
                    setOptionDefault();
                    setNeedStatusBar(true);
                }
            }catch(Exception e){
                LogUtil.e(e);
            }
        }

        @Override
        public void onSetNav(WebView webView, JSHelperBean.TitleBean titleBean) {
            try {
                if(isDestroyed()){
                    return;
                }
                // titleBean must not be null here; a null value throws and ends in the catch
                // below, with no change to the bar.
                LogUtil.i("onSetNav --> mIsCanSetNav = " + mIsCanSetNav + " titleBean = "+titleBean.toString());
                if (mIsCanSetNav) {
                    // The cached style is looked up before the new one is stored. This way a
                    // background-only request can reuse the last full style for its URL, and a
                    // full request replaces the cache entry for later use.
                    JSHelperBean.TitleBean resTitleBean = getTitleBean(titleBean);
                    setTitleBean(titleBean);
                    mIsCusBar = true;
                    mViewLine.setVisibility(View.GONE);
                    mProgressBar.setVisibility(View.GONE);
                    // A null title leaves the current text in place, while an empty string clears
                    // it unless fixedTitle is set.
                    if (resTitleBean.title != null) {
                        setTitleText(resTitleBean.title);
                    }
                    if (!TextUtils.isEmpty(resTitleBean.color)) {
                        setViewColor(mTvTitle, resTitleBean.color);
                    } else {
                        setViewColor(mTvTitle, "000000");
                    }
                    if (!TextUtils.isEmpty(resTitleBean.backgroundImg)) {
                        // Cache hit: the bitmap was already scaled and cropped for a bar that
                        // extends under the status bar, so the bar is put back into that layout
                        // before the bitmap is applied.
                        Bitmap resource = mLruCache.get(resTitleBean.backgroundImg);
                        if (resource != null) {
                            SimpleDownloadUtil.getInstance().cancelCall(mCall);
                            setNeedStatusBar(false);
                            mLlTop.setBackground(new BitmapDrawable(ResourcesUtil.getResources(), resource));
                        } else {
                            // The colour is applied before the new download starts.
                            // setBackgroundColor cancels mCall, so calling it after the assignment
                            // would cancel this download.
                            setBackgroundColor(resTitleBean.backgroundColor);
                            mCall = SimpleDownloadUtil.getInstance().download(resTitleBean.backgroundImg, FileUtil.getWebCacheDir(), new SimpleDownloadUtil.OnDownloadListener() {
                                @Override
                                public void onDownloadSuccess(final File filePath) {
                                    // The download listener may run off the main thread, so
                                    // decoding and all view changes are posted to the UI thread
                                    // and skipped if the activity has been destroyed in the
                                    // meantime.
                                    runOnUiThread(() -> {
                                        try {
                                            if(isDestroyed()){
                                                return;
                                            }
                                            Bitmap decodeFile = BitmapFactory.decodeFile(filePath.getAbsolutePath());
                                            if (decodeFile != null) {
                                                // The bar is first switched to its taller layout
                                                // (with callback true, which also sets dark
                                                // status-bar mode) so that the height read next, and
                                                // so the crop, includes the status bar.
                                                setNeedStatusBar(false);
                                                int layoutParamsHeight = ((LinearLayout.LayoutParams) mLlTop.getLayoutParams()).height;
                                                Bitmap bitmapTemp = getTopBarResource(decodeFile, layoutParamsHeight);
                                                // The cropped bitmap is cached under the image URL,
                                                // so a later nav with the same image skips both the
                                                // download and the crop.
                                                mLruCache.put(resTitleBean.backgroundImg, bitmapTemp);
                                                mLlTop.setBackground(new BitmapDrawable(ResourcesUtil.getResources(), bitmapTemp));
                                            }
                                        } catch (Throwable e) {
                                            LogUtil.e(e);
                                        }
                                    });
                                }

                                @Override
                                public void onDownloadFailed() {

                                }

                                @Override
                                public void onDownloading(int progress) {

                                }
                            });
                        }
                    } else {
                        setBackgroundColor(resTitleBean.backgroundColor);
                    }
                    // btnStyle 2 gives white back and close icons for dark backgrounds; any other
                    // value gives grey.
                    if (resTitleBean.btnStyle != 2) {
                        mIvBack.setImageResource(R.mipmap.icon_arrow_left_grey);
                        mIvClose.setImageResource(R.drawable.close_grey_selector);
                    } else {
                        mIvBack.setImageResource(R.mipmap.icon_arrow_left_white);
                        mIvClose.setImageResource(R.drawable.close_white_selector);
                    }
                    // Background-only requests change only colours and images; the current
                    // right-hand buttons stay. mIsDefault is set to false inside the argument list
                    // before setRightBtns reads it.
                    if (!resTitleBean.justBg) {
                        mRightBtns = copyRightBtnBeans(resTitleBean.rightBtns);
                        setRightBtns(resTitleBean.rightBtns, mIsDefault = false, resTitleBean.btnStyle);
                    }
                } else {
                    mIsCusBar = false;
                    mViewLine.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                LogUtil.e(e);
            }
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            if(isDestroyed()){
                return;
            }
            // Each page start and page finish prunes mRightBtns again, dropping every button of
            // btnType 1 and redrawing the rest.
            setOptionEnable(true);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            if(isDestroyed()){
                return;
            }
            // Stops any pull-to-refresh spinner started by the swipe listener.
            mSrl.setRefreshing(false);
            setOptionEnable(false);
            if(!TextUtils.isEmpty(url)){
                String title = webView.getTitle();
                // 标题不是url时才设置为标题
                if(!TextUtils.isEmpty(title) && !TextUtils.equals(url, title) && !title.toLowerCase(Locale.getDefault()).startsWith("http://") && !title.toLowerCase(Locale.getDefault()).startsWith("https://") && !TextUtils.equals(url.toLowerCase(Locale.getDefault()).replace("https://", "").replace("http://", ""), title.toLowerCase(Locale.getDefault()))){
                    setTitleText(title);
                }
            }
            WebViewActivity.this.loadTest();
        }

        @Override
        public void showClose(WebViewBean bean) {
            if(isDestroyed()){
                return;
            }
            // Only shows the button; nothing in this listener hides it again.
            mIvClose.setVisibility(View.VISIBLE);
        }

        @Override
        public void finish() {
            if(isDestroyed()){
                return;
            }
            // Calls the activity's finish, not this listener method.
            WebViewActivity.this.finish();
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            if(isDestroyed()){
                return;
            }
            // 全屏播放
            try {
                // The custom view and its callback are kept so onHideCustomView can remove the
                // view and tell the web view the video has left full screen.
                mFullScreenView = view;
                mCallback = callback;
                // The normal content is hidden and the video container brought to the front, so
                // the custom view covers the whole window.
                mRlContent.setVisibility(View.GONE);
                mFlVideo.removeAllViews();
                mFlVideo.addView(mFullScreenView);
                mFlVideo.setVisibility(View.VISIBLE);
                mFlVideo.bringToFront();
                // A full-screen bean fixes landscape; otherwise sensor landscape lets the device
                // turn either landscape way. Both paths hide the system bars and keep the screen
                // on.
                if(mWebViewBean != null && mWebViewBean.isFullscreen){
                    // 设置横屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    // 全屏显示
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    // 进入屏幕常亮状态
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    mLlTop.setVisibility(View.GONE);
                }else{
                    // 设置横屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    // 全屏显示
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    // 进入屏幕常亮状态
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            }catch(Exception e){
                LogUtil.e(e);
            }
        }

        @Override
        public void onHideCustomView() {
            if(isDestroyed()){
                return;
            }
            // 取消全屏播放
            try {
                // The content is made visible again before the null check, so it comes back even
                // when no custom view was being shown.
                mRlContent.setVisibility(View.VISIBLE);
                if (mFullScreenView == null) {
                    return;
                }
                mFlVideo.removeAllViews();
                mFullScreenView = null;
                mFlVideo.setVisibility(View.GONE);
                try {
                    // The callback is wrapped in its own try so an exception there is logged and
                    // the orientation and window flags below are still restored.
                    if (mCallback != null) {
                        mCallback.onCustomViewHidden();
                    }
                } catch (Exception e) {
                    LogUtil.e(e);
                }

                // For a full-screen bean, leaving video keeps the page landscape and full screen;
                // otherwise the page returns to portrait with the full-screen and keep-screen-on
                // flags cleared.
                if(mWebViewBean != null && mWebViewBean.isFullscreen){
                    // 设置横屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    // 全屏显示
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    // 进入屏幕常亮状态
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    mLlTop.setVisibility(View.GONE);
                }else{
                    // 恢复竖屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    // 清除全屏标志
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    // 退出屏幕常亮状态
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            } catch (Exception e) {
                LogUtil.e(e);
            }
        }
    };

    /**
     * EventBus delivers this on the main thread, as the annotation requests; events that come in
     * before the helper exists are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQRCodeImageEvent(JSHelperBean.QRCodeImageEvent event) {
        if (mWebViewHelper != null) {
            mWebViewHelper.onQRCodeImageEvent(event);
        }
    }

    /**
     * Returns null until setWebViewHelper has created the helper.
     */
    public QQWebViewHelper getWebViewHelper() {
        return mWebViewHelper;
    }

    private void showOptionsPop(List<JSHelperBean.RightBtnBean> list, boolean isDefault) {
        // The popup is created once, anchored to the right-hand button, and later calls only
        // replace its data.
        if (mPop == null) {
            mPop = new WebViewOptionPop(this, mIvRight, list, isDefault);
        } else {
            mPop.setData(list, isDefault);
        }
        mPop.show();
    }

    void optionClick(JSHelperBean.RightBtnBean rightBtnBean) {
        // The helper is told about every click first. Then "nav-home" tries the helper's home
        // navigation and loads clickUrl only if that returns false, while any other key loads its
        // non-empty clickUrl directly.
        if (rightBtnBean != null && mWebViewHelper != null) {
            mWebViewHelper.optionClick(rightBtnBean);
            if (TextUtils.equals("nav-home", rightBtnBean.key)) {
                if (!mWebViewHelper.gotoNavHome() && !TextUtils.isEmpty(rightBtnBean.clickUrl)) {
                    mWebViewHelper.loadUrl(rightBtnBean.clickUrl);
                }
            } else {
                if (!TextUtils.isEmpty(rightBtnBean.clickUrl)) {
                    mWebViewHelper.loadUrl(rightBtnBean.clickUrl);
                }
            }
        }
    }

    /**
     * Receives the three download actions registered in addViewIntoContent and passes each intent
     * unchanged to onAudioReceive.
     */
    private class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (mWebViewHelper != null) {
                mWebViewHelper.onAudioReceive(intent);
            }
        }
    }

    private void initImageCache() {
        // The cast applies before the division, so the limit is a quarter of the maximum heap in
        // bytes. Example: 268435456 bytes of heap gives 67108864, and since sizeOf counts bytes,
        // that is 64 MiB of bitmaps.
        int maxSize = (int) Runtime.getRuntime().maxMemory() / 4;
        mLruCache = new LruCache<String, Bitmap>(maxSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Entries are weighed by their pixel byte count, not counted as one each, so a few
                // large bar backgrounds can fill the cache.
                return value.getByteCount();
            }
        };
    }

    private void loadTest() {
    }

}
