/*
 * Bridges calls from a web page to native Android features and sends the answers back into the
 * page. handleJs routes each call by its "className.methodName" key to a branch that parses the
 * JSON params with GsonUtil, does the work, and answers through nativeSendResult, which runs
 * $HyApp.nativeSendResult with the call id and a serialized BaseResponseBean. Notifications that
 * answer no single call (shake, microphone level, audio download, QR save or close, nav button
 * taps) go out through publish, which runs $HyApp.publish under an event name. Both build an
 * escaped javascript: URL and load it into the WebView. State shared between calls includes the
 * shake sensor and vibrator, a map of MediaPlayers keyed by audio id, the microphone helper, the
 * QR popup and the scan dialog. Three Handlers carry work from sensor callbacks, delayed audio
 * stops and the scan thread onto the thread that built this object.
 */
package com.android.yfc.ui.webview.normal;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.widget.PopupWindow;

import com.android.yfc.base.BaseActivity;
import com.android.yfc.bean.BaseResponseBean;
import com.android.yfc.bean.VideoBean;
import com.android.yfc.constant.Constant;
import com.android.yfc.ui.webview.DownloadBean;
import com.android.yfc.ui.webview.DownloadService;
import com.android.yfc.ui.webview.Downloader;
import com.android.yfc.ui.webview.JSHelperBean;
import com.android.yfc.ui.webview.MicroPhoneHelper;
import com.android.yfc.ui.webview.QRCodePop;
import com.android.yfc.ui.webview.WebViewConstant;
import com.android.yfc.util.GsonUtil;
import com.android.yfc.util.LogUtil;
import com.android.yfc.util.Util;
import com.android.yfc.util.image.ImageUtil;
import com.android.yfc.util.zxing.decode.RGBLuminanceSource;
import com.blankj.utilcode.util.ToastUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.kongzue.dialog.v2.MessageDialog;
import com.qmuiteam.qmui.util.QMUIPackageHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NormalJSHelper implements WebViewConstant {
    /**
     * Message.what value passed from the sensor listener to mShakeHandler; it is only compared
     * inside this class.
     */
    private static final int SENSOR_SHAKE = 10;

    /**
     * mIsOnResume gates the shake listener, so readings are dropped while it is false.
     * mHYAShakeMonitorStart is set by startSensorManager so that the listener discards the first
     * reading after each start.
     */
    private boolean mIsOnResume, mHYAShakeMonitorStart;
    /**
     * Popup returned by QRCodePop.show for the last HYAQR.show. While it is null, HYAQR.hide posts
     * a QRCodeHideEvent on EventBus instead of dismissing anything here.
     */
    private PopupWindow mQRCodePop;

    private Context mContext;
    /**
     * Supplies the event listener for title and nav updates, finish(), loadUrl() and the ZK-back
     * flags used by checkZKBack.
     */
    private NormalWebViewHelper mWebViewHelper;
    private NormalWebView mWebView;

    /**
     * The context is used for system services, dialogs, asset access and starting DownloadService.
     * HYAVideo.play casts it to BaseActivity, and showQRCode shows nothing unless it is one.
     */
    NormalJSHelper(Context context, NormalWebView webView, NormalWebViewHelper helper) {
        mContext = context;
        mWebView = webView;
        mWebViewHelper = helper;
    }

    /**
     * Expected to follow the host's resume and pause; while false, onSensorChanged returns before
     * looking at the reading.
     */
    void setIsOnResume(boolean isOnResume) {
        mIsOnResume = isOnResume;
    }

    /**
     * Entry point for each page call. The key joins class and method, so className "HYAAudio" with
     * methodName "play" gives "HYAAudio.play". A null excuteBean is ignored with no answer. Most
     * branches catch their own exceptions and answer FAILED with the stack trace under
     * excuteBean.id. The outer catch covers branches without their own try, such as HYAQR.show and
     * HYAVideo.play.
     */
    void handleJs(JSHelperBean.ExcuteBean excuteBean) {
        if (excuteBean != null) {
            LogUtil.i("handleJs --> excuteBean = " + excuteBean.toString());

            String className = excuteBean.className;
            String method = className + "." + excuteBean.methodName;

            try {
                switch (method) {
                    case "HYAQR.show": //显示二维码
                        // A parsed bean sends no answer here. The answer to the show call comes
                        // later from onQRCodeImageEvent, with type SHOW or FAILED, under the same
                        // id.
                        JSHelperBean.QRCodeResponseBean qrCodeResponseBean = GsonUtil.gsonToBean(excuteBean.params, JSHelperBean.QRCodeResponseBean.class);

                        if (qrCodeResponseBean != null) {
                            showQRCode(qrCodeResponseBean, excuteBean);
                        } else {
                            nativeSendResult(FAILED, "显示二维码失败,错误原因:params=null", null, excuteBean.id);
                        }

                        break;
                    case "HYAQR.hide": //隐藏二维码
                        // The bean with code "0" is returned as data on both success and failure
                        // of the hide.
                        JSHelperBean.QRCodeBean qrCodeBean = new JSHelperBean().new QRCodeBean();
                        qrCodeBean.code = "0";

                        try {
                            if (mQRCodePop != null) {
                                mQRCodePop.dismiss();
                            } else {
                                EventBus.getDefault().post(new JSHelperBean().new QRCodeHideEvent());
                            }

                            nativeSendResult(SUCCESS, "隐藏二维码成功", qrCodeBean, excuteBean.id);
                        } catch (Exception e) {
                            LogUtil.e(e);
                            nativeSendResult(FAILED, "隐藏二维码失败,错误原因:" + LogUtil.getStackTraceString(e), qrCodeBean, excuteBean.id);
                        }

                        break;
                    case "HYACommonCtrl.init": //初始设置
                        try {
                            JSHelperBean.InitBean initBean = GsonUtil.gsonToBean(excuteBean.params, JSHelperBean.InitBean.class);

                            if (initBean != null) {
                                // The title is forwarded only when a listener exists, but SUCCESS
                                // is sent either way. setNav below instead fails when there is no
                                // listener.
                                if (mWebViewHelper.getOnEventListener() != null) {
                                    mWebViewHelper.getOnEventListener().onReceivedTitle(mWebView, initBean.title);
                                }

                                nativeSendResult(SUCCESS, "初始设置成功", null, excuteBean.id);
                            } else {
                                nativeSendResult(FAILED, "初始设置失败,错误原因:params=null", null, excuteBean.id);
                            }
                        } catch (Exception e) {
                            LogUtil.e(e);
                            nativeSendResult(FAILED, "初始设置失败,错误原因:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
                        }

                        break;
                    case "HYACommonCtrl.setNav": //公共控制
                        try {
                            JSHelperBean.TitleBean titleBean = GsonUtil.gsonToBean(excuteBean.params, JSHelperBean.TitleBean.class);

                            if (titleBean != null) {
                                if (mWebViewHelper.getOnEventListener() != null) {
                                    // The listener is told that the nav may be set before it
                                    // receives the TitleBean itself.
                                    mWebViewHelper.getOnEventListener().onCanSetNav(true);
                                    mWebViewHelper.getOnEventListener().onSetNav(mWebView, titleBean);
                                    nativeSendResult(SUCCESS, "公共控制成功", null, excuteBean.id);
                                } else {
                                    nativeSendResult(FAILED, "公共控制失败,错误原因:OnWebViewEventListener=null", null, excuteBean.id);
                                }
                            } else {
                                nativeSendResult(FAILED, "公共控制失败,错误原因:params=null", null, excuteBean.id);
                            }
                        } catch (Exception e) {
                            LogUtil.e(e);
                            nativeSendResult(FAILED, "公共控制失败,错误原因:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
                        }

                        break;
                    case "HYACommonCtrl.promptU": //提示更新
                        try {
                            JSHelperBean.PromptUBean promptUBean = GsonUtil.gsonToBean(excuteBean.params, JSHelperBean.PromptUBean.class);

                            if (promptUBean == null) {
                                nativeSendResult(FAILED, "提示更新失败,错误原因:params=null", null, excuteBean.id);
                            }
                        } catch (Exception e) {
                            LogUtil.e(e);
                            nativeSendResult(FAILED, "提示更新失败,错误原因:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
                        }

                        break;
                    case "HYACommonCtrl.close": //关闭WebView
                        try {
                            JSHelperBean.CloseBean closeBean = GsonUtil.gsonToBean(excuteBean.params, JSHelperBean.CloseBean.class);

                            if (closeBean != null) {
                                int isGoHome = closeBean.isGoHome;
                            }

                            // A null closeBean still closes, because finish() sits outside the
                            // null check. Only an exception from parsing or finishing turns the
                            // answer into FAILED.
                            mWebViewHelper.finish();
                            nativeSendResult(SUCCESS, "关闭WebView成功", null, excuteBean.id);
                        } catch (Exception e) {
                            LogUtil.e(e);
                            nativeSendResult(FAILED, "关闭WebView失败,错误原因:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
                        }

                        break;
                    case "HYAShakeMonitor.start":
                        try {
                            JSHelperBean.ShakeMonitorBean shakeMonitorBean = GsonUtil.gsonToBean(excuteBean.params, JSHelperBean.ShakeMonitorBean.class);

                            // Missing params default to vibration on, so a bare start call
                            // vibrates on each detected shake.
                            if (shakeMonitorBean == null) {
                                shakeMonitorBean = new JSHelperBean().new ShakeMonitorBean();
                                shakeMonitorBean.hasVibration = JSHelperBean.ShakeMonitorBean.VIBRATION_ON;
                            }

                            // startSensorManager returns false only after catching an exception of
                            // its own.
                            if (startSensorManager(shakeMonitorBean)) {
                                nativeSendResult(SUCCESS, "摇一摇监测开启成功", null, excuteBean.id);
                            } else {
                                nativeSendResult(FAILED, "摇一摇监测开启失败,错误原因:params=null", null, excuteBean.id);
                            }
                        } catch (Exception e) {
                            LogUtil.e(e);
                            nativeSendResult(FAILED, "摇一摇监测开启失败,错误原因:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
                        }

                        break;
                    case "HYAShakeMonitor.stop":
                        try {
                            // Calling stop when monitoring never started just clears already-null
                            // fields, and it still answers SUCCESS.
                            stopSensorManager();
                            nativeSendResult(SUCCESS, "摇一摇监测停止成功", null, excuteBean.id);
                        } catch (Exception e) {
                            LogUtil.e(e);
                            nativeSendResult(FAILED, "摇一摇监测停止失败,错误原因:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
                        }
                        break;
                    case "HYAMySetting.get":
                        try {
                            JSHelperBean.SettingBean settingBean = new JSHelperBean().new SettingBean();
                            // The response carries the app version read from the package; no sound
                            // settings are read here.
                            settingBean.appVersion = QMUIPackageHelper.getAppVersion(mContext);

                            nativeSendResult(SUCCESS, "获取音效设置成功", settingBean, excuteBean.id);
                        } catch (Exception e) {
                            LogUtil.e(e);
                            nativeSendResult(FAILED, "获取音效设置失败,错误原因:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
                        }

                        break;
                    case "HYAAudio.load": //加载音频文件
                        try {
                            JSHelperBean.AudioLoadBean audioLoadBean = GsonUtil.gsonToBean(excuteBean.params, JSHelperBean.AudioLoadBean.class);

                            if (audioLoadBean != null) {
                                // DownloadService gets a one-element URL list with the start flag.
                                // The finished download is reported later by onAudioReceive as the
                                // hyaudio-load-complete event, so SUCCESS here means only that the
                                // download was requested.
                                List<String> urls = new ArrayList<String>();
                                urls.add(audioLoadBean.url);

                                Intent downloadServiceIntent = new Intent(mContext, DownloadService.class)
                                        .putExtra("download_flag", "download_flag_start")
                                        .putExtra("download_url_list", (Serializable) urls);
                                mContext.startService(downloadServiceIntent);

                                nativeSendResult(SUCCESS, "加载音频文件成功", null, excuteBean.id);
                            } else {
                                nativeSendResult(FAILED, "加载音频文件失败,错误原因:params=null", null, excuteBean.id);
                            }
                        } catch (Exception e) {
                            LogUtil.e(e);
                            nativeSendResult(FAILED, "加载音频文件失败,错误原因:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
                        }

                        break;
                    case "HYAAudio.play": //播放音频文件
                        try {
                            JSHelperBean.AudioPlayBean audioPlayBean = GsonUtil.gsonToBean(excuteBean.params, JSHelperBean.AudioPlayBean.class);
                            JSHelperBean.AudioPlayResponseBean audioPlayResponseBean = new JSHelperBean().new AudioPlayResponseBean();

                            //0没有播放，1使用本地，2使用webUrl
                            int webResourceState = 0;
                            //0使用本地，1使用web
                            int isPlayingResourseIsInWeb = 0;

                            // Source order: webUrl first. A downloaded copy that checkDownloadFile
                            // accepts (empty error text) is played from storage. Otherwise a fresh
                            // download starts and the asset path, if given, is played meanwhile.
                            // With no webUrl, the asset path alone is used. Example: webUrl set
                            // but not yet downloaded and path "a.mp3" starts the download, plays
                            // the asset, and answers webResourceState 1 with
                            // playingResourseIsInWeb 0.
                            if (audioPlayBean != null) {
                                if (!TextUtils.isEmpty(audioPlayBean.webUrl)) {
                                    DownloadBean downloadBean = Downloader.selectBeanForUrl(mContext, audioPlayBean.webUrl);
                                    String downloadErrorMsg = Downloader.checkDownloadFile(downloadBean);

                                    if (TextUtils.isEmpty(downloadErrorMsg)) {
                                        //yes,播放本地
                                        audioPlayBean.isInNative = 0;
                                        audioPlayBean.path = downloadBean.path;

                                        playAudio(audioPlayBean);

                                        // Per the legend above, 2 and 1 report that the downloaded
                                        // web copy is the one playing.
                                        webResourceState = 2;
                                        isPlayingResourseIsInWeb = 1;

                                        audioPlayResponseBean.webResourceState = webResourceState;
                                        audioPlayResponseBean.playingResourseIsInWeb = isPlayingResourseIsInWeb;
                                        nativeSendResult(SUCCESS, "播放音频文件成功", audioPlayResponseBean, excuteBean.id);
                                    } else {
                                        //no,重新下载webUrl
                                        List<String> urls = new ArrayList<String>();
                                        urls.add(audioPlayBean.webUrl);

                                        Intent downloadServiceIntent = new Intent(mContext, DownloadService.class)
                                                .putExtra("download_flag", "download_flag_start")
                                                .putExtra("download_url_list", (Serializable) urls);
                                        mContext.startService(downloadServiceIntent);

                                        if (!TextUtils.isEmpty(audioPlayBean.path)) {
                                            //yes,播放本地
                                            audioPlayBean.isInNative = 1;

                                            playAudio(audioPlayBean);

                                            webResourceState = 1;
                                            isPlayingResourseIsInWeb = 0;

                                            audioPlayResponseBean.webResourceState = webResourceState;
                                            audioPlayResponseBean.playingResourseIsInWeb = isPlayingResourseIsInWeb;
                                            nativeSendResult(SUCCESS, "播放音频文件成功", audioPlayResponseBean, excuteBean.id);
                                        } else {
                                            // The download was still started above, so a later
                                            // play call may find the file ready.
                                            nativeSendResult(FAILED, "播放音频文件失败,错误原因:webUrl下载未成功 && path=null", null, excuteBean.id);
                                        }
                                    }
                                } else if (!TextUtils.isEmpty(audioPlayBean.path)) {
                                    // A path without a webUrl is treated as an asset, like the
                                    // fallback above; both state values stay 0.
                                    audioPlayBean.isInNative = 1;

                                    playAudio(audioPlayBean);

                                    webResourceState = 0;
                                    isPlayingResourseIsInWeb = 0;

                                    audioPlayResponseBean.webResourceState = webResourceState;
                                    audioPlayResponseBean.playingResourseIsInWeb = isPlayingResourseIsInWeb;
                                    nativeSendResult(SUCCESS, "播放音频文件成功", audioPlayResponseBean, excuteBean.id);
                                } else {
                                    nativeSendResult(FAILED, "播放音频文件失败,错误原因:webUrl=null && path=null", null, excuteBean.id);
                                }
                            } else {
                                nativeSendResult(FAILED, "播放音频文件失败,错误原因:params=null", null, excuteBean.id);
                            }
                        } catch (Exception e) {
                            LogUtil.e(e);
                            nativeSendResult(FAILED, "播放音频文件失败,错误原因:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
                        }

                        break;
                    case "HYAAudio.stopPlay": //停止播放音频文件
                        try {
                            JSHelperBean.AudioPlayBean audioPlayBean2 = GsonUtil.gsonToBean(excuteBean.params, JSHelperBean.AudioPlayBean.class);

                            if (audioPlayBean2 != null) {
                                // An empty or null id makes stopAudio stop and release every
                                // player, not just one.
                                stopAudio(audioPlayBean2.id);

                                nativeSendResult(SUCCESS, "停止播放音频文件成功", null, excuteBean.id);
                            } else {
                                nativeSendResult(FAILED, "停止播放音频文件失败,错误原因:params=null", null, excuteBean.id);
                            }
                        } catch (Exception e) {
                            LogUtil.e(e);
                            nativeSendResult(FAILED, "停止播放音频文件失败,错误原因:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
                        }

                        break;
                    case "HYAAudio.micMonitorStart": //麦克风监听开始
                        try {
                            JSHelperBean.MicMonitorStartBean micMonitorStartBean = GsonUtil.gsonToBean(excuteBean.params, JSHelperBean.MicMonitorStartBean.class);

                            if (micMonitorStartBean != null) {
                                // The SUCCESS answer is deferred to the helper's onStart callback.
                                // Sound levels then arrive as hyaudio-mic-monitor-data events.
                                startMicroPhone(excuteBean.id, micMonitorStartBean.sample);
                            } else {
                                nativeSendResult(FAILED, "麦克风监听开始失败,错误原因:params=null", null, excuteBean.id);
                            }
                        } catch (Exception e) {
                            LogUtil.e(e);
                            nativeSendResult(FAILED, "麦克风监听开始失败,错误原因:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
                        }

                        break;
                    case "HYAAudio.micMonitorStop": //麦克风监听结束
                        try {
                            stopMicroPhone();
                            nativeSendResult(SUCCESS, "麦克风监听结束成功", null, excuteBean.id);
                        } catch (Exception e) {
                            LogUtil.e(e);
                            nativeSendResult(FAILED, "麦克风监听结束失败,错误原因:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
                        }

                        break;
                    case "HYAScanCode.scanQR": //扫描二维码
                        try {
                            JSHelperBean.ScanQRBean scanQRBean = GsonUtil.gsonToBean(excuteBean.params, JSHelperBean.ScanQRBean.class);

                            if (scanQRBean != null) {
                                // A non-empty path is decoded on a worker thread. With an empty
                                // path, an answer is sent here only when the context is not an
                                // Activity.
                                if (!TextUtils.isEmpty(scanQRBean.path)) {
                                    // SCANING shows the progress dialog on the handler's thread
                                    // before the worker starts.
                                    mScanHandler.obtainMessage(SCANING).sendToTarget();

                                    // Two decode passes: type 1 uses ImageUtil's small bitmap, and
                                    // only if that finds nothing, type 2 samples by height.
                                    // Results go through mScanHandler, so the dialog and WebView
                                    // are touched on the handler's thread rather than on this
                                    // worker.
                                    new Thread(() -> {
                                        Result result = scanningImage(scanQRBean.path, 1);

                                        if (result == null) {
                                            result = scanningImage(scanQRBean.path, 2);
                                        }

                                        JSHelperBean.QRCodeResultBean resultBean = new JSHelperBean().new QRCodeResultBean();

                                        // Decoded text that is empty counts as a failed scan.
                                        if (result != null && !TextUtils.isEmpty(result.getText())) {
                                            String s = result.getText();

                                            resultBean.id = excuteBean.id;
                                            resultBean.result = s;
                                            mScanHandler.obtainMessage(SCAN_SUCCESS, resultBean).sendToTarget();
                                        } else {
                                            resultBean.id = excuteBean.id;
                                            mScanHandler.obtainMessage(SCAN_FAILED, resultBean).sendToTarget();
                                        }
                                    }).start();
                                } else {
                                    if (!(mContext instanceof Activity)) {
                                        nativeSendResult(FAILED, "扫描二维码失败,错误原因:context !instanceof activity!", null, excuteBean.id);
                                    }
                                }
                            } else {
                                nativeSendResult(FAILED, "扫描二维码失败,错误原因:params=null", null, excuteBean.id);
                            }
                        } catch (Exception e) {
                            LogUtil.e(e);
                            nativeSendResult(FAILED, "扫描二维码失败,错误原因:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
                        }

                        break;
                    case "HYAVideo.play": //播放视频文件
                        // params is used raw as the video path, not parsed as JSON, and no answer
                        // is sent on success. A context that is not a BaseActivity fails the cast,
                        // and the outer catch answers FAILED.
                        VideoBean videoBean = new VideoBean();
                        videoBean.videoPath = excuteBean.params;

                        Util.gotoVideo((BaseActivity) mContext, videoBean);

                        break;
                    case "HYAShared.excute": //发起分享
                        try {
                            JSHelperBean.SharedBean sharedBean = GsonUtil.gsonToBean(excuteBean.params, JSHelperBean.SharedBean.class);

                            if (sharedBean == null) {
                                nativeSendResult(FAILED, "发起分享失败,错误原因:params=null", null, excuteBean.id);
                            }
                        } catch (Exception e) {
                            LogUtil.e(e);
                            nativeSendResult(FAILED, "发起分享失败,错误原因:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
                        }

                        break;
                    case "HYAPrinter.smallTicket": //打印小票
                        try {
                            JSHelperBean.SmallTicketBean smallTicketBean = GsonUtil.gsonToBean(excuteBean.params, JSHelperBean.SmallTicketBean.class);

                            if (smallTicketBean != null) {
                                // The print helpers at the end always answer with a fixed
                                // not-connected failure.
                                print(smallTicketBean, excuteBean.id);
                            } else {
                                nativeSendResult(FAILED, "打印小票失败,错误原因:params=null", null, excuteBean.id);
                            }
                        } catch (Exception e) {
                            LogUtil.e(e);
                            nativeSendResult(FAILED, "打印小票失败,错误原因:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
                        }

                        break;
                    case "HYAPrinter.billTicket": //打印账单小票
                        try {
                            JSHelperBean.BillTicketBean billTicketBean = GsonUtil.gsonToBean(excuteBean.params, JSHelperBean.BillTicketBean.class);

                            if (billTicketBean != null) {
                                printBillTicket(billTicketBean, excuteBean.id);
                            } else {
                                nativeSendResult(FAILED, "打印账单小票失败,错误原因:params=null", null, excuteBean.id);
                            }
                        } catch (Exception e) {
                            LogUtil.e(e);
                            nativeSendResult(FAILED, "打印账单小票失败,错误原因:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
                        }

                        break;
                    case "HYAPrinter.orderTicket": //打印订单小票
                        try {
                            JSHelperBean.OrderTicketBean orderTicketBean = GsonUtil.gsonToBean(excuteBean.params, JSHelperBean.OrderTicketBean.class);

                            if (orderTicketBean != null) {
                                printOrderTicket(orderTicketBean, excuteBean.id);
                            } else {
                                nativeSendResult(FAILED, "打印订单小票失败,错误原因:params=null", null, excuteBean.id);
                            }
                        } catch (Exception e) {
                            LogUtil.e(e);
                            nativeSendResult(FAILED, "打印订单小票失败,错误原因:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
                        }

                        break;
                    default:
                        // The listener gets the full "class.method" key. Returning true means it
                        // answers the call itself. false, or no listener, sends the "no case"
                        // failure.
                        if (mOnHandleJsLisenter == null || !mOnHandleJsLisenter.OnHandleJs(method, excuteBean)) {
                            nativeSendResult(FAILED, "mainError: no case", null, excuteBean.id);
                        }

                        break;
                }
            } catch (Exception e) {
                LogUtil.e(e);
                nativeSendResult(FAILED, "mainError:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
            }
        }
    }

    /**
     * Optional hook for keys the switch does not match; it is set through setOnHandleJsLisenter.
     */
    private OnHandleJsLisenter mOnHandleJsLisenter;

    /**
     * 返回true表示已处理,不需要原生回调;
     * 返回false需要原生回调
     */
    public interface OnHandleJsLisenter {
        boolean OnHandleJs(String method, JSHelperBean.ExcuteBean excuteBean);
    }

    public void setOnHandleJsLisenter(OnHandleJsLisenter lisenter) {
        mOnHandleJsLisenter = lisenter;
    }

    /**
     * Sends an event not tied to any call. Example: publish(SUCCESS, "ok", null, "hynav-click")
     * loads javascript:$HyApp.publish('hynav-click','{...}'). Both arguments are escaped, so the
     * double quotes in the JSON become \" and a quote cannot end the single-quoted literal.
     * Nothing happens without a WebView.
     */
    void publish(int state, String msg, Object data, String msgName) {
        if (mWebView != null) {
            StringBuilder jsStr = new StringBuilder();

            jsStr.append("javascript:");
            jsStr.append("$HyApp.publish(");
            jsStr.append("'").append(escapeJsString(msgName)).append("'");
            jsStr.append(",");
            jsStr.append("'").append(escapeJsString(getResult(state, msg, data))).append("'");
            jsStr.append(")");

            loadJavascript(jsStr.toString());

            showLog(jsStr.toString());
        }
    }

    /**
     * Answers one page request by its id. state SUCCESS means success and FAILED failure; data
     * may be null.
     */
    private void nativeSendResult(int state, String msg, Object data, String id) {
        // id goes through escapeJsString, so a null id reaches the page as the text "null".
        if (mWebView != null) {
            StringBuilder jsStr = new StringBuilder();

            jsStr.append("javascript:");
            jsStr.append("$HyApp.nativeSendResult(");
            jsStr.append("'").append(escapeJsString(id)).append("'");
            jsStr.append(",");
            jsStr.append("'").append(escapeJsString(getResult(state, msg, data))).append("'");
            jsStr.append(")");

            loadJavascript(jsStr.toString());

            showLog(jsStr.toString());
        }
    }

    private static String escapeJsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());

        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);

            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '"':
                    sb.append("\\\"");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                default:
                    if (c < 0x20 || c == '<' || c == '>' || c == '%' || c == 0x2028 || c == 0x2029) {
                        sb.append(String.format(Locale.US, "\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
                    break;
            }
        }

        return sb.toString();
    }

    /**
     * Logs only in debug builds. loadJavascript already logs each script, so in debug builds every
     * call logs twice.
     */
    private void showLog(String log) {
        if (Constant.isDebug()) {
            LogUtil.v(log);
        }
    }

    /**
     * Packs state as code, msg as msg and data as data into one BaseResponseBean, then serializes
     * it with GsonUtil. null data is passed through as is.
     */
    private String getResult(int state, String msg, Object data) {
        BaseResponseBean responseBean = new BaseResponseBean();
        responseBean.code = state;
        responseBean.msg = msg;
        responseBean.data = data;

        return GsonUtil.gsonToString(responseBean);
    }

    /**
     * Running a javascript: URL through loadUrl executes the script in the current page. This does
     * nothing when the WebView is null.
     */
    public void loadJavascript(String js) {
        if (mWebView != null) {
            mWebView.loadUrl(js);

            LogUtil.v("loadJavascript:" + js);
        }
    }

    /**
     * A new show replaces the stored popup reference. A context that is not a BaseActivity shows
     * nothing, and no answer is sent for that call.
     */
    private void showQRCode(JSHelperBean.QRCodeResponseBean qrCodeResponseBean, JSHelperBean.ExcuteBean excuteBean) {
        Context context = mContext;

        if (context instanceof BaseActivity) {
            mQRCodePop = QRCodePop.show(context, mWebView, qrCodeResponseBean, excuteBean);
        }
    }

    /**
     * Handles outcome events from the QR popup, which carry the original call and its params.
     * Events whose call key is not "HYAQR.show", or that lack either bean, are ignored.
     */
    void onQRCodeImageEvent(final JSHelperBean.QRCodeImageEvent qrCodeImageEvent) {
        if (qrCodeImageEvent != null) {
            JSHelperBean.ExcuteBean excuteBean = qrCodeImageEvent.excuteBean;
            JSHelperBean.QRCodeResponseBean responseBean = qrCodeImageEvent.responseBean;

            if (excuteBean != null && responseBean != null) {
                String key = excuteBean.className + "." + excuteBean.methodName;

                if (TextUtils.equals(key, "HYAQR.show")) {
                    JSHelperBean.QRCodeBean qrCodeBean = new JSHelperBean().new QRCodeBean();
                    qrCodeBean.code = "0";

                    // SHOW and FAILED answer the original show request by its id. SAVE and CLOSE
                    // are published as named events not tied to that request.
                    switch (qrCodeImageEvent.qrCodeImageType) {
                        case JSHelperBean.QRCodeImageEvent.SHOW:
                            nativeSendResult(SUCCESS, "二维码显示成功", qrCodeBean, excuteBean.id);

                            break;
                        case JSHelperBean.QRCodeImageEvent.FAILED:
                            nativeSendResult(FAILED, "二维码显示或者保存失败,错误原因:" + qrCodeImageEvent.msg, qrCodeBean, excuteBean.id);

                            break;
                        case JSHelperBean.QRCodeImageEvent.SAVE:
                            publish(SUCCESS, "二维码保存成功", qrCodeBean, "hyaqr-save-complete");

                            break;
                        case JSHelperBean.QRCodeImageEvent.CLOSE:
                            publish(SUCCESS, "二维码关闭成功", qrCodeBean, "hyaqr-close");

                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * Registered for the accelerometer by startSensorManager. A reading counts as a shake when any
     * axis has an absolute value above 15. For example, values {2, 16.5, 9.8} qualify through the
     * second axis. Each qualifying reading posts its own SENSOR_SHAKE message, and if a vibrator
     * is held and present, vibrates for 200 ms.
     */
    private SensorEventListener mSensorEventListener = new SensorEventListener() {
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        public void onSensorChanged(SensorEvent event) {
            if (!mIsOnResume) {
                return;
            }

            // 开启后的首个事件被忽略
            if (mHYAShakeMonitorStart) {
                // Clearing the flag means only that single first reading is dropped.
                mHYAShakeMonitorStart = false;

                return;
            }

            try {
                if (event != null) {
                    if (event.sensor != null) {
                        int sensorType = event.sensor.getType();
                        float[] values = event.values;

                        if (sensorType == Sensor.TYPE_ACCELEROMETER) {
                            if ((Math.abs(values[0]) > 15) || (Math.abs(values[1]) > 15) || (Math.abs(values[2]) > 15)) {
                                Message msg = new Message();
                                msg.what = SENSOR_SHAKE;
                                // publish runs on mShakeHandler's thread, so the WebView is not
                                // touched from the sensor callback.
                                mShakeHandler.sendMessage(msg);

                                if (mVibrator != null) {
                                    if (mVibrator.hasVibrator()) {
                                        mVibrator.vibrate(200L);
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                LogUtil.e(e);
            }
        }
    };

    /**
     * A Handler built without a Looper binds to the looper of the thread that constructs this
     * helper, as does every Handler field here.
     */
    private Handler mShakeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == SENSOR_SHAKE) {
                publish(SUCCESS, "摇一摇时通知成功", null, "HYAShakeMonitorHasShake");
            }
        }
    };

    /**
     * Non-null only while the listener is registered. The null check below also keeps a repeated
     * start from registering it twice.
     */
    private SensorManager mSensorManager;
    private Vibrator mVibrator;

    private boolean startSensorManager(JSHelperBean.ShakeMonitorBean shakeMonitorBean) {
        boolean result = false;

        try {
            // Set on every start, so a repeated start call also drops the next reading.
            mHYAShakeMonitorStart = true;

            // If the sensor service is unavailable nothing is registered, yet the method still
            // returns true.
            if (mSensorManager == null) {
                mSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);

                if (mSensorManager != null) {
                    mSensorManager.registerListener(mSensorEventListener, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
                }
            }

            // hasVibration VIBRATION_ON obtains the vibrator, and VIBRATION_OFF clears it. Any other
            // value keeps the previous setting.
            if (shakeMonitorBean.hasVibration == JSHelperBean.ShakeMonitorBean.VIBRATION_ON) {
                if (mVibrator == null) {
                    mVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
                }
            } else if (shakeMonitorBean.hasVibration == JSHelperBean.ShakeMonitorBean.VIBRATION_OFF) {
                mVibrator = null;
            }

            result = true;
        } catch (Exception e) {
            mHYAShakeMonitorStart = false;
            LogUtil.e(e);
        }

        return result;
    }

    /**
     * Nulling both fields lets the next start register again and read its vibration setting
     * afresh.
     */
    void stopSensorManager() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(mSensorEventListener);
        }

        mSensorManager = null;
        mVibrator = null;
    }

    /**
     * Turns download broadcasts into hyaudio-load-complete events. Success and failure share that
     * name and differ by code. Progress is ignored, and empty or unknown actions do nothing. A
     * missing download_error extra reaches the page as "null" in the message.
     */
    void onAudioReceive(Intent intent) {
        String action = intent.getAction();

        if (!TextUtils.isEmpty(action)) {
            switch (action) {
                case "download_success":
                    DownloadBean downloadBean = (DownloadBean) intent.getSerializableExtra("download_bean");

                    if (downloadBean != null) {
                        JSHelperBean.AudioLoadBean audioLoadBean = new JSHelperBean().new AudioLoadBean();
                        audioLoadBean.url = downloadBean.url;
                        audioLoadBean.path = downloadBean.path;

                        publish(SUCCESS, "加载音频文件完成", audioLoadBean, "hyaudio-load-complete");
                    } else {
                        publish(FAILED, "加载音频文件失败,错误原因:数据为空", null, "hyaudio-load-complete");
                    }

                    break;
                case "download_progress":

                    break;
                case "download_fail":
                    String error = intent.getStringExtra("download_error");

                    publish(FAILED, "加载音频文件失败,错误原因:" + error, null, "hyaudio-load-complete");
                    break;
            }
        }
    }

    /**
     * Players keyed by the page's audio id, created on first play. Entries leave only through
     * stopAudio or the failure path in playAudio, so a finished player still counts toward the
     * limit of 10.
     */
    private Map<String, MediaPlayer> mMediaPlayerMap;

    /**
     * Order: create the player, set its source, set looping and any stop timer, replace a player
     * with the same id, store the new one, then prepare and start. On any exception the new player
     * is released and removed only if it is the stored one, then the exception is rethrown so
     * handleJs answers FAILED.
     */
    private void playAudio(JSHelperBean.AudioPlayBean audioPlayBean) throws Exception {
        if (mMediaPlayerMap == null) {
            mMediaPlayerMap = new HashMap<String, MediaPlayer>();
        }

        // Ten stored players make any further play throw, which is answered as FAILED.
        if (mMediaPlayerMap.size() >= 10) {
            throw new Exception("最大播放数量为10");
        }

        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
        if (audioPlayBean.isInNative == 0) {
            mediaPlayer.setDataSource(audioPlayBean.path);
        } else {
            AssetFileDescriptor afd = mContext.getAssets().openFd(audioPlayBean.path);
            try {
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            } finally {
                afd.close();
            }
        }

        // 0: 播放一次, -1: 无限循环, 其他: 循环播放指定毫秒后停止
        long playTime = Long.parseLong(audioPlayBean.playTime);

        if (playTime == 0) {
            mediaPlayer.setLooping(false);
        } else if (playTime == -1) {
            mediaPlayer.setLooping(true);
        } else {
            mediaPlayer.setLooping(true);

            // The delayed task sends a message whose obj is the audio id, and mAudioHandler then
            // calls stopAudio with it.
            mAudioHandler.postDelayed(() -> {
                Message stopMsg = new Message();
                stopMsg.obj = audioPlayBean.id;
                mAudioHandler.sendMessage(stopMsg);
            }, playTime);
        }

        // A repeated id stops and releases the player it replaces.
        stopAudio(audioPlayBean.id);
        mMediaPlayerMap.put(audioPlayBean.id, mediaPlayer);

        // prepare() is synchronous and runs on the calling thread.
        mediaPlayer.prepare();
        mediaPlayer.start();
        } catch (Exception e) {
            mediaPlayer.release();
            if (mMediaPlayerMap.get(audioPlayBean.id) == mediaPlayer) {
                mMediaPlayerMap.remove(audioPlayBean.id);
            }
            throw e;
        }
    }

    /**
     * Receives the delayed stop messages from playAudio; obj must be the audio id.
     */
    private Handler mAudioHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            stopAudio((String) msg.obj);
        }
    };

    /**
     * Stops any playing player, releases it and drops its entry. An empty or null id does this for
     * every stored player and clears the map. Nothing happens when the map is null or empty.
     */
    void stopAudio(String id) {
        if (mMediaPlayerMap != null && !mMediaPlayerMap.isEmpty()) {
            if (!TextUtils.isEmpty(id)) {
                MediaPlayer mediaPlayer = mMediaPlayerMap.get(id);

                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    mediaPlayer.release();
                }

                mMediaPlayerMap.remove(id);
            } else {
                for (MediaPlayer mediaPlayer : mMediaPlayerMap.values()) {
                    if (mediaPlayer != null) {
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                        }
                        mediaPlayer.release();
                    }
                }

                mMediaPlayerMap.clear();
            }
        }
    }

    private MicroPhoneHelper mMicroPhoneHelper;

    /**
     * The helper is built once, with the first call's sample value, and reused until
     * stopMicroPhone clears it. The listener is replaced on every call, so onStart answers the
     * newest call id.
     */
    private void startMicroPhone(String id, double sample) {
        if (mMicroPhoneHelper == null) {
            mMicroPhoneHelper = new MicroPhoneHelper(mContext, sample);
        }

        mMicroPhoneHelper.setOnPulishListener(new MicroPhoneHelper.OnPulishListener() {
            @Override
            public void onStart() {
                nativeSendResult(SUCCESS, "麦克风监听开始成功", null, id);
            }

            @Override
            public void onPulish(double soundSize) {
                JSHelperBean.MicMonitorDataBean micMonitorDataBean = new JSHelperBean().new MicMonitorDataBean();
                micMonitorDataBean.soundSize = soundSize;

                publish(SUCCESS, "麦克风通知成功", micMonitorDataBean, "hyaudio-mic-monitor-data");
            }
        });

        mMicroPhoneHelper.start();
    }

    /**
     * Forwards resume to a running helper; nothing happens if monitoring is off.
     */
    void resumeMicroPhone() {
        if (mMicroPhoneHelper != null) {
            mMicroPhoneHelper.resume();
        }
    }

    /**
     * Forwards pause to a running helper; nothing happens if monitoring is off.
     */
    void pauseMicroPhone() {
        if (mMicroPhoneHelper != null) {
            mMicroPhoneHelper.pause();
        }
    }

    /**
     * Clearing the field makes the next start build a new helper with that call's sample value.
     */
    void stopMicroPhone() {
        if (mMicroPhoneHelper != null) {
            mMicroPhoneHelper.stop();
            mMicroPhoneHelper = null;
        }
    }

    /**
     * Dialog shown during a scan. Each SCANING replaces it, and the next message of any kind
     * dismisses it.
     */
    private ProgressDialog mScanProgress;

    /**
     * Lets other classes post to the scan handler, including SCAN_LOAD.
     */
    Handler getScanHandler() {
        return mScanHandler;
    }

    // SCANING: 显示扫描进度, SCAN_SUCCESS: 扫描成功, SCAN_FAILED: 无法识别, SCAN_LOAD: 处理识别出的文本
    private Handler mScanHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any message closes a showing progress dialog. SCAN_SUCCESS and SCAN_FAILED therefore
            // end the scan dialog, and a new SCANING replaces it.
            if (mScanProgress != null) {
                if (mScanProgress.isShowing()) {
                    mScanProgress.dismiss();
                }
            }

            switch (msg.what) {
                case SCANING:
                    mScanProgress = new ProgressDialog(mContext);
                    mScanProgress.setMessage("正在扫描...");
                    mScanProgress.setCancelable(false);
                    mScanProgress.show();

                    break;
                case SCAN_SUCCESS:
                    // msg.obj must be the QRCodeResultBean built by the scan thread; its id routes
                    // the answer to the scanQR call.
                    JSHelperBean.QRCodeResultBean resultBean = (JSHelperBean.QRCodeResultBean) msg.obj;
                    JSHelperBean.ScanQRResponseBean scanQRResponseBean = new JSHelperBean().new ScanQRResponseBean();
                    scanQRResponseBean.content = resultBean.result;

                    nativeSendResult(SUCCESS, "扫描二维码成功", scanQRResponseBean, resultBean.id);

                    break;
                case SCAN_FAILED:
                    resultBean = (JSHelperBean.QRCodeResultBean) msg.obj;

                    nativeSendResult(FAILED, "扫描二维码失败,错误原因:无法识别", null, resultBean.id);

                    break;
                case SCAN_LOAD:
                    String resultStr = (String) msg.obj;
                    String lowerText = resultStr.toLowerCase(Locale.getDefault());

                    if (lowerText.startsWith("http://") || lowerText.startsWith("https://")) {
                        mWebViewHelper.loadUrl(resultStr);
                    } else {
                        MessageDialog.show(mContext, "识别结果", resultStr, "复制", (dialog, which) -> {
                            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clipData = ClipData.newPlainText("Label", resultStr);
                            cm.setPrimaryClip(clipData);

                            ToastUtils.showLong("识别结果已复制到剪切板");
                        });
                    }

                    break;
            }
        }
    };

    /**
     * Decodes one image file with a fresh reader and UTF8 as the character-set hint. type 1 takes
     * ImageUtil's small bitmap, and type 2 samples the image down by its height. Returns null for
     * an empty path or when decoding fails.
     */
    Result scanningImage(String path, int type) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        Result result;
        MultiFormatReader multiFormatReader = new MultiFormatReader();

        Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
        hints.put(DecodeHintType.CHARACTER_SET, "UTF8");
        multiFormatReader.setHints(hints);

        ImageUtil.galleryAddPic(mContext, path);

        Bitmap bitmap = null;

        if (type == 1) {
            bitmap = ImageUtil.getSmallBitmap(path);
        } else if (type == 2) {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // This first decode reads only the dimensions into options and returns no pixels.
                options.inJustDecodeBounds = true;
                bitmap = BitmapFactory.decodeFile(path, options);
                options.inJustDecodeBounds = false;
                // Divides the height by 200. Example: outHeight 1000 gives 5, and BitmapFactory
                // may round that down to a power of two. A height of 150 gives 0, which becomes 1
                // below.
                int sampleSize = (int) (options.outHeight / (float) 200);

                if (sampleSize <= 0) {
                    sampleSize = 1;
                }

                options.inSampleSize = sampleSize;
                bitmap = BitmapFactory.decodeFile(path, options);
            } catch (Exception e) {
                LogUtil.e(e);
            }
        }

        try {
            RGBLuminanceSource source = new RGBLuminanceSource(bitmap);
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
            result = multiFormatReader.decodeWithState(binaryBitmap);
        } catch (Exception e) {
            LogUtil.e(e);
            result = null;
        } finally {
            // reset runs in finally, so the reader is cleared whether decoding succeeded or threw.
            multiFormatReader.reset();
        }

        return result;
    }

    /**
     * Reports a tap on a nav bar right button as the hynav-click event carrying its key. A null
     * bean sends nothing.
     */
    void optionClick(JSHelperBean.RightBtnBean rightBtnBean) {
        if (rightBtnBean != null) {
            JSHelperBean.RightClickedBean rightClickedBean = new JSHelperBean().new RightClickedBean();
            rightClickedBean.key = rightBtnBean.key;

            publish(SUCCESS, "设置导航栏通知成功", rightClickedBean, "hynav-click");
        }
    }

    /**
     * Runs only when the content bean asks for it and the helper's condition is met. The flag is
     * cleared first, so each satisfied condition injects the script once. The script calls
     * window.onZKBack at once if it exists. Otherwise it wraps window.onload, keeping any earlier
     * handler, so the call runs after loading, and errors inside are swallowed.
     */
    void checkZKBack() {
        if (mWebViewHelper.getContentCodeBean().isNeedZKBack) {
            if (mWebViewHelper.IsSatisfyZKBack()) {
                mWebViewHelper.setIsSatisfyZKBack(false);

                try {
                    String js = "javascript:" +
                            "if(window.onZKBack) { window.onZKBack(); } else { var loadFunc; if(window.onload) { loadFunc = window.onload; } window.onload = function() { try { if(loadFunc) { loadFunc(); } window.onZKBack(); }catch(e){  } } }";
                    loadJavascript(js);
                } catch (Exception e) {
                    LogUtil.e(e);
                }
            }
        }
    }

    /**
     * Results for SCAN_REQUEST_CODE are not handled here. Every other request code reaches the
     * microphone helper only while monitoring exists.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every request code except SCAN_REQUEST_CODE is forwarded to the microphone helper.
        if (requestCode != SCAN_REQUEST_CODE) {
            if (mMicroPhoneHelper != null) {
                mMicroPhoneHelper.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    // 小票打印机是设备, 这里没有: 答复未连接
    private void print(JSHelperBean.SmallTicketBean smallTicketBean, String id) {
        nativeSendResult(FAILED, "打印小票失败,错误原因:未连接打印机", null, id);
    }

    /**
     * Like print, answers with a fixed not-connected failure for the bill ticket call.
     */
    private void printBillTicket(JSHelperBean.BillTicketBean billTicketBean, String id) {
        nativeSendResult(FAILED, "打印账单小票失败,错误原因:未连接打印机", null, id);
    }

    /**
     * Answers the order ticket call with the same kind of fixed not-connected failure.
     */
    private void printOrderTicket(JSHelperBean.OrderTicketBean orderTicketBean, String id) {
        nativeSendResult(FAILED, "打印订单小票失败,错误原因:未连接打印机", null, id);
    }

    private void checkVersion(String version) {
    }
}
