/*
 * Binds the views of the fragment_first_sc_child layout to typed final fields. The inflate
 * overloads build the tree and delegate to bind, which looks up each required id in turn and
 * reports the first absent one as a NullPointerException. When all are present, bind constructs
 * the instance from the root and the found views. Unlike the first child binding, it keeps no
 * second field for the root and no message text view, and it checks the root's type only at the
 * very end.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentFirstScChildBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; its type is enforced by the cast in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout abl;

  @NonNull
  public final FloatingActionButton btnBottom;

  @NonNull
  public final LinearLayout llTypeRecyclerView;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final View mainLine;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final RecyclerView recyclerContent;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final RecyclerView topicRecyclerView;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private FragmentFirstScChildBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout abl,
      @NonNull FloatingActionButton btnBottom, @NonNull LinearLayout llTypeRecyclerView,
      @NonNull CoordinatorLayout mainContent, @NonNull View mainLine,
      @NonNull RelativeLayout parentLayout, @NonNull RecyclerView recyclerContent,
      @NonNull SmartRefreshLayout smartLayout, @NonNull RecyclerView topicRecyclerView) {
    this.rootView = rootView;
    this.abl = abl;
    this.btnBottom = btnBottom;
    this.llTypeRecyclerView = llTypeRecyclerView;
    this.mainContent = mainContent;
    this.mainLine = mainLine;
    this.parentLayout = parentLayout;
    this.recyclerContent = recyclerContent;
    this.smartLayout = smartLayout;
    this.topicRecyclerView = topicRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent is given, so no LayoutParams are generated
   * for the root.
   */
  @NonNull
  public static FragmentFirstScChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstScChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so that it returns the layout root itself; the
    // parent only supplies LayoutParams, and attaching happens below when asked.
    View root = inflater.inflate(R.layout.fragment_first_sc_child, parent, false);
    // A true flag with a null parent fails here on addView, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, as long as it contains every id below and is a
   * ConstraintLayout.
   */
  @NonNull
  public static FragmentFirstScChildBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported in the exception below.
    int id;
    // The first null result ends the block with id still set to that view's id; e.g. if only
    // recycler_content is absent, abl through parent_layout are found and R.id.recycler_content is
    // reported.
    missingId: {
      id = R.id.abl;
      AppBarLayout abl = rootView.findViewById(id);
      if (abl == null) {
        break missingId;
      }

      id = R.id.btn_bottom;
      FloatingActionButton btnBottom = rootView.findViewById(id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.llTypeRecyclerView;
      LinearLayout llTypeRecyclerView = rootView.findViewById(id);
      if (llTypeRecyclerView == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.main_line;
      View mainLine = rootView.findViewById(id);
      if (mainLine == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      RelativeLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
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

      id = R.id.topicRecyclerView;
      RecyclerView topicRecyclerView = rootView.findViewById(id);
      if (topicRecyclerView == null) {
        break missingId;
      }

      // The root is cast only now, after all lookups, so a root of another type that holds every
      // id fails here with ClassCastException instead of the missing-view error.
      return new FragmentFirstScChildBinding((ConstraintLayout) rootView, abl, btnBottom,
          llTypeRecyclerView, mainContent, mainLine, parentLayout, recyclerContent, smartLayout,
          topicRecyclerView);
    }
    // Resolves the id to its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
