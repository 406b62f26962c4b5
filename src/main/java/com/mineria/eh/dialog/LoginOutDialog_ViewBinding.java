/*
 * Connects LoginOutDialog's fields and clicks to its layout. Both round buttons are stored in
 * their fields, and each gets a debouncing listener that passes the clicked view to onViewClicked.
 * cl_bg is only looked up and cast, with no listener. unbind clears the three fields and the two
 * listeners, and calling it a second time throws.
 */
package com.mineria.eh.dialog;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineria.eh.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class LoginOutDialog_ViewBinding implements Unbinder {
  private LoginOutDialog target;

  /**
   * Kept only so unbind can remove the listener; clBg has no such field because it gets no
   * listener.
   */
  private View btConfirmView;

  private View btCancelView;

  public LoginOutDialog_ViewBinding(LoginOutDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginOutDialog_ViewBinding(final LoginOutDialog target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first, so the same reference is cast into the field and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", QMUIRoundButton.class);
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", QMUIRoundButton.class);
    btCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Throws if cl_bg is missing or is not a ConstraintLayout.
    target.clBg = Utils.findRequiredViewAsType(source, R.id.cl_bg, "field 'clBg'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    LoginOutDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btConfirm = null;
    target.btCancel = null;
    target.clBg = null;

    // Removing the listeners stops a late tap from calling onViewClicked on a dialog whose button
    // fields are now null.
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
    btCancelView.setOnClickListener(null);
    btCancelView = null;
  }
}
