// TUIKit stand-in written for this project (see TUIKit.java).
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {
    /** The kit shows the names the IM holds for each account (the backend imports them). */
    public void setUserNickname(String userNickname) {}
}
