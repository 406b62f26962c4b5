// Stand-in for the zk Banner's VideoLoader, written for this project: makes a video page's player view and loads the video in it.
package com.zk.banner.loader;

import android.content.Context;
import android.view.View;

import com.zk.banner.listener.OnVideoStateListener;

import java.io.Serializable;

public abstract class VideoLoader implements Serializable {
    public abstract View createView(Context context);

    public abstract void displayView(Context context, Object path, View view, OnVideoStateListener onVideoStateListener);
}
