/*
 * IOException that carries the details of one failed HTTP exchange: URL, headers, method, status
 * code, parameters, response body, and request and response times.
 */
package com.android.yfc.http;

import java.io.IOException;

public class MyHttpFailedException extends IOException {

    private static final long serialVersionUID = -7745354228534913372L;

    public String apiUrl;
    public String header;
    public String method;

    public String apiParam;
    public String apiResult;
    public int httpCode;

    /**
     * The class fixes no time unit; both values are stored exactly as the caller passes them.
     */
    public long requestTime;
    public long responseTime;

    public MyHttpFailedException() {

    }

    public MyHttpFailedException(String apiUrl, String header, String method, int httpCode, String
            apiParam, String apiResult, long requestTime, long responseTime) {
        this.apiUrl = apiUrl;
        this.header = header;
        this.method = method;
        this.httpCode = httpCode;

        this.apiParam = apiParam;
        this.apiResult = apiResult;

        this.requestTime = requestTime;
        this.responseTime = responseTime;
    }

}
