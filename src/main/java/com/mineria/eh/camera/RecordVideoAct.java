/*
 * Records a short video with a CameraView, checks its length, and lets the user review, compare,
 * re-record and return it. Holding the CircleProgressButton starts a snapshot recording into a new
 * file named in nowPath. The camera's start callback begins a one-second countdown on the
 * main-thread handler, and its end callback queues a file check. That check opens the file with
 * MediaPlayer, rejects takes shorter than minRecordTime, and otherwise shows the review controls.
 * Re-recording moves the latest take into oldPath, so up to two takes are kept, and isNow picks
 * which one is previewed, played and returned. The camera opens only once camera and location
 * permissions are granted.
 */
package com.mineria.eh.camera;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.mineria.eh.R;
import com.mineria.eh.base.BaseActivity;
import com.mineria.eh.widget.CircleProgressButton;
import com.android.yfc.util.glide.GlideUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;

import java.io.File;
import java.io.IOException;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 视频录制页面
 */
public class RecordVideoAct extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks, CircleProgressButton.OnCircleProgressButtonListener {
    private CameraView cameraView;
    private CircleProgressButton cpbRecord;
    private ImageView ivBg, ivHistory, ivPlay1;
    private View ivRecordVideoConfirmTv;
    private VideoView videoView;
    private View clRemake;
    /**
     * isRecord makes the history button refuse while a take is running or not yet checked. It
     * starts true, so that button gives the busy toast until the first check finishes. isNow
     * selects nowPath over oldPath for preview, playback and the returned result.
     */
    private boolean isRecord = true, isNow = true;
    /**
     * nowPath is the newest take and oldPath the one kept from before the last re-record; either
     * may be null.
     */
    private String nowPath, oldPath;
    /**
     * Message codes that handleMessage dispatches on.
     */
    private int timeWhat = 1;
    private int checkFileWhat = 2;//验证文件
    private int maxRecordTime = 15;//单位:秒
    private int minRecordTime = 10;//单位:秒
    /**
     * Seconds left on the countdown; each tick shows it and then decrements it.
     */
    private int recordTime = maxRecordTime;
    private TextView tvRecordVideoTimingTv;//录制时间
    /**
     * Runs on the main looper, so both the countdown and the file check may touch views directly.
     * removeCallbacksAndMessages(null) on this handler cancels whichever of the two loops is
     * pending.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == timeWhat) {//视频录制计时
                tvRecordVideoTimingTv.setText(recordTime + "″");
                // Starting from 15, the first tick shows 15 at once and each later tick shows one
                // less. So 0 appears about 15 s in and stops the recording, and the loop keeps
                // re-posting until the file check clears the queue.
                if (recordTime <= 0) {
                    recordTime = 0;
                    cameraView.stopVideo();
                } else {
                    recordTime--;
                }
                handler.sendEmptyMessageDelayed(timeWhat, 1000);
            } else if (msg.what == checkFileWhat) {//校验视频文件
                // A file the player cannot open yet throws IOException, and the catch retries
                // every 100 ms until it opens or the take is given up.
                MediaPlayer mediaPlayer = new MediaPlayer();
                try {
                    mediaPlayer.setDataSource(nowPath);
                    mediaPlayer.prepare();
                    // Duration is in milliseconds, hence the minRecordTime * 1000 test: a 9.5 s
                    // take gives 9500 < 10000 and is discarded.
                    int duration = mediaPlayer.getDuration();
                    tvRecordVideoTimingTv.setVisibility(View.GONE);
                    // Clears the countdown ticks that are still running, and any queued checks,
                    // before either outcome.
                    handler.removeCallbacksAndMessages(null);

                    if (duration < minRecordTime * 1000) {//时长小于minRecordTime秒
                        cpbRecord.reset();//重置按钮
                        // The rejected file is removed and nowPath cleared, so the back, history
                        // and remake branches no longer see it. The return still runs the finally
                        // block that releases the player.
                        File s = new File(nowPath);
                        if (s.exists()) {
                            s.delete();
                        }
                        nowPath = null;
                        isRecord = false;
                        ToastUtils.showShort("视频小于" + minRecordTime + "″，请重新录制！");
                        return;
                    }
                    // An accepted take becomes the selected one, and the record button gives way
                    // to the confirm, play and remake controls.
                    isNow = true;
                    isRecord = false;
                    ivRecordVideoConfirmTv.setVisibility(View.VISIBLE);
                    ivPlay1.setVisibility(View.VISIBLE);
                    clRemake.setVisibility(View.VISIBLE);
                    cpbRecord.setVisibility(View.GONE);
                    videoView.setVisibility(View.VISIBLE);
                    GlideUtil.show(RecordVideoAct.this, nowPath, ivBg);
                } catch (IOException e) {
                    e.printStackTrace();
                    //文件还可能未保存完成，再次检验; arg1 counts the checks, and after 50 (about 5 s) the take has failed
                    if (msg.arg1 < 50) {
                        handler.sendMessageDelayed(handler.obtainMessage(checkFileWhat, msg.arg1 + 1, 0), 100);
                    } else {
                        handler.removeCallbacksAndMessages(null);
                        tvRecordVideoTimingTv.setVisibility(View.GONE);
                        cpbRecord.reset();
                        new File(nowPath).delete();
                        nowPath = null;
                        isRecord = false;
                        ToastUtils.showShort("视频录制失败，请重新录制！");
                    }
                } finally {
                    // Released on every path, including the early return and the retry.
                    mediaPlayer.release();
                }
            }
        }
    };

    @Override
    public void addViewIntoContent() {
        // Bar colors need API 21. The light-bar flags are cleared from the current visibility, so
        // the icons stay light on the black bars and other flags are kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().setStatusBarColor(getResources().getColor(R.color.black));
            getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
            int option = getWindow().getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            getWindow().getDecorView().setSystemUiVisibility(option);
        }

        setView(R.layout.rm_fragment_record_video);
    }

    @Override
    public void initData() {
        super.initData();
        cameraView = findViewById(R.id.camera);
        videoView = findViewById(R.id.fl_video);
        cpbRecord = findViewById(R.id.cpb_record_video_record);
        ivBg = findViewById(R.id.iv_bg);
        ivPlay1 = findViewById(R.id.iv_record_video_play1);
        ivPlay1.setOnClickListener(this);
        ivRecordVideoConfirmTv = findViewById(R.id.iv_record_video_confirm);
        tvRecordVideoTimingTv = findViewById(R.id.tv_record_video_timing);
        ivHistory = findViewById(R.id.iv_history);
        clRemake = findViewById(R.id.cl_remake);
        View contentLayout = findViewById(R.id.content_layout);
        findViewById(R.id.rl_back).setOnClickListener(this::onClick);

        // Makes the content area a square as wide as the screen, for example 1080×1080 px on a
        // 1080 px display. The cast requires the view's parent to be a LinearLayout.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
        lp.height = screenWidth;
        lp.width = screenWidth;
        contentLayout.setLayoutParams(lp);

        // Stays disabled until onPermissionsGranted opens the camera; limits are in seconds, the
        // same unit as recordTime.
        cpbRecord.setEnabled(false);
        cpbRecord.setMaxProgress(maxRecordTime);
        cpbRecord.setMinProgress(minRecordTime);

        cameraView.addCameraListener(new CameraListener() {

            @Override
            public void onVideoRecordingEnd() {
                super.onVideoRecordingEnd();
                // sendEmptyMessage leaves arg1 at 0, which starts the file check's retry count.
                handler.sendEmptyMessage(checkFileWhat);
            }

            @Override
            public void onVideoRecordingStart() {
                super.onVideoRecordingStart();
                // Restarts the countdown at maxRecordTime. Clearing the queue first keeps a single
                // tick loop running.
                recordTime = maxRecordTime;
                handler.removeCallbacksAndMessages(null);
                handler.sendEmptyMessage(timeWhat);
                isRecord = true;
                tvRecordVideoTimingTv.setVisibility(View.VISIBLE);
            }
        });

        // Shows the play button again once playback ends, so the take can be replayed.
        videoView.setOnCompletionListener(mp -> {
            ivPlay1.setVisibility(View.VISIBLE);
        });

        cpbRecord.setOnCircleProgressButtonListener(this);
        ivHistory.setOnClickListener(this);
        clRemake.setOnClickListener(this);
        ivRecordVideoConfirmTv.setOnClickListener(this);
        // Both permissions are needed. If both are already held, the grant callback is called
        // directly with a null list, which it does not read.
        String[] requestPermissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION};
        if (EasyPermissions.hasPermissions(this, requestPermissions)) {
            onPermissionsGranted(0, null);
        } else {
            //申请权限
            EasyPermissions.requestPermissions(this, "获取权限", 10001, requestPermissions);
        }

    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        cameraView.open();
        cpbRecord.setEnabled(true);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Any denied permission closes the page.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Leaving through back deletes both kept takes before closing.
            case R.id.rl_back:
                if (oldPath != null) {
                    File f = new File(oldPath);
                    if (f.exists()) {
                        f.delete();
                    }
                }
                if (nowPath != null) {
                    File f = new File(nowPath);
                    if (f.exists()) {
                        f.delete();
                    }
                }
                finish();
                break;
            case R.id.iv_history:
                if (isRecord) {
                    ToastUtils.showShort("正在录制中，录制结束后继续操作~");
                    return;
                }
                if (videoView.isPlaying()) {
                    videoView.stopPlayback();
                    videoView.suspend();
                }


                // With one take, that one is selected; with two, each click swaps which take fills
                // the large preview and which shows as the thumbnail.
                if (nowPath == null && oldPath == null) {
                    return;
                }
                if (nowPath == null) {
                    isNow = false;
                } else if (oldPath == null) {
                    isNow = true;
                } else {
                    isNow = !isNow;
                }
                ivPlay1.setVisibility(View.VISIBLE);
                ivRecordVideoConfirmTv.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.VISIBLE);
                clRemake.setVisibility(View.VISIBLE);
                ivHistory.setVisibility(nowPath == null ? View.GONE : View.VISIBLE);
                cpbRecord.setVisibility(View.GONE);
                // The playback source follows the new selection; nothing plays until the play
                // button is pressed.
                videoView.setVideoPath(isNow ? nowPath : oldPath);

                ivBg.setVisibility(View.VISIBLE);
                if (isNow) {
                    GlideUtil.show(this, nowPath, ivBg);
                    if (oldPath != null) {
                        GlideUtil.show(this, oldPath, ivHistory);
                    } else {
                        ivHistory.setVisibility(View.GONE);
                    }
                } else {
                    GlideUtil.show(RecordVideoAct.this, oldPath, ivBg);
                    if (nowPath != null) {
                        GlideUtil.show(RecordVideoAct.this, nowPath, ivHistory);
                    } else {
                        ivHistory.setVisibility(View.GONE);
                    }
                }
                GlideUtil.show(RecordVideoAct.this, isNow ? nowPath : oldPath, ivBg);

                break;
            // Moves the newest take into oldPath and deletes the previous oldPath, so only one
            // earlier take survives. With no new take, the old one stays and is shown as the
            // thumbnail.
            case R.id.cl_remake://重新录制
                if (videoView.isPlaying()) {
                    videoView.stopPlayback();
                    videoView.suspend();
                }
                videoView.setVisibility(View.GONE);

                cpbRecord.setVisibility(View.VISIBLE);
                ivBg.setVisibility(View.VISIBLE);
                ivHistory.setVisibility(View.VISIBLE);
                clRemake.setVisibility(View.GONE);
                ivRecordVideoConfirmTv.setVisibility(View.GONE);
                ivPlay1.setVisibility(View.GONE);
                if (nowPath != null) {
                    if (oldPath != null) {
                        File f = new File(oldPath);
                        if (f.exists()) {
                            f.delete();
                        }
                    }
                    oldPath = nowPath;
                }
                nowPath = null;
                isNow = false;
                ivBg.setImageResource(R.drawable.icon_video_bg);
                GlideUtil.show(this, oldPath, ivHistory);
                break;
            case R.id.iv_record_video_play1:
                // The path is set again before start, so the take chosen by isNow is played even
                // after history switched it.
                videoView.setVideoPath(isNow ? nowPath : oldPath);
                ivPlay1.setVisibility(View.GONE);
                ivBg.setVisibility(View.GONE);
                videoView.start();
                break;
            case R.id.iv_record_video_confirm:
                // Returns the selected take's path under VIDEO_PATH with RESULT_OK; when neither
                // take exists, the tap does nothing.
                if (nowPath == null && oldPath == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("VIDEO_PATH", isNow ? nowPath : oldPath);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onProgress(CircleProgressButton button, float progress) {

    }

    @Override
    public boolean onPreProgress(CircleProgressButton button) {
        // Each press names a new file in the app's internal files directory after the current time
        // in milliseconds. The camera also caps the snapshot at maxRecordTime * 1000 = 15000 ms,
        // alongside the handler's countdown.
        isRecord = true;
        nowPath = getFilesDir().getPath() + File.separator + System.currentTimeMillis() + ".mp4";
        File file = new File(nowPath);
        cameraView.takeVideoSnapshot(file, maxRecordTime * 1000);
        return true;
    }

    @Override
    public int onReleaseProgress(CircleProgressButton button) {
        // Releasing ends the take, and the camera's end callback then starts the file check. The
        // returned 360 goes back to CircleProgressButton.
        cameraView.stopVideo();
        return 360;
    }

    @Override
    public void onCancelProgress(CircleProgressButton button) {
        // A cancelled press also ends the take, which then goes through the same file check.
        cameraView.stopVideo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the camera and drops pending ticks and checks, so none of them runs after the
        // page is gone.
        cameraView.destroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends any take when the page leaves the foreground and puts the button back in its idle
        // state.
        cameraView.stopVideo();
        cpbRecord.reset();
    }
}
