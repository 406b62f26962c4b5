/*
 * Binds MineWalletActivity's ButterKnife fields to views found by id and sends clicks on the back
 * area and the withdraw button to onViewClicked. The constructor looks up each view in the source
 * view, and the lookup throws if a required view is missing or has the wrong type. It keeps the
 * two clickable views so unbind can take their listeners off. unbind nulls the activity's eight
 * fields, detaches both listeners and may run only once.
 */
package com.mineria.eh.activity.mineinfomodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineria.eh.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MineWalletActivity_ViewBinding implements Unbinder {
  private MineWalletActivity target;

  /**
   * Held apart from target.rlBack so unbind can still reach the view after the field has been
   * nulled.
   */
  private View rlBackView;

  private View qmuiTxView;

  public MineWalletActivity_ViewBinding(MineWalletActivity target) {
    // Searches from the window's decor view, so the activity's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public MineWalletActivity_ViewBinding(final MineWalletActivity target, View source) {
    this.target = target;

    View view;
    // The description text is used only in the exception thrown when the view is absent.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.ry_order, "field 'recycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.btnBottom = Utils.findRequiredViewAsType(source, R.id.btn_bottom, "field 'btnBottom'", FloatingActionButton.class);
    view = Utils.findRequiredView(source, R.id.qmui_tx, "field 'qmuiTx' and method 'onViewClicked'");
    target.qmuiTx = Utils.castView(view, R.id.qmui_tx, "field 'qmuiTx'", QMUIRoundButton.class);
    qmuiTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
  }

  @Override
  public void unbind() {
    MineWalletActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.recycler = null;
    target.smartRefreshLayout = null;
    target.btnBottom = null;
    target.qmuiTx = null;
    target.card = null;

    // Removing the listeners drops the views' references back to the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    qmuiTxView.setOnClickListener(null);
    qmuiTxView = null;
  }
}
