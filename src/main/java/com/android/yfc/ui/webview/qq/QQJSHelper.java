/*
 * Bridges calls from a web page to native features and answers the page by running script in the
 * same web view. handleJs receives a call as class name, method name, JSON params and a call id,
 * and dispatches on "class.method" to handlers for navigation, audio, microphone level, shake
 * detection, QR display and scanning, and printer replies. There are two ways back to the page:
 * nativeSendResult answers one call id, and publish broadcasts an event under a service name.
 * Players, the sensor registration, the microphone helper, the QR popup and the scan dialog live
 * in fields shared across calls. Handlers move results from worker threads and timers back to the
 * thread that built this object. The owner feeds in lifecycle and results through setIsOnResume,
 * stopSensorManager, the microphone pause, resume and stop methods, onActivityResult,
 * onAudioReceive and onQRCodeImageEvent.
 */
package com.android.yfc.ui.webview.qq;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * SUCCESS, FAILED, SCANING, SCAN_SUCCESS, SCAN_FAILED, SCAN_LOAD and SCAN_REQUEST_CODE are used
 * unqualified here, so they come from the implemented WebViewConstant interface.
 */
public class QQJSHelper implements WebViewConstant{
    private QQWebView mWebView;
    private Context mContext;

    private Vibrator mVibrator;
    private SensorManager mSensorManager;
    private MicroPhoneHelper mMicroPhoneHelper;
    /**
     * Created lazily by playAudio and keyed by the page's audio id. It never holds more than 10
     * players. stopAudio releases each player as it removes it.
     */
    private Map<String, MediaPlayer> mMediaPlayerMap;

    /**
     * Set only by showQRCode. HYAQR.hide dismisses it directly when it exists, and otherwise posts
     * a hide event over EventBus.
     */
    private PopupWindow mQRCodePop;
    private OnHandleJsLisenter mOnHandleJsLisenter;
    private QQWebViewHelper mWebViewHelper;
    /**
     * Set to true on each start. The next sensor event only clears it and is ignored, so the first
     * reading after a start can never count as a shake.
     */
    private boolean mHYAShakeMonitorStart;
    /**
     * While false, every sensor event is dropped before the shake test.
     */
    private boolean mIsOnResume;

    /**
     * Only stores the references. Sensor, vibrator, player and microphone resources are acquired
     * later, when a page call needs them.
     */
    QQJSHelper(Context context, QQWebView webView, QQWebViewHelper webViewHelper){
        mContext = context;
        mWebView = webView;
        mWebViewHelper = webViewHelper;
    }

    void setIsOnResume(boolean isOnResume) {
        mIsOnResume = isOnResume;
    }

