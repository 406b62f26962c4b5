/*
 * Shows a dialog that loads up to three purchase packages from the server, lets the user pick one
 * of three tiles, creates an order on the server and hands the returned payment data to the WeChat
 * or Alipay SDK. getExchangeData fills list and the tiles, updateUi records the chosen index in
 * pos, and goPay reads list.get(pos) to request the order, so a tile must be picked first. The
 * WeChat result arrives as an EventBus event while the dialog is started, and the Alipay result
 * comes back from a worker thread through mHandler. Either path reports to CallBackListener and
 * then dismisses the dialog.
 */
package com.mineria.eh.dialog;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.mineria.eh.R;
import com.mineria.eh.activity.alipay.PayResult;
import com.mineria.eh.base.BaseDialog;
import com.mineria.eh.bean.EventType;
import com.mineria.eh.bean.ExchangeHfBean;
import com.mineria.eh.bean.PayBean;
import com.mineria.eh.bean.Result;
import com.mineria.eh.constant.Constant;
import com.mineria.eh.http.EhConsumer;
import com.mineria.eh.service.BaseBusiness;
import com.mineria.eh.util.PayUtil;
import com.alipay.sdk.app.PayTask;
import com.android.yfc.bean.BaseResponseFailedBean;
import com.android.yfc.util.ResourcesUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExchangeDialog extends BaseDialog {

    /**
     * Index 0 of list maps to the ll_left and tv_left_* views, 1 to the center views and 2 to the
     * right views, and the same index is what updateUi stores in pos.
     */
    @BindView(R.id.cl_bg)
    ConstraintLayout clBg;
    @BindView(R.id.ll_center)
    LinearLayout llCenter;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_alipay)
    QMUIRoundRelativeLayout rlAlipay;
    @BindView(R.id.rl_wechat)
    QMUIRoundRelativeLayout rlWechat;
    @BindView(R.id.tv_center_num)
    TextView tvCenterNum;
    @BindView(R.id.tv_center_money)
    TextView tvCenterMoney;
    @BindView(R.id.tv_left_num)
    TextView tvLeftNum;
    @BindView(R.id.tv_left_money)
    TextView tvLeftMoney;
    @BindView(R.id.tv_right_num)
    TextView tvRightNum;
    @BindView(R.id.tv_right_money)
    TextView tvRightMoney;
    @BindView(R.id.tv_left_zk)
    TextView tvLeftZk;
    @BindView(R.id.tv_center_zk)
    TextView tvCenterZk;
    @BindView(R.id.tv_right_zk)
    TextView tvRightZk;


    /**
     * Kept as an Activity because PayTask is constructed from it in startAliPay, and it is also
     * passed to every server request.
     */
    private Activity context;
    /**
     * Both payment paths call this without a null check, so it must not be null. Each finished
     * payment calls success or fail once, right before dismiss.
     */
    private CallBackListener callBackListener;


    /**
     * Outcome hook for the host: success after a confirmed payment, fail after any other result,
     * including a cancelled one.
     */
    public interface CallBackListener {
        void success();

        void fail();
    }

    /**
     * Selected tile index, -1 until a tile is tapped. Both pay buttons refuse to start an order
     * while it is still -1.
     */
    private int pos = -1;

    /**
     * Packages from the server in tile order. It is only ever appended to, so a second
     * getExchangeData call would duplicate entries.
     */
    private List<ExchangeHfBean> list = new ArrayList<>();


    public ExchangeDialog(Activity context, CallBackListener callBackListener) {
        super(context);
        this.context = context;
        this.callBackListener = callBackListener;
    }


    @Override
    protected void initData() {
        // A tap outside the window closes the dialog; neither listener method is called on that
        // path.
        setCanceledOnTouchOutside(true);
        // The tiles keep their layout defaults until this request returns, and nothing retries it
        // on failure.
        getExchangeData();
    }

    private void getExchangeData() {
        BaseBusiness.exchangeHf(context, new EhConsumer<List<ExchangeHfBean>>(context) {
            @Override
            public void onSuccess(Result<List<ExchangeHfBean>> result, List<ExchangeHfBean> data, String msg) {
                super.onSuccess(result, data, msg);

                list.addAll(data);


                // Only sizes 1, 2 and 3 fill tiles, from left to right; an empty list or more than
                // three entries leaves every tile untouched. For example, discount 8, num 10 and
                // money 6 show the badge "8折", the count "10枚" and the price "￥6".
                if (list.size() == 1) {
                    // A discount of zero or below hides the badge instead of showing a zero.
                    if (list.get(0).getDiscount() > 0) {
                        tvLeftZk.setVisibility(View.VISIBLE);
                        tvLeftZk.setText(list.get(0).getDiscount() + "折");
                    } else {
                        tvLeftZk.setVisibility(View.GONE);
                    }

                    tvLeftNum.setText(list.get(0).getNum() + "枚");
                    tvLeftMoney.setText("￥" + list.get(0).getMoney());
                }

                if (list.size() == 2) {

                    if (list.get(0).getDiscount() > 0) {
                        tvLeftZk.setVisibility(View.VISIBLE);
                        tvLeftZk.setText(list.get(0).getDiscount() + "折");
                    } else {
                        tvLeftZk.setVisibility(View.GONE);
                    }

                    tvLeftNum.setText(list.get(0).getNum() + "枚");
                    tvLeftMoney.setText("￥" + list.get(0).getMoney());


                    if (list.get(1).getDiscount() > 0) {
                        tvCenterZk.setVisibility(View.VISIBLE);
                        tvCenterZk.setText(list.get(1).getDiscount() + "折");
                    } else {
                        tvCenterZk.setVisibility(View.GONE);
                    }

                    tvCenterNum.setText(list.get(1).getNum() + "枚");
                    tvCenterMoney.setText("￥" + list.get(1).getMoney());
                }

                // Same filling as the two-entry case, extended to the right tile with the third
                // entry.
                if (list.size() == 3) {

                    if (list.get(0).getDiscount() > 0) {
                        tvLeftZk.setVisibility(View.VISIBLE);
                        tvLeftZk.setText(list.get(0).getDiscount() + "折");
                    } else {
                        tvLeftZk.setVisibility(View.GONE);
                    }

                    tvLeftNum.setText(list.get(0).getNum() + "枚");
                    tvLeftMoney.setText("￥" + list.get(0).getMoney());


                    if (list.get(1).getDiscount() > 0) {
                        tvCenterZk.setVisibility(View.VISIBLE);
                        tvCenterZk.setText(list.get(1).getDiscount() + "折");
                    } else {
                        tvCenterZk.setVisibility(View.GONE);
                    }

                    tvCenterNum.setText(list.get(1).getNum() + "枚");
                    tvCenterMoney.setText("￥" + list.get(1).getMoney());


                    if (list.get(2).getDiscount() > 0) {
                        tvRightZk.setVisibility(View.VISIBLE);
                        tvRightZk.setText(list.get(2).getDiscount() + "折");
                    } else {
                        tvRightZk.setVisibility(View.GONE);
                    }

                    tvRightNum.setText(list.get(2).getNum() + "枚");
                    tvRightMoney.setText("￥" + list.get(2).getMoney());
                }


            }

            @Override
            public void onFailed(BaseResponseFailedBean apiResult, int errorCode, String msg) {
                // Failure only runs the EhConsumer default handling, and the tiles stay unfilled.
                super.onFailed(apiResult, errorCode, msg);

            }
        });

    }

    /**
     * Tile clicks only change the selection. The two pay buttons first check that a payment app is
     * installed and that a tile is selected, and only then start an order.
     */
    @OnClick({R.id.ll_left, R.id.ll_center, R.id.ll_right, R.id.rl_wechat, R.id.rl_alipay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                updateUi(0);
                break;
            case R.id.ll_center:
                updateUi(1);
                break;
            case R.id.ll_right:
                updateUi(2);
                break;
            case R.id.rl_alipay:
                if (!PayUtil.isWxAppInstalled(context)) {
                    ToastUtils.showShort("未安装微信，请选择其他支付方式");
                    return;
                }
                // Guards list.get(pos) in goPay, which would throw with an index of -1.
                if (pos == -1) {
                    ToastUtils.showShort("选择购买虎符数量");
                    return;
                }
                goPay(2);
                break;
            case R.id.rl_wechat:
                if (!PayUtil.isAliPayInstalled(context)) {
                    ToastUtils.showShort("未安装支付宝，请选择其他支付方式");
                    return;
                }
                if (pos == -1) {
                    ToastUtils.showShort("选择购买虎符数量");
                    return;
                }
                goPay(1);
                break;
        }
    }

    // type 2 starts WeChat pay, type 1 starts Alipay
    private void goPay(final int type) {
        // Both pay buttons stay disabled while the order request is in flight, so a second tap
        // cannot create a second order. Both outcomes enable them again.
        rlAlipay.setEnabled(false);
        rlWechat.setEnabled(false);
        Map<String, Object> params = new HashMap<>();
        // The server gets the chosen package id and the channel type, and answers with the payment
        // data for that channel.
        params.put("id", list.get(pos).getId());
        params.put("type", type);

        BaseBusiness.buyTiger(context, params, new EhConsumer<PayBean>(context, false) {
            @Override
            public void onSuccess(Result<PayBean> result, PayBean data, String msg) {
                super.onSuccess(result, data, msg);
                rlAlipay.setEnabled(true);
                rlWechat.setEnabled(true);
                // The same type that was sent decides which SDK receives the response data.
                if (type == 2) {
                    startWechatPay(data);
                }

                if (type == 1) {
                    startAliPay(data);
                }
            }

            @Override
            public void onFailed(BaseResponseFailedBean apiResult, int errorCode, String msg) {
                super.onFailed(apiResult, errorCode, msg);
                rlAlipay.setEnabled(true);
                rlWechat.setEnabled(true);
                // The server's failure message is shown to the user unchanged.
                ToastUtils.showShort(msg);
            }
        });
    }


    /**
     * Stores the index first, then restyles all three tiles. The chosen tile gets the filled blue
     * background and white text, and the other two get the blue outline and blue text. The chosen
     * tile's badge switches to the line background while the other two badges turn gold. An index
     * outside 0 to 2 would set pos but change no style.
     */
    private void updateUi(int position) {
        pos = position;
        switch (position) {
            case 0:

                llLeft.setBackground(ResourcesUtil.getResources().getDrawable(R.drawable.btn_bg_blue_radius3));
                tvLeftNum.setTextColor(ResourcesUtil.getResources().getColor(R.color.bg_white));
                tvLeftMoney.setTextColor(ResourcesUtil.getResources().getColor(R.color.bg_white));


                llCenter.setBackground(ResourcesUtil.getResources().getDrawable(R.drawable.btn_line_blue_radius4));
                tvCenterNum.setTextColor(ResourcesUtil.getResources().getColor(R.color.btn_bg_blue));
                tvCenterMoney.setTextColor(ResourcesUtil.getResources().getColor(R.color.btn_bg_blue));


                llRight.setBackground(ResourcesUtil.getResources().getDrawable(R.drawable.btn_line_blue_radius4));
                tvRightNum.setTextColor(ResourcesUtil.getResources().getColor(R.color.btn_bg_blue));
                tvRightMoney.setTextColor(ResourcesUtil.getResources().getColor(R.color.btn_bg_blue));


                tvLeftZk.setBackground(ResourcesUtil.getResources().getDrawable(R.drawable.btn_bg_line_radius3));
                tvCenterZk.setBackground(ResourcesUtil.getResources().getDrawable(R.drawable.btn_bg_gold_radius3));
                tvRightZk.setBackground(ResourcesUtil.getResources().getDrawable(R.drawable.btn_bg_gold_radius3));
                break;

            case 1:
                llCenter.setBackground(ResourcesUtil.getResources().getDrawable(R.drawable.btn_bg_blue_radius3));
                tvCenterNum.setTextColor(ResourcesUtil.getResources().getColor(R.color.bg_white));
                tvCenterMoney.setTextColor(ResourcesUtil.getResources().getColor(R.color.bg_white));


                llLeft.setBackground(ResourcesUtil.getResources().getDrawable(R.drawable.btn_line_blue_radius4));
                tvLeftNum.setTextColor(ResourcesUtil.getResources().getColor(R.color.btn_bg_blue));
                tvLeftMoney.setTextColor(ResourcesUtil.getResources().getColor(R.color.btn_bg_blue));


                llRight.setBackground(ResourcesUtil.getResources().getDrawable(R.drawable.btn_line_blue_radius4));
                tvRightNum.setTextColor(ResourcesUtil.getResources().getColor(R.color.btn_bg_blue));
                tvRightMoney.setTextColor(ResourcesUtil.getResources().getColor(R.color.btn_bg_blue));


                tvLeftZk.setBackground(ResourcesUtil.getResources().getDrawable(R.drawable.btn_bg_gold_radius3));
                tvCenterZk.setBackground(ResourcesUtil.getResources().getDrawable(R.drawable.btn_bg_line_radius3));
                tvRightZk.setBackground(ResourcesUtil.getResources().getDrawable(R.drawable.btn_bg_gold_radius3));
                break;

            case 2:
                llRight.setBackground(ResourcesUtil.getResources().getDrawable(R.drawable.btn_bg_blue_radius3));
                tvRightNum.setTextColor(ResourcesUtil.getResources().getColor(R.color.bg_white));
                tvRightMoney.setTextColor(ResourcesUtil.getResources().getColor(R.color.bg_white));

                llCenter.setBackground(ResourcesUtil.getResources().getDrawable(R.drawable.btn_line_blue_radius4));
                tvCenterNum.setTextColor(ResourcesUtil.getResources().getColor(R.color.btn_bg_blue));
                tvCenterMoney.setTextColor(ResourcesUtil.getResources().getColor(R.color.btn_bg_blue));

                llLeft.setBackground(ResourcesUtil.getResources().getDrawable(R.drawable.btn_line_blue_radius4));
                tvLeftNum.setTextColor(ResourcesUtil.getResources().getColor(R.color.btn_bg_blue));
                tvLeftMoney.setTextColor(ResourcesUtil.getResources().getColor(R.color.btn_bg_blue));


                tvLeftZk.setBackground(ResourcesUtil.getResources().getDrawable(R.drawable.btn_bg_gold_radius3));
                tvCenterZk.setBackground(ResourcesUtil.getResources().getDrawable(R.drawable.btn_bg_gold_radius3));
                tvRightZk.setBackground(ResourcesUtil.getResources().getDrawable(R.drawable.btn_bg_line_radius3));
                break;

        }
    }

    private void startWechatPay(PayBean payBean) {
        if (Constant.isDebug()) {
            ToastUtils.showShort("发起微信支付");
        }
        // The WeChat API is created and registered with the app id from the server response before
        // any request is sent.
        IWXAPI api = WXAPIFactory.createWXAPI(context, payBean.getAppid());
        api.registerApp(payBean.getAppid());
        PayReq request = new PayReq();
        request.appId = payBean.getAppid();
        request.partnerId = payBean.getPartnerid();
        request.prepayId = payBean.getPrepayid();
        // This is the fixed package value the WeChat pay request expects. Every other field, the
        // signature included, is copied from the server response, so the app signs nothing itself.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = payBean.getNoncestr();
        request.timeStamp = payBean.getTimestamp();
        request.sign = payBean.getSign();
        // sendReq only hands the request to WeChat and returns no outcome; payCallBack acts on the
        // result when a WX_PAY_CALLBACK event arrives.
        api.sendReq(request);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering here stops a hidden dialog from reacting to payment events and keeps each
        // registration paired with the next onStart.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps the subscriber registered
        // exactly once per start. EventBus throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread, so the listener calls and dismiss run there whichever thread
     * posts the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payCallBack(EventType eventType) {
        // Only events of type WX_PAY_CALLBACK are acted on; all other event types are ignored. A
        // message of "success" counts as success and any other message as failure, and either way
        // the dialog closes.
        if (eventType.getType() == EventType.WX_PAY_CALLBACK) {
            if (eventType.getMsg().equals("success")) {
                callBackListener.success();
            } else {
                callBackListener.fail();
            }
            dismiss();
        }
    }


    /**
     * Tag in msg.what that mHandler uses to recognise the Alipay result message.
     */
    private static final int SDK_PAY_FLAG = 1;

    // 支付宝
    protected void startAliPay(PayBean payBean) {
        // payV2 blocks until the Alipay flow returns, so it runs on a new thread and posts its
        // result map back through mHandler instead of touching views itself.
        Runnable payRunnable = () -> {
            // The signed order string comes straight from the server response; true asks the SDK
            // to show its loading indicator.
            Map<String, String> result = new PayTask(context).payV2(payBean.getAliSign(), true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    //支付宝支付回调信息
    private Handler mHandler = new Handler() {
        // The handler is created without a Looper argument, so it binds to the looper of the
        // thread that constructs the dialog. handleMessage runs on that thread, not on payThread.
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the result map built in startAliPay, and PayResult wraps it so
                    // its fields can be read.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {

                        ToastUtils.showShort("购买成功");
                        callBackListener.success();

                    } else {
                        ToastUtils.showShort("支付失败或取消");
                        callBackListener.fail();

                    }
                    // Dismisses after either outcome, so each Alipay attempt ends the dialog.
                    dismiss();

                    break;
                }
            }
        }
    };


    @Override
    protected int initLayout() {
        // The layout must contain every id bound in ExchangeDialog_ViewBinding, because a missing
        // one fails at binding time.
        return R.layout.dialog_exchange;
    }
}
