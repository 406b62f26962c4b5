/*
 * Binds the TimeDelayDialog layout's views to its fields, wires the bt_confirm view's clicks to
 * onViewClicked, and undoes this in unbind. Without a source view, the lookups run on the dialog
 * window's decor view, so the layout must already be inflated there. Every lookup is required and
 * throws if its id is absent or of the wrong type. A second unbind call throws
 * IllegalStateException.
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
import com.mineria.eh.widget.AmountView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class TimeDelayDialog_ViewBinding implements Unbinder {
  private TimeDelayDialog target;

  /**
   * Kept only so that unbind can remove the click listener it set on the confirm button.
   */
  private View view7f0900c3;

  public TimeDelayDialog_ViewBinding(TimeDelayDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public TimeDelayDialog_ViewBinding(final TimeDelayDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the btConfirm field and the click wiring, and the description names
    // both for the error message.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", QMUIRoundButton.class);
    view7f0900c3 = view;
    // The debouncing wrapper ignores a tap that follows an accepted one too closely, so a double
    // tap sends one delay request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.clBg = Utils.findRequiredViewAsType(source, R.id.cl_bg, "field 'clBg'", ConstraintLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // avCount must be bound before the dialog's initData runs, because that method sets the
    // counter and its change listener.
    target.avCount = Utils.findRequiredViewAsType(source, R.id.av_count, "field 'avCount'", AmountView.class);
  }

  @Override
  public void unbind() {
    TimeDelayDialog target = this.target;
    // The target is nulled first, so a repeated unbind is caught here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btConfirm = null;
    target.clBg = null;
    target.ivLogo = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.avCount = null;

    // Detaching the listener releases the captured dialog, so a late tap cannot reach an unbound
    // target.
    view7f0900c3.setOnClickListener(null);
    view7f0900c3 = null;
  }
}
