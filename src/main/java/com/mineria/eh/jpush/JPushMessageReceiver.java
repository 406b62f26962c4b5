/*
 * Receives JPush callbacks and turns them into app actions. A pass-through custom message posts
 * two refresh events on EventBus, and a tapped notification opens NoticeDetailActivity for the
 * notice id in its extras. Alias and mobile-number results are handed to JTagAliasOperatorHelper,
 * which schedules retries for failed aliases.
 */
package com.mineria.eh.jpush;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

import com.mineria.eh.activity.noticemodule.NoticeDetailActivity;
import com.mineria.eh.bean.EventType;
import com.android.yfc.util.GsonUtil;
import com.android.yfc.util.LogUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * JPush消息接收
 */
public class JPushMessageReceiver extends cn.jpush.android.service.JPushMessageReceiver
{
    private static final String TAG = JPushMessageReceiver.class.getSimpleName();

    private static void logMessage(String message) {
        LogUtil.e(TAG, message);
    }

    /**
     * 收到自定义消息
     */
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        logMessage("[onMessage] 进入");
        //客户端收到了穿透消息

        super.onMessage(context, customMessage);
        // Both refresh events are posted for every custom message, and the message content is
        // never read.
        EventBus.getDefault().post(new EventType(EventType.FG_SECOND_FIT_REFRESH));
        EventBus.getDefault().post(new EventType(EventType.ORDER_THIRD_REFRESH));

    }

    /**
     * 点击通知栏消息后打开通知详情
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        logMessage("[onNotifyMessageOpened] 点击通知栏");
        try {
            // Any failure here, such as empty extras, a missing message or a non-numeric id
            // rejected by parseInt, is caught and logged, and no screen opens.
            JPushBean jPushBean = GsonUtil.gsonToBean(notificationMessage.notificationExtras, JPushBean.class);
            Intent intent = new Intent(context, NoticeDetailActivity.class);
            intent.putExtra("notice_id", Integer.parseInt(jPushBean.getMessage().getId()));
            // NEW_TASK is required because a receiver's context is not an Activity. CLEAR_TOP
            // clears any activities above an existing NoticeDetailActivity in that task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } catch(Exception e) {
            LogUtil.e(e);
        }
    }

    /**
     * 别名操作的回调
     */
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        // The helper sees the result before the superclass does, so a failed alias is already
        // queued for retry.
        JTagAliasOperatorHelper.getInstance().onAliasOperatorResult(jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    /**
     * 手机号码操作回调
     */
    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        JTagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    /**
     * 注册Id成功的回调
     */
    @Override
    public void onRegister(Context context, String s) {
        super.onRegister(context, s);
        logMessage("onRegister" + s);
    }

    /**
     * 连接状态的回调
     */
    @Override
    public void onConnected(Context context, boolean b) {
        super.onConnected(context, b);
    }
}
