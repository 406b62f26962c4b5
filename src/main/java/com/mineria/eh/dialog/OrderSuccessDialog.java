/*
 * Shows a dialog that neither a back press nor an outside tap can close, and fills its views from
 * one OrderDialogBean. The bean supplies two remote images loaded through GlideUtil, a name, a
 * nickname, a space-joined province/city/region line, the dis text, the order number and two star
 * ratings. initData reads the bound view fields directly, so they must already be assigned when it
 * runs. In the UI, bt_cancel is the only way to close it: the CallBack is notified first, then the
 * dialog is dismissed.
 */
package com.mineria.eh.dialog;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.mineria.eh.R;
import com.mineria.eh.base.BaseDialog;
import com.mineria.eh.bean.OrderDialogBean;
import com.android.yfc.util.glide.GlideUtil;
import com.android.yfc.widget.rc.RCImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import per.wsj.library.AndRatingBar;

public class OrderSuccessDialog extends BaseDialog {
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_baby_head)
    RCImageView ivBabyHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_head)
    RCImageView ivHead;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.imageView14)
    ImageView imageView14;
    @BindView(R.id.tv_xq)
    TextView tvXq;
    @BindView(R.id.tv_down_time)
    TextView tvDownTime;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.my_rat_ms)
    AndRatingBar myRatMs;
    @BindView(R.id.linearLayout9)
    LinearLayout linearLayout9;
    @BindView(R.id.my_rat_gs)
    AndRatingBar myRatGs;
    @BindView(R.id.linearLayout8)
    LinearLayout linearLayout8;
    @BindView(R.id.tv_jfsd)
    TextView tvJfsd;
    @BindView(R.id.ll_jfsd)
    LinearLayout llJfsd;
    @BindView(R.id.linearLayout3)
    ConstraintLayout linearLayout3;
    @BindView(R.id.cl_order)
    ConstraintLayout clOrder;
    /**
     * Bound to R.id.bt_cancel, the same id onViewClicked listens on.
     */
    @BindView(R.id.bt_cancel)
    QMUIRoundButton btCancel;
    @BindView(R.id.cl_bg)
    ConstraintLayout clBg;

    /**
     * Activity that GlideUtil uses for both image loads in initData.
     */
    private Activity context;
    private OrderDialogBean orderDialogBean;
    private CallBack callBack;

    public OrderSuccessDialog(Activity context, OrderDialogBean orderDialogBean,CallBack callBack) {
        super(context);
        this.context = context;
        this.orderDialogBean = orderDialogBean;
        this.callBack = callBack;
    }

    @Override
    protected void initData() {
        setCanceledOnTouchOutside(false);
        // With both cancel flags off, neither a back press nor an outside tap closes the dialog,
        // so onViewClicked is the user's only way out.
        setCancelable(false);
        btCancel.setChangeAlphaWhenPress(true);
        btCancel.setChangeAlphaWhenDisable(true);

        // Every line from here reads the bean, so a null OrderDialogBean passed to the constructor
        // throws on the first one.
        GlideUtil.show(context, orderDialogBean.getImage(), ivBabyHead);
        GlideUtil.show(context, orderDialogBean.getAvatar(), ivHead);
        tvName.setText(orderDialogBean.getName());
        tvNickName.setText(orderDialogBean.getNickname());
        // Parts are joined with single spaces, so province "A", city "B" and region "C" show as "A
        // B C".
        tvXq.setText(orderDialogBean.getProvince_name()+" " +orderDialogBean.getCity_name()+" "+orderDialogBean.getRegion_name());
        tvDownTime.setText(orderDialogBean.getDis());
        // Puts the label 订单号： (order number:) in front of the order number.
        tvContent.setText("订单号："+orderDialogBean.getOrder_sn());
        // The two bars take separate bean values: getLevel drives my_rat_gs and getDescribe drives
        // my_rat_ms.
        myRatGs.setRating(orderDialogBean.getLevel());
        myRatMs.setRating(orderDialogBean.getDescribe());
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_oreder_success;
    }


    /**
     * Notified on a bt_cancel click, before the dialog closes.
     */
    public interface CallBack {
        void back();
    }

    @OnClick(R.id.bt_cancel)
    public void onViewClicked() {
        // The callback runs before dismiss, so the dialog is still showing while it runs. A null
        // CallBack passed to the constructor throws here on the click.
        callBack.back();
        dismiss();
    }
}
