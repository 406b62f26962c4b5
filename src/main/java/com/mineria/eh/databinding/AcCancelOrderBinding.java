/*
 * Binds the cancel-order layout to typed fields: inflate builds the tree from
 * R.layout.ac_cancel_order and hands its root to bind, which looks up each child by ID and passes
 * every found view to the private constructor. The resulting object holds only final references
 * into that tree and exposes the root through getRoot. bind either returns a complete binding or
 * throws naming the first ID it could not find, so a caller never gets a partly filled instance.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;
import com.android.yfc.widget.MultiLineRadioGroup;
import com.android.yfc.widget.rc.RCImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class AcCancelOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final RCImageView ivBabyImg;

  @NonNull
  public final ImageView ivFaceAngry;

  @NonNull
  public final ImageView ivFaceHappy;

  @NonNull
  public final ImageView ivFaceIndifference;

  @NonNull
  public final ImageView ivFaceUnhappy;

  @NonNull
  public final QMUIRoundLinearLayout llTop;

  @NonNull
  public final QMUIRoundButton qmuiSq;

  /**
   * The four rbFace* buttons, the four ivFace* images and the four rlFace* layouts are each found
   * by their own ID; the binding links none of them to another, so any grouping or checked state
   * is left to the caller.
   */
  @NonNull
  public final RadioButton rbFaceAngry;

  @NonNull
  public final RadioButton rbFaceHappy;

  @NonNull
  public final RadioButton rbFaceIndifference;

  @NonNull
  public final RadioButton rbFaceUnhappy;

  @NonNull
  public final MultiLineRadioGroup rgTop;

  @NonNull
  public final RelativeLayout rlFaceAngry;

  @NonNull
  public final RelativeLayout rlFaceHappy;

  @NonNull
  public final RelativeLayout rlFaceIndifference;

  @NonNull
  public final RelativeLayout rlFaceUnhappy;

  @NonNull
  public final TextView tvBrandauthor;

  @NonNull
  public final TextView tvDetailTitle;

  @NonNull
  public final TextView tvOrderSn;

  @NonNull
  public final TextView tvXq;

  @NonNull
  public final TextView tvYj;

  /**
   * Only bind calls this, after every lookup succeeded, so each argument is non-null; the
   * parameter order must match the argument list in bind because several share a type, such as the
   * four ImageView and five TextView parameters, and a swap would compile but bind the wrong view.
   */
  private AcCancelOrderBinding(@NonNull RelativeLayout rootView, @NonNull Guideline guideline2,
      @NonNull RCImageView ivBabyImg, @NonNull ImageView ivFaceAngry, @NonNull ImageView ivFaceHappy,
      @NonNull ImageView ivFaceIndifference, @NonNull ImageView ivFaceUnhappy,
      @NonNull QMUIRoundLinearLayout llTop, @NonNull QMUIRoundButton qmuiSq,
      @NonNull RadioButton rbFaceAngry, @NonNull RadioButton rbFaceHappy,
      @NonNull RadioButton rbFaceIndifference, @NonNull RadioButton rbFaceUnhappy,
      @NonNull MultiLineRadioGroup rgTop, @NonNull RelativeLayout rlFaceAngry,
      @NonNull RelativeLayout rlFaceHappy, @NonNull RelativeLayout rlFaceIndifference,
      @NonNull RelativeLayout rlFaceUnhappy, @NonNull TextView tvBrandauthor,
      @NonNull TextView tvDetailTitle, @NonNull TextView tvOrderSn, @NonNull TextView tvXq,
      @NonNull TextView tvYj) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.ivBabyImg = ivBabyImg;
    this.ivFaceAngry = ivFaceAngry;
    this.ivFaceHappy = ivFaceHappy;
    this.ivFaceIndifference = ivFaceIndifference;
    this.ivFaceUnhappy = ivFaceUnhappy;
    this.llTop = llTop;
    this.qmuiSq = qmuiSq;
    this.rbFaceAngry = rbFaceAngry;
    this.rbFaceHappy = rbFaceHappy;
    this.rbFaceIndifference = rbFaceIndifference;
    this.rbFaceUnhappy = rbFaceUnhappy;
    this.rgTop = rgTop;
    this.rlFaceAngry = rlFaceAngry;
    this.rlFaceHappy = rlFaceHappy;
    this.rlFaceIndifference = rlFaceIndifference;
    this.rlFaceUnhappy = rlFaceUnhappy;
    this.tvBrandauthor = tvBrandauthor;
    this.tvDetailTitle = tvDetailTitle;
    this.tvOrderSn = tvOrderSn;
    this.tvXq = tvXq;
    this.tvYj = tvYj;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for no parent and no attach; with a null parent the inflater has no container to
   * build layout params from, so the root's own layout width and height are not applied when it is
   * inflated.
   */
  @NonNull
  public static AcCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create layout params for the root; attaching is
    // done by hand below so the inflated root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.ac_cancel_order, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcCancelOrderBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a lookup fails and the block is left, it still holds
    // the ID of the missing view.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below and success returns from
    // inside, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.guideline2;
      // findViewById searches rootView and all its descendants; each cast assumes the layout
      // declares that type and throws ClassCastException otherwise.
      Guideline guideline2 = (Guideline) rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_baby_img;
      RCImageView ivBabyImg = (RCImageView) rootView.findViewById(id);
      if (ivBabyImg == null) {
        break missingId;
      }

      id = R.id.iv_face_angry;
      ImageView ivFaceAngry = (ImageView) rootView.findViewById(id);
      if (ivFaceAngry == null) {
        break missingId;
      }

      // Lookups run in this fixed order and only the first miss is reported: if iv_face_happy is
      // absent while guideline2, iv_baby_img and iv_face_angry exist, id equals R.id.iv_face_happy
      // at the break and the message names it even if later views are absent too.
      id = R.id.iv_face_happy;
      ImageView ivFaceHappy = (ImageView) rootView.findViewById(id);
      if (ivFaceHappy == null) {
        break missingId;
      }

      id = R.id.iv_face_indifference;
      ImageView ivFaceIndifference = (ImageView) rootView.findViewById(id);
      if (ivFaceIndifference == null) {
        break missingId;
      }

      id = R.id.iv_face_unhappy;
      ImageView ivFaceUnhappy = (ImageView) rootView.findViewById(id);
      if (ivFaceUnhappy == null) {
        break missingId;
      }

      id = R.id.ll_top;
      QMUIRoundLinearLayout llTop = (QMUIRoundLinearLayout) rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.qmui_sq;
      QMUIRoundButton qmuiSq = (QMUIRoundButton) rootView.findViewById(id);
      if (qmuiSq == null) {
        break missingId;
      }

      id = R.id.rb_face_angry;
      RadioButton rbFaceAngry = (RadioButton) rootView.findViewById(id);
      if (rbFaceAngry == null) {
        break missingId;
      }

      id = R.id.rb_face_happy;
      RadioButton rbFaceHappy = (RadioButton) rootView.findViewById(id);
      if (rbFaceHappy == null) {
        break missingId;
      }

      id = R.id.rb_face_indifference;
      RadioButton rbFaceIndifference = (RadioButton) rootView.findViewById(id);
      if (rbFaceIndifference == null) {
        break missingId;
      }

      id = R.id.rb_face_unhappy;
      RadioButton rbFaceUnhappy = (RadioButton) rootView.findViewById(id);
      if (rbFaceUnhappy == null) {
        break missingId;
      }

      id = R.id.rg_top;
      MultiLineRadioGroup rgTop = (MultiLineRadioGroup) rootView.findViewById(id);
      if (rgTop == null) {
        break missingId;
      }

      id = R.id.rl_face_angry;
      RelativeLayout rlFaceAngry = (RelativeLayout) rootView.findViewById(id);
      if (rlFaceAngry == null) {
        break missingId;
      }

      id = R.id.rl_face_happy;
      RelativeLayout rlFaceHappy = (RelativeLayout) rootView.findViewById(id);
      if (rlFaceHappy == null) {
        break missingId;
      }

      id = R.id.rl_face_indifference;
      RelativeLayout rlFaceIndifference = (RelativeLayout) rootView.findViewById(id);
      if (rlFaceIndifference == null) {
        break missingId;
      }

      id = R.id.rl_face_unhappy;
      RelativeLayout rlFaceUnhappy = (RelativeLayout) rootView.findViewById(id);
      if (rlFaceUnhappy == null) {
        break missingId;
      }

      id = R.id.tv_brandauthor;
      TextView tvBrandauthor = (TextView) rootView.findViewById(id);
      if (tvBrandauthor == null) {
        break missingId;
      }

      id = R.id.tv_detail_title;
      TextView tvDetailTitle = (TextView) rootView.findViewById(id);
      if (tvDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_sn;
      TextView tvOrderSn = (TextView) rootView.findViewById(id);
      if (tvOrderSn == null) {
        break missingId;
      }

      id = R.id.tv_xq;
      TextView tvXq = (TextView) rootView.findViewById(id);
      if (tvXq == null) {
        break missingId;
      }

      id = R.id.tv_yj;
      TextView tvYj = (TextView) rootView.findViewById(id);
      if (tvYj == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups returned non-null; casting rootView to
      // RelativeLayout throws ClassCastException if the layout's root is another type.
      return new AcCancelOrderBinding((RelativeLayout) rootView, guideline2, ivBabyImg, ivFaceAngry,
          ivFaceHappy, ivFaceIndifference, ivFaceUnhappy, llTop, qmuiSq, rbFaceAngry, rbFaceHappy,
          rbFaceIndifference, rbFaceUnhappy, rgTop, rlFaceAngry, rlFaceHappy, rlFaceIndifference,
          rlFaceUnhappy, tvBrandauthor, tvDetailTitle, tvOrderSn, tvXq, tvYj);
    }
    // getResourceName turns the numeric ID into its resource name, so the message shows a readable
    // name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
