/*
 * Inflates or wraps the activity_login layout and holds a typed, final reference to each of its 26
 * named views plus the root, so callers reach the views through fields rather than repeated
 * lookups. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor. bind looks up every id in a fixed order and either returns a complete binding or
 * throws on the first id it cannot find. The root must be a ConstraintLayout, and it is exposed
 * twice: through getRoot and through the public clBg field.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;
import com.mineria.eh.widget.DrawableTextView;
import com.android.yfc.widget.EditTextDel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Instances are immutable: every field is final and set once by the private constructor. The only
 * way to obtain one is bind, directly or through inflate.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Backs getRoot; it holds the same object as clBg, because bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field has the same name as its type. Inside this class, a bare QMUIRoundButton in an
   * expression resolves to this field, because Java prefers a variable over a type there. Where a
   * type is expected, such as in declarations, it still names the class.
   */
  @NonNull
  public final QMUIRoundButton QMUIRoundButton;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView checked;

  /**
   * Not found by id: bind fills it with the root view itself, so it is always identical to the
   * object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final ConstraintLayout clYzm;

  @NonNull
  public final EditTextDel etPhone;

  @NonNull
  public final EditTextDel etYzm;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final DrawableTextView ivQq;

  @NonNull
  public final DrawableTextView ivWechat;

  @NonNull
  public final DrawableTextView ivWeibo;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llThere;

  @NonNull
  public final QMUIRoundButton reLoginButton;

  @NonNull
  public final CardView reLoginView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final View view;

  /**
   * Stores the references without checks; bind has already rejected nulls. The argument order must
   * match the call in bind exactly, since many neighbouring parameters share a type and a swap
   * would still compile.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton QMUIRoundButton, @NonNull LinearLayout buttonLayout,
      @NonNull CardView card, @NonNull ImageView checked, @NonNull ConstraintLayout clBg,
      @NonNull ConstraintLayout clPhone, @NonNull ConstraintLayout clYzm,
      @NonNull EditTextDel etPhone, @NonNull EditTextDel etYzm, @NonNull Guideline guideline,
      @NonNull Guideline guideline8, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull DrawableTextView ivQq,
      @NonNull DrawableTextView ivWechat, @NonNull DrawableTextView ivWeibo,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout llThere,
      @NonNull QMUIRoundButton reLoginButton, @NonNull CardView reLoginView,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView textView,
      @NonNull TextView tvGetCode, @NonNull TextView tvPrivacy, @NonNull View view) {
    this.rootView = rootView;
    this.QMUIRoundButton = QMUIRoundButton;
    this.buttonLayout = buttonLayout;
    this.card = card;
    this.checked = checked;
    this.clBg = clBg;
    this.clPhone = clPhone;
    this.clYzm = clYzm;
    this.etPhone = etPhone;
    this.etYzm = etYzm;
    this.guideline = guideline;
    this.guideline8 = guideline8;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.ivQq = ivQq;
    this.ivWechat = ivWechat;
    this.ivWeibo = ivWeibo;
    this.linearLayout = linearLayout;
    this.llThere = llThere;
    this.reLoginButton = reLoginButton;
    this.reLoginView = reLoginView;
    this.relativeLayout = relativeLayout;
    this.textView = textView;
    this.tvGetCode = tvGetCode;
    this.tvPrivacy = tvPrivacy;
    this.view = view;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params for the root, so any
   * layout_ attributes on the root element are not applied.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and attaching is done separately with addView. The
   * parent still supplies layout params for the root. If attachToParent is true, parent must be
   * non-null, or addView throws a NullPointerException. bind runs after the add, so a missing view
   * fails after the root is already in the parent.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root, whether from inflate or an existing hierarchy, and findViewById searches
   * the root and all its descendants. A view found under the right id but of another class makes
   * the assignment throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // Every failed check breaks out of this labelled block and skips the return, so control
    // reaches the throw with id still holding the failing lookup.
    missingId: {
      id = R.id.QMUIRoundButton;
      QMUIRoundButton QMUIRoundButton = rootView.findViewById(id);
      if (QMUIRoundButton == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.checked;
      ImageView checked = rootView.findViewById(id);
      if (checked == null) {
        break missingId;
      }

      // This needs no null check because rootView is non-null. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException before the remaining lookups run.
      ConstraintLayout clBg = (ConstraintLayout) rootView;

      id = R.id.cl_phone;
      ConstraintLayout clPhone = rootView.findViewById(id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.cl_yzm;
      ConstraintLayout clYzm = rootView.findViewById(id);
      if (clYzm == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditTextDel etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_yzm;
      EditTextDel etYzm = rootView.findViewById(id);
      if (etYzm == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = rootView.findViewById(id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      DrawableTextView ivQq = rootView.findViewById(id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      DrawableTextView ivWechat = rootView.findViewById(id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.iv_weibo;
      DrawableTextView ivWeibo = rootView.findViewById(id);
      if (ivWeibo == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll_there;
      LinearLayout llThere = rootView.findViewById(id);
      if (llThere == null) {
        break missingId;
      }

      id = R.id.re_login_button;
      QMUIRoundButton reLoginButton = rootView.findViewById(id);
      if (reLoginButton == null) {
        break missingId;
      }

      id = R.id.re_login_view;
      CardView reLoginView = rootView.findViewById(id);
      if (reLoginView == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the same root cast supplies both rootView and
      // clBg.
      return new ActivityLoginBinding((ConstraintLayout) rootView, QMUIRoundButton, buttonLayout,
          card, checked, clBg, clPhone, clYzm, etPhone, etYzm, guideline, guideline8, imageView2,
          imageView3, imageView4, ivQq, ivWechat, ivWeibo, linearLayout, llThere, reLoginButton,
          reLoginView, relativeLayout, textView, tvGetCode, tvPrivacy, view);
    }
    // getResourceName turns the int id into its full name. For example, if card is missing, id
    // equals R.id.card and the message ends with the package, then ":id/card". Lookups earlier in
    // the order are reported first, so when several views are missing only the first shows up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
