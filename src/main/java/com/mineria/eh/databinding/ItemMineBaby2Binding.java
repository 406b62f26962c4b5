/*
 * Wraps one inflated item_mine_baby2 layout, whose root is a CardView, and exposes twenty-eight of
 * its descendant views as final public fields, so callers reach them without their own
 * findViewById lookups. A caller either calls inflate, which inflates the layout and passes the
 * root on to bind, or calls bind on a root it inflated elsewhere. bind looks up each id in a fixed
 * order, throws on the first one absent, and only then runs the private constructor, so every
 * field of a returned instance is non-null. The instance holds nothing else and its fields never
 * change after construction.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;
import com.mineria.eh.widget.HHXRatingBar;
import com.android.yfc.widget.MultiLineRadioGroup;
import com.android.yfc.widget.rc.RCImageView;

import per.wsj.library.AndRatingBar;

/**
 * Implements ViewBinding, whose contract member is getRoot; every lookup happens once in bind, so
 * reading a field later costs no further view search.
 */
public final class ItemMineBaby2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as CardView because bind casts the root
   * to that class, so a root of any other class fails with ClassCastException at that cast, after
   * all the id lookups have already passed.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each field's declared class is what bind asks findViewById for, and the generic result is cast
   * on assignment, so if the view carrying constraintLayout is not a ConstraintLayout, bind fails
   * with ClassCastException instead of the missing-view exception; the same holds for every field
   * below.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RCImageView ivBabyHead;

  @NonNull
  public final ImageView ivCheck;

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

  /**
   * The three MultiLineRadioGroup fields are found by their own ids, independently of the radio
   * buttons, so renaming an rg_ id in the layout breaks bind even if the buttons are untouched.
   */
  @NonNull
  public final MultiLineRadioGroup rgBz;

  @NonNull
  public final MultiLineRadioGroup rgFunction;

  @NonNull
  public final MultiLineRadioGroup rgQj;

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
   * Called only from bind once every view is confirmed; arguments follow the field declaration
   * order, so adding or removing a view means changing the fields, this signature and the bind
   * call together.
   */
  private ItemMineBaby2Binding(@NonNull CardView rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull RCImageView ivBabyHead,
      @NonNull ImageView ivCheck, @NonNull LinearLayout llQjOne, @NonNull LinearLayout llQjThere,
      @NonNull LinearLayout llQjTwo, @NonNull HHXRatingBar myRatCs, @NonNull AndRatingBar myRatMs,
      @NonNull RadioButton rbBad, @NonNull RadioButton rbBzBad, @NonNull RadioButton rbBzGood,
      @NonNull RadioButton rbGood, @NonNull RadioButton rbQjBad, @NonNull RadioButton rbQjDisinfect,
      @NonNull RadioButton rbQjGood, @NonNull MultiLineRadioGroup rgBz,
      @NonNull MultiLineRadioGroup rgFunction, @NonNull MultiLineRadioGroup rgQj,
      @NonNull TextView textView2, @NonNull TextView textView5, @NonNull TextView textView7,
      @NonNull TextView textView9, @NonNull TextView tvName, @NonNull TextView tvOrder,
      @NonNull TextView tvState, @NonNull TextView tvTime, @NonNull TextView tvYj,
      @NonNull View view3) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.ivBabyHead = ivBabyHead;
    this.ivCheck = ivCheck;
    this.llQjOne = llQjOne;
    this.llQjThere = llQjThere;
    this.llQjTwo = llQjTwo;
    this.myRatCs = myRatCs;
    this.myRatMs = myRatMs;
    this.rbBad = rbBad;
    this.rbBzBad = rbBzBad;
    this.rbBzGood = rbBzGood;
    this.rbGood = rbGood;
    this.rbQjBad = rbQjBad;
    this.rbQjDisinfect = rbQjDisinfect;
    this.rbQjGood = rbQjGood;
    this.rgBz = rgBz;
    this.rgFunction = rgFunction;
    this.rgQj = rgQj;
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
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to build layout params from and the root's
   * layout_ attributes in the XML are dropped; use the three-argument form when the card's size or
   * margins matter.
   */
  @NonNull
  public static ItemMineBaby2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineBaby2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the CardView root itself
    // rather than the parent, which bind's cast needs; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_mine_baby2, parent, false);
    // With attachToParent true, parent must be non-null, since the root is added by an explicit
    // addView here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Searches the subtree of the given view, so rootView must be an inflated item_mine_baby2 root,
   * or any CardView whose subtree holds all twenty-eight ids.
   */
  @NonNull
  public static ItemMineBaby2Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each step stores its id before the lookup, so when a break leaves this block, id names the
    // view that failed; for example, if tv_name is absent, id equals R.id.tv_name and the checks
    // for tv_order through view3 never run.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(R.id.constraintLayout);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.iv_baby_head;
      RCImageView ivBabyHead = rootView.findViewById(R.id.iv_baby_head);
      if (ivBabyHead == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(R.id.iv_check);
      if (ivCheck == null) {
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

      id = R.id.rg_bz;
      MultiLineRadioGroup rgBz = rootView.findViewById(R.id.rg_bz);
      if (rgBz == null) {
        break missingId;
      }

      id = R.id.rg_function;
      MultiLineRadioGroup rgFunction = rootView.findViewById(R.id.rg_function);
      if (rgFunction == null) {
        break missingId;
      }

      id = R.id.rg_qj;
      MultiLineRadioGroup rgQj = rootView.findViewById(R.id.rg_qj);
      if (rgQj == null) {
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

      // Reached only when all twenty-eight lookups found a view; the cast is where a non-CardView
      // root fails.
      return new ItemMineBaby2Binding((CardView) rootView, constraintLayout, ivBabyHead, ivCheck,
          llQjOne, llQjThere, llQjTwo, myRatCs, myRatMs, rbBad, rbBzBad, rbBzGood, rbGood, rbQjBad,
          rbQjDisinfect, rbQjGood, rgBz, rgFunction, rgQj, textView2, textView5, textView7,
          textView9, tvName, tvOrder, tvState, tvTime, tvYj, view3);
    }
    // getResourceName turns the numeric id into its package:type/entry form, such as
    // com.mineria.eh:id/tv_state, so the message names the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to recover from a mismatched layout must catch NullPointerException, since
    // that is what bind throws for a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
