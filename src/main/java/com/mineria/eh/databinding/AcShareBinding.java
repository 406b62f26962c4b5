/*
 * Gives typed access to the views of the share layout and checks that they exist. Construction
 * always goes through bind: both inflate overloads call it, and it looks up twenty-two of the
 * twenty-three view fields by ID one after another, throwing on the first that is missing. The
 * remaining field, clP, does not need a lookup because it is the root view itself, so clP and
 * getRoot hand back the same object. Everything is resolved once, at bind time; after that the
 * fields are final and the class holds no other state.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;
import com.mineria.eh.widget.HHXRatingBar;
import com.android.yfc.widget.rc.RCImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * All fields are set once in the private constructor and never change, so a binding keeps pointing
 * at the views it was bound to.
 */
public final class AcShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnBack;

  @NonNull
  public final QMUIRoundButton btnCancel;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final ConstraintLayout clAg;

  @NonNull
  public final ConstraintLayout clBg;

  /**
   * Not looked up by ID: bind sets it to the cast root view, so it can never be the cause of the
   * missing-view exception.
   */
  @NonNull
  public final ConstraintLayout clP;

  /**
   * Guideline views are looked up and required just like visible views, so a layout without
   * guideline5, 6 or 9 fails to bind.
   */
  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView ivAttrFour;

  /**
   * Held as an RCImageView rather than a plain ImageView, so the layout must declare iv_baby_head
   * with that type or a subclass of it.
   */
  @NonNull
  public final RCImageView ivBabyHead;

  @NonNull
  public final LinearLayout llAttrFour;

  /**
   * Typed as the app's own HHXRatingBar; findViewById returns it without a check, so a different
   * view type at my_rat_cs would fail with a ClassCastException on this assignment.
   */
  @NonNull
  public final HHXRatingBar myRatCs;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAttrFour;

  @NonNull
  public final TextView tvAttrOne;

  @NonNull
  public final TextView tvAttrThere;

  @NonNull
  public final TextView tvName;

  private AcShareBinding(@NonNull ConstraintLayout rootView, @NonNull QMUIRoundButton btnBack,
      @NonNull QMUIRoundButton btnCancel, @NonNull CardView cardView3,
      @NonNull ConstraintLayout clAg, @NonNull ConstraintLayout clBg,
      @NonNull ConstraintLayout clP, @NonNull Guideline guideline5, @NonNull Guideline guideline6,
      @NonNull Guideline guideline9, @NonNull ImageView imageView12, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView ivAttrFour, @NonNull RCImageView ivBabyHead,
      @NonNull LinearLayout llAttrFour, @NonNull HHXRatingBar myRatCs,
      @NonNull TextView textView10, @NonNull TextView textView18, @NonNull TextView tvAddress,
      @NonNull TextView tvAttrFour, @NonNull TextView tvAttrOne, @NonNull TextView tvAttrThere,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.cardView3 = cardView3;
    this.clAg = clAg;
    this.clBg = clBg;
    this.clP = clP;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guideline9 = guideline9;
    this.imageView12 = imageView12;
    this.img1 = img1;
    this.img2 = img2;
    this.ivAttrFour = ivAttrFour;
    this.ivBabyHead = ivBabyHead;
    this.llAttrFour = llAttrFour;
    this.myRatCs = myRatCs;
    this.textView10 = textView10;
    this.textView18 = textView18;
    this.tvAddress = tvAddress;
    this.tvAttrFour = tvAttrFour;
    this.tvAttrOne = tvAttrOne;
    this.tvAttrThere = tvAttrThere;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: it inflates without a parent, so the root view gets default layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the root of ac_share itself is returned; the
    // parent is passed only so LayoutInflater can generate layout params.
    View root = inflater.inflate(R.layout.ac_share, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before it calls findViewById, so at any break, id identifies the lookup
    // that returned null, which is the value the throw below reports.
    missingId: {
      id = R.id.btn_back;
      QMUIRoundButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      QMUIRoundButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = rootView.findViewById(id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.cl_ag;
      ConstraintLayout clAg = rootView.findViewById(id);
      if (clAg == null) {
        break missingId;
      }

      id = R.id.cl_bg;
      ConstraintLayout clBg = rootView.findViewById(id);
      if (clBg == null) {
        break missingId;
      }

      // The root is reused as cl_p rather than searched for, because findViewById would only match
      // it if the root itself carried that ID.
      ConstraintLayout cl_p = (ConstraintLayout) rootView;

      id = R.id.guideline5;
      Guideline guideline5 = rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = rootView.findViewById(id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = rootView.findViewById(id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = rootView.findViewById(id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.iv_attr_four;
      ImageView ivAttrFour = rootView.findViewById(id);
      if (ivAttrFour == null) {
        break missingId;
      }

      id = R.id.iv_baby_head;
      RCImageView ivBabyHead = rootView.findViewById(id);
      if (ivBabyHead == null) {
        break missingId;
      }

      id = R.id.ll_attr_four;
      LinearLayout llAttrFour = rootView.findViewById(id);
      if (llAttrFour == null) {
        break missingId;
      }

      id = R.id.my_rat_cs;
      HHXRatingBar myRatCs = rootView.findViewById(id);
      if (myRatCs == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = rootView.findViewById(id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_attr_four;
      TextView tvAttrFour = rootView.findViewById(id);
      if (tvAttrFour == null) {
        break missingId;
      }

      id = R.id.tv_attr_one;
      TextView tvAttrOne = rootView.findViewById(id);
      if (tvAttrOne == null) {
        break missingId;
      }

      id = R.id.tv_attr_there;
      TextView tvAttrThere = rootView.findViewById(id);
      if (tvAttrThere == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Arguments are matched to the constructor by position; cl_p goes into the clP slot, after
      // clBg and before guideline5.
      return new AcShareBinding((ConstraintLayout) rootView, btnBack, btnCancel, cardView3, clAg,
          clBg, cl_p, guideline5, guideline6, guideline9, imageView12, img1, img2, ivAttrFour,
          ivBabyHead, llAttrFour, myRatCs, textView10, textView18, tvAddress, tvAttrFour, tvAttrOne,
          tvAttrThere, tvName);
    }
    // Reached only through a break; getResourceName converts the stored int ID into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
