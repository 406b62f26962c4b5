/*
 * Runs the report dialog from two entry points, an item's page and the title bar of an order chat,
 * and checks the order of its checks and what the server records. shown finds the open dialog
 * among all shown dialogs, fill ticks a reason row and writes the text, and send taps confirm and
 * lets the reply arrive. notice then reads the newest notice of a user through the API to see what
 * the report produced. In the chat case a picture comes back through the chat screen's activity
 * result, as the picker would return it.
 */
package com.mineria.eh.dialog;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mineria.eh.Backend;
import com.mineria.eh.R;
import com.mineria.eh.activity.chatmodule.ChatActivity;
import com.mineria.eh.activity.paymodule.ProductDetailsActivity;
import com.mineria.eh.camera.TakePhotosActivity;
import com.mineria.eh.util.UserUtil;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;

import org.devio.takephoto.model.TImage;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Report an item from its page, or the other side of an order chat with a picture. */
@RunWith(RobolectricTestRunner.class)
public class ReportDialogTest {

    @BeforeClass
    public static void backend() {
        Backend.up();
    }

    static ReportDialog shown() {
        // Returns null when no report dialog is showing, which the until conditions below rely on.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof ReportDialog && d.isShowing()) return (ReportDialog) d;
        return null;
    }

    /** Ticks a reason (reason >= 0) and writes the text. */
    static void fill(ReportDialog d, int reason, String text) {
        // A negative reason leaves the ticked rows as they are; findViewHolderForAdapterPosition
        // gives null for a row that is not laid out.
        if (reason >= 0) Backend.tap(((RecyclerView) d.findViewById(R.id.recycler)).findViewHolderForAdapterPosition(reason).itemView);
        ((EditText) d.findViewById(R.id.et_put_content)).setText(text);
    }

    static void send(ReportDialog d) {
        Backend.tap(d.findViewById(R.id.bt_confirm));
        // The 50 ms idle lets the dialog's toast or server reply land before the caller asserts.
        Backend.idle(50);
    }

    /** The newest notice of a user, with its details. */
    static JsonObject notice(String token) {
        // showpage 1 makes the list hold only the newest notice, whose id then fetches its
        // details.
        int id = Backend.api(token, "notice/index", "page", 1, "showpage", 1).getAsJsonObject("data").getAsJsonArray("list")
                .get(0).getAsJsonObject().get("id").getAsInt();
        return Backend.api(token, "notice/indexDetails", "id", id).getAsJsonObject("data");
    }

    @Test
    public void reportsAnItemWithAReasonAndText() {
        // The owner only publishes; a different user is logged in, so the report is made by
        // someone other than the item's owner.
        String owner = Backend.token("13800001201");
        int id = Backend.publish(owner, "恐龙玩具", 20, 7, 22.60, 114.00);
        Backend.login("13800001202");
        Application app = RuntimeEnvironment.getApplication();
        ProductDetailsActivity a = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent(app, ProductDetailsActivity.class).putExtra("product_info_id", id)).setup().get();
        Backend.until(() -> !((TextView) a.findViewById(R.id.tv_detail_title)).getText().toString().isEmpty());
        Backend.tap(a.findViewById(R.id.iv_detail_report_sp));
        // Waits until the four reason rows are laid out, since fill needs their view holders.
        assertTrue(Backend.until(() -> shown() != null && ((RecyclerView) shown().findViewById(R.id.recycler)).getChildCount() == 4));
        ReportDialog d = shown();
        // Checks run in order: no reason ticked first, then a reason with empty text, then reason
        // and text together.
        send(d);
        assertEquals("请勾选举报内容", Backend.toast());
        fill(d, 1, "");
        send(d);
        assertEquals("输入举报详情", Backend.toast());
        // -1 keeps reason 1 ticked from the step before and only fills in the text.
        fill(d, -1, "描述和图片不符");
        send(d);
        assertTrue(Backend.until(() -> !d.isShowing()));
        assertEquals("举报成功", Backend.toast());
        JsonObject n = notice(owner);
        // The title is read from the key as the server sends it, "titlie".
        assertEquals("举报通知", n.get("titlie").getAsString());
        assertEquals("您的宝贝《恐龙玩具》被举报：违禁物品。请遵守平台规则。", n.get("content").getAsString());
    }

    @Test
    public void reportsTheOtherSideOfAChatWithAPicture() throws Exception {
        String owner = Backend.token("13800001203");
        Backend.login("13800001204");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Backend.order sets up an order between the two users and returns the group id the chat
        // screen is opened with.
        String group = Backend.order(owner, UserUtil.getToken());
        ChatActivity c = Robolectric.buildActivity(ChatActivity.class, new Intent(app, ChatActivity.class)
                .putExtra("chat_group_id", group).putExtra("chat_nick_name", "分客")).setup().get();
        TitleBarLayout bar = c.findViewById(R.id.chat_title_bar);
        Backend.until(() -> bar.getRightGroup().hasOnClickListeners()); // set up once the order loaded
        Backend.tap(bar.getRightGroup());
        assertTrue(Backend.until(() -> shown() != null && ((RecyclerView) shown().findViewById(R.id.recycler)).getChildCount() == 4));
        ReportDialog d = shown();
        assertEquals("举报消息", ((TextView) d.findViewById(R.id.tv_title)).getText().toString());
        fill(d, 2, "约好了不来");
        send(d);
        // With a reason and text but no picture, the chat report still refuses to send.
        assertEquals("请选择举报图片", Backend.toast());

        // the picture comes from the picker the dialog opens, back through the chat screen
        Backend.tap(((RecyclerView) d.findViewById(R.id.ry_img)).findViewHolderForAdapterPosition(0).itemView);
        Intent pick = shadowOf(c).getNextStartedActivity();
        assertEquals(TakePhotosActivity.class.getName(), pick.getComponent().getClassName());
        // The picker is asked for at most 3 pictures, the limit the "1/3" counter shows later.
        assertEquals(3, pick.getIntExtra("limit_key", 0));
        // A real 40 by 30 PNG is written to the cache directory so the upload has an actual file
        // to send.
        File png = new File(app.getCacheDir(), "shot.png");
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff336699);
        try (FileOutputStream o = new FileOutputStream(png)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        ArrayList<TImage> images = new ArrayList<>();
        images.add(new TImage(png.getPath()));
        // The picker's result is delivered to the chat activity, which hands the images to the
        // open dialog.
        shadowOf(c).receiveResult(pick, TakePhotosActivity.TAKE_PHOTO_RESULT_CODE, new Intent().putExtra("result_images", images));
        assertEquals("1/3", ((TextView) d.findViewById(R.id.tv_img_num)).getText().toString());

        send(d);
        assertTrue(Backend.until(() -> !d.isShowing()));
        assertEquals("举报成功", Backend.toast());
        // The reporter's own newest notice carries a user object with the chosen reason and the
        // uploaded picture URLs.
        JsonObject mine = notice(UserUtil.getToken()).getAsJsonObject("user");
        assertEquals("拒绝交付", mine.get("report_text_id").getAsString());
        String url = mine.getAsJsonArray("img").get(0).getAsString();
        assertTrue(url.startsWith(Backend.server.baseUrl() + "upload/"));
        assertTrue(new URL(url).openStream().read() >= 0); // the server keeps the uploaded picture
    }
}
