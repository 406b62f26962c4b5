// TUIKit stand-in written for this project (see TUIKit.java).
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageInfo {
    private final V2TIMMessage timMessage;

    public MessageInfo(V2TIMMessage timMessage) { this.timMessage = timMessage; }

    public V2TIMMessage getTimMessage() { return timMessage; }

    /** The text of a text message; "[自定义消息]" for a custom one. */
    public Object getExtra() {
        return timMessage.getElemType() == V2TIMElem.V2TIM_ELEM_TYPE_TEXT ? timMessage.getTextElem().getText() : "[自定义消息]";
    }

    public boolean isSelf() { return timMessage.isSelf(); }
}
