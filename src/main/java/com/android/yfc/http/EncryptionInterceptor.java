/*
 * OkHttp interceptor that runs whole request and response bodies through SecurityFactory. The
 * outgoing body is read as UTF-8, passed to SecurityFactory with encryptionType, and sent in a
 * copy of the request; a missing or empty body goes out unchanged. Every response body is then
 * read in full, passed through SecurityFactory with decryptionType, and wrapped in a new body with
 * the original content type.
 */
package com.android.yfc.http;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class EncryptionInterceptor implements Interceptor {

    private int encryptionType;
    private int decryptionType;
    private static final String TAG = "http";

    /**
     * 构造
     *
     * @param encryptionType 加密类型
     * @param decryptionType 解密类型
     */
    public EncryptionInterceptor(int encryptionType, int decryptionType) {
        this.encryptionType = encryptionType;
        this.decryptionType = decryptionType;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // 获取请求参数
        String requestStr = getRequestString(request);
        Response response;
        // An empty string covers both a missing body and a zero-length one, so neither is sent to
        // SecurityFactory.
        if (!TextUtils.isEmpty(requestStr)) {
            requestStr = encryption(encryptionType, requestStr);
            response = chain.proceed(newRequest(request, requestStr));
        } else {
            // 没有请求参数，所以不需要加密
            response = chain.proceed(request);
        }

        // Reads the whole body into memory and consumes the original, which is why the returned
        // response needs a newly built body.
        String resultStr = new String(response.body().bytes(), "UTF-8");
        resultStr = encryption(decryptionType, resultStr);
        return response.newBuilder()
                .body(ResponseBody.create(response.body().contentType(), resultStr))
                .build();
    }

    /**
     * 获取请求参数
     *
     * @param request 请求对象
     * @return 请求体内容
     */
    private String getRequestString(Request request) throws IOException {
        RequestBody requestBody = request.body();
        if (requestBody == null) {
            return "";
        }
        Buffer buffer = new Buffer();
        requestBody.writeTo(buffer);
        return buffer.readUtf8();
    }

    /**
     * 加密
     *
     * @return java.lang.String
     */
    private String encryption(int type, String str) {
        return new SecurityFactory(type, str).getHandledData();
    }

    /**
     * @param requestString 处理后的请求参数
     * @return okhttp3.Request
     */
    private Request newRequest(Request request, String requestString) {
        String method = request.method();
        // Keeps the original content type and method, so only the body text changes; it is reached
        // only when a body exists, so request.body() is not null here.
        RequestBody body = RequestBody.create(request.body().contentType(), requestString);
        return request.newBuilder()
                .method(method, body)
                .build();
    }
}
