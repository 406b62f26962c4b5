/*
 * Gathers static helpers around the Tencent chat SDK: configuration and startup, an offline-login
 * dialog, listener removal and logout. init must run first so that TUIKit is initialised before
 * the other helpers use the SDK. None of these helpers keeps any state apart from constants.
 */
package com.mineria.eh.helper;

import android.app.Activity;
import android.content.Context;

import com.mineria.eh.dialog.LoginOfflineDialog;
import com.android.yfc.util.LogUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

public class IMManager {
    private static final String TAG = "IMManager";
    // Tencent IM SDKAppID
    private static final int SDK_APP_ID = 0;

    /**
     * Builds default SDK, face and general configuration objects and turns off the group live
     * entry. It then hands them with SDK_APP_ID to TUIKit.init.
     */
    public static void init(Context context){
        TUIKitConfigs configs = TUIKit.getConfigs();
        configs.setSdkConfig(new V2TIMSDKConfig());
        configs.setCustomFaceConfig(new CustomFaceConfig());
        configs.setGeneralConfig(new GeneralConfig());
        configs.setEnableGroupLiveEntry(false);
        TUIKit.init(context, SDK_APP_ID,configs);
    }

    public static void showMessagePositiveDialog(){
        // The dialog attaches to whichever activity is currently on top, so it appears over the
        // screen the user is looking at.
        Activity activity = ActivityUtils.getTopActivity();
        new LoginOfflineDialog(activity).show();
    }

    public static void removeMessageListener(){
        // The listener passed here is a new anonymous instance, and each of its four overrides
        // only calls the base implementation.
        V2TIMManager.getInstance().removeSimpleMsgListener(new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
                super.onRecvC2CTextMessage(msgID, sender, text);
            }

            @Override
            public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
                super.onRecvC2CCustomMessage(msgID, sender, customData);
            }

            @Override
            public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
                super.onRecvGroupTextMessage(msgID, groupID, sender, text);
            }

            @Override
            public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
                super.onRecvGroupCustomMessage(msgID, groupID, sender, customData);
            }
        });
    }

    public static void loginOut(){
        // Logout is requested only when the SDK reports a logged-in status. In any other status
        // this method does nothing.
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
            TUIKit.logout(new IUIKitCallBack() {
                // Both outcomes are only written to the debug log. The caller receives no result
                // and cannot tell whether logout succeeded.
                @Override
                public void onSuccess(Object data) {
                    LogUtil.d(TAG, "TUIKit logout success");
                }

                @Override
                public void onError(String module, int code, String desc) {
                    LogUtil.d(TAG, "TUIKit logout failed. code: " + code + " errmsg: " + desc);
                }
            });
        }
    }
}
