/*
 * Stand-in written for this project for the JPush client SDK (the push service can't be had here).
 * State: the registration id (made once per install) and the stopped flag live in SharedPreferences
 * "jpush"; alias, tags and mobile number live in memory. While push is stopped every call but
 * resumePush is ignored, as the SDK documents. Results reach the app's JPushMessageReceiver by a
 * broadcast of ACTION_RECEIVE_MESSAGE (extra "type" = register, connected, alias, tags, checkTag,
 * mobile, message or opened; extra "message" = JPushMessage). A test or server hands the app a
 * notification with the same broadcast (type "opened"/"message" and the EXTRA_* keys below), or
 * with the SDK's classic actions (e.g. cn.jpush.android.intent.NOTIFICATION_OPENED) for JPushMyReceiver.
 */
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.core.app.NotificationManagerCompat;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class JPushInterface {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";

    /**
     * Alias, number and tags live only in these static fields and are lost when the process ends,
     * whereas the SDK binds them on the JPush server.
     */
    private static String alias;
    private static String mobileNumber;
    private static final Set<String> tags = new LinkedHashSet<>();

    /**
     * This and stopCrashHandler have empty bodies here, whereas the SDK switches its debug logging
     * and stops its own crash reporting.
     */
    public static void setDebugMode(boolean debug) {
    }

    public static void stopCrashHandler(Context context) {
    }

    public static void init(Context context) {
        if (isPushStopped(context)) {
            return;
        }
        String id = getRegistrationID(context);
        send(context, new Intent("cn.jpush.android.intent.REGISTRATION").putExtra(EXTRA_REGISTRATION_ID, id));
        send(context, new Intent(ACTION_RECEIVE_MESSAGE).putExtra("type", "register").putExtra(EXTRA_REGISTRATION_ID, id));
        send(context, new Intent(ACTION_RECEIVE_MESSAGE).putExtra("type", "connected").putExtra(EXTRA_CONNECTION_CHANGE, true));
    }

    /**
     * The id is made locally on first call and kept in preferences, whereas the SDK's id is issued
     * by the JPush server on registration.
     */
    public static String getRegistrationID(Context context) {
        SharedPreferences sp = prefs(context);
        String id = sp.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            sp.edit().putString("registration_id", id).apply();
        }
        return id;
    }

    public static int isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled() ? 1 : 0;
    }

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean("stopped", false);
    }

    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean("stopped", true).apply();
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean("stopped", false).apply();
    }

    public static void clearAllNotifications(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    /**
     * The sequence argument is ignored and never reaches the reply, whereas the SDK hands it back
     * in the JPushMessage so a receiver can match a reply to its call. The same holds for each
     * method below that takes a sequence.
     */
    public static void setAlias(Context context, int sequence, String value) {
        alias(context, value, true);
    }

    public static void deleteAlias(Context context, int sequence) {
        alias(context, null, true);
    }

    public static void getAlias(Context context, int sequence) {
        alias(context, null, false);
    }

    public static void setMobileNumber(Context context, int sequence, String value) {
        if (!isPushStopped(context)) {
            mobileNumber = value;
            answer(context, "mobile", new JPushMessage(null, mobileNumber, null, false));
        }
    }

    public static void addTags(Context context, int sequence, Set<String> values) {
        tags(context, false, values, null);
    }

    public static void setTags(Context context, int sequence, Set<String> values) {
        tags(context, true, values, null);
    }

    public static void deleteTags(Context context, int sequence, Set<String> values) {
        tags(context, false, null, values);
    }

    public static void cleanTags(Context context, int sequence) {
        tags(context, true, null, null);
    }

    public static void getAllTags(Context context, int sequence) {
        tags(context, false, null, null);
    }

    public static void checkTagBindState(Context context, int sequence, String tag) {
        if (!isPushStopped(context)) {
            answer(context, "checkTag", new JPushMessage(null, null, Collections.singleton(tag), tags.contains(tag)));
        }
    }

    private static void alias(Context context, String value, boolean write) {
        if (!isPushStopped(context)) {
            if (write) {
                alias = value;
            }
            answer(context, "alias", new JPushMessage(alias, null, null, false));
        }
    }

    private static void tags(Context context, boolean clear, Set<String> add, Set<String> remove) {
        if (isPushStopped(context)) {
            return;
        }
        if (clear) {
            tags.clear();
        }
        if (add != null) {
            tags.addAll(add);
        }
        if (remove != null) {
            tags.removeAll(remove);
        }
        answer(context, "tags", new JPushMessage(null, null, new LinkedHashSet<>(tags), false));
    }

    private static void answer(Context context, String type, JPushMessage message) {
        send(context, new Intent(ACTION_RECEIVE_MESSAGE).putExtra("type", type).putExtra("message", message));
    }

    private static void send(Context context, Intent intent) {
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }
}
