/*
 * Writes a bitmap to a file path as JPEG and reports whether the write succeeded.
 */
package com.mineria.eh.camera;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.yfc.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;

public class BitmapUtils {

    /**
     * 把图片以 JPEG 格式保存到 path, quality 0-100
     */
    public static boolean saveJPGE_After(Context context, Bitmap bitmap, String path, int quality) {
        File file = new File(path);
        // Creates missing parent directories first. A bare file name has no parent, so this step
        // is skipped for it.
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (Exception e) {
            LogUtil.e(e);
            return false;
        }
    }
}
