/*
 * Robolectric tests for the activities WeChat opens. Each response or request is written into a
 * Bundle with the SDK's toBundle, turned into a launch intent by Backend.fromWeChat, and the
 * activity is built through setup(). Pay results are checked through the WX_PAY_CALLBACK events
 * that an EventBus subscriber collects, and through the toast. The message test checks the next
 * activity started.
 */
package com.mineria.eh.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mineria.eh.Backend;
import com.mineria.eh.activity.loginmodule.LaunchActivity;
import com.mineria.eh.bean.EventType;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens WeChat opens the app with, fed through the intent the WeChat SDK reads. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    /**
     * Collects the message of each WX_PAY_CALLBACK event in arrival order and ignores other event
     * types. It sees nothing until it is registered on the default EventBus.
     */
    public static class Events {
        final List<String> pay = new ArrayList<>();

        @Subscribe
        public void on(EventType e) {
            if (e.getType() == EventType.WX_PAY_CALLBACK) pay.add((String) e.getMsg());
        }
    }

    /**
     * The response's fields go through the Bundle and intent the SDK reads, so the activity
     * handles them as it would a real WeChat callback.
     */
    static Activity deliver(Class<? extends Activity> entry, BaseResp resp) {
        Bundle b = new Bundle();
        resp.toBundle(b);
        return Robolectric.buildActivity(entry, Backend.fromWeChat(entry, b)).setup().get();
    }

    @Test
    public void payResultsArePostedAndTheScreenCloses() {
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            // These three codes, in this order, must give "success", "fail" and "cancel" in the
            // events below, so the expected list follows this array.
            int[] codes = {BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_COMM, BaseResp.ErrCode.ERR_USER_CANCEL};
            for (int code : codes) {
                PayResp r = new PayResp();
                r.errCode = code;
                // Only the ERR_COMM result carries an error text; ERR_COMM is -1, which gives
                // "支付错误-1" in the toast read after the loop.
                r.errStr = code == BaseResp.ErrCode.ERR_COMM ? "签名错误" : null;
                assertTrue(deliver(WXPayEntryActivity.class, r).isFinishing());
            }
            assertEquals("支付错误-1错误原因：签名错误", Backend.toast());
            assertEquals(java.util.Arrays.asList("success", "fail", "cancel"), events.pay);
            SendAuth.Resp login = new SendAuth.Resp(); // not a pay result: nothing posted, the screen stays
            assertFalse(deliver(WXPayEntryActivity.class, login).isFinishing());
            // Still three entries, because the login response added nothing.
            assertEquals(3, events.pay.size());
        } finally {
            // Unregistering in finally keeps this subscriber off the default bus for later tests,
            // even when an assertion fails.
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void aMessageOpenedFromWeChatOpensItsProduct() {
        WXMediaMessage msg = new WXMediaMessage();
        // messageExt is what reaches the next activity as the productId extra.
        msg.messageExt = "42";
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = msg;
        Bundle b = new Bundle();
        req.toBundle(b);
        Activity a = Robolectric.buildActivity(WXEntryActivity.class, Backend.fromWeChat(WXEntryActivity.class, b)).setup().get();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("42", next.getStringExtra("productId"));
        assertTrue(a.isFinishing());
    }
}
