package com.mineria.eh.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.mineria.eh.Backend;
import com.mineria.eh.R;
import com.mineria.eh.activity.HtmlActivity;
import com.mineria.eh.activity.MainActivity;
import com.mineria.eh.activity.chatmodule.ChatActivity;
import com.mineria.eh.adapter.MnSdChatAdapter;
import com.mineria.eh.util.UserUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tencent.imsdk.v2.IMServer;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order chats and the customer-service page of the messages tab, over the IM. */
@RunWith(RobolectricTestRunner.class)
public class MnSecondChatFrgTest {

    @BeforeClass
    public static void backend() {
        // Runs once for the class; every test then talks to the same server.
        Backend.up();
    }

    @After
    public void settle() {
        // Gives work still queued on the main loop time to run before the next test starts.
        Backend.idle(50);
    }

    /** Logs the phone in, has another user's item ordered and paid by it; the order's group id. */
    public static String ordered(String phone, String owner) {
        // Logging out first means the token read on the last line is the one this login stored,
        // not a token left by an earlier test.
        UserUtil.doLogout();
        Backend.login(phone);
        // Drops any activities started during login, so the first started() call in a test sees
        // the test's own launch.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The owner's token goes first and the buyer's second; the return value is the group id of
        // the order's chat.
        return Backend.order(Backend.token(owner), UserUtil.getToken());
    }

