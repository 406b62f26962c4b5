/*
 * Keeps RadioButtons nested at any depth under this layout mutually exclusive. After inflation,
 * every button found in the tree gets a listener; when one becomes checked, check walks the whole
 * tree, checks that id and unchecks the rest, and then the group listener is told.
 */
package com.android.yfc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * 可多行排列的单选组: RadioButton 可放在任意层级的子布局中, 同时只有一个被选中
 */
public class MultiLineRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MultiLineRadioGroup group, int checkedId);
    }

    private OnCheckedChangeListener mOnCheckedChangeListener;
    /**
     * True while check is setting a button, so the listener that setChecked fires neither starts
     * another pass nor notifies.
     */
    private boolean mUpdating;

    public MultiLineRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    /**
     * 选中 id 对应的按钮, 不回调监听
     */
    public void setCheckWithoutNotif(int id) {
        // Checks the button with this id and unchecks all others; an id that matches no button
        // leaves every button unchecked.
        check(this, id);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only buttons present when inflation finishes get bound; buttons added later are not kept
        // exclusive.
        bind(this);
    }

    private void bind(View view) {
        if (view instanceof RadioButton) {
            ((RadioButton) view).setOnCheckedChangeListener((button, isChecked) -> {
                // Unchecking events are ignored, so only the newly checked button drives the pass.
                if (isChecked && !mUpdating) {
                    check(this, button.getId());
                    if (mOnCheckedChangeListener != null) {
                        mOnCheckedChangeListener.onCheckedChanged(this, button.getId());
                    }
                }
            });
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                bind(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private void check(View view, int id) {
        if (view instanceof RadioButton) {
            mUpdating = true;
            ((RadioButton) view).setChecked(view.getId() == id);
            mUpdating = false;
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                check(((ViewGroup) view).getChildAt(i), id);
            }
        }
    }
}
