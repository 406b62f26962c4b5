/*
 * Holds typed references to the eleven child views of the item_ft_child_ad_list layout, under a
 * CardView root: a ConstraintLayout, two images, three rating bars of two library types, four text
 * views and one DrawableTextView. inflate builds the tree and calls bind. bind resolves every
 * child by ID in a fixed order and only builds the holder once all of them are found, so every
 * public field is non-null after construction. The fields are final and are set once by the
 * private constructor.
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
import com.mineria.eh.widget.DrawableTextView;
import com.mineria.eh.widget.HHXRatingBar;

import per.wsj.library.AndRatingBar;

public final class ItemFtChildAdListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the CardView type rather than a
   * plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout detailBg;

  @NonNull
  public final ImageView ivBigImg;

  @NonNull
  public final ImageView ivBigLove;

  /**
   * Typed as HHXRatingBar, while the two bars after it are AndRatingBar, so the layout must use
   * these exact classes for the lookups in bind to succeed.
   */
  @NonNull
  public final HHXRatingBar myRatCsBig;

  @NonNull
  public final AndRatingBar myRatGsBig;

  @NonNull
  public final AndRatingBar myRatMsBig;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final DrawableTextView tvBigDistance;

  @NonNull
  public final TextView tvBigName;

  /**
   * Private, so the only way to get an instance is inflate or bind, which check every view before
   * calling it.
   */
  private ItemFtChildAdListBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout detailBg, @NonNull ImageView ivBigImg, @NonNull ImageView ivBigLove,
      @NonNull HHXRatingBar myRatCsBig, @NonNull AndRatingBar myRatGsBig,
      @NonNull AndRatingBar myRatMsBig, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull DrawableTextView tvBigDistance,
      @NonNull TextView tvBigName) {
    this.rootView = rootView;
    this.detailBg = detailBg;
    this.ivBigImg = ivBigImg;
    this.ivBigLove = ivBigLove;
    this.myRatCsBig = myRatCsBig;
    this.myRatGsBig = myRatGsBig;
    this.myRatMsBig = myRatMsBig;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvBigDistance = tvBigDistance;
    this.tvBigName = tvBigName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFtChildAdListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFtChildAdListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the card itself instead of parent. That matters because
    // bind casts its argument to CardView.
    View root = inflater.inflate(R.layout.item_ft_child_ad_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFtChildAdListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before calling findViewById. The value left at a break is therefore
    // the first of the eleven IDs, in the order below, that was not found.
    missingId: {
      id = R.id.detail_bg;
      ConstraintLayout detailBg = rootView.findViewById(id);
      if (detailBg == null) {
        break missingId;
      }

      id = R.id.iv_big_img;
      ImageView ivBigImg = rootView.findViewById(id);
      if (ivBigImg == null) {
        break missingId;
      }

      id = R.id.iv_big_love;
      ImageView ivBigLove = rootView.findViewById(id);
      if (ivBigLove == null) {
        break missingId;
      }

      id = R.id.my_rat_cs_big;
      // findViewById infers its type from this declaration, so a view with this ID but a different
      // class throws ClassCastException here rather than being reported as missing.
      HHXRatingBar myRatCsBig = rootView.findViewById(id);
      if (myRatCsBig == null) {
        break missingId;
      }

      id = R.id.my_rat_gs_big;
      AndRatingBar myRatGsBig = rootView.findViewById(id);
      if (myRatGsBig == null) {
        break missingId;
      }

      id = R.id.my_rat_ms_big;
      AndRatingBar myRatMsBig = rootView.findViewById(id);
      if (myRatMsBig == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_big_distance;
      // The distance label must be a DrawableTextView, not a plain TextView.
      DrawableTextView tvBigDistance = rootView.findViewById(id);
      if (tvBigDistance == null) {
        break missingId;
      }

      id = R.id.tv_big_name;
      TextView tvBigName = rootView.findViewById(id);
      if (tvBigName == null) {
        break missingId;
      }

      return new ItemFtChildAdListBinding((CardView) rootView, detailBg, ivBigImg, ivBigLove,
          myRatCsBig, myRatGsBig, myRatMsBig, textView2, textView3, textView4, tvBigDistance,
          tvBigName);
    }
    // This line is only reached through a break, so id always refers to a view that findViewById
    // returned null for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
