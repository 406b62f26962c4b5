/*
 * Walks an order from the main screen's orders tab into the cancel screen and back. ordersTab()
 * logs a buyer in, has the backend create an order from a seller, opens the tab and waits for a
 * row. cancel() opens that row's popup, follows its cancel entry, and submits the chosen reason on
 * a real OrderCancelActivity. Each test then reads the confirmation dialog, closes it, and waits
 * for the tab to show the new state, or for the freeze dialog after a second no-reason cancel.
 */
package com.mineria.eh.activity.paymodule;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mineria.eh.Backend;
import com.mineria.eh.R;
import com.mineria.eh.activity.MainActivity;
import com.mineria.eh.bean.EventType;
import com.mineria.eh.dialog.SuccessDialog;
import com.mineria.eh.util.UserUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.mineria.eh.fragment.MnThirdFragmentTest.row;
import static com.mineria.eh.fragment.MnThirdFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cancel an order with a reason from the orders tab; one no-reason cancel a day, the second freezes the account. */
@RunWith(RobolectricTestRunner.class)
public class OrderCancelActivityTest {

    @BeforeClass
    public static void backend() {
        Backend.up();
    }

    /** The user logs in with an order just paid for and opens the orders tab. */
    static MainActivity ordersTab(String phone, String seller) {
        Backend.login(phone);
        Backend.order(seller, UserUtil.getToken());
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        // ll_order switches the main screen to the orders tab; the rows load afterwards, hence the
        // wait.
        m.findViewById(R.id.ll_order).performClick();
        assertTrue(Backend.until(() -> row(m) != null));
        return m;
    }

    /** The newest row's "cancel" item opens the cancel screen; picks the reason and submits; returns the screen. */
    static OrderCancelActivity cancel(MainActivity m, int reason) {
        Backend.tap(row(m).findViewById(R.id.rb_omit));
        Backend.idle(50);
        // The popup's content view is a layout tree; the loop descends through each first child
        // until it reaches a TextView, which must be the cancel entry.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        while (!(pop instanceof TextView)) pop = ((ViewGroup) pop).getChildAt(0);
        assertEquals("取消订单", ((TextView) pop).getText().toString());
        pop.performClick();
        // Robolectric only records the intent the click started, so the cancel screen is built
        // from that intent by hand.
        OrderCancelActivity c = Robolectric.buildActivity(OrderCancelActivity.class, shadowOf(m).getNextStartedActivity()).setup().get();
        c.findViewById(reason).performClick();
        c.findViewById(R.id.qmui_sq).performClick();
        // Lets the submit's response reach the screen before the caller reads its dialog.
        Backend.idle(50);
        return c;
    }

    @Test
    public void cancelsWithAReason() {
        MainActivity m = ordersTab("13800000271", Backend.token("13900000271"));
        OrderCancelActivity c = cancel(m, R.id.rb_face_angry);
        // The deposit line comes from the order the backend created for this buyer.
        assertEquals("押金：50.00元", text(c.getWindow().getDecorView(), R.id.tv_yj));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof SuccessDialog);
        assertEquals("", text(d.getWindow().getDecorView(), R.id.tv_success)); // a reason given: no one-a-day note
        d.findViewById(R.id.bt_cancel).performClick();
        assertTrue(Backend.until(c::isFinishing));
        assertTrue(Backend.until(() -> "已取消".equals(text(row(m), R.id.tv_state)))); // the tab refreshes on the cancel's event
        // The reason row shows the text for rb_face_angry.
        assertEquals("分客拒绝交付", text(row(m), R.id.tv_reason));
    }

    @Test
    public void theSecondNoReasonCancelInADayFreezesTheAccount() {
        // One seller for both orders, so both land in the same tab.
        String seller = Backend.token("13900000272");
        MainActivity m = ordersTab("13800000272", seller);
        // Two passes: the first no-reason cancel is free, and the second triggers the freeze.
        for (int i = 0; i < 2; i++) {
            if (i > 0) { // a second order, and the tab refreshed
                Backend.order(seller, UserUtil.getToken());
                EventBus.getDefault().post(new EventType(EventType.ORDER_THIRD_REFRESH));
                assertTrue(Backend.until(() -> "下单成功".equals(text(row(m), R.id.tv_state))));
            }
            OrderCancelActivity c = cancel(m, R.id.rb_face_happy);
            Dialog d = ShadowDialog.getLatestDialog();
            // The one-a-day note shows on both no-reason cancels.
            assertEquals("24小时内\n只能1次无理由取消", text(d.getWindow().getDecorView(), R.id.tv_success));
            d.findViewById(R.id.bt_cancel).performClick();
            // Only the first pass waits for the screen to close and the row to change; after the
            // second, the freeze dialog is awaited instead.
            if (i == 0) assertTrue(Backend.until(() -> c.isFinishing() && "已取消".equals(text(row(m), R.id.tv_state)))); // the first is free
        }
        // Both the showing state and the title are polled, since the latest dialog stays the
        // confirmation until the freeze dialog replaces it.
        assertTrue(Backend.until(() -> ShadowDialog.getLatestDialog().isShowing()
                && "账号已冻结".equals(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_title))));
        View frozen = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(View.VISIBLE, frozen.findViewById(R.id.tv_down_time).getVisibility());
        // Checked only by prefix, so the seconds, which tick while the test runs, don't matter.
        assertTrue(text(frozen, R.id.tv_down_time).startsWith("23:59:"));
    }
}
