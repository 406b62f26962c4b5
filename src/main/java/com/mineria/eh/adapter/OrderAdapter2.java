/*
 * Drives the live countdown and overtime clocks of the order list by mutating the row beans in
 * place: getTime() holds the seconds remaining and getOvertime() the seconds past the deadline,
 * both as decimal strings. A row moves through three states. Its countdown reaching zero sets both
 * status fields to "5". Its overtime reaching 86400 sets them to "6" (renewed, with a fresh
 * countdown) or "7" (settled). MyTask decides each change and sends mHandler one of four message
 * codes. The handler applies the change and chooses a partial rebind (payload "update-1" or
 * "update-2", handled in the three-argument onBindViewHolder) or a full rebind through convert.
 */
package com.mineria.eh.adapter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.mineria.eh.R;
import com.mineria.eh.bean.OrderListBean;
import com.android.yfc.util.ResourcesUtil;
import com.android.yfc.util.glide.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Adapter for the order list. A one-second Timer counts down each row's time in seconds, or counts
 * up its overtime once the order is at status "5". The timer thread posts each pass to the main
 * thread, where the results go straight to a Handler, which updates the rows with partial rebinds.
 */
public class OrderAdapter2 extends BaseQuickAdapter<OrderListBean.ListBean, BaseViewHolder> {


    /**
     * The destroy() call does nothing on a new instance because mTimer is still null. The single
     * mTask instance is scheduled once per adapter.
     */
    public OrderAdapter2(int layoutResId, @Nullable List<OrderListBean.ListBean> data) {
        super(layoutResId, data);

        destroy();
        if (mTimer == null) {
            mTimer = new Timer();
        }
        // A delay of 0 runs the first pass at once; after that a pass runs every 1000 ms.
        mTimer.schedule(mTask, 0L, 1000);
    }

