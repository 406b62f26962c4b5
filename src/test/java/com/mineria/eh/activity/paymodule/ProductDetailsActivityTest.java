/*
 * Opens the product details screen the way the home list does: with the item id, its list position
 * and a page selector. Location is granted and the location helper started first, so a distance
 * can be shown. The fixed location set for the class and the item's published coordinates give the
 * distance the first test checks, and the same coordinates come back as map navigation parameters.
 * A small EventBus subscriber captures what the collect button posts, and reportDialog() finds the
 * showing report dialog by title. The last test walks the share and report buttons as a logged-out
 * user, as another user and as the item's owner.
 */
package com.mineria.eh.activity.paymodule;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mineria.eh.Backend;
import com.mineria.eh.R;
import com.mineria.eh.activity.loginmodule.LoginActivity;
import com.mineria.eh.activity.mineinfomodule.ShareActivity;
import com.mineria.eh.activity.photomodule.SinglePhotoActivity;
import com.mineria.eh.bean.EventType;
import com.mineria.eh.dialog.ReportDialog;
import com.mineria.eh.util.AMapUtil;
import com.mineria.eh.util.UserUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A product's page with its media, distance, navigation and collect, and the gated share and report. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailsActivityTest {

    @BeforeClass
    public static void backendAndLocation() {
        Backend.up();
        // The user's position for the whole class, latitude then longitude, set before any screen
        // asks for a fix.
        System.setProperty("eh.location", "22.54,113.95");
    }

    /** The product page as the home list opens it, for a user located as after a login. */
    static ProductDetailsActivity open(int id, int position, int select) {
        Application app = RuntimeEnvironment.getApplication();
        // Location is granted and the helper started before the screen opens, so a fix exists when
        // the details arrive; the short idle gives the helper time to report it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AMapUtil.getInstance().start(app);
        Backend.idle(100);
        ProductDetailsActivity a = Robolectric.buildActivity(ProductDetailsActivity.class, new Intent(app, ProductDetailsActivity.class)
                .putExtra("product_info_id", id).putExtra("product_position", position).putExtra("select_id", select)).setup().get();
        // Returning earlier would leave the tests reading empty views.
        Backend.until(() -> !text(a.getWindow().getDecorView(), R.id.tv_distance).isEmpty()); // the details, then the distance
        return a;
    }

    /**
     * Takes a root view rather than the activity; here that root is the screen's decor view.
     */
    static String text(View a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static class Events {
        final List<EventType> got = new ArrayList<>();

        @Subscribe
        public void on(EventType e) {
            got.add(e);
        }
    }

    @Test
    public void showsTheProductItsDistanceAndCollectsIt() {
        // Published by one user and viewed by another, so the buy button shows.
        int id = Backend.publish(Backend.token("13800000901"), "遥控赛车", 10, 3, 22.60, 114.00);
        Backend.login("13800000902");
        // Position 3 returns as the collect event's category id, and select 10 picks the event
        // type, as the assertions below check.
        ProductDetailsActivity a = open(id, 3, 10);
        View v = a.getWindow().getDecorView();
        assertEquals("遥控赛车", text(v, R.id.tv_detail_title));
        assertEquals("安全座椅", text(v, R.id.tv_attr_four));
        assertEquals("享入周期：7天", text(v, R.id.tv_deatil_data));
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_buy).getVisibility());
        // straight-line distance from 22.54,113.95 to 22.60,114.00: 8.4 km
        String d = text(v, R.id.tv_distance);
        // Worked: 0.06° of latitude is about 6.67 km, and 0.05° of longitude at about 22.57° is
        // about 5.14 km, so sqrt(6.67² + 5.14²) ≈ 8.42 km. The regex pins 8.4 and lets the next
        // digit vary, and passing d as the message shows the actual text on failure.
        assertTrue(d, d.matches("距离8\\.4\\dKm"));

        // the cover opens the photo viewer
        ViewGroup pager = (ViewGroup) ((ViewGroup) a.findViewById(R.id.custom_banner)).getChildAt(0);
        // The banner's first child is its pager; tapping the first page starts the single photo
        // viewer.
        pager.getChildAt(0).performClick();
        Intent photo = shadowOf(a).getNextStartedActivity();
        assertEquals(SinglePhotoActivity.class.getName(), photo.getComponent().getClassName());
        // The cover url ends in the image path the backend serves.
        assertTrue(photo.getStringExtra("photo_url").endsWith("img/ffb74d.png"));

        // collecting tells the home list (select 10: the baby-goods page, event EventType.COLLECT_TEST1)
        Events events = new Events();
        // Registered only around the click and unregistered right after, so later events don't
        // reach this list.
        EventBus.getDefault().register(events);
        a.findViewById(R.id.iv_detail_collect).performClick();
        // The collect request and its event arrive asynchronously.
        Backend.until(() -> !events.got.isEmpty());
        EventBus.getDefault().unregister(events);
        assertEquals("收藏成功", Backend.toast());
        assertEquals(EventType.COLLECT_TEST1, events.got.get(0).getType());
        assertEquals(1, events.got.get(0).getMsg());
        assertEquals(3, events.got.get(0).getCategoryId());
        // The server's count for the viewer confirms the collect was stored, not only shown.
        assertEquals(1, Backend.api(UserUtil.getToken(), "user/index").getAsJsonObject("data").get("collect_num").getAsInt());
    }

    @Test
    public void navigatesWithAnInstalledMapApp() {
        int id = Backend.publish(Backend.token("13800000903"), "滑板车", 20, 8, 22.60, 114.00);
        Backend.login("13800000904");
        // -1 for position and select: the screen is not opened from the home list.
        ProductDetailsActivity a = open(id, -1, -1);
        a.findViewById(R.id.tv_dh).performClick();
        Backend.idle(50);
        // No map app package is installed yet, so the screen only toasts.
        assertEquals("未发现地图应用！", Backend.toast());

        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Installing a package under that name is enough for the screen to offer that map in its
        // chooser.
        shadowOf(a.getPackageManager()).installPackage(amap);
        a.findViewById(R.id.tv_dh).performClick();
        Backend.idle(50);
        Backend.choose("高德地图");
        Intent go = shadowOf(a).getNextStartedActivity();
        assertEquals("androidamap", go.getData().getScheme());
        // The published 22.60 and 114.00 are doubles, so they print as "22.6" and "114.0".
        assertEquals("22.6", go.getData().getQueryParameter("dlat"));
        assertEquals("114.0", go.getData().getQueryParameter("dlon"));
        // The destination name is the item's address text, the same text the next test sees in
        // tv_pr_detail.
        assertEquals("科技园", go.getData().getQueryParameter("dname"));
    }

    /** With no location fix (refused, a city picked), the item's city and address still show and 导航 leads there. */
    @Test
    public void withoutALocationFixTheAddressShowsAndNavigationLeadsThere() {
        int id = Backend.publish(Backend.token("13800000907"), "学步车", 10, 2, 22.60, 114.00);
        Backend.login("13800000908");
        Application app = RuntimeEnvironment.getApplication();
        // With permission refused and the helper stopped there is no fix, and the screen is opened
        // with only the id.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AMapUtil.getInstance().end();
        ProductDetailsActivity a = Robolectric.buildActivity(ProductDetailsActivity.class, new Intent(app, ProductDetailsActivity.class)
                .putExtra("product_info_id", id)).setup().get();
        View v = a.getWindow().getDecorView();
        // Waits on the title rather than the distance, since no distance can be computed here.
        assertTrue(Backend.until(() -> "学步车".equals(text(v, R.id.tv_detail_title))));
        assertEquals("深圳市", text(v, R.id.tv_pr_city));
        assertEquals("科技园", text(v, R.id.tv_pr_detail));
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.map";
        shadowOf(a.getPackageManager()).installPackage(qq);
        Backend.tap(a.findViewById(R.id.tv_dh));
        Backend.choose("腾讯地图");
        Uri go = shadowOf(a).getNextStartedActivity().getData();
        assertEquals("科技园", go.getQueryParameter("to"));
        // This map takes the coordinates as one "lat,lon" parameter and the address as "to".
        assertEquals("22.6,114.0", go.getQueryParameter("tocoord"));
    }

    @Test
    public void shareAndReportPassTheGateAndRespectWhoAsks() {
        String owner = Backend.token("13800000905");
        int id = Backend.publish(owner, "绘本套装", 10, 1, 22.60, 114.00);
        // Logged out, the report button must send the user to login instead of opening a dialog.
        UserUtil.doLogout();
        ProductDetailsActivity a = open(id, -1, -1);
        a.findViewById(R.id.iv_detail_report_sp).performClick();
        Backend.idle(50);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        Backend.login("13800000906");
        a = open(id, -1, -1);
        // Drops the intents this screen has queued so far, so the next one read is the share
        // screen's.
        shadowOf(a).clearNextStartedActivities();
        a.findViewById(R.id.iv_detail_share).performClick();
        // a is reassigned in this method, so the lambda needs this effectively final copy.
        ProductDetailsActivity p = a;
        // The share goes through a check first, so the start is awaited rather than read at once.
        Backend.until(() -> shadowOf(p).peekNextStartedActivity() != null);
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(id, share.getIntExtra("product_info_id", 0));
        a.findViewById(R.id.iv_detail_report_sp).performClick();
        // iv_detail_report_sp reports the item, and layout_detail_report reports the account.
        assertTrue(Backend.until(() -> reportDialog("举报宝贝") != null));
        // Closed before the account report opens, so only one report dialog shows at a time.
        reportDialog("举报宝贝").dismiss();
        a.findViewById(R.id.layout_detail_report).performClick();
        assertTrue(Backend.until(() -> reportDialog("举报账号") != null));

        // the owner on the own item: no buying, no reporting
        a.finish();
        // The other user's screen is closed and that user logged out before the owner logs in.
        UserUtil.doLogout();
        Backend.login("13800000905");
        a = open(id, -1, -1);
        // Hidden rather than removed for the owner; a visitor sees it VISIBLE.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.btn_buy).getVisibility());
        a.findViewById(R.id.layout_detail_report).performClick();
        Backend.idle(50);
        // The account report is refused for the owner with a toast and no dialog.
        assertEquals("不支持该操作", Backend.toast());
    }

    /** The report dialog with this title that shows, or null. */
    static ReportDialog reportDialog(String title) {
        // Only a showing ReportDialog with exactly this title matches; dismissed dialogs stay in
        // Robolectric's record.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof ReportDialog && d.isShowing() && title.equals(((TextView) d.findViewById(R.id.tv_title)).getText().toString()))
                return (ReportDialog) d;
        return null;
    }
}
