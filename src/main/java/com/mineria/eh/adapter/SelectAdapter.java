/*
 * Binds each SelectBean to a row by loading its img into the image view with Glide. The delete
 * icon is hidden when index is true; otherwise it is shown and registered as a child click.
 */
package com.mineria.eh.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.mineria.eh.R;
import com.mineria.eh.bean.SelectBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectAdapter extends BaseQuickAdapter<SelectBean, BaseViewHolder> {
    public SelectAdapter(int layoutResId, @Nullable List<SelectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectBean item) {
        if (item.index){
            helper.getView(R.id.iv_del_img).setVisibility(View.GONE);
        }else {
            // Registering the icon lets the adapter's item-child click listener receive its taps.
            helper.addOnClickListener(R.id.iv_del_img);
            helper.getView(R.id.iv_del_img).setVisibility(View.VISIBLE);
        }
        Glide.with(mContext).load(item.img).into((ImageView) helper.getView(R.id.iv_img));

    }
}
