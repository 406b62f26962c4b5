/*
 * Binds a user's collected items into cards showing the owner's avatar and nickname, two read-only
 * star ratings, a status label, a want button and a discard button, plus deposit, period and
 * location text. Each bind first clears the status text and hides the want button. The status
 * switch then shows the want button only for status "2", and the button is hidden again when the
 * item belongs to the current user. Both buttons are registered as child-click targets, so their
 * taps go to the adapter's item-child click listener.
 */
package com.mineria.eh.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.mineria.eh.R;
import com.mineria.eh.bean.CollectBean;
import com.android.yfc.util.ResourcesUtil;
import com.android.yfc.util.glide.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.List;

import per.wsj.library.AndRatingBar;

public class MineCollectAdapter extends BaseQuickAdapter<CollectBean.ListBean, BaseViewHolder> {

    public MineCollectAdapter(int layoutResId, @Nullable List<CollectBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CollectBean.ListBean item) {
        //设置评常宝贝的分数
        AndRatingBar star = holder.getView(R.id.my_rat_ms);
        star.setIsIndicator(true);
        // Ratings of zero or less are reset to 0, so a reused holder does not keep the previous
        // item's stars.
        if (item.getDescribe() > 0) {
            star.setRating(item.getDescribe());
        } else {
            star.setRating(0);
        }
        //设置宝贝齐全的分数
        AndRatingBar feel = holder.getView(R.id.my_rat_feel);
        feel.setIsIndicator(true);
        if (item.getLevel() > 0) {
            feel.setRating(item.getLevel());
        } else {
            feel.setRating(0);
        }
        //设置状态
        TextView tvState=holder.getView(R.id.tv_state);
        //想入的按钮
        QMUIRoundButton rbXr=holder.getView(R.id.rb_xr);
        //弃用
        CardView rbOmit=holder.getView(R.id.rb_omit);
        holder.addOnClickListener(R.id.rb_xr);
        holder.addOnClickListener(R.id.rb_omit);
        // Reset before the switch because holders are reused; without it, a row with an empty or
        // unknown status would show the label and want button of the item bound before it.
        tvState.setText("");
        rbXr.setVisibility(View.GONE);
        // An empty or null status skips the switch and keeps the cleared status text and hidden want button.
        if (!TextUtils.isEmpty(item.getStatus())) {
            /**
             * 宝贝的状态 1是审核中  2是展示中  3为不通过  4为分享中  5为冻结中  6、7为已下架
             */
            switch (item.getStatus()){
                // Only "2" makes the want button visible, and every recognised code shows the
                // discard button; a code outside 1 to 7 keeps the reset state.
                case "1":
                    tvState.setText("审核中");
                    rbXr.setVisibility(View.GONE);
                    rbOmit.setVisibility(View.VISIBLE);
                    tvState.setTextColor(ResourcesUtil.getColor(R.color.btn_bg_blue));
                    break;
                case "2":
                    tvState.setText("展示中");
                    rbXr.setVisibility(View.VISIBLE);
                    rbOmit.setVisibility(View.VISIBLE);
                    tvState.setTextColor(ResourcesUtil.getColor(R.color.btn_bg_blue));
                    break;
                case "3":
                    rbXr.setVisibility(View.GONE);
                    rbOmit.setVisibility(View.VISIBLE);
                    tvState.setText("不通过");
                    tvState.setTextColor(ResourcesUtil.getColor(R.color.text_gray));
                    break;
                case "4":
                    rbXr.setVisibility(View.GONE);
                    rbOmit.setVisibility(View.VISIBLE);
                    tvState.setText("分享中");
                    tvState.setTextColor(ResourcesUtil.getColor(R.color.text_gold));
                    break;
                case "5":
                    rbXr.setVisibility(View.GONE);
                    rbOmit.setVisibility(View.VISIBLE);
                    tvState.setText("冻结中");
                    tvState.setTextColor(ResourcesUtil.getColor(R.color.text_gray));
                    break;
                case "6":
                case "7":
                    rbXr.setVisibility(View.GONE);
                    rbOmit.setVisibility(View.VISIBLE);
                    tvState.setText("已下架");
                    tvState.setTextColor(ResourcesUtil.getColor(R.color.text_gray));
                    break;
                default:
                    break;
            }
        }

        //当自己收藏自己的宝贝时不显示想入
        if(item.getIsSelf()==1){
            // Applied after the switch, so it overrides the want button shown for status "2".
            rbXr.setVisibility(View.GONE);
        }
        GlideUtil.show(mContext,item.getImage(),(ImageView) holder.getView(R.id.iv_baby_head));
        GlideUtil.show(mContext,item.getAvatar(),(ImageView) holder.getView(R.id.iv_head));
        holder.setText(R.id.tv_name,item.getNickname());
        holder.setText(R.id.tv_content,item.getName());
        holder.setText(R.id.tv_yj,"押金："+item.getDeposit_setting()+"元");
        // Deposit and period render with their units, for example 50 and 7 become "押金：50元" and
        // "享期：7天".
        holder.setText(R.id.tv_xq,"享期："+item.getSingle_period()+"天");
        // Joins dis, a space, then city_id and region_id, with no separator between the last two.
        holder.setText(R.id.tv_order,item.getDis()+ " "+item.getCity_id()+item.getRegion_id());
    }
}
