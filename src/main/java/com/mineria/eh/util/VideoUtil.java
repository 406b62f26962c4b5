/*
 * Grabs one frame from a video file and reads the screen size in pixels from the default display.
 */
package com.mineria.eh.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.HashMap;

public class VideoUtil {

    /**
     * 获取视频文件的一帧图片
     *
     * @param videoPath 视频文件路径
     * @return 返回视频文件的bitmap图片，失败时返回null
     */
    public static Bitmap getVideoThumbnail(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            // Uses the headers form of setDataSource with an empty map.
            retriever.setDataSource(videoPath, new HashMap<>());
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Release runs on success and on failure, and its own exception is printed instead of
            // thrown.
            try {
                retriever.release();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
        return bitmap;
    }
    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.
                getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // getMetrics reports the area the app can use, which can be smaller than the physical
        // screen.
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.
                getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }
}
