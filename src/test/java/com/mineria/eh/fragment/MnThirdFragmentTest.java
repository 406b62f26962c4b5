/*
 * Robolectric tests that drive the orders tab of MainActivity against the shared Backend started
 * once for the class. Each test has Backend.order create an order between a 139 number and a 138
 * number, logs one side in and opens the tab. It then reads the first row's labels and button
 * visibility, taps row buttons and the dialogs they open, and waits with Backend.until for the row
 * or the server to catch up. Server-side results are checked by calling the API directly. The
 * countdown test moves the server clock forward and always moves it back by the same total.
 */
package com.mineria.eh.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mineria.eh.Backend;
import com.mineria.eh.R;
import com.mineria.eh.activity.MainActivity;
import com.mineria.eh.adapter.OrderAdapter;
import com.mineria.eh.bean.EventType;
import com.mineria.eh.dialog.EvaluationDialog;
import com.mineria.eh.dialog.TimeDelayDialog;
import com.mineria.eh.util.UserUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The orders tab with its countdowns and per-state actions, and evaluating and extending an order from its rows. */
@RunWith(RobolectricTestRunner.class)
public class MnThirdFragmentTest {

    /**
     * Runs once for the whole class, so every test shares this backend; each test logs in with its
     * own pair of numbers, so the newest order it reads is the one it made.
     */
    @BeforeClass
    public static void backend() {
        Backend.up();
    }

    /** The user logs in and opens the orders tab from the bottom bar, once the list shows an order. */
    static MainActivity ordersTab(String phone) {
        Backend.login(phone);
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.tap(m.findViewById(R.id.ll_order));
        assertTrue(Backend.until(() -> row(m) != null));
        return m;
    }

    /** The newest order's row, laid out; null while the list is empty. */
    public static View row(MainActivity m) {
        // Measuring and laying out the list here makes it bind rows for its current data before
        // the first child is read; without this the child can be missing or stale.
        RecyclerView r = m.findViewById(R.id.ry_order);
        r.measure(0, 0);
        r.layout(0, 0, 1080, 5000);
        View v = r.getChildAt(0);
        // A child without a tv_state label is not taken as an order row, so callers get null
        // rather than some other view.
        return v == null || v.findViewById(R.id.tv_state) == null ? null : v;
    }

    /**
     * The view must hold a TextView with this id, or this throws.
     */
    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * True once the first row's state label reads s within the time Backend.until allows.
     */
    static boolean state(MainActivity m, String s) {
        return Backend.until(() -> s.equals(text(row(m), R.id.tv_state)));
    }

    /**
     * Reads the server, not the UI: page 1 with one entry per page, whose first element is taken
     * as the newest order. It throws if the list is empty.
     */
    static JsonObject newestOrder(String token) {
        return Backend.api(token, "order/orderList", "page", 1, "showpage", 1).getAsJsonObject("data").getAsJsonArray("list")
                .get(0).getAsJsonObject();
    }