    /**
     * Each case parses excuteBean.params with GsonUtil into its own bean, catches its own
     * exceptions and replies FAILED with the stack trace under the same id. The outer catch covers
     * the cases that have no inner try (HYAQR.show and HYAVideo.play) and any other throw. Keys
     * that no case matches go to mOnHandleJsLisenter, and if nothing handles them the reply is
     * "mainError: no case".
     */
    void handleJs(JSHelperBean.ExcuteBean excuteBean){

        // Without a bean there is no id to answer, so the call is dropped silently.
        if (excuteBean == null) {
            return;
        }
        LogUtil.i("handleJs --> excuteBean = " + excuteBean.toString());

        String className = excuteBean.className;
        String methodName = excuteBean.methodName;
        try {
            // The key joins both names with a dot, for example class "HYAAudio" and method "play"
            // give "HYAAudio.play". A null name becomes the text "null" and falls to default.
            switch (className + "." + methodName) {
                case "HYACommonCtrl.init"://初始设置
                    try {
                        JSHelperBean.InitBean initBean = GsonUtil.gsonToBean(excuteBean.params, JSHelperBean.InitBean.class);
                        if (initBean != null) {
                            if (mWebViewHelper.getOnEventListener() != null) {
                                // The page's init title is forwarded to the listener as the
                                // received page title. The call still replies SUCCESS when no
                                // listener is set.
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
                case "HYACommonCtrl.setNav"://公共控制
                    try {
                        JSHelperBean.TitleBean titleBean = GsonUtil.gsonToBean(excuteBean.params, JSHelperBean.TitleBean.class);
                        if (titleBean != null) {
                            if (mWebViewHelper.getOnEventListener() != null) {
                                // onCanSetNav(true) is signalled before the nav bean is applied.
                                // Unlike init, a missing listener makes this call reply FAILED.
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
                case "HYACommonCtrl.close"://关闭
                    try {
                        JSHelperBean.CloseBean closeBean = GsonUtil.gsonToBean(excuteBean.params, JSHelperBean.CloseBean.class);
                        if (closeBean != null) {
                            int isGoHome = closeBean.isGoHome;
                        }
                        mWebViewHelper.finish();
                        nativeSendResult(SUCCESS, "关闭WebView成功", null, excuteBean.id);
                    } catch (Exception e) {
                        LogUtil.e(e);
                        nativeSendResult(FAILED, "关闭WebView失败,错误原因:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
                    }
                    break;
                case "HYACommonCtrl.promptU"://提示更新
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
                case "HYAScanCode.scanQR"://扫一扫
                    try {
                        JSHelperBean.ScanQRBean scanQRBean = GsonUtil.gsonToBean(excuteBean.params, JSHelperBean.ScanQRBean.class);
                        if (scanQRBean != null) {
                            if (TextUtils.isEmpty(scanQRBean.path)) {
                                if (!(mContext instanceof Activity)) {
                                    nativeSendResult(FAILED, "扫描二维码失败,错误原因:context !instanceof activity!",null, excuteBean.id);
                                }

                            } else {
                                // The progress dialog is shown through the handler before the
                                // worker starts. Every later scan message dismisses it first, so
                                // one dialog covers the whole scan.
                                mScanHandler.obtainMessage(SCANING).sendToTarget();
                                new Thread(() -> {
                                    // Method 1 decodes a small bitmap from ImageUtil. Only when it
                                    // finds nothing is the image decoded again with method 2,
                                    // sampled by height.
                                    Result result = scanningImage(scanQRBean.path, 1);
                                    if (result == null) {
                                        result = scanningImage(scanQRBean.path, 2);
                                    }
                                    // QRCodeResultBean is an inner class, so it needs an outer
                                    // JSHelperBean instance. The same pattern appears for every
                                    // result bean below.
                                    JSHelperBean.QRCodeResultBean qrCodeResultBean = new JSHelperBean().new QRCodeResultBean();
                                    // A null result and a result with empty text both count as
                                    // failure. Only the call id travels back to the handler then.
                                    if (result == null || TextUtils.isEmpty(result.getText())) {//识别失败
                                        qrCodeResultBean.id = excuteBean.id;
                                        mScanHandler.obtainMessage(SCAN_FAILED, qrCodeResultBean).sendToTarget();
                                    } else {//识别成功
                                        String text = result.getText();
                                        qrCodeResultBean.id = excuteBean.id;
                                        qrCodeResultBean.result = text;
                                        mScanHandler.obtainMessage(SCAN_SUCCESS, qrCodeResultBean).sendToTarget();
                                    }
                                }).start();
                            }
                        } else {
                            nativeSendResult(FAILED, "扫描二维码失败,错误原因:params=null", null, excuteBean.id);
                        }
                    } catch (Exception e) {
                        LogUtil.e(e);
                        nativeSendResult(FAILED, "扫描二维码失败,错误原因:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
                    }
                    break;
                case "HYAPrinter.smallTicket"://打印小票
                    try {
                        JSHelperBean.SmallTicketBean smallTicketBean = GsonUtil.gsonToBean(excuteBean.params, JSHelperBean.SmallTicketBean.class);
                        if (smallTicketBean != null) {
                            print(smallTicketBean, excuteBean.id);
                        } else {
                            nativeSendResult(FAILED, "打印小票失败,错误原因:params=null", null, excuteBean.id);
                        }
                    } catch (Exception e) {
                        LogUtil.e(e);
                        nativeSendResult(FAILED, "打印小票失败,错误原因:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
                    }
                    break;
                case "HYAPrinter.billTicket"://打印账单小票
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
                case "HYAPrinter.orderTicket"://打印订单小票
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
                case "HYAAudio.load"://加载音频文件
                    try {
                        JSHelperBean.AudioLoadBean audioLoadBean = GsonUtil.gsonToBean(excuteBean.params, JSHelperBean.AudioLoadBean.class);
                        if (audioLoadBean != null) {
                            // The URL is wrapped in a one-element list for the service's
                            // "download_url_list" extra. SUCCESS here only means the download was
                            // requested; completion arrives later through onAudioReceive as the
                            // "hyaudio-load-complete" event.
                            ArrayList<String> list = new ArrayList<>();
                            list.add(audioLoadBean.url);
                            Intent serviceIntent = new Intent(mContext, DownloadService.class)
                                    .putExtra("download_flag", "download_flag_start").putExtra("download_url_list",list);
                            mContext.startService(serviceIntent);
                            nativeSendResult(SUCCESS, "加载音频文件成功", null, excuteBean.id);
                        } else {
                            nativeSendResult(FAILED, "加载音频文件失败,错误原因:params=null", null, excuteBean.id);
                        }
                    } catch (Exception e) {
                        LogUtil.e(e);
                        nativeSendResult(FAILED, "加载音频文件失败,错误原因:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
                    }
                    break;
                case "HYAAudio.play"://播放音频文件
                    try {
                        JSHelperBean.AudioPlayBean audioPlayBean = GsonUtil.gsonToBean(excuteBean.params, JSHelperBean.AudioPlayBean.class);
                        JSHelperBean.AudioPlayResponseBean audioPlayResponseBean = new JSHelperBean().new AudioPlayResponseBean();
                        if (audioPlayBean != null) {
                            // There are three routes. First, webUrl is set and Downloader reports
                            // no error: the downloaded file plays, with webResourceState 2.
                            // Second, webUrl is set but the file is not ready: a download starts
                            // and the bundled asset at path plays meanwhile, with state 1. Third,
                            // only path is set: the asset plays, with state 0.
                            if (!TextUtils.isEmpty(audioPlayBean.webUrl)) {//申请从web下载指定音频资源文件(path也优先使用此项)
                                DownloadBean downloadBean = Downloader.selectBeanForUrl(mContext, audioPlayBean.webUrl);
                                String downloadErrorMsg = Downloader.checkDownloadFile(downloadBean);
                                if (TextUtils.isEmpty(downloadErrorMsg)) {
                                    // isInNative 0 makes playAudio treat path as a file path; 1
                                    // makes it open path from the app's assets.
                                    audioPlayBean.isInNative = 0;
                                    audioPlayBean.path = downloadBean.path;
                                    playAudio(audioPlayBean);
                                    audioPlayResponseBean.webResourceState = 2;
                                    audioPlayResponseBean.playingResourseIsInWeb = 1;
                                    nativeSendResult(SUCCESS, "播放音频文件成功", audioPlayResponseBean, excuteBean.id);
                                    // Returning here skips the asset fallback below, which must
                                    // run only when the downloaded file was unusable.
                                    return;
                                } else {
                                    ArrayList<String> list = new ArrayList<>();
                                    list.add(audioPlayBean.webUrl);
                                    Intent serviceIntent = new Intent(mContext, DownloadService.class)
                                            .putExtra("download_flag", "download_flag_start").putExtra("download_url_list",list);
                                    mContext.startService(serviceIntent);
                                }
                                if (!TextUtils.isEmpty(audioPlayBean.path)) {//源生、加载到手机音频资源文件
                                    audioPlayBean.isInNative = 1;
                                    playAudio(audioPlayBean);
                                    audioPlayResponseBean.webResourceState = 1;
                                    audioPlayResponseBean.playingResourseIsInWeb = 0;
                                    nativeSendResult(SUCCESS, "播放音频文件成功", audioPlayResponseBean, excuteBean.id);
                                } else {
                                    nativeSendResult(FAILED, "播放音频文件失败,错误原因:webUrl下载未成功 && path=null", null, excuteBean.id);
                                }
                            } else if (!TextUtils.isEmpty(audioPlayBean.path)) {//源生音频资源文件
                                audioPlayBean.isInNative = 1;
                                playAudio(audioPlayBean);
                                audioPlayResponseBean.webResourceState = 0;
                                audioPlayResponseBean.playingResourseIsInWeb = 0;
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
                case "HYAAudio.stopPlay"://停止播放音频文件
                    try {
                        // Only the id of the parsed bean is used. An empty id makes stopAudio stop
                        // and release every player.
                        JSHelperBean.AudioPlayBean audioPlayStopBean = GsonUtil.gsonToBean(excuteBean.params, JSHelperBean.AudioPlayBean.class);

                        if (audioPlayStopBean != null) {
                            stopAudio(audioPlayStopBean.id);
                            nativeSendResult(SUCCESS, "停止播放音频文件成功", null, excuteBean.id);
                        } else {
                            nativeSendResult(FAILED, "停止播放音频文件失败,错误原因:params=null", null, excuteBean.id);
                        }
                    } catch (Exception e) {
                        LogUtil.e(e);
                        nativeSendResult(FAILED, "停止播放音频文件失败,错误原因:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
                    }
                    break;
                case "HYAAudio.micMonitorStart"://麦克风监听开始
                    try {
                        JSHelperBean.MicMonitorStartBean micMonitorStartBean = GsonUtil.gsonToBean(excuteBean.params, JSHelperBean.MicMonitorStartBean.class);

                        if (micMonitorStartBean != null) {
                            // No reply is sent here. startMicroPhone's onStart callback answers
                            // this call id once the helper starts.
                            startMicroPhone(excuteBean.id, micMonitorStartBean.sample);
                        } else {
                            nativeSendResult(FAILED, "麦克风监听开始失败,错误原因:params=null", null, excuteBean.id);
                        }
                    } catch (Exception e) {
                        LogUtil.e(e);
                        nativeSendResult(FAILED, "麦克风监听开始失败,错误原因:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
                    }
                    break;
                case "HYAAudio.micMonitorStop"://麦克风监听结束
                    try {
                        stopMicroPhone();
                        nativeSendResult(SUCCESS, "麦克风监听结束成功", null, excuteBean.id);
                    } catch (Exception e) {
                        LogUtil.e(e);
                        nativeSendResult(FAILED, "麦克风监听结束失败,错误原因:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
                    }
                    break;
                case "HYAMySetting.get"://获取音效设置
                    try {
                        JSHelperBean.SettingBean settingBean = new JSHelperBean().new SettingBean();
                        // Only appVersion is filled in; the other fields of SettingBean keep their
                        // defaults.
                        settingBean.appVersion = QMUIPackageHelper.getAppVersion(mContext);
                        nativeSendResult(SUCCESS, "获取音效设置成功", settingBean, excuteBean.id);
                    } catch (Exception e) {
                        LogUtil.e(e);
                        nativeSendResult(FAILED, "获取音效设置失败,错误原因:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
                    }
                    break;
                case "HYAShakeMonitor.start"://摇一摇监测开启
                    try {
                        JSHelperBean.ShakeMonitorBean shakeMonitorBean = GsonUtil.gsonToBean(excuteBean.params, JSHelperBean.ShakeMonitorBean.class);

                        // Missing params do not fail the call; they mean shake monitoring with
                        // vibration on.
                        if (shakeMonitorBean == null) {
                            shakeMonitorBean = new JSHelperBean().new ShakeMonitorBean();
                            shakeMonitorBean.hasVibration = JSHelperBean.ShakeMonitorBean.VIBRATION_ON;
                        }
                        // startSensorManager returns false only when it threw. The reply text then
                        // names params even though the cause was the exception.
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
                case "HYAShakeMonitor.stop"://摇一摇监测停止
                    try {
                        stopSensorManager();
                        nativeSendResult(SUCCESS, "摇一摇监测停止成功", null, excuteBean.id);
                    } catch (Exception e) {
                        LogUtil.e(e);
                        nativeSendResult(FAILED, "摇一摇监测停止失败,错误原因:" + LogUtil.getStackTraceString(e), null, excuteBean.id);
                    }
                    break;
                case "HYAShared.excute"://发起分享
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
                case "HYAQR.show"://二维码显示
                    JSHelperBean.QRCodeResponseBean qrCodeResponseBean = GsonUtil.gsonToBean(excuteBean.params, JSHelperBean.QRCodeResponseBean.class);
                    if (qrCodeResponseBean != null) {
                        showQRCode(qrCodeResponseBean, excuteBean);
                    } else {
                        nativeSendResult(FAILED, "显示二维码失败,错误原因:params=null", null, excuteBean.id);
                    }
                    break;
                case "HYAQR.hide"://二维码隐藏
                    JSHelperBean.QRCodeBean qrCodeBean = new JSHelperBean().new QRCodeBean();
                    // The hide reply always carries code "0", whether the popup or the event path
                    // was taken.
                    qrCodeBean.code = "0";
                    try {
                        // A popup shown by this helper is dismissed here. Otherwise the event lets
                        // whatever other screen is showing a QR code close it.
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
                case "HYAVideo.play":
                    VideoBean videoBean = new VideoBean();
                    // params is used as the raw video path, not parsed as JSON. The cast throws
                    // ClassCastException for a context that is not a BaseActivity, and the outer
                    // catch turns that into a "mainError" reply.
                    videoBean.videoPath = excuteBean.params;
                    Util.gotoVideo((BaseActivity) mContext, videoBean);
                    break;
                default:
                    // The listener returns true when it has taken the call. With false or no
                    // listener, the page receives the "no case" failure.
                    if ( mOnHandleJsLisenter != null && mOnHandleJsLisenter.OnHandleJs(className + "." + methodName, excuteBean)) {
                            //处理其他js回调方法
                    } else {
                        nativeSendResult(FAILED, "mainError: no case",null, excuteBean.id);
                    }
                    break;
            }
        } catch (Exception e) {
            LogUtil.e(e);
            nativeSendResult(FAILED, "mainError:" + LogUtil.getStackTraceString(e),null, excuteBean.id);
        }
    }

    public void setOnHandleJsLisenter(OnHandleJsLisenter onHandleJsLisenter) {
        mOnHandleJsLisenter = onHandleJsLisenter;
    }

    /**
     * Loading a "javascript:" URL runs the script in the current page. Nothing happens while the
     * web view reference is null.
     */
    public void loadJavascript(String javascript) {
        if (mWebView != null) {
            mWebView.loadUrl(javascript);
            LogUtil.v("loadJavascript:" + javascript);
        }
    }

    /**
     * Lets the owner extend the bridge. The method gets the joined "class.method" key and the raw
     * call, and returns true when it handled them.
     */
    public interface OnHandleJsLisenter{
        boolean OnHandleJs(String method, JSHelperBean.ExcuteBean excuteBean);
    }

    /**
     * Broadcasts an event rather than answering a call. For example publish(SUCCESS, msg, null,
     * "hynav-click") runs $HyApp.publish('hynav-click','{...}'), where the second argument is the
     * escaped JSON of code, msg and data.
     */
    void publish(int code, String msg, Object data, String service){
        if (mWebView != null) {
            String script = "javascript:$HyApp.publish('" + toJsStringContent(service) + "','" + toJsStringContent(getResult(code, msg, data)) + "')";
            loadJavascript(script);
            showLog(script);
        }
    }

    /**
     * Answers one call. The page matches the reply by the id that came in with the ExcuteBean, and
     * both arguments are escaped so they sit inside single-quoted JS string literals.
     */
    private void nativeSendResult(int code,String msg,Object data,String id) {
        if (mWebView != null) {
            String script = "javascript:$HyApp.nativeSendResult('" + toJsStringContent(id) + "','" + toJsStringContent(getResult(code, msg, data)) + "')";
            loadJavascript(script);
            showLog(script);
        }
    }

    private static String toJsStringContent(String value) {
        String text = String.valueOf(value);
        // The extra 16 chars leave room for a few escapes before the builder has to grow.
        StringBuilder sb = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '%': sb.append("\\u0025"); break;
                // The angle brackets are written as unicode escapes, which the JS string literal
                // reads back as the same characters.
                case '<': sb.append("\\u003C"); break;
                case '>': sb.append("\\u003E"); break;
                // U+2028 and U+2029 count as line terminators in older JS engines and would break
                // a string literal, so they are escaped too.
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default:
                    if (c < 0x20) {
                        sb.append(String.format(Locale.US, "\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
                    break;
            }
        }
        return sb.toString();
    }

    private void showLog(String msg) {
        // Scripts are echoed to the log only when Constant.isDebug() is true. Note that
        // loadJavascript already logs every script with LogUtil.v.
        if (Constant.isDebug()) {
            LogUtil.v(msg);
        }
    }

    /**
     * Wraps code, msg and data in a BaseResponseBean and serializes it with Gson. data is null for
     * most plain replies.
     */
    private String getResult(int code,String msg,Object data) {
        BaseResponseBean baseResponseBean = new BaseResponseBean();
        baseResponseBean.code = code;
        baseResponseBean.msg = msg;
        baseResponseBean.data = data;
        return GsonUtil.gsonToString(baseResponseBean);
    }

    private void checkVersion(String appVersion) {
    }

    private void showQRCode(JSHelperBean.QRCodeResponseBean qrCodeResponseBean, JSHelperBean.ExcuteBean excuteBean) {
        // The popup is shown only for a BaseActivity context; otherwise mQRCodePop keeps its old
        // value. The show reply is sent later, from onQRCodeImageEvent.
        if (mContext instanceof BaseActivity) {
            mQRCodePop = QRCodePop.show(mContext, mWebView, qrCodeResponseBean, excuteBean);
        }
    }

    /**
     * Relays outcomes of the QR popup. Only events whose call was "HYAQR.show" and that carry a
     * response bean are used. SHOW and FAILED answer the original call id; SAVE and CLOSE are
     * published as the "hyaqr-save-complete" and "hyaqr-close" events.
     */
    void onQRCodeImageEvent(JSHelperBean.QRCodeImageEvent qrCodeImageEvent) {
        if (qrCodeImageEvent != null) {
            JSHelperBean.ExcuteBean excuteBean = qrCodeImageEvent.excuteBean;
            JSHelperBean.QRCodeResponseBean responseBean = qrCodeImageEvent.responseBean;
            if (excuteBean != null && responseBean != null && TextUtils.equals(excuteBean.className + "." + excuteBean.methodName, "HYAQR.show")) {
                JSHelperBean.QRCodeBean qrCodeBean = new JSHelperBean().new QRCodeBean();
                qrCodeBean.code = "0";
                switch (qrCodeImageEvent.qrCodeImageType) {
                    case JSHelperBean.QRCodeImageEvent.SHOW://显示成功
                        nativeSendResult(SUCCESS, "二维码显示成功", qrCodeBean, excuteBean.id);
                        break;
                    case JSHelperBean.QRCodeImageEvent.SAVE://保存成功
                        publish(SUCCESS, "二维码保存成功", qrCodeBean, "hyaqr-save-complete");
                        break;
                    case JSHelperBean.QRCodeImageEvent.CLOSE://关闭成功
                        publish(SUCCESS, "二维码关闭成功", qrCodeBean, "hyaqr-close");
                        break;
                    case JSHelperBean.QRCodeImageEvent.FAILED://显示失败/保存失败
                        nativeSendResult(FAILED, "二维码显示或者保存失败,错误原因:" + qrCodeImageEvent.msg, qrCodeBean, excuteBean.id);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * The accelerometer listener is registered only when no SensorManager is held, so a second
     * start does not register it twice. Each start still re-arms the first-event skip and
     * re-applies the vibration choice.
     */
    private boolean startSensorManager(JSHelperBean.ShakeMonitorBean bean) {
        try {
            mHYAShakeMonitorStart = true;
            if (mSensorManager == null) {
                mSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
                if (mSensorManager != null) {
                    mSensorManager.registerListener(mSensorEventListener, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
                }
            }

            // Only the ON and OFF values change mVibrator. Any other hasVibration value keeps
            // whatever the previous start chose.
            if (bean.hasVibration == JSHelperBean.ShakeMonitorBean.VIBRATION_ON) {
                if (mVibrator == null) {
                    mVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
                }
            } else if (bean.hasVibration == JSHelperBean.ShakeMonitorBean.VIBRATION_OFF){
                mVibrator = null;
            }
            return true;
        } catch (Exception e) {
            LogUtil.e(e);
            mHYAShakeMonitorStart = false;
            return false;
        }
    }

    /**
     * Dropping both references means the next start fetches the services again and registers the
     * listener afresh.
     */
    void stopSensorManager() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(mSensorEventListener);
        }
        mSensorManager = null;
        mVibrator = null;
    }

    /**
     * The what value the shake handler switches on.
     */
    private static final int SENSOR_SHAKE = 10;

    /**
     * 重力感应监听
     */
    private SensorEventListener mSensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (!mIsOnResume) return;
            // Consumes the single event that follows a start. See mHYAShakeMonitorStart.
            if (mHYAShakeMonitorStart) {
                mHYAShakeMonitorStart = false;
                return;
            }
            try {
                //传感器信息改变时执行该方法
                if (event != null && event.sensor != null) {
                    int sensorType = event.sensor.getType();
                    //values[0]:X轴，values[1]：Y轴，values[2]：Z轴
                    float[] values = event.values;
                    if (sensorType == Sensor.TYPE_ACCELEROMETER) {
                        //任一轴加速度绝对值超过15即视为摇动
                        if (Math.abs(values[0]) > 15 || Math.abs(values[1]) > 15 || Math.abs(values[2]) > 15) {
                            Message msg = new Message();
                            msg.what = SENSOR_SHAKE;
                            // Every qualifying reading sends its own message. A shake that spans
                            // several readings can therefore publish several
                            // "HYAShakeMonitorHasShake" events.
                            mShakeHandler.sendMessage(msg);
                            //满足条件后震动200毫秒
                            if (mVibrator != null && mVibrator.hasVibrator()) {
                                // Vibration happens only when the last start kept a vibrator and
                                // the device reports having one.
                                mVibrator.vibrate(200);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                LogUtil.e(e);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    /**
     * 摇动消息处理
     */
    private Handler mShakeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SENSOR_SHAKE:
                    publish(SUCCESS, "摇一摇时通知成功", null, "HYAShakeMonitorHasShake");
                    break;
            }
        }
    };

    /**
     * Performs the timed stops that playAudio schedules. msg.obj carries the audio id, and it is
     * stopped through stopAudio.
     */
    private Handler mAudioHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            stopAudio((String) msg.obj);
        }
    };

    /**
     * Steps are: check the cap, set the data source, set looping and any stop timer, replace any
     * player with the same id, then prepare and start. Any failure releases the new player and
     * rethrows, so handleJs replies FAILED.
     */
    private void playAudio(JSHelperBean.AudioPlayBean bean) throws Exception{
        if (mMediaPlayerMap == null) {
            mMediaPlayerMap = new HashMap<>();
        }
        // An eleventh concurrent player throws, and its message reaches the page in the FAILED
        // reply.
        if (mMediaPlayerMap.size() >= 10) {
            throw new Exception("最大播放数量为10");
        }

        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
        //判断资源文件是 手机加载的还是web加载的
        if (bean.isInNative == 0) {//手机本地(web加载下来的)
            mediaPlayer.setDataSource(bean.path);
        } else {//源生(源生自带)
            // The asset descriptor is closed in the finally block whether setDataSource succeeds
            // or throws.
            AssetFileDescriptor fileDescriptor = mContext.getAssets().openFd(bean.path);
            try {
                mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(),fileDescriptor.getStartOffset(),fileDescriptor.getLength());
            } finally {
                fileDescriptor.close();
            }
        }

        // "0" plays once and "-1" loops until stopped. A value such as "5000" loops and is stopped
        // after 5000 ms by mAudioHandler. A non-numeric value throws NumberFormatException and
        // leads to the cleanup below.
        long playTime = Long.parseLong(bean.playTime);
        if (playTime == 0) {
            mediaPlayer.setLooping(false);
        } else if (playTime == -1) {
            mediaPlayer.setLooping(true);
        } else {
            mediaPlayer.setLooping(true);
            mAudioHandler.postDelayed(() -> {
                Message msg = new Message();
                msg.obj = bean.id;
                mAudioHandler.sendMessage(msg);
            }, playTime);
        }

        // A repeated id stops and releases the player it replaces.
        stopAudio(bean.id);
        mMediaPlayerMap.put(bean.id, mediaPlayer);

        // prepare() is synchronous, so start() only runs once the source is ready. A source that
        // cannot be read throws here.
        mediaPlayer.prepare();
        mediaPlayer.start();
        } catch (Exception e) {
            mediaPlayer.release();
            // The identity check removes the map entry only when this player was already stored. A
            // failure before the put leaves the map as it was.
            if (mMediaPlayerMap.get(bean.id) == mediaPlayer) {
                mMediaPlayerMap.remove(bean.id);
            }
            throw e;
        }
    }

    /**
     * A non-empty id stops and releases that one player, and an unknown id changes nothing. An
     * empty or null id stops, releases and clears every player.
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

    /**
     * The helper is built once, so sample only takes effect on the first start after a stop. The
     * listener is replaced on every call: onStart answers the newest call id, and onPulish
     * publishes each sound level as "hyaudio-mic-monitor-data".
     */
    private void startMicroPhone(String id,double sample) {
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
                JSHelperBean.MicMonitorDataBean microPhoneBean = new JSHelperBean().new MicMonitorDataBean();
                microPhoneBean.soundSize = soundSize;
                publish(SUCCESS, "麦克风通知成功", microPhoneBean, "hyaudio-mic-monitor-data");
            }
        });
        mMicroPhoneHelper.start();
    }

    /**
     * Forwards lifecycle to the helper. Does nothing before monitoring has started or after it
     * stopped.
     */
    void resumeMicroPhone() {
        if (mMicroPhoneHelper != null) {
            mMicroPhoneHelper.resume();
        }
    }

    void pauseMicroPhone() {
        if (mMicroPhoneHelper != null) {
            mMicroPhoneHelper.pause();
        }
    }

    /**
     * Clearing the field makes the next start build a new helper with the new sample value.
     */
    void stopMicroPhone() {
        if (mMicroPhoneHelper != null) {
            mMicroPhoneHelper.stop();
            mMicroPhoneHelper = null;
        }
    }

    /**
     * Holds at most one scan dialog. Every message to mScanHandler dismisses the current one
     * before it acts.
     */
    private ProgressDialog mScanProgress;
    private Handler mScanHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Dismissing first means SCAN_SUCCESS, SCAN_FAILED and SCAN_LOAD all close the dialog
            // that SCANING opened.
            if (mScanProgress != null && mScanProgress.isShowing()) {
                mScanProgress.dismiss();
            }
            switch (msg.what) {
                case SCANING://开始扫描
                    mScanProgress = new ProgressDialog(mContext);
                    mScanProgress.setMessage("正在扫描...");
                    mScanProgress.setCancelable(false);
                    mScanProgress.show();
                    break;
                case SCAN_SUCCESS://识别成功
                    JSHelperBean.QRCodeResultBean successBean = (JSHelperBean.QRCodeResultBean) msg.obj;
                    JSHelperBean.ScanQRResponseBean scanQRResponseBean = new JSHelperBean().new ScanQRResponseBean();
                    scanQRResponseBean.content = successBean.result;
                    nativeSendResult(SUCCESS, "扫描二维码成功", scanQRResponseBean, successBean.id);
                    break;
                case SCAN_FAILED://识别失败
                    JSHelperBean.QRCodeResultBean failedBean = (JSHelperBean.QRCodeResultBean) msg.obj;
                    nativeSendResult(FAILED, "扫描二维码失败,错误原因:无法识别", null, failedBean.id);
                    break;
                case SCAN_LOAD://识别结果: 链接直接打开，否则弹框供复制
                    String text = (String) msg.obj;
                    String lowerText = text.toLowerCase(Locale.getDefault());
                    boolean isUrl = lowerText.startsWith("http://") || lowerText.startsWith("https://");
                    if (isUrl) {
                        mWebViewHelper.loadUrl(text);
                    } else {
                        MessageDialog.show(mContext, "识别结果", text, "复制", (dialog, which) -> {
                            // The clipboard write and toast run only when the dialog's copy button
                            // is pressed.
                            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clipData = ClipData.newPlainText("Label", text);
                            cm.setPrimaryClip(clipData);
                            ToastUtils.showLong("识别结果已复制到剪切板");
                        });
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Gives other code the same handler, so it can post SCAN_LOAD and other scan messages with
     * their dialog handling.
     */
    Handler getScanHandler() {
        return mScanHandler;
    }

    /**
     * Returns null for an empty path and whenever decoding throws. Otherwise it returns ZXing's
     * result for the bitmap that scanWay selects. The image at path is also passed to
     * ImageUtil.galleryAddPic before decoding.
     */
    Result scanningImage(String path, int scanWay) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        MultiFormatReader multiFormatReader = new MultiFormatReader();
        Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
        // 设置二维码内容的编码
        hints.put(DecodeHintType.CHARACTER_SET, "UTF8");
        multiFormatReader.setHints(hints);

        Bitmap bitmap = null;
        int sampleSize = 1;
        ImageUtil.galleryAddPic(mContext, path);
        switch (scanWay){
            case 1://1.取缩略图
                bitmap = ImageUtil.getSmallBitmap(path);
                break;
            case 2://2.按高度采样缩小
                try {
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    opts.inJustDecodeBounds = true;
                    // With inJustDecodeBounds set, this decode returns null and only fills
                    // opts.outHeight and outWidth.
                    bitmap = BitmapFactory.decodeFile(path, opts);

                    //根据options参数，减少所需要的内存
                    opts.inJustDecodeBounds = false;
                    // The image is scaled toward about 200 px high. For outHeight 4000 the ratio
                    // is 20, and the decoder rounds inSampleSize down to a power of two, 16,
                    // giving 250 px. An image under 200 px gives ratio 0 and falls back to full
                    // size.
                    int heightRatio = (int) (opts.outHeight / 200f);
                    opts.inSampleSize = heightRatio > 0 ? heightRatio : sampleSize;
                    bitmap = BitmapFactory.decodeFile(path, opts);
                } catch (Exception e) {
                    LogUtil.e(e);
                }
                break;
            default:
                break;
        }

        try {
            return multiFormatReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap))));
        } catch (Exception e) {
            LogUtil.e(e);
        } finally {
            // reset() runs on success and on failure alike, leaving the reader cleared before it
            // is dropped.
            multiFormatReader.reset();
        }
        return null;
    }

    // 小票打印机是设备, 这里没有: 答复未连接
    private void print(JSHelperBean.SmallTicketBean smallTicketBean, String id) {
        // Both params and the ticket bean are ignored. Every call gets the same not-connected
        // failure under its id.
        nativeSendResult(FAILED, "打印小票失败,错误原因:未连接打印机", null, id);
    }

    private void printBillTicket(JSHelperBean.BillTicketBean billTicketBean, String id) {
        // Same fixed failure reply for bill tickets; the bean is not read.
        nativeSendResult(FAILED, "打印账单小票失败,错误原因:未连接打印机", null, id);
    }

    private void printOrderTicket(JSHelperBean.OrderTicketBean orderTicketBean, String id) {
        // Same fixed failure reply for order tickets; the bean is not read.
        nativeSendResult(FAILED, "打印订单小票失败,错误原因:未连接打印机", null, id);
    }

    /**
     * Handles download broadcasts for audio. Both success and failure are published under
     * "hyaudio-load-complete", so the page listens to a single event. On success it carries the
     * source url and the local file path.
     */
    void onAudioReceive(Intent intent) {
        String action = intent.getAction();
        if (!TextUtils.isEmpty(action)) {
            switch (action) {
                case "download_progress":

                    break;
                case "download_success":
                    DownloadBean downloadBean = (DownloadBean) intent.getSerializableExtra("download_bean");
                    // A success intent without the serialized "download_bean" extra is still
                    // reported to the page, but as FAILED.
                    if (downloadBean != null) {
                        JSHelperBean.AudioLoadBean audioLoadBean = new JSHelperBean().new AudioLoadBean();
                        audioLoadBean.url = downloadBean.url;
                        audioLoadBean.path = downloadBean.path;
                        publish(SUCCESS, "加载音频文件完成", audioLoadBean , "hyaudio-load-complete");
                    } else {
                        publish(FAILED, "加载音频文件失败,错误原因:数据为空", null , "hyaudio-load-complete");
                    }
                    break;
                case "download_fail":
                    String error = intent.getStringExtra("download_error");
                    // A missing "download_error" extra shows up as the text "null" in the message.
                    publish(FAILED, "加载音频文件失败,错误原因:" + error, null , "hyaudio-load-complete");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 点某个导航栏按钮
     */
    void optionClick(JSHelperBean.RightBtnBean rightBtnBean) {
        // A null button is ignored. Otherwise the page gets a "hynav-click" event whose data names
        // the tapped button's key.
        if ( rightBtnBean == null ) {
            return;
        }
        JSHelperBean.RightClickedBean clickBean = new JSHelperBean().new RightClickedBean();
        clickBean.key = rightBtnBean.key;
        publish(SUCCESS, "设置导航栏通知成功", clickBean, "hynav-click");
    }


    void checkZKBack() {
        // Runs only when the content bean asks for it and the helper's flag is set. Clearing the
        // flag first makes each arming fire at most once.
        if (mWebViewHelper.getContentCodeBean().isNeedZKBack && mWebViewHelper.IsSatisfyZKBack()) {
            mWebViewHelper.setIsSatisfyZKBack(false);
            try {
                // If the page already defines window.onZKBack, it is called now. Otherwise the
                // existing onload is wrapped so that it runs first and onZKBack follows once the
                // page finishes loading. Errors inside that wrapper are swallowed in the page.
                loadJavascript("javascript:" +
                        "if(window.onZKBack) { " +
                        "window.onZKBack(); " +
                        "} else { " +
                        "var loadFunc; " +
                        "if(window.onload) { " +
                        "loadFunc = window.onload; " +
                        "} " +
                        "window.onload = function() { " +
                        "try { " +
                        "if(loadFunc) { " +
                        "loadFunc(); " +
                        "} " +
                        "window.onZKBack(); " +
                        "}catch(e){  } " +
                        "} " +
                        "}");
            } catch (Exception e) {
                LogUtil.e(e);
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for SCAN_REQUEST_CODE are ignored here. Every other request code is passed to
        // the microphone helper, but only while one exists.
        switch (requestCode) {
            case SCAN_REQUEST_CODE:
                break;
            default:
                if (mMicroPhoneHelper != null) {
                    mMicroPhoneHelper.onActivityResult(requestCode, resultCode, data);
                }
                break;
        }
    }
}
