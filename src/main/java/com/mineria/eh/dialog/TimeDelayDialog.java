/*
 * Dialog in which the user picks a number of days with an AmountView and sends that delay, with
 * the record id given at construction, to BaseBusiness.delayed. The counter's change listener
 * keeps the day field up to date, and the confirm button reads it when it builds the request. On
 * success the caller's CallBackListener gets the days and the server data, and the dialog closes.
 * On failure it stays open and shows the server message as a toast.
 */
package com.mineria.eh.dialog;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.mineria.eh.R;
import com.mineria.eh.base.BaseDialog;
import com.mineria.eh.bean.Result;
import com.mineria.eh.http.EhConsumer;
import com.mineria.eh.service.BaseBusiness;
import com.mineria.eh.widget.AmountView;
import com.android.yfc.bean.BaseResponseFailedBean;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.HashMap;
import java.util.Map;

/**
 * 寄存物品延长时间弹框
 */
public class TimeDelayDialog extends BaseDialog {
    @BindView(R.id.bt_confirm)
    QMUIRoundButton btConfirm;
    @BindView(R.id.cl_bg)
    ConstraintLayout clBg;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.av_count)
    AmountView avCount;
    /**
     * Passed to the request and to EhConsumer, so it must be a live Activity when confirm is
     * tapped.
     */
    private Activity context;
    private CallBackListener listener;
    /**
     * Starts at 1, so confirming without touching the counter asks for a one-day delay.
     */
    private int day = 1;
    /**
     * Identifies the record to extend; it is sent unchanged as the "id" request field.
     */
    private int id;

    public TimeDelayDialog(Activity context, int id, CallBackListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.id = id;
    }

    @Override
    protected void initData() {
        // Lets a tap outside the dialog close it without sending a request.
        setCanceledOnTouchOutside(true);// 点击外部消失
        avCount.setGoodsStorage(3);
        // Each counter change overwrites day, so the request always carries the last shown value,
        // e.g. stepping 1→2→3 sends 3.
        avCount.setOnAmountChangeListener((amountView, amount) -> {
            day = amount;
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_time_delay;
    }

    @OnClick(R.id.bt_confirm)
    public void onViewClicked() {
        delayed();
    }

    private void delayed() {
        // The request body has two keys: "delay" (days) and "id" (record).
        Map<String, Object> map = new HashMap<>();
        map.put("delay", day);
        map.put("id", id);
        BaseBusiness.delayed(context, map, new EhConsumer<Object>(context, false, false, true, true, false, "") {
            @Override
            public void onSuccess(Result<Object> result, Object data, String msg) {
                super.onSuccess(result, data, msg);
                // The concatenation turns data into a string, so a null payload reaches the
                // listener as the text "null". The listener runs before dismiss.
                listener.back(day, data + "");
                dismiss();
            }

            @Override
            public void onFailed(BaseResponseFailedBean failedBean, int code, String msg) {
                super.onFailed(failedBean, code, msg);
                // The dialog stays open after a failure, so the user can retry with the same or a
                // changed count.
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Receives the confirmed day count and the server's data as a string after a successful delay.
     */
    public interface CallBackListener {
        void back(int day, String data);
    }

}
