/*
 * Holds status codes and the dispatch that routes a parsed response bean to an HttpResp callback.
 * judgeStatus sends success to onSuccess, code 401 to the static re-login listener, code 3 to
 * onIntercept, and any other failure to onFailed with the bean's JSON. Any exception thrown during
 * dispatch, including one from the callbacks, becomes onFailed with IO_ERROR.
 */
package com.android.yfc.http;

import android.content.Context;

import com.android.yfc.R;
import com.android.yfc.bean.BaseResponseBean;
import com.android.yfc.constant.Constant;
import com.android.yfc.util.LogUtil;
import com.android.yfc.util.ResourcesUtil;

public final class HttpUtil {

    public static final int SERVER_ERROR = 0;
    public static final int UPDATE_VERSION = 3;
    public static final int SINGAL_POINT = 401;
    public static final int SINGAL_POINT2 = 402;
    public static final int IO_ERROR = -9528;

    private static OnNeedReLoginListener reLoginListener;

    public interface OnNeedReLoginListener {
        void OnNeedReLogin(Context context, int errorCode, String errorMsg);
    }

    public static <D, B extends BaseResponseBean<D>> void judgeStatus(Context context, BaseResponseBean<D> baseResponseBean, HttpResp<B> holder) {
        String errorMsg = baseResponseBean.msg;
        int status = baseResponseBean.code;
        try {
            if (baseResponseBean.isSuccess()) {
                // Passes nulls, so callers such as MyConsumer rely on the bean they already hold.
                holder.onSuccess(null, null);
            } else {
                switch (status) {
                    case SINGAL_POINT:
                        // When no listener is set, a 401 reaches none of the holder's callbacks.
                        if (reLoginListener != null) {
                            reLoginListener.OnNeedReLogin(context, status, errorMsg);
                        }
                        break;
                    case UPDATE_VERSION:
                        holder.onIntercept(status, "");
                        break;
                    default:
                        holder.onFailed(status, baseResponseBean.jsonObject, errorMsg);
                        break;
                }
            }
        } catch (Exception e) {
            LogUtil.e(e, true);
            // Debug builds get the stack trace as the message; release builds get the generic
            // system_error string.
            holder.onFailed(HttpUtil.IO_ERROR, null,
                    Constant.isDebug() ? "judgeStatusError" + " " + "errorMsg=" + LogUtil.getStackTraceString(e)
                            : ResourcesUtil.getString(R.string.system_error));
        }
    }

    public static void setReLoginListener(OnNeedReLoginListener reLoginListener) {
        HttpUtil.reLoginListener = reLoginListener;
    }
}
