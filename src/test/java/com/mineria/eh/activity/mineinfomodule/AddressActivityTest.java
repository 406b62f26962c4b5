/*
 * Robolectric tests for the delivery-address screen: each logs in, seeds addresses through the
 * backend API, opens the list from the Me tab, then adds or edits through the address dialog and
 * the map picker. Class setup writes a two-place CSV and points the system properties eh.places
 * and eh.location at it; both stay set for every test in the class and are cleared afterwards. The
 * list checks search the visible text of the RecyclerView's laid-out rows, which is why the screen
 * is configured tall enough for three.
 */
package com.mineria.eh.activity.mineinfomodule;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.mineria.eh.Backend;
import com.mineria.eh.R;
import com.mineria.eh.activity.MainActivity;
import com.mineria.eh.map_choose_address.MapChooseActivity;
import com.mineria.eh.util.UserUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Delivery addresses from the Me tab, through the address dialog and a place picked on the map. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp") // room for three addresses
public class AddressActivityTest {

    @BeforeClass
    public static void backendAndPlaces() throws Exception {
        Backend.up();
        // The temporary file is removed when the JVM exits, not after this class.
        File csv = File.createTempFile("places", ".csv");
        csv.deleteOnExit();
        // Of the two places, the first, at 30.2776,120.1650, is the nearer to the location set
        // below, so it is the one the centre pick in addsAnAddressPickedOnTheMap expects.
        Files.write(csv.toPath(), ("西湖文化广场,30.2776,120.1650,浙江省,杭州市,下城区,中山北路,中山北路 1 号\n"
                + "武林广场,30.2720,120.1620,浙江省,杭州市,下城区,体育场路,体育场路 2 号\n").getBytes(StandardCharsets.UTF_8));
        System.setProperty("eh.places", csv.getPath());
        System.setProperty("eh.location", "30.2775,120.1649");
    }

    /**
     * Clearing the properties keeps later test classes from seeing this class's places and
     * location.
     */
    @AfterClass
    public static void clearPlaceSettings() {
        System.clearProperty("eh.places");
        System.clearProperty("eh.location");
    }