    /**
     * Both conditions are needed: the dialog must be the latest one recorded, of class c, and
     * still showing, so a closed dialog of the same type does not count.
     */
    static Dialog shown(Class<? extends Dialog> c) {
        assertTrue(Backend.until(() -> c.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing()));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void buyerConfirmsReceiptAndEvaluates() {
        // Backend.order takes the 139 number's token first and the buyer's second; here the buyer
        // logs in, so the row shows the buyer's buttons.
        String seller = Backend.token("13900000261");
        Backend.order(seller, Backend.token("13800000261"));
        MainActivity m = ordersTab("13800000261");
        View r = row(m);
        assertEquals("下单成功", text(r, R.id.tv_state));
        assertEquals(View.VISIBLE, r.findViewById(R.id.rb_omit).getVisibility()); // cancel
        assertEquals(View.VISIBLE, r.findViewById(R.id.rb_center).getVisibility()); // confirm receipt
        assertEquals(View.GONE, r.findViewById(R.id.rb_left).getVisibility());
        assertEquals(View.INVISIBLE, r.findViewById(R.id.tv_down_time).getVisibility()); // no period running yet

        Backend.tap(r.findViewById(R.id.rb_center));
        Dialog d = shown(EvaluationDialog.class);
        // This face is what later shows as describe "略微不符" in the sharer's notice; deliver reads
        // "满意" with no tap made for it.
        Backend.tap(d.findViewById(R.id.rb_face_indifference));
        Backend.tap(d.findViewById(R.id.bt_confirm));
        // Waits for the dialog to close before checking the state, so the row is read after the
        // submission returns.
        assertTrue(Backend.until(() -> !d.isShowing()));
        assertTrue(state(m, "已收货"));
        String left = text(row(m), R.id.tv_down_time);
        // The pattern accepts "(7天00:00:00)" right after receipt or "(6天23:59:ss)" once a tick has
        // passed, which allows for time between the state change and this read.
        assertTrue(left, left.matches("\\((7天00:00:00|6天23:59:\\d\\d)\\)")); // the 7-day period counts down
        // left is read once; waiting for the label to differ proves the countdown ticks and is not
        // fixed text.
        assertTrue(Backend.until(() -> !left.equals(text(row(m), R.id.tv_down_time))));
        // the sharer got the tally for the evaluation, and its notice carries the chosen labels
        JsonObject n = Backend.api(seller, "notice/index", "page", 1, "showpage", 1).getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("虎符奖励", n.get("titlie").getAsString());
        JsonObject t = Backend.api(seller, "notice/indexDetails", "id", n.get("id").getAsInt()).getAsJsonObject("data").getAsJsonObject("treasure");
        assertEquals("略微不符", t.get("describe").getAsString());
        assertEquals("满意", t.get("deliver").getAsString());
    }

    @Test
    public void sharerExtendsThenEndsTheOrderAndDeletesIt() {
        String buyer = Backend.token("13800000262");
        Backend.order(Backend.token("13900000262"), buyer);
        Backend.api(buyer, "order/delayed", "id", newestOrder(buyer).get("id").getAsInt()); // the buyer confirms receipt on their phone
        MainActivity m = ordersTab("13900000262");
        assertEquals("享客收货", text(row(m), R.id.tv_state));
        // Before any extension the period has no "+n" part; compare it with "7+3天" after the
        // extension.
        assertEquals("享期：7天", text(row(m), R.id.tv_xq));

        Backend.tap(row(m).findViewById(R.id.rb_left));
        Dialog d = shown(TimeDelayDialog.class);
        EditText days = d.findViewById(R.id.etAmount);
        // The dialog puts the count back to 1 when the text loses its number, so the field never
        // holds an empty count.
        days.setText("天"); // the digit deleted
        assertEquals("1天", days.getText().toString());
        // Worked count: starting at 1, the taps give 2, then 3, and the third is refused with the
        // toast, so 3 days are confirmed, as the "7+3天" label below shows.
        for (int i = 0; i < 3; i++) Backend.tap(d.findViewById(R.id.btnIncrease));
        assertEquals("最多延长3天~", Backend.toast());
        Backend.tap(d.findViewById(R.id.bt_confirm));
        assertTrue(Backend.until(() -> "享期：7+3天".equals(text(row(m), R.id.tv_xq))));
        assertEquals(View.GONE, row(m).findViewById(R.id.rb_left).getVisibility()); // only one extension

        Backend.tap(row(m).findViewById(R.id.rb_center)); // the item came back: the sharer's evaluation ends the order
        Dialog e = shown(EvaluationDialog.class);
        Backend.tap(e.findViewById(R.id.rb_face_unhappy)); // 严重损坏: the deposit goes to the sharer
        Backend.tap(e.findViewById(R.id.bt_confirm));
        assertTrue(state(m, "已理赔"));
        // The sharer's balance is read from the server rather than from a label.
        assertEquals("50.00", Backend.api(UserUtil.getToken(), "user/index").getAsJsonObject("data").get("money").getAsString());

        Backend.tap(row(m).findViewById(R.id.rb_omit)); // a finished order can be deleted from the list
        // Gives the popup time to appear before the latest popup window is read.
        Backend.idle(50);
        // The popup's views are searched for the entry that reads "删除订单", which is then tapped.
        Backend.tap(withText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "删除订单"));
        RecyclerView list = m.findViewById(R.id.ry_order);
        // This checks the adapter's data and not row(), which would only wait for a row that no
        // longer comes.
        assertTrue(Backend.until(() -> ((OrderAdapter) list.getAdapter()).getData().isEmpty()));
    }

    @Test
    public void periodCountsDownThenOverdueThenTheDepositIsTaken() {
        String buyer = Backend.token("13800000263");
        Backend.order(Backend.token("13900000263"), buyer);
        Backend.api(buyer, "order/delayed", "id", newestOrder(buyer).get("id").getAsInt());
        MainActivity m = ordersTab("13800000263");
        // The order's time field is taken as seconds left in the period; moving the server clock
        // by time − 4 leaves four seconds, e.g. 604800 left gives a shift of 604796.
        long shift = newestOrder(UserUtil.getToken()).get("time").getAsLong() - 4;
        Backend.server.advance(shift); // four seconds before the period ends
        try {
            // The refresh event makes the tab reload, so the row picks up the moved clock.
            EventBus.getDefault().post(new EventType(EventType.ORDER_THIRD_REFRESH));
            assertTrue(Backend.until(() -> text(row(m), R.id.tv_down_time).startsWith("(0天00:00:0")));
            assertEquals("已收货", text(row(m), R.id.tv_state));
            assertTrue(state(m, "已超时")); // the row's own countdown
            assertTrue(Backend.until(() -> text(row(m), R.id.tv_down_time).startsWith("(00:00:0"))); // then overtime counts up from 0

            // overtime is taken as seconds already overdue; the move brings it to 86400 − 4. For
            // example, overtime 3 gives late = 86393 and 3 + 86393 = 86396.
            long late = 86400 - newestOrder(UserUtil.getToken()).get("overtime").getAsLong() - 4;
            Backend.server.advance(late); // overdue for a day less four seconds; the buyer has no tally to renew with
            // shift keeps the running total so the finally block can move the clock back by
            // exactly as much.
            shift += late;
            EventBus.getDefault().post(new EventType(EventType.ORDER_THIRD_REFRESH));
            // "(23:59:5x)" is read just after the jump, a few seconds before the 24-hour mark that
            // takes the deposit.
            assertTrue(Backend.until(() -> text(row(m), R.id.tv_down_time).startsWith("(23:59:5"))); // overtime counts up
            assertTrue(state(m, "已理赔"));
            assertEquals("享期超时24小时且无虎符可扣，押金已扣除！", text(row(m), R.id.tv_reason));
        } finally {
            // This runs even when an assertion fails, so the shared server is back on real time
            // for the tests after this one.
            Backend.server.advance(-shift);
        }
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * TextView whose text equals the given string, or null if none does.
     */
    static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View x = withText(((android.view.ViewGroup) v).getChildAt(i), text);
            if (x != null) return x;
        }
        return null;
    }
}
