/*
 * Binds the dialog_order_detail layout, rooted in a ConstraintLayout, to twenty-one child views: a
 * CardView, a ConstraintLayout, four ImageViews, two QMUI rounded and three plain RelativeLayouts,
 * a LinearLayout, eight TextViews and one untyped View. inflate turns the layout resource into a
 * detached tree, optionally adds it to a parent, and hands it to bind. bind searches each ID in
 * turn and calls the private constructor only when every search succeeds, so no public field is
 * null. The first absent ID is turned into a resource name and thrown as a NullPointerException.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

public final class DialogOrderDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPutTime;

  /**
   * Typed as QMUIRoundRelativeLayout, unlike rlHf, rlMx and rlYj; the element with ID rl_alipay
   * must be that class or a subclass, or the typed assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final QMUIRoundRelativeLayout rlAlipay;

  @NonNull
  public final RelativeLayout rlHf;

  @NonNull
  public final RelativeLayout rlMx;

  @NonNull
  public final QMUIRoundRelativeLayout rlWechat;

  @NonNull
  public final RelativeLayout rlYj;

  @NonNull
  public final TextView tvCjsp;

  /**
   * Declared as LinearLayout, not TextView like its neighbours; bind's assignment casts to this
   * type, so a mismatched element raises ClassCastException.
   */
  @NonNull
  public final LinearLayout tvCjspLayout;

  @NonNull
  public final TextView tvHf;

  @NonNull
  public final TextView tvHfDetail;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOrderHf;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYj;

  @NonNull
  public final TextView tvYjDetail;

  /**
   * Declared as plain View, so bind accepts any widget carrying this ID and checks only that it is
   * present.
   */
  @NonNull
  public final View view;

  /**
   * Parameters arrive in the same order bind looks the views up; because many share a type,
   * swapping two arguments of the same type would still compile yet bind the wrong widgets.
   */
  private DialogOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView1, @NonNull ConstraintLayout clBg, @NonNull ImageView img,
      @NonNull ImageView ivAlipay, @NonNull ImageView ivLogo, @NonNull ImageView ivPutTime,
      @NonNull QMUIRoundRelativeLayout rlAlipay, @NonNull RelativeLayout rlHf,
      @NonNull RelativeLayout rlMx, @NonNull QMUIRoundRelativeLayout rlWechat,
      @NonNull RelativeLayout rlYj, @NonNull TextView tvCjsp,
      @NonNull LinearLayout tvCjspLayout, @NonNull TextView tvHf, @NonNull TextView tvHfDetail,
      @NonNull TextView tvMoney, @NonNull TextView tvOrderHf, @NonNull TextView tvTitle,
      @NonNull TextView tvYj, @NonNull TextView tvYjDetail, @NonNull View view) {
    this.rootView = rootView;
    this.cardView1 = cardView1;
    this.clBg = clBg;
    this.img = img;
    this.ivAlipay = ivAlipay;
    this.ivLogo = ivLogo;
    this.ivPutTime = ivPutTime;
    this.rlAlipay = rlAlipay;
    this.rlHf = rlHf;
    this.rlMx = rlMx;
    this.rlWechat = rlWechat;
    this.rlYj = rlYj;
    this.tvCjsp = tvCjsp;
    this.tvCjspLayout = tvCjspLayout;
    this.tvHf = tvHf;
    this.tvHfDetail = tvHfDetail;
    this.tvMoney = tvMoney;
    this.tvOrderHf = tvOrderHf;
    this.tvTitle = tvTitle;
    this.tvYj = tvYj;
    this.tvYjDetail = tvYjDetail;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment; the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under this method's control, and parent, when present, only
    // provides layout parameters for the root. addView runs only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run top to bottom and stop at the first null. For example, with both tv_hf and
      // tv_yj absent, control breaks out at tv_hf, id keeps R.id.tv_hf, and the message names
      // tv_hf alone.
      id = R.id.cardView1;
      CardView cardView1 = rootView.findViewById(id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.cl_bg;
      ConstraintLayout clBg = rootView.findViewById(id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_alipay;
      ImageView ivAlipay = rootView.findViewById(id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_put_time;
      ImageView ivPutTime = rootView.findViewById(id);
      if (ivPutTime == null) {
        break missingId;
      }

      id = R.id.rl_alipay;
      QMUIRoundRelativeLayout rlAlipay = rootView.findViewById(id);
      if (rlAlipay == null) {
        break missingId;
      }

      id = R.id.rl_hf;
      RelativeLayout rlHf = rootView.findViewById(id);
      if (rlHf == null) {
        break missingId;
      }

      id = R.id.rl_mx;
      RelativeLayout rlMx = rootView.findViewById(id);
      if (rlMx == null) {
        break missingId;
      }

      id = R.id.rl_wechat;
      QMUIRoundRelativeLayout rlWechat = rootView.findViewById(id);
      if (rlWechat == null) {
        break missingId;
      }

      id = R.id.rl_yj;
      RelativeLayout rlYj = rootView.findViewById(id);
      if (rlYj == null) {
        break missingId;
      }

      id = R.id.tv_cjsp;
      TextView tvCjsp = rootView.findViewById(id);
      if (tvCjsp == null) {
        break missingId;
      }

      id = R.id.tv_cjsp_layout;
      LinearLayout tvCjspLayout = rootView.findViewById(id);
      if (tvCjspLayout == null) {
        break missingId;
      }

      id = R.id.tv_hf;
      TextView tvHf = rootView.findViewById(id);
      if (tvHf == null) {
        break missingId;
      }

      id = R.id.tv_hf_detail;
      TextView tvHfDetail = rootView.findViewById(id);
      if (tvHfDetail == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_hf;
      TextView tvOrderHf = rootView.findViewById(id);
      if (tvOrderHf == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_yj;
      TextView tvYj = rootView.findViewById(id);
      if (tvYj == null) {
        break missingId;
      }

      id = R.id.tv_yj_detail;
      TextView tvYjDetail = rootView.findViewById(id);
      if (tvYjDetail == null) {
        break missingId;
      }

      // The last required child; once it passes, all twenty-one references are known to be
      // non-null.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root cast is deferred until here, so a layout whose root is not a ConstraintLayout
      // fails with ClassCastException only after all children are found.
      return new DialogOrderDetailBinding((ConstraintLayout) rootView, cardView1, clBg, img,
          ivAlipay, ivLogo, ivPutTime, rlAlipay, rlHf, rlMx, rlWechat, rlYj, tvCjsp, tvCjspLayout,
          tvHf, tvHfDetail, tvMoney, tvOrderHf, tvTitle, tvYj, tvYjDetail, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
