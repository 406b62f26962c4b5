/*
 * Binds the recent_city layout: a LinearLayout root holding a MyGridView recentCity and a TextView
 * recentHint. bind finds recent_city, then recentHint, and builds the binding only when both
 * exist, so neither field is null.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;
import com.mineria.eh.widget.MyGridView;

public final class RecentCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyGridView recentCity;

  @NonNull
  public final TextView recentHint;

  private RecentCityBinding(@NonNull LinearLayout rootView, @NonNull MyGridView recentCity,
      @NonNull TextView recentHint) {
    this.rootView = rootView;
    this.recentCity = recentCity;
    this.recentHint = recentHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root is returned; the parent, when given, supplies
    // layout params, and the root is added to it below only if attachToParent is true.
    View root = inflater.inflate(R.layout.recent_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentCityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recent_city;
      MyGridView recentCity = rootView.findViewById(id);
      if (recentCity == null) {
        break missingId;
      }

      // Reached only when recent_city exists, so with both missing the error names recent_city.
      id = R.id.recentHint;
      TextView recentHint = rootView.findViewById(id);
      if (recentHint == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; otherwise ClassCastException follows even
      // though both children were found.
      return new RecentCityBinding((LinearLayout) rootView, recentCity, recentHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
