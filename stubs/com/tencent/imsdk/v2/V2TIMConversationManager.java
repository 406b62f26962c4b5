// IM SDK stand-in written for this project (see V2TIMManager).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class V2TIMConversationManager {
    static final V2TIMConversationManager INSTANCE = new V2TIMConversationManager();
    private final V2TIMManager im = V2TIMManager.getInstance();

    /** The app's own listener; setting another replaces it. */
    public void setConversationListener(V2TIMConversationListener listener) {
        synchronized (im) {
            im.conversationListener = listener;
        }
    }

    /** Further listeners (the chat kit's lists), kept beside the app's one. */
    public void addConversationListener(V2TIMConversationListener listener) {
        synchronized (im) {
            im.conversationListeners.add(listener);
        }
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        synchronized (im) {
            im.conversationListeners.remove(listener);
        }
    }

    /** The logged-in account's conversations: pinned first, then the most recent first. */
    public void getConversationList(V2TIMValueCallback<List<V2TIMConversation>> callback) {
        // Answers the whole list at once; the SDK's list call pages through conversations with a
        // sequence and count and answers a result object instead of a plain list.
        synchronized (im) {
            Map<String, V2TIMConversation> mine = im.mine();
            List<V2TIMConversation> list = mine == null ? null : new ArrayList<>(mine.values());
            if (list != null) {
                Collections.sort(list, (a, b) -> a.pinned != b.pinned ? (a.pinned ? -1 : 1) : Long.compare(b.orderKey, a.orderKey));
            }
            V2TIMManager.answer(callback, list == null ? V2TIMManager.ERR_SDK_NOT_LOGGED_IN : 0, list);
        }
    }

    /** Removes the conversation and its messages from the logged-in account's list. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        synchronized (im) {
            Map<String, V2TIMConversation> mine = im.mine();
            V2TIMManager.answer(callback, mine == null ? V2TIMManager.ERR_SDK_NOT_LOGGED_IN
                    : mine.remove(conversationID) == null ? V2TIMManager.ERR_INVALID_PARAMETERS : 0, null);
        }
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        synchronized (im) {
            Map<String, V2TIMConversation> mine = im.mine();
            V2TIMConversation c = mine == null ? null : mine.get(conversationID);
            if (c != null) {
                c.pinned = isPinned;
                im.changed(im.loginUser, c, false);
            }
            V2TIMManager.answer(callback, mine == null ? V2TIMManager.ERR_SDK_NOT_LOGGED_IN : c == null ? V2TIMManager.ERR_INVALID_PARAMETERS : 0, null);
        }
    }
}
