/*
 * Drives the share screen against the test backend: one user publishes an item, another logs in,
 * and open() starts the screen with the item's id and waits until its name has loaded. Tapping
 * btn_back brings up a bottom sheet whose entries are picked by label. shown() finds that sheet,
 * or the dialog that replaces it, among the dialogs Robolectric has recorded. The tests cover both
 * share entries, the copied link and the page it leads to, a screen started without an item id,
 * and a frozen viewer who gets a dialog instead of the sheet.
 */
package com.mineria.eh.activity.mineinfomodule;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.mineria.eh.Backend;
import com.mineria.eh.R;
import com.mineria.eh.dialog.SuccessDialog;
import com.mineria.eh.util.UserUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Share an item's card to WeChat or by its link, once the share gate lets the user. */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    /**
     * Runs once for the class, before any test publishes items or logs in.
     */
    @BeforeClass
    public static void backend() {
        Backend.up();
    }

    static ShareActivity open(int id) {
        Application app = RuntimeEnvironment.getApplication();
        ShareActivity a = Robolectric.buildActivity(ShareActivity.class, new Intent(app, ShareActivity.class).putExtra("product_info_id", id)).setup().get();
        // The name is filled only after the details arrive, so returning earlier would leave the
        // text assertions reading empty views.
        Backend.until(() -> !text(a, R.id.tv_name).isEmpty());
        return a;
    }

    static <D extends Dialog> D shown(Class<D> c) {
        // Takes the first recorded dialog of the class that is still showing; dismissed dialogs
        // stay in the record, hence the isShowing check.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (c.isInstance(d) && d.isShowing()) return c.cast(d);
        return null;
    }

    static String text(ShareActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void sharesToWeChatOrCopiesTheLink() throws Exception {
        // The last two numbers are the item's coordinates. The publisher and the viewer are
        // different users, so the viewer is not the owner.
        int id = Backend.publish(Backend.token("13800001101"), "摇摇木马", 20, 8, 22.60, 114.00);
        Backend.login("13800001102");
        ShareActivity a = open(id);
        assertEquals("摇摇木马", text(a, R.id.tv_name));
        assertEquals("作者(出版社)", text(a, R.id.tv_address));
        assertEquals("户外", text(a, R.id.tv_attr_four));

        Backend.tap(a.findViewById(R.id.btn_back));
        assertTrue(Backend.until(() -> shown(QMUIBottomSheet.class) != null));
        Backend.choose("微信");
        assertEquals("未安装微信", Backend.toast()); // the share service's stand-in: WeChat is not on this phone

        // Lets the main loop run what the first choice left pending before the button is tapped
        // again.
        Backend.idle(50);
        Backend.tap(a.findViewById(R.id.btn_back));
        assertTrue(Backend.until(() -> shown(QMUIBottomSheet.class) != null));
        Backend.choose("复制链接");
        assertEquals("复制成功,去粘贴", Backend.toast());
        // The link choice puts the link in the first item of the primary clip.
        String link = ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        assertEquals(Backend.server.baseUrl() + "index/index/treasure?id=" + id, link);
        // The "\\A" delimiter makes Scanner return the whole stream as one token, so the check
        // sees the full page.
        try (InputStream in = new URL(link).openStream()) { // the page a friend opens
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("摇摇木马"));
        }

        Backend.tap(a.findViewById(R.id.btn_cancel));
        Backend.idle(50);
        // Cancel closes the screen.
        assertTrue(a.isFinishing());
    }

    /** Opened without an item, whose details therefore never come, the sheet shares nothing. */
    @Test
    public void withoutItsItemTheSheetSharesNothing() {
        Backend.login("13800001105");
        // Built without the item extra, so open() is not used: its wait on tv_name would never
        // succeed.
        ShareActivity a = Robolectric.buildActivity(ShareActivity.class).setup().get();
        Backend.tap(a.findViewById(R.id.btn_back));
        assertTrue(Backend.until(() -> shown(QMUIBottomSheet.class) != null));
        Backend.choose("复制链接");
        Backend.idle(50);
        // Nothing was copied, so the clipboard has no primary clip at all.
        assertFalse(((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());
    }

    @Test
    public void aFrozenAccountMayNotShare() {
        String owner = Backend.token("13800001103");
        Backend.login("13800001104");
        String me = UserUtil.getToken();
        // The freeze is set with the owner's and the viewer's tokens before the screen opens, so
        // the gate already applies on the first tap.
        Backend.freeze(owner, me);
        ShareActivity a = open(Backend.publish(owner, "积木桌", 20, 5, 22.60, 114.00));
        Backend.tap(a.findViewById(R.id.btn_back));
        // The gate answers with a SuccessDialog in place of the sheet.
        assertTrue(Backend.until(() -> shown(SuccessDialog.class) != null));
        Backend.idle(50);
        // Checked after a further pause, so a sheet that came late would still be caught.
        assertNull(shown(QMUIBottomSheet.class));
    }
}
