/*
 * OkHttp interceptor that stamps each request with client metadata headers: content type, network
 * type, app version, device id, SDK level, URL-encoded phone model, an optional token, and
 * location fields parsed from a JSON string in shared preferences. The token is a static field set
 * through setToken and shared by all instances. If building the headers fails, the failure is
 * logged and the request still goes out with the headers added so far.
 */
package com.android.yfc.http;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.android.yfc.bean.MapBean;
import com.android.yfc.util.DevicesUtil;
import com.android.yfc.util.GsonUtil;
import com.android.yfc.util.LogUtil;
import com.android.yfc.util.NetworkUtil;
import com.android.yfc.util.Util;
import com.android.yfc.util.sharepreference.SharePreferenceUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * m-nw 网络类型
 * m-iv appversion
 * m-dc 设备id
 * m-cv sdk_version
 * m-di 机型
 * m-up 省
 * m-uc 市
 * m-ud 区
 * m-ad 城市编号
 * m-lng 经度
 * m-lat 纬度
 */

public class HeaderInterceptor implements Interceptor {

    private Context mContext;

    public static String token;

    public static void setToken(String token) {
        HeaderInterceptor.token = token;
    }

    public HeaderInterceptor(Context context) {
        this.mContext = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // Any exception from a header source is caught here so the call still proceeds; headers
        // added before the failure stay on the builder.
        try {
            addHttpHeader(builder);
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return chain.proceed(builder.build());
    }

    private void addHttpHeader(Request.Builder builder) {
        builder.addHeader("Content-type", "application/json; charset=UTF-8");
        // header() replaces every Content-type value added above, so only the form-urlencoded
        // value is sent.
        builder.header("Content-type", "application/x-www-form-urlencoded; charset=UTF-8");
        builder.addHeader("m-nw", NetworkUtil.getNetworkType(mContext));
        builder.addHeader("m-iv", Util.getVersionName(mContext));
        builder.addHeader("m-dc", Util.getDeviceId(mContext));
        builder.addHeader("m-cv", "android " + Build.VERSION.SDK_INT);
        try {
            // Encoded because OkHttp rejects non-ASCII characters in header values; if encoding
            // fails, only this header is skipped.
            builder.addHeader("m-di", URLEncoder.encode(DevicesUtil.getPhoneType(), "UTF-8"));
        } catch (Exception e) {
            LogUtil.e(e);
        }

        if (!TextUtils.isEmpty(token)) {
            builder.addHeader("token", token);
        }

        // Location headers are added only when the stored JSON exists and parses into a MapBean;
        // all six are added together in one chain.
        String mapBean = SharePreferenceUtil.getString("map_bean", null, true);
        if (!TextUtils.isEmpty(mapBean)) {
            MapBean bean = GsonUtil.gsonToBean(mapBean, MapBean.class);
            if (bean != null) {
                try {
                    builder.addHeader("m-up", URLEncoder.encode(bean.province, "UTF-8"))
                            .addHeader("m-uc", URLEncoder.encode(bean.city, "UTF-8"))
                            .addHeader("m-ud", URLEncoder.encode(bean.district, "UTF-8"))
                            .addHeader("m-ad", URLEncoder.encode(bean.adCode, "UTF-8"))
                            .addHeader("m-lng", String.valueOf(bean.longitude))
                            .addHeader("m-lat", String.valueOf(bean.latitude));
                } catch (UnsupportedEncodingException e) {
                    LogUtil.e(e);
                }
            }
        }
    }

    private String getUserId() {
        return "";
    }

}