    /**
     * Must be called by the owner when the list goes away, or the timer keeps ticking. A pass
     * already posted to the main thread is dropped too.
     */
    public void destroy() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
            // This is needed because MyTask.run reposts mTask itself through mHandler.post, so a
            // repost can still be waiting after the Timer is cancelled.
            mHandler.removeCallbacks(mTask);
        }
    }

    /**
     * Full bind. A null or empty getTime() hides the countdown as "0" does; anything else must be a
     * decimal string of seconds, or new BigDecimal throws.
     */
    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.ListBean item) {
        String createtime = item.getCreatetime();
        String state = "";
        int order_state = -1;
        // String concatenation shows "null" when the create time is null, instead of throwing.
        helper.setText(R.id.tv_order_time, createtime + "");
        GlideUtil.shortCut(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_head));
        GlideUtil.shortCut(mContext, item.getImage(), (ImageView) helper.getView(R.id.iv_baby_head));
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_content, item.getName());
        helper.setText(R.id.tv_yj, "押金：" + item.getDeposit() + "元");
        TextView tvXq = helper.getView(R.id.tv_xq);
        String delay = item.getDelay();
        // With no delay, a period of 7 shows "享期：7天"; with a delay of 3 it shows "享期：7+3天".
        if (TextUtils.isEmpty(delay)) {
            tvXq.setText("享期：" + item.getSingle_period() + "天");
        } else {
            tvXq.setText("享期：" + item.getSingle_period() + "+" + item.getDelay() + "天");
        }

        ImageView ivCheck = helper.getView(R.id.iv_check);
        if (item.isSelect) {
            ivCheck.setImageDrawable(ResourcesUtil.getDrawable(R.mipmap.icon_selected));
        } else {
            ivCheck.setImageDrawable(ResourcesUtil.getDrawable(R.mipmap.icon_unselect));
        }
        String remark = item.getRemark();
        // GONE removes the reason line from the layout, so rows without a remark are shorter.
        if (TextUtils.isEmpty(remark)) {
            helper.getView(R.id.tv_reason).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tv_reason, remark);
            helper.getView(R.id.tv_reason).setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.tv_order, "订单号：" + item.getOrder_sn());

        TextView tvState = helper.getView(R.id.tv_state);
        ImageView ivState = helper.getView(R.id.iv_state);
        //user_type 1 租客 ，2，分享者
        int color;
        // user_type 1 reads getStatus() and uses the blue badge; any other value reads
        // getShare_status() and uses the gold badge. Both map "1".."7" to 0..6. A status outside
        // that range leaves order_state at -1, so the label is empty and the colour stays
        // btn_bg_blue. Switching on a null String throws NullPointerException.
        if (item.getUser_type() == 1) {
            color = ResourcesUtil.getColor(R.color.btn_bg_blue);
            ivState.setImageDrawable(ResourcesUtil.getDrawable(R.mipmap.icon_rectangular_blue));

            String status = item.getStatus();
            switch (status) {
                case "1":
                    order_state = 0;
                    break;
                case "2":
                    order_state = 1;
                    break;
                case "3":
                    order_state = 2;
                    break;
                case "4":
                    order_state = 3;
                    break;
                case "5":
                    order_state = 4;
                    break;
                case "6":
                    order_state = 5;
                    break;
                case "7":
                    order_state = 6;
                    break;
            }
            // Codes 0-2 are blue, 3-5 gold and 6 gray.
            switch (order_state) {
                case 0:
                    color = ResourcesUtil.getColor(R.color.btn_bg_blue);
                    state = "下单成功";
                    break;
                case 1:
                    color = ResourcesUtil.getColor(R.color.btn_bg_blue);
                    state = "已收货";
                    break;
                case 2:
                    color = ResourcesUtil.getColor(R.color.btn_bg_blue);
                    state = "订单完成";
                    break;
                case 3:
                    color = ResourcesUtil.getColor(R.color.text_gold);
                    state = "已取消";
                    break;
                case 4:
                    color = ResourcesUtil.getColor(R.color.text_gold);
                    state = "已超时";
                    break;
                case 5:
                    color = ResourcesUtil.getColor(R.color.text_gold);
                    state = "已续约";
                    break;
                case 6:
                    color = ResourcesUtil.getColor(R.color.bg_gray);
                    state = "已理赔";
                    break;
            }
            tvState.setTextColor(color);

        } else {
            ivState.setImageDrawable(ResourcesUtil.getDrawable(R.mipmap.icon_rectangular_gold));
            color = ResourcesUtil.getColor(R.color.btn_bg_blue);
            String status = item.getShare_status();
            switch (status) {
                case "1":
                    order_state = 0;
                    break;
                case "2":
                    order_state = 1;
                    break;
                case "3":
                    order_state = 2;
                    break;
                case "4":
                    order_state = 3;
                    break;
                case "5":
                    order_state = 4;
                    break;
                case "6":
                    order_state = 5;
                    break;
                case "7":
                    order_state = 6;
                    break;
            }

            // Uses the same codes and colours as the user_type 1 branch; only the labels for codes
            // 0 and 1 differ.
            switch (order_state) {
                case 0:
                    color = ResourcesUtil.getColor(R.color.btn_bg_blue);
                    state = "收单成功";
                    break;
                case 1:
                    color = ResourcesUtil.getColor(R.color.btn_bg_blue);
                    state = "享客收货";
                    break;
                case 2:
                    color = ResourcesUtil.getColor(R.color.btn_bg_blue);
                    state = "订单完成";
                    break;
                case 3:
                    color = ResourcesUtil.getColor(R.color.text_gold);
                    state = "已取消";
                    break;
                case 4:
                    color = ResourcesUtil.getColor(R.color.text_gold);
                    state = "已超时";
                    break;
                case 5:
                    color = ResourcesUtil.getColor(R.color.text_gold);
                    state = "已续约";
                    break;
                case 6:
                    color = ResourcesUtil.getColor(R.color.bg_gray);
                    state = "已理赔";
                    break;

            }
            tvState.setTextColor(color);
        }
        tvState.setText(state);



        // INVISIBLE keeps the countdown's space in the layout, unlike GONE. Status "7" rows have
        // their time set to "0", so they land here.
        if (TextUtils.isEmpty(item.getTime()) || item.getTime().equals("0")) {
            helper.getView(R.id.tv_down_time).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.tv_down_time).setVisibility(View.VISIBLE);
            BigDecimal bigDecimal = new BigDecimal(item.getTime());
            long time = bigDecimal.longValue();
            time = time * 1000;
            if (time <= 0) {
                return;
            }

            // Splits the milliseconds into day, hour, minute and second. Example: "93784" gives
            // 93784000 ms, so day = 1, hour = 26 - 24 = 2, min = 1563 - 1440 - 120 = 3 and s = 4,
            // shown as "(1天02:03:04)".
            long day = time / (24 * 60 * 60 * 1000);
            long hour = time / (60 * 60 * 1000) - day * 24;
            long min = time / (60 * 1000) - day * 24 * 60 - hour * 60;
            long s = time / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;

            // Hour, minute and second are padded to two digits; the day count is not padded.
            helper.setText(R.id.tv_down_time, "(" + (day > 0 ? day : 0)
                    + "天" + (hour >= 10 ? hour : "0" + hour)
                    + ":" + (min >= 10 ? min : "0" + min)
                    + ":" + (s >= 10 ? s : "0" + s) + ")");
        }

    }


    /**
     * The timer's partial updates come through here with a payload; an empty payload list means a
     * full bind.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {

            // Only the first payload is looked at. "update-1" reformats the countdown from
            // getTime(); every other payload reformats the overtime from getOvertime().
            if (payloads.get(0).equals("update-1")) {
                BigDecimal bigDecimal = new BigDecimal(getData().get(position).getTime());


                long millis = bigDecimal.longValue();
                //毫秒
                millis = millis * 1000;
                // A value of zero or less hides the countdown for this row.
                if (millis <= 0) {
                    holder.getView(R.id.tv_down_time).setVisibility(View.INVISIBLE);
                    return;
                }
                long day = millis / (24 * 60 * 60 * 1000);
                long hour = millis / (60 * 60 * 1000) - day * 24;
                long min = millis / (60 * 1000) - day * 24 * 60 - hour * 60;
                long s = millis / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;
                holder.getView(R.id.tv_down_time).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_down_time, "(" + (day > 0 ? day : 0)
                        + "天" + (hour >= 10 ? hour : "0" + hour)
                        + ":" + (min >= 10 ? min : "0" + min)
                        + ":" + (s >= 10 ? s : "0" + s) + ")");
            } else {

                // Overtime shows no day part. Message 3 is only sent for overtime below 86400, so
                // here day is always 0 and hour is at most 23. Example: "3725" gives "(01:02:05)".
                BigDecimal bigDecimal = new BigDecimal(getData().get(position).getOvertime());


                long millis = bigDecimal.longValue();
                //毫秒
                millis = millis * 1000;
                if (millis <= 0) {
                    holder.getView(R.id.tv_down_time).setVisibility(View.INVISIBLE);
                    return;
                }
                long day = millis / (24 * 60 * 60 * 1000);
                long hour = millis / (60 * 60 * 1000) - day * 24;
                long min = millis / (60 * 1000) - day * 24 * 60 - hour * 60;
                long s = millis / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;
                holder.getView(R.id.tv_down_time).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_down_time, "(" + (hour >= 10 ? hour : "0" + hour)
                        + ":" + (min >= 10 ? min : "0" + min)
                        + ":" + (s >= 10 ? s : "0" + s) + ")");
            }
        }
    }

    /**
     * Stays null until the constructor runs, and is null again after destroy().
     */
    private Timer mTimer;
    /**
     * The same object serves as the Timer's task and as the Runnable posted to mHandler.
     */
    private MyTask mTask = new MyTask();
    /**
     * Bound to the main looper so the notify calls run on the UI thread. arg1 is the row index,
     * handled in the same main-thread pass that took it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {

            // Codes 1 and 3 are the per-second countdown and overtime ticks, which use partial
            // rebinds. Code 2 means the countdown reached zero, and code 4 means the overtime
            // reached 24 hours; both need a full rebind because the status changes.
            switch (msg.what) {
                case 1:
                    notifyItemChanged(msg.arg1, "update-1");
                    break;
                case 2:
                    // Both fields are set because MyTask treats a row as overtime when either
                    // field is "5", whatever its user_type.
                    getData().get(msg.arg1).setStatus("5");

                    getData().get(msg.arg1).setShare_status("5");
                    notifyItemChanged(msg.arg1);
                    break;
                case 3:
                    notifyItemChanged(msg.arg1, "update-2");
                    break;
                //超过24小时
                case 4:
                    // In the renewal branch the status becomes "6" and the countdown restarts at
                    // single_period days in seconds (e.g. 7 gives "604800"). Because the status is
                    // no longer "5", the next tick counts this row down again.
                    if (getData().get(msg.arg1).getIsRenewal() == 1) {
                        //轮训更改状态
                        getData().get(msg.arg1).setStatus("6");//6：已续约
                        getData().get(msg.arg1).setShare_status("6");
                        getData().get(msg.arg1).setTime(getData().get(msg.arg1).getSingle_period()*24*60*60+"");
                        getData().get(msg.arg1).setOvertime("0");
                        if (getData().get(msg.arg1).getUser_type() == 1) {
                            getData().get(msg.arg1).setRemark("享期超时24小时以上，已自动续约，扣除1枚虎符！");
                        } else {
                            getData().get(msg.arg1).setRemark("享期超时24小时以上，已自动续约，获得1枚虎符！");
                        }


                    } else {
                        //轮训更改状态 未续约的展示时间
                        //未续约，时间 设置为0 则展示 押金已转
                        getData().get(msg.arg1).setTime("0");

                        getData().get(msg.arg1).setStatus("7");//7：已理赔
                        getData().get(msg.arg1).setShare_status("7");
                        if (getData().get(msg.arg1).getUser_type() == 1) {
                            getData().get(msg.arg1).setRemark("享期超时24小时且无虎符可扣，押金已扣除！");
                        } else {
                            getData().get(msg.arg1).setRemark("享期超时24小时，扣除押金已转交至您钱包！");
                        }
                    }

                    // A full rebind is needed so that convert redraws the new status label, its
                    // colour and the remark.
                    notifyItemChanged(msg.arg1);
                    break;
            }

        }
    };

    /**
     * Once per second, moves the pass to the main thread, where each row index is handed to the
     * handler straight away.
     */
    class MyTask extends TimerTask {

        /**
         * On the Timer thread the task only reposts itself to the main looper and returns. The
         * posted copy then finds itself on the main thread and does the work, so the list is read
         * and changed on the UI thread only.
         */
        @Override
        public void run() {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                mHandler.post(this);
                return;
            }
            if (getData().isEmpty()) {
                getData().size();
            }
            // The size is read once; the handler changes beans in place but never adds or removes
            // rows during the loop.
            int size = getData().size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    //已超时的，轮训时间进行累加
                    if (getData().get(i).getStatus().equals("5") || getData().get(i).getShare_status().equals("5")) {
                        // Skips only this row for this tick.
                        if (TextUtils.isEmpty(getData().get(i).getOvertime())) {
                            //防止异常，跳过该条
                            continue;
                        }
                        // intValue() is used only to test the sign. A negative overtime is left as
                        // it is and never ticks.
                        BigDecimal bigDecimal = new BigDecimal(getData().get(i).getOvertime());
                        int time = bigDecimal.intValue();
                        // Counting continues from an overtime of 0 or more.
                        if (time >= 0) {
                            //大于等于零进行计时
                            OrderListBean.ListBean bean = getData().get(i);
                            BigDecimal bigDecimal2 = new BigDecimal(bean.getOvertime());
                            long nextOvertime = bigDecimal2.longValue();
                            nextOvertime++;

                            //超时超过一天时间时，自动续约
                            if (nextOvertime >= 24*60*60) {
                                bean.setOvertime("86400");

                                //发送修改界面消息
                                Message msg1 = mHandler.obtainMessage(4);
                                msg1.arg1 = i;

                                // dispatchMessage runs handleMessage at once on this main-thread
                                // pass rather than queueing the message, so the bean changes and
                                // the rebind happen before the next row is checked.
                                mHandler.dispatchMessage(msg1);
                            } else {
                                bean.setOvertime(String.valueOf(nextOvertime));

                                //超时，续约计时
                                //发送修改界面消息
                                Message msg1 = mHandler.obtainMessage(3);
                                msg1.arg1 = i;

                                mHandler.dispatchMessage(msg1);
                            }

                        }

                    } else {
                        // Skips only this row for this tick.
                        if (TextUtils.isEmpty(getData().get(i).getTime())) {
                            //防止异常，跳过该条
                            continue;
                        }
                        BigDecimal bigDecimal = new BigDecimal(getData().get(i).getTime());
                        int time = bigDecimal.intValue();
                        // A fraction such as "0.5" gives intValue 0 and is not counted. "10.7"
                        // steps to 9 because longValue drops the fraction.
                        if (time > 0&&!getData().get(i).getTime().equals("0")) {
                            //大于零进行倒计时
                            OrderListBean.ListBean bean = getData().get(i);
                            BigDecimal bigDecimal2 = new BigDecimal(bean.getTime());
                            long nextTime = bigDecimal2.longValue();
                            nextTime--;
                            // Example: "1" steps to 0, so time becomes "0" and message 2 sets
                            // status "5". From the next tick the row counts its overtime up,
                            // provided getOvertime() is not empty.
                            if (nextTime <= 0) {

                                bean.setTime("0");

                                Message msg1 = mHandler.obtainMessage(2);
                                msg1.arg1 = i;

                                mHandler.dispatchMessage(msg1);
                            } else {
                                // Above zero, only the countdown text is refreshed, through
                                // payload "update-1".
                                bean.setTime(String.valueOf(nextTime));

                                Message msg1 = mHandler.obtainMessage(1);
                                msg1.arg1 = i;

                                mHandler.dispatchMessage(msg1);
                            }
                        }
                    }


                }
            }
        }
    }
}
