/*
 * Connects ApplyUnlockActivity's annotated fields to views found by id in a root view, and routes
 * clicks on the back and confirm views to onViewClicked. Each lookup fails if the id is missing or
 * the view has the wrong type. rlBackView and btConfirmView keep the two clickable views so that
 * unbind can detach their listeners. unbind clears every bound field and may be called only once.
 */
package com.mineria.eh.activity.chatmodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineria.eh.R;
import com.android.yfc.widget.EditTextDel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class ApplyUnlockActivity_ViewBinding implements Unbinder {
  private ApplyUnlockActivity target;

  private View rlBackView;

  private View btConfirmView;

  public ApplyUnlockActivity_ViewBinding(ApplyUnlockActivity target) {
    // With no root given, ids are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyUnlockActivity_ViewBinding(final ApplyUnlockActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message names the field and method. The
    // view is also kept in rlBackView so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks. It forwards each click to
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.etPutContent = Utils.findRequiredViewAsType(source, R.id.et_put_content, "field 'etPutContent'", EditTextDel.class);
    target.tvPutContentNum = Utils.findRequiredViewAsType(source, R.id.tv_put_content_num, "field 'tvPutContentNum'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.tvImgNum = Utils.findRequiredViewAsType(source, R.id.tv_img_num, "field 'tvImgNum'", TextView.class);
    target.ryImg = Utils.findRequiredViewAsType(source, R.id.ry_img, "field 'ryImg'", RecyclerView.class);
    // The confirm view is bound the same way as the back view: kept in btConfirmView and wired to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", QMUIRoundButton.class);
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cardView1 = Utils.findRequiredViewAsType(source, R.id.cardView1, "field 'cardView1'", CardView.class);
  }

  @Override
  public void unbind() {
    ApplyUnlockActivity target = this.target;
    // target is set to null before the fields are cleared, so a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.etPutContent = null;
    target.tvPutContentNum = null;
    target.relative = null;
    target.tvImgNum = null;
    target.ryImg = null;
    target.btConfirm = null;
    target.cardView1 = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
