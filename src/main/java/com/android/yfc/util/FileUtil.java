/*
 * Resolves per-user app directories as root/userFlag-or-common/name/, with root being external
 * files storage, or internal files when that is null. The static userFlag decides the folder for
 * every later call, and each getter creates its folder on demand.
 */
package com.android.yfc.util;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * 应用文件目录, 按用户(setUserFlag)分文件夹; 返回的目录以"/"结尾且已创建
 */
public class FileUtil {

    private static String userFlag;

    /**
     * 切换用户文件夹, null或空为未登录公用文件夹
     */
    public static void setUserFlag(String userId) {
        userFlag = userId;
    }

    public static String getWebCacheDir() {
        return getDir("webcache");
    }

    public static String getFileCache() {
        return getDir("file");
    }

    public static String getQRCodeDir() {
        return getDir("qrcode");
    }

    /**
     * 创建文件(含上级目录), 已存在或创建成功返回true
     */
    public static boolean createFile(String path) {
        try {
            File file = new File(path);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            // Returns true for an existing file without touching it. If mkdirs failed,
            // createNewFile throws, and the catch returns false.
            return file.exists() || file.createNewFile();
        } catch (Exception e) {
            LogUtil.e(e);
            return false;
        }
    }

    private static String getDir(String name) {
        Context context = Utils.getApp();
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        // For example, user 42 and name qrcode give root/42/qrcode.
        File dir = new File(root, (TextUtils.isEmpty(userFlag) ? "common" : userFlag) + File.separator + name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The trailing separator lets callers append a file name directly.
        return dir.getAbsolutePath() + File.separator;
    }
}
