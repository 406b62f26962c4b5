/*
 * Records from the microphone into a temporary file and, while recording, samples the peak
 * amplitude every mSample milliseconds and reports a decibel-style value to an OnPulishListener.
 * start() checks the RECORD_AUDIO permission and either begins recording at once or asks for it. A
 * grant, through utilcode's callback or through onActivityResult, leads to startMediaRecorder.
 * Polling runs on mHandler and reposts itself while mMediaRecorder is non-null, and stop() deletes
 * the file and releases the recorder, which ends the loop. pause() and resume() only gate
 * publishing, not recording or polling.
 */
package com.android.yfc.ui.webview;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;

import com.android.yfc.util.FileUtil;
import com.android.yfc.util.LogUtil;
import com.android.yfc.util.Util;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.io.IOException;

public class MicroPhoneHelper {
    
    /**
     * onStart fires at the top of every startMediaRecorder call, before the storage check, so the
     * listener hears it even when recording then aborts.
     */
    public interface OnPulishListener {
        public void onStart();
        public void onPulish(double sound);
    }

    /**
     * Divisor applied to getMaxAmplitude; updateMicStatus shows the resulting scale.
     */
    private static final int BASE = 600;                // 录音器基数
    
    /**
     * onActivityResult starts recording only when both the request code and the result code equal
     * these two values.
     */
    private static final int PERMISSIONS_REQUEST = 134; // 录音申请权限的请求码
    private static final int PERMISSIONS_GRANTED = 0;   // 录音申请权限后的授权码
    
    /**
     * A single fixed file name, so each recording overwrites the last one and stop() deletes it.
     */
    private static final String PATH = FileUtil.getWebCacheDir() + "recorder";
    
    private static final String[] PERMISSIONS = {
        Manifest.permission.RECORD_AUDIO,
    };
    
    private Context mContext;
    
    // 录音机
    private MediaRecorder mMediaRecorder;
    
    // 采样间隔
    private double mSample = 200;
    
    // 时间轴
    private Handler mHandler = new Handler();
    
    // 是否发布分贝数据
    private boolean mIsResume = true;
    
    // 临时文件
    private File mSoundFile;
    
    private OnPulishListener mOnPulishListener;
    
    /**
     * The new Handler() field binds to the Looper of the constructing thread, so build this object
     * on a thread that has one. A sample of zero or less keeps the 200 ms default.
     */
    public MicroPhoneHelper(Context context, double sample) {
        this.mMediaRecorder = null;
        this.mContext = context;
        if (sample > 0) {
            mSample = sample;
        }
    }
    
    public void resume() {
        mIsResume = true;
    }
    
    /**
     * Recording and polling continue; only the onPulish calls stop until resume().
     */
    public void pause() {
        mIsResume = false;
    }
    
    public void setOnPulishListener(OnPulishListener onPulishListener) {
        this.mOnPulishListener = onPulishListener;
    }
    
