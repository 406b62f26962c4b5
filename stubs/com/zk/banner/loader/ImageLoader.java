// Stand-in for the zk Banner's ImageLoader, written for this project: makes an image page's view and shows the image in it.
package com.zk.banner.loader;

import android.content.Context;
import android.widget.ImageView;

import com.zk.banner.listener.OnVideoStateListener;

import java.io.Serializable;

public abstract class ImageLoader implements Serializable {
    public ImageView createView(Context context) {
        return new ImageView(context);
    }

    public abstract void displayView(Context context, Object path, ImageView imageView, OnVideoStateListener onVideoStateListener);
}
