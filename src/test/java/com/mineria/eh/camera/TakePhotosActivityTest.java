/*
 * Drives the image picker screen with options in its intent: a limit, whether to crop, crop size
 * and shape, and a pick type. The system picker and camera are not run. Instead, the test reads
 * the intent the screen started for a result, answers it with a file it wrote, and reads the
 * images the screen returns under TAKE_PHOTO_RESULT_CODE. Cropping to 200x200, the limit on a
 * multi-pick, and cancelling are checked.
 */
package com.mineria.eh.camera;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.mineria.eh.Backend;
import com.mineria.eh.R;

import org.devio.takephoto.model.TImage;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pick (and crop) images through the system picker, as the avatar, report and unlock screens ask for them. */
@RunWith(RobolectricTestRunner.class)
public class TakePhotosActivityTest {

    @BeforeClass
    public static void backend() {
        Backend.up();
    }

    /** An image in the gallery, as the system picker hands it back: a file the app may read. */
    static Uri gallery(String name, int w, int h) throws Exception {
        // The image is written to the app's cache directory and handed back as a file Uri.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Worked: gallery("wide.jpg", 600, 300) leaves a 600x300 JPEG at quality 90.
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(f);
    }

    /** The picker the screen opened, answered with the given result. */
    static void pick(Activity a, Intent result) {
        // Takes the next intent started for a result, which must be a content pick.
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, r.intent.getAction());
        // A null result stands for the user backing out: RESULT_CANCELED with no data. Otherwise
        // the screen gets RESULT_OK with the picked data.
        shadowOf(a).receiveResult(r.intent, result == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
    }

    static ArrayList<TImage> images(Activity a) {
        // The screen answers with its own result code, not RESULT_OK, so that code is asserted
        // before the images are read.
        assertEquals(TakePhotosActivity.TAKE_PHOTO_RESULT_CODE, shadowOf(a).getResultCode());
        return (ArrayList<TImage>) shadowOf(a).getResultIntent().getSerializableExtra(TakePhotosActivity.RESULT_IMAGES);
    }

    /** As the profile screen asks for an avatar: one image, cropped to 200x200. */
    static Intent avatar() {
        // Limit 1, crop on, 200 high and 200 wide, rounded.
        return new Intent(RuntimeEnvironment.getApplication(), TakePhotosActivity.class).putExtra("limit_key", 1)
                .putExtra("crop_key", true).putExtra("crop_height_key", 200).putExtra("crop_width_key", 200).putExtra("crop_rounded", true);
    }

    @Test
    public void picksAnAvatarCroppedTo200x200() throws Exception {
        TakePhotosActivity a = Robolectric.buildActivity(TakePhotosActivity.class, avatar()).setup().get();
        a.findViewById(R.id.btnPickBySelect).performClick();
        // A wide 600x300 image is cropped to a square 200x200.
        pick(a, new Intent().setData(gallery("wide.jpg", 600, 300)));
        ArrayList<TImage> got = images(a);
        assertEquals(1, got.size());
        Bitmap avatar = BitmapFactory.decodeFile(got.get(0).getOriginalPath());
        assertEquals(200, avatar.getWidth());
        assertEquals(200, avatar.getHeight());
        // After returning the images, the screen closes.
        assertTrue(a.isFinishing());
    }

    @Test
    public void takesAnAvatarWithTheSystemCamera() throws Exception {
        TakePhotosActivity a = Robolectric.buildActivity(TakePhotosActivity.class, avatar()).setup().get();
        // btnPickByTake asks the system camera for a shot instead of the gallery.
        a.findViewById(R.id.btnPickByTake).performClick();
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, r.intent.getAction());
        Uri out = r.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT); // the camera app writes its shot there
        try (OutputStream o = a.getContentResolver().openOutputStream(out)) {
            Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        // The camera returns no data, so the screen reads the file at EXTRA_OUTPUT.
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, null);
        // Worked: the 300x400 shot is cropped to 200x200, so its height is 200.
        assertEquals(200, BitmapFactory.decodeFile(images(a).get(0).getOriginalPath()).getHeight());
    }

    @Test
    public void picksUpToTheLimitAtOnceAndClosesOnCancel() throws Exception {
        // Limit 2, no crop, and pick_type 1, with which the picker is already started after setup,
        // without a click.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TakePhotosActivity.class).putExtra("limit_key", 2)
                .putExtra("crop_key", false).putExtra("pick_type", 1);
        TakePhotosActivity a = Robolectric.buildActivity(TakePhotosActivity.class, i).setup().get();
        Backend.idle(50);
        // The bottom buttons are hidden in this mode.
        assertEquals(View.GONE, a.findViewById(R.id.ll_bottom).getVisibility());
        // Three images in one ClipData, one more than the limit, come back as two.
        ClipData clip = ClipData.newRawUri("", gallery("a.jpg", 40, 40));
        clip.addItem(new ClipData.Item(gallery("b.jpg", 40, 40)));
        clip.addItem(new ClipData.Item(gallery("c.jpg", 40, 40)));
        Intent picked = new Intent();
        picked.setClipData(clip);
        pick(a, picked);
        assertEquals(2, images(a).size());

        TakePhotosActivity b = Robolectric.buildActivity(TakePhotosActivity.class, i).setup().get();
        Backend.idle(50);
        // With the picker cancelled, the screen closes without setting a result intent.
        pick(b, null);
        assertTrue(b.isFinishing());
        assertNull(shadowOf(b).getResultIntent());
    }
}
