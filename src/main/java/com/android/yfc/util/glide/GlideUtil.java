/*
 * Static helpers that load a URL into an ImageView through the app's Glide API, using default or
 * caller-supplied loading and error drawables. The sizing variants first rewrite the URL through
 * OSSUtil from an explicit width or height or from the view's own size. They then hand the URL to
 * show or showAndDisk, and both end in the general load method. That method builds one request,
 * adds the optional disk cache strategy and drawables, turns off animation and starts the load,
 * logging any exception instead of throwing it.
 */
package com.android.yfc.util.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.android.yfc.R;
import com.android.yfc.util.LogUtil;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class GlideUtil {


    /**
     * Each shorter overload fills in the default loading and error drawables and delegates to the
     * longer form.
     */
    public static void shortCut(Context context, String model, ImageView imageView) {
        shortCut(context, model, imageView, R.drawable.bg_trangle, R.drawable.icon_empty_img);
    }

    /**
     * Reads the view's size at call time, so a call made before layout may fall back to layout
     * params or leave the URL as it is.
     */
    public static void shortCut(Context context, String model, ImageView imageView, int loading, int error) {
        String shortCut = OSSUtil.shortCut(model, imageView);
        GlideUtil.show(context, shortCut, imageView, loading, error);
    }

    public static void shortCut(Context context, String model, int width, int height, ImageView imageView) {
        shortCut(context, model, width, height, imageView, R.drawable.bg_trangle, R.drawable.icon_empty_img);
    }

    public static void shortCut(Context context, String model, int width, int height, ImageView imageView, int loading, int error) {
        String shortCut = OSSUtil.shortCut(model, width, height);
        GlideUtil.show(context, shortCut, imageView, loading, error);
    }

    public static void warpWidth(Context context, String model, int widthSize, ImageView imageView) {
        warpWidth(context, model, widthSize, imageView, R.drawable.bg_trangle, R.drawable.icon_empty_img);
    }

    public static void warpWidth(Context context, String model, int widthSize, ImageView imageView, int loading, int error) {
        String shortCut = OSSUtil.warpWidth(model, widthSize);
        GlideUtil.show(context, shortCut, imageView, loading, error);
    }

    public static void warpHeight(Context context, String model, int heightSize, ImageView imageView) {
        warpHeight(context, model, heightSize, imageView, R.drawable.bg_trangle, R.drawable.icon_empty_img);
    }

    public static void warpHeight(Context context, String model, int heightSize, ImageView imageView, int loading, int error) {
        String shortCut = OSSUtil.warpHeight(model, heightSize);
        GlideUtil.show(context, shortCut, imageView, loading, error);
    }

    public static void show(Context context, String model, ImageView imageView) {
        show(context, model, imageView, R.drawable.bg_trangle, R.drawable.icon_empty_img);
    }

    public static void show(Context context, String model, ImageView imageView, int loading, int error) {
        load(context, model, imageView, loading, error, false);
    }

    /**
     * Same sizing as shortCut, but the load uses DiskCacheStrategy.ALL instead of the library
     * default.
     */
    public static void shortCutAndDisk(Context context, String model, ImageView imageView){
        shortCutAndDisk(context,model,imageView,R.drawable.bg_trangle, R.drawable.icon_empty_img);
    }
    public static void shortCutAndDisk(Context context, String model, ImageView imageView, int loading, int error){
        String shortCut = OSSUtil.shortCut(model, imageView);
        showAndDisk(context,shortCut,imageView,loading,error);
    }
    public static void showAndDisk(Context context, String model, ImageView imageView, int loading, int error) {
        load(context, model, imageView, loading, error, DiskCacheStrategy.ALL,false);
    }

    /**
     * Passes a null strategy, so no strategy call is made and Glide's default applies.
     */
    public static void load(Context context, Object model, ImageView imageView, int loading, int error, boolean finish) {
        load(context, model, imageView, loading, error, null, finish);
    }

    public static void load(Context context, Object model, ImageView imageView, int loading, int error, DiskCacheStrategy diskCacheStrategy, boolean finish) {
        try {
            GlideRequest<Drawable> builder = GlideApp.with(context).load(model);
            if (diskCacheStrategy != null) {
                builder = builder.diskCacheStrategy(diskCacheStrategy);
            }
            // A drawable id of 0 or less skips the placeholder or error image, so callers can pass
            // 0 to have none.
            if (loading > 0) {
                builder = builder.placeholder(loading);
            }
            if (error > 0) {
                builder = builder.error(error);
            }
            // dontAnimate makes the image appear without a transition, and into binds the request
            // to the view, replacing any earlier request on it.
            builder.dontAnimate().into(imageView);

            // A click on the image closes the Activity only when the context is an Activity and
            // finish is true; this replaces any click listener already on the view.
            if (context instanceof Activity && finish) {
                imageView.setOnClickListener(v -> {
                    ((Activity) context).finish();
                });
            }
        } catch (Exception e) {
            // Exceptions, such as starting a load for an already destroyed Activity, are logged
            // and swallowed, so the method simply returns.
            LogUtil.e(e);
        }
    }


}
