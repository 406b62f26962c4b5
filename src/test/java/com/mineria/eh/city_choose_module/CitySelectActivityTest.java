/*
 * Drives the city picker screen under Robolectric against the Backend helper, with the location
 * fix taken from the eh.location system property and known places from the eh.places CSV file
 * written once before all tests. Each screen test opens through open, which grants or denies both
 * location permissions first and, when granted, starts the location helper so a fix can arrive
 * before the activity is built. It then waits for the list to fill. pick taps a cell of one
 * section's grid and settles the backend, so later assertions can read the result intent. Two
 * tests check the location helper's EventBus posting and caching directly, and one checks the area
 * helper's fetch-and-cache cycle.
 */
package com.mineria.eh.city_choose_module;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.yfc.bean.MapBean;
import com.android.yfc.util.sharepreference.SharePreferenceUtil;
import com.mineria.eh.Backend;
import com.mineria.eh.R;
import com.mineria.eh.constant.Constant;
import com.mineria.eh.util.AMapUtil;
import com.mineria.eh.util.AreaUtil;
import com.mineria.eh.widget.ShopDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The city choice with its letter index, search and recent row, and the location fix and the area data behind it. */
@RunWith(RobolectricTestRunner.class)
public class CitySelectActivityTest {
    /**
     * Granted or denied as a pair, so the screen never sees fine and coarse location disagree.
     */
    static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    @BeforeClass
    public static void backendAndPlaces() throws Exception {
        Backend.up();
        // Latitude first, then longitude, as the fix later asserts (22.54 latitude, 113.95
        // longitude); every test relies on this value unless it restores it as the last test does.
        System.setProperty("eh.location", "22.54,113.95");
        // A temporary file, removed when the JVM exits, whose one row has the same coordinates as
        // eh.location, so a fix there matches a known place and shows its street.
        File places = File.createTempFile("places", ".csv");
        places.deleteOnExit();
        // Written as UTF-8 explicitly because the row holds Chinese text and the platform default
        // charset may not be UTF-8.
        Files.write(places.toPath(), "科技园,22.54,113.95,广东省,深圳市,南山区,科技南路,广东省深圳市南山区科技南路\n".getBytes(StandardCharsets.UTF_8));
        System.setProperty("eh.places", places.getPath());
    }

    static CitySelectActivity open(boolean allowed) {
        Application app = RuntimeEnvironment.getApplication();
        if (allowed) {
            // The 100 ms idle after starting the helper lets the first fix land before the
            // activity is created, so the screen shows a located position on its first layout.
            shadowOf(app).grantPermissions(LOCATION);
            AMapUtil.getInstance().start(app);
            Backend.idle(100);
        } else shadowOf(app).denyPermissions(LOCATION);
        // setup drives the activity through create, start and resume, so views and listeners exist
        // when get returns it.
        CitySelectActivity a = Robolectric.buildActivity(CitySelectActivity.class, new Intent(app, CitySelectActivity.class)).setup().get();
        // The result of until is not checked here; a list that never gets a second row only shows
        // up in the caller's later assertions.
        Backend.until(() -> ((ListView) a.findViewById(R.id.list_view)).getChildCount() > 1);
        return a;
    }

    /** Taps a city in the section (0 recent, 1 hot, then the letters) of the list shown. */
    static void pick(ListView list, int section, int city) {
        // getChildAt counts attached rows, not adapter positions, so the section index is shifted
        // by the first visible position: with position 3 first visible, section 3 is child 0. A
        // section scrolled out of view gives null.
        GridView grid = list.getChildAt(section - list.getFirstVisiblePosition()).findViewById(R.id.recent_city);
        // The cell's index is passed as both the position and the id of the click.
        grid.performItemClick(grid.getChildAt(city), city, city);
        Backend.idle(50);
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void picksAHotCityThenFindsItAgainAsRecentByLetterOrBySearch() {
        CitySelectActivity a = open(true);
        assertEquals("当前定位：深圳市南山区科技南路", text(a.findViewById(R.id.tv_now_pos)));
        ListView list = a.findViewById(R.id.list_view);
        // Section 1 is the hot cities; its cell 1 is the city the next assertion expects in the
        // result.
        pick(list, 1, 1);
        assertEquals("北京", shadowOf(a).getResultIntent().getStringExtra(Constant.CHOOSE_CITY_NAME));
        assertTrue(a.isFinishing());

        // A second screen opened after the pick shows that city as the first cell of the recent
        // row.
        a = open(true);
        list = a.findViewById(R.id.list_view);
        assertEquals("最近访问", text(list.getChildAt(0).findViewById(R.id.recentHint)));
        assertEquals("北京", text(((GridView) list.getChildAt(0).findViewById(R.id.recent_city)).getChildAt(0).findViewById(R.id.city)));

        // the letter index: B is the section after 最近访问, 热门城市 and A
        View letters = a.findViewById(R.id.MyLetterListView01);
        // The index bar is treated as 29 equal bands, and 3.5/29 of its height is the middle of
        // band 3, which is B. For a height of 580 this gives y = 70, inside the band from 60 to
        // 80.
        float y = letters.getHeight() * 3.5f / 29;
        letters.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, y, 0));
        Backend.idle(100);
        // tvInitial is a private field, read by reflection to see the letter the touch produced.
        assertEquals("B", text(ReflectionHelpers.getField(a, "tvInitial")));
        // B's section sits at list position 3, after recent (0), hot (1) and A (2), and the touch
        // scrolls it to the top.
        assertEquals(3, list.getFirstVisiblePosition());
        assertEquals("保定", text(((GridView) list.getChildAt(0).findViewById(R.id.recent_city)).getChildAt(0).findViewById(R.id.city)));

