/*
 * Binds the pw_first_view layout, a ConstraintLayout whose root is exposed both by getRoot and as
 * clBg. No child is looked up, so bind fails only on a null root or a root of another type.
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

public final class PwFirstViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBg;

  private PwFirstViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBg) {
    this.rootView = rootView;
    this.clBg = clBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PwFirstViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PwFirstViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the ConstraintLayout root as the return value.
    View root = inflater.inflate(R.layout.pw_first_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PwFirstViewBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check turns a null root into a NullPointerException
    // with message rootView instead of a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout clBg = (ConstraintLayout) rootView;

    // clBg and rootView refer to the same object, the inflated root.
    return new PwFirstViewBinding((ConstraintLayout) rootView, clBg);
  }
}