    /** A sub-page of the messages tab on a fresh main screen (nothing started yet). */
    static View page(Class<? extends Fragment> type) {
        // A new activity on each call, so tab state left by an earlier test does not carry over.
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        m.findViewById(R.id.ll_news).performClick();
        // Polls until the sub-page has a view; the message names the type if it never does.
        assertTrue("no " + type, Backend.until(() -> MnSecondNoticeFrgTest.page(m, type) != null));
        // Cleared after the tab opens, so launches made while the main screen starts do not count
        // as the test's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return MnSecondNoticeFrgTest.page(m, type).getView();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static Intent started() {
        // Pops the next started intent; when nothing was started it is null and the caller's
        // getComponent() throws.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void orderChatsShowUnreadCountsAndOpenTheChat() {
        String group = ordered("13800002001", "13800002002");
        // The owner's user_id is used below as the sender of the IM message.
        String owner = Backend.api(Backend.token("13800002002"), "user/index").getAsJsonObject("data").get("user_id").getAsString();
        RecyclerView list = page(MnSecondChatFrg.class).findViewById(R.id.recycler_content);
        assertTrue(Backend.until(() -> list.findViewHolderForAdapterPosition(0) != null));
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("用户2002", text(row, R.id.tv_name));
        // Before any message is sent, the row already counts one unread.
        assertEquals("1", text(row, R.id.tv_red_num));
        IMServer.sendText(owner, null, group, "明天上午交付可以吗？");
        // The view holder is looked up again inside the condition because rebinding can replace
        // it; one more message brings the count from 1 to 2.
        assertTrue(Backend.until(() -> list.findViewHolderForAdapterPosition(0) != null && "2".equals(text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_red_num))));
        row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("明天上午交付可以吗？", text(row, R.id.tv_chat_one));
        // The click goes on card_view inside the row, not on the row's root.
        row.findViewById(R.id.card_view).performClick();
        Intent chat = started();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(group, chat.getStringExtra("chat_group_id"));
    }

    /** Each chat row shows the delivery periods of its own order. */
    @Test
    public void eachChatRowShowsItsOwnOrdersPeriods() {
        ordered("13800002005", "13800002006"); // 木制积木, 全时段
        // A third user, 13800002007, sells the second item, so the buyer ends up with two orders
        // and two chat rows.
        String owner = Backend.token("13800002007"), me = UserUtil.getToken();
        int item = Backend.publish(owner, "滑板车", 20, 8, 22.55, 113.95);
        // editTreasure returns the saved image and delivery address. addTreasure resends them with
        // the same id, attributes [8] and delivery periods [2,3], so this item's periods differ
        // from the first order's.
        JsonObject saved = Backend.api(owner, "treasure/editTreasure", "id", item).getAsJsonObject("data");
        Backend.api(owner, "treasure/addTreasure", "id", item, "name", "滑板车", "type", 20, "image", saved.get("image").getAsString(),
                "attributes_ids", "[8]", "deliveryaddress_id", saved.get("deliveryaddress_id").getAsInt(), "deliveryperiod_ids", "[2,3]");
        Backend.api(me, "order/confirmOrder", "id", item);
        // This payment goes through "payment/pay" with the item id. payNotify is then given the
        // returned out_trade_no, which stands for the payment callback.
        Backend.server.payNotify(Backend.api(me, "payment/pay", "id", item, "type", 1).getAsJsonObject("data").get("out_trade_no").getAsString());
        RecyclerView list = page(MnSecondChatFrg.class).findViewById(R.id.recycler_content);
        // One row for each of the two orders.
        assertEquals(2, list.getAdapter().getItemCount());
        // Rows are keyed by item name, so the checks do not depend on which order comes first.
        Map<String, BaseQuickAdapter<?, ?>> periods = new HashMap<>(); // each row's, by its item
        for (int i = 0; i < 2; i++) {
            int p = i;
            list.scrollToPosition(p); // a row is about as tall as the list
            // The result is not asserted; if the row is still unbound, the next line fails with a
            // null view holder.
            Backend.until(() -> list.findViewHolderForAdapterPosition(p) != null);
            View row = list.findViewHolderForAdapterPosition(p).itemView;
            // Stores the adapter of the row's nested ry_time list, whose data holds that order's
            // delivery periods.
            periods.put(text(row, R.id.tv_good_name), (BaseQuickAdapter<?, ?>) ((RecyclerView) row.findViewById(R.id.ry_time)).getAdapter());
        }
        // getData().toString() prints the list in the form "[a, b]".
        assertEquals("[全时段]", periods.get("木制积木").getData().toString());
        assertEquals("[工作日白天, 工作日晚上]", periods.get("滑板车").getData().toString());
    }

    @Test
    public void onlyAFinishedOrdersChatCanBeDeleted() {
        ordered("13800002003", "13800002004");
        View page = page(MnSecondChatFrg.class);
        RecyclerView list = page.findViewById(R.id.recycler_content);
        assertTrue(Backend.until(() -> list.findViewHolderForAdapterPosition(0) != null));
        // A long press opens a confirmation dialog, and its positive button asks for the delete.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Backend.idle(100);
        // The delete is refused while the order is still open, and the refusal shows as this
        // toast.
        assertEquals("订单未完成,暂不能删除!", Backend.toast());
        int order = Backend.api(UserUtil.getToken(), "order/orderList", "page", 1, "showpage", 1).getAsJsonObject("data")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsInt();
        // After the cancel, the order's status in the chat data becomes "4". The second delete
        // attempt depends on that status.
        Backend.api(UserUtil.getToken(), "order/cancelOrder", "id", order, "remark", "不想要了");
        SmartRefreshLayout pull = page.findViewById(R.id.smart_layout);
        assertTrue(Backend.until(() -> { // pulled (again once no pull runs) until the list has the order's new state
            // A new refresh starts only when none is running, so a pull that is still loading is
            // not restarted.
            if (pull.getState() == RefreshState.None) pull.autoRefresh();
            // The condition also needs row 0 to be bound, because the next line long-presses it.
            return "4".equals(((MnSdChatAdapter) list.getAdapter()).getData().get(0).getStatus()) && list.findViewHolderForAdapterPosition(0) != null;
        }));
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Backend.until(() -> list.getAdapter().getItemCount() == 0));
        // The server's chat list is checked as well, so the deletion is proved to reach the server
        // and not only the adapter.
        assertEquals(0, Backend.api(UserUtil.getToken(), "notice/chatList").getAsJsonObject("data").getAsJsonArray("list").size());
    }

    /** A conversation row's title (the kit's row: title and last message, then the unread count). */
    static String title(View row) {
        // Walks the row's first child, then that child's first child; this breaks if the kit's row
        // layout changes.
        return ((TextView) ((ViewGroup) ((ViewGroup) row).getChildAt(0)).getChildAt(0)).getText().toString();
    }

    static String action(ListView menu, int i) {
        // Each menu entry is a PopMenuAction, and its action name is the text shown.
        return ((PopMenuAction) menu.getAdapter().getItem(i)).getActionName();
    }

    @Test
    public void customerServicePageOpensHelpAndPinsDeletesAndOpensConversations() {
        ordered("13800002101", "13800002102");
        // The two conversation rows expected below come from this call together with the order's
        // chat.
        Backend.api(UserUtil.getToken(), "quick/welcomes", "id", 1);
        View page = page(MnSecondChatCustom.class);
        RecyclerView types = page.findViewById(R.id.recycler_type);
        assertTrue(Backend.until(() -> types.findViewHolderForAdapterPosition(0) != null));
        // The page offers three help types; the first opens an HtmlActivity.
        assertEquals(3, types.getAdapter().getItemCount());
        types.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent help = started();
        assertEquals(HtmlActivity.class.getName(), help.getComponent().getClassName());
        // Only the end of the URL is checked. It must carry the current token and id=1, while the
        // host part is left free.
        assertTrue(help.getStringExtra("city_info").endsWith("/index/kefu/index#/?token=" + UserUtil.getToken() + "&id=1"));

        // The conversation rows sit two levels below conversation_layout: its second child, then
        // that child's first child.
        ViewGroup rows = (ViewGroup) ((ViewGroup) ((ViewGroup) page.findViewById(R.id.conversation_layout)).getChildAt(1)).getChildAt(0);
        assertTrue(Backend.until(() -> rows.getChildCount() == 2));
        // The customer-service row comes first before anything is pinned.
        assertEquals("在线客服", title(rows.getChildAt(0)));
        // Long-presses the order's row, which is second, and the kit shows its menu in a popup
        // window.
        rows.getChildAt(1).performLongClick();
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_menu_list);
        assertEquals("置顶聊天", action(menu, 0));
        // Position 0 is the pin action; the view argument can be null because only the position is
        // used to pick the action.
        menu.performItemClick(null, 0, 0);
        // Once pinned, the order's row, titled with its item name, moves to the top.
        assertTrue(Backend.until(() -> "木制积木".equals(title(rows.getChildAt(0)))));
        rows.getChildAt(0).performLongClick();
        menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_menu_list);
        // The pinned row's first action is now the unpin one; position 1 deletes the conversation,
        // leaving one row.
        assertEquals("取消置顶", action(menu, 0));
        menu.performItemClick(null, 1, 1);
        assertTrue(Backend.until(() -> rows.getChildCount() == 1));
        rows.getChildAt(0).performClick();
        // The remaining row is the customer-service conversation, and its ChatInfo id is "1".
        ChatInfo info = (ChatInfo) started().getSerializableExtra("chatInfo");
        assertEquals("1", info.getId());
    }
}
