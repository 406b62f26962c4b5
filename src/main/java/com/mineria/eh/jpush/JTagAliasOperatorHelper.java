/*
 * Keeps the JPush alias and mobile number in line with the signed-in user through one shared
 * instance. init stores the application context, which resume, stopPush and the set calls all pass
 * to JPushInterface, so init must run first. resume restarts push and sends the phone number plus
 * an alias taken from the user id or the device id, each with a fresh request number from the
 * static sequence counter. Failed alias results come back through the receiver and are retried
 * every three seconds by a main-thread Handler, until one succeeds or stopPush clears the queue.
 * handleAction offers direct tag and alias requests using a sequence the caller chooses.
 */
package com.mineria.eh.jpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

import com.mineria.eh.util.UserUtil;
import com.android.yfc.util.LogUtil;
import com.android.yfc.util.Util;

import java.util.Set;

/**
 * 极光推送别名、手机号设置
 */
public class JTagAliasOperatorHelper {
    private static final String TAG = "JIGUANG-TagAliasHelper";
    private Context context;
    private static JTagAliasOperatorHelper mInstance;
    /**
     * Shared by every request this class numbers itself. It is incremented before each use, so the
     * first request sends 2; handleAction does not touch it.
     */
    public static int sequence = 1;
    /**
     * These are Message.what codes for the retry Handler, not JPush action codes.
     */
    public static final int setMobileNumber = 1;
    public static final int setAlias = 2;

    /**
     * Runs on the main looper, so delayed retries execute on the main thread. A msg.obj that is
     * not a String, including null, is dropped without a request.
     */
    private Handler delaySendHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Object object = msg.obj;
            switch (msg.what) {
                case setMobileNumber:
                    if (object instanceof String) {
                        setMobileNumber((String) object);
                    }
                    break;
                case setAlias:
                    if (object instanceof String) {
                        setAlias((String) object);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Uses double-checked creation, and the instance holds no context until init is called.
     */
    public static JTagAliasOperatorHelper getInstance() {
        if (mInstance == null) {
            synchronized (JTagAliasOperatorHelper.class) {
                if (mInstance == null) {
                    mInstance = new JTagAliasOperatorHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * 保存上下文
     */
    public void init(Context context) {
        if (context != null) {
            // Keeps the application context so the singleton does not hold on to an Activity. A
            // null argument leaves the previous context in place.
            this.context = context.getApplicationContext();
        }
    }

    /**
     * 恢复推送并设置手机号和别名
     */
    public void resume() {
        cn.jpush.android.api.JPushInterface.resumePush(context);
        // The phone number is sent even if it is empty or null; only the alias is filtered.
        setMobileNumber(UserUtil.getPhone());
        setAlias(getAlias());
    }

    /**
     * Prefers the user id and falls back to the device id. Returns null if both are empty or if
     * the chosen value fails JPushUtil.isValidTagAndAlias.
     */
    private String getAlias() {
        String alias = UserUtil.getId();
        if (TextUtils.isEmpty(alias)) {
            alias = Util.getDeviceId(context);
        }
        if (TextUtils.isEmpty(alias) || !JPushUtil.isValidTagAndAlias(alias)) {
            alias = null;
        }
        return alias;
    }

    /**
     * 手机号
     * @param mobileNumber 手机号
     */
    private void setMobileNumber(String mobileNumber) {
        sequence += 1;
        cn.jpush.android.api.JPushInterface.setMobileNumber(context, sequence, mobileNumber);
    }

    /**
     * 停止推送,不再接收通知
     * 同时清除当前通知栏的全部通知
     */
    public void stopPush() {
        // Pending alias retries are removed first, so none fires after push has been stopped.
        delaySendHandler.removeCallbacksAndMessages(null);
        cn.jpush.android.api.JPushInterface.stopPush(context);
        cn.jpush.android.api.JPushInterface.clearAllNotifications(context);
    }

    private void setAlias(String alias) {
        if (alias == null) {
            // A null alias sends nothing and leaves sequence unchanged.
            return;
        }
        sequence += 1;
        cn.jpush.android.api.JPushInterface.setAlias(context, sequence, alias);
    }

    /**
     * 别名、标签操作: action 1增加 2设置 3删除 4清除 5查询 6校验(标签); isAliasAction 为 true 时操作别名
     */
    public void handleAction(Context context, int sequence, TagAliasBean bean) {
        init(context);
        if (bean == null) {
            return;
        }
        if (bean.isAliasAction) {
            switch (bean.action) {
                case 2:
                    JPushInterface.setAlias(this.context, sequence, bean.alias);
                    break;
                case 3:
                    JPushInterface.deleteAlias(this.context, sequence);
                    break;
                case 5:
                    JPushInterface.getAlias(this.context, sequence);
                    break;
                default:
                    // Alias actions 1, 4 and 6 are not supported and are only logged.
                    LogUtil.e(TAG, "unsupport alias action type");
            }
            return;
        }
        switch (bean.action) {
            case 1:
                JPushInterface.addTags(this.context, sequence, bean.tags);
                break;
            case 2:
                JPushInterface.setTags(this.context, sequence, bean.tags);
                break;
            case 3:
                JPushInterface.deleteTags(this.context, sequence, bean.tags);
                break;
            case 4:
                JPushInterface.cleanTags(this.context, sequence);
                break;
            case 5:
                JPushInterface.getAllTags(this.context, sequence);
                break;
            case 6:
                // Only the first tag the Set's iterator yields is checked. A null or empty set
                // sends nothing.
                if (bean.tags != null && !bean.tags.isEmpty()) {
                    JPushInterface.checkTagBindState(this.context, sequence, bean.tags.iterator().next());
                }
                break;
            default:
                LogUtil.e(TAG, "unsupport tag action type");
        }
    }

    /**
     * 设置手机号
     */
    public void handleAction(Context context, int sequence, String mobileNumber) {
        init(context);
        // Unlike the private setMobileNumber, this uses the caller's sequence and refreshes the
        // stored context first.
        JPushInterface.setMobileNumber(this.context, sequence, mobileNumber);
    }

    /**
     * This is the input to handleAction. action selects the operation, isAliasAction chooses
     * between alias and tag handling, and only the matching alias or tags field is read.
     */
    public static class TagAliasBean {
        public int action;
        public Set<String> tags;
        public String alias;
        public boolean isAliasAction;
    }

    /**
     * Alias操作结果的回调,失败时延迟重试
     */
    public void onAliasOperatorResult(JPushMessage jPushMessage) {
        if (jPushMessage.getErrorCode() == 0) {
            LogUtil.e(TAG, "Alias设置成功" + jPushMessage.getAlias());
        } else {
            Message msg = new Message();
            msg.what = setAlias;
            msg.obj = jPushMessage.getAlias();
            // The alias reported in the failed result is retried after 3000 ms through setAlias,
            // which takes a new sequence. Each further failure schedules another retry.
            delaySendHandler.sendMessageDelayed(msg, 1000 * 3);
            LogUtil.e(TAG, "Alias失败:" + jPushMessage.getAlias() + "：" + jPushMessage.getErrorCode());
        }
    }

    public void onMobileNumberOperatorResult(JPushMessage jPushMessage) {
        if (jPushMessage.getErrorCode() == 0) {
            LogUtil.e(TAG, "手机号设置成功:" + jPushMessage.getMobileNumber());
        } else {
            // Mobile-number failures are only logged, and no retry is scheduled.
            LogUtil.e(TAG, "手机号设置失败:" + jPushMessage.getErrorCode());
        }
    }
}
