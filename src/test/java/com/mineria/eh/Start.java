/*
 * Boots the app the way a phone's launcher would, under Robolectric, and captures the first screen
 * that follows the start screen. main runs the nested Phone class through JUnitCore and turns its
 * result into the process exit code. Phone's single test grants two permissions and builds the
 * launcher activity. It clicks bt_ok on a dialog if one is showing, then polls for the activity
 * the launcher starts. It prints that screen's texts through texts() and draws its decor view into
 * a PNG.
 */
package com.mineria.eh;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the backend replacement (stubs/server) on this machine, then boots the app from its
 * manifest under Robolectric as a phone's launcher would, answers the start-up prompts as a user
 * (agrees to the reading dialog, allows the permissions), prints the screen that shows with its texts
 * and saves it as target/start.png. Run: see README.
 */
public class Start {

    public static void main(String[] args) throws Exception {
        // Robolectric reads this property when its runner starts, so it must be set before
        // runClasses.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        org.junit.runner.Result r = JUnitCore.runClasses(Phone.class);
        // JUnitCore prints nothing by itself, so each failure's trace is printed here; the exit
        // code is 0 only if every test passed.
        for (Failure f : r.getFailures()) System.out.println(f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    /**
     * JUnitCore must be able to build this class, which is why it is public and static.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Phone {
        @BeforeClass
        public static void backend() {
            // Runs once, before any activity of the test is built.
            Backend.up();
        }

        @Test
        public void launch() throws Exception {
            android.app.Application app = RuntimeEnvironment.getApplication();
            // The permissions are granted before the launcher activity exists, so they are already
            // held when it is created.
            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.GET_TASKS);
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The class name comes from the manifest's launcher component; asSubclass throws
            // ClassCastException if that class is not an Activity.
            Activity a = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
            Dialog d = ShadowDialog.getLatestDialog();
            // Only the latest dialog is checked, and only if it is showing; with no dialog the
            // loop below still waits for a started screen.
            if (d != null && d.isShowing()) d.findViewById(R.id.bt_ok).performClick();
            // Up to 100 rounds of idling 300 ms each; if the launcher starts nothing, a stays the
            // launcher and that screen is printed and saved.
            for (int i = 0; i < 100; i++) {
                Backend.idle(300);
                Intent next = shadowOf(a).getNextStartedActivity();
                if (next != null) {
                    a = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                    // The next screen gets a long idle after setup, before its texts are read.
                    Backend.idle(3000);
                    break;
                }
            }
            System.out.println("Screen: " + a.getClass().getName());
            View root = a.getWindow().getDecorView();
            texts(root);
            // The bitmap takes the decor view's laid-out size, and createBitmap throws
            // IllegalArgumentException if either side is 0.
            Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(b));
            // Nothing here creates the target directory, so opening the file fails if it is
            // missing.
            try (FileOutputStream o = new FileOutputStream("target/start.png")) {
                b.compress(Bitmap.CompressFormat.PNG, 100, o);
            }
            System.out.println("Saved target/start.png");
        }
    }

    /**
     * A view that is not VISIBLE is skipped with its whole subtree. Non-empty TextView text,
     * including subclasses such as buttons, is printed depth-first in child order.
     */
    static void texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) System.out.println("  " + ((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i));
    }
}
