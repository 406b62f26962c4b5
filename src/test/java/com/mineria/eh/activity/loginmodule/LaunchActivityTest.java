package com.mineria.eh.activity.loginmodule;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.mineria.eh.Backend;
import com.mineria.eh.R;
import com.mineria.eh.activity.MainActivity;
import com.mineria.eh.util.UserUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the start from the launcher, through the consent dialog, the permission check and the timer. */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    static final String[] PERMS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.GET_TASKS};

    @BeforeClass
    public static void backend() {
        Backend.up();
    }

    /** Starts the launcher activity as the phone does, answers the consent dialog, returns the next screen. */
    static Intent start(Intent launcher, boolean agree, boolean grant) {
        Application app = RuntimeEnvironment.getApplication();
        if (grant) shadowOf(app).grantPermissions(PERMS);
        LaunchActivity a = Robolectric.buildActivity(LaunchActivity.class, launcher).setup().get();
        ShadowDialog.getLatestDialog().findViewById(agree ? R.id.bt_ok : R.id.bt_cancel).performClick();
        if (!grant) {
            Backend.idle(100);
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(a).getNextStartedActivity().getAction());
            a.onRequestPermissionsResult(10001, PERMS, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        }
        Backend.idle(3000);
        if (!agree) assertTrue(a.isFinishing());
        return shadowOf(a).getNextStartedActivity();
    }

    static Intent launcher() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    @Test
    public void consentAndPermissionsLeadToTheMainScreen() {
        Intent next = start(launcher(), true, true);
        assertTrue(UserUtil.getRead());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void refusedConsentClosesTheApp() {
        start(launcher(), false, true);
        assertEquals(false, UserUtil.getRead());
    }

    @Test
    public void deniedPermissionsShowTheToastAndStay() {
        assertNull(start(launcher(), true, false));
        assertEquals("未打开手机权限，禁止实用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void advertShowsWhenTheServerHasOne() {
        Backend.server.advert("ad.png", "http://127.0.0.1/", 3);
        try {
            assertEquals(AdvertActivity.class.getName(), start(launcher(), true, true).getComponent().getClassName());
        } finally {
            Backend.server.advert(null, null, 0);
        }
    }

    @Test
    public void deepLinkOpensTheProduct() {
        Intent next = start(launcher().setData(Uri.parse("eh://open?id=42")), true, true);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("42", next.getStringExtra("product_info_id_str"));
    }
}
