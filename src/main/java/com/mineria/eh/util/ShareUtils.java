/*
 * Shares a web page through the Umeng share SDK to one chosen platform. The title and description
 * are set on the page, and the thumbnail comes from a URL or a drawable resource. The share
 * callback only logs error messages and ignores start, success and cancel.
 */
package com.mineria.eh.util;

import android.app.Activity;
import android.text.TextUtils;

import com.android.yfc.util.LogUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareUtils {
    /**
     * 分享网页，缩略图为空时使用默认图片资源
     */
    public static void shareWeb(Activity activity, String url, String title, String desc, String thumb, int defaultThumb, SHARE_MEDIA platform) {
        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle(title);
        umWeb.setDescription(desc);
        // A null or empty `thumb` falls back to the resource id `defaultThumb`. Otherwise `thumb`
        // is passed to `UMImage` as a string.
        if (TextUtils.isEmpty(thumb)) {
            umWeb.setThumb(new UMImage(activity, defaultThumb));
        } else {
            umWeb.setThumb(new UMImage(activity, thumb));
        }
        new ShareAction(activity).setPlatform(platform).withMedia(umWeb).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                // Only the error message is logged. The user gets no feedback for any outcome.
                if (throwable != null) {
                    LogUtil.d("throw", "throw:" + throwable.getMessage());
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        }).share();
    }

}
