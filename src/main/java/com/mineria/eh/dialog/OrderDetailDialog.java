/*
 * Shows an order's payment details and lets the user pay with Alipay or WeChat. initData shows or
 * hides the tv_cjsp_layout block from isCjsp, and confirmOrder loads the order by id to fill the
 * score, deposit, score-price and total views. A pay tap checks that the chosen app is installed.
 * goPay then asks the server for payment parameters, using type 1 for Alipay or 2 for WeChat, and
 * passes them to the matching SDK. Alipay's result comes back through mHandler, and WeChat's
 * arrives as an EventBus EventType received only between onStart and onStop; either success calls
 * the CallBack.
 */
package com.mineria.eh.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.mineria.eh.R;
import com.mineria.eh.activity.HtmlActivity;
import com.mineria.eh.activity.alipay.PayResult;
import com.mineria.eh.base.BaseDialog;
import com.mineria.eh.bean.EventType;
import com.mineria.eh.bean.OrderDetailBean;
import com.mineria.eh.bean.PayBean;
import com.mineria.eh.bean.Result;
import com.mineria.eh.http.EhConsumer;
import com.mineria.eh.service.BaseBusiness;
import com.mineria.eh.util.PayUtil;
import com.mineria.eh.util.SpannableUtil;
import com.alipay.sdk.app.PayTask;
import com.android.yfc.bean.BaseResponseFailedBean;
import com.android.yfc.constant.EnvironmentConstant;
import com.android.yfc.util.ResourcesUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailDialog extends BaseDialog {
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cjsp_layout)
    View tvCjsp;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_order_hf)
    TextView tvOrderHf;
    @BindView(R.id.rl_mx)
    RelativeLayout rlMx;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_yj_detail)
    TextView tvYjDetail;
    @BindView(R.id.tv_yj)
    TextView tvYj;
    @BindView(R.id.rl_yj)
    RelativeLayout rlYj;
    @BindView(R.id.tv_hf_detail)
    TextView tvHfDetail;
    @BindView(R.id.tv_hf)
    TextView tvHf;
    @BindView(R.id.rl_hf)
    RelativeLayout rlHf;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.rl_wechat)
    QMUIRoundRelativeLayout rlWechat;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.rl_alipay)
    QMUIRoundRelativeLayout rlAlipay;
    @BindView(R.id.cl_bg)
    ConstraintLayout clBg;
    /**
     * Set from the constructor; true shows the tv_cjsp_layout view and false removes it from the
     * layout.
     */
    private boolean isCjsp;
    private Activity context;
    /**
     * Must be non-null, because both payment success paths call it directly.
     */
    private CallBack callBack;
    /**
     * Order id, sent as "id" both when loading the details and when requesting payment.
     */
    private int id;
    /**
     * Tags the message that carries the Alipay result, so handleMessage can tell it apart from
     * other messages.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Built with the no-argument Handler, so handleMessage runs on the looper of the thread that
     * constructs the dialog; the Alipay worker thread posts here to get back to that thread for
     * toasts and the callback.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Once the server has returned Alipay parameters, only this call ends the
                    // loading state started by showDialog.
                    dismissDialog();
                    // msg.obj is the map that payV2 returned in startAliPay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showShort("支付成功");
                        callBack.success();
                    } else {
                        // Any other status, including a user cancel, only shows a toast; the
                        // dialog stays open so the user can try again.
                        ToastUtils.showShort("支付失败或取消");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    public OrderDetailDialog(Activity context, int id, boolean isCjsp, CallBack callBack) {
        super(context);
        this.context = context;
        this.id = id;
        this.isCjsp = isCjsp;
        this.callBack = callBack;
    }

    @OnClick({R.id.iv_put_time, R.id.rl_alipay, R.id.rl_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_put_time:
                Intent intent = new Intent(context, HtmlActivity.class);
                // Opens the in-app HTML page, passing the host-based help URL under the
                // "city_info" extra.
                intent.putExtra("city_info", EnvironmentConstant.mHost + "/index/index/usingHelp#%E8%BF%9C%E8%B7%9D%E8%AE%A2%E5%8D%95");
                context.startActivity(intent);
                break;
            case R.id.rl_alipay: {//支付宝 支付
                // Returns before showDialog and goPay when Alipay is not installed, so no request
                // and no loading state start.
                if (!PayUtil.isAliPayInstalled(context)) {
                    ToastUtils.showShort("未安装支付宝，请选择其他支付方式");
                    return;
                }
                showDialog();
                goPay(1);
                break;
            }
            case R.id.rl_wechat: {//微信 支付
                // The same check as for Alipay, applied to the WeChat app before anything is sent.
                if (!PayUtil.isWxAppInstalled(context)) {
                    ToastUtils.showShort("未安装微信，请选择其他支付方式");
                    return;
                }
                showDialog();
                goPay(2);
                break;
            }
        }
    }

    private void goPay(int type) {
        // Both pay buttons stay disabled while the request is pending, so a second tap cannot
        // start a second payment; each callback enables them again.
        rlAlipay.setEnabled(false);
        rlWechat.setEnabled(false);
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("type", type);
        BaseBusiness.goPay(context, map, new EhConsumer<PayBean>(context) {
            @Override
            public void onSuccess(Result<PayBean> objectResult, PayBean o, String message) {
                super.onSuccess(objectResult, o, message);
                rlAlipay.setEnabled(true);
                rlWechat.setEnabled(true);
                // type comes from goPay's parameter, so the response goes to the SDK the user
                // chose; the loading state stays until that SDK's result is handled.
                if (type == 2) {
                    startWechatPay(o);
                }
                if (type == 1) {
                    startAliPay(o);
                }
            }

            @Override
            public void onFailed(BaseResponseFailedBean baseResponseFailedBean, int errorCode, String errorMsg) {
                super.onFailed(baseResponseFailedBean, errorCode, errorMsg);
                rlAlipay.setEnabled(true);
                rlWechat.setEnabled(true);
                ToastUtils.showShort(errorMsg);
                // On failure the loading state ends here, because no SDK result will follow.
                dismissDialog();
            }
        });
    }

    private void startWechatPay(PayBean payBean) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, payBean.getAppid());
        // Registers with the same app id before sendReq, so WeChat accepts the request from this
        // app.
        api.registerApp(payBean.getAppid());
        PayReq request = new PayReq();
        request.appId = payBean.getAppid();
        request.partnerId = payBean.getPartnerid();
        request.prepayId = payBean.getPrepayid();
        // A fixed value the WeChat pay API expects in packageValue; every other field is copied
        // from the server's PayBean.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = payBean.getNoncestr();
        request.timeStamp = payBean.getTimestamp();
        request.sign = payBean.getSign();
        // Only hands the request to WeChat; the outcome returns later through payCallBack.
        api.sendReq(request);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payCallBack(EventType eventType) {
        if (eventType.getType() == EventType.WX_PAY_CALLBACK) {
            if (eventType.getMsg().equals("success")) {
                callBack.success();
            }
            dismissDialog();
        }
    }

    protected void startAliPay(PayBean payBean) {
        // payV2 blocks until the Alipay flow finishes, so it runs on a new thread; the second
        // argument asks the SDK to show its own loading view.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(context);
            Map<String, String> result = alipay.payV2(payBean.getAliSign(), true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            // Hands the result to mHandler, so the toasts and the callback run on the handler's
            // thread instead of this worker.
            mHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with register in onStart. Without it, the stopped dialog would keep receiving
        // WeChat events, and the next onStart would try to register it a second time.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_order_detail;
    }

    @Override
    protected void initData() {

        if (isCjsp) {
            tvCjsp.setVisibility(View.VISIBLE);
        } else {
            tvCjsp.setVisibility(View.GONE);
        }
        // Runs the details request each time initData runs, after the cjsp view's visibility is
        // set.
        confirmOrder();
        setDialog(false,context);
    }

    /**
     * 获取接单详情
     */
    private void confirmOrder() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        BaseBusiness.confirmOrder(context, map, new EhConsumer<OrderDetailBean>(context, false) {
            @Override
            public void onSuccess(Result<OrderDetailBean> objectResult, OrderDetailBean o, String message) {
                super.onSuccess(objectResult, o, message);
                // For example, a score of 3 gives "1/3", and the span over indices 0 to 1 colors
                // only the leading "1" blue.
                tvOrderHf.setText("1/" + o.getScore());
                SpannableUtil.setColorSpannableString(tvOrderHf, 0, 1, ResourcesUtil.getColor(R.color.btn_bg_blue));
                tvYj.setText(o.getDeposit_setting() + "元");
                // A score above 0 hides the score-price row; at 0 or below, the row shows
                // score_price followed by 元.
                if (o.getScore() > 0) {
                    rlHf.setVisibility(View.GONE);
                } else {
                    tvHf.setText(o.getScore_price() + "元");
                }
                // For example, a total that prints as 12.50 gives "￥12.50" and lastIndexOf(".") is
                // 3, so indices 1 to 3 ("12") are passed with size sp_32; a total with no dot
                // passes 1 to the end of the string.
                String s = "￥" + o.getTotal();
                if (s.contains(".")) {
                    SpannableUtil.setMixSizeTextViewString(tvMoney, s, (int) ResourcesUtil.getDimension(R.dimen.sp_32), 1, s.lastIndexOf("."));
                } else {
                    SpannableUtil.setMixSizeTextViewString(tvMoney, s, (int) ResourcesUtil.getDimension(R.dimen.sp_32), 1, s.length());
                }
            }

            @Override
            public void onFailed(BaseResponseFailedBean baseResponseFailedBean, int errorCode, String errorMsg) {
                // Only the base handling runs, so the detail views keep their layout defaults.
                super.onFailed(baseResponseFailedBean, errorCode, errorMsg);
            }
        });
    }

    public interface CallBack {
        void success();
    }
}
