package com.mineria.eh;

import com.tencent.imsdk.v2.IMServer;

import android.os.Looper;
import android.widget.EditText;

import com.mineria.eh.activity.loginmodule.LoginActivity;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;

import server.Server;

/**
 * Test helper: the backend replacement (stubs/server) on the port the build reserved (eh.port), with
 * its chat hook joined to the IM replacement, as both run in one JVM here.
 */
public final class Backend {

    public static Server server;

    public static synchronized Server up() {
        // ButterKnife blocks clicks until a runnable on the main looper re-enables them; a test that ends right
        // after a click leaves that runnable undone, so each test class and login start with clicks enabled
        if (Looper.getMainLooper() != null) // none yet in @BeforeClass, where ButterKnife's class can't initialise
            org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        if (server == null) {
            server = Server.start(Integer.getInteger("eh.port", 0));
            if (System.getProperty("eh.baseUrl") == null) System.setProperty("eh.baseUrl", server.baseUrl());
            Server.im = new Server.Im() {
                public void account(String u, String n, String s) { IMServer.importAccount(u, n, s); }
                public void group(String g, String n, List<String> m) { IMServer.createGroup(g, n, m.toArray(new String[0])); }
                public void send(String f, String t, boolean group, String x) { IMServer.sendText(f, group ? null : t, group ? t : null, x); }
                public String pendingCall(String u) { return IMServer.pendingCall(u); }
            };
        }
        return server;
    }

    private static String mainUrl;

    /**
     * For a test class that Robolectric runs in a sandbox of its own (@GraphicsMode NATIVE), where the
     * reserved port is held by the main sandbox's backend: this sandbox's backend on a free port, the app
     * pointed at it until restore() (call it in @AfterClass).
     */
    public static synchronized Server upAside() {
        if (server == null) server = Server.start(0);
        mainUrl = System.getProperty("eh.baseUrl");
        System.setProperty("eh.baseUrl", server.baseUrl());
        return server;
    }

    public static void restore() {
        if (mainUrl == null) System.clearProperty("eh.baseUrl");
        else System.setProperty("eh.baseUrl", mainUrl);
    }

