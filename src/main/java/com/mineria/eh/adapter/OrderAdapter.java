/*
 * Drives an order list whose rows show a countdown that changes by itself once per second. A Timer
 * fires MyTask on its own thread. The task re-posts itself to the main looper, walks every row
 * there, lowers the remaining time or raises the overtime (both stored as decimal strings), and
 * dispatches a message with the row index to mHandler. The handler either asks for a payload
 * redraw, which onBindViewHolder turns into only the countdown text, or changes the row's status
 * and asks for a full rebind through convert. convert sets the four button fields before upDateUi
 * reads them, so within one bind those steps must stay in that order.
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
import androidx.cardview.widget.CardView;

import com.mineria.eh.R;
import com.mineria.eh.bean.OrderListBean;
import com.android.yfc.util.ResourcesUtil;
import com.android.yfc.util.glide.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.math.BigDecimal;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 订单
 */
public class OrderAdapter extends BaseQuickAdapter<OrderListBean.ListBean, BaseViewHolder> {
    /**
     * Point at the buttons of whichever row convert is binding right now; they are shared across
     * rows and only meaningful between their assignment in convert and the upDateUi call that
     * follows.
     */
    private QMUIRoundButton rbLeft, rbRight, rbCenter;
    private CardView rb_omit;

    /**
     * Bound to the main looper: MyTask posts each pass there from the Timer's thread and hands the
     * results here directly, so notifyItemChanged runs on the main thread. Messages 1 and 3 redraw only the countdown text. Messages
     * 2 and 4 change the status and rebind the whole row.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // msg.what picks the action and msg.arg1 is the row index in getData().
            switch (msg.what) {
                case 1:
                    notifyItemChanged(msg.arg1, "update-1");
                    break;
                case 2:

                    // Time ran out. Setting both status fields to "5" moves the row into the
                    // overtime branch of MyTask on the next tick. The full rebind hides the
                    // countdown because time is now "0", until the first update-2 redraw shows the
                    // overtime.
                    getData().get(msg.arg1).setStatus("5");
                    getData().get(msg.arg1).setShare_status("5");
                    notifyItemChanged(msg.arg1);
                    break;
                case 3:
                    notifyItemChanged(msg.arg1, "update-2");

                    break;
                case 4:
                    // Reached when overtime hits 86400 seconds. With renewal the row restarts as
                    // status "6" with a fresh time, so later ticks count it down again; for
                    // example, a single period of 7 days gives 7 × 86400 = 604800 seconds.
                    if (getData().get(msg.arg1).getIsRenewal() == 1) { //自动续约
                        getData().get(msg.arg1).setStatus("6");
                        getData().get(msg.arg1).setShare_status("6");
                        // 剩余时间以秒计
                        getData().get(msg.arg1).setTime(getData().get(msg.arg1).getSingle_period() * 24L * 60 * 60 + "");
                        getData().get(msg.arg1).setOvertime("0");
                        if (getData().get(msg.arg1).getUser_type() == 1) {//下单人
                            getData().get(msg.arg1).setRemark("享期超时24小时以上，已自动续约，扣除1枚虎符！");
                        } else {
                            getData().get(msg.arg1).setRemark("享期超时24小时以上，已自动续约，获得1枚虎符！");
                        }
                    } else {
                        // Without renewal the row ends as status "7" with time "0", so neither
                        // branch of MyTask changes it again.
                        getData().get(msg.arg1).setTime("0");
                        getData().get(msg.arg1).setStatus("7");
                        getData().get(msg.arg1).setShare_status("7");
                        if (getData().get(msg.arg1).getUser_type() == 1) {//下单人
                            getData().get(msg.arg1).setRemark("享期超时24小时且无虎符可扣，押金已扣除！");
                        } else {
                            getData().get(msg.arg1).setRemark("享期超时24小时，扣除押金已转交至您钱包！");
                        }
                    }
                    notifyItemChanged(msg.arg1);
                    break;
            }
        }
    };
    /**
     * One instance serves both as the TimerTask and as the Runnable posted to mHandler, which is
     * what lets destroy remove a queued post by reference.
     */
    private MyTask mTask = new MyTask();
    private Timer mTimer;

    public OrderAdapter(int layoutResId, @Nullable List<OrderListBean.ListBean> data) {
        super(layoutResId, data);
        destroy();
        if (mTimer == null) {
            mTimer = new Timer();
        }
        // No initial delay, then every 1000 ms, so the first pass runs right after construction
        // and each pass removes or adds one second.
        mTimer.schedule(mTask, 0, 1000);
    }


