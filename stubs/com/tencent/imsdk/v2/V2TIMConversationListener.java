// IM SDK stand-in written for this project (see V2TIMManager).
package com.tencent.imsdk.v2;

import java.util.List;

/** The in-memory IM has no server to sync with, so only the two conversation events come. */
public abstract class V2TIMConversationListener {
    public void onSyncServerStart() {}

    public void onSyncServerFinish() {}

    public void onSyncServerFailed() {}

    public void onNewConversation(List<V2TIMConversation> conversationList) {}

    public void onConversationChanged(List<V2TIMConversation> conversationList) {}
}
