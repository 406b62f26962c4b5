/*
 * Binds notice entries to a system layout (type 1) or a user layout (type 2), chosen by each
 * bean's getItemType(). Both types fill the title, time, content and an image. They differ only in
 * which view receives the image, iv_img for system and iv_head for user. A small marker is shown
 * only when the status is "1".
 */
package com.mineria.eh.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mineria.eh.R;
import com.mineria.eh.bean.NoticeListBean;
import com.android.yfc.util.glide.GlideUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MnSdNoticeMultiAdapter extends BaseMultiItemQuickAdapter<NoticeListBean.ListBean, BaseViewHolder> {

    public MnSdNoticeMultiAdapter(List<NoticeListBean.ListBean> datas) {
        super(datas);
        addItemType(1, R.layout.item_sd_notice_system);
        addItemType(2, R.layout.item_sd_notice_user);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeListBean.ListBean item) {

        // getView returns null when the inflated layout has no such view, so each branch checks
        // before changing its visibility.
        TextView tv_num = helper.getView(R.id.tv_num);

        // Item types other than 1 and 2 match no case, and nothing is bound.
        switch (item.getItemType()) {
            case 1:
                if (tv_num != null) {
                    // Only the exact string "1" shows the marker. A null status would throw
                    // NullPointerException at equals.
                    if (item.getStatus().equals("1")) {
                        tv_num.setVisibility(View.VISIBLE);
                    } else {
                        tv_num.setVisibility(View.GONE);
                    }
                }

                helper.setText(R.id.tv_name, item.getTitlie());
                helper.setText(R.id.tv_time, item.getCreatetime());
                ImageView iv_img = helper.getView(R.id.iv_img);
                GlideUtil.show(mContext, item.getImage(), iv_img);
                helper.setText(R.id.tv_content, item.getContent());
                break;
            case 2:
                if (tv_num != null) {
                    if (item.getStatus().equals("1")) {
                        tv_num.setVisibility(View.VISIBLE);
                    } else {
                        tv_num.setVisibility(View.GONE);
                    }
                }
                helper.setText(R.id.tv_name, item.getTitlie());
                helper.setText(R.id.tv_time, item.getCreatetime());
                ImageView iv_head = helper.getView(R.id.iv_head);
                // The user layout puts the image into the head view instead of iv_img; the rest
                // matches case 1.
                GlideUtil.show(mContext, item.getImage(), iv_head);
                helper.setText(R.id.tv_content, item.getContent());
                break;
        }

    }


}
