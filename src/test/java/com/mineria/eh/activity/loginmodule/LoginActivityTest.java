package com.mineria.eh.activity.loginmodule;

import com.mineria.eh.Backend;
import com.mineria.eh.activity.MainActivity;
import com.mineria.eh.util.UserUtil;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 39: log in with a phone number and an SMS code, then the IM login and the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @BeforeClass
    public static void backend() {
        Backend.up();
    }

    @Test
    public void logsInWithTheSmsCode() {
        LoginActivity a = Backend.login("13800000001");
        assertTrue(UserUtil.isLogin());
        assertEquals("13800000001", UserUtil.getPhone());
        assertEquals(UserUtil.getId(), V2TIMManager.getInstance().getLoginUser());
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
