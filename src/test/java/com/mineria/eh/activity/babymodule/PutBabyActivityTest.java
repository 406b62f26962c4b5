/*
 * Robolectric tests of PutBabyActivity in publish mode and in edit mode, run against the local
 * Backend. Helpers type into fields, tap views and list rows with short idles, answer the map,
 * camera and video screens the form starts for a result, and search view trees for text. Each test
 * fills the form, checks validation toasts and selection limits, then reads back what was stored
 * by calling user/treasure and treasure/editTreasure directly. Every test logs in its own phone
 * number, so items and addresses from different tests never mix.
 */
package com.mineria.eh.activity.babymodule;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mineria.eh.Backend;
import com.mineria.eh.R;
import com.mineria.eh.activity.MainActivity;
import com.mineria.eh.activity.mineinfomodule.MineBabyActivity;
import com.mineria.eh.camera.CameraActivity;
import com.mineria.eh.camera.RecordVideoAct;
import com.mineria.eh.constant.Constant;
import com.mineria.eh.map_choose_address.MapChooseActivity;
import com.mineria.eh.util.UserUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publish a baby from the centre tab, or edit one: media, address, attributes, periods, prices, the gate. */
@RunWith(RobolectricTestRunner.class)
public class PutBabyActivityTest {

    @BeforeClass
    public static void backend() {
        Backend.up();
    }

    /**
     * setText fires the field's TextWatchers, which is what the length limits and the
     * zero-quantity check below react to.
     */
    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Taps the ids in order with a short idle after each, so each choice settles before the next
     * one is made.
     */
    static void click(Activity a, int... ids) {
        for (int id : ids) {
            Backend.tap(a.findViewById(id));
            Backend.idle(50);
        }
    }

    /**
     * getChildAt counts laid-out children, so the index equals the adapter position only while the
     * list is not scrolled.
     */
    static View row(Activity a, int list, int row) {
        return ((RecyclerView) a.findViewById(list)).getChildAt(row);
    }

    static void clickRows(Activity a, int list, int... rows) {
        for (int r : rows) {
            Backend.tap(row(a, list, r));
            Backend.idle(50);
        }
    }

