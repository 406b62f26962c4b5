/*
 * Binds delivery-period options with the same three states as the attribute list, read from
 * selectState. 0 shows unselected, 1 selected, and 2 a disabled mark with cl_bg disabled. Only the
 * name is shown, with no image.
 */
package com.mineria.eh.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mineria.eh.R;
import com.mineria.eh.bean.PutBabyBean;
import com.android.yfc.util.ResourcesUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RadioTimeAdapter extends BaseQuickAdapter<PutBabyBean.DeliveryperiodBean, BaseViewHolder> {


    public RadioTimeAdapter(int layoutResId, @Nullable List<PutBabyBean.DeliveryperiodBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, PutBabyBean.DeliveryperiodBean item) {

        ConstraintLayout clBg = helper.getView(R.id.cl_bg);

        helper.setText(R.id.tv_name, item.getName() );

        ImageView ivCheck = helper.getView(R.id.iv_check);

        // Each case sets both the mark and cl_bg's enabled flag, because holders are reused. A
        // selectState outside 0-2 leaves whatever the previous row set.
        switch (item.selectState) {
            case 0: {
                ivCheck.setImageDrawable(ResourcesUtil.getDrawable(R.mipmap.icon_unselect));
                clBg.setEnabled(true);
            }
            break;
            case 1: {
                ivCheck.setImageDrawable(ResourcesUtil.getDrawable(R.mipmap.icon_selected));
                clBg.setEnabled(true);

            }
            break;
            case 2: {

                ivCheck.setImageDrawable(ResourcesUtil.getDrawable(R.mipmap.icon_enable_select));
                clBg.setEnabled(false);
            }
            break;
        }
    }
}
