// TUIKit stand-in written for this project (see TUIKit.java).
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The bar under a chat's title: a text on the left, another on the right; hidden until shown. */
public class NoticeLayout extends RelativeLayout {
    private final TextView content;
    private final TextView contentExtra;

    public NoticeLayout(Context context) {
        super(context);
        LayoutParams left = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        left.addRule(ALIGN_PARENT_START);
        LayoutParams right = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        right.addRule(ALIGN_PARENT_END);
        addView(content = new TextView(context), left);
        addView(contentExtra = new TextView(context), right);
        setVisibility(GONE);
    }

    public void alwaysShow(boolean show) { setVisibility(show ? VISIBLE : GONE); }

    public TextView getContent() { return content; }

    public TextView getContentExtra() { return contentExtra; }

    public void setOnNoticeClickListener(OnClickListener listener) { setOnClickListener(listener); }
}
