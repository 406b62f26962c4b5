/*
 * Binds OrderDetailDialog's views from its layout. Eighteen fields are looked up as required
 * views, and all of them except tvCjsp and view are cast to their declared type. Three views get
 * debouncing click listeners that forward the clicked view to onViewClicked. iv_put_time has a
 * listener but no field. unbind nulls every field and listener once, and a second call throws.
 */
package com.mineria.eh.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineria.eh.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

public class OrderDetailDialog_ViewBinding implements Unbinder {
  private OrderDetailDialog target;

  /**
   * The three listener views are kept only so unbind can clear their listeners.
   */
  private View rlWechatView;

  private View rlAlipayView;

  private View ivPutTimeView;

  public OrderDetailDialog_ViewBinding(OrderDetailDialog target) {
    // Starts the search at the dialog window's decor view, so the layout must already be set on
    // the window.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailDialog_ViewBinding(final OrderDetailDialog target, View source) {
    this.target = target;

    View view;
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_cjsp_layout is bound as a plain View, so any view type in the layout fits this field.
    target.tvCjsp = Utils.findRequiredView(source, R.id.tv_cjsp_layout, "field 'tvCjsp'");
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvOrderHf = Utils.findRequiredViewAsType(source, R.id.tv_order_hf, "field 'tvOrderHf'", TextView.class);
    target.rlMx = Utils.findRequiredViewAsType(source, R.id.rl_mx, "field 'rlMx'", RelativeLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvYjDetail = Utils.findRequiredViewAsType(source, R.id.tv_yj_detail, "field 'tvYjDetail'", TextView.class);
    target.tvYj = Utils.findRequiredViewAsType(source, R.id.tv_yj, "field 'tvYj'", TextView.class);
    target.rlYj = Utils.findRequiredViewAsType(source, R.id.rl_yj, "field 'rlYj'", RelativeLayout.class);
    target.tvHfDetail = Utils.findRequiredViewAsType(source, R.id.tv_hf_detail, "field 'tvHfDetail'", TextView.class);
    target.tvHf = Utils.findRequiredViewAsType(source, R.id.tv_hf, "field 'tvHf'", TextView.class);
    target.rlHf = Utils.findRequiredViewAsType(source, R.id.rl_hf, "field 'rlHf'", RelativeLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    // Found as a View first, so one reference is cast into rlWechat and also given the listener.
    view = Utils.findRequiredView(source, R.id.rl_wechat, "field 'rlWechat' and method 'onViewClicked'");
    target.rlWechat = Utils.castView(view, R.id.rl_wechat, "field 'rlWechat'", QMUIRoundRelativeLayout.class);
    rlWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onViewClicked'");
    target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", QMUIRoundRelativeLayout.class);
    rlAlipayView = view;
    // This listener and the WeChat one both send taps to onViewClicked, which switches on the view
    // id to choose the payment type.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clBg = Utils.findRequiredViewAsType(source, R.id.cl_bg, "field 'clBg'", ConstraintLayout.class);
    // iv_put_time has only a click binding; the error description names just the method because no
    // field holds this view.
    view = Utils.findRequiredView(source, R.id.iv_put_time, "method 'onViewClicked'");
    ivPutTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailDialog target = this.target;
    // A second unbind fails here instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvTitle = null;
    target.tvCjsp = null;
    target.tvMoney = null;
    target.tvOrderHf = null;
    target.rlMx = null;
    target.view = null;
    target.tvYjDetail = null;
    target.tvYj = null;
    target.rlYj = null;
    target.tvHfDetail = null;
    target.tvHf = null;
    target.rlHf = null;
    target.img = null;
    target.rlWechat = null;
    target.ivAlipay = null;
    target.rlAlipay = null;
    target.clBg = null;

    // Removing the listeners stops a later tap from calling onViewClicked on a dialog whose view
    // fields are now null.
    rlWechatView.setOnClickListener(null);
    rlWechatView = null;
    rlAlipayView.setOnClickListener(null);
    rlAlipayView = null;
    ivPutTimeView.setOnClickListener(null);
    ivPutTimeView = null;
  }
}
