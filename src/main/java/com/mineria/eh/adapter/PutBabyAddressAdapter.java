/*
 * Binds delivery-address rows. The selected row (isSelect) gets the blue-bordered background and a
 * green location icon beside the city, and every other row gets gray versions. A "default" badge
 * shows only when isdefault is "1". Taps on the right-hand icon are routed to the adapter's
 * child-click listener.
 */
package com.mineria.eh.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mineria.eh.R;
import com.mineria.eh.bean.PutBabyBean;
import com.android.yfc.util.ResourcesUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PutBabyAddressAdapter extends BaseQuickAdapter<PutBabyBean.DeliveryaddressBean, BaseViewHolder> {


    public PutBabyAddressAdapter(int layoutResId, @Nullable List<PutBabyBean.DeliveryaddressBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PutBabyBean.DeliveryaddressBean item) {
        // Registering iv_right lets BaseQuickAdapter send taps on that icon to the child-click
        // listener instead of the row click.
        helper.addOnClickListener(R.id.iv_right);
        ConstraintLayout clBg = helper.getView(R.id.cl_bg);
        TextView tvCity = helper.getView(R.id.tv_city);

        if (item.isSelect) {
            clBg.setBackground(ResourcesUtil.getDrawable(R.drawable.btn_line_blue_radius10));

            Drawable drawable = ResourcesUtil.getDrawable(R.mipmap.icon_postion_green);
            // setCompoundDrawables draws a drawable using its bounds, so the bounds are set to its
            // minimum size first; without that it draws at zero size.
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            tvCity.setCompoundDrawables(drawable,null,null,null);
        } else {
            clBg.setBackground(ResourcesUtil.getDrawable(R.drawable.btn_line_gray_radius10));

            Drawable drawable = ResourcesUtil.getDrawable(R.mipmap.icon_postion_gray);
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            tvCity.setCompoundDrawables(drawable,null,null,null);
        }

        // Only the exact string "1" shows the badge; a null value would throw here.
        if (item.getIsdefault().equals("1")){
            helper.getView(R.id.tv_address_defalut).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_address_defalut).setVisibility(View.GONE);
        }

        // City and region are joined by one space; name and phone below by two.
        helper.setText(R.id.tv_city,item.getCity_name()+" "+item.getRegion_name());
        helper.setText(R.id.tv_detail,item.getDetail());
        helper.setText(R.id.tv_addres_name,item.getName() +"  "+item.getPhone() );
    }

}
