/*
 * Connects OrderCancelActivity's annotated view fields to the views under a root view, and sends
 * clicks on the back row and the submit button to onViewClicked. The constructor resolves each id
 * with a required lookup, so a missing view or one of another class throws at bind time rather
 * than at first use. The two clickable views are also stored here, so unbind can detach their
 * listeners after nulling the activity's fields; unbind may run only once.
 */
package com.mineria.eh.activity.paymodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineria.eh.R;
import com.android.yfc.widget.MultiLineRadioGroup;
import com.android.yfc.widget.rc.RCImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public class OrderCancelActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that null is what the guard in unbind checks.
   */
  private OrderCancelActivity target;

  /**
   * Held apart from the activity's rlBack and qmuiSq fields because unbind nulls those before it
   * removes the listeners.
   */
  private View rlBackView;

  private View qmuiSqView;

  public OrderCancelActivity_ViewBinding(OrderCancelActivity target) {
    // Binds against the decor view, which holds the content set by the activity, so the layout
    // must be in place before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OrderCancelActivity_ViewBinding(final OrderCancelActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method; it appears in the
    // exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // Quick repeated taps are collapsed by the debouncing listener before they reach
    // onViewClicked, which tells the back row and the submit button apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivBabyImg = Utils.findRequiredViewAsType(source, R.id.iv_baby_img, "field 'ivBabyImg'", RCImageView.class);
    target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvDetailTitle'", TextView.class);
    target.tvYj = Utils.findRequiredViewAsType(source, R.id.tv_yj, "field 'tvYj'", TextView.class);
    target.tvXq = Utils.findRequiredViewAsType(source, R.id.tv_xq, "field 'tvXq'", TextView.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    target.ivFaceHappy = Utils.findRequiredViewAsType(source, R.id.iv_face_happy, "field 'ivFaceHappy'", ImageView.class);
    target.rbFaceHappy = Utils.findRequiredViewAsType(source, R.id.rb_face_happy, "field 'rbFaceHappy'", RadioButton.class);
    target.rlFaceHappy = Utils.findRequiredViewAsType(source, R.id.rl_face_happy, "field 'rlFaceHappy'", RelativeLayout.class);
    target.ivFaceIndifference = Utils.findRequiredViewAsType(source, R.id.iv_face_indifference, "field 'ivFaceIndifference'", ImageView.class);
    target.rbFaceIndifference = Utils.findRequiredViewAsType(source, R.id.rb_face_indifference, "field 'rbFaceIndifference'", RadioButton.class);
    target.rlFaceIndifference = Utils.findRequiredViewAsType(source, R.id.rl_face_indifference, "field 'rlFaceIndifference'", RelativeLayout.class);
    target.ivFaceUnhappy = Utils.findRequiredViewAsType(source, R.id.iv_face_unhappy, "field 'ivFaceUnhappy'", ImageView.class);
    target.rbFaceUnhappy = Utils.findRequiredViewAsType(source, R.id.rb_face_unhappy, "field 'rbFaceUnhappy'", RadioButton.class);
    target.rlFaceUnhappy = Utils.findRequiredViewAsType(source, R.id.rl_face_unhappy, "field 'rlFaceUnhappy'", RelativeLayout.class);
    target.ivFaceAngry = Utils.findRequiredViewAsType(source, R.id.iv_face_angry, "field 'ivFaceAngry'", ImageView.class);
    target.rbFaceAngry = Utils.findRequiredViewAsType(source, R.id.rb_face_angry, "field 'rbFaceAngry'", RadioButton.class);
    target.rlFaceAngry = Utils.findRequiredViewAsType(source, R.id.rl_face_angry, "field 'rlFaceAngry'", RelativeLayout.class);
    // The radio group is bound as MultiLineRadioGroup; the activity's initData uses this field to
    // attach its reason listener, so it must be bound first.
    target.rgTop = Utils.findRequiredViewAsType(source, R.id.rg_top, "field 'rgTop'", MultiLineRadioGroup.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", QMUIRoundLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.qmui_sq, "field 'qmuiSq' and method 'onViewClicked'");
    target.qmuiSq = Utils.castView(view, R.id.qmui_sq, "field 'qmuiSq'", QMUIRoundButton.class);
    qmuiSqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBrandauthor = Utils.findRequiredViewAsType(source, R.id.tv_brandauthor, "field 'tvBrandauthor'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderCancelActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.ivBabyImg = null;
    target.tvDetailTitle = null;
    target.tvYj = null;
    target.tvXq = null;
    target.tvOrderSn = null;
    target.ivFaceHappy = null;
    target.rbFaceHappy = null;
    target.rlFaceHappy = null;
    target.ivFaceIndifference = null;
    target.rbFaceIndifference = null;
    target.rlFaceIndifference = null;
    target.ivFaceUnhappy = null;
    target.rbFaceUnhappy = null;
    target.rlFaceUnhappy = null;
    target.ivFaceAngry = null;
    target.rbFaceAngry = null;
    target.rlFaceAngry = null;
    target.rgTop = null;
    target.llTop = null;
    target.qmuiSq = null;
    target.tvBrandauthor = null;

    // Removing the listeners breaks the link from each view back to the activity through its
    // anonymous listener.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    qmuiSqView.setOnClickListener(null);
    qmuiSqView = null;
  }
}
