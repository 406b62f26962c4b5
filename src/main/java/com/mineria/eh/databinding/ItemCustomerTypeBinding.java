/*
 * Binds the item_customer_type layout, a ConstraintLayout root holding a background container, a
 * type icon and a type name label, to final fields. inflate creates the tree and delegates to
 * bind, and callers that already hold an inflated tree can call bind directly. bind checks each
 * required view in turn and stops at the first one that is absent.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;

public final class ItemCustomerTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvTypeName;

  private ItemCustomerTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBg, @NonNull ImageView ivType, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.ivType = ivType;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is the layout root and can be
    // passed straight to bind.
    View root = inflater.inflate(R.layout.item_customer_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerTypeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cl_bg, iv_type, tv_type_name. If both iv_type and tv_type_name are
    // missing, only iv_type is reported, because the first break skips the later checks.
    missingId: {
      id = R.id.cl_bg;
      ConstraintLayout clBg = rootView.findViewById(id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = rootView.findViewById(id);
      if (tvTypeName == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ItemCustomerTypeBinding((ConstraintLayout) rootView, clBg, ivType, tvTypeName);
    }
    // getResourceName expands the numeric ID into its package:type/entry name, so the error
    // message shows a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
