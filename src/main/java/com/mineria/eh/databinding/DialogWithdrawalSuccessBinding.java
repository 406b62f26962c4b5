/*
 * Binds the dialog_withdrawal_success layout: a ConstraintLayout root with one QMUIRoundButton, a
 * FrameLayout, an inner ConstraintLayout, an ImageView and three TextViews. inflate runs the
 * inflater and hands the root to bind, and bind can also wrap a tree inflated elsewhere. bind
 * finds all seven children by id, in field order, before the private constructor stores them, so
 * no field is null in a built instance.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class DialogWithdrawalSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btCancel;

  /**
   * A FrameLayout here, so the view with id cardView1 in this layout must be a FrameLayout or a
   * subclass for binding to succeed.
   */
  @NonNull
  public final FrameLayout cardView1;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvDownTime;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvTitle;

  private DialogWithdrawalSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btCancel, @NonNull FrameLayout cardView1,
      @NonNull ConstraintLayout clBg, @NonNull ImageView ivLogo, @NonNull TextView tvDownTime,
      @NonNull TextView tvSuccess, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.cardView1 = cardView1;
    this.clBg = clBg;
    this.ivLogo = ivLogo;
    this.tvDownTime = tvDownTime;
    this.tvSuccess = tvSuccess;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawalSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root comes back detached, with no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawalSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, comes back and is searched by
    // bind. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_withdrawal_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawalSuccessBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bt_cancel;
      QMUIRoundButton btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.cardView1;
      FrameLayout cardView1 = rootView.findViewById(id);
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

      id = R.id.tv_down_time;
      TextView tvDownTime = rootView.findViewById(id);
      if (tvDownTime == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = rootView.findViewById(id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when every lookup found its view; the cast then requires the root to be a
      // ConstraintLayout.
      return new DialogWithdrawalSuccessBinding((ConstraintLayout) rootView, btCancel, cardView1,
          clBg, ivLogo, tvDownTime, tvSuccess, tvTitle);
    }
    // id names the first view not found, such as R.id.tv_down_time when that is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
