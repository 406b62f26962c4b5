/*
 * Holds typed references to the views of the fragment_first_child layout, so callers read fields
 * instead of repeating id lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind resolves each required id once and stops at the first absent one with a
 * NullPointerException naming it. Otherwise it passes every found view to the private constructor,
 * and the final fields then point into the same tree that getRoot returns.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public final class FragmentFirstChildBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind stores this same object in clBg too, so both fields hold one
   * reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout abl;

  @NonNull
  public final FloatingActionButton btnBottom;

  /**
   * Not found by id: bind assigns the root itself here, so clBg and getRoot() are the same object
   * for every instance.
   */
  @NonNull
  public final ConstraintLayout clBg;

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

  @NonNull
  public final TextView tvMsg;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no argument reaching it is
   * null.
   */
  private FragmentFirstChildBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout abl,
      @NonNull FloatingActionButton btnBottom, @NonNull ConstraintLayout clBg,
      @NonNull LinearLayout llTypeRecyclerView, @NonNull CoordinatorLayout mainContent,
      @NonNull View mainLine, @NonNull RelativeLayout parentLayout,
      @NonNull RecyclerView recyclerContent, @NonNull SmartRefreshLayout smartLayout,
      @NonNull RecyclerView topicRecyclerView, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.abl = abl;
    this.btnBottom = btnBottom;
    this.clBg = clBg;
    this.llTypeRecyclerView = llTypeRecyclerView;
    this.mainContent = mainContent;
    this.mainLine = mainLine;
    this.parentLayout = parentLayout;
    this.recyclerContent = recyclerContent;
    this.smartLayout = smartLayout;
    this.topicRecyclerView = topicRecyclerView;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so no parent is available to build LayoutParams for
   * the root from its layout attributes.
   */
  @NonNull
  public static FragmentFirstChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root; attach stays
    // false here and is done by hand below, so bind always receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_first_child, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a ConstraintLayout holding all the ids below;
   * the root itself can match, because findViewById checks the view before its descendants.
   */
  @NonNull
  public static FragmentFirstChildBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run in this order, so when several views are absent the first one reached is
    // reported; e.g. with abl present but btn_bottom and tv_msg both absent, id still holds
    // R.id.btn_bottom at the break and that name is thrown.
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

      // The cast happens here, before the later lookups, so a root that is not a ConstraintLayout
      // fails with ClassCastException even if llTypeRecyclerView and the rest exist.
      ConstraintLayout clBg = (ConstraintLayout) rootView;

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

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the root is cast again for the
      // rootView field.
      return new FragmentFirstChildBinding((ConstraintLayout) rootView, abl, btnBottom, clBg,
          llTypeRecyclerView, mainContent, mainLine, parentLayout, recyclerContent, smartLayout,
          topicRecyclerView, tvMsg);
    }
    // getResourceName turns the integer id into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
