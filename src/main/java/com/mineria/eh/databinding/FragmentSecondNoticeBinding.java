/*
 * Binds the views of the fragment_second_notice layout: a floating action button, a RecyclerView
 * and a SmartRefreshLayout under a ConstraintLayout root. Either inflate overload creates the tree
 * and passes its root to bind. bind searches for the three children in a fixed order and throws a
 * NullPointerException naming the first one absent. Every returned binding therefore holds all
 * three views, plus the root returned by getRoot.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSecondNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnBottom;

  @NonNull
  public final RecyclerView recyclerContent;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  private FragmentSecondNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnBottom, @NonNull RecyclerView recyclerContent,
      @NonNull SmartRefreshLayout smartLayout) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.recyclerContent = recyclerContent;
    this.smartLayout = smartLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.fragment_second_notice, parent, false);
    // Attaching requires a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any missing view breaks out to the exception below. The block can only finish by returning.
    missingId: {
      // Because lookups run in order, btn_bottom is reported first if it is missing alongside any
      // later view.
      id = R.id.btn_bottom;
      FloatingActionButton btnBottom = rootView.findViewById(id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.recycler_content;
      RecyclerView recyclerContent = rootView.findViewById(id);
      if (recyclerContent == null) {
        break missingId;
      }

      id = R.id.smart_layout;
      SmartRefreshLayout smartLayout = rootView.findViewById(id);
      if (smartLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentSecondNoticeBinding((ConstraintLayout) rootView, btnBottom, recyclerContent,
          smartLayout);
    }
    // Getting here means a break ran, so id is the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
