/*
 * Builds size-specific image URLs from a base URL, taking the size from explicit arguments or from
 * an ImageView. Every public method passes a height, a width and a mode to doOSS, which returns
 * the URL it receives.
 */
package com.android.yfc.util.glide;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.yfc.util.LogUtil;

public class OSSUtil {
    private final static boolean IS_NEED = false;

    //oss shortcut
    public static String shortCut(String url, ImageView imageView) {
        // Tries the laid-out size first, then the measured size, then the layout params. A 0 size
        // or a negative layout value such as match_parent fails the check; for example, an
        // unmeasured view with params 200x100 gives shortCut(url, 200, 100). A null view, or no
        // positive size at any step, returns the URL unchanged.
        if (imageView != null) {
            int shortWidth = imageView.getWidth();
            int shortHeight = imageView.getHeight();
            if (shortWidth > 0 && shortHeight > 0) {
                url = OSSUtil.shortCut(url, shortWidth, shortHeight);
            } else {
                shortWidth = imageView.getMeasuredWidth();
                shortHeight = imageView.getMeasuredHeight();
                if (shortWidth > 0 && shortHeight > 0) {
                    url = OSSUtil.shortCut(url, shortWidth, shortHeight);
                } else {
                    // getLayoutParams can return null for a view that is not attached yet; the
                    // resulting exception is logged and the URL is kept.
                    try {
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        shortWidth = layoutParams.width;
                        shortHeight = layoutParams.height;
                        if (shortWidth > 0 && shortHeight > 0) {
                            url = OSSUtil.shortCut(url, shortWidth, shortHeight);
                        }
                    } catch (Exception e) {
                        LogUtil.e(e);
                    }

                }
            }
        }
        return url;
    }

    /**
     * doOSS takes height before width, so the arguments are swapped here; the warp methods below
     * pass 0 for the side they leave free.
     */
    public static String shortCut(String url, int shortWidth, int shortHeight) {
        return doOSS(url, shortHeight, shortWidth, "m_fill");
    }

    public static String warpWidth(String url, int width) {
        return doOSS(url, 0, width, "m_mfit");
    }

    public static String warpHeight(String url, int height) {
        return doOSS(url, height, 0, "m_mfit");
    }

    /**
     * Returns url as given, so height, width and mode do not affect the result.
     */
    private static String doOSS(String url, int height, int width, String mode) {
        return url;
    }
}
