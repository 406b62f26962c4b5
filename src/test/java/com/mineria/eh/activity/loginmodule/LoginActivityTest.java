package com.mineria.eh.activity.loginmodule;

import android.widget.EditText;

import com.mineria.eh.Backend;
import com.mineria.eh.R;
import com.mineria.eh.activity.MainActivity;
import com.mineria.eh.util.UserUtil;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in with a phone number and an SMS code, then the IM login and the main screen; its refusals. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @BeforeClass
    public static void backend() {
        Backend.up();
    }

    static String toast() {
        Backend.idle(50);
        return Backend.toast();
    }

    @Test
    public void logsInWithTheSmsCode() {
        LoginActivity a = Backend.login("13800000001");
        assertTrue(UserUtil.isLogin());
        assertEquals("13800000001", UserUtil.getPhone());
        assertEquals(UserUtil.getId(), V2TIMManager.getInstance().getLoginUser());
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** The button waits for 11 digits and a 4-digit code; a number of the wrong form, a missing tick and a wrong code are refused. */
    @Test
    public void refusesBadInputAndAWrongCode() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = a.findViewById(R.id.et_phone), code = a.findViewById(R.id.et_yzm);
        a.findViewById(R.id.tv_get_code).performClick(); // no number: nothing is sent
        Backend.idle(50);
        code.setText("1234");
        assertFalse(a.findViewById(R.id.QMUIRoundButton).isEnabled());
        phone.setText("12800000002");
        a.findViewById(R.id.tv_get_code).performClick();
        assertEquals("手机号格式不对", toast());
        assertNull(Backend.server.smsCode("12800000002"));
        phone.setText("13800000002");
        assertTrue(a.findViewById(R.id.QMUIRoundButton).isEnabled());
        a.findViewById(R.id.QMUIRoundButton).performClick();
        assertEquals("请先勾选同意《青禾隐私协议》", toast());
        phone.setText("12800000002");
        a.findViewById(R.id.QMUIRoundButton).performClick();
        assertEquals("手机号格式不对", toast());

        phone.setText("13800000002");
        a.findViewById(R.id.tv_get_code).performClick();
        Backend.until(() -> Backend.server.smsCode("13800000002") != null);
        String sent = Backend.server.smsCode("13800000002");
        code.setText(sent.equals("1234") ? "4321" : "1234");
        Backend.idle(50); // the code may have come before ButterKnife's next pass
        a.findViewById(R.id.linearLayout).performClick();
        Backend.idle(50);
        a.findViewById(R.id.QMUIRoundButton).performClick();
        assertTrue(Backend.until(() -> "验证码错误或已过期".equals(Backend.toast())));
        assertFalse(UserUtil.isLogin());
        assertTrue(a.findViewById(R.id.QMUIRoundButton).isEnabled());
    }

    /** A space typed into either field is dropped from that field alone; a pasted number keeps its 11 digits. */
    @Test
    public void aSpaceTypedIsDroppedFromTheFieldItWasTypedIn() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = a.findViewById(R.id.et_phone), code = a.findViewById(R.id.et_yzm);
        phone.setText("13800000");
        phone.getText().append(" ");
        assertEquals("13800000", phone.getText().toString());
        assertEquals("", code.getText().toString());
        code.setText("12");
        code.getText().insert(1, " ");
        assertEquals("12", code.getText().toString());
        assertEquals("13800000", phone.getText().toString());
        phone.setText("139 0000 6001");
        assertEquals("13900006001", phone.getText().toString());
    }

    /** QQ, Weibo and WeChat sign-in need the tick, then reach the sign-in service, which answers unavailable. */
    @Test
    public void socialSignInAnswersUnavailable() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().windowFocusChanged(true).get();
        a.findViewById(R.id.iv_qq).performClick();
        assertEquals("请先勾选同意《青禾隐私协议》", toast());
        Backend.idle(50);
        a.findViewById(R.id.linearLayout).performClick();
        int[] ids = {R.id.iv_qq, R.id.iv_weibo, R.id.iv_wechat};
        String[] toasts = {"qq登陆失败", "微博登陆失败", "微信登陆失败"};
        for (int i = 0; i < ids.length; i++) {
            Backend.idle(50);
            a.findViewById(ids[i]).performClick();
            assertEquals(toasts[i], toast());
        }
        assertFalse(UserUtil.isLogin());
        assertFalse(a.isFinishing());
    }
}
