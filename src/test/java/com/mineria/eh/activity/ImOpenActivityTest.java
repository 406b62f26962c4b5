/*
 * Tests how the app opens screens from JPush messages, notification clicks, custom messages, IM
 * pushes and ringing calls, and how it handles a second login. login() logs out, logs in and
 * clears queued starts, so started() later returns only screens the test's own steps opened.
 * push() delivers a JPush receive broadcast whose "type" picks the case. screen() reduces a
 * started intent to its class name for the asserts. Each test is followed by a short idle.
 */
package com.mineria.eh.activity;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.mineria.eh.Backend;
import com.mineria.eh.R;
import com.mineria.eh.activity.chatmodule.ChatActivity;
import com.mineria.eh.activity.loginmodule.LaunchActivity;
import com.mineria.eh.activity.loginmodule.LoginActivity;
import com.mineria.eh.activity.noticemodule.NoticeDetailActivity;
import com.mineria.eh.dialog.LoginOfflineDialog;
import com.mineria.eh.fragment.MnSecondNoticeFrgTest;
import com.mineria.eh.util.UserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.trtcaudiocalldemo.ui.TRTCAudioCallActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.xiaomi.mipush.sdk.MiPushMessage;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** JPush (alias, messages, opening notices) and opening IM pushes and ringing calls. */
@RunWith(RobolectricTestRunner.class)
public class ImOpenActivityTest {

    @BeforeClass
    public static void backend() {
        // Runs once, before any test in the class.
        Backend.up();
    }

    @After
    public void settle() {
        // Lets work a test left queued run before the next test starts.
        Backend.idle(50);
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void login(String phone) {
        // Logging out first means each test begins without the previous test's session.
        UserUtil.doLogout();
        Backend.login(phone);
        // Drops screens the login itself started, so started() sees only the test's own.
        shadowOf(app()).clearNextStartedActivities();
    }

    static Intent started() {
        return shadowOf(app()).getNextStartedActivity();
    }

    static String screen(Intent i) {
        // A null intent maps to null, so an assertEquals against a class name fails with a message
        // instead of a NullPointerException.
        return i == null ? null : i.getComponent().getClassName();
    }

    /** Hands the app what the push service delivers: the receiver broadcast the JPush stand-in documents. */
    static void push(String type, String extras) {
        // setPackage limits delivery to this app's receivers; extras is JSON text.
        app().sendBroadcast(new Intent(JPushInterface.ACTION_RECEIVE_MESSAGE).setPackage(app().getPackageName())
                .putExtra("type", type).putExtra(JPushInterface.EXTRA_EXTRA, extras));
    }

    @Test
    public void pushSetsTheAliasRefreshesNoticesAndOpensOne() {
        login("13800004301");
        // Scans every broadcast sent so far and keeps the last one with type "alias"; its
        // JPushMessage alias must equal the user id.
        String alias = null;
        for (Intent i : shadowOf(app()).getBroadcastIntents())
            if ("alias".equals(i.getStringExtra("type"))) alias = ((JPushMessage) i.getSerializableExtra("message")).getAlias();
        assertEquals(UserUtil.getId(), alias);

        // The notice list of a fresh main screen must start empty. After the user/thaw call, a
        // "message" push must refresh it to exactly one row.
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) MnSecondNoticeFrgTest.notices(Robolectric.buildActivity(MainActivity.class).setup().get()).getAdapter();
        assertEquals(0, rows.getData().size());
        Backend.api(UserUtil.getToken(), "user/thaw", "content", "误操作", "image", "");
        push("message", "{}");
        assertTrue(Backend.until(() -> rows.getData().size() == 1));
        // The id is read from the first notice of page 1 and must come back as the int notice_id
        // of the opened screen.
        int id = Backend.api(UserUtil.getToken(), "notice/index", "page", 1, "showpage", 1).getAsJsonObject("data")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsInt();
        shadowOf(app()).clearNextStartedActivities();
        push("opened", "{\"message\":{\"id\":\"" + id + "\"}}");
        Backend.until(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent open = started();
        assertEquals(NoticeDetailActivity.class.getName(), screen(open));
        assertEquals(id, open.getIntExtra("notice_id", -1));

        UserUtil.doLogout();
        // Logging out must stop push.
        assertTrue(JPushInterface.isPushStopped(app()));
    }

    @Test
    public void notificationClicksOpenTheNoticeOverTheAppOrThroughTheLauncher() {
        login("13800004302");
        // The notice id "7" sits under n_extras.message. With no main screen built, the click goes
        // through LaunchActivity, which carries notice_id 7.
        Intent click = new Intent().putExtra("JMessageExtra", "{\"n_extras\":{\"message\":{\"id\":\"7\"}}}");
        Robolectric.buildActivity(JPUSHOpenActivity.class, click).setup();
        Intent open = started();
        assertEquals(LaunchActivity.class.getName(), screen(open));
        assertEquals(7, open.getIntExtra("notice_id", -1));

        // With a main screen alive, the same click opens NoticeDetailActivity directly, and a
        // NOTIFICATION_OPENED broadcast for id 8 opens notice 8.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(app()).clearNextStartedActivities();
        Robolectric.buildActivity(JPUSHOpenActivity.class, click).setup();
        assertEquals(NoticeDetailActivity.class.getName(), screen(started()));
        app().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app().getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"message\":{\"id\":\"8\"}}"));
        Backend.until(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals(8, started().getIntExtra("notice_id", -1));
        // The main screen is torn down before the logged-out case below.
        main.pause().stop().destroy();

        UserUtil.doLogout();
        assertTrue(Robolectric.buildActivity(JPUSHOpenActivity.class, click).setup().get().isFinishing()); // logged out: nothing opens, no blank screen stays
        assertNull(started());
    }

