/*
 * Connects WithdrawalActivity's annotated fields and its onViewClicked handler to views in its
 * layout, then releases them again in unbind. The constructor looks up each view by id and assigns
 * it to the activity field. For the four clickable ids it also installs a listener that forwards
 * to onViewClicked. unbind clears the fields and detaches those listeners, and it may run only
 * once per binding.
 */
package com.mineria.eh.activity.mineinfomodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineria.eh.R;
import com.android.yfc.widget.EditTextDel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  /**
   * The clickable views are kept here only so that unbind can remove their listeners after the
   * activity's fields have been cleared.
   */
  private View viewRlBack;

  private View viewTvAll;

  private View viewQmuiSq;

  private View viewClBg;

  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // Without an explicit root, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is missing or has the wrong type. The quoted text names
    // the field in that error.
    target.qmuiTabSet = Utils.findRequiredViewAsType(source, R.id.qmui_tab_set, "field 'qmuiTabSet'", QMUITabSegment2.class);
    target.ivLx = Utils.findRequiredViewAsType(source, R.id.iv_lx, "field 'ivLx'", ImageView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.et_pay, "field 'tvPay'", TextView.class);
    target.ivSkr = Utils.findRequiredViewAsType(source, R.id.iv_skr, "field 'ivSkr'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditTextDel.class);
    target.ivJe = Utils.findRequiredViewAsType(source, R.id.iv_je, "field 'ivJe'", ImageView.class);
    target.etJe = Utils.findRequiredViewAsType(source, R.id.et_je, "field 'etJe'", EditTextDel.class);
    // The lookup and the cast are separate here because the same view is needed both as the typed
    // field and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    viewTvAll = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qmui_sq, "field 'qmuiSq' and method 'onViewClicked'");
    target.qmuiSq = Utils.castView(view, R.id.qmui_sq, "field 'qmuiSq'", QMUIRoundButton.class);
    viewQmuiSq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_bg, "field 'clBg' and method 'onViewClicked'");
    target.clBg = Utils.castView(view, R.id.cl_bg, "field 'clBg'", RelativeLayout.class);
    viewClBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalActivity target = this.target;
    // A second call throws. Nulling target first makes any later call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qmuiTabSet = null;
    target.ivLx = null;
    target.tvPay = null;
    target.ivSkr = null;
    target.etName = null;
    target.ivJe = null;
    target.etJe = null;
    target.tvAll = null;
    target.qmuiSq = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.clBg = null;

    // Detaching the listeners drops their references to the activity, and nulling the fields lets
    // the views themselves be released.
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewQmuiSq.setOnClickListener(null);
    viewQmuiSq = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewClBg.setOnClickListener(null);
    viewClBg = null;
  }
}
