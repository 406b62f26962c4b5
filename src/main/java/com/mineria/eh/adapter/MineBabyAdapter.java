/*
 * Binds treasure items into cards: two read-only ratings, a status label with up to three action
 * buttons, condition radio groups, an image and text, and for statuses 5 to 7 with time left, a
 * live countdown per row. The adapter creates its own holder subclass so that each row can own a
 * CountDownTimer. convert hands every binding to the holder, whose bind marks it non-recyclable
 * and may start the timer. Timers are stopped by onViewRecycled, by onViewDetachedFromWindow and
 * by the adapter's release(), which walks the positions that currently have a bound holder. The
 * countdown writes the remaining seconds back into the item, so a later bind resumes from that
 * point.
 */
package com.mineria.eh.adapter;

import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.mineria.eh.R;
import com.mineria.eh.bean.TreasureBean;
import com.mineria.eh.util.Time;
import com.mineria.eh.widget.HHXRatingBar;
import com.android.yfc.util.ResourcesUtil;
import com.android.yfc.util.glide.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.List;

import per.wsj.library.AndRatingBar;

/**
 * Adapter whose rows can run a live countdown. Each holder owns its own CountDownTimer, so timers
 * must be cancelled through onViewDetachedFromWindow, onViewRecycled or release().
 */
public class MineBabyAdapter extends BaseQuickAdapter<TreasureBean.ListBean, MineBabyAdapter.MineBabyTimeHolder> {

    /**
     * Set in onAttachedToRecyclerView and stays null until the adapter is attached; release()
     * needs it to look up the live holders by position.
     */
    private RecyclerView recyclerView;

    public MineBabyAdapter(int layoutResId, @Nullable List<TreasureBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView=recyclerView;
    }

    @Override
    protected MineBabyTimeHolder createBaseViewHolder(View view) {
        // BaseQuickAdapter builds its holders through this hook, so returning the subclass is what
        // lets convert and the lifecycle callbacks receive a MineBabyTimeHolder with its timer
        // field.
        return new MineBabyTimeHolder(view);
    }

    @Override
    public void onViewRecycled(@NonNull MineBabyTimeHolder holder) {
        // Stops any countdown before the holder is reused for another item, so an old timer cannot
        // keep writing into the new row's status text.
        holder.release();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull MineBabyTimeHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // A non-recyclable holder that leaves the window is discarded and never reaches
        // onViewRecycled, so its timer is cancelled here.
        holder.release();
    }

