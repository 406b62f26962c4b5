/*
 * Computes MD5 digests of UTF-8 text or of a file's bytes and formats them as hex.
 */
package com.android.yfc.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * MD5, 32位小写十六进制; 失败返回 null
 */
public class Md5Util {

    public static String getMD5(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // A null text throws inside the try and so returns null.
            return toHex(md.digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            LogUtil.e(e);
            return null;
        }
    }

    public static String getMD5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // The file is read in 8 KB chunks, so large files are hashed without being loaded
            // whole.
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                md.update(buf, 0, len);
            }
            return toHex(md.digest());
        } catch (Exception e) {
            LogUtil.e(e);
            return null;
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking to 0..255 stops negative bytes from sign-extending; byte -1 gives ff.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
