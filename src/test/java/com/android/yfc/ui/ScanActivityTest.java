/*
 * Runs the QR-code flow end to end under Robolectric with native graphics, so bitmaps are actually
 * drawn and decoded. A code is generated and saved to a file. pick() then walks the real screens:
 * the scan screen starts the photo picker, the picker starts a gallery request, and each result is
 * fed back by hand. One test checks that the decoded text comes back as the scan result; the other
 * checks that an image with no code shows a failure toast and leaves the scanner usable.
 */
package com.android.yfc.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import com.android.yfc.R;
import com.android.yfc.ui.takephoto.TakePhotosActivity;
import com.android.yfc.util.zxing.QRCodeGenerateUtil;
import com.android.yfc.util.zxing.ZXingUtils;
import com.mineria.eh.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A QR code made (ZXingUtils, QRCodeGenerateUtil), saved, picked from the gallery on the scan screen and decoded. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanActivityTest {

    /** A caller opens the scan screen; the user picks this image through its gallery button and the picker. */
    static ScanActivity pick(String imagePath) {
        // setup() takes the activity through create, start and resume, so its views and click
        // listeners exist.
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        scan.findViewById(R.id.btn_choose_qrcde_from_gallery).performClick();
        ShadowActivity.IntentForResult toPicker = shadowOf(scan).getNextStartedActivityForResult();
        // The gallery button must open TakePhotosActivity for a result; the test fails here if it
        // opens anything else.
        assertEquals(TakePhotosActivity.class.getName(), toPicker.intent.getComponent().getClassName());
        TakePhotosActivity picker = Robolectric.buildActivity(TakePhotosActivity.class, toPicker.intent).setup().get();
        // The picker is built from the same intent the scan screen sent, so it sees the same
        // extras.
        picker.findViewById(R.id.btnPickBySelect).performClick();
        ShadowActivity.IntentForResult toGallery = shadowOf(picker).getNextStartedActivityForResult();
        // The picker's gallery request is answered with RESULT_OK and a file URI, as if the user
        // had chosen this image.
        shadowOf(picker).receiveResult(toGallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(imagePath))));
        // The picker must finish as soon as it has the image.
        assertTrue(picker.isFinishing());
        // The picker's own result code and intent go back to the scan screen as the reply to its
        // request.
        shadowOf(scan).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Both outcomes end the wait: the scan screen finishing with a result, or a toast.
        Backend.until(() -> scan.isFinishing() || Backend.toast() != null);
        return scan;
    }

    @Test
    public void generatedCodeIsSavedPickedAndDecoded() throws Exception {
        String text = "eh://open?id=42";
        // A 240×240 bitmap encoding the text that the scan must return unchanged.
        Bitmap code = ZXingUtils.createQRImage(text, 240, 240);
        String path = QRCodeGenerateUtil.generateQRCodeImage(RuntimeEnvironment.getApplication(), null, code, false, "取件码");
        // The saved file must exist and be non-empty before it is handed to the picker.
        assertTrue(new File(path).length() > 0);
        ScanActivity scan = pick(path);
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        // The decoded string is returned under the SCAN_RESULT extra.
        assertEquals(text, shadowOf(scan).getResultIntent().getStringExtra(ScanActivity.SCAN_RESULT));
    }

    @Test
    public void imageWithoutCodeKeepsScanning() throws Exception {
        File blank = new File(RuntimeEnvironment.getApplication().getCacheDir(), "blank.png");
        try (FileOutputStream out = new FileOutputStream(blank)) {
            // An all-blank 200×200 PNG, which contains no code to decode.
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ScanActivity scan = pick(blank.getPath());
        // A failed decode shows this exact toast and keeps the scan screen open for another try.
        assertEquals("识别失败,请重试.", Backend.toast());
        assertFalse(scan.isFinishing());
        TextView torch = scan.findViewById(R.id.btn_handle_flashlight);
        torch.performClick();
        // The flashlight button still works after the failure; its label changes to the "turn off"
        // text.
        assertEquals("关闭闪光灯", torch.getText().toString());
    }
}
