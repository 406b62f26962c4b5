/*
 * Exercises the home page of the main screen against the Backend helper: its two category pages,
 * search with a history popup, the location prompt and city choice, and the notice after a first
 * publish. home builds the main screen after granting or denying location and waits until both
 * category child fragments exist. page, fragment, goods and row then reach into a category page's
 * RecyclerView and its adapter data. total asks the server how many items match, so expected sizes
 * come from the server rather than fixed numbers, and settled pairs that size with the page's
 * loading flag. The @After idle lets outstanding requests answer inside each test.
 */
package com.mineria.eh.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.mineria.eh.Backend;
import com.mineria.eh.R;
import com.mineria.eh.activity.MainActivity;
import com.mineria.eh.activity.paymodule.ProductDetailsActivity;
import com.mineria.eh.bean.HomeGoodsBean;
import com.mineria.eh.bean.NavigationBean;
import com.mineria.eh.city_choose_module.CitySelectActivity;
import com.mineria.eh.constant.Constant;
import com.mineria.eh.dialog.FirstSuccessDialog;
import com.mineria.eh.util.AMapUtil;
import com.mineria.eh.util.PageUtil;
import com.mineria.eh.util.UserUtil;
import com.mineria.eh.widget.ShopDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home page: browse and collect, search with history, location and city, first-publish notice. */
@RunWith(RobolectricTestRunner.class)
public class MnFirstFragmentTest {
    static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    @BeforeClass
    public static void backendAndLocation() {
        Backend.up();
        // The same coordinates that total passes as lat and lng, so the server counts items as the
        // located page sees them.
        System.setProperty("eh.location", "22.54,113.95");
    }

    /** Lets the pages' last requests answer in this test: a late answer would close their loading dialogs after the test is torn down. */
    @After
    public void settle() {
        Backend.idle(500);
    }

