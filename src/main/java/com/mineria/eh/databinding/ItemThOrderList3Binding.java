/*
 * Holds direct references to the views of R.layout.item_th_order_list3, whose root must be a
 * ConstraintLayout. A caller either inflates the layout, with or without a parent, or passes an
 * existing root to bind. bind then looks up fifteen child views by ID, stops at the first one
 * missing, and throws a NullPointerException carrying that ID's resource name. Otherwise it hands
 * the views to the private constructor, which stores them in final fields.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;
import com.android.yfc.widget.rc.RCImageView;

public final class ItemThOrderList3Binding implements ViewBinding {
  /**
   * The same view that was given to bind, exposed through getRoot with its ConstraintLayout type
   * kept.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final RCImageView ivBabyHead;

  @NonNull
  public final RCImageView ivHead;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDownTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvXq;

  @NonNull
  public final TextView tvYj;

  @NonNull
  public final View view3;

  /**
   * Private, so bind is the only caller. Every argument has already passed bind's null check.
   */
  private ItemThOrderList3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView13, @NonNull ImageView imageView14,
      @NonNull RCImageView ivBabyHead, @NonNull RCImageView ivHead, @NonNull ImageView ivState,
      @NonNull TextView tvContent, @NonNull TextView tvDownTime, @NonNull TextView tvName,
      @NonNull TextView tvOrder, @NonNull TextView tvOrderTime, @NonNull TextView tvReason,
      @NonNull TextView tvState, @NonNull TextView tvXq, @NonNull TextView tvYj,
      @NonNull View view3) {
    this.rootView = rootView;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.ivBabyHead = ivBabyHead;
    this.ivHead = ivHead;
    this.ivState = ivState;
    this.tvContent = tvContent;
    this.tvDownTime = tvDownTime;
    this.tvName = tvName;
    this.tvOrder = tvOrder;
    this.tvOrderTime = tvOrderTime;
    this.tvReason = tvReason;
    this.tvState = tvState;
    this.tvXq = tvXq;
    this.tvYj = tvYj;
    this.view3 = view3;
  }

  /**
   * The covariant return type lets callers use the root as a ConstraintLayout directly.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout_ attributes yield no LayoutParams. The root gets them
   * only later, from whichever container adds it.
   */
  @NonNull
  public static ItemThOrderList3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThOrderList3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns this layout's own root. With true it
    // would return parent, and the cast in bind would see the wrong view. The parent still
    // supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.item_th_order_list3, parent, false);
    // The parent is attached by hand after inflation. This requires a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast in the return throws ClassCastException.
   * findViewById searches rootView and all its descendants, so each ID may sit at any depth.
   */
  @NonNull
  public static ItemThOrderList3Binding bind(@NonNull View rootView) {
    // id holds the last looked-up ID, reported if that view is missing.
    int id;
    // A null result breaks out of this block past the return. The id left in place is the one
    // reported, so the first missing view in this order is the one named.
    missingId: {
      id = R.id.imageView13;
      ImageView imageView13 = rootView.findViewById(id);
      if (imageView13 == null) {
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

      id = R.id.iv_state;
      ImageView ivState = rootView.findViewById(id);
      if (ivState == null) {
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

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = rootView.findViewById(id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_xq;
      TextView tvXq = rootView.findViewById(id);
      if (tvXq == null) {
        break missingId;
      }

      id = R.id.tv_yj;
      TextView tvYj = rootView.findViewById(id);
      if (tvYj == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null views.
      return new ItemThOrderList3Binding((ConstraintLayout) rootView, imageView13, imageView14,
          ivBabyHead, ivHead, ivState, tvContent, tvDownTime, tvName, tvOrder, tvOrderTime,
          tvReason, tvState, tvXq, tvYj, view3);
    }
    // Resolves the ID to its full resource name. The exception therefore names the layout ID
    // rather than a bare integer.
    String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
