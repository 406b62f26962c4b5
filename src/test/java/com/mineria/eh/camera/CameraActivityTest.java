/*
 * Plays the camera engine's side of the photo and video screens. open() grants permissions and
 * builds a screen. engine() reaches CameraView's private callbacks by reflection and calls the
 * named dispatch method, then lets the main loop run. For a photo, snapshot() builds the library's
 * picture result holding JPEG bytes. For a video, record() presses the record button, writes bytes
 * to the file the screen chose, and tells ShadowMediaPlayer how long that file plays or that it
 * can't be opened. returned() reads the path the screen handed back with RESULT_OK. The tests
 * cover confirm, retake with a return to the previous shot, a denied camera, and clips that are
 * too short or unreadable.
 */
package com.mineria.eh.camera;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.mineria.eh.Backend;
import com.mineria.eh.R;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A photo and a video from the publish form's camera screens. The camera is a device: here it is the
 * CameraView's engine that is played, handing CameraView a snapshot or telling it a recording started and ended.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    @BeforeClass
    public static void backend() {
        Backend.up();
    }

    static <T extends Activity> T open(Class<T> screen) {
        // Both permissions are granted before the screen is built, so it does not stop to ask.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The engine's side of CameraView: calls its callback (dispatchOn...) with the given argument, if any. */
    static void engine(CameraView camera, String event, Object... arg) throws Exception {
        // The field is looked up by name, so a rename inside CameraView breaks this helper.
        Object callbacks = ReflectionHelpers.getField(camera, "mCameraCallbacks");
        // Every public method with that name is called, so overloads would each run.
        for (Method m : callbacks.getClass().getMethods())
            if (m.getName().equals(event)) {
                m.setAccessible(true);
                // arg is already an Object[]. Passed as invoke's varargs, it spreads into the
                // call's arguments; with no arg, the method is called with none.
                m.invoke(callbacks, arg);
            }
        // The screen handles the callback on the main loop; 500 ms gives decoding and saving time
        // to run.
        Backend.idle(500);
    }

    /** A snapshot of one colour, as the engine hands it over: JPEG bytes with their size. */
    static Object snapshot(int color) throws Exception {
        // Worked: a 64x48 bitmap filled with one colour and compressed at quality 90 gives JPEG
        // bytes that decode back to width 64.
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // The stub's constructor is not public, so it is made accessible, and its fields are set
        // by name.
        Constructor<?> c = Class.forName("com.otaliastudios.cameraview.PictureResult$Stub").getDeclaredConstructor();
        c.setAccessible(true);
        Object stub = c.newInstance();
        ReflectionHelpers.setField(stub, "isSnapshot", true);
        ReflectionHelpers.setField(stub, "data", jpeg.toByteArray());
        // The size travels with the bytes and matches the 64x48 bitmap.
        ReflectionHelpers.setField(stub, "size", new Size(64, 48));
        ReflectionHelpers.setField(stub, "format", PictureFormat.JPEG);
        return stub;
    }

    static String returned(Activity a, String key) {
        Backend.idle(50); // ButterKnife takes the next click after a main-loop pass
        // Fails here if the screen ended without RESULT_OK, before the path is read.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        return shadowOf(a).getResultIntent().getStringExtra(key);
    }

    @Test
    public void takesAPhotoAndReturnsItsFile() throws Exception {
        CameraActivity a = open(CameraActivity.class);
        CameraView camera = a.findViewById(R.id.camera);
        a.findViewById(R.id.img_camera).performClick();
        // Tapping the shutter first, then handing over the engine's picture, mirrors a real shot.
        engine(camera, "dispatchOnPictureTaken", snapshot(0xffff0000));
        // The confirm button shows only once the snapshot has been decoded and saved.
        assertTrue(Backend.until(() -> a.findViewById(R.id.qmui_confim).getVisibility() == View.VISIBLE)); // decoded and saved
        a.findViewById(R.id.qmui_confim).performClick();
        String path = returned(a, "IMG_PATH");
        // The photo is saved under the app's files directory.
        assertTrue(path.startsWith(a.getFilesDir().getPath()));
        assertEquals(64, BitmapFactory.decodeFile(path).getWidth());
    }

    @Test
    public void aRetakeCanGiveWayToThePreviousShot() throws Exception {
        CameraActivity a = open(CameraActivity.class);
        CameraView camera = a.findViewById(R.id.camera);
        // No shutter tap here: the callback alone is enough to produce a shot.
        engine(camera, "dispatchOnPictureTaken", snapshot(0xffff0000));
        assertTrue(Backend.until(() -> a.findViewById(R.id.qmui_confim).getVisibility() == View.VISIBLE));
        a.findViewById(R.id.cl_remake).performClick();
        Backend.idle(50);
        // The retake brings the shutter back.
        assertEquals(View.VISIBLE, a.findViewById(R.id.img_camera).getVisibility());
        engine(camera, "dispatchOnPictureTaken", snapshot(0xff0000ff));
        assertTrue(Backend.until(() -> a.findViewById(R.id.qmui_confim).getVisibility() == View.VISIBLE));
        // Both shots stay on disk after the retake, as .jpeg files.
        File[] shots = a.getFilesDir().listFiles((d, n) -> n.endsWith(".jpeg"));
        assertEquals(2, shots.length);
        a.findViewById(R.id.iv_history).performClick(); // the previous shot back in front
        Backend.idle(50);
        a.findViewById(R.id.qmui_confim).performClick();
        // The first shot is taken to be the one whose file name sorts first.
        String first = shots[0].getName().compareTo(shots[1].getName()) < 0 ? shots[0].getPath() : shots[1].getPath();
        assertEquals(first, returned(a, "IMG_PATH"));

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        CameraActivity denied = Robolectric.buildActivity(CameraActivity.class).setup().get();
        // The denial is delivered by calling the permission callback directly, and the screen
        // closes on it.
        denied.onRequestPermissionsResult(10001, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(denied.isFinishing());
    }

    /** Holds the record button for the given seconds while the engine records a clip of that length; 0 leaves a file that can't be opened. */
    static String record(RecordVideoAct a, int seconds) throws Exception {
        View button = a.findViewById(R.id.cpb_record_video_record);
        CameraView camera = a.findViewById(R.id.camera);
        // ACTION_DOWN at (10,10) starts the hold; the matching ACTION_UP comes after the clock has
        // moved.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        engine(camera, "dispatchOnVideoRecordingStart");
        String path = ReflectionHelpers.getField(a, "nowPath"); // the file the button handed the camera
        // 4096 zero bytes make the file exist with content, as a recording would leave it.
        Files.write(new File(path).toPath(), new byte[4096]);
        // Worked: seconds 12 registers a duration of 12000 ms, while 0 registers an IOException so
        // the file can't be opened.
        if (seconds == 0) ShadowMediaPlayer.addException(DataSource.toDataSource(path), new IOException("unreadable"));
        else ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(seconds * 1000, 0));
        // Moves the main looper clock forward by the hold time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        engine(camera, "dispatchOnVideoRecordingEnd");
        return path;
    }

    @Test
    public void recordsAVideoAndReturnsItsFile() throws Exception {
        RecordVideoAct a = open(RecordVideoAct.class);
        String path = record(a, 12);
        // A 12 s clip is long enough to be kept, so the confirm button shows.
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_record_video_confirm).getVisibility());
        a.findViewById(R.id.iv_record_video_confirm).performClick();
        assertEquals(path, returned(a, "VIDEO_PATH"));
    }

    @Test
    public void aTooShortVideoIsDroppedAndARetakeKeepsThePreviousOne() throws Exception {
        RecordVideoAct a = open(RecordVideoAct.class);
        // An 11 s clip is kept, and the retake holds it as the previous clip.
        String first = record(a, 11);
        a.findViewById(R.id.cl_remake).performClick();
        String tooShort = record(a, 4);
        // The 4 s clip is under the 10 s the toast names, so its file is deleted and nowPath
        // cleared.
        assertFalse(new File(tooShort).exists());
        assertEquals("视频小于10″，请重新录制！", Backend.toast());
        assertNull(ReflectionHelpers.getField(a, "nowPath"));
        String unreadable = record(a, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)); // checked for about 5 s, then given up
        assertEquals("视频录制失败，请重新录制！", Backend.toast());
        assertFalse(new File(unreadable).exists());
        // The history button brings back the first clip, which is the one returned.
        a.findViewById(R.id.iv_history).performClick();
        a.findViewById(R.id.iv_record_video_confirm).performClick();
        assertEquals(first, returned(a, "VIDEO_PATH"));
    }
}