    public void start() {
         // 如果获取权限成功就录音，如果没有就去申请权限
        if (Util.isGetPermission(mContext, PERMISSIONS)) {
            startMediaRecorder();
        } else {
            // Below API 23 permissions are granted at install time, so the app only shows a toast
            // and records nothing.
            if(Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.M){
                startPermissionsActivity();
            } else {
                ToastUtils.showLong("\u8bf7\u6253\u5f00\u5f55\u97f3\u673a\u6743\u9650");
            }
        }
    }
    
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PERMISSIONS_REQUEST && resultCode == PERMISSIONS_GRANTED) {
            startMediaRecorder();
        }
    }
    
    private void startMediaRecorder() {
        if (mOnPulishListener != null) {
            mOnPulishListener.onStart();
        }
        
        //存储卡检测  
        if (!isExitsSdcard()) {
            ToastUtils.showLong("\u672a\u68c0\u6d4b\u5230SD\u5361");
            return;
        }
        
        // 释放之前的录音机
        if (mMediaRecorder != null) {
            // 停止录音: stop() throws when nothing was captured yet, and the recorder is released anyway
            try {
                mMediaRecorder.stop();
            } catch (Exception e) {
                LogUtil.e(e);
            }
            // 释放录音机
            mMediaRecorder.release();
            // 设置为null，方便垃圾回收器进行处理
            mMediaRecorder = null;
        }

        mSoundFile = new File(PATH);
        // 如果临时文件不存在就创建它
        if (!(mSoundFile.exists() && mSoundFile.isFile())) {
            // 创建临时文件
            try {
                // A failure here is only logged; setOutputFile and prepare still use the path, and
                // a failing prepare is handled below.
                mSoundFile.createNewFile();
            } catch (IOException e) {
                LogUtil.e(e);
            }
        }
        
        // 创建录音机
        mMediaRecorder = new MediaRecorder();
        // 设置音频录入源
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        // 设置音频输出格式
        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        // 设置音频编码方式
        mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        // 设置录音文件路径
        mMediaRecorder.setOutputFile(mSoundFile.getAbsolutePath());
        
        // MediaRecorder needs source, format, encoder and output file set in that order, and
        // prepare() before start().
        // A recorder that fails to prepare is released, and nothing is started or polled.
        try {
            mMediaRecorder.prepare();
        } catch (Exception e) {
            LogUtil.e(e);
            mMediaRecorder.release();
            mMediaRecorder = null;
            return;
        }
        // 开始录音
        mMediaRecorder.start();

        // 开始后立即轮询检测麦克风
        updateMicStatus();
    }
    
    public void publish(double sound) {
        if (mOnPulishListener != null) {
            mOnPulishListener.onPulish(sound);
        }
    }
    
    public void stop() {
        stopRecorder();
    }
    
    /**
     * 停止录音释放资源
     */
    private void stopRecorder() {
        // Deletes the file before stopping the recorder. Any exception from either step is logged
        // rather than thrown.
        try {
            // 删除临时文件
            if (mSoundFile != null && mSoundFile.exists()) {
                mSoundFile.delete();
            }
            if (mMediaRecorder != null) {
                try {
                    // 停止录音
                    mMediaRecorder.stop();
                } finally {
                    // 释放录音机, also when stop() throws
                    mMediaRecorder.release();
                    // 设置为null，方便垃圾回收器进行处理, which also ends the polling
                    mMediaRecorder = null;
                }
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }
    
    /**
     * 轮询检测麦克风状态
     */
    private void updateMicStatus() {
        // getMaxAmplitude returns the peak since its previous call, and integer division by BASE
        // drops the fraction. A peak of 6000 gives 6000/600 = 10 and 20·log10(10) = 20, and the
        // largest 16-bit peak, 32767, gives 54 and about 34.6. Any peak under 1200 gives a ratio
        // of 0 or 1 and publishes 0.
        if ( mMediaRecorder != null ) {
            double sound = 0;
            // 获取振幅
            int ratio = mMediaRecorder.getMaxAmplitude() / BASE ;
            
            if (ratio > 1) {
                sound = 20 * Math.log10(ratio);
            }
            
            if (mIsResume) {
                publish(sound);
            }
            // Reposts itself, so the loop ends at the first tick after stopRecorder sets
            // mMediaRecorder to null.
            mHandler.postDelayed(mUpdateMicStatusTimer, (long) mSample);
        }
    }
    
    private Runnable mUpdateMicStatusTimer = new Runnable() {
        public void run() {
            updateMicStatus();
        }
    };
    
    /**
     * 检测存储卡
     */
    public boolean isExitsSdcard() {
        // A read-only mount reports MEDIA_MOUNTED_READ_ONLY and so counts as absent.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {  
            return true;  
        } else {
            return false;  
        }
    }
    
    // 跳转到授权中心: utilcode's permission screen asks, and a grant starts the recording
    private void startPermissionsActivity() {
        // Recording starts only when every requested permission is granted; a denial leads to
        // nothing further.
        PermissionUtils.permission(PERMISSIONS).callback((isAllGranted, granted, deniedForever, denied) -> {
            if (isAllGranted) startMediaRecorder();
        }).request();
    }
}
