/*
 * Image file helpers: a media scanner broadcast and downsampled decoding to save memory.
 */
package com.android.yfc.util.image;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;

public class ImageUtil {

    private static final int SMALL_WIDTH = 480;
    private static final int SMALL_HEIGHT = 800;

    /**
     * 通知媒体库收录图片, 使其出现在相册中
     */
    public static void galleryAddPic(Context context, String path) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
    }

    /**
     * 缩略图: 按 480x800 计算采样率解码
     */
    public static Bitmap getSmallBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles the sample while both halved sides stay at least 480x800. For 4000x3000,
        // 2000x1500 passes and 1000x750 fails, so the sample is 2. An unreadable file skips the
        // loop and decodes to null.
        while (options.outWidth / (sampleSize * 2) >= SMALL_WIDTH && options.outHeight / (sampleSize * 2) >= SMALL_HEIGHT) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
