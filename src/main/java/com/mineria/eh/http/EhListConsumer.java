/*
 * Performs the same status dispatch as EhConsumer, but for paged list responses typed
 * ResultPageList<D>, where D is a List. Unlike EhConsumer, onSuccess is called for whatever
 * HttpUtil.judgeStatus routes to the success callback, with no status-code check. Failures get no
 * status-300 dialog, 503 toast or offline event; they only show the message and call onFailed. The
 * three overridable callbacks again only dismiss the loading dialog, so subclass overrides should
 * call super.
 */
package com.mineria.eh.http;

import android.content.Context;

import com.mineria.eh.R;
import com.mineria.eh.bean.ResultPageList;
import com.android.yfc.base.BaseActivity;
import com.android.yfc.bean.BaseResponseFailedBean;
import com.android.yfc.constant.Constant;
import com.android.yfc.http.HttpConsumer;
import com.android.yfc.http.HttpResp;
import com.android.yfc.http.HttpUtil;
import com.android.yfc.util.ResourcesUtil;
import com.android.yfc.util.Util;

import java.util.List;

import org.json.JSONObject;

/**
 * 列表消费者
 */
public abstract class EhListConsumer<D extends List<?>> extends HttpConsumer<ResultPageList<D>>
{
    /**
     * With only a context, the defaults differ from EhConsumer: judgment-failure messages default
     * to hidden (false) rather than shown, and no loading message is passed to the superclass.
     */
    public EhListConsumer(Context context) {
        this(context, false);
    }

    public EhListConsumer(Context context, boolean isShowProgress) {
        this(context, isShowProgress, false);
    }

    public EhListConsumer(Context context, boolean isShowProgress, boolean isShowNetworkErrorMsg) {
        this(context, isShowProgress, isShowNetworkErrorMsg, false);
    }

    public EhListConsumer(Context context, boolean isShowProgress, boolean isShowNetworkErrorMsg, boolean isShowJudgmentFailedMsg) {
        this(context, isShowProgress, isShowNetworkErrorMsg, isShowJudgmentFailedMsg, true);
    }

    public EhListConsumer(Context context, boolean isShowProgress, boolean isShowNetworkErrorMsg, boolean isShowJudgmentFailedMsg, boolean isCancelable) {
        this(context, isShowProgress, isShowNetworkErrorMsg, isShowJudgmentFailedMsg, isCancelable, false);
    }

    public EhListConsumer(Context context, boolean isShowProgress, boolean isShowNetworkErrorMsg, boolean isShowJudgmentFailedMsg, boolean isCancelable, boolean isToast) {
        // As in EhConsumer, super receives the judgment flag before the network flag. This
        // six-argument super call carries no loading message.
        super(context, isShowProgress, isShowJudgmentFailedMsg, isShowNetworkErrorMsg, isToast, isCancelable);
    }

    @Override
    public void onNext(ResultPageList<D> bean)
    {
        super.onNext(bean);

        if (bean != null) {
            //判断状态码,处理事件分发
            HttpUtil.judgeStatus(mContext, bean, new HttpResp<ResultPageList<D>>() {

                //请求成功
                @Override
                public void onSuccess(ResultPageList<D> beans, String message) {
                    // Both branches pass bean.data, or null when it is absent, so onSuccess
                    // overrides must handle a null list; an empty list is passed through
                    // unchanged.
                    if (bean.data != null) {
                        EhListConsumer.this.onSuccess(bean, bean.data);
                    } else {
                        EhListConsumer.this.onSuccess(bean, null);
                    }
                }

                //请求失败
                @Override
                public void onFailed(int status, JSONObject jsonObject, String message) {
                    // Only SINGAL_POINT gets special handling here. Statuses 300, SINGAL_POINT2 and
                    // 503 fall straight through to the generic message and onFailed.
                    if (status == HttpUtil.SINGAL_POINT) {
                        // The flag is set on this consumer instance before showErrorMsg runs for
                        // this failure.
                        EhListConsumer.this.setIsToast(true);
                    }
                    showErrorMsg(message, isShowJudgmentFailedMsg());
                    // The failure bean wraps the response itself rather than an exception, unlike
                    // the null-bean path below.
                    EhListConsumer.this.onFailed(new BaseResponseFailedBean(bean), status, message);
                }

                //请求拦截
                @Override
                public void onIntercept(int status, String msg) {
                    // Interception is forwarded unchanged, and no message is shown here.
                    EhListConsumer.this.onIntercept(status, msg);
                }
            });
        } else {
            // A null bean is handled as in EhConsumer, with the tag "HlsListConsumer" and code
            // IO_ERROR.
            if (Constant.isDebug()) {
                showErrorMsg("HlsListConsumer:" + "BaseResponseBean=null", isShowNetworkErrorMsg());
            } else {
                showErrorMsg(ResourcesUtil.getString(R.string.system_error), isShowNetworkErrorMsg());
            }
            onFailed(new BaseResponseFailedBean(new Exception("HlsListConsumer:" + "BaseResponseBean=null")),
                    HttpUtil.IO_ERROR, ResourcesUtil.getString(R.string.system_error));
        }
    }

    //请求完成
    public void onSuccess(ResultPageList<D> bean, D data) {
        // The loading dialog is dismissed only if progress was requested, the context is a
        // BaseActivity, the call is on the main thread, and the dialog exists and is showing.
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
