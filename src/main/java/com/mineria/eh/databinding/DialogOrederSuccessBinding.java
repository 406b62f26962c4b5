/*
 * Binds the dialog_oreder_success layout, rooted in a ConstraintLayout, to twenty-two child views
 * that include a round button, RCImageViews, two AndRatingBar widgets, nested layouts and text
 * views. Both inflate overloads build or attach the tree and delegate to bind. bind checks every
 * ID in a fixed order, jumping out of its labelled block at the first absent view. It constructs
 * the binding only when all views are present, so each public field is non-null for the life of
 * the instance.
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
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;
import com.android.yfc.widget.rc.RCImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import per.wsj.library.AndRatingBar;

public final class DialogOrederSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btCancel;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ConstraintLayout clOrder;

  @NonNull
  public final ImageView imageView14;

  /**
   * RCImageView comes from the com.android.yfc widget package; the ID iv_baby_head must name that
   * type in the layout or the typed lookup fails.
   */
  @NonNull
  public final RCImageView ivBabyHead;

  @NonNull
  public final RCImageView ivHead;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Declared as ConstraintLayout, while linearLayout8 and linearLayout9 are LinearLayouts; bind
   * casts to the field type, whatever the name suggests.
   */
  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final LinearLayout llJfsd;

  /**
   * AndRatingBar comes from the per.wsj library, as does myRatMs's type; both must be present for
   * bind to succeed.
   */
  @NonNull
  public final AndRatingBar myRatGs;

  @NonNull
  public final AndRatingBar myRatMs;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDownTime;

  @NonNull
  public final TextView tvJfsd;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvXq;

  /**
   * Stores references only. bind is the sole caller shown and has already checked each argument
   * for null, so no checks are repeated here.
   */
  private DialogOrederSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btCancel, @NonNull CardView cardView1,
      @NonNull ConstraintLayout clBg, @NonNull ConstraintLayout clOrder,
      @NonNull ImageView imageView14, @NonNull RCImageView ivBabyHead, @NonNull RCImageView ivHead,
      @NonNull ImageView ivLogo, @NonNull ConstraintLayout linearLayout3,
      @NonNull LinearLayout linearLayout8, @NonNull LinearLayout linearLayout9,
      @NonNull LinearLayout llJfsd, @NonNull AndRatingBar myRatGs, @NonNull AndRatingBar myRatMs,
      @NonNull TextView tvContent, @NonNull TextView tvDownTime, @NonNull TextView tvJfsd,
      @NonNull TextView tvName, @NonNull TextView tvNickName, @NonNull TextView tvReason,
      @NonNull TextView tvTitle, @NonNull TextView tvXq) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.cardView1 = cardView1;
    this.clBg = clBg;
    this.clOrder = clOrder;
    this.imageView14 = imageView14;
    this.ivBabyHead = ivBabyHead;
    this.ivHead = ivHead;
    this.ivLogo = ivLogo;
    this.linearLayout3 = linearLayout3;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.llJfsd = llJfsd;
    this.myRatGs = myRatGs;
    this.myRatMs = myRatMs;
    this.tvContent = tvContent;
    this.tvDownTime = tvDownTime;
    this.tvJfsd = tvJfsd;
    this.tvName = tvName;
    this.tvNickName = tvNickName;
    this.tvReason = tvReason;
    this.tvTitle = tvTitle;
    this.tvXq = tvXq;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrederSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a parentless, unattached tree; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrederSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, and a non-null parent only yields layout parameters.
    // When attachToParent is true, addView below needs a non-null parent or it throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_oreder_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrederSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // break missingId leaves this block with id still holding the ID of the failed lookup; the
    // successful path returns from inside it, so the code after the block runs only on failure.
    missingId: {
      // Checks start with bt_cancel and end with tv_xq, matching constructor argument order;
      // reordering them changes which ID is reported for a layout with several missing views.
      id = R.id.bt_cancel;
      QMUIRoundButton btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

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

      id = R.id.cl_order;
      ConstraintLayout clOrder = rootView.findViewById(id);
      if (clOrder == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = rootView.findViewById(id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.iv_baby_head;
      RCImageView ivBabyHead = rootView.findViewById(id);
      if (ivBabyHead == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RCImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      ConstraintLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = rootView.findViewById(id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = rootView.findViewById(id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.ll_jfsd;
      LinearLayout llJfsd = rootView.findViewById(id);
      if (llJfsd == null) {
        break missingId;
      }

      id = R.id.my_rat_gs;
      // Both rating bars are required, so a layout variant without them cannot be bound by this
      // class.
      AndRatingBar myRatGs = rootView.findViewById(id);
      if (myRatGs == null) {
        break missingId;
      }

      id = R.id.my_rat_ms;
      AndRatingBar myRatMs = rootView.findViewById(id);
      if (myRatMs == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_down_time;
      TextView tvDownTime = rootView.findViewById(id);
      if (tvDownTime == null) {
        break missingId;
      }

      // tv_jfsd is a TextView lookup separate from the ll_jfsd LinearLayout found above, and both
      // IDs must exist.
      id = R.id.tv_jfsd;
      TextView tvJfsd = rootView.findViewById(id);
      if (tvJfsd == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_xq;
      TextView tvXq = rootView.findViewById(id);
      if (tvXq == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups passed. The root is cast to ConstraintLayout
      // here, so a root of another type throws ClassCastException rather than the missing-view
      // error.
      return new DialogOrederSuccessBinding((ConstraintLayout) rootView, btCancel, cardView1, clBg,
          clOrder, imageView14, ivBabyHead, ivHead, ivLogo, linearLayout3, linearLayout8,
          linearLayout9, llJfsd, myRatGs, myRatMs, tvContent, tvDownTime, tvJfsd, tvName,
          tvNickName, tvReason, tvTitle, tvXq);
    }
    // getResourceName gives the package:type/entry form, for example "com.mineria.eh:id/tv_xq". Only
    // the first absent view appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate and bind get no compile-time prompt
    // to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
