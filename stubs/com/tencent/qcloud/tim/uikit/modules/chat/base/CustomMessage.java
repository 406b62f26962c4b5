// TUIKit stand-in written for this project (see TUIKit.java).
package com.tencent.qcloud.tim.uikit.modules.chat.base;

/** The JSON of a custom message, read for its type key. */
public class CustomMessage {
    public String businessID;
}
