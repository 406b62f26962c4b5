package com.mineria.eh.thirdpush;

import android.content.Context;

import com.mineria.eh.activity.ImOpenActivity;
import com.android.yfc.util.GsonUtil;
import com.android.yfc.util.LogUtil;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;

import org.json.JSONObject;

/**
 * 离线消息跳转: 未超时的通话邀请打开通话, 其它消息打开对应聊天
 */
public class OfflineMessageDispatcher {

    public static void redirect(Context context, OfflineMessageBean entity) {
        if (entity == null) {
            return;
        }
        try {
            // The entity holds the same keys (sender, nickname, chatType, content) as an offline
            // push's "entity" JSON, so it takes the same path as a tapped notification.
            ImOpenActivity.openIM(context, new JSONObject(GsonUtil.gsonToString(entity)));
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }
}
