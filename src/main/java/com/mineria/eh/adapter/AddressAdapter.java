/*
 * Adapts address list entries to rows, showing a default badge, the city and region, the detail
 * line, and the name with the phone number.
 */
package com.mineria.eh.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.mineria.eh.R;
import com.mineria.eh.bean.AddressBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressBean.ListBean, BaseViewHolder>{
    public AddressAdapter(int layoutResId, @Nullable List<AddressBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean.ListBean item) {
        // Both branches set visibility because rows are reused, so a badge shown for a default
        // address must be hidden again for the next row. Only the exact string "1" counts as
        // default, and a null value throws here.
        if(item.getIsdefault().equals("1")){
            helper.getView(R.id.tv_address_defalut).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_address_defalut).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_city,item.getCity_name() + " " + item.getRegion_name());
        helper.setText(R.id.tv_detail,item.getDetail());
        helper.setText(R.id.tv_addres_name,item.getName() + "  " + item.getPhone());
    }
}
