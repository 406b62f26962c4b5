// TUIKit stand-in written for this project (see TUIKit.java).
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.List;

/** Loads the logged-in account's conversations (pinned first, then newest) and pins or deletes them. */
public class ConversationManagerKit {
    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();
    private final ConversationProvider provider = new ConversationProvider();

    public static ConversationManagerKit getInstance() { return INSTANCE; }

    /** Answers the ConversationProvider. */
    public void loadConversation(IUIKitCallBack callBack) {
        V2TIMManager.getConversationManager().getConversationList(new V2TIMValueCallback<List<V2TIMConversation>>() {
            @Override
            public void onSuccess(List<V2TIMConversation> conversations) {
                provider.getDataSource().clear();
                for (V2TIMConversation c : conversations) {
                    provider.getDataSource().add(new ConversationInfo(c));
                }
                callBack.onSuccess(provider);
            }

            @Override
            public void onError(int code, String desc) {
                callBack.onError("ConversationManagerKit", code, desc);
            }
        });
    }

    /** The changed conversations are read again with the rest, so the order stays right. */
    public void onRefreshConversation(List<V2TIMConversation> changed, IUIKitCallBack callBack) {
        loadConversation(callBack);
    }

    /** Pins an unpinned conversation, or unpins a pinned one. */
    public void setConversationTop(ConversationInfo conversation, IUIKitCallBack callBack) {
        V2TIMManager.getConversationManager().pinConversation(conversation.getConversationId(), !conversation.isTop(),
                TUIKit.answer("ConversationManagerKit", callBack));
    }

    public void deleteConversation(int index, ConversationInfo conversation) {
        provider.getDataSource().remove(conversation);
        V2TIMManager.getConversationManager().deleteConversation(conversation.getConversationId(), null);
    }
}
