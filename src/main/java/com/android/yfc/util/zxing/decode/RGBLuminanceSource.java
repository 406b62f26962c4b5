/*
 * Converts a Bitmap's ARGB pixels once into a row-major grey array that ZXing reads a row at a
 * time or as a whole.
 */
package com.android.yfc.util.zxing.decode;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

/**
 * 由 Bitmap 生成 zxing 亮度数据, 用于识别图片中的二维码
 */
public class RGBLuminanceSource extends LuminanceSource {

    private final byte[] luminances;

    public RGBLuminanceSource(Bitmap bitmap) {
        super(bitmap.getWidth(), bitmap.getHeight());
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        luminances = new byte[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // 亮度 = (R + 2G + B) / 4
            luminances[i] = (byte) ((((p >> 16) & 0xff) + ((p >> 7) & 0x1fe) + (p & 0xff)) >> 2);
        }
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        int width = getWidth();
        if (row == null || row.length < width) {
            row = new byte[width];
        }
        // Row y starts at y * width; a caller's buffer at least width long is reused.
        System.arraycopy(luminances, y * width, row, 0, width);
        return row;
    }

    @Override
    public byte[] getMatrix() {
        // Returns the internal array itself, not a copy.
        return luminances;
    }
}
