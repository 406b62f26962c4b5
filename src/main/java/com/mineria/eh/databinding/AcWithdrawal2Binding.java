/*
 * Wraps a layout whose only bound view is its ConstraintLayout root, so binding checks no children
 * by ID and only casts the root view.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;

public final class AcWithdrawal2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private AcWithdrawal2Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcWithdrawal2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcWithdrawal2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so that the returned view is the layout root; when requested, it is
    // added to the parent by hand just below.
    View root = inflater.inflate(R.layout.ac_withdrawal2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcWithdrawal2Binding bind(@NonNull View rootView) {
    // This explicit check is the only guard against null, because casting null does not throw:
    // without it, binding null would quietly produce an instance with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new AcWithdrawal2Binding((ConstraintLayout) rootView);
  }
}
