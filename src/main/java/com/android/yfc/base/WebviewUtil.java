/*
 * Starts X5 web engine setup through QbSdk for the given Application and logs both completion
 * callbacks; an exception thrown by the setup call is logged rather than rethrown.
 */
package com.android.yfc.base;

import android.app.Application;

import com.android.yfc.util.LogUtil;
import com.tencent.smtt.sdk.QbSdk;

public class WebviewUtil {
    public static void initX5(Application application) {
        try {
            //x5内核初始化接口
            QbSdk.initX5Environment(application, new QbSdk.PreInitCallback() {
                @Override
                public void onViewInitFinished(boolean b) {
                    //x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                    LogUtil.v("onViewInitFinished is " + b);
                }

                @Override
                public void onCoreInitFinished() {
                    LogUtil.v("onCoreInitFinished");
                }
            });
        } catch (Exception e) {
            LogUtil.e(e, true);
        }
    }
}
