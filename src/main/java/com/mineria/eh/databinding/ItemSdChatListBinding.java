/*
 * Gives typed access to every view in the item_sd_chat_list layout, whose root is a CardView. This
 * includes images, rating bars, a RecyclerView, many text labels and several nested containers.
 * The inflate overloads create the tree and delegate to bind. bind casts the root, then finds 28
 * children by id one after another and passes them with the root to the private constructor.
 * Binding succeeds only when every one of those ids is present, so the layout and this class must
 * change together.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;
import com.android.yfc.widget.rc.RCImageView;

import per.wsj.library.AndRatingBar;

public final class ItemSdChatListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind passes the cast root for both fields.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clChatBg;

  @NonNull
  public final ConstraintLayout clNum;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final RCImageView ivBabyImg;

  @NonNull
  public final RCImageView ivHead;

  @NonNull
  public final RCImageView ivOtherHead;

  @NonNull
  public final LinearLayout linearLayout10;

  /**
   * Declared as ConstraintLayout, so the view with this id in the layout must be of that class for
   * bind's typed lookup to succeed.
   */
  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final AndRatingBar myRatGs;

  @NonNull
  public final AndRatingBar myRatMs;

  /**
   * A CardView nested inside the root CardView, found by its own id rather than aliased to the
   * root.
   */
  @NonNull
  public final CardView rbOmit;

  @NonNull
  public final RecyclerView ryTime;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddress1;

  @NonNull
  public final TextView tvChatOne;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvHf;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvOtherName;

  @NonNull
  public final TextView tvRedNum;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as plain View, so any view class with the view2 id satisfies the lookup.
   */
  @NonNull
  public final View view2;

  private ItemSdChatListBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout clChatBg, @NonNull ConstraintLayout clNum,
      @NonNull ImageView imageView8, @NonNull ImageView imageView9, @NonNull RCImageView ivBabyImg,
      @NonNull RCImageView ivHead, @NonNull RCImageView ivOtherHead,
      @NonNull LinearLayout linearLayout10, @NonNull ConstraintLayout linearLayout3,
      @NonNull LinearLayout linearLayout8, @NonNull LinearLayout linearLayout9,
      @NonNull AndRatingBar myRatGs, @NonNull AndRatingBar myRatMs, @NonNull CardView rbOmit,
      @NonNull RecyclerView ryTime, @NonNull TextView textView17, @NonNull TextView tvAddress,
      @NonNull TextView tvAddress1, @NonNull TextView tvChatOne, @NonNull TextView tvGoodName,
      @NonNull TextView tvHf, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvOrder, @NonNull TextView tvOtherName, @NonNull TextView tvRedNum,
      @NonNull TextView tvTime, @NonNull View view2) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clChatBg = clChatBg;
    this.clNum = clNum;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.ivBabyImg = ivBabyImg;
    this.ivHead = ivHead;
    this.ivOtherHead = ivOtherHead;
    this.linearLayout10 = linearLayout10;
    this.linearLayout3 = linearLayout3;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.myRatGs = myRatGs;
    this.myRatMs = myRatMs;
    this.rbOmit = rbOmit;
    this.ryTime = ryTime;
    this.textView17 = textView17;
    this.tvAddress = tvAddress;
    this.tvAddress1 = tvAddress1;
    this.tvChatOne = tvChatOne;
    this.tvGoodName = tvGoodName;
    this.tvHf = tvHf;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvOrder = tvOrder;
    this.tvOtherName = tvOtherName;
    this.tvRedNum = tvRedNum;
    this.tvTime = tvTime;
    this.view2 = view2;
  }

  /**
   * Returns the CardView root, which is the view an adapter or parent should add or display.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSdChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSdChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater use the parent's layout params.
    // With attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_sd_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSdChatListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a CardView fails with
      // ClassCastException rather than a missing-id error.
      CardView cardView = (CardView) rootView;

      // findViewById searches the root and its descendants. Its result is cast to the declared
      // local type on assignment, so a view that has the right id but the wrong class throws
      // ClassCastException instead of taking the missing-id path.
      id = R.id.cl_chat_bg;
      ConstraintLayout clChatBg = rootView.findViewById(id);
      if (clChatBg == null) {
        break missingId;
      }

      id = R.id.cl_num;
      ConstraintLayout clNum = rootView.findViewById(id);
      if (clNum == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = rootView.findViewById(id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = rootView.findViewById(id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.iv_baby_img;
      RCImageView ivBabyImg = rootView.findViewById(id);
      if (ivBabyImg == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RCImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_other_head;
      RCImageView ivOtherHead = rootView.findViewById(id);
      if (ivOtherHead == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = rootView.findViewById(id);
      if (linearLayout10 == null) {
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

      id = R.id.rb_omit;
      CardView rbOmit = rootView.findViewById(id);
      if (rbOmit == null) {
        break missingId;
      }

      id = R.id.ry_time;
      RecyclerView ryTime = rootView.findViewById(id);
      if (ryTime == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = rootView.findViewById(id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address1;
      TextView tvAddress1 = rootView.findViewById(id);
      if (tvAddress1 == null) {
        break missingId;
      }

      id = R.id.tv_chat_one;
      TextView tvChatOne = rootView.findViewById(id);
      if (tvChatOne == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextView tvGoodName = rootView.findViewById(id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_hf;
      TextView tvHf = rootView.findViewById(id);
      if (tvHf == null) {
        break missingId;
      }

      // The lookups run in a fixed order, and the first null stops the rest. If tv_hf were absent,
      // every lookup through tv_good_name would succeed, and the exception would name tv_hf even
      // if later ids were also missing.
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_other_name;
      TextView tvOtherName = rootView.findViewById(id);
      if (tvOtherName == null) {
        break missingId;
      }

      id = R.id.tv_red_num;
      TextView tvRedNum = rootView.findViewById(id);
      if (tvRedNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. Several neighbours
      // share a type, such as the many TextViews, so a swap would still compile but would bind the
      // wrong field.
      return new ItemSdChatListBinding((CardView) rootView, cardView, clChatBg, clNum, imageView8,
          imageView9, ivBabyImg, ivHead, ivOtherHead, linearLayout10, linearLayout3, linearLayout8,
          linearLayout9, myRatGs, myRatMs, rbOmit, ryTime, textView17, tvAddress, tvAddress1,
          tvChatOne, tvGoodName, tvHf, tvName, tvNum, tvOrder, tvOtherName, tvRedNum, tvTime,
          view2);
    }
    // id holds the id of the lookup that broke out of the block. getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
