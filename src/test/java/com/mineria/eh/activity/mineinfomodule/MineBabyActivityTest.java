/*
 * Robolectric tests of the my-babies list reached from the Me tab, and of the chooser that picks
 * one of a user's babies for a chat. Each test seeds the backend with an order or published items,
 * opens the screen, and waits until rows with the wanted names are laid out. It then taps parts of
 * a row and checks the intent each tap starts. The tall screen qualifier on the class keeps every
 * row laid out, so the name lookup can reach it.
 */
package com.mineria.eh.activity.mineinfomodule;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mineria.eh.Backend;
import com.mineria.eh.R;
import com.mineria.eh.activity.MainActivity;
import com.mineria.eh.activity.babymodule.PutBabyActivity;
import com.mineria.eh.activity.chatmodule.ChatActivity;
import com.mineria.eh.activity.chatmodule.ChooseActivity;
import com.mineria.eh.activity.paymodule.ProductDetailsActivity;
import com.mineria.eh.bean.TreasureBean;
import com.mineria.eh.constant.Constant;
import com.mineria.eh.util.UserUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My babies from the Me tab (list, edit, share, chat, delete), and picking one of them for a chat. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp") // room for every row
public class MineBabyActivityTest {

    @BeforeClass
    public static void backend() {
        Backend.up();
    }

    /**
     * Finds a row by its name text among the children the list has laid out, or returns null; rows
     * not yet loaded are not found, so callers poll it with until.
     */
    static View row(Activity a, String name) {
        RecyclerView list = a.findViewById(R.id.ry_order);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tv_name);
            if (t != null && t.getText().toString().equals(name)) return list.getChildAt(i);
        }
        return null;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Clicks, idles long enough for the click to be handled, then returns the next started
     * activity's intent, or null if none was started.
     */
    static Intent tap(Activity a, View v) {
        v.performClick();
        Backend.idle(500);
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Depth-first search of a view tree for the first TextView with exactly this text, or null.
     */
    static TextView find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    @Test
    public void listsEditsSharesChatsAndDeletes() {
        Backend.login("13800000134");
        String me = UserUtil.getToken();
        // The order leaves this user's item shared with the second user; the id it returns is the
        // chat group that the row's right button must open.
        String group = Backend.order(me, Backend.token("13800000135")); // 木制积木, now shared
        int car = Backend.publish(me, "遥控赛车", 20, 7, 30.27, 120.15);
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        m.findViewById(R.id.ll_me).performClick();
        Backend.idle(300);
        m.findViewById(R.id.ll_baby).performClick();
        // Builds the activity from the very intent that the Me tab's baby entry started.
        MineBabyActivity a = Robolectric.buildActivity(MineBabyActivity.class, shadowOf(m).getNextStartedActivity()).setup().get();
        assertTrue(Backend.until(() -> row(a, "木制积木") != null && row(a, "遥控赛车") != null));

        View shared = row(a, "木制积木"), listed = row(a, "遥控赛车");
        assertEquals("分享中", text(shared, R.id.tv_state));
        // A shared row hides its more button, and its right button opens the chat with the group
        // id and the other user's nickname.
        assertEquals(View.GONE, shared.findViewById(R.id.rb_omit).getVisibility());
        Intent chat = tap(a, shared.findViewById(R.id.rb_right));
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(group, chat.getStringExtra("chat_group_id"));
        assertEquals("用户0135", chat.getStringExtra("chat_nick_name"));

        assertEquals("展示中", text(listed, R.id.tv_state));
        // On a listed row the right button shares, the left button edits, and the row itself opens
        // details; each intent carries the published item's id.
        Intent share = tap(a, listed.findViewById(R.id.rb_right));
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(car, share.getIntExtra("product_info_id", -1));
        Intent edit = tap(a, listed.findViewById(R.id.rb_left));
        assertEquals(PutBabyActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(car, edit.getIntExtra(Constant.PUT_BABY_ID, -1));
        Intent details = tap(a, listed);
        assertEquals(ProductDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(car, details.getIntExtra("product_info_id", -1));

        listed.findViewById(R.id.rb_omit).performClick();
        Backend.idle(300);
        // Delete is found in the latest popup window's content; after it the row goes away and the
        // server lists a single treasure.
        find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "删除").performClick();
        assertTrue(Backend.until(() -> row(a, "遥控赛车") == null));
        assertEquals(1, Backend.api(me, "user/treasure", "page", 1, "showpage", 20).getAsJsonObject("data").getAsJsonArray("list").size());
    }

    @Test
    public void oneOfMyBabiesIsPickedForAChat() {
        Backend.login("13800000234");
        Backend.publish(UserUtil.getToken(), "绘本套装", 10, 1, 30.27, 120.15);
        Backend.publish(UserUtil.getToken(), "安全座椅", 10, 3, 30.27, 120.15);
        // The chooser is started with choose_order_baby set to 2, and it lists this user's
        // published items.
        ChooseActivity a = Robolectric.buildActivity(ChooseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChooseActivity.class).putExtra("choose_order_baby", 2)).setup().get();
        assertTrue(Backend.until(() -> row(a, "绘本套装") != null && row(a, "安全座椅") != null));
        assertEquals("展示中", text(row(a, "绘本套装"), R.id.tv_state));
        // Sending before any row is selected gives a toast and sets no result.
        a.findViewById(R.id.qmui_tx).performClick();
        Backend.idle(50);
        assertEquals("请选中要发送的宝贝", Backend.toast());
        // Tapping a row selects it; send then sets RESULT_OK with the chosen row's bean as a
        // serializable extra.
        tap(a, row(a, "安全座椅"));
        a.findViewById(R.id.qmui_tx).performClick();
        Backend.idle(50);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        TreasureBean.ListBean chosen = (TreasureBean.ListBean) shadowOf(a).getResultIntent().getSerializableExtra("choose_baby_detail");
        assertEquals("安全座椅", chosen.name);
    }
}
