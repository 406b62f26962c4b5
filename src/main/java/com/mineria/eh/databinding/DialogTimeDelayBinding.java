/*
 * Exposes the views of the dialog_time_delay layout: a ConstraintLayout root with an AmountView, a
 * QMUIRoundButton, a CardView, an inner ConstraintLayout, an ImageView and two TextViews. inflate
 * produces the view tree and forwards its root to bind. bind resolves seven ids in a set order and
 * wraps them, or throws on the first one missing. The child fields are final and public, so
 * callers read the views directly, while the root stays private behind getRoot.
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
import com.mineria.eh.widget.AmountView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class DialogTimeDelayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The app's own AmountView widget; bind requires the view at av_count to be that type, otherwise
   * the implicit cast from findViewById fails.
   */
  @NonNull
  public final AmountView avCount;

  @NonNull
  public final QMUIRoundButton btConfirm;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogTimeDelayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AmountView avCount, @NonNull QMUIRoundButton btConfirm,
      @NonNull CardView cardView1, @NonNull ConstraintLayout clBg, @NonNull ImageView ivLogo,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.avCount = avCount;
    this.btConfirm = btConfirm;
    this.cardView1 = cardView1;
    this.clBg = clBg;
    this.ivLogo = ivLogo;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeDelayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeDelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind searches the new root. With attachToParent true the
    // root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.dialog_time_delay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeDelayBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id set to the lookup that failed. For example, if iv_logo
    // is missing, av_count through cl_bg were found and id is R.id.iv_logo.
    missingId: {
      id = R.id.av_count;
      AmountView avCount = rootView.findViewById(id);
      if (avCount == null) {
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

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogTimeDelayBinding((ConstraintLayout) rootView, avCount, btConfirm,
          cardView1, clBg, ivLogo, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
