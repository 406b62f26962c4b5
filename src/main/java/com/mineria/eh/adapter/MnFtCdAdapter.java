/*
 * Binds one navigation entry to a list cell. Each cell's width is set to one fifth of the screen
 * width. The cell then shows either the entry's selected or unselected image, and its name.
 */
package com.mineria.eh.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mineria.eh.R;
import com.mineria.eh.bean.NavigationBean;
import com.android.yfc.util.glide.GlideUtil;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MnFtCdAdapter extends BaseQuickAdapter<NavigationBean, BaseViewHolder> {

    public MnFtCdAdapter(int layoutResId, List<NavigationBean> datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, NavigationBean item) {
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        // Five cells fit across the screen. For example, a 1080 px wide screen gives 1080 / 5 =
        // 216 px per cell, and integer division drops any remainder. The params are set again so
        // the new width is applied.
        layoutParams.width = ScreenUtils.getScreenWidth() / 5;
        helper.itemView.setLayoutParams(layoutParams);

        TextView tv_name = helper.getView(R.id.tv_name);
        ImageView iv_head = helper.getView(R.id.iv_head);
        GlideUtil.shortCutAndDisk(mContext, item.getUn_image(), iv_head);
        // The image chosen last is the one the row keeps: getImage() when the entry is selected,
        // getUn_image() otherwise.
        if (item.isSelect()) {
            GlideUtil.shortCutAndDisk(mContext, item.getImage(), iv_head);
        } else {
            GlideUtil.shortCutAndDisk(mContext, item.getUn_image(), iv_head);
        }
        tv_name.setText(item.getName());
    }
}
