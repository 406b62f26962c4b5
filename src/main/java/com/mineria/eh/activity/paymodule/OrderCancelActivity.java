/*
 * Shows an order the user wants to cancel, lets them pick one of four reasons and sends the cancel
 * request. initView reads the order and a position from the intent and fills the summary views.
 * initData preselects the first reason and installs a listener that keeps cancelString in step
 * with the radio group. The submit button checks that an order and a reason exist, then shows a
 * confirmation dialog, with a usage-limit warning for the no-reason option, and calls cancelOrder
 * only on confirm. On success it posts an ORDER_THIRD_REFRESH event and finishes, after an
 * account-frozen dialog when the server reports status 2.
 */
package com.mineria.eh.activity.paymodule;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mineria.eh.R;
import com.mineria.eh.base.BaseActivity;
import com.mineria.eh.bean.CancelBean;
import com.mineria.eh.bean.EventType;
import com.mineria.eh.bean.OrderListBean;
import com.mineria.eh.bean.Result;
import com.mineria.eh.dialog.SuccessDialog;
import com.mineria.eh.http.EhConsumer;
import com.mineria.eh.service.BaseBusiness;
import com.android.yfc.bean.BaseResponseFailedBean;
import com.android.yfc.util.glide.GlideUtil;
import com.android.yfc.widget.MultiLineRadioGroup;
import com.android.yfc.widget.rc.RCImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OrderCancelActivity extends BaseActivity {

  @BindView(R.id.rl_back)
  RelativeLayout rlBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.iv_right)
  ImageView ivRight;
  @BindView(R.id.iv_baby_img)
  RCImageView ivBabyImg;
  @BindView(R.id.tv_detail_title)
  TextView tvDetailTitle;
  @BindView(R.id.tv_yj)
  TextView tvYj;
  @BindView(R.id.tv_xq)
  TextView tvXq;
  @BindView(R.id.tv_order_sn)
  TextView tvOrderSn;
  @BindView(R.id.iv_face_happy)
  ImageView ivFaceHappy;
  @BindView(R.id.rb_face_happy)
  RadioButton rbFaceHappy;
  @BindView(R.id.rl_face_happy)
  RelativeLayout rlFaceHappy;
  @BindView(R.id.iv_face_indifference)
  ImageView ivFaceIndifference;
  @BindView(R.id.rb_face_indifference)
  RadioButton rbFaceIndifference;
  @BindView(R.id.rl_face_indifference)
  RelativeLayout rlFaceIndifference;
  @BindView(R.id.iv_face_unhappy)
  ImageView ivFaceUnhappy;
  @BindView(R.id.rb_face_unhappy)
  RadioButton rbFaceUnhappy;
  @BindView(R.id.rl_face_unhappy)
  RelativeLayout rlFaceUnhappy;
  @BindView(R.id.iv_face_angry)
  ImageView ivFaceAngry;
  @BindView(R.id.rb_face_angry)
  RadioButton rbFaceAngry;
  @BindView(R.id.rl_face_angry)
  RelativeLayout rlFaceAngry;
  @BindView(R.id.rg_top)
  MultiLineRadioGroup rgTop;
  @BindView(R.id.ll_top)
  QMUIRoundLinearLayout llTop;
  @BindView(R.id.qmui_sq)
  QMUIRoundButton qmuiSq;
  @BindView(R.id.tv_brandauthor)
  TextView tvBrandauthor;
  /**
   * Position from the intent's pos extra; -1 when that extra is absent.
   */
  private int pos;
  /**
   * The order being cancelled; null if there was no intent or no cancel_order extra, in which case
   * the submit button shows an error toast instead of sending.
   */
  private OrderListBean.ListBean listBean;
  /**
   * Remark sent with the request; it holds the text of the selected reason and stays empty until
   * initData sets it.
   */
  private String cancelString = "";

  @Override
  public void addViewIntoContent() {
    setView(R.layout.ac_cancel_order);
  }

  @Override
  public void initView() {
    super.initView();
    tvTitle.setText("我们十分珍视您的感受");
    if (getIntent() != null) {
      pos = getIntent().getIntExtra("pos", -1);
      listBean = (OrderListBean.ListBean) getIntent().getSerializableExtra("cancel_order");
      if (listBean != null) {
        GlideUtil.show(this, listBean.getImage(), ivBabyImg);
        tvDetailTitle.setText(listBean.getName());
        tvYj.setText("押金：" + listBean.getDeposit() + "元");
        tvXq.setText("享期：" + listBean.getSingle_period() + "天");
        tvOrderSn.setText("订单号：" + listBean.getOrder_sn());
        // The brand line joins brandauthor and originpublisher as "author(publisher)"; a null
        // value would appear as the text null.
        tvBrandauthor.setText(listBean.getBrandauthor() + "(" + listBean.getOriginpublisher() + ")");
      }
    }
  }

  @Override
  public void initData() {
    super.initData();
    // The happy button is checked before the listener is attached, so the listener does not fire
    // for it; the matching remark is therefore assigned by hand on the next line.
    rbFaceHappy.setChecked(true);
    cancelString = "无理由取消";
    rgTop.setOnCheckedChangeListener((group, checkedId) -> {
      // Each of the four buttons maps to one fixed remark; any other id leaves cancelString
      // unchanged.
      switch (checkedId) {
        case R.id.rb_face_angry:
          cancelString = "分客拒绝交付";
          break;
        case R.id.rb_face_happy:
          cancelString = "无理由取消";
          break;
        case R.id.rb_face_indifference:
          cancelString = "宝贝实物与描述偏离巨大";
          break;
        case R.id.rb_face_unhappy:
          cancelString = "宝贝涉嫌虚构";
          break;
      }
    });
  }

  private void cancelOrder() {
    // The request body carries the order id and the chosen remark; listBean is non-null here
    // because the click handler checks it before any dialog can call this.
    Map<String, Object> map = new HashMap<>();
    map.put("id", listBean.getId());
    map.put("remark", cancelString);
    BaseBusiness.cancelOrder(OrderCancelActivity.this, map, new EhConsumer<CancelBean>(this, false, false, true, true, false, "") {
      @Override
      public void onSuccess(Result<CancelBean> result, CancelBean data, String msg) {
        super.onSuccess(result, data, msg);
        // With status 2, the result dialog must be closed before the event is posted and the
        // screen finishes. Any other status does both at once. Both paths post the same
        // EventType(ORDER_THIRD_REFRESH), so keep them alike.
        if (data.getStatus() == 2) {
          new SuccessDialog(OrderCancelActivity.this, "账号已冻结", "24小时内2次无理由取消\n冻结账号24小时", true, "我知道了", data.getTime(), R.mipmap.icon_dialog_timer, () -> {
            EventBus.getDefault().post(new EventType(EventType.ORDER_THIRD_REFRESH));
            OrderCancelActivity.this.finish();
          }).show();
        } else {
          EventBus.getDefault().post(new EventType(EventType.ORDER_THIRD_REFRESH));
          OrderCancelActivity.this.finish();
        }
      }

      // The failure path only defers to EhConsumer's own handling, so the screen stays open after
      // an error.
      @Override
      public void onFailed(BaseResponseFailedBean base, int errCode, String errMsg) {
        super.onFailed(base, errCode, errMsg);
      }
    });
  }

  @OnClick({R.id.rl_back, R.id.qmui_sq})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.rl_back:
        finish();
        break;
      case R.id.qmui_sq:
        if (listBean == null) {
          showToast("异常错误，请重新关闭后进入");
          return;
        }
        // Guards the case where no reason has been set, such as a click before initData ran.
        if (TextUtils.isEmpty(cancelString)) {
          showToast("选择一个取消原因");
          return;
        }
        // Only the no-reason option shows the warning of one such cancellation per 24 hours; the
        // other reasons get a confirmation with an empty message. Either way, cancelOrder runs
        // only from the dialog's confirm callback.
        if (cancelString.equals("无理由取消")) {
          new SuccessDialog(OrderCancelActivity.this, "是否取消", "24小时内\n只能1次无理由取消", true, "确    认", R.mipmap.icon_dialog_report, () -> {
            cancelOrder();
          }).show();
        } else {
          new SuccessDialog(OrderCancelActivity.this, "是否取消", "", true, "确    认", R.mipmap.icon_dialog_report, () -> {
            cancelOrder();
          }).show();
        }
        break;
    }
  }
}
