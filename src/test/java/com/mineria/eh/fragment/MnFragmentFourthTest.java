/*
 * Builds one user's account state on the test server through Backend, then checks that the Me tab
 * shows it. The setup logs the user in, orders another user's item and cancels it, pays for
 * tallies, publishes an item of its own and collects another user's item. It then opens the main
 * screen, switches to the Me tab and reads the summary fields. The wallet text is used as the sign
 * that the server's answer has arrived.
 */
package com.mineria.eh.fragment;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mineria.eh.Backend;
import com.mineria.eh.R;
import com.mineria.eh.activity.MainActivity;
import com.mineria.eh.util.UserUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Me tab's summary of the logged-in user, refreshed from the server while it is the current tab. */
@RunWith(RobolectricTestRunner.class)
public class MnFragmentFourthTest {

    @BeforeClass
    public static void backend() {
        // Runs once before any test in the class, since every test reads and writes server state.
        Backend.up();
    }

    /** The Me tab's view in the main screen. */
    public static View page(MainActivity m) {
        // Takes the first MnFragmentFourth the activity's fragment manager holds; get() throws if
        // the tab was never added, so call it only after the activity is set up.
        return m.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MnFragmentFourth).findFirst().get().getView();
    }

    static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void summaryShowsWhatTheServerHoldsForTheUser() {
        Backend.login("13800003101");
        // me is the token stored by the login above; owner is a second user's token obtained
        // without logging that user in.
        String me = UserUtil.getToken(), owner = Backend.token("13800003102");
        Backend.order(owner, me);
        // Reads the id of the first entry on page 1, with one entry per page, so the order just
        // placed is the one that gets cancelled.
        int order = Backend.api(me, "order/orderList", "page", 1, "showpage", 1).getAsJsonObject("data").getAsJsonArray("list")
                .get(0).getAsJsonObject().get("id").getAsInt();
        Backend.api(me, "order/cancelOrder", "id", order, "remark", "宝贝涉嫌虚构"); // the deposit comes back to the wallet
        Backend.server.payNotify(Backend.api(me, "pay/pay", "id", 2, "type", 1).getAsJsonObject("data").get("out_trade_no").getAsString()); // 5 tallies
        // The published item is what the tv_baby count of "1" checks below.
        Backend.publish(me, "积木城堡", 20, 5, 22.54, 113.95);
        // The id passed is the one returned when the other user publishes; the tv_collect count of
        // "1" rests on this call.
        Backend.api(me, "user/delCollection", "id", Backend.publish(owner, "绘本套装", 10, 1, 22.54, 113.95)); // collects it

        // setup() takes the activity through create, start and resume.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // Switches to the Me tab first, so the pause and resume that follow refresh that tab and
        // not the default one.
        Backend.tap(c.get().findViewById(R.id.ll_me));
        c.pause().resume(); // back on the Me tab, which then asks the server
        View page = page(c.get());
        // The test waits only on the wallet text, which must read "60.00". The other fields are
        // then read at once, because they come from the same answer.
        assertTrue(Backend.until(() -> "60.00".equals(text(page, R.id.tv_wallet))));
        // The nickname is read back from the server rather than written out here, because the test
        // never sets it.
        JsonObject user = Backend.api(me, "user/index").getAsJsonObject("data");
        assertEquals(user.get("nickname").getAsString(), text(page, R.id.tv_name));
        assertEquals("13800003101", text(page, R.id.tv_phone));
        // "5枚" matches the five tallies paid for above.
        assertEquals("5枚", text(page, R.id.tv_num));
        assertEquals("1", text(page, R.id.tv_baby));
        assertEquals("1", text(page, R.id.tv_collect));
    }
}
