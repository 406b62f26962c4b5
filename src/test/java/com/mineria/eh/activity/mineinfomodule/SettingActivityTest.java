package com.mineria.eh.activity.mineinfomodule;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.mineria.eh.Backend;
import com.mineria.eh.R;
import com.mineria.eh.activity.MainActivity;
import com.mineria.eh.activity.loginmodule.LoginActivity;
import com.mineria.eh.dialog.CancelAccountDialog;
import com.mineria.eh.dialog.ChangePhoneDialog;
import com.mineria.eh.dialog.LoginOutDialog;
import com.mineria.eh.util.UserUtil;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings (change of phone, log out, cancel the account, update check) and the end of a session. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @BeforeClass
    public static void backend() {
        Backend.up();
    }

    /** Settings of a user logged in through the login screen, the login screen gone as on a phone. */
    static SettingActivity settings(String phone) {
        Backend.login(phone);
        LoginActivity.loginOpen = false; // the finished login screen is destroyed on a phone
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /** Taps a row or button, then lets the app and the server answer (past the double-tap guard). */
    static void tap(android.view.View v) {
        Backend.tap(v);
        Backend.idle(600);
    }

    static String phoneAtServer() {
        return Backend.api(UserUtil.getToken(), "user/index").getAsJsonObject("data").get("phone").getAsString();
    }

    @Test
    public void changesThePhoneWithACodeSentToTheNewNumber() {
        SettingActivity a = settings("13800000301");
        tap(a.findViewById(R.id.rl_phone));
        assertTrue(Backend.until(() -> ShadowDialog.getLatestDialog() instanceof ChangePhoneDialog && ShadowDialog.getLatestDialog().isShowing()));
        Dialog d = ShadowDialog.getLatestDialog();
        EditText phone = d.findViewById(R.id.et_phone);
        tap(d.findViewById(R.id.bt_confirm));
        assertEquals("电话不能为空", Backend.toast());
        phone.setText("13800000301"); // in use: this user's own number
        tap(d.findViewById(R.id.tv_get_code));
        assertTrue(Backend.until(() -> "该手机号已被使用".equals(Backend.toast())));
        tap(d.findViewById(R.id.tv_get_code));
        assertEquals("短信已发送，请稍后再试", Backend.toast());

        d.dismiss();
        Dialog first = d;
        tap(a.findViewById(R.id.rl_phone));
        assertTrue(Backend.until(() -> ShadowDialog.getLatestDialog() != first));
        d = ShadowDialog.getLatestDialog();
        phone = d.findViewById(R.id.et_phone);
        EditText code = d.findViewById(R.id.et_code);
        phone.setText("13800000302");
        tap(d.findViewById(R.id.tv_get_code));
        assertTrue(Backend.until(() -> "验证码已发送".equals(Backend.toast())));
        String sent = Backend.server.smsCode("13800000302");
        code.setText(sent.equals("1234") ? "4321" : "1234");
        tap(d.findViewById(R.id.bt_confirm)); // refused by the server: the dialog stays
        assertTrue(Backend.until(() -> "验证码错误或已过期".equals(Backend.toast())));
        assertTrue(d.isShowing() && d.findViewById(R.id.bt_confirm).isEnabled());
        assertEquals("13800000301", phoneAtServer());
        tap(d.findViewById(R.id.tv_get_code)); // still counting down: the first code stands
        Backend.freeze(Backend.token("13800000303"), UserUtil.getToken()); // a frozen account may still change its phone
        code.setText(sent);
        tap(d.findViewById(R.id.bt_confirm));
        assertTrue(Backend.until(() -> !ShadowDialog.getLatestDialog().isShowing()));
        assertEquals("13800000302", phoneAtServer());
    }

    /** Log out asks first; confirmed, the session ends here, at the server, in IM and in push, and home opens. */
    @Test
    public void logsOut() {
        SettingActivity a = settings("13800000311");
        String token = UserUtil.getToken();
        tap(a.findViewById(R.id.rl_login_out));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof LoginOutDialog);
        assertEquals("确定退出登录吗？", ((TextView) d.findViewById(R.id.tv_title)).getText().toString());
        tap(d.findViewById(R.id.bt_cancel));
        assertFalse(d.isShowing());
        assertTrue(UserUtil.isLogin());

        tap(a.findViewById(R.id.rl_login_out));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm));
        assertFalse(UserUtil.isLogin());
        assertNull(V2TIMManager.getInstance().getLoginUser());
        assertTrue(JPushInterface.isPushStopped(a));
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertTrue(Backend.until(() -> Backend.api(token, "user/index").get("code").getAsInt() == 401));
    }

    /** Cancelling is refused while an order runs; once it is done the account is gone and the number starts afresh. */
    @Test
    public void cancelsTheAccount() {
        SettingActivity a = settings("13800000321");
        Backend.order(Backend.token("13800000322"), UserUtil.getToken());
        tap(a.findViewById(R.id.rl_cancel_account));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof CancelAccountDialog);
        assertTrue(((TextView) d.findViewById(R.id.tv_title)).getText().toString().startsWith("确定注销账号吗？"));
        tap(d.findViewById(R.id.bt_confirm)); // refused by the server: the dialog stays
        assertTrue(Backend.until(() -> "还有进行中的订单，暂不能注销".equals(Backend.toast())));
        assertTrue(d.isShowing() && UserUtil.isLogin());
        assertEquals(200, Backend.api(UserUtil.getToken(), "user/index").get("code").getAsInt());
        d.dismiss();

        a = settings("13800000323");
        String id = UserUtil.getId();
        tap(a.findViewById(R.id.rl_cancel_account));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm));
        assertTrue(Backend.until(a::isFinishing));
        assertFalse(UserUtil.isLogin());
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        Backend.login("13800000323");
        assertNotEquals(id, UserUtil.getId());
    }

    /** An expired session (401) clears the user, logs out of IM and stops push; the rows that need a user then open the login screen. */
    @Test
    public void expiredSessionLeadsBackToLogin() {
        SettingActivity a = settings("13800000331");
        tap(a.findViewById(R.id.rl_check_update)); // the update service answers nothing here
        assertFalse(a.isFinishing());
        Backend.server.advance(31 * 24 * 3600); // past the token's 30 days
        try {
            tap(a.findViewById(R.id.rl_phone));
            Backend.until(() -> !UserUtil.isLogin());
        } finally {
            Backend.server.advance(-31 * 24 * 3600);
        }
        assertFalse(UserUtil.isLogin());
        assertNull(V2TIMManager.getInstance().getLoginUser());
        assertTrue(JPushInterface.isPushStopped(a));
        assertNull(ShadowDialog.getLatestDialog());
        tap(a.findViewById(R.id.rl_login_out));
        assertEquals("请登录后继续操作!", Backend.toast());
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
