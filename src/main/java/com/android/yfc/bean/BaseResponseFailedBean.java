/*
 * Builds a failure response from a thrown error or from an earlier response, copying the request
 * details so they travel with the failure. When no source is given, only responseTime is stamped
 * with the current time.
 */
package com.android.yfc.bean;

import com.android.yfc.http.MyHttpFailedException;
import com.android.yfc.util.LogUtil;
import com.android.yfc.util.Util;

public class BaseResponseFailedBean extends BaseResponseBean {

    private static final long serialVersionUID = 1819990272154755965L;

    public BaseResponseFailedBean(Throwable e) {
        if (e != null) {
            // A MyHttpFailedException already carries the request fields, so each one is copied
            // over as is.
            if (e instanceof MyHttpFailedException) {
                MyHttpFailedException exception = (MyHttpFailedException) e;
                this.apiUrl = exception.apiUrl;
                this.header = exception.header;
                this.method = exception.method;
                this.httpCode = exception.httpCode;
                this.apiParam = exception.apiParam;
                this.apiResult = exception.apiResult;
                this.requestTime = exception.requestTime;
                this.responseTime = exception.responseTime;
            } else {
                this.apiResult = LogUtil.getStackTraceString(e);
                this.responseTime = Util.getNowTime();
            }
        } else {
            this.responseTime = Util.getNowTime();
        }
    }

    public BaseResponseFailedBean(BaseResponseBean baseResponse) {
        // Copies only the request-detail fields; msg, code, data and jsonObject of the source are
        // not carried over.
        if (baseResponse != null) {
            this.apiUrl = baseResponse.apiUrl;
            this.header = baseResponse.header;
            this.method = baseResponse.method;
            this.httpCode = baseResponse.httpCode;
            this.apiParam = baseResponse.apiParam;
            this.apiResult = baseResponse.apiResult;
            this.requestTime = baseResponse.requestTime;
            this.responseTime = baseResponse.responseTime;
        } else {
            this.responseTime = Util.getNowTime();
        }
    }
}