    /** A custom message is shown as a local notification; tapping it opens its own notice, not an earlier message's. */
    @Test
    public void aCustomMessagesNotificationOpensItsOwnNotice() throws Exception {
        // Two custom messages, ids 9 and 10, each become a local notification.
        for (String[] m : new String[][]{{"您的宝贝已通过审核", "9"}, {"您的订单已发货", "10"}})
            app().sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").setPackage(app().getPackageName())
                    .putExtra("cn.jpush.android.MESSAGE", m[0]).putExtra(JPushInterface.EXTRA_EXTRA, "{\"message\":{\"id\":\"" + m[1] + "\"}}"));
        NotificationManager notices = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The supplier re-queries on each call, so every poll sees newly posted notifications; it
        // picks the second message by its text.
        java.util.function.Supplier<Notification> second = () -> shadowOf(notices).getAllNotifications().stream()
                .filter(n -> "您的订单已发货".contentEquals(n.extras.getCharSequence(Notification.EXTRA_TEXT))).findFirst().orElse(null);
        assertTrue(Backend.until(() -> second.get() != null));
        shadowOf(app()).clearNextStartedActivities();
        // Sending the contentIntent starts its screen, which must carry 10, not the first
        // message's 9.
        second.get().contentIntent.send();
        Intent open = started();
        assertEquals(NoticeDetailActivity.class.getName(), screen(open));
        assertEquals(10, open.getIntExtra("notice_id", -1));
    }

    @Test
    public void aRingingCallOpensTheCallScreenOnResumeUntilHungUp() {
        login("13800004401");
        // The callee's user_id is fetched with the callee's token while the caller stays logged
        // in.
        String callee = Backend.api(Backend.token("13800004402"), "user/index").getAsJsonObject("data").get("user_id").getAsString();
        ChatInfo c2c = new ChatInfo();
        c2c.setId(callee);
        c2c.setChatName("用户4402");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("chatInfo", c2c)).setup().get();
        ViewGroup more = (ViewGroup) ((ChatLayout) chat.findViewById(R.id.chat_layout)).getInputLayout().getChildAt(1);
        more.getChildAt(0).performClick(); // the call button
        // Opens the caller's call screen from the intent the call button started.
        Robolectric.buildActivity(TRTCAudioCallActivity.class, started()).setup();
        TRTCAudioCallActivity.mCurRoomID = 0; // the caller's open call is on the caller's phone, not the callee's

        login("13800004402");
        // After the callee logs in, building the main screen must start the call screen for the
        // ringing call.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Backend.until(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent ring = started();
        assertEquals(TRTCAudioCallActivity.class.getName(), screen(ring));
        ActivityController<TRTCAudioCallActivity> answer = Robolectric.buildActivity(TRTCAudioCallActivity.class, ring).setup();
        // Answering must set a nonzero room id.
        assertTrue(TRTCAudioCallActivity.mCurRoomID != 0);
        // After hang-up and a cleared queue, pausing and resuming the main screen must start
        // nothing, even after a 1000 ms idle.
        answer.pause().stop().destroy();
        shadowOf(app()).clearNextStartedActivities();
        main.pause().resume();
        Backend.idle(1000);
        assertNull(started());
    }

    @Test
    public void imPushesOpenTheChatOverTheAppOrThroughTheLauncher() {
        login("13800004403");
        // A group payload (chatType 2) arriving with no main screen goes through LaunchActivity,
        // with the ChatInfo under CHAT_INFO_2.
        String group = "{\"entity\":{\"sender\":\"eh123\",\"chatType\":2,\"nickname\":\"木制积木\",\"content\":\"到了吗\"}}";
        Robolectric.buildActivity(ImOpenActivity.class, new Intent().putExtra("ext", group)).setup();
        Intent open = started();
        assertEquals(LaunchActivity.class.getName(), screen(open));
        assertEquals("eh123", ((ChatInfo) open.getSerializableExtra("CHAT_INFO_2")).getId());

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(app()).clearNextStartedActivities();
        MiPushMessage mi = new MiPushMessage();
        // replace(":2", ":1") changes every ":2" in the text; here that is only "chatType":2 → 1.
        // The sender becomes "1", and the payload travels in a MiPushMessage under "key_message".
        mi.getExtra().put("ext", group.replace("eh123", "1").replace(":2", ":1"));
        Robolectric.buildActivity(ImOpenActivity.class, new Intent().putExtra("key_message", mi)).setup();
        open = started();
        // With a main screen alive, the chat opens directly, with type 1 and id "1".
        assertEquals(ChatActivity.class.getName(), screen(open));
        ChatInfo info = (ChatInfo) open.getSerializableExtra("chatInfo");
        assertEquals("1", info.getId());
        assertEquals(1, info.getType());
        main.pause().stop().destroy();
    }

    @Test
    public void loginOnAnotherPhoneShowsTheOfflineDialog() {
        login("13800004404");
        // A second token for the same phone while this session holds one; building the main screen
        // must then show LoginOfflineDialog.
        Backend.token("13800004404");
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(Backend.until(() -> ShadowDialog.getLatestDialog() instanceof LoginOfflineDialog));
        Dialog d = ShadowDialog.getLatestDialog();
        shadowOf(app()).clearNextStartedActivities();
        // btn_right must log out of IM and the app, then start LoginActivity and then
        // MainActivity, popped in that order.
        d.findViewById(R.id.btn_right).performClick();
        assertEquals(V2TIMManager.V2TIM_STATUS_LOGOUT, V2TIMManager.getInstance().getLoginStatus());
        assertTrue(!UserUtil.isLogin());
        assertEquals(LoginActivity.class.getName(), screen(started())); // over the home page
        assertEquals(MainActivity.class.getName(), screen(started()));
    }
}
