/*
 * Holds references to the three child views of R.layout.item_tm_custom_map: one ImageView under
 * map_view and two text views. inflate creates the LinearLayout root and hands it to bind. bind
 * resolves map_view, tv_map_detail and tv_map_street in that order and passes them to the private
 * constructor. The first ID not found is reported in a NullPointerException.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;

public final class ItemTmCustomMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mapView;

  @NonNull
  public final TextView tvMapDetail;

  @NonNull
  public final TextView tvMapStreet;

  /**
   * Private, so instances come only from bind, after all three views have passed a null check.
   */
  private ItemTmCustomMapBinding(@NonNull LinearLayout rootView, @NonNull ImageView mapView,
      @NonNull TextView tvMapDetail, @NonNull TextView tvMapStreet) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.tvMapDetail = tvMapDetail;
    this.tvMapStreet = tvMapStreet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTmCustomMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTmCustomMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams. attachToRoot is always false, so the
    // inflater returns the LinearLayout rather than the parent. With attachToParent true, parent
    // must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.item_tm_custom_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, and map_view must be an ImageView, or the casts throw
   * ClassCastException.
   */
  @NonNull
  public static ItemTmCustomMapBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID, reported if that view is missing.
    int id;
    // A null lookup breaks out of this block with id still set to the missing view. With map_view
    // present but tv_map_detail absent, tv_map_detail is named and tv_map_street is never looked
    // up.
    missingId: {
      id = R.id.map_view;
      ImageView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_map_detail;
      TextView tvMapDetail = rootView.findViewById(id);
      if (tvMapDetail == null) {
        break missingId;
      }

      id = R.id.tv_map_street;
      TextView tvMapStreet = rootView.findViewById(id);
      if (tvMapStreet == null) {
        break missingId;
      }

      // Reached only when all three views were found in rootView or its descendants.
      return new ItemTmCustomMapBinding((LinearLayout) rootView, mapView, tvMapDetail, tvMapStreet);
    }
    String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
