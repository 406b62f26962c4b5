// IM SDK stand-in written for this project (see V2TIMManager).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Creates messages and works on V2TIMManager's shared state (listeners, history, unread counts,
 * local deletes) while holding its lock. Unlike the SDK's sendMessage, which also takes a
 * priority, an online-only flag and offline push info and returns the message's id, this
 * sendMessage takes none of them and returns nothing.
 */
public class V2TIMMessageManager {
    static final V2TIMMessageManager INSTANCE = new V2TIMMessageManager();
    private final V2TIMManager im = V2TIMManager.getInstance();

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage msg = new V2TIMMessage(V2TIMElem.V2TIM_ELEM_TYPE_TEXT);
        msg.textElem = new V2TIMTextElem(text);
        return msg;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMMessage msg = new V2TIMMessage(V2TIMElem.V2TIM_ELEM_TYPE_CUSTOM);
        msg.customElem = new V2TIMCustomElem(data);
        return msg;
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        synchronized (im) {
            im.msgListeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        synchronized (im) {
            im.msgListeners.remove(listener);
        }
    }

    /** Sends as the logged-in account to a user (receiver) or into a group (groupID). */
    public void sendMessage(V2TIMMessage msg, String receiver, String groupID, V2TIMValueCallback<V2TIMMessage> callback) {
        synchronized (im) {
            V2TIMManager.answer(callback, im.loginUser == null ? V2TIMManager.ERR_SDK_NOT_LOGGED_IN : send(im.loginUser, receiver, groupID, msg), msg);
        }
    }

    static int send(String from, String receiver, String groupID, V2TIMMessage msg) {
        msg.sender = from;
        msg.userID = groupID == null ? receiver : null;
        msg.groupID = groupID;
        return V2TIMManager.getInstance().deliver(msg);
    }

    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history(V2TIMConversation.id(false, userID), count, lastMsg, callback);
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history(V2TIMConversation.id(true, groupID), count, lastMsg, callback);
    }

    /** Up to count messages older than lastMsg (than none when null), newest first. */
    private void history(String conversationID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        synchronized (im) {
            Map<String, V2TIMConversation> mine = im.mine();
            V2TIMConversation c = mine == null ? null : mine.get(conversationID);
            List<V2TIMMessage> page = new ArrayList<>();
            for (int i = c == null ? -1 : (lastMsg == null ? c.messages.size() : c.messages.indexOf(lastMsg)) - 1; i >= 0 && page.size() < count; i--) {
                page.add(c.messages.get(i));
            }
            V2TIMManager.answer(callback, mine == null ? V2TIMManager.ERR_SDK_NOT_LOGGED_IN : 0, page);
        }
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        markRead(V2TIMConversation.id(false, userID), callback);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        markRead(V2TIMConversation.id(true, groupID), callback);
    }

    private void markRead(String conversationID, V2TIMCallback callback) {
        synchronized (im) {
            Map<String, V2TIMConversation> mine = im.mine();
            V2TIMConversation c = mine == null ? null : mine.get(conversationID);
            if (c != null && c.unreadCount > 0) {
                c.unreadCount = 0;
                im.changed(im.loginUser, c, false);
            }
            V2TIMManager.answer(callback, mine == null ? V2TIMManager.ERR_SDK_NOT_LOGGED_IN : 0, null);
        }
    }

    /** Removes the message from the logged-in account's copy of its conversation only. */
    public void deleteMessageFromLocalStorage(V2TIMMessage msg, V2TIMCallback callback) {
        synchronized (im) {
            Map<String, V2TIMConversation> mine = im.mine();
            V2TIMConversation c = mine == null || msg.sender == null ? null : mine.get(V2TIMManager.conversationID(msg, im.loginUser));
            boolean removed = c != null && c.messages.remove(msg);
            if (removed) {
                im.changed(im.loginUser, c, false);
            }
            V2TIMManager.answer(callback, mine == null ? V2TIMManager.ERR_SDK_NOT_LOGGED_IN : removed ? 0 : V2TIMManager.ERR_INVALID_PARAMETERS, null);
        }
    }
}
