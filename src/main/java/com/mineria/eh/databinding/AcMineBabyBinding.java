/*
 * Wraps the ac_mine_baby layout, exposing its floating button, list, refresh layout and included
 * top bar as final fields. The inflate overloads inflate the layout and pass the root to bind.
 * bind looks up each required child by id and builds the instance only when none is missing;
 * otherwise it throws with the absent view's resource name. The included top bar is turned into
 * its own LayoutTopbarEnteralwaysBinding.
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

public final class AcMineBabyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton btnBottom;

  @NonNull
  public final RecyclerView ryOrder;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final LayoutTopbarEnteralwaysBinding titleLayout;

  private AcMineBabyBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton btnBottom, @NonNull RecyclerView ryOrder,
      @NonNull SmartRefreshLayout smartLayout,
      @NonNull LayoutTopbarEnteralwaysBinding titleLayout) {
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
  public static AcMineBabyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcMineBabyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here. Attaching happens only through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ac_mine_baby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcMineBabyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Checks run in a fixed order: button, list, refresh layout, top bar. The first missing one
    // decides the reported id.
    missingId: {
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
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The include's root view is bound by its own binding class. Its children are then checked
      // by that class's bind.
      LayoutTopbarEnteralwaysBinding binding_titleLayout = LayoutTopbarEnteralwaysBinding.bind(titleLayout);

      // The cast needs a RelativeLayout as the layout's root element, or it throws
      // ClassCastException.
      return new AcMineBabyBinding((RelativeLayout) rootView, btnBottom, ryOrder, smartLayout,
          binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