        EditText search = a.findViewById(R.id.sh);
        // No idle is needed before the assertion: a text with no match shows the no-result view at
        // once.
        search.setText("xyz");
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_noresult).getVisibility());
        search.setText("京");
        Backend.idle(100);
        ListView found = a.findViewById(R.id.search_result);
        assertEquals(View.VISIBLE, found.getVisibility());
        pick(found, 0, 1); // 北京, 南京 by their pinyin
        assertEquals("南京", shadowOf(a).getResultIntent().getStringExtra(Constant.CHOOSE_CITY_NAME));
    }

    @Test
    public void withoutTheLocationItSendsTheUserToTheSettings() {
        CitySelectActivity a = open(false);
        TextView now = a.findViewById(R.id.tv_now_pos);
        assertEquals("当前定位：定位失败，请重试", text(now));
        // With no fix, tapping the position line opens a ShopDialog asking for the location
        // permission.
        now.performClick();
        ShopDialog d = null;
        // Keeps the last showing ShopDialog among every dialog shown so far; d stays null if none
        // is showing, and the next line then throws.
        for (Dialog x : ShadowDialog.getShownDialogs()) if (x instanceof ShopDialog && x.isShowing()) d = (ShopDialog) x;
        assertEquals("贰虎需要使用您的位置", text(d.findViewById(R.id.titleTV)));
        d.findViewById(R.id.btn_right).performClick();
        Intent settings = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The permission is granted before the settings result arrives, so returning from settings
        // restarts location and shows the interim text first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION); // allowed there
        shadowOf(a).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals("获取定位中。。。", text(now));
        assertTrue(Backend.until(() -> text(now).equals("当前定位：深圳市南山区科技南路")));
        now.performClick(); // the located position: the home then goes by position, not by city
        assertEquals("", shadowOf(a).getResultIntent().getStringExtra(Constant.CHOOSE_CITY_NAME));

        // with the phone's location service off, a city can't be picked
        a = open(true);
        // The permission stays granted while both providers are switched off, so only the device
        // location service is missing.
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        pick(a.findViewById(R.id.list_view), 1, 0);
        // The positive button of the alert sends the user to the location source settings instead
        // of returning the city.
        ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        Backend.idle(50);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        // No result intent at all means the pick set no city while the service was off.
        assertNull(shadowOf(a).getResultIntent());
    }

    public static class Fixes {
        final List<MapBean> got = new ArrayList<>();

        @Subscribe
        public void on(MapBean b) {
            got.add(b);
        }
    }

    @Test
    public void theLocationFixIsPostedCachedAndDroppedWhenItFails() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(LOCATION);
        Fixes fixes = new Fixes();
        // Registered just around the start and a 100 ms idle, so only fixes posted in that window
        // are collected.
        EventBus.getDefault().register(fixes);
        AMapUtil.getInstance().start(app);
        Backend.idle(100);
        EventBus.getDefault().unregister(fixes);
        MapBean b = AMapUtil.getMapBean();
        assertEquals(22.54, b.latitude, 1e-9);
        assertEquals(113.95, b.longitude, 1e-9);
        assertEquals("南山区", b.district);
        assertEquals("深圳市", fixes.got.get(0).city);

        shadowOf(app).denyPermissions(LOCATION); // the next fix (5 s later, 5 min once a fix came before) fails
        // Six minutes covers the five-minute interval named above, so at least one later fix runs
        // with the permission denied and clears the cached bean.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        assertNull(AMapUtil.getMapBean());
        // Stops the helper started in this test.
        AMapUtil.getInstance().end();
    }

    @Test
    public void theAreaListIsFetchedReadAndCached() {
        AreaUtil areas = AreaUtil.getInstance();
        // Stopped before the preference is written, so the next start reads the planted cache.
        areas.stop();
        SharePreferenceUtil.setValue("city_info", "[]", true); // a cache that holds nothing is dropped
        areas.start();
        // An empty JSON array counts as no data: the helper removes the stored value and keeps no
        // province list.
        assertTrue(Backend.until(() -> SharePreferenceUtil.getString("city_info", "", true).isEmpty()));
        assertNull(areas.getProvinceList());

        areas.stop();
        // With the preference now empty, start fetches from the server and stores the answer under
        // the same key.
        areas.start(); // no cache: fetched from the server, read at once and kept for the next run
        assertTrue(Backend.until(() -> !SharePreferenceUtil.getString("city_info", "", true).isEmpty()));
        assertTrue(Backend.until(areas::isAddressDataValid));
        areas.stop();
        // gd stays -1 if no province matches, and the get calls below then throw.
        int gd = -1;
        for (int i = 0; i < areas.getProvinceList().size(); i++) if (areas.getProvinceList().get(i).name.equals("广东省")) gd = i;
        assertEquals(Arrays.asList("广州市", "深圳市"), areas.getCityList().get(gd));
        // Index 1 within the province's cities is the second city listed above, so this is the
        // list of that city's districts.
        assertEquals(Arrays.asList("南山区", "福田区", "宝安区"), areas.getCountryList().get(gd).get(1));
    }

    /** Farther than 1 km from every known place, the fix names only its area: the screen shows no street. */
    @Test
    public void aFixAwayFromTheKnownPlacesShowsItsAreaAlone() {
        // 22.56 is 0.02 degrees of latitude north of the known place, about 2.2 km, beyond the 1
        // km match distance.
        System.setProperty("eh.location", "22.56,113.95");
        try {
            assertEquals("当前定位：深圳市南山区", text(open(true).findViewById(R.id.tv_now_pos)));
        } finally {
            // Restored in finally so a failed assertion does not leave the far fix for later
            // tests.
            System.setProperty("eh.location", "22.54,113.95");
        }
    }
}
