// TUIKit stand-in written for this project (see TUIKit.java).
package com.tencent.qcloud.tim.uikit.component.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

/**
 * The kit's camera recorder view. The camera is a device this host lacks, so this is a plain
 * stand-in: it holds the views and state a subclass touches and plays a recorded file back; it
 * records nothing.
 */
public class JCameraView extends FrameLayout {
    protected VideoView mVideoView;
    protected ImageView mSwitchCamera;
    protected CaptureLayout mCaptureLayout;
    protected JCameraListener jCameraLisenter;
    protected CameraMachine machine = new CameraMachine();
    protected float screenProp;

    public JCameraView(Context context) { this(context, null); }

    public JCameraView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public JCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        addView(mVideoView = new VideoView(getContext()));
        addView(mSwitchCamera = new ImageView(getContext()));
        addView(mCaptureLayout = new CaptureLayout(getContext()));
    }

    /** Bit rate for recording; there is no recorder here. */
    public void setMediaQuality(int quality) {}

    public void playVideo(Bitmap firstFrame, String url) {
        mVideoView.setVideoPath(url);
        mVideoView.start();
    }

    public void stopVideo() { mVideoView.stopPlayback(); }

    public void resetState(int type) {
        mSwitchCamera.setVisibility(VISIBLE);
        mCaptureLayout.setVisibility(VISIBLE);
    }

    public void recordShort(long time) {
        recordHint();
        resetState(0);
    }

    public String recordHint() { return "录制时间过短"; }

    public void resetStateVideo() {
        stopVideo();
        machine.start(mVideoView.getHolder(), screenProp);
    }

    public interface JCameraListener {
        void recordSuccess(String url);
    }

    public static class CameraMachine {
        /** Would open the camera preview on the surface; there is no camera here. */
        public void start(SurfaceHolder holder, float screenProp) {}
    }

    public static class CaptureLayout extends FrameLayout {
        public final CaptureButton btn_capture;

        public CaptureLayout(Context context) {
            super(context);
            addView(btn_capture = new CaptureButton(context));
        }
    }

    public static class CaptureButton extends View {
        public CaptureButton(Context context) { super(context); }

        /** Shortest recording allowed; there is no recorder here. */
        public void setMinDuration(int minDuration) {}
    }
}
