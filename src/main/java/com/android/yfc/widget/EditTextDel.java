/*
 * Adds a tap-to-clear icon to a text field: the right compound drawable is swapped in only while
 * the field has focus and holds text, and a release over that icon empties the field and tells an
 * optional listener. Text changes and focus changes both re-run the same show or hide step, so the
 * icon follows every edit and every focus move.
 */
package com.android.yfc.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * 带删除按钮的输入框: 获得焦点且有内容时右侧显示删除图标, 点击清空内容
 */
public class EditTextDel extends AppCompatEditText {

    public interface OnDeleteClickListener {
        void onDeleteClick();
    }

    private Drawable mDelDrawable;
    private OnDeleteClickListener mOnDeleteClickListener;

    public EditTextDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 布局中设置的右侧图标作为删除图标, 没有则用系统图标
        mDelDrawable = getCompoundDrawables()[2];
        if (mDelDrawable == null) {
            mDelDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
            int size = (int) getTextSize();
            mDelDrawable.setBounds(0, 0, size, size);
        }
        updateDelIcon();
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        mOnDeleteClickListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateDelIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateDelIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable right = getCompoundDrawables()[2];
        // Only ACTION_UP on a visible icon counts, and the hit zone runs from the icon's left edge
        // to the view's right edge: width 400, right padding 16 and an icon 40 wide give x >= 344.
        // Returning true keeps super from handling that release.
        if (right != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - right.getBounds().width()) {
            setText("");
            if (mOnDeleteClickListener != null) {
                mOnDeleteClickListener.onDeleteClick();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void updateDelIcon() {
        // 构造过程中 TextView 已会回调 onTextChanged
        if (mDelDrawable == null) {
            return;
        }
        Drawable[] d = getCompoundDrawables();
        // Left, top and bottom drawables are kept as they are; only the right slot changes.
        setCompoundDrawables(d[0], d[1], hasFocus() && length() > 0 ? mDelDrawable : null, d[3]);
    }
}
