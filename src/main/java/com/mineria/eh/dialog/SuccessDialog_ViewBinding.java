/*
 * Binds the SuccessDialog layout's views to the dialog's fields, routes taps on the bt_cancel view
 * to onViewClicked, and clears all of it again in unbind. The one-argument constructor searches
 * the dialog window's decor view, so the dialog's content must already be set. Each required
 * lookup fails with an exception if its id is missing or has the wrong type. unbind may run only
 * once; a second call throws IllegalStateException.
 */
package com.mineria.eh.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineria.eh.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class SuccessDialog_ViewBinding implements Unbinder {
  private SuccessDialog target;

  /**
   * Holds the clicked view so that unbind can detach its listener after the target's fields are
   * cleared.
   */
  private View view7f0900c2;

  public SuccessDialog_ViewBinding(SuccessDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuccessDialog_ViewBinding(final SuccessDialog target, View source) {
    this.target = target;

    View view;
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
    // The view with id bt_cancel is fetched once and used twice: cast into the btConfirm field,
    // and given the click listener.
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_cancel, "field 'btConfirm'", QMUIRoundButton.class);
    view7f0900c2 = view;
    // The debouncing listener drops taps that come too soon after one it has already passed on, so
    // onViewClicked is not fired twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.clBg = Utils.findRequiredViewAsType(source, R.id.cl_bg, "field 'clBg'", ConstraintLayout.class);
    target.tvDownTime = Utils.findRequiredViewAsType(source, R.id.tv_down_time, "field 'tvDownTime'", TextView.class);
  }

  @Override
  public void unbind() {
    SuccessDialog target = this.target;
    // A null target means unbind already ran, so a repeat call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvTitle = null;
    target.tvSuccess = null;
    target.btConfirm = null;
    target.clBg = null;
    target.tvDownTime = null;

    // Removing the listener stops the captured target from being called back once it is unbound.
    view7f0900c2.setOnClickListener(null);
    view7f0900c2 = null;
  }
}
