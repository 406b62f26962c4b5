/*
 * HttpConsumer for responses wrapped in BaseResponseBean. onNext first hides the loading dialog,
 * then lets HttpUtil.judgeStatus route the bean to onSuccess with its data and msg, to
 * onIntercept, or to onFailed after showing the error. A null bean is reported as a failure with
 * IO_ERROR. The constructor chain defaults showProgress, showJudgmentFailedMsg and
 * showNetworkErrorMsg to true, and toast and showProgressCancelable to false.
 */
package com.android.yfc.http;

import android.content.Context;

import com.android.yfc.R;
import com.android.yfc.base.BaseActivity;
import com.android.yfc.bean.BaseResponseBean;
import com.android.yfc.bean.BaseResponseFailedBean;
import com.android.yfc.constant.Constant;
import com.android.yfc.util.ResourcesUtil;
import com.android.yfc.util.Util;

import org.json.JSONObject;

public abstract class MyConsumer<D> extends HttpConsumer<BaseResponseBean<D>> {

    public MyConsumer(Context context) {
        this(context, true);
    }

    public MyConsumer(Context context, boolean showProgress) {
        this(context, showProgress, true);
    }

    public MyConsumer(Context context, boolean showProgress, boolean showJudgmentFailedMsg) {
        this(context, showProgress, showJudgmentFailedMsg, true);
    }

    public MyConsumer(Context context, boolean showProgress, boolean showJudgmentFailedMsg, boolean showNetworkErrorMsg) {
        this(context, showProgress, showJudgmentFailedMsg, showNetworkErrorMsg, false);
    }

    public MyConsumer(Context context, boolean showProgress, boolean showJudgmentFailedMsg, boolean showNetworkErrorMsg, boolean toast) {
        this(context, showProgress, showJudgmentFailedMsg, showNetworkErrorMsg, toast, false);
    }

    public MyConsumer(Context context, boolean showProgress, boolean showJudgmentFailedMsg, boolean showNetworkErrorMsg, boolean toast, boolean showProgressCancelable) {
        super(context, showProgress, showJudgmentFailedMsg, showNetworkErrorMsg, toast, showProgressCancelable);
    }

    @Override
    public void onNext(BaseResponseBean<D> bean) {
        super.onNext(bean);
        if (bean != null) {
            HttpUtil.judgeStatus(mContext, bean, new HttpResp<BaseResponseBean<D>>() {

                @Override
                public void onSuccess(BaseResponseBean<D> baseResponseBean, String errorMsg) {
                    // Uses the bean captured in onNext, because judgeStatus passes null arguments.
                    MyConsumer.this.onSuccess(bean, bean.data, bean.msg);
                }

                @Override
                public void onIntercept(int errorCode, String errorMsg) {
                    MyConsumer.this.onIntercept(errorCode, errorMsg);
                }

                @Override
                public void onFailed(int errorCode, JSONObject jsonO, String errorMsg) {
                    if (errorCode == HttpUtil.SINGAL_POINT) {
                        setIsToast(true);
                    }
                    // The message is shown only when showJudgmentFailedMsg is set, but an offline
                    // device still gets the network toast.
                    showErrorMsg(errorMsg, isShowJudgmentFailedMsg());
                    MyConsumer.this.onFailed(new BaseResponseFailedBean(bean), errorCode, errorMsg);
                }
            });
        } else {
            // Debug builds show a marker naming the null bean and release builds show the generic
            // system_error text, while onFailed always receives the generic text.
            if (Constant.isDebug()) {
                showErrorMsg("MyConsumer:BaseResponseBean=null", isShowNetworkErrorMsg());
            } else {
                showErrorMsg(ResourcesUtil.getString(R.string.system_error), isShowNetworkErrorMsg());
            }
            onFailed(new BaseResponseFailedBean(new Exception("MyConsumer:BaseResponseBean=null")), HttpUtil.IO_ERROR, ResourcesUtil.getString(R.string.system_error));
        }
    }

    /**
     * Receives the whole bean plus its data and msg as separate arguments; by default it only
     * hides the loading dialog, under the same conditions as onNext.
     */
    public void onSuccess(BaseResponseBean<D> bean, D d, String errorMsg) {
        if (isShowProgress() && mContext instanceof BaseActivity) {
            if (Util.isOnMainThread()) {
                if (qmuiTipDialog != null && qmuiTipDialog.isShowing())
                    qmuiTipDialog.dismiss();
            }
        }
    }

    @Override
    public void onIntercept(int errorCode, String errorMsg) {
        if (isShowProgress() && mContext instanceof BaseActivity) {
            if (Util.isOnMainThread()) {
                if (qmuiTipDialog != null && qmuiTipDialog.isShowing())
                    qmuiTipDialog.dismiss();
            }
        }
    }

    @Override
    public void onFailed(BaseResponseFailedBean baseFailedBean, int errorCode, String errorMsg) {
        if (isShowProgress() && mContext instanceof BaseActivity) {
            if (Util.isOnMainThread()) {
                if (qmuiTipDialog != null && qmuiTipDialog.isShowing())
                    qmuiTipDialog.dismiss();
            }
        }
    }
}
