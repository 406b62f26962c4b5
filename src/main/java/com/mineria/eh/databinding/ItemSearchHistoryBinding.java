/*
 * Wraps the item_search_history layout, whose root is itself a single TextView. inflate builds it
 * and delegates to bind, which does no child lookups and only casts the root.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;

public final class ItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, because the layout's only view is the root.
   */
  @NonNull
  public final TextView tvOp;

  private ItemSearchHistoryBinding(@NonNull TextView rootView, @NonNull TextView tvOp) {
    this.rootView = rootView;
    this.tvOp = tvOp;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    // An explicit check is needed because this bind makes no call on rootView before the cast, and
    // a cast of null would pass silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView. Both fields then refer to this one
    // view.
    TextView tvOp = (TextView) rootView;

    return new ItemSearchHistoryBinding((TextView) rootView, tvOp);
  }
}
