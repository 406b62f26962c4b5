// TUIKit stand-in written for this project (see TUIKit.java).
package com.tencent.qcloud.tim.uikit.component;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A back button that closes the screen, a centred title, and a right-hand group with one icon. */
public class TitleBarLayout extends LinearLayout {
    private final ImageView leftIcon;
    private final TextView middleTitle;
    private final LinearLayout rightGroup;
    private final ImageView rightIcon;

    /**
     * There is only a code constructor, so this bar cannot be declared in layout XML, where the
     * kit's own title bar is normally placed.
     */
    public TitleBarLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        addView(leftIcon = new ImageView(context), size, size);
        addView(middleTitle = new TextView(context), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(rightGroup = new LinearLayout(context), size, size);
        rightGroup.addView(rightIcon = new ImageView(context), size, size);
        leftIcon.setContentDescription("返回");
        leftIcon.setOnClickListener(v -> {
            Context c = getContext();
            while (!(c instanceof Activity) && c instanceof ContextWrapper) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (c instanceof Activity) {
                ((Activity) c).finish();
            }
        });
        middleTitle.setGravity(Gravity.CENTER);
        middleTitle.setTextSize(18);
    }

    public TextView getMiddleTitle() { return middleTitle; }

    public LinearLayout getRightGroup() { return rightGroup; }

    public void setLeftIcon(int resId) { leftIcon.setImageResource(resId); }

    public void setRightIcon(int resId) { rightIcon.setImageResource(resId); }

    public void setOnRightClickListener(OnClickListener listener) { rightGroup.setOnClickListener(listener); }
}
