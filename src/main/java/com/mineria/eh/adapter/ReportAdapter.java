/*
 * Binds report reasons as a name with a check mark that shows whether isSelect is set.
 */
package com.mineria.eh.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.mineria.eh.R;
import com.mineria.eh.bean.ReportBean;
import com.android.yfc.util.ResourcesUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ReportAdapter extends BaseQuickAdapter<ReportBean, BaseViewHolder> {


    public ReportAdapter(int layoutResId, @Nullable List<ReportBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ReportBean item) {
        helper.setText(R.id.tv_name,item.getName());
        ImageView ivCheck = helper.getView(R.id.iv_check);
        // Both branches set the drawable, so a reused holder never keeps the mark of an earlier
        // row.
        if (item.isSelect){
            ivCheck.setImageDrawable(ResourcesUtil.getDrawable(R.mipmap.icon_selected));
        }else {
            ivCheck.setImageDrawable(ResourcesUtil.getDrawable(R.mipmap.icon_unselect));
        }
    }
}