    /** Logs in through the login screen as a user does: phone, SMS code from the backend, consent, log in. */
    public static LoginActivity login(String phone) {
        up(); // also re-enables ButterKnife's clicks
        BaseApplication.getInstance().initTM(); // as the launcher does before any screen logs in
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_phone)).setText(phone);
        a.findViewById(R.id.tv_get_code).performClick();
        until(() -> up().smsCode(phone) != null);
        ((EditText) a.findViewById(R.id.et_yzm)).setText(server.smsCode(phone));
        idle(50); // ButterKnife takes one click per main-loop pass, and the code may have come before any pass
        a.findViewById(R.id.linearLayout).performClick();
        idle(50);
        a.findViewById(R.id.QMUIRoundButton).performClick();
        until(a::isFinishing); // the user's info, the IM login, then the main screen
        return a;
    }

    /** The buyer (token) orders a new item of the owner's (token) and pays through the provider's notify; the order's IM group id. */
    public static String order(String owner, String buyer) {
        int item = publish(owner, "木制积木", 20, 5, 23.13, 113.32);
        api(buyer, "order/confirmOrder", "id", item);
        server.payNotify(api(buyer, "payment/pay", "id", item, "type", 1).getAsJsonObject("data").get("out_trade_no").getAsString());
        return api(buyer, "order/orderList", "page", 1, "showpage", 1).getAsJsonObject("data").getAsJsonArray("list")
                .get(0).getAsJsonObject().get("groupId").getAsString();
    }

    /** Freezes the buyer's (token) account as a user would: two orders of the owner's (token) cancelled without a reason within a day. */
    public static void freeze(String owner, String buyer) {
        for (int i = 0; i < 2; i++) {
            order(owner, buyer);
            int order = api(buyer, "order/orderList", "page", 1, "showpage", 1).getAsJsonObject("data").getAsJsonArray("list")
                    .get(0).getAsJsonObject().get("id").getAsInt();
            api(buyer, "order/cancelOrder", "id", order, "remark", "");
        }
    }

    /** The text of the latest toast, a plain one or one the utilcode ToastUtils shows in its own view; null if none. */
    public static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        return t == null || t.getView() == null ? org.robolectric.shadows.ShadowToast.getTextOfLatestToast() : text(t.getView());
    }

    private static String text(android.view.View v) {
        if (v instanceof android.widget.TextView) return ((android.widget.TextView) v).getText().toString();
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            String s = text(((android.view.ViewGroup) v).getChildAt(i));
            if (s != null) return s;
        }
        return null;
    }

    /** The intent WeChat opens an entry screen of the app with to hand it a request or response (its toBundle), made by the WeChat SDK's own sender. */
    public static android.content.Intent fromWeChat(Class<?> entry, android.os.Bundle message) {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        while (org.robolectric.Shadows.shadowOf(app).getNextStartedActivity() != null) ;
        message.putString("wx_token_key", "com.tencent.mm.openapi.token");
        com.tencent.mm.opensdk.channel.MMessageActV2.Args a = new com.tencent.mm.opensdk.channel.MMessageActV2.Args();
        a.targetPkgName = app.getPackageName();
        a.targetClassName = entry.getName();
        a.content = "weixin://sendresp";
        a.bundle = message;
        com.tencent.mm.opensdk.channel.MMessageActV2.send(app, a);
        return org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
    }

    /** Lets the main looper run until the condition holds (at most 60 s, as HTTP, IM and decoding may be slow on a loaded machine); the condition's last value. */
    public static boolean until(java.util.function.BooleanSupplier c) {
        for (long end = System.currentTimeMillis() + 60_000; !c.getAsBoolean() && System.currentTimeMillis() < end; ) idle(50);
        return c.getAsBoolean();
    }

    /** Clicks the item with this text in the showing bottom sheet (its lists laid out, as the sheet's slide-in animation doesn't run here). */
    public static void choose(String label) {
        android.view.View v = null;
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs())
            if (d.isShowing() && v == null) v = labelled(layOut(d.getWindow().getDecorView()), label);
        while (!v.isClickable()) v = (android.view.View) v.getParent();
        v.performClick();
    }

    private static android.view.View layOut(android.view.View v) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView && v.getHeight() == 0) {
            v.measure(android.view.View.MeasureSpec.makeMeasureSpec(320, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(400, android.view.View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 320, 400);
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) layOut(((android.view.ViewGroup) v).getChildAt(i));
        return v;
    }

    private static android.view.View labelled(android.view.View v, String label) {
        if (v instanceof android.widget.TextView && label.contentEquals(((android.widget.TextView) v).getText())) return v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.view.View f = labelled(((android.view.ViewGroup) v).getChildAt(i), label);
            if (f != null) return f;
        }
        return null;
    }

    /** Makes this phone one with the Alipay app: an activity that opens alipays: links (the app's install check). */
    public static void installAlipay() {
        android.content.ComponentName c = new android.content.ComponentName("com.eg.android.AlipayGphone", "com.eg.android.AlipayGphone.Launcher");
        android.content.IntentFilter f = new android.content.IntentFilter(android.content.Intent.ACTION_VIEW);
        f.addCategory(android.content.Intent.CATEGORY_DEFAULT);
        f.addDataScheme("alipays");
        org.robolectric.shadows.ShadowPackageManager pm = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(c);
        pm.addIntentFilterForActivity(c, f);
    }

    /** Lets the main looper run while background threads (timers, HTTP) work, for ms milliseconds. */
    public static void idle(long ms) {
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
            org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Calls the backend as another phone would (not through the app): form fields in, the JSON envelope out. */
    public static com.google.gson.JsonObject api(String token, String path, Object... kv) {
        try {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < kv.length; i += 2)
                b.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(java.net.URLEncoder.encode(String.valueOf(kv[i + 1]), "UTF-8"));
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(up().baseUrl() + "api/" + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (token != null) c.setRequestProperty("token", token);
            c.getOutputStream().write(b.toString().getBytes("UTF-8"));
            try (java.io.Reader r = new java.io.InputStreamReader(c.getInputStream(), "UTF-8")) {
                return new com.google.gson.JsonParser().parse(r).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** Signs another user in straight at the backend (SMS code, login); returns the token. */
    public static String token(String phone) {
        api(null, "user/sendCode", "mobile", phone, "event", "mobilelogin");
        return api(null, "user/mobilelogin", "mobile", phone, "captcha", server.smsCode(phone), "openid", "")
                .getAsJsonObject("data").get("token").getAsString();
    }

    /** Publishes an item as that user would: a delivery address at lat,lng (or the user's first one), then the item (type 10/20, one category); returns its id. */
    public static int publish(String token, String name, int type, int attr, double lat, double lng) {
        com.google.gson.JsonArray have = api(token, "user/address", "page", 1, "showpage", 3).getAsJsonObject("data").getAsJsonArray("list");
        int address = have.size() > 0 ? have.get(0).getAsJsonObject().get("id").getAsInt() : api(token, "user/storeAddress", "name", "分客", "phone", "13900000000", "province_name", "广东省", "city_name", "深圳市",
                "region_name", "南山区", "detail", "科技园", "isdefault", "1", "latitude", lat, "longitude", lng).getAsJsonObject("data").get("id").getAsInt();
        return api(token, "treasure/addTreasure", "type", type, "name", name, "brandauthor", "作者", "originpublisher", "出版社",
                "image", server.baseUrl() + "img/ffb74d.png", "file", "", "attributes_ids", "[" + attr + "]", "age_status", "2", "gender_status", "1",
                "quality_status", "4.5", "features_status", "1", "package_status", "1", "clean_status", "3", "deliveryperiod_ids", "[1]",
                "deliveryaddress_id", address, "part_num", "3", "counter_price", "99", "deposit_setting", "50", "single_period", "7", "content", "")
                .getAsJsonObject("data").get("id").getAsInt();
    }

    /** Taps a view as a user does: it fails unless the view is shown with a size (its window laid out first if it waits for a layout). */
    public static void tap(android.view.View v) {
        if (v.getRootView().isLayoutRequested()) idle(50);
        if (!v.isShown() || v.getWidth() <= 0 || v.getHeight() <= 0)
            throw new AssertionError("not shown with a size: " + v + " " + v.getWidth() + "x" + v.getHeight());
        v.performClick();
    }
}
