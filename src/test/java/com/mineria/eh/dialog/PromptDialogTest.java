/*
 * Builds both dialogs on a bare Activity and checks how each one closes. The confirm dialog
 * ignores the back key, hands a confirm tap to its listener while staying open, and closes on
 * cancel. The result dialog counts down from its given seconds and dismisses itself.
 */
package com.mineria.eh.dialog;

import android.app.Activity;
import android.widget.TextView;

import com.mineria.eh.Backend;
import com.mineria.eh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The confirm dialog (no caller in the app: made as its constructor expects) and the result dialog's countdown. */
@RunWith(RobolectricTestRunner.class)
public class PromptDialogTest {

    @Test
    public void confirmLeavesClosingToTheCallerCancelCloses() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        List<PromptDialog> confirmed = new ArrayList<>();
        // The listener is confirmed::add, so the list's size counts how many times confirm fired.
        PromptDialog d = new PromptDialog(a, confirmed::add);
        d.show();
        d.onBackPressed(); // not cancelable
        assertTrue(d.isShowing());
        d.findViewById(R.id.bt_confirm).performClick();
        Backend.idle(50);
        assertEquals(1, confirmed.size());
        assertTrue(d.isShowing());
        d.findViewById(R.id.bt_cancel).performClick();
        Backend.idle(50);
        assertFalse(d.isShowing());
    }

    @Test
    public void resultDialogCountsDownAndClosesItself() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // A countdown of 2 seconds: the timer text reaches "1" first, then the dialog closes
        // itself.
        SuccessDialog d = new SuccessDialog(a, "账号已冻结", "冻结中", true, "我知道了", 2, R.mipmap.icon_dialog_timer, () -> { });
        d.show();
        assertTrue(Backend.until(() -> "1".equals(((TextView) d.findViewById(R.id.tv_down_time)).getText().toString())));
        assertTrue(Backend.until(() -> !d.isShowing()));
    }
}
