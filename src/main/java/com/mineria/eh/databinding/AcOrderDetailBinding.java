/*
 * Gives typed, non-null references to the views of the ac_order_detail layout. inflate creates the
 * layout, optionally adds it to a parent, and passes its root to bind. bind looks up each listed
 * view by id and hands them to the private constructor, so each field is final and stays pointed
 * at the same view object. A missing view makes bind throw NullPointerException naming that view's
 * id.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;
import com.android.yfc.widget.rc.RCImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

public final class AcOrderDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardBottom;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final RCImageView ivBg;

  @NonNull
  public final QMUIRoundRelativeLayout rlAlipay;

  @NonNull
  public final QMUIRoundRelativeLayout rlWechat;

  @NonNull
  public final TextView tvBrandauthor;

  @NonNull
  public final TextView tvOrderDetail;

  @NonNull
  public final TextView tvOrderHf;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final View view;

  /**
   * Private and reached only from bind. Seven parameters are TextViews or Views, so the argument
   * order in bind must match this list exactly, or text would land in the wrong views without any
   * compile error.
   */
  private AcOrderDetailBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardBottom,
      @NonNull ImageView img, @NonNull ImageView ivAlipay, @NonNull RCImageView ivBg,
      @NonNull QMUIRoundRelativeLayout rlAlipay, @NonNull QMUIRoundRelativeLayout rlWechat,
      @NonNull TextView tvBrandauthor, @NonNull TextView tvOrderDetail,
      @NonNull TextView tvOrderHf, @NonNull TextView tvOrderNum, @NonNull TextView tvOrderPrice,
      @NonNull TextView tvOrderTitle, @NonNull View view) {
    this.rootView = rootView;
    this.cardBottom = cardBottom;
    this.img = img;
    this.ivAlipay = ivAlipay;
    this.ivBg = ivBg;
    this.rlAlipay = rlAlipay;
    this.rlWechat = rlWechat;
    this.tvBrandauthor = tvBrandauthor;
    this.tvOrderDetail = tvOrderDetail;
    this.tvOrderHf = tvOrderHf;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderTitle = tvOrderTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation and for addView afterward, so it
   * must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static AcOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing each id below, or construction fails with a
   * ClassCastException or the missing-view exception.
   */
  @NonNull
  public static AcOrderDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id so the error can name it.
    int id;
    // Lookups run in field order. Example: if both img and tv_order_price were absent, the break
    // at img fires first and the message names img.
    missingId: {
      id = R.id.card_bottom;
      CardView cardBottom = rootView.findViewById(id);
      if (cardBottom == null) {
        break missingId;
      }

      id = R.id.img;
      // The assignment casts findViewById's generic result, so a view of the wrong class under
      // this id throws ClassCastException instead of breaking out.
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_alipay;
      ImageView ivAlipay = rootView.findViewById(id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      RCImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.rl_alipay;
      QMUIRoundRelativeLayout rlAlipay = rootView.findViewById(id);
      if (rlAlipay == null) {
        break missingId;
      }

      id = R.id.rl_wechat;
      QMUIRoundRelativeLayout rlWechat = rootView.findViewById(id);
      if (rlWechat == null) {
        break missingId;
      }

      id = R.id.tv_brandauthor;
      TextView tvBrandauthor = rootView.findViewById(id);
      if (tvBrandauthor == null) {
        break missingId;
      }

      id = R.id.tv_order_detail;
      TextView tvOrderDetail = rootView.findViewById(id);
      if (tvOrderDetail == null) {
        break missingId;
      }

      id = R.id.tv_order_hf;
      TextView tvOrderHf = rootView.findViewById(id);
      if (tvOrderHf == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      TextView tvOrderPrice = rootView.findViewById(id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_title;
      TextView tvOrderTitle = rootView.findViewById(id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new AcOrderDetailBinding((ConstraintLayout) rootView, cardBottom, img, ivAlipay, ivBg,
          rlAlipay, rlWechat, tvBrandauthor, tvOrderDetail, tvOrderHf, tvOrderNum, tvOrderPrice,
          tvOrderTitle, view);
    }
    // The name comes from the root's Resources in package:type/entry form, so the message reads as
    // the XML id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