    /** The main screen on its home page, with the location allowed and fixed as after a login. */
    static MainActivity home(boolean located) {
        Application app = RuntimeEnvironment.getApplication();
        if (located) {
            shadowOf(app).grantPermissions(LOCATION);
            // No idle follows the start, so the fix may arrive after the screen is built.
            AMapUtil.getInstance().start(app);
        } else shadowOf(app).denyPermissions(LOCATION);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the home fragment and both of its category pages; the result of until is not
        // checked here.
        Backend.until(() -> a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MnFirstFragment // both category pages made
                && f.getChildFragmentManager().getFragments().stream().filter(c -> c instanceof MnFirstChildFrg || c instanceof MnFirstChildScFrg).count() == 2));
        return a;
    }

    static MnFirstFragment first(MainActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof MnFirstFragment) return (MnFirstFragment) f;
        // Thrown as an AssertionError so a missing page fails the test instead of returning null.
        throw new AssertionError("no home page");
    }

    /** A category page of the home page: toys (MnFirstChildFrg) or baby goods (MnFirstChildScFrg). */
    static View page(MainActivity a, Class<? extends Fragment> c) {
        return fragment(a, c).getView();
    }

    static Fragment fragment(MainActivity a, Class<? extends Fragment> c) {
        for (Fragment f : first(a).getChildFragmentManager().getFragments()) if (c.isInstance(f)) return f;
        throw new AssertionError("no page " + c.getSimpleName());
    }

    /** Whether a category page has answered all its requests and shows this many items (opening or closing the search reloads it). */
    static boolean settled(MainActivity a, Class<? extends Fragment> c, int size) {
        Fragment f = fragment(a, c);
        // pageUtil is private and read by reflection; both conditions are needed because during a
        // reload the old items can still match the expected count.
        return !((PageUtil<?>) ReflectionHelpers.getField(f, "pageUtil")).isLoadingData() && goods(f.getView()).size() == size;
    }

    static View toys(MainActivity a) {
        return page(a, MnFirstChildFrg.class);
    }

    @SuppressWarnings("unchecked")
    static List<HomeGoodsBean.ListBean> goods(View page) {
        return ((BaseQuickAdapter<HomeGoodsBean.ListBean, ?>) ((RecyclerView) page.findViewById(R.id.recycler_content)).getAdapter()).getData();
    }

    static int position(List<HomeGoodsBean.ListBean> l, int id) {
        // -1 when the id is not among the items loaded so far.
        for (int i = 0; i < l.size(); i++) if (l.get(i).getId() == id) return i;
        return -1;
    }

    static View row(View page, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers
        // only use rows on screen.
        return ((RecyclerView) page.findViewById(R.id.recycler_content)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** How many listed items of a type (20 toys, 10 baby goods) the server has, in one category (0 = all), as a user near here sees them. */
    static int total(int type, int category, String name) {
        // page 1 with showpage 1 keeps the reply small; only allNum is read from it.
        JsonObject d = Backend.api(null, "index/index", "page", 1, "showpage", 1, "type", type, "attributes_ids", category, "name", name,
                "lng", "113.95", "lat", "22.54").getAsJsonObject("data");
        return d.get("allNum").getAsInt();
    }

    static <D extends Dialog> D shown(Class<D> c) {
        // The first showing dialog of the class among all dialogs shown so far, or null.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (c.isInstance(d) && d.isShowing()) return c.cast(d);
        return null;
    }

    @Test
    public void browsesPagesFiltersByCategoryAndCollects() {
        String seller = Backend.token("13800000501");
        // 21 toys plus one puzzle put more than one page of 20 on the server for this seller
        // alone.
        for (int i = 0; i < 21; i++) Backend.publish(seller, "积木" + i, 20, 5, 22.55, 113.95);
        int puzzle = Backend.publish(seller, "拼图", 20, 6, 22.55, 113.95);
        Backend.login("13800000502");
        MainActivity a = home(true);
        View toys = toys(a);
        // the first page of 20, and the next one fetched as the list's end comes near
        int shown = Math.min(total(20, 0, ""), 40);
        Backend.until(() -> goods(toys).size() == shown);
        assertEquals(shown, goods(toys).size());

        RecyclerView strip = toys.findViewById(R.id.topicRecyclerView);
        @SuppressWarnings("unchecked")
        List<NavigationBean> categories = ((BaseQuickAdapter<NavigationBean, ?>) strip.getAdapter()).getData();
        assertEquals("益智", categories.get(1).getName());
        // Category row 1 reloads the page with category 6, the same filter total uses on the next
        // line.
        Backend.tap(strip.findViewHolderForAdapterPosition(1).itemView);
        int puzzles = total(20, 6, "");
        Backend.until(() -> goods(toys).size() == puzzles);
        assertEquals(puzzles, goods(toys).size());
        int p = position(goods(toys), puzzle);
        // 20 marks the item as not collected; the tap below turns it into 10.
        assertEquals(20, goods(toys).get(p).getCollection_status());

        Backend.tap(row(toys, p).findViewById(R.id.iv_love));
        Backend.until(() -> goods(toys).get(p).getCollection_status() == 10);
        assertEquals("收藏成功", Backend.toast());
        assertEquals(10, goods(toys).get(p).getCollection_status());
        JsonObject mine = Backend.api(UserUtil.getToken(), "user/collection", "page", 1, "showpage", 20).getAsJsonObject("data");
        // The first entry of the user's collection is the puzzle just collected.
        assertEquals(puzzle, mine.getAsJsonArray("list").get(0).getAsJsonObject().get("treasure_id").getAsInt());

        Backend.tap(row(toys, p));
        Backend.idle(50);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(puzzle, open.getIntExtra("product_info_id", 0));
        // The details screen gets the row position and the list's item type 20 along with the item
        // id.
        assertEquals(p, open.getIntExtra("product_position", -1));
        assertEquals(20, open.getIntExtra("select_id", 0));
    }

    @Test
    public void scrolledDownTheListShowsTheBackToTopButton() {
        String seller = Backend.token("13800000511");
        // 21 items guarantee a second page, so the list can be scrolled far enough to show the
        // button.
        for (int i = 0; i < 21; i++) Backend.publish(seller, "积木" + i, 20, 5, 22.55, 113.95);
        MainActivity a = home(true);
        RecyclerView list = toys(a).findViewById(R.id.recycler_content);
        View top = toys(a).findViewById(R.id.btn_bottom);
        Backend.until(() -> goods(toys(a)).size() > 20);
        list.smoothScrollToPosition(goods(toys(a)).size() - 1);
        // The width check makes sure the button has been laid out, not just made visible.
        assertTrue(Backend.until(() -> top.isShown() && top.getWidth() > 0));
        Backend.tap(top);
        assertTrue(Backend.until(() -> top.getVisibility() != View.VISIBLE));
        // After the tap the list is back at its first row.
        assertEquals(0, ((GridLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void searchesKeepsTheHistoryAndClearsIt() {
        String seller = Backend.token("13800000601");
        Backend.publish(seller, "小熊拼图", 20, 6, 22.55, 113.95);
        Backend.publish(seller, "婴儿推车", 10, 2, 22.55, 113.95);
        Backend.login("13800000602");
        MainActivity a = home(true);
        MnFirstFragment home = first(a);
        View page = home.getView(), toys = toys(a);
        EditText key = page.findViewById(R.id.keyWord);
        int all = Math.min(total(20, 0, ""), 40);
        // Opening the search box reloads the page, so the test waits for it to settle at the full
        // count.
        page.findViewById(R.id.iv_search).performClick();
        Backend.until(() -> settled(a, MnFirstChildFrg.class, all));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_search_cancel).getVisibility());

        // An empty key is refused with a toast before any request.
        enter(key, "");
        assertEquals("输入不能为空！", Backend.toast());
        enter(key, "小熊");
        TextView msg = toys.findViewById(R.id.tv_msg);
        Backend.until(() -> msg.getVisibility() == View.VISIBLE);
        assertEquals(total(20, 0, "小熊"), goods(toys).size());
        assertEquals("小熊拼图", goods(toys).get(0).getName());
        assertEquals(View.VISIBLE, msg.getVisibility());
        assertEquals("找到" + goods(toys).size() + "件“小熊”相关的宝贝", msg.getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_search).getVisibility()); // the search box closed

        page.findViewById(R.id.iv_search).performClick();
        TagFlowLayout history = ReflectionHelpers.getField(home, "tagFlowFl");
        // Reopening the search shows the history popup with the one key searched before.
        Backend.until(() -> history.getChildCount() == 1 && settled(a, MnFirstChildFrg.class, all));
        assertTrue(((PopupWindow) ReflectionHelpers.getField(home, "mPopWindow")).isShowing()); // under the focused field
        assertEquals(1, history.getChildCount());
        assertEquals("小熊", ((TextView) history.getChildAt(0)).getText().toString());
        history.getChildAt(0).performClick(); // searches it again
        assertTrue(Backend.until(() -> goods(toys).size() == 1 && msg.getVisibility() == View.VISIBLE));

        ((View) history.getParent()).findViewById(R.id.iv_clear_histroy).performClick();
        // Clearing asks for confirmation first; the positive button clears the history both on the
        // page and on the server.
        ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        assertTrue(Backend.until(() -> history.getChildCount() == 0));
        assertTrue(Backend.api(UserUtil.getToken(), "index/getSearch").getAsJsonArray("data").size() == 0);

        page.findViewById(R.id.tv_search_cancel).performClick(); // cancel: the whole list again
        assertTrue(Backend.until(() -> msg.getVisibility() == View.GONE && settled(a, MnFirstChildFrg.class, all)));

        // on the baby-goods page the search goes to that page (of type 10 items)
        ((ViewPager) page.findViewById(R.id.view_pager2)).setCurrentItem(1);
        // childPosition is static and follows the pager's current page, which decides where the
        // search goes.
        assertEquals(1, MnFirstFragment.childPosition);
        View baby = page(a, MnFirstChildScFrg.class);
        // Type 10 counts the baby goods that page lists.
        int babies = Math.min(total(10, 0, ""), 40);
        page.findViewById(R.id.iv_search).performClick();
        Backend.until(() -> settled(a, MnFirstChildScFrg.class, babies));
        enter(key, "小熊");
        assertTrue(Backend.until(() -> baby.findViewById(R.id.tv_msg).getVisibility() == View.VISIBLE));
        assertEquals("没有找到“小熊”相关的宝贝", ((TextView) baby.findViewById(R.id.tv_msg)).getText().toString());
        assertEquals(0, goods(baby).size());
    }

    static void enter(EditText key, String text) {
        key.setText(text);
        // Both the down and up events of Enter are sent, then a short idle lets the search request
        // start.
        key.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        key.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Backend.idle(50);
    }

    @Test
    public void withoutLocationItAsksThenLoadsTheChosenCity() {
        // An item at coordinates far from the fixed location, published before the screen opens.
        Backend.publish(Backend.token("13800000701"), "木琴", 20, 6, 30.66, 104.06);
        // The static city name is cleared so no earlier choice carries into this test; the
        // picker's result sets it again.
        Constant.CITY_NAME = "";
        MainActivity a = home(false);
        Dialog d = shown(ShopDialog.class);
        assertEquals("本应用需要使用您的位置", ((TextView) d.findViewById(R.id.titleTV)).getText().toString());
        Backend.tap(d.findViewById(R.id.btn_right));
        Intent settings = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertFalse(d.isShowing());
        shadowOf(a).receiveResult(settings, Activity.RESULT_CANCELED, null); // back from the settings, still refused: it asks again
        d = shown(ShopDialog.class);
        // The left button opens the city picker instead of the settings.
        Backend.tap(d.findViewById(R.id.btn_left));
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(CitySelectActivity.class.getName(), pick.getComponent().getClassName());

        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(Constant.CHOOSE_CITY_NAME, "成都"));
        assertEquals("成都", Constant.CITY_NAME);
        // Once the city is chosen the toys page loads items even though there is still no fix.
        assertTrue(Backend.until(() -> goods(toys(a)).size() > 0));
    }

    @Test
    public void firstPublishShowsTheRewardNoticeOnce() {
        // The static flag is reset so the notice can show in this test even if another test set
        // it.
        MainActivity.firstSend = false;
        Backend.login("13800000801");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // the user publishes a first item and comes back to the main screen
        Backend.publish(UserUtil.getToken(), "第一件宝贝", 10, 1, 22.55, 113.95);
        // Pausing and resuming the screen makes it check again after the item was published.
        c.pause().resume();
        assertTrue(Backend.until(() -> shown(FirstSuccessDialog.class) != null));
        Dialog d = shown(FirstSuccessDialog.class);
        // The flag is set once the notice shows, which keeps it from showing a second time.
        assertTrue(MainActivity.firstSend);
        Backend.tap(d.findViewById(R.id.cl_bg));
        assertTrue(Backend.until(() -> !d.isShowing()));
        // After the notice is closed the server reports is_treasure as 0 for this user.
        assertEquals(0, Backend.api(UserUtil.getToken(), "user/index").getAsJsonObject("data").get("is_treasure").getAsInt());
    }
}
