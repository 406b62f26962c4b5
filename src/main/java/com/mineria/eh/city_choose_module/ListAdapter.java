/*
 * Renders a city picker as a list of sections, where each section row holds its own grid of
 * cities. keys and lists are matched by index. A tap on a grid cell reaches the single listener as
 * a pair: section index and city index within that section. Callers resolve the pair back through
 * the same lists they passed in.
 */
package com.mineria.eh.city_choose_module;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.mineria.eh.R;
import com.mineria.eh.bean.City;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市列表: 每个分组 (最近访问、热门城市、各首字母) 一行, 行内是标题 recentHint 和城市格子 recent_city。
 * 最近、热门每行 3 个城市, 字母分组每行 1 个; 没有标题 (搜索结果) 时不显示标题。
 */
public class ListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Section titles by position. It may be shorter than lists; the extra sections then get no
     * title.
     */
    private final List<String> keys;
    /**
     * One city list per section; its size sets the row count. A null entry is shown as an empty
     * grid.
     */
    private final List<ArrayList<City>> lists;
    private OnButtonClickListener listener;

    public ListAdapter(Context context, List<String> keys, List<ArrayList<City>> lists) {
        this.context = context;
        this.keys = keys;
        this.lists = lists;
    }

    /**
     * Taps read this field when they happen, so a listener set after the rows were drawn still
     * receives them.
     */
    public void SetOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.recent_city, parent, false);
        }
        TextView hint = convertView.findViewById(R.id.recentHint);
        GridView grid = convertView.findViewById(R.id.recent_city);
        // For example, with two keys and three lists, position 2 gets a null key and its title is
        // hidden.
        String key = position < keys.size() ? keys.get(position) : null;
        hint.setVisibility(key == null ? View.GONE : View.VISIBLE);
        hint.setText(key);
        // Only the two fixed titles get three columns, matched by exact text. Any other key, or
        // none, gives one column.
        grid.setNumColumns("最近访问".equals(key) || "热门城市".equals(key) ? 3 : 1);
        List<City> cities = lists.get(position) != null ? lists.get(position) : new ArrayList<>();
        // A fresh grid adapter and click listener are set on every bind, because a recycled row
        // may have shown another section.
        grid.setAdapter(new CityAdapter(cities));
        // position is captured per bind, so the reported section index is that of the row as last
        // bound.
        grid.setOnItemClickListener((p, v, cityPosition, id) -> {
            if (listener != null) {
                listener.onClick(v, position, cityPosition);
            }
        });
        return convertView;
    }

    private class CityAdapter extends BaseAdapter {
        private final List<City> cities;

        CityAdapter(List<City> cities) {
            this.cities = cities;
        }

        @Override
        public int getCount() {
            return cities.size();
        }

        @Override
        public Object getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_city, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.city)).setText(cities.get(position).getShort_name());
            return convertView;
        }
    }

    public interface OnButtonClickListener {
        /**
         * @param sectionIndex 分组序号
         * @param cityIndex 组内城市序号
         */
        void onClick(View v, int sectionIndex, int cityIndex);
    }
}
