package com.mineria.eh;

import com.tencent.imsdk.v2.IMServer;

import android.os.Looper;
import android.widget.EditText;

import com.mineria.eh.activity.loginmodule.LoginActivity;
import com.mineria.eh.util.UserUtil;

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
        if (server == null) {
            server = Server.start(Integer.getInteger("eh.port", 0));
            if (System.getProperty("eh.baseUrl") == null) System.setProperty("eh.baseUrl", server.baseUrl());
            Server.im = new Server.Im() {
                public void account(String u, String n, String s) { IMServer.importAccount(u, n, s); }
                public void group(String g, String n, List<String> m) { IMServer.createGroup(g, n, m.toArray(new String[0])); }
                public void send(String f, String t, boolean group, String x) { IMServer.sendText(f, group ? null : t, group ? t : null, x); }
            };
        }
        return server;
    }

    /** Logs in through the login screen as a user does: phone, SMS code from the backend, consent, log in. */
    public static LoginActivity login(String phone) {
        BaseApplication.getInstance().initTM(); // as the launcher does before any screen logs in
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_phone)).setText(phone);
        a.findViewById(R.id.tv_get_code).performClick();
        for (int i = 0; i < 50 && up().smsCode(phone) == null; i++) idle(100);
        ((EditText) a.findViewById(R.id.et_yzm)).setText(server.smsCode(phone));
        a.findViewById(R.id.linearLayout).performClick();
        idle(50); // ButterKnife takes one click per main-loop pass
        a.findViewById(R.id.QMUIRoundButton).performClick();
        for (int i = 0; i < 50 && (!UserUtil.isLogin() || UserUtil.getUserBean().userInfo == null); i++) idle(100);
        idle(300);
        return a;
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
}
