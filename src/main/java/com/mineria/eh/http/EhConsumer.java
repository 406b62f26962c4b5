/*
 * Adapts a Result<D> response stream to three callbacks a subclass overrides: onSuccess, onFailed
 * and onIntercept. onNext first hands the bean to HttpConsumer, then lets HttpUtil.judgeStatus
 * classify it and answers through an anonymous HttpResp. A null bean goes straight to onFailed
 * with IO_ERROR. Failed responses with status 300 or 503 get an extra dialog or toast built from
 * the JSON body, and two special statuses switch this instance to toast mode or broadcast an
 * offline event. The base versions of the three callbacks only dismiss the loading dialog, so
 * overrides should call super or the dialog can stay on screen.
 */
package com.mineria.eh.http;

import android.content.Context;

import com.mineria.eh.BaseApplication;
import com.mineria.eh.R;
import com.mineria.eh.bean.EventType;
import com.mineria.eh.bean.Result;
import com.mineria.eh.dialog.SuccessDialog;
import com.android.yfc.base.BaseActivity;
import com.android.yfc.bean.BaseResponseFailedBean;
import com.android.yfc.constant.Constant;
import com.android.yfc.http.HttpConsumer;
import com.android.yfc.http.HttpResp;
import com.android.yfc.http.HttpUtil;
import com.android.yfc.util.ResourcesUtil;
import com.android.yfc.util.Util;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * D is the type of Result.data that is handed to onSuccess alongside the whole bean.
 */
public abstract class EhConsumer<D> extends HttpConsumer<Result<D>>
{
    /**
     * Each shorter constructor fills one more default. With only a context you get no progress
     * dialog, no network-error message, judgment-failure messages shown, a cancelable dialog, no
     * toast, and the loading text 正在加载.
     */
    public EhConsumer(Context context) {
        this(context, false);
    }

    public EhConsumer(Context context, boolean isShowProgress) {
        this(context, isShowProgress, false);
    }

    public EhConsumer(Context context, boolean isShowProgress, boolean isShowNetworkErrorMsg) {
        this(context, isShowProgress, isShowNetworkErrorMsg, true);
    }

    public EhConsumer(Context context, boolean isShowProgress, boolean isShowNetworkErrorMsg, boolean isShowJudgmentFailedMsg) {
        this(context, isShowProgress, isShowNetworkErrorMsg, isShowJudgmentFailedMsg, true);
    }

    public EhConsumer(Context context, boolean isShowProgress, boolean isShowNetworkErrorMsg, boolean isShowJudgmentFailedMsg, boolean isCancelable) {
        this(context, isShowProgress, isShowNetworkErrorMsg, isShowJudgmentFailedMsg, isCancelable, false, "正在加载");
    }

    public EhConsumer(Context context, boolean isShowProgress, boolean isShowNetworkErrorMsg, boolean isShowJudgmentFailedMsg, boolean isCancelable, boolean isToast, String message) {
        // The super call takes isShowJudgmentFailedMsg before isShowNetworkErrorMsg, the reverse
        // of this constructor's parameter order, so keep that mapping when editing either
        // signature.
        super(context, isShowProgress, isShowJudgmentFailedMsg, isShowNetworkErrorMsg, isToast, isCancelable, message);
    }

