/*
 * Callback set for one judged response: onSuccess and onFailed must be implemented, while
 * onIntercept does nothing unless overridden.
 */
package com.android.yfc.http;

import com.android.yfc.bean.BaseResponseBean;

import org.json.JSONObject;

public abstract class HttpResp<B extends BaseResponseBean<?>> {

    public abstract void onSuccess(B baseResponseBean, String errorMsg);

    public void onIntercept(int errorCode, String errorMsg) {
    }

    public abstract void onFailed(int errorCode, JSONObject jsonO, String errorMsg);

}
