/*
 * OkHttp interceptor for URLs containing "/bot/". It records the request parameters, proceeds,
 * checks the server clock against the Date header, and rewrites the response body as
 * BaseResponseBean JSON with request metadata attached. Other URLs pass through unchanged. Any
 * failure, on either path, is rethrown as MyHttpFailedException carrying url, headers, method,
 * HTTP code (-1 when none), parameters, stack trace text and both timestamps.
 */
package com.android.yfc.http;

import android.content.Context;
import android.text.TextUtils;

import com.android.yfc.bean.BaseResponseBean;
import com.android.yfc.util.GsonUtil;
import com.android.yfc.util.LogUtil;
import com.android.yfc.util.TimeCheckUtils;
import com.android.yfc.util.Util;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class TimeInterceptor implements Interceptor {

    private Context context;//上下文对象

    public TimeInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        //这个chain里面包含了request和response，所以你要什么都可以从这里拿
        Request request = chain.request();
        // Taken before proceeding, so both timestamps on failures and beans span the whole round
        // trip.
        long requestTime = Util.getNowTime();
        String postString = null;

        try {
            // Parameters are captured for every request, not only "/bot/" ones, so failures on
            // either path carry them.
            if ("POST".equals(request.method())) {
                //获取到body
                RequestBody originalRequestBody = request.body();
                if (originalRequestBody != null) {
                    //写入到缓冲流中
                    Buffer buffer = new Buffer();
                    originalRequestBody.writeTo(buffer);

                    Charset charset = StandardCharsets.UTF_8;
                    MediaType contentType = originalRequestBody.contentType();
                    if (contentType != null) {
                        // A content type without a charset gives null here, so the body is not
                        // read and postString stays null.
                        charset = contentType.charset();
                    }

                    if (charset != null) {
                        postString = buffer.readString(charset);
                    }
                }
            } else if ("GET".equals(request.method())) {
                // For GET, the query string parameters are turned into JSON text.
                postString = GsonUtil.gsonToString(Util.getUrlParameter(request.url().toString(), false));
            }
            if (request.url().toString().contains("/bot/")) {
                Response response;
                try {
                    response = chain.proceed(request);
                    long responseTime = Util.getNowTime();
                    // Any code other than 200 fails even if the body holds JSON; the body is
                    // closed first so the connection is released.
                    if (response.code() != 200) {
                        ResponseBody errorBody = response.body();
                        if (errorBody != null) {
                            errorBody.close();
                        }
                        throw new MyHttpFailedException(request.url().toString(), request.headers().toString(), request.method(), response.code(), postString, null, requestTime, responseTime);
                    }
                    try {
                        // Clock check problems are only logged and never fail the request.
                        String gmtTime = response.header("Date");
                        if (!TextUtils.isEmpty(gmtTime)) {
                            TimeCheckUtils.getInstance(context).timeCheck(gmtTime);
                        }
                    } catch (Exception e) {
                        LogUtil.e(e, true);
                    }
                    ResponseBody responseBody = response.body();
                    if (responseBody == null) {
                        throw new MyHttpFailedException(request.url().toString(), request.headers().toString(), request.method(), response.code(), postString, null, requestTime, responseTime);
                    }

                    // string() consumes the body, which is why a new body is built below.
                    String result = responseBody.string();
                    BaseResponseBean bean = GsonUtil.gsonToBean(result, BaseResponseBean.class);
                    // An empty or unparseable result still yields a bean, so the metadata and raw
                    // text reach the consumer.
                    if (bean == null) {
                        bean = new BaseResponseBean();
                    }
                    bean.apiUrl = request.url().toString();
                    bean.header = request.headers().toString();
                    bean.method = request.method();
                    bean.httpCode = response.code();
                    bean.requestTime = requestTime;
                    bean.responseTime = responseTime;
                    bean.apiResult = result;
                    // When no parameters were captured, apiParam keeps whatever the parsed JSON
                    // gave it.
                    if (postString != null) {
                        bean.apiParam = postString;
                    }

                    // Keeps the original content type; the serialized bean replaces the server's
                    // raw JSON.
                    ResponseBody body = ResponseBody.create(responseBody.contentType(), GsonUtil.gsonToString(bean));
                    return response.newBuilder()
                            .body(body)
                            .build();
                } catch (Throwable throwable) {
                    long responseTime = Util.getNowTime();
                    // MyHttpFailedException thrown above passes through unchanged; anything else,
                    // such as IO or parse errors, is wrapped with code -1.
                    if (throwable instanceof MyHttpFailedException) {
                        throw ((MyHttpFailedException) throwable);
                    } else {
                        LogUtil.e(throwable);
                        throw new MyHttpFailedException(request.url().toString(), request.headers().toString(), request.method(), -1, postString, LogUtil.getStackTraceString(throwable), requestTime, responseTime);
                    }
                }
            } else {
                // Exceptions from a pass-through proceed are still wrapped by the outer catch.
                return chain.proceed(request);
            }
        } catch (Exception e) {
            long responseTime = Util.getNowTime();
            // Also covers failures while capturing parameters; a MyHttpFailedException from the
            // inner block is rethrown as is.
            if (e instanceof MyHttpFailedException) {
                throw ((MyHttpFailedException) e);
            } else {
                LogUtil.e(e);
                throw new MyHttpFailedException(request.url().toString(), request.headers().toString(), request.method(), -1, postString, LogUtil.getStackTraceString(e), requestTime, responseTime);
            }
        }
    }

}
