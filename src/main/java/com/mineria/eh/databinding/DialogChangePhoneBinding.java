/*
 * Binds the dialog_change_phone layout. inflate builds R.layout.dialog_change_phone without
 * attaching it and passes the root to bind. bind resolves the thirteen children by id and stores
 * them with the root in final public fields. Once built, no field is null; a missing child makes
 * bind throw rather than return a partial binding.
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
import com.android.yfc.widget.EditTextDel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class DialogChangePhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btConfirm;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final EditTextDel etCode;

  @NonNull
  public final EditTextDel etPhone;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view7;

  @NonNull
  public final View view9;

  /**
   * Private; bind is the only caller and passes the found views in the same order as the fields.
   */
  private DialogChangePhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btConfirm, @NonNull CardView cardView, @NonNull CardView cardView1,
      @NonNull ConstraintLayout clBg, @NonNull EditTextDel etCode, @NonNull EditTextDel etPhone,
      @NonNull ImageView ivLogo, @NonNull TextView textView13, @NonNull TextView tvGetCode,
      @NonNull TextView tvPhone, @NonNull TextView tvTitle, @NonNull View view7,
      @NonNull View view9) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.cardView = cardView;
    this.cardView1 = cardView1;
    this.clBg = clBg;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivLogo = ivLogo;
    this.textView13 = textView13;
    this.tvGetCode = tvGetCode;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
    this.view7 = view7;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the root's layout_ attributes then
   * get no LayoutParams until the caller adds it somewhere.
   */
  @NonNull
  public static DialogChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent so the call returns the layout root for bind;
    // parent only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.dialog_change_phone, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, including one already in a hierarchy. The root
   * must be a ConstraintLayout because of the cast in the return.
   */
  @NonNull
  public static DialogChangePhoneBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // Breaking out of this labeled block skips the return and lands on the error path, with id
    // left at the failed lookup.
    missingId: {
      id = R.id.bt_confirm;
      // findViewById searches the whole subtree under rootView, so children inside the CardViews
      // or clBg are reached from the root.
      QMUIRoundButton btConfirm = rootView.findViewById(id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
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

      id = R.id.et_code;
      EditTextDel etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditTextDel etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = rootView.findViewById(id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // view7 is checked before view9, so if both are missing the message names view7.
      id = R.id.view7;
      View view7 = rootView.findViewById(id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = rootView.findViewById(id);
      if (view9 == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null views.
      return new DialogChangePhoneBinding((ConstraintLayout) rootView, btConfirm, cardView,
          cardView1, clBg, etCode, etPhone, ivLogo, textView13, tvGetCode, tvPhone, tvTitle, view7,
          view9);
    }
    // getResourceName gives the package:type/entry form, so a missing et_code produces a message
    // ending in id/et_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
