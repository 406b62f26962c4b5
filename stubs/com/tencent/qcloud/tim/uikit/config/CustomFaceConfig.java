// TUIKit stand-in written for this project (see TUIKit.java).
package com.tencent.qcloud.tim.uikit.config;

/** Emoji groups for the input bar; the stand-in has no emoji panel. */
public class CustomFaceConfig {
}
