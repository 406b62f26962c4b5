/*
 * Composes a poster-style bitmap, with a logo above a framed QR code and a bold title below, and
 * saves it as a PNG. generateQRCodeImage paints onto a white canvas sized from the screen, then
 * hands the bitmap to saveImage. saveImage writes it into the QR code folder and announces it to
 * the media scanner. Sizes come from screen dimensions read once when the class loads.
 */
package com.android.yfc.util.zxing;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;

import com.android.yfc.R;
import com.android.yfc.util.FileUtil;
import com.android.yfc.util.LogUtil;
import com.android.yfc.util.ResourcesUtil;
import com.android.yfc.util.Util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class QRCodeGenerateUtil {
    private static final int SCREEN_WIDTH = ResourcesUtil.getScreenWidth();
    private static final int SCREEN_HEIGHT = ResourcesUtil.getScreenHeight();
    /**
     * The canvas is the full screen width and 80% of the screen height; for example, a 2000 px
     * tall screen gives a 1600 px tall canvas.
     */
    private static final int BACKGROUND_HEIGHT = (int) (SCREEN_HEIGHT * 0.8);
    private static final int BACKGROUND_TOP = BACKGROUND_HEIGHT / 9;
    private static final int BASE_WIDTH = 7;
    private static final int BASE_HEIGHT = 10;
    /**
     * Set from the logo drawn in each call and used right after to place the code below it.
     */
    private static int logoHeight = 0;

    /**
     * 生成带logo、边框和标题的二维码图片并保存，返回保存路径
     */
    public static String generateQRCodeImage(Context context, Bitmap logoBitmap, Bitmap codeBitmap, boolean isCache, String title) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(SCREEN_WIDTH, BACKGROUND_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true); // 去掉锯齿
        Rect rect = new Rect(0, 0, SCREEN_WIDTH, BACKGROUND_HEIGHT);
        paint.setColor(Color.WHITE);
        canvas.drawRect(rect, paint);
        int codeSize = codeBitmap.getWidth();
        double codeLeft = SCREEN_WIDTH / 2.0 - codeSize / 2.0;
        // The logo starts 30 px left of the code's left edge and 50 px from the top.
        int imgLeft = (int) codeLeft - 30;
        if (logoBitmap == null) {
            Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher_background);
            canvas.drawBitmap(logo, imgLeft, 50, null);
            logoHeight = logo.getHeight();
        } else {
            canvas.drawBitmap(logoBitmap, imgLeft, 50, null);
            logoHeight = logoBitmap.getHeight();
        }
        // Worked layout: on a 1080 px wide screen with a 600 px code, left is 240. A 100 px tall
        // logo puts the code top at 190, the border at (233, 183) to (847, 797), and the title
        // baseline at 877.
        int left = 0, top = 50 + logoHeight + 40, right = 0, bottom = 0;

        left = (int) ((SCREEN_WIDTH) / 2.0 - codeSize / 2.0);

        canvas.drawBitmap(codeBitmap, left, top, null);
        right = left + codeSize + BASE_WIDTH;
        bottom = top + codeSize + BASE_WIDTH;
        Rect borderRect = new Rect(left - BASE_WIDTH, top - BASE_WIDTH, right, bottom);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLACK);
        canvas.drawRect(borderRect, paint);
        //标题
        paint.setTextSize(40);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        Rect rectText = new Rect();
        // The measured text width centres the title horizontally. A null title throws here, and
        // the exception propagates to the caller.
        paint.getTextBounds(title, 0, title.length(), rectText);
        canvas.drawText(title, SCREEN_WIDTH / 2 - rectText.width() / 2, bottom + 80, paint);
        return saveImage(context, bitmap, isCache);
    }

    private static String saveImage(Context context, Bitmap bitmap, boolean isCache) {
        String path = null;
        if (bitmap != null) {
            String savePath = FileUtil.getQRCodeDir();
            // The current time in the name keeps files saved at different times apart.
            File file = new File(savePath + "qrimage" + Util.getNowTime() + ".png");
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                // Broadcasting the file URI asks the media scanner to index the new image.
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
                path = file.getAbsolutePath();
            } catch (FileNotFoundException e) {
                LogUtil.e(e);
            } finally {
                try {
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                } catch (IOException e) {
                    LogUtil.e(e);
                }
            }
        }
        // Callers get an empty string instead of null when the bitmap is null or the file cannot
        // be opened.
        if (path == null) {
            path = "";
        }
        return path;
    }

    private static void onSaveClick(Context context, View v) {
        //开启图片cache
        v.setDrawingCacheEnabled(true);
        Bitmap bitmap = v.getDrawingCache();
        saveImage(context, bitmap, true);

        //关闭图片cache
        v.setDrawingCacheEnabled(false);
    }
}
