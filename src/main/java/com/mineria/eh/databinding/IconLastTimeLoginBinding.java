/*
 * Binds the icon_last_time_login layout, which exposes no child views, so the binding holds only
 * its ConstraintLayout root. inflate creates the tree and passes it to bind, which rejects a null
 * root and then wraps it for getRoot to return.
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

public final class IconLastTimeLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private; instances come only from bind, after the null check.
   */
  private IconLastTimeLoginBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconLastTimeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconLastTimeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater hands back the layout root. Attaching is done
    // explicitly below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.icon_last_time_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconLastTimeLoginBinding bind(@NonNull View rootView) {
    // Nothing else in bind would catch a null root: there are no lookups, and casting null
    // succeeds. So null is rejected here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new IconLastTimeLoginBinding((ConstraintLayout) rootView);
  }
}
