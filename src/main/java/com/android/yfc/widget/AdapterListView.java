/*
 * Vertical LinearLayout that shows every adapter item at once and rebuilds whenever the adapter
 * reports a change.
 */
package com.android.yfc.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 不滚动的列表: 按适配器数据把条目依次加入本 LinearLayout, 数据变化时重建
 */
public class AdapterListView extends LinearLayout {

    private SimpleAdapter<?> mAdapter;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillViews();
        }
    };

    public AdapterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(SimpleAdapter<?> adapter) {
        if (mAdapter != null) {
            // Unregisters from the old adapter so that its changes no longer rebuild this view.
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        // Also runs for a null adapter, which just clears the children.
        fillViews();
    }

    private void fillViews() {
        // Each change drops all children and builds every item again, with no recycled views.
        removeAllViews();
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                addView(mAdapter.getView(i, null, this));
            }
        }
    }
}
