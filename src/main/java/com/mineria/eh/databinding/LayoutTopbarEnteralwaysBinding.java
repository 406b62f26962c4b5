/*
 * Binds a top bar layout whose ConstraintLayout root holds a right-side ImageView, a
 * RelativeLayout named rlBack and a title TextView. The fields, ids and lookup order match
 * LayoutTopbarNormalBinding; the two differ in the layout resource they inflate. bind checks
 * iv_right, rl_back, then tv_title, and the private constructor runs only when all three are
 * found.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;

public final class LayoutTopbarEnteralwaysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final TextView tvTitle;

  private LayoutTopbarEnteralwaysBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRight, @NonNull RelativeLayout rlBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.rlBack = rlBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopbarEnteralwaysBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root not attached to any parent; the caller adds it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopbarEnteralwaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the inflater returns the ConstraintLayout root itself, which bind needs for
    // its cast.
    View root = inflater.inflate(R.layout.layout_topbar_enteralways, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopbarEnteralwaysBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutTopbarEnteralwaysBinding((ConstraintLayout) rootView, ivRight, rlBack,
          tvTitle);
    }
    // Reaching here means a lookup returned null; the message carries the full resource name, such
    // as package:id/rl_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
