/*
 * Binds home goods entries to one of two row layouts, picked by each bean's getItemType(). Type 2
 * rows use the "big" view IDs and also change the distance icon, text colour and love button by
 * the bean's getType(). All other rows use the plain view IDs. Both paths fill the name, image,
 * the three ratings (clamped to zero when not positive) and a collected/uncollected love icon.
 * They also register the love button as a child click, so taps reach the adapter's child-click
 * listener rather than being handled here.
 */
package com.mineria.eh.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mineria.eh.R;
import com.mineria.eh.bean.HomeGoodsBean;
import com.mineria.eh.widget.HHXRatingBar;
import com.android.yfc.util.ResourcesUtil;
import com.android.yfc.util.glide.GlideUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

import per.wsj.library.AndRatingBar;

public class MnFtCdMultiAdapter extends BaseMultiItemQuickAdapter<HomeGoodsBean.ListBean, BaseViewHolder> {

    public MnFtCdMultiAdapter(List<HomeGoodsBean.ListBean> datas) {
        super(datas);
        // The number passed to addItemType must match what getItemType() returns on each bean: 1
        // inflates the content row layout and 2 inflates the ad row layout.
        addItemType(1, R.layout.item_ft_child_content_list);
        addItemType(2, R.layout.item_ft_child_ad_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeGoodsBean.ListBean item) {

        int itemType = item.getItemType();
        // Only type 2 takes this branch. Every other type, including 1, falls through to the
        // plain-ID branch below.
        if (itemType == 2) {
            ImageView iv_big_love = helper.getView(R.id.iv_big_love);
            TextView tv_big_distance = helper.getView(R.id.tv_big_distance);

            // Both branches set the drawable, visibility and colour, because a recycled view keeps
            // whatever the previous row left on it. When getType() is 1, the icon is cleared, the
            // love button is hidden and the text is gray. Any other value restores all three.
            if (item.getType() == 1) {
                tv_big_distance.setCompoundDrawables(null, null, null, null);
                iv_big_love.setVisibility(View.GONE);
                tv_big_distance.setTextColor(ResourcesUtil.getColor(R.color.text_gray));
            } else {
                iv_big_love.setVisibility(View.VISIBLE);
                Drawable drawable = ResourcesUtil.getDrawable(R.mipmap.icon_big_postion);
                // setCompoundDrawables draws nothing useful without bounds, so the icon is sized
                // to a 16 dp square here. For example, at density 3 this is 48 × 48 px.
                drawable.setBounds(0, 0, QMUIDisplayHelper.dp2px(mContext, 16), QMUIDisplayHelper.dp2px(mContext, 16));
                tv_big_distance.setCompoundDrawables(drawable, null, null, null);
                tv_big_distance.setTextColor(ResourcesUtil.getColor(R.color.text_black));

            }
            tv_big_distance.setText(item.getDis());
            // Taps on the love button are reported through the adapter's child-click listener
            // along with this row's position.
            helper.addOnClickListener(R.id.iv_big_love);
            GlideUtil.shortCut(mContext, item.getImage(), helper.getView(R.id.iv_big_img));
            helper.setText(R.id.tv_big_name, item.getName());
            HHXRatingBar my_rat_cs_big = helper.getView(R.id.my_rat_cs_big);
            my_rat_cs_big.setEnabled(false);
            // A value of zero or below shows no stars.
            if (item.getQuality_status() > 0) {
                my_rat_cs_big.setRating(item.getQuality_status());
            } else {
                my_rat_cs_big.setRating(0);
            }
            AndRatingBar my_rat_ms_big = helper.getView(R.id.my_rat_ms_big);
            if (item.getDescribe() > 0) {
                my_rat_ms_big.setRating(item.getDescribe());
            } else {
                my_rat_ms_big.setRating(0);
            }

            AndRatingBar my_rat_gs_big = helper.getView(R.id.my_rat_gs_big);
            if (item.getLevel() > 0) {
                my_rat_gs_big.setRating(item.getLevel());
            } else {
                my_rat_gs_big.setRating(0);
            }
            // Only the value 10 shows the filled love icon. Any other value, zero included, shows
            // the outline icon, and both branches set an image so recycled rows are reset.
            if (item.getCollection_status() == 10) {
                iv_big_love.setImageDrawable(ResourcesUtil.getDrawable(R.mipmap.icon_big_loved));
            } else {
                iv_big_love.setImageDrawable(ResourcesUtil.getDrawable(R.mipmap.icon_big_love));
            }

        } else {
            // Same data as the type 2 branch but on the smaller view IDs. The distance text keeps
            // the drawables and colour its layout defines.
            helper.addOnClickListener(R.id.iv_love);
            helper.setText(R.id.tv_name, item.getName());
            GlideUtil.shortCut(mContext, item.getImage(), helper.getView(R.id.iv_img));
            HHXRatingBar my_rat_cs = helper.getView(R.id.my_rat_cs);
            my_rat_cs.setEnabled(false);
            if (item.getQuality_status() > 0) {
                my_rat_cs.setRating(item.getQuality_status());
            } else {
                my_rat_cs.setRating(0);
            }
            AndRatingBar my_rat_ms = helper.getView(R.id.my_rat_ms);
            if (item.getDescribe() > 0) {
                my_rat_ms.setRating(item.getDescribe());
            } else {
                my_rat_ms.setRating(0);
            }

            AndRatingBar my_rat_gs = helper.getView(R.id.my_rat_gs);
            if (item.getLevel() > 0) {
                my_rat_gs.setRating(item.getLevel());
            } else {
                my_rat_gs.setRating(0);
            }
            ImageView iv_love = helper.getView(R.id.iv_love);
            if (item.getCollection_status() == 10) {
                iv_love.setImageDrawable(ResourcesUtil.getDrawable(R.mipmap.icon_big_loved));
            } else {
                iv_love.setImageDrawable(ResourcesUtil.getDrawable(R.mipmap.icon_big_love));
            }
            TextView tv_distance = helper.getView(R.id.tv_distance);
            tv_distance.setText(item.getDis());
        }
    }
}
