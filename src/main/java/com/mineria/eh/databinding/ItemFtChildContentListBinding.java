/*
 * Binds the item_ft_child_content_list layout, whose root is a CardView, to eleven final view
 * fields: a Guideline, two images, three rating bars, four text views for the distance and name.
 * Both inflate overloads funnel into bind. bind walks the IDs in declaration order and builds the
 * holder only when every lookup succeeds. Otherwise it throws a NullPointerException carrying the
 * name of the first ID that failed.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;
import com.mineria.eh.widget.HHXRatingBar;

import per.wsj.library.AndRatingBar;

public final class ItemFtChildContentListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The Guideline is looked up and required like the visible children, so removing it from the
   * layout makes bind fail.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivLove;

  @NonNull
  public final HHXRatingBar myRatCs;

  @NonNull
  public final AndRatingBar myRatGs;

  @NonNull
  public final AndRatingBar myRatMs;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName;

  /**
   * Arguments arrive in the same order bind resolves them, and each is stored unchanged in its
   * final field.
   */
  private ItemFtChildContentListBinding(@NonNull CardView rootView, @NonNull Guideline guideline4,
      @NonNull ImageView ivImg, @NonNull ImageView ivLove, @NonNull HHXRatingBar myRatCs,
      @NonNull AndRatingBar myRatGs, @NonNull AndRatingBar myRatMs, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView tvDistance,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.guideline4 = guideline4;
    this.ivImg = ivImg;
    this.ivLove = ivLove;
    this.myRatCs = myRatCs;
    this.myRatGs = myRatGs;
    this.myRatMs = myRatMs;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFtChildContentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFtChildContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated card and leaves attaching to the addView call below, so
    // bind always receives the CardView.
    View root = inflater.inflate(R.layout.item_ft_child_content_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFtChildContentListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path.
    // For example, if only tv_name is absent, all ten earlier lookups succeed and the message
    // names tv_name.
    missingId: {
      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_love;
      ImageView ivLove = rootView.findViewById(id);
      if (ivLove == null) {
        break missingId;
      }

      id = R.id.my_rat_cs;
      // The first rating bar must be an HHXRatingBar and the next two AndRatingBar. A view of
      // another class under these IDs throws ClassCastException at the assignment.
      HHXRatingBar myRatCs = rootView.findViewById(id);
      if (myRatCs == null) {
        break missingId;
      }

      id = R.id.my_rat_gs;
      AndRatingBar myRatGs = rootView.findViewById(id);
      if (myRatGs == null) {
        break missingId;
      }

      id = R.id.my_rat_ms;
      AndRatingBar myRatMs = rootView.findViewById(id);
      if (myRatMs == null) {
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

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new ItemFtChildContentListBinding((CardView) rootView, guideline4, ivImg, ivLove,
          myRatCs, myRatGs, myRatMs, textView2, textView3, textView4, tvDistance, tvName);
    }
    // Builds a readable package:type/entry name from the numeric ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
