/*
 * Tests the system-notice list on the messages tab, a notice's detail screen and the service row
 * shown above the notices. Each test prepares server state as some user, such as an order, an
 * appraisal or a thaw request, and opens a new main screen. It then waits in notices() until the
 * list has finished loading. Detail screens are built by Robolectric from the intent the list
 * started. The page() and notices() helpers are also used by the chat-page tests.
 */
package com.mineria.eh.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mineria.eh.Backend;
import com.mineria.eh.R;
import com.mineria.eh.activity.MainActivity;
import com.mineria.eh.activity.chatmodule.ChatActivity;
import com.mineria.eh.activity.chatmodule.CustomerActivity;
import com.mineria.eh.activity.noticemodule.NoticeDetailActivity;
import com.mineria.eh.adapter.MnSdNoticeMultiAdapter;
import com.mineria.eh.util.PageUtil;
import com.mineria.eh.util.UserUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The system-notice list on the messages page, a notice's detail and its action. */
@RunWith(RobolectricTestRunner.class)
public class MnSecondNoticeFrgTest {

    @BeforeClass
    public static void backend() {
        // Runs once for the class before any test.
        Backend.up();
    }

    /** Lets ButterKnife take clicks again (it re-arms on the main loop, which each test resets). */
    @After
    public void settle() {
        Backend.idle(50);
    }

    /** The main screen on its messages page, and the notice list in it once it shows its answer (nothing started yet). */
    public static RecyclerView notices(MainActivity m) {
        // Switches the main screen to its messages tab.
        m.findViewById(R.id.ll_news).performClick();
        // The list is ready when three things hold: the fragment has a view, its pageUtil field
        // (read by reflection, so renaming it breaks this) reports no load in progress, and either
        // no notices came back or row 1 is bound.
        assertTrue("no notice list", Backend.until(() -> {
            Fragment p = page(m, MnSecondNoticeFrg.class);
            RecyclerView list = p == null ? null : p.getView().findViewById(R.id.recycler_content);
            return list != null && !((PageUtil<?>) ReflectionHelpers.getField(p, "pageUtil")).isLoadingData()
                    && (((MnSdNoticeMultiAdapter) list.getAdapter()).getData().isEmpty() || list.findViewHolderForAdapterPosition(1) != null); // rows follow the service row
        }));
        // Launches made while the tab opens are dropped, so the caller's next
        // getNextStartedActivity sees only its own.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return page(m, MnSecondNoticeFrg.class).getView().findViewById(R.id.recycler_content);
    }

