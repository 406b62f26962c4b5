/*
 * Binds the views of the fragment_third layout, whose root is a RelativeLayout. inflate creates
 * the tree and passes its root to bind. bind finds a floating action button, a RecyclerView, a
 * SmartRefreshLayout and a title view by id in order. The title view is wrapped in its own
 * LayoutTopbarEnteralwaysBinding rather than stored as a plain view. If any lookup fails, bind
 * throws a NullPointerException naming the first missing id.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentThirdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton btnBottom;

  @NonNull
  public final RecyclerView ryOrder;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * Holds a nested binding, not a view, so callers reach the title area's contents through it. Its
   * view is the one found under title_layout.
   */
  @NonNull
  public final LayoutTopbarEnteralwaysBinding titleLayout;

  /**
   * Private; bind creates it only after every lookup has succeeded and the nested binding has been
   * built.
   */
  private FragmentThirdBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton btnBottom, @NonNull RecyclerView ryOrder,
      @NonNull SmartRefreshLayout smartLayout, @NonNull LayoutTopbarEnteralwaysBinding titleLayout) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.ryOrder = ryOrder;
    this.smartLayout = smartLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThirdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned, not the parent. Attaching is handled
    // by the addView below.
    View root = inflater.inflate(R.layout.fragment_third, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThirdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup jumps to the error path after this block. The only normal exit is the return.
    missingId: {
      // Order matters for reporting: if btn_bottom is missing, it is named even when later views
      // are missing too.
      id = R.id.btn_bottom;
      FloatingActionButton btnBottom = rootView.findViewById(id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.ry_order;
      RecyclerView ryOrder = rootView.findViewById(id);
      if (ryOrder == null) {
        break missingId;
      }

      id = R.id.smart_layout;
      SmartRefreshLayout smartLayout = rootView.findViewById(id);
      if (smartLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Found as a plain View because it is not stored directly. It is wrapped by the nested
      // binding on the next step.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a real view.
      // Anything it throws propagates out of this bind.
      LayoutTopbarEnteralwaysBinding binding_titleLayout = LayoutTopbarEnteralwaysBinding.bind(titleLayout);

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentThirdBinding((RelativeLayout) rootView, btnBottom, ryOrder, smartLayout,
          binding_titleLayout);
    }
    // id is whichever of the four lookups returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
