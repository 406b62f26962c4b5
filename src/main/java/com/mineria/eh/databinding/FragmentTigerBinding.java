/*
 * Binds the fragment_tiger layout, which exposes no child views, so the binding holds only its
 * ConstraintLayout root. inflate creates the tree and passes it to bind, which checks only that
 * the root is non-null before wrapping it.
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

public final class FragmentTigerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private, so bind is the only way to create one.
   */
  private FragmentTigerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTigerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTigerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. When attaching is asked for,
    // addView does it, and a null parent then fails there.
    View root = inflater.inflate(R.layout.fragment_tiger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTigerBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this check is the only thing that stops a null root. A cast
    // of null would otherwise pass silently into the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new FragmentTigerBinding((ConstraintLayout) rootView);
  }
}
