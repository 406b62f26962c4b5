// TUIKit stand-in written for this project (see TUIKit.java).
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/** A row of the conversation list: the IM conversation it shows. */
public class ConversationInfo {
    private final V2TIMConversation conversation;

    public ConversationInfo(V2TIMConversation conversation) { this.conversation = conversation; }

    /** The IM's conversation id ("c2c_..." or "group_..."). */
    public String getConversationId() { return conversation.getConversationID(); }

    /** The other user's id, or the group id. */
    public String getId() { return isGroup() ? conversation.getGroupID() : conversation.getUserID(); }

    public String getTitle() { return conversation.getShowName(); }

    public boolean isGroup() { return conversation.getType() == V2TIMConversation.V2TIM_GROUP; }

    public boolean isTop() { return conversation.isPinned(); }

    public int getUnRead() { return conversation.getUnreadCount(); }

    public MessageInfo getLastMessage() {
        return conversation.getLastMessage() == null ? null : new MessageInfo(conversation.getLastMessage());
    }
}
