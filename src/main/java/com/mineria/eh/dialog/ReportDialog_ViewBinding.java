/*
 * Binds the dialog's views for ButterKnife. Each field of ReportDialog marked @BindView is looked
 * up by id under the given root view, cast to its declared type and assigned, and clicks on the
 * confirm button are routed to onViewClicked. unbind reverses this by nulling every field and
 * removing that click listener.
 */
package com.mineria.eh.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineria.eh.R;
import com.android.yfc.widget.EditTextDel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class ReportDialog_ViewBinding implements Unbinder {
  private ReportDialog target;

  private View viewBtConfirm;

  public ReportDialog_ViewBinding(ReportDialog target) {
    // Uses the window's decor view as root, so the dialog's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ReportDialog_ViewBinding(final ReportDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, with the quoted description, when the id is missing or the view has
    // another type.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", QMUIRoundButton.class);
    viewBtConfirm = view;
    // The debouncing listener ignores clicks that come in quick succession, so a double tap
    // submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clBg = Utils.findRequiredViewAsType(source, R.id.cl_bg, "field 'clBg'", ConstraintLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.etPutContent = Utils.findRequiredViewAsType(source, R.id.et_put_content, "field 'etPutContent'", EditTextDel.class);
    target.tvPutContentNum = Utils.findRequiredViewAsType(source, R.id.tv_put_content_num, "field 'tvPutContentNum'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.tvImgNum = Utils.findRequiredViewAsType(source, R.id.tv_img_num, "field 'tvImgNum'", TextView.class);
    target.ryImg = Utils.findRequiredViewAsType(source, R.id.ry_img, "field 'ryImg'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReportDialog target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btConfirm = null;
    target.clBg = null;
    target.ivLogo = null;
    target.tvTitle = null;
    target.recycler = null;
    target.etPutContent = null;
    target.tvPutContentNum = null;
    target.relative = null;
    target.tvImgNum = null;
    target.ryImg = null;

    // Removing the listener drops the button's reference to the dialog.
    viewBtConfirm.setOnClickListener(null);
    viewBtConfirm = null;
  }
}
