/*
 * Holds direct references to the views of R.layout.item_th_order_list, whose root must be a
 * CardView. Along with image and text views, it exposes three QMUIRoundButton views and a CardView
 * under rb_omit. The inflate overloads create the view tree and pass its root to bind. bind looks
 * up all nineteen children in a fixed order and throws a NullPointerException naming the first ID
 * it cannot find. After construction all fields are final and non-null.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ItemThOrderListBinding implements ViewBinding {
  /**
   * The same object passed to bind, cast to CardView and returned unchanged by getRoot.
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
  public final RCImageView ivHead;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final QMUIRoundButton rbCenter;

  @NonNull
  public final QMUIRoundButton rbLeft;

  /**
   * Typed as a CardView, unlike the three QMUIRoundButton fields. bind assigns the rb_omit lookup
   * to a CardView variable, so a view of another class under that ID fails with
   * ClassCastException.
   */
  @NonNull
  public final CardView rbOmit;

  @NonNull
  public final QMUIRoundButton rbRight;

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
   * Private, so instances come only from bind. bind has checked every argument for null before
   * this call.
   */
  private ItemThOrderListBinding(@NonNull CardView rootView, @NonNull ImageView imageView13,
      @NonNull ImageView imageView14, @NonNull RCImageView ivBabyHead,
      @NonNull RCImageView ivHead, @NonNull ImageView ivState, @NonNull QMUIRoundButton rbCenter,
      @NonNull QMUIRoundButton rbLeft, @NonNull CardView rbOmit,
      @NonNull QMUIRoundButton rbRight, @NonNull TextView tvContent,
      @NonNull TextView tvDownTime, @NonNull TextView tvName, @NonNull TextView tvOrder,
      @NonNull TextView tvOrderTime, @NonNull TextView tvReason, @NonNull TextView tvState,
      @NonNull TextView tvXq, @NonNull TextView tvYj, @NonNull View view3) {
    this.rootView = rootView;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.ivBabyHead = ivBabyHead;
    this.ivHead = ivHead;
    this.ivState = ivState;
    this.rbCenter = rbCenter;
    this.rbLeft = rbLeft;
    this.rbOmit = rbOmit;
    this.rbRight = rbRight;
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
   * Returns the root as CardView through a covariant override of ViewBinding.getRoot, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. The root then has no LayoutParams until some
   * container adds it.
   */
  @NonNull
  public static ItemThOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot stays false lets the parent generate LayoutParams for the
    // card. It also makes the inflater return the card itself rather than parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.item_th_order_list, parent, false);
    // Attaching is done here instead of by the inflater. When attachToParent is true, parent must
    // be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated view. rootView must be a CardView, and each child must have the type
   * its variable declares, such as QMUIRoundButton for rb_left, or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public static ItemThOrderListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID, reported if that view is missing.
    int id;
    // Any null lookup breaks out of this labelled block and skips the return, leaving id at the
    // missing view. With both rb_center and tv_name absent, only rb_center is reported because it
    // is checked first.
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

      // findViewById returns the first match in rootView's subtree. Duplicate IDs in the layout
      // would bind only the first of them.
      id = R.id.rb_center;
      QMUIRoundButton rbCenter = rootView.findViewById(id);
      if (rbCenter == null) {
        break missingId;
      }

      id = R.id.rb_left;
      QMUIRoundButton rbLeft = rootView.findViewById(id);
      if (rbLeft == null) {
        break missingId;
      }

      id = R.id.rb_omit;
      CardView rbOmit = rootView.findViewById(id);
      if (rbOmit == null) {
        break missingId;
      }

      id = R.id.rb_right;
      QMUIRoundButton rbRight = rootView.findViewById(id);
      if (rbRight == null) {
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

      // Runs only when all nineteen lookups returned non-null views. The argument order must match
      // the constructor's parameter order.
      return new ItemThOrderListBinding((CardView) rootView, imageView13, imageView14, ivBabyHead,
          ivHead, ivState, rbCenter, rbLeft, rbOmit, rbRight, tvContent, tvDownTime, tvName,
          tvOrder, tvOrderTime, tvReason, tvState, tvXq, tvYj, view3);
    }
    // Converts the failing ID into its full resource name for the exception message.
    // Resources.NotFoundException is thrown instead if the ID is unknown.
    String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
