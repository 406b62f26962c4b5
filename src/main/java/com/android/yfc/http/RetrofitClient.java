/*
 * Holds two lazily built Retrofit instances, one on OKHttpManager's default client and one on its
 * other client. Both use EnvironmentConstant.mHost as base URL, MyGsonConverterFactory and the
 * RxJava2 call adapter. setContext forwards to OKHttpManager and must come before the first
 * getInstance so the default client gets its headers and cookie jar.
 */
package com.android.yfc.http;

import android.content.Context;

import com.android.yfc.constant.EnvironmentConstant;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitClient {

    private static Retrofit retrofit;
    private static Retrofit otherRetrofit;

    private RetrofitClient() {
        // private construct
    }

    /**
     * 设置上下文（一般传入Application）
     *
     * @param context 上下文对象
     */
    public synchronized static void setContext(Context context) {
        OKHttpManager.getInstance().setContext(context);
    }

    public synchronized static Retrofit getInstance() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .client(OKHttpManager.getInstance().getDefaultClient())
                    .baseUrl(EnvironmentConstant.mHost)
                    .addConverterFactory(MyGsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public synchronized static Retrofit getOtherInstance() {
        if (otherRetrofit == null) {
            otherRetrofit = new Retrofit.Builder()
                    .client(OKHttpManager.getInstance().getOtherClient())
                    .baseUrl(EnvironmentConstant.mHost)
                    .addConverterFactory(MyGsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return otherRetrofit;
    }

    /**
     * After this, the next getInstance builds a fresh Retrofit with the current
     * EnvironmentConstant.mHost; the OkHttp clients cached in OKHttpManager are reused.
     */
    public static void clean() {
        retrofit = null;
        otherRetrofit = null;
    }

}
