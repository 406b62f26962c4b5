/*
 * An AppCompatTextView with the two standard constructors, so it can be created in code or from
 * XML layouts.
 */
package com.mineria.eh.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 带图标的 TextView: 图标由调用方 setBounds 后经 setCompoundDrawables 设置
 */
public class DrawableTextView extends AppCompatTextView {

    public DrawableTextView(Context context) {
        super(context);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
