/*
 * Base RxJava observer for HTTP calls that manages a loading dialog and shows error messages. When
 * showProgress is set, the constructor shows a QMUI tip dialog at once, and dismissing it disposes
 * the subscription captured in onSubscribe, so cancelling the dialog aborts the request. onNext
 * and onError hide the dialog, and onError also builds a failure bean and passes it to the
 * abstract onFailed with IO_ERROR. A static MessageDialog and a main-looper Handler are shared by
 * all instances for a popup that closes itself after 30 seconds.
 */
package com.android.yfc.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.yfc.base.BaseActivity;
import com.android.yfc.bean.BaseResponseBean;
import com.android.yfc.bean.BaseResponseFailedBean;
import com.android.yfc.constant.Constant;
import com.android.yfc.util.DialogUtil;
import com.android.yfc.util.DialogUtils;
import com.android.yfc.util.LogUtil;
import com.android.yfc.util.Util;
import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.v2.MessageDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

public abstract class HttpConsumer<T> implements Observer<T> {

    public static final String HTTP_STATUS = "http_status";
    public static final int SUCCESS = 1;
    public static final int INTERCEPT = 2;
    public static final int FAILED = 3;

    /**
     * Main-thread handler shared by all instances; used only to time the automatic close of the
     * popup.
     */
    private static final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Single popup shared across all consumers; showing a new one overwrites the reference to the
     * previous one.
     */
    private static MessageDialog mMessageDialog;
    protected Context mContext;
    private boolean mShowProgress;//是否显示加载框
    private boolean mShowJudgmentFailedMsg;//接口报错时是否显示提示
    private boolean mShowNetworkErrorMsg;//网络请求失败时是否显示提示
    private boolean mToast;//网络请求失败时或服务器返回为空需要吐司说明失败信息
    /**
     * Set in onSubscribe and null until then, which is why the dismiss listener checks it.
     */
    protected Disposable disposable;

    private boolean mShowProgressCancelable;//加载框是否可取消，取消时中断该请求
    public QMUITipDialog qmuiTipDialog;

    protected HttpConsumer(Context context, boolean showProgress, boolean showJudgmentFailedMsg, boolean showNetworkErrorMsg, boolean toast, boolean canceledOnTouchOutside) {
        this(context, showProgress, showJudgmentFailedMsg, showNetworkErrorMsg, toast, canceledOnTouchOutside, "正在加载");
    }

    protected HttpConsumer(Context context, boolean showProgress, boolean showJudgmentFailedMsg, boolean showNetworkErrorMsg, boolean toast, boolean showProgressCancelable, String progressTitle) {
        mContext = context;
        mShowProgress = showProgress;
        mShowJudgmentFailedMsg = showJudgmentFailedMsg;
        mShowNetworkErrorMsg = showNetworkErrorMsg;
        mToast = toast;

        mShowProgressCancelable = showProgressCancelable;
        // The dialog is shown before subscription, so if the user cancels early, disposable is
        // still null and the dismissal disposes nothing.
        if (showProgress) {
            qmuiTipDialog = DialogUtils.create(context, showProgressCancelable, progressTitle);
            qmuiTipDialog.show();
            // Runs on every dismissal, including those in onNext and onError, so hiding the dialog
            // also disposes the subscription if it is still active.
            qmuiTipDialog.setOnDismissListener(dialog -> {
                if (disposable != null && !disposable.isDisposed())
                    disposable.dispose();
            });
        }
    }

    public abstract void onIntercept(int errorCode, String errorMsg);

    public abstract void onFailed(BaseResponseFailedBean baseFailedBean, int errorCode, String errorMsg);

    /**
     * Errors during dismissal are swallowed, and the reference is cleared either way, so a second
     * call does nothing.
     */
    public static void dismissPopWindow() {
        try {
            if (mMessageDialog != null) {
                mMessageDialog.doDismiss();
            }
        } catch (Throwable throwable) {
        }
        mMessageDialog = null;
    }

    private static void showPopWindow(Context context, String content) {
        try {
            if (context != null && !TextUtils.isEmpty(content)) {
                mMessageDialog = DialogUtil.showOneBtnMessage(context, "提示", content, (dialog, which) -> {

                });

                Constant.isDebug();
                // Removes every pending callback on the shared handler, so the 30-second close
                // timer restarts for the new popup.
                mHandler.removeCallbacksAndMessages(null);
                mHandler.postDelayed(HttpConsumer::dismissPopWindow, 30 * 1000);
            }
        } catch (Throwable throwable) {
        }
    }

