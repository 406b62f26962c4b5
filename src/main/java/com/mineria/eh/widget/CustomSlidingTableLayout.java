/*
 * A SlidingTabLayout with both standard view constructors, so it can be created in code or
 * inflated from XML.
 */
package com.mineria.eh.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * 首页分类标签栏
 */
public class CustomSlidingTableLayout extends SlidingTabLayout {

    public CustomSlidingTableLayout(Context context) {
        super(context);
    }

    public CustomSlidingTableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
