/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), written for this project: the served SDK
 * loads an Android device's native library and talks only to its maker's servers. This one keeps
 * the messaging state in memory in this process: the logged-in account, every account's C2C and
 * group conversations (a message from A to B lands in both), unread counts, pins, and the accounts
 * and groups the backend sets up through IMServer. Only members the app and the TUIKit stand-in call
 * are here. Callbacks and listeners run on the main looper, as the SDK's do.
 */
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGOUT = 3;
    // the SDK's error codes
    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_NOT_GROUP_MEMBER = 10007;
    static final int ERR_GROUP_NOT_FOUND = 10010;
    static final int ERR_GROUP_ID_IN_USE = 10021;
    static final int ERR_USER_SIG_INVALID = 70003;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    /** Account -> conversation id ("c2c_..." / "group_...") -> that account's conversation. */
    final Map<String, Map<String, V2TIMConversation>> conversations = new HashMap<>();
    final Map<String, Set<String>> groupMembers = new HashMap<>();
    final Map<String, String> groupNames = new HashMap<>();
    final Map<String, String> nickNames = new HashMap<>();
    /** Signatures the backend issued; an account it never imported accepts any non-empty one. */
    final Map<String, String> userSigs = new HashMap<>();
    V2TIMConversationListener conversationListener;
    final List<V2TIMConversationListener> conversationListeners = new ArrayList<>();
    final List<V2TIMAdvancedMsgListener> msgListeners = new ArrayList<>();
    private boolean initialized;
    String loginUser;
    private long seq;

    public static V2TIMManager getInstance() { return INSTANCE; }

    public static V2TIMConversationManager getConversationManager() { return V2TIMConversationManager.INSTANCE; }

    public static V2TIMMessageManager getMessageManager() { return V2TIMMessageManager.INSTANCE; }

    public static V2TIMGroupManager getGroupManager() { return V2TIMGroupManager.INSTANCE; }

    public static V2TIMSignalingManager getSignalingManager() { return V2TIMSignalingManager.INSTANCE; }

    public synchronized boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        initialized = true;
        return true;
    }

    public synchronized void login(String userID, String userSig, V2TIMCallback callback) {
        String issued = userSigs.get(userID);
        int code = !initialized ? ERR_SDK_NOT_INITIALIZED
                : userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty() ? ERR_INVALID_PARAMETERS
                : issued != null && !issued.equals(userSig) ? ERR_USER_SIG_INVALID : 0;
        if (code == 0) {
            loginUser = userID;
        }
        answer(callback, code, null);
    }

    public synchronized void logout(V2TIMCallback callback) {
        int code = loginUser == null ? ERR_SDK_NOT_LOGGED_IN : 0;
        loginUser = null;
        answer(callback, code, null);
    }

    public synchronized int getLoginStatus() { return loginUser != null ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT; }

    public synchronized String getLoginUser() { return loginUser; }

    /** Nothing in the app adds a simple listener, so there is none to remove. */
    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {}

    /** The logged-in account's conversations, or null when nobody is logged in. */
    synchronized Map<String, V2TIMConversation> mine() { return loginUser == null ? null : conversations(loginUser); }

    private Map<String, V2TIMConversation> conversations(String owner) {
        Map<String, V2TIMConversation> map = conversations.get(owner);
        if (map == null) {
            conversations.put(owner, map = new HashMap<>());
        }
        return map;
    }

    /** The conversation a message belongs to, as the given account sees it. */
    static String conversationID(V2TIMMessage msg, String owner) {
        return msg.groupID != null ? V2TIMConversation.id(true, msg.groupID)
                : V2TIMConversation.id(false, owner.equals(msg.sender) ? msg.userID : msg.sender);
    }

    /** Gives the account the conversation, creating it (and telling the account) when new. */
    synchronized V2TIMConversation open(String owner, boolean group, String peer) {
        String id = V2TIMConversation.id(group, peer);
        V2TIMConversation c = conversations(owner).get(id);
        if (c == null) {
            conversations(owner).put(id, c = new V2TIMConversation(group ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C, peer));
            c.orderKey = ++seq;
            changed(owner, c, true);
        }
        return c;
    }

    /**
     * Stores a sent message in the conversation of each account it reaches: sender and receiver,
     * or every member of the group. Answers 0 or an error code.
     */
    synchronized int deliver(V2TIMMessage msg) {
        Collection<String> owners = msg.groupID != null ? groupMembers.get(msg.groupID)
                : new LinkedHashSet<>(Arrays.asList(msg.sender, msg.userID));
        if (msg.sender == null || msg.sender.isEmpty() || msg.groupID == null && (msg.userID == null || msg.userID.isEmpty())) {
            return ERR_INVALID_PARAMETERS;
        } else if (owners == null) {
            return ERR_GROUP_NOT_FOUND;
        } else if (!owners.contains(msg.sender)) {
            return ERR_NOT_GROUP_MEMBER;
        }
        for (String owner : owners) {
            boolean self = owner.equals(msg.sender);
            V2TIMConversation c = open(owner, msg.groupID != null, msg.groupID != null ? msg.groupID : self ? msg.userID : msg.sender);
            c.messages.add(msg);
            c.orderKey = ++seq;
            c.unreadCount += self ? 0 : 1;
            changed(owner, c, false);
            if (!self && owner.equals(loginUser)) {
                for (V2TIMAdvancedMsgListener l : new ArrayList<>(msgListeners)) {
                    post(() -> l.onRecvNewMessage(msg));
                }
            }
        }
        return 0;
    }

    /** Tells the listeners of a change to one of the logged-in account's conversations. */
    synchronized void changed(String owner, V2TIMConversation c, boolean isNew) {
        if (!owner.equals(loginUser)) {
            return;
        }
        List<V2TIMConversationListener> all = new ArrayList<>(conversationListeners);
        if (conversationListener != null) {
            all.add(conversationListener);
        }
        List<V2TIMConversation> list = Collections.singletonList(c);
        for (V2TIMConversationListener l : all) {
            post(() -> {
                if (isNew) {
                    l.onNewConversation(list);
                } else {
                    l.onConversationChanged(list);
                }
            });
        }
    }

    static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    /** Answers a V2TIMCallback or V2TIMValueCallback (may be null): success when code is 0. */
    @SuppressWarnings("unchecked")
    static void answer(Object callback, int code, Object value) {
        if (callback == null) {
            return;
        }
        String desc = code == ERR_SDK_NOT_INITIALIZED ? "sdk not initialized" : code == ERR_SDK_NOT_LOGGED_IN ? "not logged in"
                : code == ERR_USER_SIG_INVALID ? "userSig is invalid" : code == ERR_GROUP_NOT_FOUND ? "group not found"
                : code == ERR_NOT_GROUP_MEMBER ? "not a member of the group" : "invalid parameters";
        post(() -> {
            if (callback instanceof V2TIMCallback) {
                if (code == 0) ((V2TIMCallback) callback).onSuccess(); else ((V2TIMCallback) callback).onError(code, desc);
            } else {
                if (code == 0) ((V2TIMValueCallback<Object>) callback).onSuccess(value); else ((V2TIMValueCallback<?>) callback).onError(code, desc);
            }
        });
    }
}