    /**
     * Stops the countdowns of every row that still has a holder. Positions run from 0 to
     * getData().size() - 1, and positions with no bound holder return null and are skipped. Any
     * exception is caught and printed, including the NullPointerException thrown when recyclerView
     * was never set because the adapter was never attached, so the caller never sees a failure.
     */
    public void release(){
        try {
            for (int position = 0; position < getData().size(); position++) {
                // Holders are cast to MineBabyTimeHolder, the type that createBaseViewHolder
                // returns.
                MineBabyTimeHolder holder = (MineBabyTimeHolder)recyclerView.findViewHolderForAdapterPosition(position);
                //不可见的位置没有对应的holder
                if (holder != null) {
                    holder.release();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void convert(MineBabyTimeHolder holder, TreasureBean.ListBean item) {
        // Delegates the whole binding to the holder, which passes itself in as the target of the
        // view lookups and click registrations.
        holder.bind(holder,item);
    }

    /**
     * Caches the rating bars, the status label and the three action buttons, and holds at most one
     * running CountDownTimer in countDownTimer.
     */
    static class MineBabyTimeHolder extends BaseViewHolder {
        //分数
        AndRatingBar star;
        //分数
        HHXRatingBar cs;
        //状态
        TextView tvState;
        //倒计时
        CountDownTimer countDownTimer;
        QMUIRoundButton rbRight;
        QMUIRoundButton rbLeft;
        CardView rbOmit;
        public MineBabyTimeHolder(View view) {
            super(view);
            star = view.findViewById(R.id.my_rat_ms);
            cs = view.findViewById(R.id.my_rat_cs);
            tvState = view.findViewById(R.id.tv_state);
            rbRight = view.findViewById(R.id.rb_right);
            rbLeft = view.findViewById(R.id.rb_left);
            rbOmit = view.findViewById(R.id.rb_omit);
        }

        public void bind(MineBabyTimeHolder holder,TreasureBean.ListBean item) {
            // Set on every bind, so RecyclerView discards this holder instead of handing it to
            // another item while its timer may still be running.
            holder.setIsRecyclable(false);
            //设置评常宝贝的分数
            star.setIsIndicator(true);
            // A describe of zero or less leaves the star bar at whatever rating it already shows.
            if (item.describe > 0) {
                star.setRating(item.describe);
            }
            //设置宝贝齐全的分数
            cs.setEnabled(false);
            // A non-empty quality_status must parse as a float, or parseFloat throws
            // NumberFormatException; an empty or null value leaves the bar unchanged.
            if (!TextUtils.isEmpty(item.quality_status)) {
                cs.setRating(Float.parseFloat(item.quality_status));
            }
            tvState.setVisibility(View.VISIBLE);
            // Registers the three buttons as child-click targets, so their taps go to the
            // adapter's item-child click listener instead of being handled here.
            holder.addOnClickListener(R.id.rb_right);
            holder.addOnClickListener(R.id.rb_left);
            holder.addOnClickListener(R.id.rb_omit);

            /**
             * 宝贝的状态 1是审核中  2是展示中  3为不通过  4为分享中
             */
            switch (item.status) {
                case "1":
                    tvState.setTextColor(ResourcesUtil.getColor(R.color.btn_bg_blue));
                    tvState.setText("审核中");
                    rbOmit.setVisibility(View.VISIBLE);
                    rbLeft.setVisibility(View.GONE);
                    rbRight.setVisibility(View.GONE);
                    break;
                case "2":
                    tvState.setTextColor(ResourcesUtil.getColor(R.color.btn_bg_blue));
                    tvState.setText("展示中");
                    rbRight.setVisibility(View.VISIBLE);
                    rbLeft.setVisibility(View.VISIBLE);
                    rbOmit.setVisibility(View.VISIBLE);
                    rbRight.setText("分享");
                    Drawable drawable4 = ResourcesUtil.getDrawable(R.mipmap.icon_order_share);
                    // setCompoundDrawables draws an icon only within its bounds, so each icon is
                    // first given its minimum width and height.
                    drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
                    rbRight.setCompoundDrawables(drawable4, null, null, null);
                    break;
                case "3":
                    tvState.setTextColor(ResourcesUtil.getColor(R.color.text_gold));
                    tvState.setText("不通过");
                    rbLeft.setVisibility(View.VISIBLE);
                    rbLeft.setText("编辑");
                    rbRight.setVisibility(View.GONE);
                    rbOmit.setVisibility(View.GONE);
                    Drawable drawable1 = ResourcesUtil.getDrawable(R.mipmap.icon_order_change);
                    drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                    rbLeft.setCompoundDrawables(drawable1, null, null, null);
                    break;
                case "4":
                    tvState.setTextColor(ResourcesUtil.getColor(R.color.btn_bg_blue));
                    tvState.setText("分享中");
                    rbRight.setVisibility(View.VISIBLE);
                    rbRight.setText("聊天");
                    Drawable drawable = ResourcesUtil.getDrawable(R.mipmap.icon_order_chat);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    rbRight.setCompoundDrawables(drawable, null, null, null);
                    rbLeft.setVisibility(View.GONE);
                    rbOmit.setVisibility(View.GONE);
                    break;
                case "5":
                case "6":
                case "7":
                    // item.time is a count of seconds held as a string and must parse as a long.
                    // For example, 120 starts a two-minute countdown and hides the edit button,
                    // while 0 or less shows the delisted label with the edit button visible.
                    if (Long.parseLong(item.time) > 0) {
                        startCountdown(Long.parseLong(item.time), item);
                        rbLeft.setVisibility(View.GONE);
                    } else {
                        tvState.setText("已下架");
                        rbLeft.setVisibility(View.VISIBLE);
                    }
                    // These settings apply to both branches, so the edit button gets its text and
                    // icon even while it is hidden.
                    tvState.setTextColor(ResourcesUtil.getColor(R.color.text_gray));
                    rbOmit.setVisibility(View.VISIBLE);
                    rbRight.setVisibility(View.GONE);
                    rbLeft.setText("编辑");
                    Drawable drawable2 = ResourcesUtil.getDrawable(R.mipmap.icon_order_change);
                    drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                    rbLeft.setCompoundDrawables(drawable2, null, null, null);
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
            // A clean_status of "2" or "3" hides the first row, shows the third row and checks the
            // bad or disinfect option; any other value checks good and shows only the first row.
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
            GlideUtil.show(itemView.getContext(),item.image,(ImageView) holder.getView(R.id.iv_baby_head));
            holder.setText(R.id.tv_name,item.name);
            // Renders the deposit with a prefix and a unit, for example 50 becomes "押金：50元".
            holder.setText(R.id.tv_yj,"押金："+item.deposit_setting+"元");
            holder.setText(R.id.tv_order,"ID："+item.baby_id);
            holder.setText(R.id.tv_remark,item.remark);
        }
        /**
         * 开始倒计时
         */
        public void startCountdown(Long seconds, TreasureBean.ListBean item) {
            // Cancelling first means a rebind replaces the timer instead of adding a second one,
            // so two timers never write to the same tvState.
            stopCountdown();
            // 90 seconds becomes a 90 000 ms timer that ticks once per second.
            countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Stores the whole seconds left back into the item; for example, 45,800 ms
                    // left stores "45", so rebinding this item restarts from that remainder and
                    // not from the first value.
                    item.time = millisUntilFinished / 1000 + "";
                    tvState.setText("已下架(" + Time.formatDateTime(millisUntilFinished / 1000) + ")");
                }

                @Override
                public void onFinish() {
                    // Only the label changes when the timer finishes; the buttons that bind set
                    // for the delisted state stay as they were.
                    tvState.setText("展示中");
                }
            }.start();
        }

        /**
         * 停止
         */
        public void stopCountdown() {
            // Does nothing when no timer is running, and clearing the field lets startCountdown
            // and release be called any number of times.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        }

        /**
         * Shared by the adapter's three release paths; it only stops the countdown.
         */
        public void release(){
            stopCountdown();
        }

    }
}
