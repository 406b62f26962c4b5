/*
 * Connects ExchangeDialog's annotated fields and click handler to the views in its window. The
 * constructor looks up each id under a root view, casts it into the matching dialog field and
 * wires the five clickable views to onViewClicked, and unbind reverses all of it. A missing id or
 * a wrong view type fails during binding rather than later, when the field is used. The binding
 * keeps its own references to the clickable views only so that unbind can remove their listeners,
 * and it can be unbound only once.
 */
package com.mineria.eh.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineria.eh.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

public class ExchangeDialog_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private ExchangeDialog target;

  /**
   * These five references exist only so unbind can remove the click listeners later.
   */
  private View llCenterView;
  private View llLeftView;
  private View llRightView;
  private View rlAlipayView;
  private View rlWechatView;

  public ExchangeDialog_ViewBinding(ExchangeDialog target) {
    // Uses the dialog window's decor view as the root, so the window must already hold the
    // inflated layout when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeDialog_ViewBinding(final ExchangeDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing.
    // castView does the same when the view has the wrong type.
    target.clBg = Utils.findRequiredViewAsType(source, R.id.cl_bg, "field 'clBg'", ConstraintLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_center, "field 'llCenter' and method 'onViewClicked'");
    target.llCenter = Utils.castView(view, R.id.ll_center, "field 'llCenter'", LinearLayout.class);
    llCenterView = view;
    // DebouncingOnClickListener drops a click that arrives before clicks are enabled again on the
    // next main-loop pass, so a double tap does not run onViewClicked twice. Its enabled flag is
    // shared by all such listeners, so a quick tap on another bound view is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onViewClicked'");
    target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", QMUIRoundRelativeLayout.class);
    rlAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wechat, "field 'rlWechat' and method 'onViewClicked'");
    target.rlWechat = Utils.castView(view, R.id.rl_wechat, "field 'rlWechat'", QMUIRoundRelativeLayout.class);
    rlWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These display-only TextViews get no listener, so no extra reference is kept for them.
    target.tvCenterNum = Utils.findRequiredViewAsType(source, R.id.tv_center_num, "field 'tvCenterNum'", TextView.class);
    target.tvCenterMoney = Utils.findRequiredViewAsType(source, R.id.tv_center_money, "field 'tvCenterMoney'", TextView.class);
    target.tvLeftNum = Utils.findRequiredViewAsType(source, R.id.tv_left_num, "field 'tvLeftNum'", TextView.class);
    target.tvLeftMoney = Utils.findRequiredViewAsType(source, R.id.tv_left_money, "field 'tvLeftMoney'", TextView.class);
    target.tvRightNum = Utils.findRequiredViewAsType(source, R.id.tv_right_num, "field 'tvRightNum'", TextView.class);
    target.tvRightMoney = Utils.findRequiredViewAsType(source, R.id.tv_right_money, "field 'tvRightMoney'", TextView.class);
    target.tvLeftZk = Utils.findRequiredViewAsType(source, R.id.tv_left_zk, "field 'tvLeftZk'", TextView.class);
    target.tvCenterZk = Utils.findRequiredViewAsType(source, R.id.tv_center_zk, "field 'tvCenterZk'", TextView.class);
    target.tvRightZk = Utils.findRequiredViewAsType(source, R.id.tv_right_zk, "field 'tvRightZk'", TextView.class);
  }

  @Override
  public void unbind() {
    ExchangeDialog target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the dialog no longer holds its views after unbinding.
    target.clBg = null;
    target.llCenter = null;
    target.llLeft = null;
    target.llRight = null;
    target.rlAlipay = null;
    target.rlWechat = null;
    target.tvCenterNum = null;
    target.tvCenterMoney = null;
    target.tvLeftNum = null;
    target.tvLeftMoney = null;
    target.tvRightNum = null;
    target.tvRightMoney = null;
    target.tvLeftZk = null;
    target.tvCenterZk = null;
    target.tvRightZk = null;

    // Each anonymous listener holds the dialog, so removing it breaks the reference from the view
    // back to the dialog.
    llCenterView.setOnClickListener(null);
    llCenterView = null;
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
    rlAlipayView.setOnClickListener(null);
    rlAlipayView = null;
    rlWechatView.setOnClickListener(null);
    rlWechatView = null;
  }
}
