/*
 * Adds a loading dialog to the library fragment; the dialog is created on first use and reused
 * afterwards.
 */
package com.mineria.eh.base;

import com.android.yfc.util.DialogUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base for app fragments: the library fragment plus a loading dialog.
 */
public abstract class BaseFragment extends com.android.yfc.base.BaseFragment {
  protected QMUITipDialog qmuiTipDialog;

  @Override
  public String getPageNameCN() {
    // Uses the fully qualified class name as the page name.
    return getClass().getName();
  }

  /**
   * 显示加载dialog
   */
  public void showDialog() {
    if (qmuiTipDialog == null) {
      qmuiTipDialog = DialogUtils.create(requireContext(), true);
    }
    // The isShowing check keeps repeated calls from showing the dialog twice.
    if (!qmuiTipDialog.isShowing()) {
      qmuiTipDialog.show();
    }
  }

  /**
   * dismiss dialog
   */
  public void dismissDialog() {
    if (qmuiTipDialog != null) {
      // Does nothing if showDialog was never called.
      qmuiTipDialog.dismiss();
    }
  }
}
