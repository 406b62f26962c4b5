package com.android.yfc.util;

import android.os.Environment;

import com.android.yfc.log.UploadLogUtil;
import com.android.yfc.ui.WelcomeActivity;
import com.mineria.eh.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A crash written to its log file, and the operation log uploaded to the log host (the backend replacement). */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerUtilTest {

    @BeforeClass
    public static void backend() {
        Backend.up();
    }

    /**
     * Installs the handler over a recording system handler, as the application does at its start (with a listener
     * that records instead of exiting), and crashes a thread; returns {listener's result, listener's throwable, system's}.
     */
    static Object[] crash(RuntimeException e) throws Exception {
        Object[] seen = new Object[3];
        Thread.setDefaultUncaughtExceptionHandler((t, x) -> seen[2] = x);
        CrashHandlerUtil.getInstance().init(RuntimeEnvironment.getApplication(), "robo", (result, t) -> {
            seen[0] = result;
            seen[1] = t;
        });
        Thread t = new Thread(() -> {
            throw e;
        });
        t.start();
        t.join();
        return seen;
    }

    @Test
    public void crashIsWrittenToTheCrashFolder() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Object[] seen = crash(new IllegalStateException("boom", new IllegalArgumentException("root cause")));
        File[] files = new File(Environment.getExternalStorageDirectory(), "crash_robo").listFiles();
        assertEquals(1, files.length);
        assertTrue(seen[0].toString().contains(files[0].getAbsolutePath()));
        assertNull(seen[2]); // saved and handed to the listener, not to the system
        String log = new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(log, log.contains("versionName=1.0.0") && log.contains("IllegalStateException: boom") && log.contains("root cause"));
    }

    @Test
    public void withoutStorageTheCrashGoesToThePreviousHandler() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        RuntimeException boom = new RuntimeException("boom");
        Object[] seen = crash(boom);
        assertEquals(boom, seen[2]);
        assertNull(seen[1]);
    }

    @Test
    public void operationLogReachesTheLogHost() {
        Robolectric.buildActivity(WelcomeActivity.class).setup(); // each page logs its creation
        int before = Backend.server.logs().size();
        UploadLogUtil.checkUpload();
        assertTrue(Backend.until(() -> Backend.server.logs().size() > before));
        String batch = Backend.server.logs().get(Backend.server.logs().size() - 1);
        assertTrue(batch, batch.contains("\"pageNameCN\":\"欢迎页面\"") && batch.contains("页面创建"));
    }
}
