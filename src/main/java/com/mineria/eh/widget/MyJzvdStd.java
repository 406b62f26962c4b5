/*
 * Plays a single video URL in a VideoView behind a cover image and a play button. setUp() stores
 * the URL after resetting the view. A click toggles between play() and pausing, and completion or
 * an error returns the view to its cover. The static fields current and pausedOnPause are shared
 * by every instance: play() pauses whichever other instance is playing, and the static page hooks
 * pause and later resume only the instance they paused themselves.
 */
package com.mineria.eh.widget;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.android.yfc.widget.rc.RCImageView;
import com.zk.banner.listener.OnVideoStateListener;

/**
 * 视频播放控件: 未播放时显示封面 posterImageView 和播放按钮, 点击播放/暂停 setUp 传入的地址,
 * 播放状态回调 OnVideoStateListener。同一时间只有一个在播放。
 */
public class MyJzvdStd extends FrameLayout implements View.OnClickListener {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PLAYING = 5;
    public static final int STATE_PAUSE = 6;
    /**
     * 最近开始播放的控件, 页面 onPause/onResume 时暂停/继续它
     */
    private static MyJzvdStd current;
    /**
     * Set only when goOnPlayOnPause actually paused a video, and cleared by goOnPlayOnResume, so a
     * video the user paused by hand stays paused.
     */
    private static boolean pausedOnPause;

    public RCImageView posterImageView;
    public MediaController.MediaPlayerControl mediaInterface;
    public int state = STATE_NORMAL;
    private final VideoView videoView;
    private final ImageView startButton;
    private String url;
    private OnVideoStateListener listener;

    public MyJzvdStd(Context context) {
        this(context, null);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        posterImageView = new RCImageView(context);
        posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(posterImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Pause calls go through this interface; here it is simply the VideoView.
        mediaInterface = videoView;
        videoView.setOnCompletionListener(mp -> {
            reset();
            if (listener != null) {
                listener.onVideoPause();
            }
        });
        // Returning true marks the error as handled, so VideoView does not show its own error
        // dialog.
        videoView.setOnErrorListener((mp, what, extra) -> {
            reset();
            if (listener != null) {
                listener.onVideoPause();
            }
            return true;
        });
        setOnClickListener(this);
    }

    public void setUp(String url, String title) {
        // Resetting first puts the view back in STATE_NORMAL, so the next play() loads the new URL
        // instead of resuming the old one.
        reset();
        this.url = url;
    }

    public void setOnVideoStateListener(OnVideoStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (state == STATE_PLAYING) {
            // The player is paused before onStatePause, which only updates state and UI.
            mediaInterface.pause();
            onStatePause();
        } else {
            play();
        }
    }

    private void play() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Only one instance plays at a time: whichever other instance is playing is paused first.
        if (current != null && current != this && current.state == STATE_PLAYING) {
            current.mediaInterface.pause();
            current.onStatePause();
        }
        current = this;
        // A URI is set only on the first start. From STATE_PAUSE, start() continues from the same
        // position.
        if (state == STATE_NORMAL) {
            videoView.setVideoURI(Uri.parse(url));
        }
        videoView.start();
        state = STATE_PLAYING;
        // The cover stays hidden after a pause, so the paused frame remains visible; only reset()
        // shows the cover again.
        posterImageView.setVisibility(GONE);
        startButton.setVisibility(GONE);
        if (listener != null) {
            listener.onVideoPlaying();
        }
    }

    /**
     * 播放已暂停后更新状态和界面
     */
    public void onStatePause() {
        state = STATE_PAUSE;
        startButton.setVisibility(VISIBLE);
        if (listener != null) {
            listener.onVideoPause();
        }
    }

    /**
     * 停止播放, 回到封面
     */
    public void reset() {
        videoView.stopPlayback();
        state = STATE_NORMAL;
        posterImageView.setVisibility(VISIBLE);
        startButton.setVisibility(VISIBLE);
        // The shared reference is cleared only when it points at this view, leaving another
        // instance's playback untouched.
        if (current == this) {
            current = null;
        }
    }

    /**
     * Meant for the page's onPause: it pauses the tracked video only if it is actually playing.
     */
    public static void goOnPlayOnPause() {
        if (current != null && current.state == STATE_PLAYING) {
            current.mediaInterface.pause();
            current.onStatePause();
            pausedOnPause = true;
        }
    }

    public static void goOnPlayOnResume() {
        if (current != null && pausedOnPause && current.state == STATE_PAUSE) {
            current.play();
        }
        // Cleared on every call, so a single resume consumes the pause that was recorded.
        pausedOnPause = false;
    }
}
