// TUIKit stand-in written for this project (see TUIKit.java).
package com.tencent.qcloud.tim.uikit.modules.chat.base;

/** The payload of an IM offline push: {"entity": {...}}. */
public class OfflineMessageContainerBean {
    public OfflineMessageBean entity;
}
