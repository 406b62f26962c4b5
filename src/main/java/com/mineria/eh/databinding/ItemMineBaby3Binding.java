/*
 * Wraps one inflated item_mine_baby3 layout, whose root is a FrameLayout, and exposes twenty-six
 * of its descendant views as final public fields. inflate turns the layout into views and hands
 * the root to bind; bind may also be called on a root inflated elsewhere. bind checks every id in
 * a fixed order, throws on the first that is absent, and only then calls the private constructor,
 * so no field of a returned instance is null. Compared with the baby2 binding it has contentLayout
 * and ratingLayout but no ivCheck and no radio-group fields, and its constraintLayout field is a
 * LinearLayout.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;
import com.mineria.eh.widget.HHXRatingBar;
import com.android.yfc.widget.rc.RCImageView;

import per.wsj.library.AndRatingBar;

/**
 * ViewBinding requires only getRoot; the fields are filled once in bind, so later reads do no view
 * searching.
 */
public final class ItemMineBaby3Binding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind casts the root to FrameLayout, so a root of another
   * class throws ClassCastException there, after every id has been found.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Despite its name this field holds a LinearLayout; findViewById's result is cast to each
   * field's declared class on assignment, so a view of a different class under a bound id throws
   * ClassCastException inside bind rather than the missing-view exception.
   */
  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RCImageView ivBabyHead;

  @NonNull
  public final LinearLayout llQjOne;

  @NonNull
  public final LinearLayout llQjThere;

  @NonNull
  public final LinearLayout llQjTwo;

  @NonNull
  public final HHXRatingBar myRatCs;

  @NonNull
  public final AndRatingBar myRatMs;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final RadioButton rbBad;

  @NonNull
  public final RadioButton rbBzBad;

  @NonNull
  public final RadioButton rbBzGood;

  @NonNull
  public final RadioButton rbGood;

  @NonNull
  public final RadioButton rbQjBad;

  @NonNull
  public final RadioButton rbQjDisinfect;

  @NonNull
  public final RadioButton rbQjGood;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvYj;

  @NonNull
  public final View view3;

  /**
   * Only bind calls this, after every lookup succeeded; parameters follow field order, so the
   * fields, this signature and the call in bind change together.
   */
  private ItemMineBaby3Binding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout constraintLayout, @NonNull RelativeLayout contentLayout,
      @NonNull RCImageView ivBabyHead, @NonNull LinearLayout llQjOne,
      @NonNull LinearLayout llQjThere, @NonNull LinearLayout llQjTwo, @NonNull HHXRatingBar myRatCs,
      @NonNull AndRatingBar myRatMs, @NonNull LinearLayout ratingLayout, @NonNull RadioButton rbBad,
      @NonNull RadioButton rbBzBad, @NonNull RadioButton rbBzGood, @NonNull RadioButton rbGood,
      @NonNull RadioButton rbQjBad, @NonNull RadioButton rbQjDisinfect,
      @NonNull RadioButton rbQjGood, @NonNull TextView textView2, @NonNull TextView textView5,
      @NonNull TextView textView7, @NonNull TextView textView9, @NonNull TextView tvName,
      @NonNull TextView tvOrder, @NonNull TextView tvState, @NonNull TextView tvTime,
      @NonNull TextView tvYj, @NonNull View view3) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.contentLayout = contentLayout;
    this.ivBabyHead = ivBabyHead;
    this.llQjOne = llQjOne;
    this.llQjThere = llQjThere;
    this.llQjTwo = llQjTwo;
    this.myRatCs = myRatCs;
    this.myRatMs = myRatMs;
    this.ratingLayout = ratingLayout;
    this.rbBad = rbBad;
    this.rbBzBad = rbBzBad;
    this.rbBzGood = rbBzGood;
    this.rbGood = rbGood;
    this.rbQjBad = rbQjBad;
    this.rbQjDisinfect = rbQjDisinfect;
    this.rbQjGood = rbQjGood;
    this.textView2 = textView2;
    this.textView5 = textView5;
    this.textView7 = textView7;
    this.textView9 = textView9;
    this.tvName = tvName;
    this.tvOrder = tvOrder;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvYj = tvYj;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout_ attributes in the XML are not turned into layout
   * params; use the three-argument form when the FrameLayout's size or margins matter.
   */
  @NonNull
  public static ItemMineBaby3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineBaby3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the FrameLayout root itself,
    // which bind casts; parent contributes only layout params.
    View root = inflater.inflate(R.layout.item_mine_baby3, parent, false);
    // attachToParent true requires a non-null parent, because the root is then added through
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing-view exception leaves the root already
    // inside parent.
    return bind(root);
  }

  /**
   * Looks only within the given view's subtree, so rootView must be an item_mine_baby3 root, or
   * another FrameLayout whose subtree contains all twenty-six ids.
   */
  @NonNull
  public static ItemMineBaby3Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is set before each lookup, so a break out of this block leaves id on the failing view;
    // for example, a layout without rating_layout ends here with id equal to R.id.rating_layout,
    // and the lookups from rb_bad onward are skipped.
    missingId: {
      id = R.id.constraintLayout;
      LinearLayout constraintLayout = rootView.findViewById(R.id.constraintLayout);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = rootView.findViewById(R.id.content_layout);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_baby_head;
      RCImageView ivBabyHead = rootView.findViewById(R.id.iv_baby_head);
      if (ivBabyHead == null) {
        break missingId;
      }

      id = R.id.ll_qj_one;
      LinearLayout llQjOne = rootView.findViewById(R.id.ll_qj_one);
      if (llQjOne == null) {
        break missingId;
      }

      id = R.id.ll_qj_there;
      LinearLayout llQjThere = rootView.findViewById(R.id.ll_qj_there);
      if (llQjThere == null) {
        break missingId;
      }

      id = R.id.ll_qj_two;
      LinearLayout llQjTwo = rootView.findViewById(R.id.ll_qj_two);
      if (llQjTwo == null) {
        break missingId;
      }

      id = R.id.my_rat_cs;
      HHXRatingBar myRatCs = rootView.findViewById(R.id.my_rat_cs);
      if (myRatCs == null) {
        break missingId;
      }

      id = R.id.my_rat_ms;
      AndRatingBar myRatMs = rootView.findViewById(R.id.my_rat_ms);
      if (myRatMs == null) {
        break missingId;
      }

      id = R.id.rating_layout;
      LinearLayout ratingLayout = rootView.findViewById(R.id.rating_layout);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.rb_bad;
      RadioButton rbBad = rootView.findViewById(R.id.rb_bad);
      if (rbBad == null) {
        break missingId;
      }

      id = R.id.rb_bz_bad;
      RadioButton rbBzBad = rootView.findViewById(R.id.rb_bz_bad);
      if (rbBzBad == null) {
        break missingId;
      }

      id = R.id.rb_bz_good;
      RadioButton rbBzGood = rootView.findViewById(R.id.rb_bz_good);
      if (rbBzGood == null) {
        break missingId;
      }

      id = R.id.rb_good;
      RadioButton rbGood = rootView.findViewById(R.id.rb_good);
      if (rbGood == null) {
        break missingId;
      }

      id = R.id.rb_qj_bad;
      RadioButton rbQjBad = rootView.findViewById(R.id.rb_qj_bad);
      if (rbQjBad == null) {
        break missingId;
      }

      id = R.id.rb_qj_disinfect;
      RadioButton rbQjDisinfect = rootView.findViewById(R.id.rb_qj_disinfect);
      if (rbQjDisinfect == null) {
        break missingId;
      }

      id = R.id.rb_qj_good;
      RadioButton rbQjGood = rootView.findViewById(R.id.rb_qj_good);
      if (rbQjGood == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(R.id.textView2);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(R.id.textView5);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(R.id.textView7);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(R.id.textView9);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = rootView.findViewById(R.id.tv_order);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(R.id.tv_state);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_yj;
      TextView tvYj = rootView.findViewById(R.id.tv_yj);
      if (tvYj == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(R.id.view3);
      if (view3 == null) {
        break missingId;
      }

      // Reached only after all twenty-six views were found; the FrameLayout cast is the last check
      // that can fail.
      return new ItemMineBaby3Binding((FrameLayout) rootView, constraintLayout, contentLayout,
          ivBabyHead, llQjOne, llQjThere, llQjTwo, myRatCs, myRatMs, ratingLayout, rbBad, rbBzBad,
          rbBzGood, rbGood, rbQjBad, rbQjDisinfect, rbQjGood, textView2, textView5, textView7,
          textView9, tvName, tvOrder, tvState, tvTime, tvYj, view3);
    }
    // getResourceName yields the package:type/entry name, for example
    // com.mineria.eh:id/content_layout, so the message shows the layout id instead of its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so code that wants to survive a mismatched
    // layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
