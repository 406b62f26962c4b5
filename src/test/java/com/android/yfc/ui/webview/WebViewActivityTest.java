/*
 * Robolectric tests that open the web-view screen on pages of a local backend and drive its
 * HyAppNative bridge by reflection, the way a page's script would. The page's answer is read back
 * as the last javascript: URL the WebView was given. open() builds the activity and web() digs out
 * its WebView. call() invokes the bridge and idles the main looper, and waitFor() polls for
 * answers that come later. The backend is started aside before the class and the base-URL property
 * restored after it.
 */
package com.android.yfc.ui.webview;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.yfc.R;
import com.android.yfc.bean.WebViewBean;
import com.android.yfc.ui.WelcomeActivity;
import com.android.yfc.ui.webview.normal.NormalWebView;
import com.android.yfc.ui.webview.normal.NormalWebViewHelper;
import com.android.yfc.ui.webview.normal.OnNormalWebViewEventListener;
import com.android.yfc.ui.webview.qq.QQWebView;
import com.android.yfc.util.FileUtil;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.mineria.eh.Backend;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web-view screen (X5, falling back to the system WebView) on a page of the backend
 * replacement, its HyAppNative bridge called as the page calls it, with the answers the page gets back
 * ($HyApp.nativeSendResult / $HyApp.publish, the last javascript: URL the WebView was given); the
 * system-WebView twin as a caller hosts it; the bridge's downloads; the welcome page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebViewActivityTest {

    /**
     * This class runs in its own sandbox under native graphics mode, so upAside() starts a backend
     * on a free port and points eh.baseUrl at it, keeping the old value.
     */
    @BeforeClass
    public static void backend() {
        Backend.upAside();
    }

    /**
     * Puts eh.baseUrl back to the value saved by upAside(), or clears it if there was none, so
     * later test classes reach their own backend.
     */
    @AfterClass
    public static void restoreBackend() {
        Backend.restore();
    }

    /**
     * setup() takes the screen through create, start and resume; path is relative to the backend
     * base URL, e.g. "index/index/privacy".
     */
    static WebViewActivity open(String path) {
        WebViewBean bean = new WebViewBean();
        bean.url = Backend.server.baseUrl() + path;
        return Robolectric.buildActivity(WebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("content_code_bean", bean)).setup().get();
    }

    static WebView web(WebViewActivity a) {
        // The first child of fl_web_view is a QQWebView whose getView() is cast to
        // android.webkit.WebView so the WebView shadow can be queried; another child type fails
        // with ClassCastException.
        return (WebView) ((QQWebView) ((ViewGroup) a.findViewById(R.id.fl_web_view)).getChildAt(0)).getView();
    }

    /** Calls HyAppNative.excute as the page's script does, lets the main loop run, returns the last script sent back. */
    static String call(WebView w, String cls, String method, String id, String params) throws Exception {
        // The bridge is the object registered under "HyAppNative"; reflection is used because its
        // class is not referenced here.
        Object bridge = shadowOf(w).getJavascriptInterface("HyAppNative");
        Method m = bridge.getClass().getMethod("excute", String.class, String.class, String.class, String.class);
        m.setAccessible(true);
        m.invoke(bridge, cls, method, id, params);
        // The bridge may post its answer to the main looper; 50 ms of idling lets that run before
        // the URL is read, while slower, threaded answers go through waitFor instead.
        Backend.idle(50);
        return shadowOf(w).getLastLoadedUrl();
    }

    static void has(String r, String... parts) {
        // The whole answer is the failure message, so a failing check prints what the page
        // actually got.
        for (String p : parts) assertTrue(r, r.contains(p));
    }

    static String waitFor(WebView w, String part) {
        // until gives up after 60 seconds and the URL is returned either way, so a timeout shows
        // up as a failing content check in the caller.
        Backend.until(() -> shadowOf(w).getLastLoadedUrl().contains(part));
        return shadowOf(w).getLastLoadedUrl();
    }

    @Test
    public void pageControlTitleOptionsAndClose() throws Exception {
        WebViewActivity a = open("index/index/usingHelp");
        WebView w = web(a);
        // Loading a backend page appends a "__userid=" query parameter.
        assertTrue(shadowOf(w).getLastLoadedUrl().startsWith(Backend.server.baseUrl() + "index/index/usingHelp?__userid="));

        // The answer is a script call with the request id '1' and a JSON string whose quotes are
        // escaped, hence the backslashes around code.
        has(call(w, "HYACommonCtrl", "init", "1", "{\"title\":\"使用帮助\"}"), "javascript:$HyApp.nativeSendResult('1','{", "初始设置成功", "\\\"code\\\":0");
        assertEquals("使用帮助", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());

        String img = Backend.server.baseUrl() + "img/00ff00.png";
        String r = call(w, "HYACommonCtrl", "setNav", "2", "{\"title\":\"导航\",\"backgroundImg\":\"" + img + "\",\"rightBtns\":["
                + "{\"key\":\"home\",\"text\":\"首页\"},{\"key\":\"more\",\"text\":\"更多\"}]}");
        has(r, "'2'", "公共控制成功");
        // The background image arrives asynchronously, so the test polls until the top bar's
        // background is a BitmapDrawable.
        assertTrue(Backend.until(() -> a.findViewById(R.id.ll_top).getBackground() instanceof BitmapDrawable)); // downloaded by SimpleDownloadUtil

        a.findViewById(R.id.iv_opt1).performClick(); // two buttons: the options popup
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup rows = (ViewGroup) pop.getContentView().findViewById(R.id.alv);
        assertEquals(2, rows.getChildCount());
        // Clicking the second row publishes an hynav-click event with that row's key, "more", and
        // closes the popup.
        rows.getChildAt(1).findViewById(R.id.ll_root).performClick();
        has(shadowOf(w).getLastLoadedUrl(), "javascript:$HyApp.publish('hynav-click','{", "设置导航栏通知成功", "{\\\"key\\\":\\\"more\\\"}");
        assertFalse(pop.isShowing());

        // An unknown class name still gets an error answer rather than no answer.
        has(call(w, "HYAFoo", "bar", "3", "{}"), "mainError: no case");
        call(w, "HYACommonCtrl", "close", "4", "{}");
        assertTrue(a.isFinishing());
    }

    @Test
    public void qrCodeShownSavedScannedAndHidden() throws Exception {
        WebViewActivity a = open("index/index/privacy");
        WebView w = web(a);
        String r = call(w, "HYAQR", "show", "5", "{\"content\":\"eh-order-42\",\"title\":\"取件码\"}");
        has(r, "'5'", "二维码显示成功");
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());

        File dir = new File(FileUtil.getQRCodeDir());
        // Counting the QR directory's files first lets the test check that the save button added
        // exactly one.
        int before = dir.list().length;
        pop.getContentView().findViewById(R.id.btn_save).performClick();
        assertTrue(shadowOf(w).getLastLoadedUrl().contains("hyaqr-save-complete"));
        File[] saved = dir.listFiles();
        assertEquals(before + 1, saved.length);
        // Sorting by modification time, newest first, makes saved[0] the file just written.
        Arrays.sort(saved, (x, y) -> Long.compare(y.lastModified(), x.lastModified()));

        // Scanning answers asynchronously, so the answer is awaited by its id; the saved code
        // decodes back to eh-order-42.
        call(w, "HYAScanCode", "scanQR", "6", "{\"path\":\"" + saved[0].getAbsolutePath() + "\"}");
        r = waitFor(w, "'6'");
        has(r, "扫描二维码成功", "eh-order-42");

        // An image fetched outside the app that holds no code gets the "无法识别" failure.
        call(w, "HYAScanCode", "scanQR", "7", "{\"path\":\"" + download("img/ffffff.png") + "\"}");
        has(waitFor(w, "'7'"), "扫描二维码失败,错误原因:无法识别");

        r = call(w, "HYAQR", "hide", "8", "");
        has(r, "'8'", "隐藏二维码成功");
        assertFalse(pop.isShowing());
    }

    /** A file of the backend's, fetched apart from the app. */
    static String download(String path) throws Exception {
        // createTempFile has already made an empty file, so the copy needs REPLACE_EXISTING.
        File f = File.createTempFile("img", ".png");
        try (InputStream in = new URL(Backend.server.baseUrl() + path).openStream()) {
            Files.copy(in, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return f.getAbsolutePath();
    }

    /** Starts the service the bridge asked for, as the system would, and waits for its broadcast to reach the page. */
    static String runDownload(WebView w) {
        // Robolectric records the start request without running the service, so the test fetches
        // the intent and runs it by hand with start id 1.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
        // Success or failure reaches the page as an hyaudio-load-complete event.
        return waitFor(w, "hyaudio-load-complete");
    }

    @Test
    public void audioLoadsThroughTheDownloadServiceThenPlays() throws Exception {
        WebViewActivity a = open("index/index/privacy");
        WebView w = web(a);
        String url = Backend.server.baseUrl() + "img/0000ff.png";
        has(call(w, "HYAAudio", "load", "9", "{\"url\":\"" + url + "\"}"), "加载音频文件成功");
        String r = runDownload(w);
        has(r, "\\\"code\\\":0", url);
        DownloadBean bean = Downloader.selectBeanForUrl(a, url);
        File file = new File(bean.path.replace("file://", ""));
        assertArrayEquals(Files.readAllBytes(new File(download("img/0000ff.png")).toPath()), Files.readAllBytes(file.toPath()));

        // Registering media info (1000 ms long, no preparation delay) for the file's data source
        // lets the shadow player prepare it; the listener collects each player's shadow in
        // creation order.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(bean.path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        String play = "{\"webUrl\":\"" + url + "\",\"id\":\"a1\",\"playTime\":\"0\"}";
        r = call(w, "HYAAudio", "play", "10", play);
        has(r, "播放音频文件成功", "\\\"webResourceState\\\":2");
        call(w, "HYAAudio", "play", "31", play); // the same id again: the first player is let go
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        has(call(w, "HYAAudio", "stopPlay", "11", "{\"id\":\"a1\"}"), "停止播放音频文件成功");
        has(call(w, "HYAAudio", "play", "12", "{\"id\":\"a2\"}"), "webUrl\\\\u003dnull");

        // A missing backend file ends the download with code 1 and the 404 status in the event.
        call(w, "HYAAudio", "load", "13", "{\"url\":\"" + Backend.server.baseUrl() + "upload/none.mp3\"}");
        r = runDownload(w);
        has(r, "\\\"code\\\":1", "404");
    }

    @Test
    public void downloaderReportsProgressAndReusesAnIntactFile() throws Exception {
        String url = Backend.server.baseUrl() + "img/ff00ff.png";
        StringBuilder events = new StringBuilder();
        // last[0] holds the latest progress count and last[1] the length given at start; arrays
        // let the anonymous listener write them.
        int[] last = new int[2];
        DownloadBean[] got = new DownloadBean[1];
        DownloadListener l = new DownloadListener() {
            public void onStart(int length) { events.append("start;"); last[1] = length; }
            public void onProgress(int bytes) { last[0] = bytes; }
            public void onSuccess(DownloadBean b) { events.append("ok;"); got[0] = b; }
            public void onPause() { events.append("pause;"); }
            public void onCancel() { }
            public void onResume() { }
            public void onFailed(String error) { events.append("fail;"); }
        };
        Downloader d = new Downloader(RuntimeEnvironment.getApplication(), Arrays.asList(url), FileUtil.getFileCache());
        d.setDownloadListener(l);
        // start() runs the pass on the calling thread, so the events are complete when it returns.
        d.start();
        assertEquals("start;ok;", events.toString());
        assertTrue(last[1] > 0);
        assertEquals(last[1], last[0]);
        assertEquals(last[1], new File(got[0].path.replace("file://", "")).length());
        d.start(); // the recorded file is intact: no second download
        assertEquals("start;ok;ok;", events.toString());
        // Deleting the file makes the next pass download again, with a new start event.
        new File(got[0].path.replace("file://", "")).delete();
        d.start();
        assertEquals("start;ok;ok;start;ok;", events.toString());
        // The pass is run on its own thread because it blocks at the pause until resume() is
        // called.
        d.pause(); // paused ahead of a URL, the pass waits there and goes on once resumed
        Thread pass = new Thread(d::start);
        pass.start();
        assertTrue(Backend.until(() -> events.toString().endsWith("pause;")));
        d.resume();
        // The bounded join makes a pass that never resumes fail the test instead of hanging it.
        pass.join(60000);
        assertEquals("start;ok;ok;start;ok;pause;ok;", events.toString());
    }

    @Test
    public void ticketsPromptsShareSensorsAndMediaAnswerBack() throws Exception {
        // With RECORD_AUDIO granted up front, micMonitorStart answers directly, without the
        // permission screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        WebViewActivity a = open("index/index/privacy");
        WebView w = web(a);
        // Failure answers: no printer connected, and params reported as null where an empty string
        // is passed.
        has(call(w, "HYAPrinter", "smallTicket", "14", "{\"title\":\"小票\"}"), "打印小票失败,错误原因:未连接打印机");
        has(call(w, "HYAPrinter", "orderTicket", "15", ""), "打印订单小票失败,错误原因:params\\\\u003dnull");
        has(call(w, "HYACommonCtrl", "promptU", "16", ""), "提示更新失败,错误原因:params\\\\u003dnull");
        has(call(w, "HYAShared", "excute", "17", ""), "发起分享失败,错误原因:params\\\\u003dnull");
        has(call(w, "HYAMySetting", "get", "18", ""), "\\\"appVersion\\\":\\\"1.0.0\\\"");
        has(call(w, "HYAShakeMonitor", "start", "19", ""), "摇一摇监测开启成功");
        has(call(w, "HYAShakeMonitor", "stop", "20", ""), "摇一摇监测停止成功");
        has(call(w, "HYAAudio", "micMonitorStart", "25", "{\"sample\":100}"), "麦克风监听开始成功");
        has(call(w, "HYAAudio", "micMonitorStop", "26", ""), "麦克风监听结束成功");
        String video = Backend.server.baseUrl() + "upload/clip.mp4";
        // The raw params string is the video URL, handed on in an ACTION_VIEW intent.
        call(w, "HYAVideo", "play", "27", video);
        Intent player = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, player.getAction());
        assertEquals(video, player.getDataString());
    }

    /** Without the microphone permission a page's monitor request asks for it, and the page gets its answer once granted. */
    @Test
    public void micMonitorAsksForThePermissionThenAnswers() throws Exception {
        // With the permission denied, the start request goes through utilcode's permission flow,
        // which launches UtilsTransActivity.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        WebViewActivity a = open("index/index/privacy");
        WebView w = web(a);
        call(w, "HYAAudio", "micMonitorStart", "28", "{\"sample\":100}");
        // Building that activity from the intent the screen started makes it request the
        // permission as on a device.
        UtilsTransActivity asks = Robolectric.buildActivity(UtilsTransActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(asks).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, request.requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The granted result lets the deferred request finish and answer the page under its
        // original id '28'.
        asks.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        has(waitFor(w, "'28'"), "麦克风监听开始成功");
        call(w, "HYAAudio", "micMonitorStop", "29", "");
    }

    @Test
    public void welcomeOpensTheChartFullScreen() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The welcome screen finishes itself at once and starts the web-view screen with a
        // full-screen bean.
        assertTrue(welcome.isFinishing());
        Intent next = shadowOf(welcome).getNextStartedActivity();
        WebViewBean bean = (WebViewBean) next.getSerializableExtra("content_code_bean");
        assertTrue(bean.isFullscreen);
        WebViewActivity a = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        // Full-screen mode hides the top bar ll_top.
        assertEquals(View.GONE, a.findViewById(R.id.ll_top).getVisibility());
        assertEquals(bean.url, shadowOf(web(a)).getLastLoadedUrl()); // a third-party page: no user parameters
        assertEquals(bean.url, call(web(a), "HYACommonCtrl", "close", "30", "{}")); // and no native calls
        // The close call left both the URL and the activity unchanged.
        assertFalse(a.isFinishing());
    }

    @Test
    public void normalTwinAsACallerHostsIt() throws Exception {
        // A bare Activity hosts the view, so the helper needs only an activity, a NormalWebView, a
        // bean and a listener.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NormalWebView w = new NormalWebView(host);
        StringBuilder seen = new StringBuilder();
        WebViewBean bean = new WebViewBean();
        bean.url = Backend.server.baseUrl() + "index/index/privacy";
        // The helper loads the bean's URL into the view and sends page titles and close requests
        // to the listener.
        new NormalWebViewHelper(host, w, bean, new OnNormalWebViewEventListener() {
            @Override
            public void onReceivedTitle(WebView view, String title) { seen.append(title).append(';'); }

            @Override
            public void finish() { seen.append("finish;"); }
        });
        assertTrue(shadowOf(w).getLastLoadedUrl().startsWith(bean.url + "?__userid="));
        has(call(w, "HYACommonCtrl", "init", "21", "{\"title\":\"隐私\"}"), "初始设置成功");
        has(call(w, "HYAPrinter", "billTicket", "22", "{}"), "打印账单小票失败,错误原因:未连接打印机");
        // The scan answer arrives asynchronously here too, and is awaited by its id '23'.
        call(w, "HYAScanCode", "scanQR", "23", "{\"path\":\"" + download("img/ffffff.png") + "\"}");
        has(waitFor(w, "'23'"), "无法识别");
        has(call(w, "HYACommonCtrl", "close", "24", "{}"), "关闭WebView成功");
        // The listener saw the title once and then one finish from close, in that order.
        assertEquals("隐私;finish;", seen.toString());
    }
}
