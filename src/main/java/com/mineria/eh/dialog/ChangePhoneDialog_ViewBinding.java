/*
 * Links ChangePhoneDialog's annotated fields to the views in its layout and sends clicks on
 * tv_get_code and bt_confirm to onViewClicked with the clicked view, so the dialog can switch on
 * its id. Each lookup throws if the id is missing or has the wrong type. unbind reverses the work
 * by clearing the fields and the click listeners.
 */
package com.mineria.eh.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineria.eh.R;
import com.android.yfc.widget.EditTextDel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class ChangePhoneDialog_ViewBinding implements Unbinder {
  private ChangePhoneDialog target;

  private View tvGetCodeView;

  private View btConfirmView;

  public ChangePhoneDialog_ViewBinding(ChangePhoneDialog target) {
    // Searches the dialog window's decor view, so it must be called after the dialog's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneDialog_ViewBinding(final ChangePhoneDialog target, View source) {
    this.target = target;

    View view;
    target.clBg = Utils.findRequiredViewAsType(source, R.id.cl_bg, "field 'clBg'", ConstraintLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditTextDel.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditTextDel.class);
    // Views with click handlers are kept in their own fields so unbind can remove the listeners
    // later.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // This listener ignores a click that comes too soon after an earlier one, which helps guard
    // against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", QMUIRoundButton.class);
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneDialog target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clBg = null;
    target.ivLogo = null;
    target.tvTitle = null;
    target.tvPhone = null;
    target.cardView = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.btConfirm = null;

    // Removing the listeners means the views no longer hold a reference back to the dialog.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