    /** Logs in (the user already has the given number of addresses) and opens My addresses from the Me tab. */
    static AddressActivity fromMeTab(String phone, int addresses) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Backend.login(phone);
        // Seeds the addresses directly through the API; only n == 1 is stored as default, so with
        // two addresses 收件人1 at 文三路 1 号 is the default and 收件人2 at 文三路 2 号 is not.
        for (int n = 1; n <= addresses; n++)
            Backend.api(UserUtil.getToken(), "user/storeAddress", "name", "收件人" + n, "phone", phone, "province_name", "浙江省",
                    "city_name", "杭州市", "region_name", "西湖区", "detail", "文三路 " + n + " 号", "isdefault", n == 1 ? "1" : "0",
                    "latitude", 30.28, "longitude", 120.13);
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(m.findViewById(R.id.ll_me));
        // Gives the Me tab time to load before its address entry is tapped.
        Backend.idle(300);
        click(m.findViewById(R.id.rl_address));
        // The address screen is built from the intent MainActivity actually started, so the test
        // uses the extras the app sends.
        AddressActivity a = Robolectric.buildActivity(AddressActivity.class, shadowOf(m).getNextStartedActivity()).setup().get();
        // Counts rows showing the phone; each seeded row carries it once, so the count equals the
        // seeded number.
        assertTrue(Backend.until(() -> rows(a, phone) == addresses));
        return a;
    }

    /** A click, then a main-loop pass (ButterKnife takes one click a pass). */
    static void click(View v) {
        Backend.tap(v);
        Backend.idle(50);
    }

    static Dialog dialog(Activity a, View opener) {
        click(opener);
        return ShadowDialog.getLatestDialog();
    }

    /** Opens the map from the dialog, lets pick() choose there, confirms and hands the result back. */
    static PoiItem pickOnMap(Activity a, Dialog d, java.util.function.Consumer<MapChooseActivity> pick) {
        click(d.findViewById(R.id.tv_choose_city));
        // The map was started for a result; its request intent is used both to build the map
        // screen and to deliver the result back.
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        MapChooseActivity map = Robolectric.buildActivity(MapChooseActivity.class, r.intent).setup().get();
        Backend.idle(300);
        pick.accept(map);
        click(map.findViewById(R.id.tv_confirm));
        Backend.idle(300);
        // Separately built activities do not pass results to each other here, so the map's result
        // code and intent are handed to the address screen by hand.
        shadowOf(a).receiveResult(r.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        Backend.idle(100);
        return shadowOf(map).getResultIntent().getParcelableExtra("location_address");
    }

    static View row(Activity a, String text) {
        RecyclerView list = a.findViewById(R.id.ry_order);
        // Only children currently laid out are searched; the first row showing the text is
        // returned, or null when none does.
        for (int i = 0; i < list.getChildCount(); i++) if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        return null;
    }

    static int rows(Activity a, String text) {
        RecyclerView list = a.findViewById(R.id.ry_order);
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) if (shows(list.getChildAt(i), text)) n++;
        return n;
    }

    static boolean shows(View v, String text) {
        // A match is a substring of a shown TextView, so "默认" matches any visible text containing
        // it; the search goes depth-first through view groups.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    @Test
    public void addsAnAddressPickedOnTheMap() {
        AddressActivity a = fromMeTab("13800000117", 0);
        Dialog d = dialog(a, a.findViewById(R.id.qmui_sq));
        ((EditText) d.findViewById(R.id.et_address_name)).setText("王芳");
        ((EditText) d.findViewById(R.id.et_address_phone)).setText("13800000117");
        PoiItem centre = pickOnMap(a, d, map -> { }); // the place under the map's centre, chosen as it opens
        assertEquals("中山北路 1 号", centre.getTitle());
        assertEquals("杭州市 下城区", ((TextView) d.findViewById(R.id.tv_choose_city)).getText().toString());
        click(d.findViewById(R.id.bt_confirm));
        assertTrue(Backend.until(() -> row(a, "王芳  13800000117") != null));
        View added = row(a, "王芳  13800000117");
        assertTrue(shows(added, "杭州市 下城区") && shows(added, "中山北路 1 号") && shows(added, "默认")); // the first is the default
    }

    @Test
    public void keepsAtMostThreeWithOneDefaultAndChecksTheForm() {
        // Starting from two stored addresses, one more reaches the limit of three.
        AddressActivity a = fromMeTab("13800000217", 2);
        Dialog d = dialog(a, a.findViewById(R.id.qmui_sq));
        // An empty form is refused on the contact name first.
        click(d.findViewById(R.id.bt_confirm));
        assertEquals("联系人不能为空", Backend.toast());
        ((EditText) d.findViewById(R.id.et_address_name)).setText("李雷");
        ((EditText) d.findViewById(R.id.et_address_phone)).setText("13800000217");
        ((EditText) d.findViewById(R.id.et_address_detial)).setText("体育场路 2 号");
        // Name, phone and detail are filled but no place is picked, so the address check refuses
        // it.
        click(d.findViewById(R.id.bt_confirm));
        assertEquals("地址不能为空", Backend.toast());

        PoiItem found = pickOnMap(a, d, map -> {
            ((EditText) map.findViewById(R.id.keyWord)).setText("武林");
            click(map.findViewById(R.id.ib_serach));
            Backend.idle(300);
            // Picks the first search result, which the assertion below expects to be 武林广场.
            click(((RecyclerView) map.findViewById(R.id.recy_serach)).getChildAt(0));
            Backend.idle(300);
        });
        assertEquals("武林广场", found.getTitle());
        click(d.findViewById(R.id.bt_confirm));
        assertTrue(Backend.until(() -> rows(a, "13800000217") == 3));
        // A fourth address is refused by toast.
        click(a.findViewById(R.id.qmui_sq));
        assertEquals("最多添加3个地址", Backend.toast());

        // Tapping a row opens the same dialog pre-filled with that address.
        Dialog edit = dialog(a, row(a, "文三路 2 号"));
        assertEquals("收件人2", ((EditText) edit.findViewById(R.id.et_address_name)).getText().toString());
        ((CheckBox) edit.findViewById(R.id.check_defalut)).setChecked(true);
        click(edit.findViewById(R.id.bt_confirm));
        assertTrue(Backend.until(() -> shows(row(a, "文三路 2 号"), "默认")));
        // Exactly one row shows the default mark, so the former default, 文三路 1 号, lost it when 文三路
        // 2 号 was made default.
        assertEquals(1, rows(a, "默认"));
    }
}
