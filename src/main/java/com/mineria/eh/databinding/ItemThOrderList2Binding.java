/*
 * Holds direct references to the views of R.layout.item_th_order_list2, whose root must be a
 * CardView, so callers avoid repeated lookups. Both inflate overloads end in bind. bind resolves
 * all sixteen child views by ID once and passes them to the private constructor. If any ID is not
 * found, it throws a NullPointerException naming the first one. Every reference is final and set
 * once, so the binding never changes after it is built.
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
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;
import com.android.yfc.widget.rc.RCImageView;

public final class ItemThOrderList2Binding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view object that was handed to bind, cast to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final RCImageView ivBabyHead;

  @NonNull
  public final ImageView ivCheck;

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
   * Private, so bind is the only way to build an instance. It receives views that bind has already
   * checked for null and only stores them.
   */
  private ItemThOrderList2Binding(@NonNull CardView rootView, @NonNull ImageView imageView13,
      @NonNull ImageView imageView14, @NonNull RCImageView ivBabyHead, @NonNull ImageView ivCheck,
      @NonNull RCImageView ivHead, @NonNull ImageView ivState, @NonNull TextView tvContent,
      @NonNull TextView tvDownTime, @NonNull TextView tvName, @NonNull TextView tvOrder,
      @NonNull TextView tvOrderTime, @NonNull TextView tvReason, @NonNull TextView tvState,
      @NonNull TextView tvXq, @NonNull TextView tvYj, @NonNull View view3) {
    this.rootView = rootView;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.ivBabyHead = ivBabyHead;
    this.ivCheck = ivCheck;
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
   * Narrows the ViewBinding return type to CardView, so callers can use card methods on the root
   * without casting.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes produce no LayoutParams until the
   * view is added somewhere. The three-argument form avoids that when a parent is known.
   */
  @NonNull
  public static ItemThOrderList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThOrderList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can build LayoutParams for the root. Attaching stays false
    // here because with true the inflater would return the parent instead of the item's own root,
    // and bind needs that root.
    View root = inflater.inflate(R.layout.item_th_order_list2, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view, such as one being reused. rootView itself must be a
   * CardView, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ItemThOrderList2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up ID, reported if that view is missing.
    int id;
    // Each lookup leaves this labelled block at the first null and skips the return. Only the
    // first missing ID, in the order written, is reported, even when several are absent.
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

      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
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

      return new ItemThOrderList2Binding((CardView) rootView, imageView13, imageView14, ivBabyHead,
          ivCheck, ivHead, ivState, tvContent, tvDownTime, tvName, tvOrder, tvOrderTime, tvReason,
          tvState, tvXq, tvYj, view3);
    }
    // Turns the numeric ID into its full resource name for the message. getResourceName throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
