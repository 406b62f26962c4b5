/*
 * Wraps the ac_customer layout so callers reach its app bar, floating button, two lists, text view
 * and included top bar through typed fields instead of repeated id lookups. Both inflate overloads
 * lead into bind, which resolves every required child and only then calls the private constructor.
 * As a result, an instance exists only once all six children were found. The included layout is
 * handed to its own binding class, so its views are reached through include5.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class AcCustomerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout abl;

  @NonNull
  public final FloatingActionButton btnBottom;

  /**
   * Holds the binding that LayoutTopbarNormalBinding.bind built on the view with id include5, not
   * that raw view.
   */
  @NonNull
  public final LayoutTopbarNormalBinding include5;

  @NonNull
  public final RecyclerView recyclerContent;

  @NonNull
  public final RecyclerView recyclerType;

  @NonNull
  public final TextView textView8;

  private AcCustomerBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout abl,
      @NonNull FloatingActionButton btnBottom, @NonNull LayoutTopbarNormalBinding include5,
      @NonNull RecyclerView recyclerContent, @NonNull RecyclerView recyclerType,
      @NonNull TextView textView8) {
    this.rootView = rootView;
    this.abl = abl;
    this.btnBottom = btnBottom;
    this.include5 = include5;
    this.recyclerContent = recyclerContent;
    this.recyclerType = recyclerType;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params can apply, and attaching is left to the check
    // below. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.ac_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcCustomerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in a fixed order, so if several views are missing only the first in this order
    // is reported.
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

      id = R.id.include5;
      View include5 = rootView.findViewById(id);
      if (include5 == null) {
        break missingId;
      }
      LayoutTopbarNormalBinding binding_include5 = LayoutTopbarNormalBinding.bind(include5);

      id = R.id.recycler_content;
      RecyclerView recyclerContent = rootView.findViewById(id);
      if (recyclerContent == null) {
        break missingId;
      }

      id = R.id.recycler_type;
      RecyclerView recyclerType = rootView.findViewById(id);
      if (recyclerType == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout. Any other root fails this cast with
      // ClassCastException even after every lookup succeeded.
      return new AcCustomerBinding((ConstraintLayout) rootView, abl, btnBottom, binding_include5,
          recyclerContent, recyclerType, textView8);
    }
    // Turns the numeric id into its full resource name. For example, a missing btn_bottom gives a
    // message ending in a name of the form package:id/btn_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
