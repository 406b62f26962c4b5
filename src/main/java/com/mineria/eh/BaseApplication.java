package com.mineria.eh;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Process;

import cn.jpush.android.api.JPushInterface;

import com.mineria.eh.constant.Constant;
import com.mineria.eh.helper.IMManager;
import com.mineria.eh.jpush.JPushManager;
import com.mineria.eh.jpush.JTagAliasOperatorHelper;
import com.mineria.eh.util.UserUtil;
import com.android.yfc.base.BaseActivity;
import com.android.yfc.base.WebviewUtil;
import com.android.yfc.constant.LogConstant;
import com.android.yfc.http.RetrofitClient;
import com.android.yfc.log.UploadLogUtil;
import com.android.yfc.util.CrashHandlerUtil;
import com.android.yfc.util.FileUtil;
import com.android.yfc.util.LogUtil;
import com.android.yfc.util.Util;
import com.blankj.utilcode.util.Utils;

/**
 * The application: sets up the base library, the backend address, user data, push, the crash
 * handler and X5. The backend base URL is the system property eh.baseUrl (default
 * http://127.0.0.1:8080/), so a run points the app at its own server.
 */
public class BaseApplication extends Application {

    public static final String BASE_URL_PROPERTY = "eh.baseUrl";
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    private static BaseApplication instance;
    /**
     * The most recently resumed activity (set by BaseActivity.onResume).
     */
    public static Activity activity;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        Constant.initHost(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/", Build.MODEL);
        RetrofitClient.setContext(this);
        UserUtil.init(this);
        UploadLogUtil.init(FileUtil.getFileCache(), Constant.mHostLog, LogConstant.ProgramType.PROGRAM_TYPE_HLS,
                Util.getVersionName(this), Util.getDeviceId(this));
        CrashHandlerUtil.getInstance().init(this, Constant.device, (result, throwable) -> {
            LogUtil.e(throwable, true);
            exitApp(true);
        });
        JPushManager.getInstance().init(this);
        JTagAliasOperatorHelper.getInstance().init(this);
        if (UserUtil.isLogin()) {
            JPushManager.getInstance().resume();
        }
        WebviewUtil.initX5(this);
    }

    /**
     * 初始化腾讯IM(TUIKit)
     */
    public void initTM() {
        IMManager.init(this);
    }

    /**
     * 推送注册id, 登录时作为equipment上传, 不会为null
     */
    public static String getRegistrationID() {
        String id = JPushInterface.getRegistrationID(instance);
        return id == null ? "" : id;
    }

    /**
     * 退出登录后解绑厂商离线推送. No vendor push channel (Huawei, Xiaomi) is registered in this
     * build, so there is nothing to unbind.
     */
    public void unregisterOfflineVendors() {
        LogUtil.d("unregisterOfflineVendors");
    }

    /**
     * Closes every page; killProcess also ends the process.
     */
    public static void exitApp(boolean killProcess) {
        BaseActivity.exit();
        if (killProcess) {
            Process.killProcess(Process.myPid());
            System.exit(0);
        }
    }
}
