/*
 * Robolectric tests that drive MainActivity against the local Backend, which is started once for
 * the class. They click the bottom tabs, launch the activity with intent extras, post EventBus
 * events and send IM messages. They then check the result in the main ViewPager's current item, in
 * the next intent recorded by the activity's shadow, or in the visibility of the unread badge.
 * Each test sets the login state it needs first, because the centre tab and the badge both depend
 * on who is logged in. Answers from the backend are awaited with Backend.until.
 */
package com.mineria.eh.activity;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.mineria.eh.Backend;
import com.mineria.eh.R;
import com.mineria.eh.activity.babymodule.PutBabyActivity;
import com.mineria.eh.activity.chatmodule.ChatActivity;
import com.mineria.eh.activity.loginmodule.LoginActivity;
import com.mineria.eh.activity.noticemodule.NoticeDetailActivity;
import com.mineria.eh.activity.paymodule.ProductDetailsActivity;
import com.mineria.eh.bean.EventType;
import com.mineria.eh.util.UserUtil;
import com.tencent.imsdk.v2.IMServer;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main shell's five buttons, its badge, and the extras and events that switch pages. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void backend() {
        // Starts the backend before any activity is built, so the pages' first requests have
        // somewhere to go.
        Backend.up();
    }

    /** Lets the pages' last requests answer in this test: a late answer would close their loading dialogs after the test is torn down. */
    @After
    public void settle() {
        Backend.idle(500);
    }

    /**
     * The tab test shows the page order: 0 home, 1 news, 2 order, 3 me.
     */
    static int page(MainActivity a) {
        return ((ViewPager) a.findViewById(R.id.view_pager)).getCurrentItem();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so a second call reads the next
     * launch, and null means nothing was started.
     */
    static String next(MainActivity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void tabsSwitchPagesAndTheCentrePublishesOnceLoggedIn() {
        // Logged out, the centre button has to send the user to login rather than to publishing.
        UserUtil.doLogout();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        int[] tabs = {R.id.ll_news, R.id.ll_order, R.id.ll_me, R.id.ll_home};
        // Each entry is the page expected for the tab at the same index. Home comes last, so the
        // test proves a move back from page 3 to 0 and not just the starting page.
        int[] pages = {1, 2, 3, 0};
        for (int i = 0; i < tabs.length; i++) {
            a.findViewById(tabs[i]).performClick();
            // Lets the page switch and the loading of the new page settle before the current item
            // is read.
            Backend.idle(50);
            assertEquals(pages[i], page(a));
        }
        // Drops anything started during setup or by the tabs, so next() sees only what the centre
        // click launches.
        shadowOf(a).clearNextStartedActivities();
        a.findViewById(R.id.ll_tiger).performClick();
        assertEquals(LoginActivity.class.getName(), next(a));
        // The first instance is torn down so the logged-in check runs on a fresh activity built
        // after login.
        c.pause().stop().destroy();

        Backend.login("13800000401");
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.ll_tiger).performClick();
        assertEquals(PutBabyActivity.class.getName(), next(a));
    }

    @Test
    public void extrasOpenAProductANoticeAChatOrThePageAsked() {
        // Each case below copies this base intent with new Intent(i), so extras from one case
        // never leak into the next.
        Intent i = new Intent(Intent.ACTION_MAIN).setClassName("com.mineria.eh", MainActivity.class.getName());
        MainActivity a = Robolectric.buildActivity(MainActivity.class, new Intent(i).putExtra("product_info_id_str", "42")).setup().get();
        // The extra is handled during setup, so the forwarded intent is already queued when setup
        // returns, with the same id passed on.
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("42", open.getStringExtra("product_info_id_str"));

        a = Robolectric.buildActivity(MainActivity.class, new Intent(i).putExtra("notice_id", 7)).setup().get();
        open = shadowOf(a).getNextStartedActivity();
        assertEquals(NoticeDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(7, open.getIntExtra("notice_id", 0));

        a = Robolectric.buildActivity(MainActivity.class, new Intent(i).putExtra("chat_group_id", "g1").putExtra("chat_nick_name", "分客")).setup().get();
        open = shadowOf(a).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("g1", open.getStringExtra("chat_group_id"));
        assertEquals("分客", open.getStringExtra("chat_nick_name"));

        // fragmentIndex picks the page directly and starts no other screen.
        a = Robolectric.buildActivity(MainActivity.class, new Intent(i).putExtra("fragmentIndex", 2)).setup().get();
        assertEquals(2, page(a));
    }

    @Test
    public void eventsSwitchPagesAndUnreadNoticesShowTheBadge() {
        Backend.login("13800000403");
        // a notice for the logged-in user: the owner of an item hears it was approved
        String token = UserUtil.getToken();
        Backend.publish(token, "积木城堡", 20, 5, 22.54, 113.95);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The badge appears only after the unread notices have been fetched, so it is awaited
        // rather than read at once.
        assertTrue(Backend.until(() -> a.findViewById(R.id.iv_unread).getVisibility() == View.VISIBLE));

        // Assertions follow the post with no wait, so the activity must handle these events on the
        // posting thread. The chat event selects page 1 and tab 1 of its inner pager.
        EventBus.getDefault().post(new EventType(EventType.TO_MESSAGE_Chat));
        assertEquals(1, page(a));
        ViewPager sub = a.findViewById(R.id.qmui_viewpager);
        assertEquals(1, sub.getCurrentItem());
        EventBus.getDefault().post(new EventType(EventType.TO_HOME));
        assertEquals(0, page(a));
        // A NOTICE_NUMBER event built with these arguments hides the badge again.
        EventBus.getDefault().post(new EventType(6666, EventType.NOTICE_NUMBER, 0, -1));
        assertEquals(View.GONE, a.findViewById(R.id.iv_unread).getVisibility());
    }

    @Test
    public void unreadChatMessagesShowTheBadgeUntilRead() {
        Backend.login("13800000405");
        // Both user ids are read from user/index so the IM messages can be addressed from the
        // other user to the logged-in one.
        String me = Backend.api(UserUtil.getToken(), "user/index").getAsJsonObject("data").get("user_id").getAsString();
        String other = Backend.api(Backend.token("13800000406"), "user/index").getAsJsonObject("data").get("user_id").getAsString();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        View badge = a.findViewById(R.id.iv_unread);
        // Two texts arrive while the main activity is open; the badge is awaited because delivery
        // is not immediate.
        IMServer.sendText(other, me, null, "积木还在吗？");
        IMServer.sendText(other, me, null, "明天可以交付吗？");
        assertTrue(Backend.until(() -> badge.getVisibility() == View.VISIBLE));

        ChatInfo chat = new ChatInfo();
        chat.setId(other);
        // Opening the chat with the sender, while MainActivity stays alive, reads those messages,
        // and the badge observes that and hides.
        Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("chatInfo", chat)).setup();
        assertTrue(Backend.until(() -> badge.getVisibility() == View.GONE));
    }
}