    /**
     * Stops the ticking, a pass already posted to the main thread included.
     */
    public void destroy() {
        if (mTimer != null) {
            // cancel stops future timer runs; removeCallbacks below drops a pass that is already
            // queued on the main looper.
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
            mHandler.removeCallbacks(mTask);
        }
    }


    /**
     * Once per second, moves the pass to the main thread, walks all rows, changes the stored
     * seconds and hands the row index in arg1 to the handler straight away.
     */
    class MyTask extends TimerTask {

        @Override
        public void run() {
            // Timer runs on its own thread. Re-posting makes the walk over getData() and the model
            // writes happen on the main thread, the same thread the RecyclerView binds on.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                mHandler.post(this);
                return;
            }
            if (getData().isEmpty()) {
                getData().size();
            }
            int size = getData().size();
            for (int i = 0; i < size; i++) {
                // Either status field at "5" puts the row in the overtime branch; the handler
                // always sets both together.
                if (getData().get(i).getStatus().equals("5") || getData().get(i).getShare_status().equals("5")) {//已超时
                    if (TextUtils.isEmpty(getData().get(i).getOvertime())) {
                        // An empty overtime skips only this row; rows after it are still ticked.
                        continue;
                    }
                    // Overtime counts up from 0 or more.
                    if (new BigDecimal(getData().get(i).getOvertime()).intValue() < 0) {
                        continue;
                    }
                    OrderListBean.ListBean listBean = getData().get(i);
                    // Parsed with BigDecimal so decimal strings are accepted. For example, "86399"
                    // becomes 86400, which is capped at "86400" and sends message 4, while "120"
                    // becomes "121" and sends message 3.
                    long nextOvertime = new BigDecimal(listBean.getOvertime()).longValue() + 1L;//一天以后自动续约
                    if (nextOvertime >= 60 * 60 * 24) {
                        listBean.setOvertime("86400");
                        Message message = mHandler.obtainMessage(4);
                        message.arg1 = i;
                        // dispatchMessage runs handleMessage immediately on this thread instead of
                        // queuing, so the row's change is finished before the loop moves to the
                        // next index.
                        mHandler.dispatchMessage(message);
                    } else {
                        listBean.setOvertime(String.valueOf(nextOvertime));
                        Message message = mHandler.obtainMessage(3);
                        message.arg1 = i;
                        mHandler.dispatchMessage(message);
                    }
                } else {
                    if (TextUtils.isEmpty(getData().get(i).getTime())) {
                        // As with overtime, an empty time skips only this row.
                        continue;
                    }
                    // The "0" check skips the finished case without a parse. The next check also
                    // skips negatives and fractions below one, since "0.5" has intValue 0.
                    if (getData().get(i).getTime().equals("0")) {
                        continue;
                    }

                    if (new BigDecimal(getData().get(i).getTime()).intValue() <= 0) {
                        continue;
                    } else {
                        OrderListBean.ListBean listBean = getData().get(i);
                        // For example, "1" becomes 0, so time is set to "0" and message 2 switches
                        // the row to overtime; "61" becomes "60" and sends message 1.
                        long nextTime = new BigDecimal(listBean.getTime()).longValue() - 1L;
                        if (nextTime <= 0) {
                            listBean.setTime("0");
                            Message message = mHandler.obtainMessage(2);
                            message.arg1 = i;
                            mHandler.dispatchMessage(message);
                        } else {
                            listBean.setTime(String.valueOf(nextTime));
                            Message message = mHandler.obtainMessage(1);
                            message.arg1 = i;
                            mHandler.dispatchMessage(message);
                        }
                    }
                }

            }
        }
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // No payload means a full rebind of the row.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Only the first payload is read. "update-1" shows the remaining time; anything else
            // (the handler sends "update-2") shows the overtime.
            if (payloads.get(0).equals("update-1")) {
                long time = new BigDecimal(getData().get(position).getTime()).longValue() * 1000;
                if (time <= 0) {
                    holder.getView(R.id.tv_down_time).setVisibility(View.INVISIBLE);
                    return;
                }
                // Splits milliseconds into parts. For example, time "90061" gives 90061000 ms,
                // which is day 1, hour 1, min 1, sec 1, shown as (1天01:01:01).
                long day = time / (24 * 60 * 60 * 1000);// 天
                long hour = time / (60 * 60 * 1000) - day * 24; // 小时
                long min = time / (60 * 1000) - day * 24 * 60 - hour * 60; // 分钟
                long sec = time / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;// 秒钟

                holder.getView(R.id.tv_down_time).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_down_time,
                        "(" +
                                (day > 0 ? day : 0)
                                + "天" +
                                (hour >= 10 ? hour : "0" + hour)
                                + ":" +
                                (min >= 10 ? min : "0" + min)
                                + ":" +
                                (sec >= 10 ? sec : "0" + sec)
                                + ")");
            } else {
                // MyTask caps overtime at 86400 seconds and sends a full rebind when it gets
                // there, so this text leaves out the day part. For example, 3725 s shows
                // (01:02:05).
                long time = new BigDecimal(getData().get(position).getOvertime()).longValue() * 1000;
                if (time <= 0) {
                    holder.getView(R.id.tv_down_time).setVisibility(View.INVISIBLE);
                    return;
                }
                long day = time / (24 * 60 * 60 * 1000);// 天
                long hour = time / (60 * 60 * 1000) - day * 24; // 小时
                long min = time / (60 * 1000) - day * 24 * 60 - hour * 60; // 分钟
                long sec = time / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;// 秒钟
                holder.getView(R.id.tv_down_time).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_down_time,
                        "(" +
                                (hour >= 10 ? hour : "0" + hour)
                                + ":" +
                                (min >= 10 ? min : "0" + min)
                                + ":" +
                                (sec >= 10 ? sec : "0" + sec)
                                + ")");
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.ListBean item) {
        // These fields must be set before any upDateUi call below, since upDateUi works on them
        // rather than on helper.
        rbLeft = (QMUIRoundButton) helper.getView(R.id.rb_left);
        rb_omit = helper.getView(R.id.rb_omit);
        rbCenter = (QMUIRoundButton) helper.getView(R.id.rb_center);
        rbRight = (QMUIRoundButton) helper.getView(R.id.rb_right);

        // Clicks on these ids go to the base adapter's child-click listener, not to code in this
        // class.
        helper.addOnClickListener(R.id.rb_left);
        helper.addOnClickListener(R.id.rb_omit);
        helper.addOnClickListener(R.id.rb_center);
        helper.addOnClickListener(R.id.rb_right);
        String st = item.getCreatetime();

        String stateText = "";
        helper.setText(R.id.tv_order_time, "" + st);
        GlideUtil.shortCut(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_head));
        GlideUtil.shortCut(mContext, item.getImage(), (ImageView) helper.getView(R.id.iv_baby_head));

        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_content, item.getName());
        helper.setText(R.id.tv_yj, "押金：" + item.getDeposit() + "元");
        TextView tv_xq = (TextView) helper.getView(R.id.tv_xq);

        // An empty delay shows only the base period; otherwise, for example, period 7 with delay
        // "3" shows 享期：7+3天.
        if (TextUtils.isEmpty(item.getDelay())) {
            tv_xq.setText("享期：" + item.getSingle_period() + "天");
        } else {
            tv_xq.setText("享期：" + item.getSingle_period() + "+" + item.getDelay() + "天");
        }

        // remark also carries the text the handler writes on renewal or deduction, so the full
        // rebind after message 4 shows it here.
        if (TextUtils.isEmpty(item.getRemark())) {
            helper.getView(R.id.tv_reason).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tv_reason, item.getRemark());
            helper.getView(R.id.tv_reason).setVisibility(View.VISIBLE);
        }


        helper.setText(R.id.tv_order, "订单号：" + item.getOrder_sn());
        int color = 0;
        TextView tv_state = helper.getView(R.id.tv_state);
        ImageView iv_state = helper.getView(R.id.iv_state);
        // user_type 1 reads status; any other value reads share_status and gets the gold badge. An
        // unlisted status keeps the default blue, leaves stateText empty and does not call
        // upDateUi.
        if (item.getUser_type() == 1) {//下单人
            color = ResourcesUtil.getColor(R.color.btn_bg_blue);
            iv_state.setImageDrawable(ResourcesUtil.getDrawable(R.mipmap.icon_rectangular_blue));
            switch (item.getStatus()) {
                case "1":
                    color = ResourcesUtil.getColor(R.color.btn_bg_blue);
                    // Arguments are omit, left, center, right; here omit, center and right are
                    // shown.
                    upDateUi(true, false, true, true);
                    stateText = "下单成功";
                    break;
                case "2":
                    //已收货
                    color = ResourcesUtil.getColor(R.color.btn_bg_blue);
                    upDateUi(false, false, false, true);
                    stateText = "已收货";
                    break;
                case "3":
                    //已完成
                    color = ResourcesUtil.getColor(R.color.btn_bg_blue);
                    upDateUi(true, false, false, false);
                    stateText = "订单完成";
                    break;
                case "4":
                    //已取消
                    color = ResourcesUtil.getColor(R.color.text_gold);
                    upDateUi(true, false, false, false);
                    stateText = "已取消";
                    break;
                case "5":
                    //已超时
                    color = ResourcesUtil.getColor(R.color.text_gold);
                    upDateUi(false, false, false, true);
                    stateText = "已超时";
                    break;
                case "6":
                    //已续约
                    color = ResourcesUtil.getColor(R.color.text_gold);
                    upDateUi(false, false, false, true);
                    stateText = "已续约";
                    break;
                case "7":
                    //已理赔
                    color = ResourcesUtil.getColor(R.color.bg_gray);
                    upDateUi(true, false, false, false);
                    stateText = "已理赔";
                    break;

            }
            tv_state.setTextColor(color);


        } else {
            iv_state.setImageDrawable(ResourcesUtil.getDrawable(R.mipmap.icon_rectangular_gold));
            color = ResourcesUtil.getColor(R.color.btn_bg_blue);
            switch (item.getShare_status()) {
                case "1":
                    color = ResourcesUtil.getColor(R.color.btn_bg_blue);
                    upDateUi(false, false, false, true);
                    stateText = "收单成功";
                    break;
                case "2":
                    //已收货
                    color = ResourcesUtil.getColor(R.color.btn_bg_blue);
                    // In share status "2", the left button shows only while no delay is set.
                    if (TextUtils.isEmpty(item.getDelay())) {
                        upDateUi(false, true, true, true);
                    } else {
                        upDateUi(false, false, true, true);
                    }
                    stateText = "享客收货";
                    break;
                case "3":
                    //已完成
                    color = ResourcesUtil.getColor(R.color.btn_bg_blue);
                    upDateUi(true, false, false, false);
                    stateText = "订单完成";
                    break;
                case "4":
                    //已取消
                    color = ResourcesUtil.getColor(R.color.text_gold);
                    upDateUi(true, false, false, false);
                    stateText = "已取消";
                    break;
                case "5":
                    //已超时
                    color = ResourcesUtil.getColor(R.color.text_gold);
                    upDateUi(false, false, false, true);
                    stateText = "已超时";
                    break;
                case "6":
                    //已续约
                    color = ResourcesUtil.getColor(R.color.text_gold);
                    upDateUi(false, false, true, true);
                    stateText = "已续约";
                    break;
                case "7":
                    //已理赔
                    color = ResourcesUtil.getColor(R.color.bg_gray);
                    upDateUi(true, false, false, false);
                    stateText = "已理赔";
                    break;

            }
            tv_state.setTextColor(color);
        }

        tv_state.setText(stateText);

        // INVISIBLE rather than GONE keeps the row height unchanged while the countdown is hidden.
        // Rows in status "5" have time "0", so only update-2 redraws show their overtime.
        if (TextUtils.isEmpty(item.getTime()) || item.getTime().equals("0")) {
            helper.getView(R.id.tv_down_time).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.tv_down_time).setVisibility(View.VISIBLE);
            long time = new BigDecimal(item.getTime()).longValue() * 1000;
            if (time <= 0) {
                return;
            }
            // Same split and format as the update-1 payload path, so a full rebind and a
            // per-second redraw show the same text.
            long day = time / (24 * 60 * 60 * 1000);// 天
            long hour = time / (60 * 60 * 1000) - day * 24; // 小时
            long min = time / (60 * 1000) - day * 24 * 60 - hour * 60; // 分钟
            long sec = time / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;// 秒钟
            helper.setText(R.id.tv_down_time,
                    "(" +
                            (day > 0 ? day : 0)
                            + "天" +
                            (hour >= 10 ? hour : "0" + hour)
                            + ":" +
                            (min >= 10 ? min : "0" + min)
                            + ":" +
                            (sec >= 10 ? sec : "0" + sec)
                            + ")");
        }
    }

    /**
     * Each flag maps to one button: true shows it, false removes it from the layout with GONE. It
     * acts on whichever row convert last assigned to the fields.
     */
    private void upDateUi(boolean omit, boolean left, boolean center, boolean right) {
        if (omit) {
            rb_omit.setVisibility(View.VISIBLE);
        } else {
            rb_omit.setVisibility(View.GONE);
        }

        if (left) {
            rbLeft.setVisibility(View.VISIBLE);
        } else {
            rbLeft.setVisibility(View.GONE);
        }

        if (center) {
            rbCenter.setVisibility(View.VISIBLE);
        } else {
            rbCenter.setVisibility(View.GONE);
        }

        if (right) {
            rbRight.setVisibility(View.VISIBLE);
        } else {
            rbRight.setVisibility(View.GONE);
        }


    }
}