    /** Clicks v, which opens the expected screen for a result, and answers as that screen does. */
    static void answer(Activity a, View v, Class<?> expected, String key, Object value) {
        Backend.tap(v);
        Backend.idle(50);
        // Fails unless the tap started exactly the expected screen for a result.
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(expected.getName(), r.intent.getComponent().getClassName());
        // Paths are passed as Strings, anything else as a PoiItem; any other type would fail the
        // cast.
        Intent data = value instanceof String ? new Intent().putExtra(key, (String) value) : new Intent().putExtra(key, (PoiItem) value);
        // Delivers the answer to the activity's onActivityResult under the same request that
        // started the screen.
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, data);
        Backend.until(() -> { // an upload ends with its loading dialog
            // Reads the private qmuiTipDialog field; null means no loading dialog was ever shown.
            // The result of until is not checked here.
            Dialog tip = ReflectionHelpers.getField(a, "qmuiTipDialog");
            return tip == null || !tip.isShowing();
        });
    }

    /** A shot or a recording as the camera screens leave it in the files dir. */
    static String file(Activity a, String name) throws Exception {
        // Written where the camera screens leave their files, inside the app's files dir.
        File f = new File(a.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A name ending in .jpeg gets a real 40x40 JPEG so the image can be decoded; any other
            // name gets 2048 zero bytes.
            if (name.endsWith(".jpeg")) Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            else out.write(new byte[2048]);
        }
        return f.getPath();
    }

    /**
     * Depth-first search by substring, so a row whose text only contains the wanted words still
     * matches.
     */
    static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    static PutBabyActivity open(Intent i) {
        // visible() attaches the window so the RecyclerViews lay out rows and row() can return
        // them.
        PutBabyActivity a = Robolectric.buildActivity(PutBabyActivity.class, i).setup().visible().get();
        Backend.until(() -> row(a, R.id.ry_timer, 0) != null); // the form's lists loaded and laid out
        return a;
    }

    static JsonArray mine() {
        // First page of the logged-in user's items, up to 20.
        return Backend.api(UserUtil.getToken(), "user/treasure", "page", 1, "showpage", 20).getAsJsonObject("data").getAsJsonArray("list");
    }

    @Test
    public void publishesABabyThatShowsAtHomeAndInMyBabies() throws Exception {
        Backend.login("13800000113");
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Entering through the centre tab as a logged-in user means the form opens with the intent
        // MainActivity built.
        Backend.tap(m.findViewById(R.id.ll_tiger));
        PutBabyActivity a = open(shadowOf(m).getNextStartedActivity());
        assertEquals("宝贝发布", text(a, R.id.tv_title));
        // An empty form is rejected first on the missing name.
        click(a, R.id.btn_confirm);
        assertEquals("宝贝名称不能为空", Backend.toast());

        // This user has no saved address, so the add row opens the address dialog.
        click(a, R.id.rl_add_address);
        Dialog d = ShadowDialog.getLatestDialog();
        type(d.getWindow().getDecorView(), R.id.et_address_name, "王芳");
        type(d.getWindow().getDecorView(), R.id.et_address_phone, "13800000113");
        // Province, city and district are set because the address list shows city and district,
        // joined by a space.
        PoiItem poi = new PoiItem("", new LatLonPoint(30.2776, 120.165), "西湖文化广场", "中山北路 1 号");
        poi.setProvinceName("浙江省");
        poi.setCityName("杭州市");
        poi.setAdName("下城区");
        answer(a, d.findViewById(R.id.tv_choose_city), MapChooseActivity.class, "location_address", poi);
        Backend.tap(d.findViewById(R.id.bt_confirm));
        // Address rows appear only once the new address is saved and the list reloads.
        assertTrue(Backend.until(() -> shows(a.findViewById(R.id.ry_address), "杭州市 下城区")));

        answer(a, a.findViewById(R.id.rl_take_photo), CameraActivity.class, "IMG_PATH", file(a, "shot.jpeg"));
        answer(a, a.findViewById(R.id.rl_take_video), RecordVideoAct.class, "VIDEO_PATH", file(a, "take.mp4"));
        // A recording result turns on the video preview.
        assertEquals(View.VISIBLE, a.findViewById(R.id.jz_video).getVisibility());

        // Attribute row 1 and period rows 1 and 3 are saved below as attribute [2] and periods
        // [2,4], so row n maps to id n+1. The 14-day single period comes from attribute row 1.
        clickRows(a, R.id.ry_attr_time, 1);
        clickRows(a, R.id.ry_timer, 1, 3);
        click(a, R.id.rb_age_1_3, R.id.rb_sex_zhong, R.id.rb_cs_9, R.id.rb_gn_good, R.id.rb_ybz_yes, R.id.rb_clear_depth);
        View root = a.getWindow().getDecorView();
        type(root, R.id.et_put_name, "木制小推车");
        type(root, R.id.et_put_author, "宜家");
        type(root, R.id.et_put_place, "瑞典");
        type(root, R.id.et_put_num, "4");
        type(root, R.id.et_put_original_price, "一百");
        type(root, R.id.et_put_yj, "80");
        type(root, R.id.et_put_content, "九成新");
        click(a, R.id.btn_confirm);
        assertEquals("柜面原价不能为0", Backend.toast()); // not a number
        // "0.00" parses to zero and is refused like the non-numeric "一百".
        type(root, R.id.et_put_original_price, "0.00");
        click(a, R.id.btn_confirm);
        assertEquals("柜面原价不能为0", Backend.toast());
        type(root, R.id.et_put_original_price, "199");
        click(a, R.id.btn_confirm);
        // A successful save ends with the under-review dialog.
        assertTrue(Backend.until(() -> shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "宝贝正在审核中")));
        Dialog ok = ShadowDialog.getLatestDialog();
        // Closing the dialog also finishes the form.
        Backend.tap(ok.findViewById(R.id.bt_cancel));
        assertTrue(a.isFinishing());

        JsonObject item = mine().get(0).getAsJsonObject();
        assertEquals("木制小推车", item.get("name").getAsString());
        JsonObject saved = Backend.api(UserUtil.getToken(), "treasure/editTreasure", "id", item.get("id").getAsInt()).getAsJsonObject("data");
        // Quotes are stripped so ids compare the same whether the server stores them as strings or
        // as numbers.
        assertEquals("[2]", saved.get("attributes_ids").toString().replace("\"", ""));
        assertEquals("[2,4]", saved.get("deliveryperiod_ids").toString().replace("\"", ""));
        assertEquals("14", saved.get("single_period").getAsString());
        // Both the photo and the video were uploaded, and the item points at their URLs under the
        // backend's upload/ path.
        assertTrue(saved.get("image").getAsString().startsWith(Backend.server.baseUrl() + "upload/"));
        assertTrue(saved.get("file").getAsString().startsWith(Backend.server.baseUrl() + "upload/"));

        // Fresh activities load the home list and My babies, so the new item must be served by the
        // backend to appear in them.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(Backend.until(() -> shows(home.getWindow().getDecorView(), "木制小推车")));
        MineBabyActivity babies = Robolectric.buildActivity(MineBabyActivity.class).setup().get();
        assertTrue(Backend.until(() -> shows(babies.getWindow().getDecorView(), "木制小推车")));
    }

    @Test
    public void formLimitsAttributesPeriodsAddressesAndLengths() {
        Backend.login("13800000213");
        // Three addresses are made through the API, the first one as default, before the form
        // opens.
        for (int n = 0; n < 3; n++)
            Backend.api(UserUtil.getToken(), "user/storeAddress", "name", "收件人" + n, "phone", "13800000213", "province_name", "浙江省",
                    "city_name", "杭州市", "region_name", "西湖区", "detail", "文三路 " + n + " 号", "isdefault", n == 0 ? "1" : "0",
                    "latitude", 30.28, "longitude", 120.13);
        PutBabyActivity a = open(new Intent(RuntimeEnvironment.getApplication(), PutBabyActivity.class));
        // With saved addresses the add row is hidden and the list shows all three.
        assertEquals(View.GONE, a.findViewById(R.id.rl_add_address).getVisibility());
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.ry_address)).getAdapter().getItemCount());
        Backend.tap(row(a, R.id.ry_address, 1).findViewById(R.id.iv_right)); // edit that address
        Backend.idle(50);
        // The edit dialog opens prefilled from the row that was tapped.
        assertEquals("收件人1", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_address_name)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        // child attributes: at most two, the longest period wins, the rest are locked
        clickRows(a, R.id.ry_attr_time, 0, 1);
        // Row 0 gives 7 days and row 1 gives 14; with both chosen the longer one, 14, is shown,
        // and the third row is locked at two.
        assertEquals("单次享期：14天", text(a, R.id.tv_put_xq));
        assertFalse(row(a, R.id.ry_attr_time, 2).isEnabled());
        // Dropping row 1 leaves only row 0, so the period falls back to 7 days and row 2 opens
        // again.
        clickRows(a, R.id.ry_attr_time, 1);
        assertEquals("单次享期：7天", text(a, R.id.tv_put_xq));
        assertTrue(row(a, R.id.ry_attr_time, 2).isEnabled());
        // Switching category clears the chosen attributes and the period to 0, and the list now
        // holds 积木 but no longer 绘本.
        click(a, R.id.iv_toy);
        assertEquals("单次享期：0天", text(a, R.id.tv_put_xq));
        assertTrue(shows(a.findViewById(R.id.ry_attr_time), "积木"));
        assertFalse(shows(a.findViewById(R.id.ry_attr_time), "绘本"));

        // periods: at most three; 全时段 (row 0) stands alone
        clickRows(a, R.id.ry_timer, 1, 2, 3);
        assertFalse(row(a, R.id.ry_timer, 0).isEnabled());
        // Dropping row 3 frees row 0; once 全时段 is chosen, rows 1 and 3 are locked.
        clickRows(a, R.id.ry_timer, 3, 0);
        assertFalse(row(a, R.id.ry_timer, 1).isEnabled());
        assertFalse(row(a, R.id.ry_timer, 3).isEnabled());

        View root = a.getWindow().getDecorView();
        type(root, R.id.et_put_author, "一二三四五六七八九十");
        // Ten characters are cut to eight, which is 16 bytes in GBK at two bytes each.
        assertEquals("一二三四五六七八", text(a, R.id.et_put_author));
        type(root, R.id.et_put_author, "a一二三四五六七八"); // 17 bytes in GBK: cut to 15, within the 16
        assertEquals("a一二三四五六七", text(a, R.id.et_put_author));
        type(root, R.id.et_put_place, "abcdefghijklmnop");
        // Sixteen ASCII letters are cut to twelve.
        assertEquals("abcdefghijkl", text(a, R.id.et_put_place));
        type(root, R.id.et_put_num, "0");
        // The watcher clears a zero quantity and toasts; the idle lets that happen before the
        // field is read.
        Backend.idle(50);
        assertEquals("", text(a, R.id.et_put_num));
        assertEquals("数量不能为0", Backend.toast());
    }

    @Test
    public void editRefillsTheFormAndPassesTheGateOnlyWhenNotFrozen() throws Exception {
        Backend.login("13800000313");
        String me = UserUtil.getToken();
        int id = Backend.publish(me, "拼图", 20, 6, 30.28, 120.13);
        // Passing PUT_BABY_ID opens the form in edit mode for that item.
        PutBabyActivity a = open(new Intent(RuntimeEnvironment.getApplication(), PutBabyActivity.class).putExtra(Constant.PUT_BABY_ID, id));
        assertTrue(Backend.until(() -> "拼图".equals(text(a, R.id.et_put_name)) && !row(a, R.id.ry_timer, 1).isEnabled())); // the saved item shown
        assertEquals("宝贝编辑", text(a, R.id.tv_title));
        assertEquals("拼图", text(a, R.id.et_put_name));
        // The saved attribute, row 0, brings back its 7-day period.
        assertEquals("单次享期：7天", text(a, R.id.tv_put_xq));
        assertTrue(((RadioButton) a.findViewById(R.id.rb_age_1_3)).isChecked());
        assertTrue(((RadioButton) a.findViewById(R.id.rb_clear_disinfect)).isChecked());
        assertTrue(row(a, R.id.ry_attr_time, 1).isEnabled());
        assertFalse(row(a, R.id.ry_timer, 1).isEnabled()); // saved 全时段 locks the others
        // The deposit is refilled from the saved item.
        assertEquals("50", text(a, R.id.et_put_yj));

        click(a, R.id.btn_confirm);
        // An item published without a video is refused until one is recorded.
        assertEquals("视频资料尚未添加", Backend.toast());
        answer(a, a.findViewById(R.id.rl_take_video), RecordVideoAct.class, "VIDEO_PATH", file(a, "take.mp4"));
        View root = a.getWindow().getDecorView();
        type(root, R.id.et_put_name, "百片拼图");

        // Another account freezes this one. Confirming then shows the frozen dialog, leaves the
        // button usable and keeps the old name on the server.
        Backend.freeze(Backend.token("13800000314"), me);
        click(a, R.id.btn_confirm);
        assertTrue(Backend.until(() -> shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "账号已冻结")));
        assertTrue(a.findViewById(R.id.btn_confirm).isEnabled());
        assertEquals("拼图", mine().get(0).getAsJsonObject().get("name").getAsString());

        // The extra 60 seconds move the server clock just past a full day, so the freeze no longer
        // blocks the save.
        Backend.server.advance(86400 + 60); // a day later
        click(a, R.id.btn_confirm);
        // The save lands on the same item: still one item in the list, with the same id.
        assertTrue(Backend.until(() -> "百片拼图".equals(mine().get(0).getAsJsonObject().get("name").getAsString())));
        assertEquals(1, mine().size());
        assertEquals(id, mine().get(0).getAsJsonObject().get("id").getAsInt());
    }

    /** Saved with two attributes, three periods and condition 8 as the form sends it (8.0): the edit shows them all and an address edited meanwhile keeps the user's changes. */
    @Test
    public void editKeepsEverySavedChoiceAndTheChangesMade() {
        Backend.login("13800000413");
        String me = UserUtil.getToken();
        // Publishes an item, then reads it back so its image and address can be reused when it is
        // overwritten.
        int id = Backend.publish(me, "婴儿推车", 10, 1, 30.28, 120.13);
        JsonObject item = Backend.api(me, "treasure/editTreasure", "id", id).getAsJsonObject("data");
        // Re-saving with the id overwrites the item with two attributes, three periods and a
        // quality of 8.0.
        Backend.api(me, "treasure/addTreasure", "id", id, "name", "婴儿推车", "type", 10, "image", item.get("image").getAsString(), "file", item.get("image").getAsString(),
                "deliveryaddress_id", item.get("deliveryaddress_id").getAsInt(), "attributes_ids", "[1,2]", "deliveryperiod_ids", "[2,3,4]", "quality_status", 8.0);
        PutBabyActivity a = open(new Intent(RuntimeEnvironment.getApplication(), PutBabyActivity.class).putExtra(Constant.PUT_BABY_ID, id));
        // The form fills asynchronously, so the wait needs both the name and the matching
        // condition radio.
        assertTrue(Backend.until(() -> "婴儿推车".equals(text(a, R.id.et_put_name)) && ((RadioButton) a.findViewById(R.id.rb_cs_8)).isChecked())); // the saved item shown
        // Renamed before the address edit, to prove the typed name survives the address list
        // reloading.
        type(a.getWindow().getDecorView(), R.id.et_put_name, "双人推车");
        RecyclerView addresses = a.findViewById(R.id.ry_address);
        // A reload shows up as a new adapter instance, so the old one is kept to compare against.
        RecyclerView.Adapter<?> before = addresses.getAdapter();
        Backend.tap(row(a, R.id.ry_address, 0).findViewById(R.id.iv_right));
        Backend.idle(50);
        Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm)); // saved unchanged: the list reloads
        assertTrue(Backend.until(() -> addresses.getAdapter() != before));
        click(a, R.id.btn_confirm);
        assertTrue(Backend.until(() -> shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "宝贝正在审核中")));
        // The typed name is still in the field after the reload, and it is the name that was
        // saved.
        assertEquals("双人推车", text(a, R.id.et_put_name));
        JsonObject saved = Backend.api(me, "treasure/editTreasure", "id", id).getAsJsonObject("data");
        assertEquals("[1,2]", saved.get("attributes_ids").toString().replace("\"", ""));
        assertEquals("[2,3,4]", saved.get("deliveryperiod_ids").toString().replace("\"", ""));
        // Sent as 8.0, the quality is stored and returned as "8".
        assertEquals("8", saved.get("quality_status").getAsString());
        assertEquals("双人推车", saved.get("name").getAsString());
    }
}