    /** The messages page's sub-page of this type once it has its view, else null. */
    static Fragment page(MainActivity m, Class<? extends Fragment> type) {
        // Searches the children of MnSecondFragment for the first sub-page of the type that
        // already has a view. It returns null while none does, so callers poll it.
        for (Fragment f : m.getSupportFragmentManager().getFragments())
            if (f instanceof MnSecondFragment)
                for (Fragment c : f.getChildFragmentManager().getFragments())
                    if (type.isInstance(c) && c.getView() != null) return c;
        return null;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String text(android.app.Activity a, int id) {
        // Searches the activity's whole window through its decor view.
        return text(a.getWindow().getDecorView(), id);
    }

    @Test
    public void orderNoticeOpensItsDetailAndTheOrderChat() {
        UserUtil.doLogout();
        Backend.login("13800001801");
        // The logged-in user is passed second, so it is the buyer; the other phone's user owns the
        // item.
        String group = Backend.order(Backend.token("13800001802"), UserUtil.getToken());
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = notices(m);
        // The tab's unread marker is on before any notice is opened.
        assertEquals(View.VISIBLE, m.findViewById(R.id.iv_unread).getVisibility());
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("下单成功", text(row, R.id.tv_name));
        row.performClick();
        // shadowOf(m) reads launches from this activity only, not from the whole application.
        Intent open = shadowOf(m).getNextStartedActivity();
        assertEquals(NoticeDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(View.VISIBLE, m.findViewById(R.id.iv_unread).getVisibility()); // the order chat's welcome is still unread

        // The detail screen is built from the captured intent, so it receives the same extras the
        // list sent.
        NoticeDetailActivity d = Robolectric.buildActivity(NoticeDetailActivity.class, open).setup().get();
        assertTrue(Backend.until(() -> "下单成功".equals(text(d, R.id.tv_notice_title))));
        // Only the label prefix is checked, because the order number itself is set by the server.
        assertTrue(text(d, R.id.tv_order_sn).startsWith("订单号："));
        // The confirm button opens the order's chat, which is identified by the group id returned
        // when the order was made.
        d.findViewById(R.id.bt_confirm).performClick();
        Intent chat = shadowOf(d).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(group, chat.getStringExtra("chat_group_id"));
    }

    @Test
    public void evaluationNoticeShowsTheBuyersLabels() {
        UserUtil.doLogout();
        Backend.login("13800001803");
        // Here the roles are swapped: the logged-in user owns the item and the other token buys
        // it.
        String buyer = Backend.token("13800001804");
        Backend.order(UserUtil.getToken(), buyer);
        int order = Backend.api(buyer, "order/orderList", "page", 1, "showpage", 1).getAsJsonObject("data").getAsJsonArray("list")
                .get(0).getAsJsonObject().get("id").getAsInt();
        Backend.api(buyer, "order/delayed", "id", order);
        // The buyer appraises with type 2 and two comma-separated labels. The detail screen below
        // shows them split, one label per text view.
        Backend.api(buyer, "appraise/action", "orders_id", order, "type", 2, "appraise_id", "略微不符,满意");
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        notices(m).findViewHolderForAdapterPosition(1).itemView.performClick();
        NoticeDetailActivity d = Robolectric.buildActivity(NoticeDetailActivity.class, shadowOf(m).getNextStartedActivity()).setup().get();
        assertTrue(Backend.until(() -> "虎符奖励".equals(text(d, R.id.tv_notice_title))));
        assertEquals(View.VISIBLE, d.findViewById(R.id.qmui_evaluation).getVisibility());
        assertEquals("略微不符", text(d, R.id.tv_top_end));
        assertEquals("满意", text(d, R.id.tv_bottom_end));
        // The bottom card stays hidden on this kind of notice.
        assertEquals(View.GONE, d.findViewById(R.id.card_bottom).getVisibility());
    }

    /** Deleting the last notice leaves the empty view with the service row still above it, as a new user sees it. */
    @Test
    public void longPressDeletesANoticeAfterConfirmingAndTheServiceRowStays() {
        UserUtil.doLogout();
        Backend.login("13800001805");
        // The thaw request gives the new user exactly one notice, which the size check below
        // relies on.
        Backend.api(UserUtil.getToken(), "user/thaw", "content", "误操作", "image", "");
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = notices(m);
        MnSdNoticeMultiAdapter rows = (MnSdNoticeMultiAdapter) list.getAdapter();
        assertEquals(1, rows.getData().size());
        // Row 0 is the service row, so the only notice sits at position 1.
        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Backend.until(() -> rows.getData().isEmpty()));
        // Asks the server with a page size of 20, so the deletion is confirmed on the server and
        // not only in the adapter.
        assertEquals(0, Backend.api(UserUtil.getToken(), "notice/index", "page", 1, "showpage", 20)
                .getAsJsonObject("data").getAsJsonArray("list").size());
        // With no notices, the adapter still counts two items: the service row and the empty view.
        assertTrue(Backend.until(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(0) != null));
        // The service row's content is the first child of row 0's view.
        View header = ((ViewGroup) list.findViewHolderForAdapterPosition(0).itemView).getChildAt(0);
        assertEquals("示例客服", text(header, R.id.tv_name));
        Backend.tap(header);
        assertEquals(CustomerActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theServiceRowOpensQuickAnswersAndANoticeTapStillOpensThatNotice() {
        UserUtil.doLogout();
        Backend.login("13800001807");
        Backend.api(UserUtil.getToken(), "user/thaw", "content", "误操作", "image", "");
        // Reads the id of the newest notice, with one per page, so the intent's notice_id can be
        // compared with it.
        int id = Backend.api(UserUtil.getToken(), "notice/index", "page", 1, "showpage", 1).getAsJsonObject("data")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsInt();
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = notices(m);
        View header = ((ViewGroup) list.findViewHolderForAdapterPosition(0).itemView).getChildAt(0);
        assertEquals("示例客服", text(header, R.id.tv_name));
        // The service row shows no unread count.
        assertEquals(View.GONE, header.findViewById(R.id.tv_num).getVisibility());
        header.performClick();
        assertEquals(CustomerActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());

        View dot = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_num);
        // Requiring a non-zero width and height proves the notice's dot is actually laid out, not
        // only set to visible.
        assertTrue(dot.isShown() && dot.getWidth() > 0 && dot.getHeight() > 0);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // -1 is only the fallback when the extra is missing, so it can never equal a real id.
        assertEquals(id, shadowOf(m).getNextStartedActivity().getIntExtra("notice_id", -1));
        // Opening the notice turns off the tab's unread marker.
        assertEquals(View.GONE, m.findViewById(R.id.iv_unread).getVisibility());
        // Polled because the row's dot is hidden only when the row is bound again.
        assertTrue(Backend.until(() -> list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_num).getVisibility() == View.GONE));
    }
}
