/*
 * Handles responses that are passed on as-is, without the status envelope check. A non-null value
 * goes straight to the abstract onSuccess, and a null value becomes an IO_ERROR failure with a
 * message shown. Unlike MyListConsumer, onNext does not call super.onNext, and onFailed is empty
 * here, so any progress dismissal or failure handling is left to subclasses.
 */
package com.android.yfc.http;

import android.content.Context;

import com.android.yfc.R;
import com.android.yfc.bean.BaseResponseFailedBean;
import com.android.yfc.constant.Constant;
import com.android.yfc.util.ResourcesUtil;

public abstract class OtherConsumer<D> extends HttpConsumer<D> {

    /**
     * By default showProgress, showJudgmentFailedMsg, showNetworkErrorMsg and
     * showProgressCancelable are false and toast is true.
     */
    public OtherConsumer(Context context) {
        this(context, false);
    }

    public OtherConsumer(Context context, boolean showProgress) {
        this(context, showProgress, false);
    }

    public OtherConsumer(Context context, boolean showProgress, boolean showJudgmentFailedMsg) {
        this(context, showProgress, showJudgmentFailedMsg, false);
    }

    public OtherConsumer(Context context, boolean showProgress, boolean showJudgmentFailedMsg, boolean showNetworkErrorMsg) {
        this(context, showProgress, showJudgmentFailedMsg, showNetworkErrorMsg, true);
    }

    public OtherConsumer(Context context, boolean showProgress, boolean showJudgmentFailedMsg, boolean showNetworkErrorMsg, boolean toast) {
        this(context, showProgress, showJudgmentFailedMsg, showNetworkErrorMsg, toast, false);
    }

    public OtherConsumer(Context context, boolean showProgress, boolean showJudgmentFailedMsg, boolean showNetworkErrorMsg, boolean toast, boolean showProgressCancelable) {
        super(context, showProgress, showJudgmentFailedMsg, showNetworkErrorMsg, toast, showProgressCancelable);
    }

    @Override
    public void onNext(D bean) {
        // Any non-null value counts as success; its contents are not checked.
        if (bean != null) {

            //请求成功
            onSuccess(bean);

        } else {
            // Same null handling as MyListConsumer: a debug or release message, then onFailed with
            // IO_ERROR.
            if (Constant.isDebug()) {
                showErrorMsg("OtherConsumer:BaseResponseBean=null", isShowNetworkErrorMsg());
            } else {
                showErrorMsg(ResourcesUtil.getString(R.string.system_error), isShowNetworkErrorMsg());
            }
            onFailed(new BaseResponseFailedBean(new Exception("OtherConsumer:BaseResponseBean=null")), HttpUtil.IO_ERROR, ResourcesUtil.getString(R.string.system_error));
        }
    }


    /**
     * 请求成功
     */
    public abstract void onSuccess(D bean);

    /**
     * Overriding is optional; without an override, failures only show the message given in onNext.
     */
    @Override
    public void onFailed(BaseResponseFailedBean bean, int errorCode, String msg) {

    }

}
