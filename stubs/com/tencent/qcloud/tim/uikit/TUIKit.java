/*
 * Stand-in for Tencent's TUIKit chat kit (com.tencent.qcloud.tim.uikit), written for this project:
 * the kit is not served. Only the classes and members the app calls are here, as plain views built
 * in code (title bar, notice bar, message list, input bar, conversation list, pop menus) that do the
 * real work against the in-memory IM stand-in in com.tencent.imsdk.v2.
 */
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

public class TUIKit {
    private static Context appContext;

    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
        appContext = context.getApplicationContext();
        V2TIMManager.getInstance().initSDK(appContext, sdkAppID, configs.getSdkConfig());
    }

    public static Context getAppContext() { return appContext; }

    public static TUIKitConfigs getConfigs() { return TUIKitConfigs.getConfigs(); }

    public static void login(String userid, String usersig, IUIKitCallBack callback) {
        V2TIMManager.getInstance().login(userid, usersig, answer("TUIKit", callback));
    }

    public static void logout(IUIKitCallBack callback) {
        V2TIMManager.getInstance().logout(answer("TUIKit", callback));
    }

    /** Hands an IM answer on to a kit callback (onSuccess with null data). */
    public static V2TIMCallback answer(String module, IUIKitCallBack callback) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(module, code, desc);
            }
        };
    }
}
