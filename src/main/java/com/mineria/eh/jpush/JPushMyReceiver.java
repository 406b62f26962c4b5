/*
 * Receives JPush broadcasts and acts on each one by its action string. Registration, connection
 * and notification-received events are only logged. A tapped notification opens
 * NoticeDetailActivity for the notice id in its extra JSON. A custom message, which the SDK does
 * not show, is turned into a local notification that opens the same page. Every path first logs
 * the extras through printBundle, and any exception while handling is caught and logged.
 */
package com.mineria.eh.jpush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.mineria.eh.R;
import com.mineria.eh.activity.noticemodule.NoticeDetailActivity;
import com.android.yfc.util.GsonUtil;
import com.android.yfc.util.LogUtil;

import java.util.Iterator;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义推送接收
 */
public class JPushMyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPushMyReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();

            // requireNonNull throws when the intent carries no extras. The catch below then logs
            // it, and no branch runs.
            LogUtil.d(TAG, "[JPushMyReceiver] onReceive - " + intent.getAction() + ", extras: " +
                    printBundle(Objects.requireNonNull(bundle)));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                LogUtil.d(TAG, "[JPushMyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                LogUtil.d(TAG, "[JPushMyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                processCustomMessage(context, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                LogUtil.d(TAG, "[JPushMyReceiver] 接收到推送下来的通知");
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                LogUtil.d(TAG, "[JPushMyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                LogUtil.d(TAG, "[JPushMyReceiver] 用户点击打开了通知");
                String jResp = bundle.getString("cn.jpush.android.EXTRA");
                // EXTRA holds JSON whose message.id is parsed as an int. A missing message or a
                // non-numeric id throws and ends in the catch, so no page opens.
                JPushBean jPushBean = GsonUtil.gsonToBean(jResp, JPushBean.class);
                // 自定义页面
                Intent noticeDetailIntent = new Intent(context, NoticeDetailActivity.class);
                noticeDetailIntent.putExtra("notice_id", Integer.parseInt(jPushBean.getMessage().getId()));
                // NEW_TASK is needed to start an activity from a receiver context, and CLEAR_TOP
                // drops the activities above an existing NoticeDetailActivity.
                noticeDetailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(noticeDetailIntent);

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                LogUtil.w(TAG, "[JPushMyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                LogUtil.d(TAG, "[JPushMyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // The int and boolean keys are read with typed getters, and every other key goes through
        // the generic get.
        for (String key : bundle.keySet()) {
            switch (key) {
                case "cn.jpush.android.NOTIFICATION_ID":
                    sb.append("\nkey:").append(key).append(", value:").append(bundle.getInt(key));
                    break;
                case "cn.jpush.android.CONNECTION_CHANGE":
                    sb.append("\nkey:").append(key).append(", value:").append(bundle.getBoolean(key));
                    break;
                case "cn.jpush.android.EXTRA":
                    // An empty EXTRA adds nothing, and the loop moves on to the next key.
                    if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                        LogUtil.i(TAG, "This message has no Extra data");
                        continue;
                    }

                    try {
                        JSONObject json = new JSONObject(Objects.requireNonNull(bundle.getString("cn.jpush.android.EXTRA")));
                        Iterator<String> it = json.keys();

                        while (it.hasNext()) {
                            String myKey = it.next();
                            // Each top-level JSON field becomes its own line under the EXTRA key.
                            // For example, {"a":1} gives key:cn.jpush.android.EXTRA, value: [a -
                            // 1].
                            sb.append("\nkey:").append(key).append(", value: [")
                                    .append(myKey).append(" - ").append(json.optString(myKey)).append("]");
                        }
                    } catch (JSONException e) {
                        // Malformed JSON is only logged, and the lines already appended stay in
                        // the output.
                        LogUtil.e(TAG, "Get message extra JSON error!");
                    }

                    break;
                default:
                    sb.append("\nkey:").append(key).append(", value:").append(bundle.get(key));
                    break;
            }
        }
        return sb.toString();
    }

    // 自定义消息不会展示在通知栏，这里发出本地通知。
    private void processCustomMessage(Context context, Bundle bundle) {
        //创建意图
        Intent intent = new Intent(context, NoticeDetailActivity.class);
        // The detail page receives every extra of the custom message, and the notice id read from
        // its EXTRA as a tapped notification's is.
        intent.putExtras(bundle);
        JPushBean jPushBean = GsonUtil.gsonToBean(bundle.getString("cn.jpush.android.EXTRA"), JPushBean.class);
        int noticeId = Integer.parseInt(jPushBean.getMessage().getId());
        intent.putExtra("notice_id", noticeId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The notice id doubles as the request code, so different notices get separate pending
        // intents. FLAG_UPDATE_CURRENT lets a repeat of the same id replace the stored extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, noticeId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        String message = bundle.getString("cn.jpush.android.MESSAGE");

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        //创建渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android O on. The builder below uses the same id "1", so
            // both must change together.
            NotificationChannel notificationChannel =
                    new NotificationChannel("1", "channel_name", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "1");
        notificationBuilder.setAutoCancel(true)//可以自动清除
                .setContentText(message)//通知内容
                .setContentTitle("我是Title")//标题
                .setSmallIcon(R.mipmap.icon_logo)//icon
                .setDefaults(Notification.DEFAULT_ALL)//设置提醒方式 声音和手机震动
                .setFullScreenIntent(pendingIntent, true)
                .setContentIntent(pendingIntent);//点击事件

        // The id is whole seconds since the epoch: 1700000000123 ms becomes 1700000000. Two
        // messages in the same second share an id, so the second replaces the first.
        int notificationId = (int) (System.currentTimeMillis() / 1000);
        notificationManager.notify(notificationId, notificationBuilder.build());
    }

}
