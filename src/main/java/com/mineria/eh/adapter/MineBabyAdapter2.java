/*
 * Binds treasure items into selectable cards with no action buttons and no countdown: two
 * read-only ratings, a check icon that item.isSelect switches between selected and unselected, a
 * coloured status label, condition radio groups, an image, the name, the deposit and the ID. All
 * the work happens in convert on the library's plain BaseViewHolder. Each rating is reset to zero
 * when its value is absent, so a reused holder never keeps another item's score.
 */
package com.mineria.eh.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.mineria.eh.R;
import com.mineria.eh.bean.TreasureBean;
import com.mineria.eh.widget.HHXRatingBar;
import com.android.yfc.util.ResourcesUtil;
import com.android.yfc.util.glide.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import per.wsj.library.AndRatingBar;

public class MineBabyAdapter2 extends BaseQuickAdapter<TreasureBean.ListBean, BaseViewHolder> {
    public MineBabyAdapter2(int layoutResId, @Nullable List<TreasureBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TreasureBean.ListBean item) {
        //设置评常宝贝的分数
        AndRatingBar star = holder.getView(R.id.my_rat_ms);
        star.setIsIndicator(true);
        // Zero or less clears the bar.
        if (item.describe > 0) {
            star.setRating(item.describe);
        } else {
            star.setRating(0);
        }
        //设置宝贝齐全的分数
        HHXRatingBar cs = holder.getView(R.id.my_rat_cs);
        cs.setEnabled(false);
        if (!TextUtils.isEmpty(item.quality_status)) {
            // quality_status must parse as a float when it is non-empty; empty or null clears it.
            cs.setRating(Float.parseFloat(item.quality_status));
        } else {
            cs.setRating(0);
        }
        //设置状态
        TextView tvState = holder.getView(R.id.tv_state);
        //选中
        ImageView ivCheck = holder.getView(R.id.iv_check);
        // isSelect is only read here and nothing in this adapter changes it, so the icon changes
        // only when the row is bound again after the flag changes.
        if (item.isSelect) {
            ivCheck.setImageDrawable(ResourcesUtil.getDrawable(R.mipmap.icon_selected));
        } else {
            ivCheck.setImageDrawable(ResourcesUtil.getDrawable(R.mipmap.icon_unselect));
        }
        //宝贝的状态 1是审核中  2是展示中  3为不通过  4为分享中  5为冻结  6、7为下架
        switch (item.status) {
            // Status codes arrive as strings, and "6" and "7" share one label. A code outside 1 to
            // 7 leaves the label's text and colour as they were from the holder's earlier binding.
            case "1":
                tvState.setTextColor(ResourcesUtil.getColor(R.color.btn_bg_blue));
                tvState.setText("审核中");
                break;
            case "2":
                tvState.setTextColor(ResourcesUtil.getColor(R.color.btn_bg_blue));
                tvState.setText("展示中");
                break;
            case "3":
                tvState.setTextColor(ResourcesUtil.getColor(R.color.text_gold));
                tvState.setText("审核不通过");
                break;
            case "4":
                tvState.setTextColor(ResourcesUtil.getColor(R.color.btn_bg_blue));
                tvState.setText("分享中");
                break;
            case "5":
                tvState.setTextColor(ResourcesUtil.getColor(R.color.text_gold));
                tvState.setText("冻结");
                break;
            case "6":
            case "7":
                tvState.setTextColor(ResourcesUtil.getColor(R.color.text_gray));
                tvState.setText("下架");
                break;
            default:
                break;
        }

        //设置宝贝功能完好
        if (item.features_status.equals("1")) {
            RadioButton rbGood = (RadioButton) holder.getView(R.id.rb_good);
            rbGood.setChecked(true);
        } else {
            RadioButton rbBad = (RadioButton) holder.getView(R.id.rb_bad);
            rbBad.setChecked(true);
        }
        //设置包装是否完好
        if (item.package_status.equals("1")) {
            RadioButton rbBzGood = (RadioButton) holder.getView(R.id.rb_bz_good);
            rbBzGood.setChecked(true);
        } else {
            RadioButton rbBzBad = (RadioButton) holder.getView(R.id.rb_bz_bad);
            rbBzBad.setChecked(true);
        }

        //设置宝贝是否干净
        RadioButton rbQJGood = (RadioButton) holder.getView(R.id.rb_qj_good);
        LinearLayout llQjOne = (LinearLayout) holder.getView(R.id.ll_qj_one);
        RadioButton rbQJBad = (RadioButton) holder.getView(R.id.rb_qj_bad);
        LinearLayout llQjTwo = (LinearLayout) holder.getView(R.id.ll_qj_two);
        RadioButton rbQJBg = (RadioButton) holder.getView(R.id.rb_qj_disinfect);
        LinearLayout llQjThere = (LinearLayout) holder.getView(R.id.ll_qj_there);
        // clean_status must be non-null. "2" and "3" swap the first row for the third and check
        // the bad or disinfect option; any other value checks good and shows the first row.
        if (item.clean_status.equals("2")) {
            llQjOne.setVisibility(View.GONE);
            llQjThere.setVisibility(View.VISIBLE);
            rbQJBad.setChecked(true);
        } else if (item.clean_status.equals("3")) {
            llQjOne.setVisibility(View.GONE);
            llQjThere.setVisibility(View.VISIBLE);
            rbQJBg.setChecked(true);
        } else {
            rbQJGood.setChecked(true);
            llQjOne.setVisibility(View.VISIBLE);
            llQjThere.setVisibility(View.GONE);
        }
        // mContext is the context that BaseQuickAdapter supplies to its subclasses.
        GlideUtil.show(mContext,item.image,(ImageView) holder.getView(R.id.iv_baby_head));
        holder.setText(R.id.tv_name,item.name);
        // Renders the deposit with a prefix and a unit, for example 50 becomes "押金：50元".
        holder.setText(R.id.tv_yj,"押金："+item.deposit_setting+"元");
        holder.setText(R.id.tv_order,"ID："+item.baby_id);
    }
}
