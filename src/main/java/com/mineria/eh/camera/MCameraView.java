/*
 * JCameraView set up for recording: initView hides the capture layout and the camera switch, sets
 * a minimum capture duration of 10000 and media quality 2000000, and each state reset or
 * short-recording callback hides the switch again. playVideo skips playback and, when a listener
 * is set, passes the file url straight to recordSuccess. recordHint shows its tip as a long toast
 * and also returns it.
 */
package com.mineria.eh.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.qcloud.tim.uikit.component.video.JCameraView;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

public class MCameraView extends JCameraView {
    public MCameraView(Context context) {
        super(context);
    }

    public MCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        super.initView();

        mCaptureLayout.setVisibility(View.GONE);
        mCaptureLayout.btn_capture.setMinDuration(10000);
        mSwitchCamera.setVisibility(View.GONE);
        setMediaQuality(2000000);
    }

    @Override
    public void playVideo(Bitmap firstFrame, String url) {
        // With no listener the url is dropped and nothing else happens.
        if (null != jCameraLisenter) {
            jCameraLisenter.recordSuccess(url);
        }
    }

    @Override
    public void resetState(int type) {
        super.resetState(type);
        mSwitchCamera.setVisibility(View.GONE);
    }

    @Override
    public void recordShort(long time) {
        super.recordShort(time);
        mSwitchCamera.setVisibility(View.GONE);
    }

    @Override
    public String recordHint() {
        String tip = "视频小于10″，请重新录制！";
        ToastUtil.toastLongMessage(tip);
        return tip;
    }

    @Override
    public void resetStateVideo() {
        // Stops playback, restores the video view to full size, then restarts the camera state
        // machine on its surface holder with screenProp so the preview fills the frame again.
        stopVideo();
        mVideoView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        machine.start(mVideoView.getHolder(), screenProp);
    }


}
