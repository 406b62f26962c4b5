// IM SDK stand-in written for this project (see V2TIMManager).
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    /** A message another account sent into one of the logged-in account's conversations. */
    public void onRecvNewMessage(V2TIMMessage msg) {}
}
