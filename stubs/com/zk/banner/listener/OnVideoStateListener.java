// Stand-in for the zk Banner's OnVideoStateListener, written for this project: a video page tells the banner it plays or paused.
package com.zk.banner.listener;

public interface OnVideoStateListener {
    void onVideoPlaying();

    void onVideoPause();
}
