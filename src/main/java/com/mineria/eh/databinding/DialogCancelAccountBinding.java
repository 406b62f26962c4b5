/*
 * Binds the dialog_cancel_account layout. inflate builds R.layout.dialog_cancel_account and passes
 * the root to bind, which finds the six required children by id and stores them with the root.
 * Construction succeeds only when every child is present, so each public field is non-null.
 * Otherwise bind throws, naming the first missing id.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class DialogCancelAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btCancel;

  @NonNull
  public final QMUIRoundButton btConfirm;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; instances come only from bind, after each lookup has succeeded.
   */
  private DialogCancelAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btCancel, @NonNull QMUIRoundButton btConfirm,
      @NonNull CardView cardView1, @NonNull ConstraintLayout clBg, @NonNull ImageView ivLogo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.cardView1 = cardView1;
    this.clBg = clBg;
    this.ivLogo = ivLogo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout root, not parent. When parent is given, it
    // still provides LayoutParams, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.dialog_cancel_account, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout inflated from this layout; any other root class fails at
   * the cast in the return with ClassCastException.
   */
  @NonNull
  public static DialogCancelAccountBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // bt_cancel is checked first, so if both buttons are missing the error names bt_cancel.
      id = R.id.bt_cancel;
      QMUIRoundButton btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      QMUIRoundButton btConfirm = rootView.findViewById(id);
      if (btConfirm == null) {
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

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCancelAccountBinding((ConstraintLayout) rootView, btCancel, btConfirm,
          cardView1, clBg, ivLogo, tvTitle);
    }
    // id still holds the id of the failed lookup, which getResourceName turns into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
