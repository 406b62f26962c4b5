/*
 * Base for the app's dialogs. onCreate sizes the window from proportion, makes it transparent and
 * cancelable, and places it with Gravity(). It then sets the initLayout view, binds it with
 * ButterKnife and calls initData. setDialog builds an optional QMUITipDialog loading indicator,
 * which showDialog and dismissDialog toggle.
 */
package com.mineria.eh.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.mineria.eh.R;
import com.android.yfc.util.DialogUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.lang.ref.WeakReference;

/**
 * Dialog
 */
public abstract class BaseDialog extends Dialog {

  protected QMUITipDialog qmuiTipDialog;
  /**
   * Static and shared, so it holds only the most recently constructed dialog's context; being
   * weak, it does not keep that context alive.
   */
  public static WeakReference<Context> reference;

  public BaseDialog(Context context) {
    super(context, R.style.dialog);
    reference = new WeakReference<>(context);
  }

  protected abstract int initLayout();

  protected abstract void initData();

  /**
   * Unlike the activity's version, this does not dismiss a dialog it replaces.
   */
  public void setDialog(boolean cancelable, Context context) {
    qmuiTipDialog = DialogUtils.create(context, cancelable);
  }

  /**
   * 显示dialog
   */
  public void showDialog() {
    if (qmuiTipDialog != null) {
      if (!qmuiTipDialog.isShowing()) {
        qmuiTipDialog.show();
      }
    }
  }

  /**
   * dismiss dialog
   */
  public void dismissDialog() {
    if (qmuiTipDialog != null && qmuiTipDialog.isShowing()) {
      qmuiTipDialog.dismiss();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setCancelable(true);
    setCanceledOnTouchOutside(true);
    // 15 raw pixels of side padding, not dp.
    getWindow().getDecorView().setPadding(15, 0, 15, 0);
    WindowManager.LayoutParams lp = getWindow().getAttributes();
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    double proportion = proportion();
    if (proportion > 0) {
      // The default 0.85 on a 1080 px wide screen gives 918 px; zero or below falls back to full
      // width.
      lp.width = (int) (
              getContext().getResources().getDisplayMetrics().widthPixels * proportion);
    } else {
      lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    }

    getWindow().setAttributes(lp);
    getWindow().setBackgroundDrawableResource(R.color.transparent);
    getWindow().setGravity(Gravity());
    // The layout must be set before ButterKnife binds views, and binding comes before initData so
    // subclasses can use those views there.
    setContentView(initLayout());
    ButterKnife.bind(this);


    initData();
  }

  protected int Gravity() {
    return Gravity.CENTER;
  }

  protected double proportion() {
    return 0.85;
  }
}
