// TUIKit stand-in written for this project (see TUIKit.java).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore;

import android.view.View;

/** One icon in the input bar's "more" panel. */
public class InputMoreActionUnit {
    private int iconResId;
    private View.OnClickListener onClickListener;

    public int getIconResId() { return iconResId; }

    public void setIconResId(int iconResId) { this.iconResId = iconResId; }

    public View.OnClickListener getOnClickListener() { return onClickListener; }

    public void setOnClickListener(View.OnClickListener onClickListener) { this.onClickListener = onClickListener; }
}
