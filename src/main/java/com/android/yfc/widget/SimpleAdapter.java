/*
 * Adapter for lists in which every row uses one layout. getView inflates a row only when no
 * recycled view is offered, keeps a SimpleViewHolder in the row's tag, and passes the row, holder,
 * position and item to the subclass's convert.
 */
package com.android.yfc.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 单布局通用适配器, 子类在 convert 中绑定数据
 */
public abstract class SimpleAdapter<T> extends BaseAdapter {

    private final Context mContext;
    private final int mLayoutId;
    private List<T> mData;

    public SimpleAdapter(Context context, List<T> data, int layoutId) {
        mContext = context;
        mData = data;
        mLayoutId = layoutId;
    }

    public abstract void convert(View convertView, SimpleViewHolder holder, int position, T item);

    public List<T> getData() {
        return mData;
    }

    public void setData(List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the position rather than the item when
        // the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SimpleViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
            holder = new SimpleViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Rows this adapter inflated always had a SimpleViewHolder put in their tag above.
            holder = (SimpleViewHolder) convertView.getTag();
        }
        convert(convertView, holder, position, getItem(position));
        return convertView;
    }
}