    public static MessageDialog getHttpErrorMessageDialog() {
        return mMessageDialog;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void onNext(T data) {
        // The dialog is hidden only on the main thread and only when the host is a BaseActivity;
        // otherwise it stays up.
        if (mShowProgress && mContext instanceof BaseActivity && Util.isOnMainThread()) {
            if (qmuiTipDialog != null && qmuiTipDialog.isShowing())
                qmuiTipDialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (mShowProgress && mContext instanceof BaseActivity && Util.isOnMainThread()) {
            if (qmuiTipDialog != null && qmuiTipDialog.isShowing())
                qmuiTipDialog.dismiss();
        }

        BaseResponseFailedBean baseFailedBean = new BaseResponseFailedBean(e);
        // Stays null for timeouts and in release builds, so onFailed then receives a null message.
        String errorMsg = null;
        if (Constant.isDebug()) {
            if (e != null) {
                // Timeouts get no stack trace; in debug builds any other error's full stack trace
                // becomes the message.
                if (!(e instanceof SocketTimeoutException) && !(e instanceof TimeoutException)) {
                    errorMsg = LogUtil.getStackTraceString(e);
                }
            }
            // With a null message this only logs, because showErrorMsg skips the toast for empty
            // text.
            showErrorMsg(errorMsg, mShowNetworkErrorMsg);
        }
        onFailed(baseFailedBean, HttpUtil.IO_ERROR, errorMsg);
    }

    @Override
    public void onComplete() {
    }

    public void showErrorMsg(BaseResponseBean<?> baseResponseBean, boolean isShowMsg) {
        if (baseResponseBean != null) {
            showErrorMsg(baseResponseBean.getErrorString(), isShowMsg);
        }
    }

    /**
     * With no connected network, a short 'network unavailable' toast is shown even when isShowMsg
     * is false. Otherwise the message is logged, and it is toasted only on the main thread, for a
     * BaseActivity that is not finishing or destroyed, when the text is not empty.
     */
    public void showErrorMsg(String errorMsg, boolean isShowMsg) {
        if (!isNetworkAvailable()) {
            ToastUtils.showShort("当前网络不可用");
        } else {
            LogUtil.e("接口日志" + errorMsg);
            if (isShowMsg) {
                try {
                    if (Util.isOnMainThread() && !TextUtils.isEmpty(errorMsg) && mContext instanceof BaseActivity) {
                        if (!((BaseActivity) mContext).isFinishing() && !((BaseActivity) mContext).isDestroyed()) {
                            dismissPopWindow();
                            ToastUtils.showLong(errorMsg);
                        }
                    }
                } catch (Throwable throwable) {
                    LogUtil.e("接口日志" + throwable);
                }
            }
        }
    }

    /**
     * Returns true as soon as any network reports CONNECTED; a missing ConnectivityManager or info
     * array counts as offline.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        } else {
            // 如果仅仅是用来判断网络连接　　// 则可以使用 cm.getActiveNetworkInfo().isAvailable();
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public boolean isShowProgress() {
        return mShowProgress;
    }

    public void setShowProgress(boolean showProgress) {
        this.mShowProgress = showProgress;
    }

    public boolean isShowJudgmentFailedMsg() {
        return mShowJudgmentFailedMsg;
    }

    public void setShowJudgmentFailedMsg(boolean showJudgmentFailedMsg) {
        this.mShowJudgmentFailedMsg = showJudgmentFailedMsg;
    }

    public boolean isShowNetworkErrorMsg() {
        return mShowNetworkErrorMsg;
    }

    public void setShowNetworkErrorMsg(boolean showNetworkErrorMsg) {
        this.mShowNetworkErrorMsg = showNetworkErrorMsg;
    }

    public boolean isToast() {
        return mToast;
    }

    public void setIsToast(boolean isToast) {
        this.mToast = isToast;
    }

    public boolean isShowProgressCancelable() {
        return mShowProgressCancelable;
    }

    public void setShowProgressCancelable(boolean showProgressCancelable) {
        this.mShowProgressCancelable = showProgressCancelable;
    }
}
