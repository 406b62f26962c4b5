/*
 * Forwards each line from OkHttp's logging interceptor to LogUtil.e.
 */
package com.android.yfc.http;

import com.android.yfc.util.LogUtil;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        LogUtil.e(message);
    }
}
