// TUIKit stand-in written for this project (see TUIKit.java).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

/** A message bubble a custom message draws its own view into. */
public interface ICustomMessageViewGroup {
    void addMessageContentView(View view);
}
