/*
 * Stand-in written for this project: the JPush receiver base class. onReceive turns a
 * JPushInterface.ACTION_RECEIVE_MESSAGE broadcast (extra "type", see JPushInterface) into the
 * callback the app overrides; the defaults do nothing.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        JPushMessage result = (JPushMessage) intent.getSerializableExtra("message");
        switch (String.valueOf(intent.getStringExtra("type"))) {
            case "register":
                onRegister(context, intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID));
                break;
            case "connected":
                onConnected(context, intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false));
                break;
            case "alias":
                onAliasOperatorResult(context, result);
                break;
            case "tags":
                onTagOperatorResult(context, result);
                break;
            case "checkTag":
                onCheckTagOperatorResult(context, result);
                break;
            case "mobile":
                onMobileNumberOperatorResult(context, result);
                break;
            case "message":
                CustomMessage message = new CustomMessage();
                message.message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
                message.extra = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
                onMessage(context, message);
                break;
            case "opened":
                NotificationMessage notification = new NotificationMessage();
                notification.notificationTitle = intent.getStringExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE);
                notification.notificationContent = intent.getStringExtra(JPushInterface.EXTRA_ALERT);
                notification.notificationExtras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
                onNotifyMessageOpened(context, notification);
                break;
            default:
                break;
        }
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean connected) {
    }

    public void onMessage(Context context, CustomMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
    }
}
