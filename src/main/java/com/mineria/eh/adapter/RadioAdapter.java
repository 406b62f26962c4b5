/*
 * Binds attribute options in a three-state list. isSelect 0 shows the unselected mark, 1 the
 * selected mark, and 2 a disabled mark with cl_bg disabled. The option's un_image is loaded into
 * the icon with Glide.
 */
package com.mineria.eh.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mineria.eh.R;
import com.mineria.eh.bean.PutBabyBean;
import com.android.yfc.util.ResourcesUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RadioAdapter extends BaseQuickAdapter<PutBabyBean.AttributesBean, BaseViewHolder> {


    public RadioAdapter(int layoutResId, @Nullable List<PutBabyBean.AttributesBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, PutBabyBean.AttributesBean item) {

        ConstraintLayout clBg = helper.getView(R.id.cl_bg);


        // Always loads getUn_image(), whatever the selection state.
        Glide.with(mContext)
                .load(item.getUn_image())
                .into((ImageView) helper.getView(R.id.iv_icon));

        helper.setText(R.id.tv_name, item.getName());

        ImageView ivCheck = helper.getView(R.id.iv_check);

        // Cases 0 and 1 re-enable cl_bg because a recycled holder may still be disabled from an
        // earlier row. A value other than 0-2 changes neither the mark nor the enabled state, so
        // the holder keeps what it showed before.
        switch (item.isSelect) {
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
                // Disabling the container marks the option as not choosable.
                clBg.setEnabled(false);
            }
            break;
        }
    }
}
