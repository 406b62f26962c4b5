/*
 * Robolectric tests of the collection screen. The backend is seeded with items owned by one user
 * and collected by another, the screen is opened, and rows are checked by adapter position once
 * the BaseQuickAdapter has loaded them. A location fixed before the class runs, together with the
 * started location util, keeps a row's distance text the same on every run. The second test loads
 * a page, then signs the same number in again so that the next page request fails, and checks that
 * the rows already loaded stay.
 */
package com.mineria.eh.activity.mineinfomodule;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mineria.eh.Backend;
import com.mineria.eh.R;
import com.mineria.eh.activity.paymodule.ProductDetailsActivity;
import com.mineria.eh.util.AMapUtil;
import com.mineria.eh.util.PageUtil;
import com.mineria.eh.util.UserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My collection, its rows by the items' states, opening one and dropping one. */
@RunWith(RobolectricTestRunner.class)
public class MineCollectActivityTest {

    @BeforeClass
    public static void backendAndLocation() {
        Backend.up();
        // Set before any test starts location; the distance text asserted below depends on this
        // position.
        System.setProperty("eh.location", "22.54,113.95");
    }

    /** The row at this position, scrolled to (a row of the plain layout is taller than the list). */
    static View row(RecyclerView list, int position) {
        // Scrolling first makes the holder exist; for a row off screen
        // findViewHolderForAdapterPosition would return null and this line would throw.
        list.scrollToPosition(position);
        Backend.idle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The view with this text in a window the app shows outside its screens (a popup). */
    static View popup(String label) {
        // Reads the root view of every window from WindowManagerGlobal's private mViews field by
        // reflection, so a popup's view is found even though it belongs to no activity; returns
        // null if no root holds the label.
        List<View> roots = ReflectionHelpers.getField(ReflectionHelpers.callStaticMethod(
                ReflectionHelpers.loadClass(MineCollectActivityTest.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance"), "mViews");
        for (View r : roots) {
            View v = find(r, label);
            if (v != null) return v;
        }
        return null;
    }

    static View find(View v, String label) {
        // contentEquals compares against the CharSequence itself, so styled text still matches.
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), label);
            if (f != null) return f;
        }
        return null;
    }

    @Test
    public void listsOpensAndDropsCollectedItems() {
        String owner = Backend.token("13800003501"), other = Backend.token("13800003502");
        int listed = Backend.publish(owner, "小火车", 20, 7, 22.60, 114.00);
        // The order moves the owner's item to the other user, and its treasure id is then read
        // from that user's first order.
        Backend.order(owner, other); // an item of the owner's that another user has now
        int shared = Backend.api(other, "order/orderList", "page", 1, "showpage", 1).getAsJsonObject("data").getAsJsonArray("list")
                .get(0).getAsJsonObject().get("treasure_id").getAsInt();
        Backend.login("13800003503");
        // Called for each id on a new user; this leaves both items in the collection, as the wait
        // for two rows below expects.
        for (int id : new int[]{listed, shared}) Backend.api(UserUtil.getToken(), "user/delCollection", "id", id);
        Application app = RuntimeEnvironment.getApplication();
        // Location permission is granted before the location util starts, then the test idles
        // briefly before the screen opens.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AMapUtil.getInstance().start(app);
        Backend.idle(100);
        MineCollectActivity a = Robolectric.buildActivity(MineCollectActivity.class, new Intent(app, MineCollectActivity.class)).setup().get();
        RecyclerView list = a.findViewById(R.id.ry_order);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The result is not asserted; if two rows never load, the row lookups below fail instead.
        Backend.until(() -> rows.getData().size() == 2);

        View second = row(list, 1);
        assertEquals("小火车", text(second, R.id.tv_content));
        assertEquals("展示中", text(second, R.id.tv_state));
        assertEquals("押金：50元", text(second, R.id.tv_yj));
        assertEquals("享期：7天", text(second, R.id.tv_xq));
        // Distance from the fixed position to the item's coordinates, followed by the district
        // text.
        assertEquals("8.4km 深圳市南山区", text(second, R.id.tv_order));

        second.findViewById(R.id.rb_xr).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(listed, open.getIntExtra("product_info_id", 0));

        View top = row(list, 0);
        assertEquals("木制积木", text(top, R.id.tv_content)); // collected last, shown first
        assertEquals("分享中", text(top, R.id.tv_state));
        // The shared row hides its open button; its more button shows a popup, and the popup's
        // cancel entry drops the item from the collection.
        assertEquals(View.GONE, top.findViewById(R.id.rb_xr).getVisibility());
        Backend.tap(top.findViewById(R.id.rb_omit));
        Backend.idle(300);
        popup("取消").performClick();
        Backend.until(() -> rows.getData().size() == 1);
        assertEquals("已取消收藏", Backend.toast());
        assertEquals(1, Backend.api(UserUtil.getToken(), "user/collection", "page", 1, "showpage", 20)
                .getAsJsonObject("data").get("allNum").getAsInt());
    }

    /** Signed in on another phone meanwhile, the next page fails: the rows already shown stay. */
    @Test
    public void aFailedLaterPageKeepsTheRowsShown() {
        String owner = Backend.token("13800003511");
        Backend.login("13800003512");
        // 41 items are published and collected: more than two pages of 20, so another page is left
        // to load whether 20 or 40 rows are shown.
        for (int i = 0; i < 41; i++) Backend.api(UserUtil.getToken(), "user/delCollection", "id", Backend.publish(owner, "积木" + i, 20, 5, 22.60, 114.00));
        MineCollectActivity a = Robolectric.buildActivity(MineCollectActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.ry_order);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The screen's private pageUtil is read by reflection so the test can tell when no page
        // request is running.
        PageUtil<?> pages = ReflectionHelpers.getField(a, "pageUtil");
        Backend.until(() -> rows.getData().size() >= 20 && !pages.isLoadingData());
        int shown = rows.getData().size(); // 20, or 40 if the list's end came near at once
        // Signing the same number in again makes the token the screen holds stale, so its next
        // page request is refused.
        Backend.token("13800003512");
        // Scrolling to the last row shown makes the list ask for the next page.
        list.scrollToPosition(shown - 1);
        assertTrue(Backend.until(() -> "账号已在其他设备登录".equals(Backend.toast()) && !pages.isLoadingData()));
        assertEquals(shown, rows.getData().size());
    }
}
