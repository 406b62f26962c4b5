/*
 * Attaches ChatDialog's fields to its layout views and sends a cancel-button click to
 * onViewClicked with no arguments. The one-argument constructor searches the dialog window's decor
 * view, so it works only after the content view is set.
 */
package com.mineria.eh.dialog;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineria.eh.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Binds bt_cancel to the btCancel field, with a click that calls onViewClicked, and binds cl_bg.
 */
public class ChatDialog_ViewBinding implements Unbinder {
  private ChatDialog target;

  private View btCancelView;

  public ChatDialog_ViewBinding(ChatDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatDialog_ViewBinding(final ChatDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", QMUIRoundButton.class);
    btCancelView = view;
    // This listener ignores a click that follows another too closely, so a quick double tap does
    // not call dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.clBg = Utils.findRequiredViewAsType(source, R.id.cl_bg, "field 'clBg'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ChatDialog target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btCancel = null;
    target.clBg = null;

    // Clearing the listener stops the button from holding the dialog after unbinding.
    btCancelView.setOnClickListener(null);
    btCancelView = null;
  }
}
