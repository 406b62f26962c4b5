/*
 * Keeps one JPush controller per process that starts the push SDK, turns delivery on and off, and
 * registers this device's alias and mobile number. init stores the Application that every later
 * SDK call uses, so it must run before resume or stop. resume restarts stopped push, builds an
 * alias from the user id or device id, and hands it to JTagAliasOperatorHelper with a fresh
 * sequence number, followed by the user's phone. Taps on notifications go through
 * onNotifyMessageOpened: with MainActivity alive it posts two EventBus refresh events, otherwise
 * it caches the message in openedMessage and launches LaunchActivity so doNotifyMessageOpened can
 * replay it later.
 */
package com.mineria.eh.jpush;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

import com.mineria.eh.activity.MainActivity;
import com.mineria.eh.activity.loginmodule.LaunchActivity;
import com.mineria.eh.bean.EventType;
import com.mineria.eh.constant.Constant;
import com.mineria.eh.util.UserUtil;
import com.android.yfc.constant.LogConstant;
import com.android.yfc.log.Logable;
import com.android.yfc.log.UploadLogUtil;
import com.android.yfc.util.LogUtil;
import com.android.yfc.util.Util;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.LinkedHashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Jpush管理类<br>
 * Jpush: 初始化，设置别名、标签
 */
public class JPushManager implements Logable {
    private final static String TAG = JPushManager.class.getSimpleName();
    /**
     * Created lazily by getInstance and then shared for the life of the process.
     */
    private static JPushManager instance;

    private Application application;
    private NotificationMessage openedMessage;

    private JPushManager() {
        super();
    }

    /**
     * Double-checked creation: the outer null test skips locking once the instance exists, and the
     * inner one keeps two threads that both saw null from building two instances.
     */
    public static JPushManager getInstance() {
        if (null == instance) {
            synchronized (JPushManager.class) {
                if (null == instance) {
                    instance = new JPushManager();
                }
            }
        }
        return instance;
    }

    /**
     * Must be called before any other method here, because every SDK call uses the stored
     * application.
     */
    public void init(Application application) {
        this.application = application;
        doInit();
        // A 0 from the notification-enabled check is reported as an initialisation failure with a
        // long toast and a log line, but init still completes.
        if (0 == JPushInterface.isNotificationEnabled(application)) {
            String msg = "极光推送初始化失败";
            ToastUtils.showLong(msg);
            addProgramLog(msg);
        }
    }

    private void doInit() {
        // Debug mode is set first so that it already applies to the init call.
        JPushInterface.setDebugMode(Constant.isDebug());
        // 初始化 JPush
        JPushInterface.init(application);
        //停止JPush的crash处理
        JPushInterface.stopCrashHandler(application);
    }

    /**
     * 恢复推送业务
     */
    private void resumePush() {
        // Resuming only when push is stopped avoids a redundant SDK call, and stopPush uses the
        // mirror check.
        if (JPushInterface.isPushStopped(application)) {
            JPushInterface.resumePush(application);
        }
    }

    private void stopPush() {
        // Notifications already shown are removed even when push was already stopped.
        JPushInterface.clearAllNotifications(application);

        if (!JPushInterface.isPushStopped(application)) {
            JPushInterface.stopPush(application);
        }
    }

    /**
     * The order matters: push is resumed before the registration id is logged and before the alias
     * and phone are sent.
     */
    public void resume() {
        addProgramLog("恢复极光推送");
        resumePush();
        addProgramLog("极光推送注册成功 registrationID=" + JPushInterface.getRegistrationID(application));
        // Code 7 selects the alias branch, which sends action 2 with the alias from getAlias.
        onTagAliasAction(7);
        handleSetMobileNumber(UserUtil.getPhone());
    }

    public void stop() {
        addProgramLog("停止极光推送");
        stopPush();
    }

    /**
     * 处理缓存下来的极光通知打开消息
     */
    public void doNotifyMessageOpened(Context context) {
        // Does nothing without a context or a cached message, and clearing the field afterwards
        // keeps the same tap from being handled twice.
        if (null != context && null != openedMessage) {
            onNotifyMessageOpened(context, openedMessage);
            openedMessage = null;
        }
    }

