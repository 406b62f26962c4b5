/*
 * Handles responses whose payload is a paged list. onNext runs the base class handling first, then
 * HttpUtil.judgeStatus sorts the response into success, failure or interception and passes it on
 * to this class's onSuccess, onFailed or onIntercept. A null response becomes an IO_ERROR failure
 * with a message shown. Each of those callbacks closes the base class's qmuiTipDialog when
 * progress was on, the context is a BaseActivity and the call runs on the main thread. A subclass
 * that overrides one without calling super leaves the dialog open.
 */
package com.android.yfc.http;

import android.content.Context;

import com.android.yfc.R;
import com.android.yfc.base.BaseActivity;
import com.android.yfc.bean.BasePageListBean;
import com.android.yfc.bean.BaseResponseBean;
import com.android.yfc.bean.BaseResponseFailedBean;
import com.android.yfc.constant.Constant;
import com.android.yfc.util.ResourcesUtil;
import com.android.yfc.util.Util;

import java.util.List;

import org.json.JSONObject;

public abstract class MyListConsumer<D> extends HttpConsumer<BaseResponseBean<BasePageListBean<D>>> {

    /**
     * By default showProgress, showJudgmentFailedMsg, showNetworkErrorMsg and
     * showProgressCancelable are false and toast is true.
     */
    public MyListConsumer(Context context) {
        this(context, false);
    }

    public MyListConsumer(Context context, boolean showProgress) {
        this(context, showProgress, false);
    }

    public MyListConsumer(Context context, boolean showProgress, boolean showJudgmentFailedMsg) {
        this(context, showProgress, showJudgmentFailedMsg, false);
    }

    public MyListConsumer(Context context, boolean showProgress, boolean showJudgmentFailedMsg, boolean showNetworkErrorMsg) {
        this(context, showProgress, showJudgmentFailedMsg, showNetworkErrorMsg, true);
    }

    public MyListConsumer(Context context, boolean showProgress, boolean showJudgmentFailedMsg, boolean showNetworkErrorMsg, boolean toast) {
        this(context, showProgress, showJudgmentFailedMsg, showNetworkErrorMsg, toast, false);
    }

    public MyListConsumer(Context context, boolean showProgress, boolean showJudgmentFailedMsg, boolean showNetworkErrorMsg, boolean toast, boolean showProgressCancelable) {
        super(context, showProgress, showJudgmentFailedMsg, showNetworkErrorMsg, toast, showProgressCancelable);
    }

    @Override
    public void onNext(final BaseResponseBean<BasePageListBean<D>> bean) {
        // Base class handling runs before the status check, whether or not bean is null.
        super.onNext(bean);

        if (bean != null) {//数据模型不为null
            HttpUtil.judgeStatus(mContext, bean, new HttpResp<BaseResponseBean<BasePageListBean<D>>>() {

                @Override
                public void onSuccess(BaseResponseBean<BasePageListBean<D>> result, String msg) {
                    if (bean.data != null) {//正式返回结果不为null
                        // The callback's own result and msg are ignored, and the outer bean is
                        // passed along with its page and that page's list.
                        MyListConsumer.this.onSuccess(bean, bean.data, bean.data.list);
                    } else {
                        // A success with no data still reaches onSuccess, with null pageBean and
                        // list, so overrides must handle nulls.
                        MyListConsumer.this.onSuccess(bean, null, null);
                    }
                }

                @Override
                public void onFailed(int errorCode, JSONObject result, String msg) {
                    // For SINGAL_POINT the toast flag is set before showErrorMsg, so this message is
                    // shown as a toast.
                    if (errorCode == HttpUtil.SINGAL_POINT) {
                        setIsToast(true);
                    }
                    // Status failures use the judgment-failed flag, not the network-error flag
                    // that the null-bean path uses.
                    showErrorMsg(msg, isShowJudgmentFailedMsg());
                    // The failure bean wraps the whole response, so overrides can inspect it.
                    MyListConsumer.this.onFailed(new BaseResponseFailedBean(bean), errorCode, msg);
                }

                @Override
                public void onIntercept(int errorCode, String msg) {
                    // Interception shows no message here and only forwards code and text.
                    MyListConsumer.this.onIntercept(errorCode, msg);
                }

            });
        } else {
            // Debug builds show the internal text; release builds show the generic system_error
            // string. Either way onFailed gets code IO_ERROR and the generic string.
            if (Constant.isDebug()) {
                showErrorMsg("MyListConsumer:BaseResponseBean=null", isShowNetworkErrorMsg());
            } else {
                showErrorMsg(ResourcesUtil.getString(R.string.system_error), isShowNetworkErrorMsg());
            }
            onFailed(new BaseResponseFailedBean(new Exception("MyListConsumer:BaseResponseBean=null")), HttpUtil.IO_ERROR, ResourcesUtil.getString(R.string.system_error));
        }
    }


    /**
     * 请求成功
     */
    public void onSuccess(BaseResponseBean<BasePageListBean<D>> bean, BasePageListBean<D> pageBean, List<D> list) {
        // Runs for both data and no-data success; subclasses call super to close the dialog.
        if (isShowProgress() && mContext instanceof BaseActivity) {//进度条
            if (Util.isOnMainThread() && qmuiTipDialog != null && qmuiTipDialog.isShowing()) {//处于等待动画状态
                qmuiTipDialog.dismiss();
            }
        }
    }

    /**
     * 请求被中断
     */
    @Override
    public void onIntercept(int errorCode, String msg) {
        if (isShowProgress() && mContext instanceof BaseActivity) {//进度条
            if (Util.isOnMainThread() && qmuiTipDialog != null && qmuiTipDialog.isShowing()) {//处于等待动画状态
                qmuiTipDialog.dismiss();
            }
        }
    }

    @Override
    public void onFailed(BaseResponseFailedBean bean, int errorCode, String msg) {
        // Also runs for the null-bean IO_ERROR path taken in onNext.
        if (isShowProgress() && mContext instanceof BaseActivity) {//进度条
            if (Util.isOnMainThread() && qmuiTipDialog != null && qmuiTipDialog.isShowing()) {//处于等待动画状态
                qmuiTipDialog.dismiss();
            }
        }
    }

}
