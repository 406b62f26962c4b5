/*
 * Wires NoticeDetailActivity's view fields to the views in its layout, and routes clicks on the
 * back row, the item image and the confirm button to the activity's onViewClicked. The constructor
 * looks up each id under a root view and fails at once on a missing or wrongly typed view. It also
 * keeps the three clickable views in its own fields. unbind reverses this: it nulls every field it
 * set on the activity, detaches the three listeners, and may run only once per instance.
 */
package com.mineria.eh.activity.noticemodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineria.eh.R;
import com.mineria.eh.widget.DrawableTextView;
import com.android.yfc.widget.rc.RCImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public class NoticeDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and a null value here marks the
   * bindings as already cleared.
   */
  private NoticeDetailActivity target;

  /**
   * The three clickable views are kept here rather than read back from the activity, so unbind can
   * still remove their listeners after the activity's fields have been nulled.
   */
  private View rlBackView;

  private View ivBabyImgView;

  private View btConfirmView;

  /**
   * Uses the window's decor view as the search root, so the activity must already have its content
   * view set when this runs, or the required lookups below throw.
   */
  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup passes a description naming the field, and the method for clickable views; Utils
   * puts it in the exception message when an id is absent or the view has an unexpected class.
   */
  public NoticeDetailActivity_ViewBinding(final NoticeDetailActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views use findRequiredView and then castView, instead of findRequiredViewAsType,
    // because the untyped View is also needed to hold the listener and later detach it.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener collapses quick repeated taps; all three listeners call the same
    // onViewClicked, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_baby_img, "field 'ivBabyImg' and method 'onViewClicked'");
    target.ivBabyImg = Utils.castView(view, R.id.iv_baby_img, "field 'ivBabyImg'", RCImageView.class);
    ivBabyImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field tvBabyName is filled from the tv_detail_title id, so the field name and the layout
    // id differ here.
    target.tvBabyName = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvBabyName'", TextView.class);
    target.imageView13 = Utils.findRequiredViewAsType(source, R.id.imageView13, "field 'imageView13'", ImageView.class);
    target.tvYj = Utils.findRequiredViewAsType(source, R.id.tv_yj, "field 'tvYj'", TextView.class);
    target.imageView14 = Utils.findRequiredViewAsType(source, R.id.imageView14, "field 'imageView14'", ImageView.class);
    target.tvXq = Utils.findRequiredViewAsType(source, R.id.tv_xq, "field 'tvXq'", TextView.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    target.qmuiOrder = Utils.findRequiredViewAsType(source, R.id.qmui_order, "field 'qmuiOrder'", QMUIRoundLinearLayout.class);
    target.qmuiUser = Utils.findRequiredViewAsType(source, R.id.qmui_user, "field 'qmuiUser'", QMUIRoundLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", QMUIRoundButton.class);
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardBottom = Utils.findRequiredViewAsType(source, R.id.card_bottom, "field 'cardBottom'", CardView.class);
    target.imageView5 = Utils.findRequiredViewAsType(source, R.id.imageView5, "field 'imageView5'", ImageView.class);
    target.tvPj = Utils.findRequiredViewAsType(source, R.id.tv_pj, "field 'tvPj'", TextView.class);
    // view13, view14 and view15 are looked up without a type check, so any View at those ids is
    // accepted.
    target.view13 = Utils.findRequiredView(source, R.id.view13, "field 'view13'");
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    target.tvTopEnd = Utils.findRequiredViewAsType(source, R.id.tv_top_end, "field 'tvTopEnd'", DrawableTextView.class);
    target.tvBottomEnd = Utils.findRequiredViewAsType(source, R.id.tv_bottom_end, "field 'tvBottomEnd'", DrawableTextView.class);
    target.qmuiEvaluation = Utils.findRequiredViewAsType(source, R.id.qmui_evaluation, "field 'qmuiEvaluation'", ConstraintLayout.class);
    target.qmuiBaby = Utils.findRequiredViewAsType(source, R.id.qmui_baby, "field 'qmuiBaby'", QMUIRoundLinearLayout.class);
    target.textView19 = Utils.findRequiredViewAsType(source, R.id.textView19, "field 'textView19'", TextView.class);
    target.ivDetailHead = Utils.findRequiredViewAsType(source, R.id.iv_detail_head, "field 'ivDetailHead'", RCImageView.class);
    target.tvDetailName = Utils.findRequiredViewAsType(source, R.id.tv_detail_name, "field 'tvDetailName'", TextView.class);
    target.tvDetailId = Utils.findRequiredViewAsType(source, R.id.tv_detail_id, "field 'tvDetailId'", TextView.class);
    target.view14 = Utils.findRequiredView(source, R.id.view14, "field 'view14'");
    target.textView20 = Utils.findRequiredViewAsType(source, R.id.textView20, "field 'textView20'", TextView.class);
    target.tvDetailType = Utils.findRequiredViewAsType(source, R.id.tv_detail_type, "field 'tvDetailType'", TextView.class);
    target.tvDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_detail_content, "field 'tvDetailContent'", TextView.class);
    target.view15 = Utils.findRequiredView(source, R.id.view15, "field 'view15'");
    target.ryImgs = Utils.findRequiredViewAsType(source, R.id.ry_imgs, "field 'ryImgs'", RecyclerView.class);
    target.tvBrandauthor = Utils.findRequiredViewAsType(source, R.id.tv_brandauthor, "field 'tvBrandauthor'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeDetailActivity target = this.target;
    // A second call, or any call after the bindings were cleared, throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field writes means the guard above fails on every later call.
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout's views once unbinding
    // is done.
    target.rlBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvNoticeTitle = null;
    target.tvContent = null;
    target.ivBabyImg = null;
    target.tvBabyName = null;
    target.imageView13 = null;
    target.tvYj = null;
    target.imageView14 = null;
    target.tvXq = null;
    target.tvOrderSn = null;
    target.tvPrompt = null;
    target.qmuiOrder = null;
    target.qmuiUser = null;
    target.btConfirm = null;
    target.cardBottom = null;
    target.imageView5 = null;
    target.tvPj = null;
    target.view13 = null;
    target.tvTop = null;
    target.tvBottom = null;
    target.tvTopEnd = null;
    target.tvBottomEnd = null;
    target.qmuiEvaluation = null;
    target.qmuiBaby = null;
    target.textView19 = null;
    target.ivDetailHead = null;
    target.tvDetailName = null;
    target.tvDetailId = null;
    target.view14 = null;
    target.textView20 = null;
    target.tvDetailType = null;
    target.tvDetailContent = null;
    target.view15 = null;
    target.ryImgs = null;
    target.tvBrandauthor = null;

    // Listeners are removed before the held views are dropped; each anonymous listener holds the
    // activity, so a view that outlives the activity would otherwise keep it reachable.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    ivBabyImgView.setOnClickListener(null);
    ivBabyImgView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
