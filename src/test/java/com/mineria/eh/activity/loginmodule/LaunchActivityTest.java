package com.mineria.eh.activity.loginmodule;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.mineria.eh.Backend;
import com.mineria.eh.R;
import com.mineria.eh.activity.HtmlActivity;
import com.mineria.eh.activity.MainActivity;
import com.mineria.eh.util.UserUtil;
import com.tencent.imsdk.v2.IMServer;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start from the launcher (consent, permissions, timer, routing), the advert and the guide pages. */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    static final String[] PERMS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.GET_TASKS};
    static LaunchActivity last;

    @BeforeClass
    public static void backend() {
        Backend.up();
    }

    @After
    public void realClock() {
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    /** Starts the launcher activity as the phone does, answers the consent dialog, returns the next screen. */
    static Intent start(Intent launcher, boolean agree, boolean grant) {
        Application app = RuntimeEnvironment.getApplication();
        if (grant) shadowOf(app).grantPermissions(PERMS);
        while (shadowOf(app).getNextStartedActivity() != null) ; // screens started before this launch
        boolean asks = !UserUtil.getRead();
        LaunchActivity a = last = Robolectric.buildActivity(LaunchActivity.class, launcher).setup().get();
        if (asks) ShadowDialog.getLatestDialog().findViewById(agree ? R.id.bt_ok : R.id.bt_cancel).performClick();
        if (!grant) {
            Backend.idle(100);
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(a).getNextStartedActivity().getAction());
            a.onRequestPermissionsResult(10001, PERMS, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
            Backend.idle(50); // the denial's toast is posted to the main loop
        }
        // the splash timer (none while permissions are denied), then the next screen, unless the splash waits for a user
        Backend.until(() -> shadowOf(a).peekNextStartedActivity() != null || a.isFinishing() || !grant && splashDone(a));
        if (!agree) assertTrue(a.isFinishing());
        return shadowOf(a).getNextStartedActivity();
    }

    /** The splash timer has run, or none was started. */
    static boolean splashDone(LaunchActivity a) {
        Disposable timer = ReflectionHelpers.getField(a, "disposable");
        return timer == null || timer.isDisposed();
    }

    static Intent launcher() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    @Test
    public void consentAndPermissionsLeadToTheMainScreen() {
        Intent next = start(launcher(), true, true);
        assertTrue(UserUtil.getRead());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void refusedConsentClosesTheApp() {
        start(launcher(), false, true);
        assertEquals(false, UserUtil.getRead());
    }

    @Test
    public void deniedPermissionsShowTheToastAndStay() {
        assertNull(start(launcher(), true, false));
        assertEquals("未打开手机权限，禁止实用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deepLinkOpensTheProduct() {
        Intent next = start(launcher().setData(Uri.parse("eh://open?id=42")), true, true);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("42", next.getStringExtra("product_info_id_str"));
    }

    /** Logged in: after the IM login, the deep link, then notice_id, then productId, then the chat extras. */
    @Test
    public void loggedInRoutesTheExtrasInTheCodesOrder() {
        Backend.login("13800000201");
        Intent next = start(launcher().setData(Uri.parse("eh://open?id=7")).putExtra("notice_id", 3), true, true);
        assertEquals("7", next.getStringExtra("product_info_id_str"));
        assertFalse(next.hasExtra("notice_id"));

        next = start(launcher().putExtra("notice_id", 3).putExtra("productId", "9"), true, true);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("notice_id", -111));
        assertFalse(next.hasExtra("product_info_id_str"));

        assertEquals("9", start(launcher().putExtra("productId", "9"), true, true).getStringExtra("product_info_id_str"));

        next = start(launcher().putExtra("chat_group_id", "g5").putExtra("chat_nick_name", "木制积木"), true, true);
        assertEquals("g5", next.getStringExtra("chat_group_id"));
        assertEquals("木制积木", next.getStringExtra("chat_nick_name"));

        ChatInfo chat = new ChatInfo();
        chat.setId("1");
        chat.setType(1);
        next = start(launcher().putExtra("CHAT_INFO_2", chat), true, true);
        assertEquals("1", ((ChatInfo) next.getSerializableExtra("CHAT_INFO_2")).getId());
        assertTrue(last.isFinishing());

        next = start(launcher(), true, true); // nothing to open: the start-up call, then the guide
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNull(next.getExtras());
    }

    /** A logged-out start with a product id (the WeChat path) opens the product; a failed guide call opens the main screen. */
    @Test
    public void loggedOutProductIdOpensItAndAFailedGuideOpensTheMainScreen() {
        assertEquals("9", start(launcher().putExtra("productId", "9"), true, true).getStringExtra("product_info_id_str"));
        int port = Backend.server.port();
        Backend.server.stop();
        try {
            assertEquals(MainActivity.class.getName(), start(launcher(), true, true).getComponent().getClassName());
            assertTrue(last.isFinishing());
        } finally { // a new, empty backend on the same address; the IM forgets the old one's users
            Backend.server = Server.start(port);
            IMServer.reset();
        }
    }

    /** The server's advert counts down; a tap on a type 1 advert opens its page, and the count then ends on the main screen. */
    @Test
    public void advertOpensItsPageThenTheMainScreen() {
        String page = Backend.server.baseUrl() + "index/index/usingHelp";
        Backend.server.advert(Backend.server.baseUrl() + "img/ffcc80.png", page, 2);
        Intent ad;
        try {
            ad = start(launcher(), true, true);
        } finally {
            Backend.server.advert(null, null, 0);
        }
        assertEquals(AdvertActivity.class.getName(), ad.getComponent().getClassName());
        TestScheduler clock = new TestScheduler(); // the count's seconds, moved on by the test
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        ActivityController<AdvertActivity> c = Robolectric.buildActivity(AdvertActivity.class, ad).setup();
        AdvertActivity a = c.get();
        TextView skip = a.findViewById(R.id.tv_launch_skip);
        assertTrue(Backend.until(() -> { clock.triggerActions(); return "跳过2".equals(skip.getText().toString()); }));
        clock.advanceTimeBy(1, TimeUnit.SECONDS); // tapped on the count's last second
        assertTrue(Backend.until(() -> "跳过1".equals(skip.getText().toString())));
        a.findViewById(R.id.iv_launch_top).performClick();
        Intent html = shadowOf(a).getNextStartedActivity();
        assertEquals(HtmlActivity.class.getName(), html.getComponent().getClassName());
        assertEquals(page, html.getStringExtra("city_info"));
        c.pause().stop();
        clock.advanceTimeBy(5, TimeUnit.SECONDS); // paused while the page is open
        Backend.idle(50);
        assertNull(shadowOf(a).getNextStartedActivity());
        c.restart().start().resume();
        assertTrue(Backend.until(() -> { clock.advanceTimeBy(1, TimeUnit.SECONDS); return a.isFinishing(); }));
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        Backend.idle(50);
        assertEquals("跳过0", skip.getText().toString()); // the resumed count ends at 0
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(a).getNextStartedActivity()); // the main screen opens once
    }

    /** An advert without an image goes straight on to the main screen. */
    @Test
    public void anAdvertWithoutAnImageGoesOnToTheMainScreen() {
        Backend.server.advert("", Backend.server.baseUrl() + "index/index/usingHelp", 2);
        Intent ad;
        try {
            ad = start(launcher(), true, true);
        } finally {
            Backend.server.advert(null, null, 0);
        }
        AdvertActivity a = Robolectric.buildActivity(AdvertActivity.class, ad).setup().get();
        assertTrue(a.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** Nothing starts the guide pages; started by their intent they page to "use now", and skip opens the main screen. */
    @Test
    public void guidePagesEndOnTheMainScreen() {
        BannerActivity a = Robolectric.buildActivity(BannerActivity.class, new Intent(RuntimeEnvironment.getApplication(), BannerActivity.class)).setup().get();
        View useNow = a.findViewById(R.id.tv_use_now);
        assertEquals(View.GONE, useNow.getVisibility());
        ViewPager pager = (ViewPager) ((android.view.ViewGroup) a.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3, false);
        assertEquals(View.VISIBLE, useNow.getVisibility());
        pager.setCurrentItem(2, false);
        assertEquals(View.GONE, useNow.getVisibility());
        a.findViewById(R.id.tv_launch_skip).performClick();
        Backend.idle(50); // lets ButterKnife take clicks again
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