    @Override
    public void onNext(Result<D> bean)
    {
        // HttpConsumer's onNext runs before the status dispatch below, whatever it does with the
        // bean.
        super.onNext(bean);
        if (bean != null) {
            //判断状态码,处理事件分发
            HttpUtil.judgeStatus(mContext, bean, new HttpResp<Result<D>>() {
                //请求成功
                @Override
                public void onSuccess(Result<D> beans, String msg) {
                    // This checks the outer bean's code, not the beans argument. Codes 200 through
                    // 299 reach onSuccess, while a code such as 300 arriving in this callback
                    // triggers no subclass callback at all.
                    if (bean.code >= 200 && bean.code < 300) {
                        //请求完成
                        EhConsumer.this.onSuccess(bean, bean.data, bean.msg);
                    }
                }

                //请求失败
                @Override
                public void onFailed(int status, JSONObject jsonObject, String msg) {
                    // Status 300 opens a countdown dialog only when the body has a non-null time.
                    // getLong is narrowed to int for the dialog, and the dialog's close action
                    // does nothing. A missing title, reason or content throws JSONException, which
                    // is only printed, and the generic handling below still runs.
                    if (status == 300 && jsonObject != null && !jsonObject.isNull("time")) {
                        try {
                            long enableTime = jsonObject.getLong("time");
                            new SuccessDialog(BaseApplication.activity, jsonObject.getString("title"),
                                    jsonObject.getString("reason") + "\n" + jsonObject.getString("content"),
                                    true, "我知道了", (int) enableTime, R.mipmap.icon_dialog_timer, () -> {
                            }).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }else if(status == 503 && jsonObject != null){
                        try {
                            ToastUtils.showShort(jsonObject.getString("msg"));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    // SINGAL_POINT switches this consumer to toast mode before the message below
                    // is shown.
                    if (status == HttpUtil.SINGAL_POINT) {
                        EhConsumer.this.setIsToast(true);
                    }
                    if (status == HttpUtil.SINGAL_POINT2) {
                        // This broadcasts OFFLINE_NOTIFY on the default EventBus, and the failure
                        // still continues to showErrorMsg and onFailed.
                        EventBus.getDefault().post(new EventType(EventType.OFFLINE_NOTIFY));
                    }
                    showErrorMsg(msg, isShowJudgmentFailedMsg());
                    // Every failed status, including 300 and 503, ends here, so subclasses always
                    // get onFailed whatever dialog or toast appeared above.
                    EhConsumer.this.onFailed(new BaseResponseFailedBean(bean), status, msg);
                }

                //请求拦截
                @Override
                public void onIntercept(int status, String msg) {
                    // Interception is forwarded unchanged, and no message is shown here.
                    EhConsumer.this.onIntercept(status, msg);
                }
            });
        } else {
            // A null bean shows the class tag in debug builds and system_error otherwise. Both
            // then call onFailed with IO_ERROR, so subclasses see a single failure path.
            if (Constant.isDebug()) {
                showErrorMsg("MyConsumer:" + "BaseResponseBean=null", isShowNetworkErrorMsg());
            } else {
                showErrorMsg(ResourcesUtil.getString(R.string.system_error), isShowNetworkErrorMsg());
            }
            onFailed(new BaseResponseFailedBean(new Exception("MyConsumer:" + "BaseResponseBean=null")),
                    HttpUtil.IO_ERROR, ResourcesUtil.getString(R.string.system_error));
        }
    }

    //请求完成
    public void onSuccess(Result<D> bean, D data, String message) {
        // The loading dialog is dismissed only when progress was requested, the context is a
        // BaseActivity, the call is on the main thread, and the dialog exists and is showing. Any
        // other case leaves it untouched.
        if (isShowProgress() && mContext instanceof BaseActivity &&
                Util.isOnMainThread() && qmuiTipDialog != null &&
                qmuiTipDialog.isShowing()) {
            qmuiTipDialog.dismiss();
        }
    }

    //请求拦截
    @Override
    public void onIntercept(int errorCode, String message) {
        // Same dismissal rule as onSuccess, so an override should call super.
        if (isShowProgress() && mContext instanceof BaseActivity &&
                Util.isOnMainThread() && qmuiTipDialog != null &&
                qmuiTipDialog.isShowing()) {
            qmuiTipDialog.dismiss();
        }
    }

    //请求失败
    @Override
    public void onFailed(BaseResponseFailedBean exception, int errorCode, String message) {
        // Same dismissal rule as onSuccess, so an override should call super.
        if (isShowProgress() && mContext instanceof BaseActivity &&
                Util.isOnMainThread() && qmuiTipDialog != null &&
                qmuiTipDialog.isShowing()) {
            qmuiTipDialog.dismiss();
        }
    }

}
