/*
 * Binds ChangeUserInfoActivity's views with ButterKnife. The constructor looks up every field by
 * id in the source tree. It attaches a debounced click listener to the five views named in the
 * activity's OnClick annotation, and each forwards to onViewClicked, where the view id selects the
 * action. unbind nulls the activity's fields, then detaches and forgets each listener view, and it
 * throws if called a second time.
 */
package com.mineria.eh.activity.mineinfomodule;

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

public class ChangeUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * A null here means unbind has already run.
   */
  private ChangeUserInfoActivity target;

  /**
   * Each of these click-view fields exists only so unbind can clear the listener set on that view.
   */
  private View rlBackClickView;

  private View qmuiSqClickView;

  private View ivMoreClickView;

  private View clHeadBgClickView;

  private View clBgClickView;

  public ChangeUserInfoActivity_ViewBinding(ChangeUserInfoActivity target) {
    // Searching from the decor view requires the activity's layout to be set already; any missing
    // id throws during construction.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeUserInfoActivity_ViewBinding(final ChangeUserInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    // view8 and view9 are plain Views, so they are stored without a cast.
    target.view8 = Utils.findRequiredView(source, R.id.view8, "field 'view8'");
    target.ryHead = Utils.findRequiredViewAsType(source, R.id.ry_head, "field 'ryHead'", RecyclerView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditTextDel.class);
    target.view9 = Utils.findRequiredView(source, R.id.view9, "field 'view9'");
    view = Utils.findRequiredView(source, R.id.qmui_sq, "field 'qmuiSq' and method 'onViewClicked'");
    target.qmuiSq = Utils.castView(view, R.id.qmui_sq, "field 'qmuiSq'", QMUIRoundButton.class);
    qmuiSqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    // The field name rlBg differs from the id cl_head_bg; the description strings carry the field
    // name for error messages.
    view = Utils.findRequiredView(source, R.id.cl_head_bg, "field 'rlBg' and method 'onViewClicked'");
    target.rlBg = Utils.castView(view, R.id.cl_head_bg, "field 'rlBg'", ConstraintLayout.class);
    clHeadBgClickView = view;
    // The View handed to doClick is passed on unchanged so that onViewClicked can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_bg, "field 'clBg' and method 'onViewClicked'");
    target.clBg = Utils.castView(view, R.id.cl_bg, "field 'clBg'", ConstraintLayout.class);
    clBgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeat call stops at the check above.
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.textView6 = null;
    target.view8 = null;
    target.ryHead = null;
    target.tvNickName = null;
    target.etNickName = null;
    target.view9 = null;
    target.qmuiSq = null;
    target.ivMore = null;
    target.ivHead = null;
    target.rlBg = null;
    target.clBg = null;

    // Listener removal comes last; each anonymous listener captures the activity, so clearing it
    // breaks the reference from view to activity.
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
    qmuiSqClickView.setOnClickListener(null);
    qmuiSqClickView = null;
    ivMoreClickView.setOnClickListener(null);
    ivMoreClickView = null;
    clHeadBgClickView.setOnClickListener(null);
    clHeadBgClickView = null;
    clBgClickView.setOnClickListener(null);
    clBgClickView = null;
  }
}
