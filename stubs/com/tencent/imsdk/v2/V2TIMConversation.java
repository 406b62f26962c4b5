// IM SDK stand-in written for this project (see V2TIMManager).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/** One account's view of a C2C or group conversation: its messages, unread count and pin. */
public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    private final int type;
    private final String peer;
    final List<V2TIMMessage> messages = new ArrayList<>();
    int unreadCount;
    boolean pinned;
    /** Rises with each message; the list shows the most recent first. */
    long orderKey;

    V2TIMConversation(int type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    static String id(boolean group, String peer) { return (group ? "group_" : "c2c_") + peer; }

    public String getConversationID() { return id(type == V2TIM_GROUP, peer); }

    public int getType() { return type; }

    public String getUserID() { return type == V2TIM_C2C ? peer : null; }

    public String getGroupID() { return type == V2TIM_GROUP ? peer : null; }

    public int getUnreadCount() { return unreadCount; }

    public boolean isPinned() { return pinned; }

    /** The group's name, or the other user's nickname; the id when neither is known. */
    public String getShowName() {
        V2TIMManager im = V2TIMManager.getInstance();
        synchronized (im) {
            String name = type == V2TIM_GROUP ? im.groupNames.get(peer) : im.nickNames.get(peer);
            return name == null || name.isEmpty() ? peer : name;
        }
    }

    public V2TIMMessage getLastMessage() {
        synchronized (V2TIMManager.getInstance()) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }
}
