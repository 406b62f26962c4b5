// TUIKit stand-in written for this project (see TUIKit.java).
package com.tencent.qcloud.tim.uikit.modules.chat.base;

/** The entity of an IM offline push: who sent it, in which kind of chat, and its content. */
public class OfflineMessageBean {
    public String sender;
    public String nickname;
    public int chatType;
    /** A JSON object (e.g. a call invite with room_id and timeout) or text. */
    public Object content;
    /** Seconds since the epoch. */
    public long sendTime;
}
