/*
 * Binds the dialog_address layout to typed fields. inflate builds the view tree from
 * R.layout.dialog_address and hands its root to bind. bind looks up each of the 22 child views by
 * id and keeps them, with the root, in one object whose fields cannot be reassigned. Callers reach
 * the children through the public final fields and the root through getRoot. A binding exists only
 * once bind has found every child, so no field is null; if any id is absent, bind throws instead
 * of returning.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;
import com.mineria.eh.widget.DrawableTextView;
import com.android.yfc.widget.EditTextDel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Holds view references only and reads or writes no view content, so behaviour for these widgets
 * lives in the code that uses these fields.
 */
public final class DialogAddressBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout, so it is the same object the caller
   * inflated or supplied.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is the view found under the root with the matching R.id. They are final and
   * set once in the constructor, so a freshly inflated layout needs a new binding rather than an
   * update to this one.
   */
  @NonNull
  public final QMUIRoundButton btConfirm;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CheckBox checkDefalut;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final EditTextDel etAddressDetial;

  @NonNull
  public final EditTextDel etAddressName;

  @NonNull
  public final EditTextDel etAddressPhone;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView tvAddressName;

  /**
   * Declared as the app's DrawableTextView, so the lookup for R.id.tv_choose_city expects that
   * class, not a plain TextView.
   */
  @NonNull
  public final DrawableTextView tvChooseCity;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  /**
   * Private, so instances come only from bind, directly or through inflate, which has already
   * checked that each argument was found.
   */
  private DialogAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btConfirm, @NonNull CardView cardView, @NonNull CardView cardView1,
      @NonNull CheckBox checkDefalut, @NonNull ConstraintLayout clBg,
      @NonNull EditTextDel etAddressDetial, @NonNull EditTextDel etAddressName,
      @NonNull EditTextDel etAddressPhone, @NonNull ImageView imageView6,
      @NonNull ImageView ivLogo, @NonNull TextView textView13, @NonNull TextView textView14,
      @NonNull TextView textView15, @NonNull TextView textView16, @NonNull TextView tvAddressName,
      @NonNull DrawableTextView tvChooseCity, @NonNull TextView tvTitle, @NonNull View view10,
      @NonNull View view11, @NonNull View view7, @NonNull View view8, @NonNull View view9) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.cardView = cardView;
    this.cardView1 = cardView1;
    this.checkDefalut = checkDefalut;
    this.clBg = clBg;
    this.etAddressDetial = etAddressDetial;
    this.etAddressName = etAddressName;
    this.etAddressPhone = etAddressPhone;
    this.imageView6 = imageView6;
    this.ivLogo = ivLogo;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.tvAddressName = tvAddressName;
    this.tvChooseCity = tvChooseCity;
    this.tvTitle = tvTitle;
    this.view10 = view10;
    this.view11 = view11;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
  }

  /**
   * Returns the root that bind received; this is the view to attach or display, and every child
   * field lives inside it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams from a container
   * and the view is attached nowhere until the caller adds it.
   */
  @NonNull
  public static DialogAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attaching, so that LayoutInflater returns the layout's own
    // root (with true it would return parent), which bind needs. A non-null parent still supplies
    // matching LayoutParams.
    View root = inflater.inflate(R.layout.dialog_address, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout; it must be a ConstraintLayout or the cast in the
   * final return throws ClassCastException.
   */
  @NonNull
  public static DialogAddressBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // The labeled block lets every failed lookup jump to the single error path below with id still
    // holding the id just tried; normal completion of the block cannot happen because it ends in
    // return.
    missingId: {
      id = R.id.bt_confirm;
      // findViewById searches rootView and all its descendants, so nested children are found, not
      // only direct ones.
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

      id = R.id.check_defalut;
      CheckBox checkDefalut = rootView.findViewById(id);
      if (checkDefalut == null) {
        break missingId;
      }

      id = R.id.cl_bg;
      ConstraintLayout clBg = rootView.findViewById(id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.et_address_detial;
      EditTextDel etAddressDetial = rootView.findViewById(id);
      if (etAddressDetial == null) {
        break missingId;
      }

      id = R.id.et_address_name;
      EditTextDel etAddressName = rootView.findViewById(id);
      if (etAddressName == null) {
        break missingId;
      }

      id = R.id.et_address_phone;
      EditTextDel etAddressPhone = rootView.findViewById(id);
      if (etAddressPhone == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = rootView.findViewById(id);
      if (imageView6 == null) {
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

      id = R.id.textView14;
      TextView textView14 = rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = rootView.findViewById(id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.tv_address_name;
      TextView tvAddressName = rootView.findViewById(id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.tv_choose_city;
      // A view with this id but of another class makes this assignment throw ClassCastException
      // rather than take the missing-id path.
      DrawableTextView tvChooseCity = rootView.findViewById(id);
      if (tvChooseCity == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Lookups run in name order, with view10 and view11 before view7. If several ids are
      // missing, only the first in this order is reported: with view8 and view9 both absent, the
      // message names view8.
      id = R.id.view10;
      View view10 = rootView.findViewById(id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = rootView.findViewById(id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = rootView.findViewById(id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = rootView.findViewById(id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = rootView.findViewById(id);
      if (view9 == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null.
      return new DialogAddressBinding((ConstraintLayout) rootView, btConfirm, cardView, cardView1,
          checkDefalut, clBg, etAddressDetial, etAddressName, etAddressPhone, imageView6, ivLogo,
          textView13, textView14, textView15, textView16, tvAddressName, tvChooseCity, tvTitle,
          view10, view11, view7, view8, view9);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so a missing
    // view9 yields a message ending in id/view9.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
