/*
 * Robolectric tests of the chat module against the local Backend: the quick Q&A of
 * CustomerActivity, ChatActivity for order groups and for the service account, ChooseActivity
 * picking an order or a baby to send as a card, and ApplyUnlockActivity. Helpers reach into the IM
 * kit's ChatLayout by child index for the message list, the input bar and the "more" panel. Orders
 * come from MnSecondChatFrgTest.ordered, which also gives the chat's group id. Screens started for
 * a result are built or answered by hand, and their answers are handed back through receiveResult.
 * Each test uses its own phone numbers.
 */
package com.mineria.eh.activity.chatmodule;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.google.gson.JsonObject;
import com.mineria.eh.Backend;
import com.mineria.eh.R;
import com.mineria.eh.camera.TakePhotosActivity;
import com.mineria.eh.dialog.ChatDialog;
import com.mineria.eh.dialog.ReportDialog;
import com.mineria.eh.dialog.SuccessDialog;
import com.mineria.eh.fragment.MnSecondChatFrgTest;
import com.mineria.eh.map_choose_address.MapChooseActivity;
import com.mineria.eh.util.UserUtil;
import com.tencent.imsdk.v2.IMServer;
import com.tencent.liteav.trtcaudiocalldemo.ui.TRTCAudioCallActivity;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.devio.takephoto.model.TImage;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Quick Q&A, the chat screen with its cards, choosing an order or a baby to send, the unfreeze request. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    @BeforeClass
    public static void backend() {
        Backend.up();
    }

    @After
    public void settle() {
        // A short idle after each test lets pending requests finish before teardown.
        Backend.idle(50);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static ChatActivity chat(Intent intent) {
        ChatActivity c = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // Waits until the message list exists and holds at least one bubble, so callers can count
        // bubbles straight away.
        Backend.until(() -> layout(c).getMessageLayout() != null && messages(c).getChildCount() > 0); // the chat and its messages loaded
        return c;
    }

    static ChatLayout layout(Activity a) {
        return a.findViewById(R.id.chat_layout);
    }

    /** The bubbles of the chat, oldest first. */
    static ViewGroup messages(Activity a) {
        return (ViewGroup) layout(a).getMessageLayout().getChildAt(0);
    }

    /** The input bar's "more" panel: the call button, then the app's actions. */
    static ViewGroup more(Activity a) {
        return (ViewGroup) layout(a).getInputLayout().getChildAt(1);
    }

    static void send(Activity a, String text) {
        // The input bar is found by position: child 0 is the text field and child 2 the send
        // button.
        ViewGroup bar = (ViewGroup) layout(a).getInputLayout().getChildAt(0);
        ((EditText) bar.getChildAt(0)).setText(text);
        int before = messages(a).getChildCount();
        bar.getChildAt(2).performClick();
        // Counts the bubbles before the click and waits for one more, which shows the message went
        // out.
        Backend.until(() -> messages(a).getChildCount() > before);
    }

    /** The chooser's list loaded, its first row laid out, and no load or change pending (a row tapped meanwhile is ignored). */
    static boolean loaded(ChooseActivity a, String pages) {
        RecyclerView list = a.findViewById(R.id.ry_order);
        // Reads the chooser's private PageUtil by field name; tests pass "pageUtil" for the order
        // list and "pageUtil2" for the baby list.
        return !((com.mineria.eh.util.PageUtil<?>) org.robolectric.util.ReflectionHelpers.getField(a, pages)).isLoadingData()
                && !list.hasPendingAdapterUpdates() && list.findViewHolderForAdapterPosition(0) != null;
    }

    /** Hands the activity's last request for a result the answer of the screen it started. */
    static void answer(Activity a, ShadowActivity.IntentForResult request, Intent data) {
        // Delivers data to onActivityResult under the same request that started the screen.
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, data);
    }

    @Test
    public void quickAnswersOpenTheHumanServiceChat() {
        // Logging out first makes the following login a fresh session.
        UserUtil.doLogout();
        Backend.login("13800002201");
        CustomerActivity a = Robolectric.buildActivity(CustomerActivity.class).setup().get();
        RecyclerView types = a.findViewById(R.id.recycler_type), answers = a.findViewById(R.id.recycler_content);
        // Three question types are loaded; tapping the third brings two answer rows, a 在线客服 title
        // and then a nested list of questions.
        assertTrue(Backend.until(() -> types.findViewHolderForAdapterPosition(2) != null));
        assertEquals(3, types.getAdapter().getItemCount());
        types.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(Backend.until(() -> answers.findViewHolderForAdapterPosition(1) != null));
        assertEquals(2, answers.getAdapter().getItemCount());
        assertEquals("在线客服", text(answers.findViewHolderForAdapterPosition(0).itemView, R.id.tv_content));
        RecyclerView list = answers.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.recycler);
        View first = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("账号被冻结了怎么办？", text(first, R.id.tv_question));
        // Tapping a question expands its answer in a web view.
        first.findViewById(R.id.tv_question).performClick();
        Backend.idle(100);
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.web_view).getVisibility());
        // Clears launches recorded on the application, so the next read is the one the 人工客服 row
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        View human = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
        assertEquals("人工客服", text(human, R.id.tv_question));
        human.findViewById(R.id.tv_question).performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The human service chat opens with the service account id "1" and the welcome flag set.
        assertEquals("1", ((ChatInfo) chat.getSerializableExtra("chatInfo")).getId());
        assertEquals(1, chat.getIntExtra("chat_ctc_welcome", -1));
    }

    @Test
    public void orderChatSendsTextAndPlaceCallsAndReports() throws Exception {
        // ordered sets up an order between the two users and returns its chat group; the owner's
        // token is used later to see the call from their side.
        String group = MnSecondChatFrgTest.ordered("13800002301", "13800002302");
        String owner = Backend.token("13800002302");
        ChatActivity c = chat(new Intent().putExtra("chat_group_id", group).putExtra("chat_nick_name", "用户2302"));
        assertEquals("木制积木", text(layout(c).getNoticeLayout(), R.id.tv_name));
        assertEquals("用户2302", ((TitleBarLayout) c.findViewById(R.id.chat_title_bar)).getMiddleTitle().getText().toString());
        // The order chat starts with a single message, and the sent text makes it two.
        assertEquals(1, messages(c).getChildCount());
        send(c, "周六上午方便吗？");
        assertEquals(2, messages(c).getChildCount());

        // In an order chat the second action picks a place on the map; the answer carries the POI
        // and a map image URL.
        more(c).getChildAt(1).performClick();
        ShadowActivity.IntentForResult map = shadowOf(c).getNextStartedActivityForResult();
        assertEquals(MapChooseActivity.class.getName(), map.intent.getComponent().getClassName());
        answer(c, map, new Intent().putExtra("location_address", new PoiItem("p1", new LatLonPoint(23.14, 113.33), "体育中心", "天河路"))
                .putExtra("choose_pos_image", Backend.server.baseUrl() + "img/90caf9.png"));
        assertTrue(Backend.until(() -> messages(c).getChildCount() == 3));
        // The third bubble is the location card, showing the POI title.
        assertEquals("体育中心", text(messages(c).getChildAt(2), R.id.tv_map_detail));

        // The first action starts an audio call; the launch is awaited because it does not happen
        // at once.
        more(c).getChildAt(0).performClick();
        Backend.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getComponent().getClassName().equals(TRTCAudioCallActivity.class.getName()));
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TRTCAudioCallActivity.class.getName(), call.getComponent().getClassName());
        ActivityController<TRTCAudioCallActivity> calling = Robolectric.buildActivity(TRTCAudioCallActivity.class, call).setup();
        // Queried as the owner, the pending call comes from the logged-in user and uses the room
        // the call screen opened.
        JsonObject ringing = Backend.api(null, "chat/queryThs", "token", owner).getAsJsonObject("data").getAsJsonObject("entity");
        assertEquals(UserUtil.getId(), ringing.get("sender").getAsString());
        assertEquals(TRTCAudioCallActivity.mCurRoomID, ringing.getAsJsonObject("content").get("room_id").getAsInt());
        calling.pause().stop().destroy(); // hanging up ends the ringing
        assertFalse(Backend.api(null, "chat/queryThs", "token", owner).getAsJsonObject("data").has("entity"));

        ((TitleBarLayout) c.findViewById(R.id.chat_title_bar)).getRightGroup().performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ReportDialog);
    }

    @Test
    public void aFinishedOrdersChatIsReadOnly() {
        MnSecondChatFrgTest.ordered("13800002303", "13800002304");
        JsonObject order = Backend.api(UserUtil.getToken(), "order/orderList", "page", 1, "showpage", 1).getAsJsonObject("data")
                .getAsJsonArray("list").get(0).getAsJsonObject();
        // Cancelling the order finishes it, so its chat opens as a read-only record titled 沟通记录
        // with the input bar hidden.
        Backend.api(UserUtil.getToken(), "order/cancelOrder", "id", order.get("id").getAsInt(), "remark", "不想要了");
        ChatActivity c = chat(new Intent().putExtra("chat_group_id", order.get("groupId").getAsString()).putExtra("chat_nick_name", "用户2304"));
        assertEquals("沟通记录", ((TitleBarLayout) c.findViewById(R.id.chat_title_bar)).getMiddleTitle().getText().toString());
        assertEquals(View.GONE, layout(c).getInputLayout().getVisibility());
    }

    @Test
    public void serviceChatWelcomesAndSendsAChosenOrderAndBaby() {
        MnSecondChatFrgTest.ordered("13800002401", "13800002402");
        // Adds a published item for the logged-in user so the baby chooser has a row to pick.
        Backend.publish(UserUtil.getToken(), "绘本套装", 10, 1, 23.12, 113.30);
        ChatInfo agent = new ChatInfo();
        agent.setId("1");
        agent.setChatName("在线客服");
        // The welcome and showDialog extras make the service chat show a ChatDialog and a single
        // welcome bubble; cancel closes the dialog.
        ChatActivity c = chat(new Intent().putExtra("chatInfo", agent).putExtra("chat_ctc_welcome", 1).putExtra("showDialog", 1));
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof ChatDialog);
        tip.findViewById(R.id.bt_cancel).performClick();
        assertFalse(tip.isShowing());
        assertEquals(1, messages(c).getChildCount());

        // In the service chat the second action picks an order, flagged by choose_order_baby set
        // to 1.
        more(c).getChildAt(1).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(c).getNextStartedActivityForResult();
        assertEquals(1, pick.intent.getIntExtra("choose_order_baby", 0));
        // Robolectric only records the launch, so the chooser is built here from the same intent.
        ChooseActivity orders = Robolectric.buildActivity(ChooseActivity.class, pick.intent).setup().get();
        assertTrue(Backend.until(() -> loaded(orders, "pageUtil")));
        // Confirming with nothing selected is refused with a toast.
        orders.findViewById(R.id.qmui_tx).performClick();
        assertEquals("请选中要发送的订单", Backend.toast());
        Backend.idle(50);
        ((RecyclerView) orders.findViewById(R.id.ry_order)).findViewHolderForAdapterPosition(0).itemView.performClick();
        orders.findViewById(R.id.qmui_tx).performClick();
        assertTrue(orders.isFinishing());
        answer(c, pick, shadowOf(orders).getResultIntent());
        assertTrue(Backend.until(() -> messages(c).getChildCount() == 2));
        View card = messages(c).getChildAt(1);
        // The order card shows the order state and the item name.
        assertEquals("下单成功", text(card, R.id.tv_state));
        assertEquals("木制积木", text(card, R.id.tv_content));

        // The third action picks a baby; that list is paged by pageUtil2.
        more(c).getChildAt(2).performClick();
        pick = shadowOf(c).getNextStartedActivityForResult();
        ChooseActivity babies = Robolectric.buildActivity(ChooseActivity.class, pick.intent).setup().get();
        assertTrue(Backend.until(() -> loaded(babies, "pageUtil2")));
        ((RecyclerView) babies.findViewById(R.id.ry_order)).findViewHolderForAdapterPosition(0).itemView.performClick();
        babies.findViewById(R.id.qmui_tx).performClick();
        answer(c, pick, shadowOf(babies).getResultIntent());
        assertTrue(Backend.until(() -> messages(c).getChildCount() == 3));
        card = messages(c).getChildAt(2);
        assertEquals("绘本套装", text(card, R.id.tv_name));
        // A baby being shown gets the 展示中 state on its card.
        assertEquals("展示中", text(card, R.id.tv_state));
    }

    /** The card of a baby that failed review (status 3), sent earlier to the service, says so. */
    @Test
    public void aRejectedBabysCardSaysSo() {
        UserUtil.doLogout();
        Backend.login("13800002402");
        // Sent as the logged-in user to the service account, so the card is already in the history
        // when the chat opens, and it becomes the last bubble.
        IMServer.sendCustom(UserUtil.getId(), "1", null, "{\"businessID\":\"text_baby\",\"babyListBean\":{\"name\":\"绘本套装\",\"status\":\"3\","
                + "\"features_status\":\"1\",\"package_status\":\"1\",\"clean_status\":\"1\",\"deposit_setting\":\"50\",\"babyid\":\"7\"}}");
        ChatInfo agent = new ChatInfo();
        agent.setId("1");
        ChatActivity c = chat(new Intent().putExtra("chatInfo", agent));
        View card = messages(c).getChildAt(messages(c).getChildCount() - 1);
        assertEquals("绘本套装", text(card, R.id.tv_name));
        assertEquals("不通过", text(card, R.id.tv_state));
    }

    @Test
    public void unfreezeRequestNeedsAReasonAndAPhoto() throws Exception {
        UserUtil.doLogout();
        Backend.login("13800002501");
        ApplyUnlockActivity a = Robolectric.buildActivity(ApplyUnlockActivity.class).setup().get();
        // Submitting needs a reason first, then a photo.
        Backend.tap(a.findViewById(R.id.bt_confirm));
        assertEquals("请输入原因", Backend.toast());
        Backend.idle(50);
        ((EditText) a.findViewById(R.id.et_put_content)).setText("两次取消都是误操作");
        // The counter tracks the reason's length: nine characters of a 300 limit.
        assertEquals("9/300", text(a.getWindow().getDecorView(), R.id.tv_put_content_num));
        Backend.tap(a.findViewById(R.id.bt_confirm));
        assertEquals("请上传证明图片", Backend.toast());
        Backend.idle(50);

        RecyclerView grid = a.findViewById(R.id.ry_img);
        // The first tile of the grid opens TakePhotosActivity to add a photo.
        Backend.tap(grid.findViewHolderForAdapterPosition(0).itemView);
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(TakePhotosActivity.class.getName(), pick.intent.getComponent().getClassName());
        // A real PNG is fetched from the backend into the cache dir, so the upload sends a
        // decodable image.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "proof.png");
        try (InputStream in = new URL(Backend.server.baseUrl() + "img/ef9a9a.png").openStream()) {
            Files.copy(in, photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        ArrayList<TImage> images = new ArrayList<>();
        images.add(new TImage(photo.getPath()));
        // The picker answers with an ArrayList of TImage under result_images, and the counter
        // moves to 1 of 6.
        answer(a, pick, new Intent().putExtra("result_images", images));
        assertTrue(Backend.until(() -> "1/6".equals(text(a.getWindow().getDecorView(), R.id.tv_img_num))));
        Backend.tap(a.findViewById(R.id.bt_confirm));
        // A successful submit shows the success dialog and leaves a notice for the user, which is
        // read back through notice/index.
        assertTrue(Backend.until(() -> ShadowDialog.getLatestDialog() instanceof SuccessDialog));
        JsonObject notice = Backend.api(UserUtil.getToken(), "notice/index", "page", 1, "showpage", 1).getAsJsonObject("data")
                .getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("解冻申请已提交", notice.get("titlie").getAsString());
    }
}
