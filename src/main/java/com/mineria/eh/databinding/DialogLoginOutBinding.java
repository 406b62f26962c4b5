/*
 * Binds the dialog_login_out layout, whose root is a ConstraintLayout, to typed fields for two
 * round buttons, a CardView, an inner ConstraintLayout, a logo ImageView and a title TextView.
 * inflate produces the view tree and passes it to bind. bind requires all six children to be found
 * before the private constructor runs, so callers can use the fields without null checks.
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

public final class DialogLoginOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btCancel;

  @NonNull
  public final QMUIRoundButton btConfirm;

  @NonNull
  public final CardView cardView1;

  /**
   * Looked up by ID like the other children, unlike rootView, which is the view handed to bind.
   */
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvTitle;

  private DialogLoginOutBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogLoginOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when it is non-null, but the inflater never attaches;
    // addView below does so only on request, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_login_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginOutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in constructor-argument order and the first null stops the chain, so if both
      // bt_cancel and tv_title are absent, only bt_cancel is reported.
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

      // The root cast comes after every lookup succeeds, so a missing child is reported before a
      // wrong root type would surface as ClassCastException.
      return new DialogLoginOutBinding((ConstraintLayout) rootView, btCancel, btConfirm, cardView1,
          clBg, ivLogo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
