/*
 * Connects FirstSuccessDialog to its layout. It finds the cl_bg view, stores it in the dialog's
 * clBg field and sends its clicks to onViewClicked through a debouncing listener. unbind undoes
 * both and may run only once per binding.
 */
package com.mineria.eh.dialog;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineria.eh.R;

public class FirstSuccessDialog_ViewBinding implements Unbinder {
  private FirstSuccessDialog target;

  private View clBgView;

  public FirstSuccessDialog_ViewBinding(FirstSuccessDialog target) {
    // With no root view given, the search starts at the dialog window's decor view, so the layout
    // must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  public FirstSuccessDialog_ViewBinding(final FirstSuccessDialog target, View source) {
    this.target = target;

    View view;
    // Throws if cl_bg is missing; the text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.cl_bg, "field 'clBg' and method 'onViewClicked'");
    target.clBg = Utils.castView(view, R.id.cl_bg, "field 'clBg'", ConstraintLayout.class);
    clBgView = view;
    // Debouncing drops a tap that comes before the previous one has been reset, so a double tap
    // sends isTreasure once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FirstSuccessDialog target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clBg = null;

    clBgView.setOnClickListener(null);
    clBgView = null;
  }
}
