/*
 * OkHttp interceptor that carries a session across calls: it adds the stored cookie string and
 * token as headers to each request, then replaces the stored cookies with the ones the response
 * sets. Both fields are static, so every instance and client using this class shares them.
 */
package com.android.yfc.http;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CookiesInterceptor implements Interceptor {

    private static String cookies;
    private static String token;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request oldRequest = chain.request();
        Request newRequest = addCookies(oldRequest);
        Response resp = chain.proceed(newRequest);

        //获得返回的cookie
        setCookies(resp);
        return resp;
    }

    private Request addCookies(Request oldRequest) {
        Request.Builder builder = oldRequest.newBuilder();
        if (!TextUtils.isEmpty(cookies)) {
            builder.addHeader("Cookie", cookies);
        }
        //添加自定义的请求头
        if (!TextUtils.isEmpty(token)) {
            builder.addHeader("token", token);
        }
        return builder.build();
    }

    private void setCookies(Response resp) {
        // A response without Set-Cookie leaves the stored cookies as they were.
        if (!resp.headers("Set-Cookie").isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (String header : resp.headers("Set-Cookie")) {
                if (sb.length() > 0) {
                    sb.append("; ");
                }
                // Keeps only the name=value part before the first ';', so 'sid=abc; Path=/'
                // becomes 'sid=abc'.
                sb.append(header.split(";")[0]);
            }
            cookies = sb.toString();
        }
        resp.headers("token");
    }
}
