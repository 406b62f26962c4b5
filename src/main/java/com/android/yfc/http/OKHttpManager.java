/*
 * Lazily builds two OkHttpClient instances behind a double-checked singleton and offers get and
 * post helpers on the default one. Both clients get an SSLContext with the platform's default
 * trust, 10-second timeouts and a HeaderInterceptor. The default client also gets logging
 * interceptors and, when a context is set, a cookie jar stored in shared preferences. That jar is
 * kept in a static field so clearCookie can reach it. setContext must run before a client is first
 * built, because the context is only read while a client is being built.
 */
package com.android.yfc.http;

import android.content.Context;

import com.android.yfc.constant.Constant;
import com.android.yfc.util.LogUtil;
import com.android.yfc.util.ReflectionUtil;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.platform.Platform;
import okhttp3.logging.HttpLoggingInterceptor;

public class OKHttpManager {

    /**
     * Seconds, applied to the connect, read and write timeouts alike.
     */
    private static final int TIMEOUT = 10;

    public static final int TYPE_DEFAULT = 1;
    public static final int TYPE_OTHER = 2;

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private static OKHttpManager instance;
    private OkHttpClient mDefaultClient;
    private OkHttpClient mOtherClient;
    private Context context;

    /**
     * Set only while building the default client with a non-null context, and null until then.
     */
    private static PersistentCookieJar defaultCookieJar;//默认Cookie管理器

    private OKHttpManager() {

    }

    /**
     * 获取单例
     *
     * @return OKHttpManager对象
     */
    public static OKHttpManager getInstance() {
        if (instance == null) {
            synchronized (OKHttpManager.class) {
                if (instance == null) {
                    instance = new OKHttpManager();
                }
            }
        }
        return instance;
    }

    public static PersistentCookieJar getDefaultCookieJar() {
        return defaultCookieJar;
    }

    /**
     * 清除Cookie
     */
    public static synchronized void clearCookie() {
        // Does nothing if the default client was never built or was built without a context.
        if (getDefaultCookieJar() != null) {
            getDefaultCookieJar().clear();
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * 获取OkHttpClient对象
     */
    public synchronized OkHttpClient getDefaultClient() {
        //为空则新建
        if (mDefaultClient == null) {
            // Built once and cached; because of synchronized, concurrent callers share one client.
            mDefaultClient = initOkHttpClient(TYPE_DEFAULT);
        }
        return mDefaultClient;
    }

    /**
     * 获取OkHttpClient对象
     */
    public synchronized OkHttpClient getOtherClient() {
        //为空则新建
        if (mOtherClient == null) {
            mOtherClient = initOkHttpClient(TYPE_OTHER);
        }
        return mOtherClient;
    }

    private OkHttpClient initOkHttpClient(int type) {
        // 使用系统默认的证书校验创建SSLContext
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("SSL");
            // Null key and trust managers make the context fall back to the system defaults.
            sslContext.init(null, null, new SecureRandom());
        } catch (Exception e) {
            LogUtil.e(e);
        }
        //创建一个OkHttpClient并设置超时时间
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (sslContext != null) {
            try {
                if (sslContext.getSocketFactory() != null) {
                    final javax.net.ssl.SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
                    // 通过反射从平台获取对应的trustManager
                    final X509TrustManager x509TrustManager = (X509TrustManager) ReflectionUtil.invokeMethod(Platform.get(), "trustManager",
                            new Class<?>[]{javax.net.ssl.SSLSocketFactory.class}, new Object[]{sslSocketFactory});
                    if (x509TrustManager != null) {
                        builder.sslSocketFactory(sslSocketFactory, x509TrustManager);
                    }
                }
            } catch (Exception e) {
                LogUtil.e(e);
            }
        }

        builder.connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS);

        //增加一个日志打印拦截器
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        //增加网络日志拦截器
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);//打印所有的请求信息,默认打印头信息

        // Any type other than TYPE_DEFAULT is built like TYPE_OTHER.
        switch (type) {
            case TYPE_DEFAULT:
                //添加公共参数的拦截器
                builder.addInterceptor(new HeaderInterceptor(this.context));
                //添加以下两个节点拦截器，会影响请求拦截的返回值，慎重使用
                builder.addInterceptor(new HttpLoggingInterceptor());
                // Only this network interceptor is set to BODY through HttpLogger; the application
                // interceptor added above keeps its default level.
                builder.addNetworkInterceptor(httpLoggingInterceptor);

                //设置Cookie持久化
                if (this.context != null) {
                    // Runs at most once, since the default client is cached after its first build.
                    defaultCookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(this.context));
                    builder.cookieJar(defaultCookieJar);
                }
                break;
            case TYPE_OTHER:
            default:
                builder.addInterceptor(new HeaderInterceptor(this.context));
                break;
        }

        return builder.build();
    }


    /**
     * The url must be absolute here, while post prefixes Constant.mHost.
     */
    public void get(String url, Callback callback) {
        Request request = null;
        try {
            request = new Request.Builder()
                    .url(url)
                    .build();
            Call call = getDefaultClient().newCall(request);
            call.enqueue(callback);
        } catch (Exception e) {
            LogUtil.e(e);
            // A malformed url leaves request null, so a request to Constant.mHost is made up just
            // to give onFailure a Call object.
            if (request == null) {
                request = new Request.Builder().url(Constant.mHost).build();
            }
            // The original exception reaches the callback only as its stack trace text inside an
            // IOException.
            callback.onFailure(getDefaultClient().newCall(request), new IOException(LogUtil.getStackTraceString(e)));
        }
    }

    /**
     * Sends params as a UTF-8 JSON body to Constant.mHost plus url, asynchronously on the default
     * client.
     */
    public void post(String url, String params, Callback callback) {
        Request request = null;
        try {
            request = new Request.Builder()
                    .url(Constant.mHost + url)
                    .post(RequestBody.create(MEDIA_TYPE, params)).build();
            if (request == null) {
                throw new IllegalArgumentException("params is null");
            }
            getDefaultClient().newCall(request).enqueue(callback);
        } catch (Exception e) {
            LogUtil.e(e);
            if (request == null) {
                request = new Request.Builder().url(Constant.mHost).build();
            }
            // Failures are reported through the callback, never thrown, just as in get.
            callback.onFailure(getDefaultClient().newCall(request), new IOException(LogUtil.getStackTraceString(e)));
        }
    }

}
