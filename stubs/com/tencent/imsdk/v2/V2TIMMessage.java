// IM SDK stand-in written for this project (see V2TIMManager).
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    // The SDK names the element types here too; callers use both.
    public static final int V2TIM_ELEM_TYPE_TEXT = V2TIMElem.V2TIM_ELEM_TYPE_TEXT;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = V2TIMElem.V2TIM_ELEM_TYPE_CUSTOM;

    private final int elemType;
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;
    /** Set when sent: the sender, and the receiving user (C2C) or the group. */
    String sender;
    String userID;
    String groupID;

    V2TIMMessage(int elemType) { this.elemType = elemType; }

    public int getElemType() { return elemType; }

    public V2TIMTextElem getTextElem() { return textElem; }

    public V2TIMCustomElem getCustomElem() { return customElem; }

    public String getSender() { return sender; }

    public String getUserID() { return userID; }

    public String getGroupID() { return groupID; }

    public String getNickName() {
        synchronized (V2TIMManager.getInstance()) {
            return V2TIMManager.getInstance().nickNames.get(sender);
        }
    }

    /** Whether the logged-in account sent it: one stored message is shared by both sides. */
    public boolean isSelf() { return sender != null && sender.equals(V2TIMManager.getInstance().getLoginUser()); }
}
