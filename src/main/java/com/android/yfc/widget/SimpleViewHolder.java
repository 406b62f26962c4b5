/*
 * Caches child view lookups for one row, so repeated binding skips findViewById.
 */
package com.android.yfc.widget;

import android.util.SparseArray;
import android.view.View;

/**
 * SimpleAdapter 的条目 ViewHolder, 缓存查找过的子 View
 */
public class SimpleViewHolder {

    private final View mConvertView;
    private final SparseArray<View> mViews = new SparseArray<>();

    SimpleViewHolder(View convertView) {
        mConvertView = convertView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = mConvertView.findViewById(id);
            mViews.put(id, view);
        }
        // Unchecked cast: asking for the wrong view type fails with ClassCastException where the
        // caller assigns the result.
        return (V) view;
    }

    public void setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
    }
}
