/*
 * Robolectric test of the wallet and withdrawal screens. A cancelled order puts money in a user's
 * wallet, and the wallet is opened from the Me tab. A withdrawal is tried with bad input and then
 * good input, and after the wallet is resumed it must show the new balance and a withdrawal
 * record. The wallet's list holds the balance header at position 0 and the records after it.
 */
package com.mineria.eh.activity.mineinfomodule;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mineria.eh.Backend;
import com.mineria.eh.R;
import com.mineria.eh.activity.MainActivity;
import com.mineria.eh.dialog.SuccessDialog;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet's balance and records, and a withdrawal with its amount checks. */
@RunWith(RobolectricTestRunner.class)
public class MineWalletActivityTest {

    @BeforeClass
    public static void backend() {
        Backend.up();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Forces a measure and a tall layout so the list lays out its children without a window;
     * returns the child after the header only when it is a record row, else null, so until can
     * poll for the first record.
     */
    static View firstRecord(MineWalletActivity w) {
        RecyclerView r = w.findViewById(R.id.ry_order);
        r.measure(0, 0);
        r.layout(0, 0, 1080, 5000);
        View v = r.getChildAt(1); // after the balance header
        return v == null || v.findViewById(R.id.tv_wallet_type) == null ? null : v;
    }

    /**
     * Relies on a layout already done by firstRecord; child 0 is the balance header.
     */
    static String balance(MineWalletActivity w) {
        return text(((RecyclerView) w.findViewById(R.id.ry_order)).getChildAt(0), R.id.tv_money);
    }

    @Test
    public void showsTheBalanceAndWithdrawsIt() {
        String buyer = Backend.token("13800000361");
        Backend.order(Backend.token("13900000361"), buyer);
        int order = Backend.api(buyer, "order/orderList", "page", 1, "showpage", 1).getAsJsonObject("data").getAsJsonArray("list")
                .get(0).getAsJsonObject().get("id").getAsInt();
        Backend.api(buyer, "order/cancelOrder", "id", order, "remark", "宝贝涉嫌虚构"); // 60.00 comes back to the wallet
        Backend.login("13800000361");
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.tap(m.findViewById(R.id.ll_me));
        Backend.tap(m.findViewById(R.id.ll_wallet));
        // The controller is kept so the wallet can be paused and resumed once the withdrawal is
        // done.
        ActivityController<MineWalletActivity> wc = Robolectric.buildActivity(MineWalletActivity.class, shadowOf(m).getNextStartedActivity()).setup();
        MineWalletActivity w = wc.get();
        assertTrue(Backend.until(() -> firstRecord(w) != null));
        assertEquals("￥60.00", balance(w));
        assertEquals("入账：￥60.00", text(firstRecord(w), R.id.tv_wallet_type));

        Backend.tap(w.findViewById(R.id.qmui_tx));
        WithdrawalActivity withdrawal = Robolectric.buildActivity(WithdrawalActivity.class, shadowOf(w).getNextStartedActivity()).setup().get();
        assertEquals("可提现60.00元", ((EditText) withdrawal.findViewById(R.id.et_je)).getHint().toString());
        EditText amount = withdrawal.findViewById(R.id.et_je);
        // The checks are tried in turn: empty name, amount under 1, then amount over the balance,
        // each with its own toast; the idles let each text change reach the screen before the tap.
        Backend.tap(withdrawal.findViewById(R.id.qmui_sq));
        assertEquals("收款人姓名不能为空", Backend.toast());
        ((EditText) withdrawal.findViewById(R.id.et_name)).setText("张三");
        amount.setText("0.5");
        Backend.idle(50);
        Backend.tap(withdrawal.findViewById(R.id.qmui_sq));
        assertEquals("提现金额不能小于1元", Backend.toast());
        amount.setText("61");
        Backend.idle(50);
        Backend.tap(withdrawal.findViewById(R.id.qmui_sq));
        assertEquals("提现金额不能大于余额", Backend.toast());
        ((QMUITabSegment2) withdrawal.findViewById(R.id.qmui_tab_set)).selectTab(1); // 支付宝
        Backend.idle(50);
        // The all button fills in the whole balance with two decimals, 60.00.
        Backend.tap(withdrawal.findViewById(R.id.tv_all));
        assertEquals("60.00", amount.getText().toString());
        Backend.idle(50);
        Backend.tap(withdrawal.findViewById(R.id.qmui_sq));
        // A successful withdrawal shows a SuccessDialog, and its cancel button closes the
        // withdrawal screen.
        assertTrue(Backend.until(() -> ShadowDialog.getLatestDialog() instanceof SuccessDialog));
        Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_cancel));
        Backend.idle(50);
        assertTrue(withdrawal.isFinishing());

        // Pausing and resuming the wallet makes it load again, so the balance drops to 0.00 and
        // the newest record is the withdrawal.
        wc.pause().resume(); // back on the wallet
        assertTrue(Backend.until(() -> "￥0.00".equals(balance(w))));
        View r = firstRecord(w);
        assertEquals("提现：￥60.00", text(r, R.id.tv_wallet_type));
        assertEquals("收款姓名：张三", text(r, R.id.tv_wallte_username));
        // The server's newest purse entry stores the withdrawal's channel image, which must match
        // the tab chosen above.
        assertTrue(Backend.api(com.mineria.eh.util.UserUtil.getToken(), "user/purse", "page", 1, "showpage", 1).getAsJsonObject("data")
                .getAsJsonArray("list").get(0).getAsJsonObject().getAsJsonObject("userwithdrawal").get("image").getAsString()
                .endsWith("2196f3.png")); // to Alipay, the tab chosen (type 20)
    }
}
