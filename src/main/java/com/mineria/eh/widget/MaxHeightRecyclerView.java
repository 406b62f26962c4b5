/*
 * A RecyclerView that grows with its content only up to a height limit and scrolls beyond that.
 */
package com.mineria.eh.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 限制最大高度的 RecyclerView: 高度取 android:maxHeight, 未设置时为 250dp
 */
public class MaxHeightRecyclerView extends RecyclerView {
    private final int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxHeight});
        // The limit comes from android:maxHeight in the layout; without it the default is 250dp
        // converted to pixels, e.g. 750 px at density 3.
        maxHeight = a.getDimensionPixelSize(0, (int) (250 * getResources().getDisplayMetrics().density));
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The parent's height spec is replaced outright with AT_MOST maxHeight, so the list wraps
        // its items until it reaches the limit.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }
}
