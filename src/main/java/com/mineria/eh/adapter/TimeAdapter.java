/*
 * Shows each string in the time text view and cycles its alignment left, centre and right by
 * adapter position.
 */
package com.mineria.eh.adapter;

import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.mineria.eh.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TimeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public TimeAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_time,item);
        TextView tvTime = helper.getView(R.id.tv_time);
       // The alignment repeats every three positions. For example, position 4 gives 1 and is
       // centred, and position 5 gives 2 and is right-aligned.
       int index = helper.getAdapterPosition()%3;
       if (index == 0){//左
           tvTime.setGravity(Gravity.LEFT);
       }else if(index == 1){//中
           tvTime.setGravity(Gravity.CENTER);
       }else {
           tvTime.setGravity(Gravity.RIGHT);
       }
    }
}