    /**
     * 打开自定义的Activity
     */
    boolean onNotifyMessageOpened(Context context, final NotificationMessage message) {
        // Returns true only when the tap was cached and LaunchActivity started. It returns false
        // when MainActivity is in the stack, when message is null, or when anything throws,
        // because every Throwable is caught and logged.
        try {
            LogUtil.e(TAG, "NotificationMessage" + message);
            if (null != message) {
                String msg = "用户点击极光推送\n" + message.notificationTitle + "\n" + message.notificationContent;
                LogUtil.e(TAG, msg);
                UploadLogUtil.addLog(LogConstant.Type.TYPE_OPERATE, msg, this);

                // With MainActivity in the back stack the app is running, so the listening screens
                // are told to refresh and no page is opened.
                if (ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
                    Activity top = ActivityUtils.getTopActivity();
                    //检验目标Activity在栈中的状态
                    if (!top.isFinishing()) {
                        top.isDestroyed();
                    }

                    EventBus.getDefault().post(new EventType(EventType.FG_SECOND_FIT_REFRESH));

                    EventBus.getDefault().post(new EventType(EventType.ORDER_THIRD_REFRESH));
                } else {
                    //将消息缓存起来，在应用进程内部恢复后，再调用打开消息内容页面
                    openedMessage = message;
                    // NEW_TASK lets this start work from a context that is not an Activity.
                    ActivityUtils.startActivity(new Intent(context, LaunchActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    return true;
                }
            }
        } catch (Throwable e) {
            LogUtil.e(e);
        }
        return false;
    }

    private void addProgramLog(String log) {
        LogUtil.e(TAG, log);
    }

    /**
     * 设置标签、别名
     */
    private void onTagAliasAction(int action) {
        // Alias and tags start as null. Each case fills in the value its action needs and returns
        // early when that value is missing or invalid.
        String aliasStr = null;
        boolean isAliasAction = false;
        Set<String> tags = null;
        // Cases 1, 2, 3 and 6 send the tag set with the code unchanged, and cases 4 and 5 swap
        // their codes. Cases 7, 8 and 9 become alias actions with codes 2, 5 and 3. Any other code
        // does nothing.
        switch (action) {
            case 1:
                tags = getTags();
                if (null == tags) {
                    return;
                }
                break;
            case 2:
                tags = getTags();
                if (null == tags) {
                    return;
                }
                break;
            case 3:
                tags = getTags();
                if (null == tags) {
                    return;
                }
                break;
            case 4:
                action = 5;
                break;
            case 5:
                action = 4;
                break;
            case 6:
                tags = getTags();
                if (null == tags) {
                    return;
                }
                break;
            case 7:
                // 设置别名
                action = 2;
                aliasStr = getAlias();
                if (TextUtils.isEmpty(aliasStr)) {
                    return;
                }
                isAliasAction = true;
                break;
            case 8:
                action = 5;
                isAliasAction = true;
                break;
            case 9:
                action = 3;
                isAliasAction = true;
                break;
            default:
                return;
        }

        JTagAliasOperatorHelper.TagAliasBean bean = new JTagAliasOperatorHelper.TagAliasBean();
        bean.action = action;

        // The shared static sequence is bumped before each request so that every call gets a new
        // number; handleSetMobileNumber uses the same counter.
        JTagAliasOperatorHelper.sequence++;
        // Only one of alias or tags is filled, chosen by isAliasAction.
        if (isAliasAction) {
            bean.alias = aliasStr;
        } else {
            bean.tags = tags;
        }
        bean.isAliasAction = isAliasAction;
        JTagAliasOperatorHelper.getInstance().handleAction(application, JTagAliasOperatorHelper.sequence, bean);
    }

    /**
     * 设置手机号码
     */
    private void handleSetMobileNumber(String mobileNumber) {
        // Empty or invalid numbers are dropped without a log entry.
        if (!TextUtils.isEmpty(mobileNumber) && JPushUtil.isValidMobileNumber(mobileNumber)) {
            JTagAliasOperatorHelper.sequence++;
            JTagAliasOperatorHelper.getInstance().handleAction(application, JTagAliasOperatorHelper.sequence, mobileNumber);
        }
    }

    /**
     * 获取别名
     *
     * @return String
     */
    private String getAlias() {
        // For example, with no user id the device id becomes the alias if JPushUtil accepts it.
        // Otherwise null is returned and the alias step is skipped.
        String alias = UserUtil.getId();
        if (TextUtils.isEmpty(alias)) {
            alias = Util.getDeviceId(application);
        }
        if (TextUtils.isEmpty(alias) || !JPushUtil.isValidTagAndAlias(alias)) {
            return null;
        }
        addProgramLog("别名=" + alias);
        return alias;
    }

    /**
     * 获取标记
     *
     * @return Set<String>
     */
    private Set<String> getTags() {
        // LinkedHashSet keeps the order android, device type, device id and merges any duplicates.
        Set<String> tagSet = new LinkedHashSet<>();

        tagSet.add("android");
        tagSet.add(Constant.device);
        tagSet.add(Util.getDeviceId(application));
        // One invalid entry rejects the whole set, so no tags at all are sent rather than a
        // partial set.
        for (String tag : tagSet) {
            if (!JPushUtil.isValidTagAndAlias(tag)) {
                return null;
            }
        }
        return tagSet;
    }

    @Override
    public String getPageNameCN() {
        return "极光推送管理类";
    }
}
