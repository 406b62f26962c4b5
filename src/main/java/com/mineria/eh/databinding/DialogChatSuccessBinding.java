/*
 * Binds the dialog_chat_success layout. inflate builds R.layout.dialog_chat_success, and bind
 * resolves eight children by id, four of them DrawableTextView, keeping them with the root in
 * final public fields. A binding is returned only when every child is found; the first missing id
 * is reported through an exception.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;
import com.mineria.eh.widget.DrawableTextView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class DialogChatSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btCancel;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ImageView ivLogo;

  /**
   * The four DrawableTextView fields use the app's own widget class, so bind's lookups for tv_1 to
   * tv_4 throw ClassCastException if the layout puts another view class under those ids.
   */
  @NonNull
  public final DrawableTextView tv1;

  @NonNull
  public final DrawableTextView tv2;

  @NonNull
  public final DrawableTextView tv3;

  @NonNull
  public final DrawableTextView tv4;

  /**
   * Private constructor, reachable only from bind once all eight lookups have returned non-null.
   */
  private DialogChatSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btCancel, @NonNull CardView cardView1, @NonNull ConstraintLayout clBg,
      @NonNull ImageView ivLogo, @NonNull DrawableTextView tv1, @NonNull DrawableTextView tv2,
      @NonNull DrawableTextView tv3, @NonNull DrawableTextView tv4) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.cardView1 = cardView1;
    this.clBg = clBg;
    this.ivLogo = ivLogo;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, leaving the root without LayoutParams until the
   * caller adds it.
   */
  @NonNull
  public static DialogChatSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached to get the layout root back, optionally adds it to parent (which must then
   * be non-null), then binds.
   */
  @NonNull
  public static DialogChatSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_chat_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. Ids are checked from bt_cancel first to tv_4 last, and
   * the first one not found is the one reported.
   */
  @NonNull
  public static DialogChatSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.bt_cancel;
      QMUIRoundButton btCancel = rootView.findViewById(id);
      if (btCancel == null) {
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

      id = R.id.tv_1;
      DrawableTextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      DrawableTextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      DrawableTextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      DrawableTextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so each argument is non-null.
      return new DialogChatSuccessBinding((ConstraintLayout) rootView, btCancel, cardView1, clBg,
          ivLogo, tv1, tv2, tv3, tv4);
    }
    // getResourceName maps the failed id back to a name ending in id/tv_3 or similar for the
    // message; the NullPointerException means no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
