/*
 * Binds the item_map_view layout, rooted at a QMUIRoundLinearLayout, to an icon and an address
 * name label. inflate produces the tree and passes it to bind. bind verifies both children exist
 * and returns an immutable holder whose getRoot keeps the QMUIRoundLinearLayout type. A missing
 * child raises a NullPointerException naming its ID.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class ItemMapViewBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final TextView tvAddressName;

  private ItemMapViewBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull ImageView imageView17, @NonNull TextView tvAddressName) {
    this.rootView = rootView;
    this.imageView17 = imageView17;
    this.tvAddressName = tvAddressName;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the root itself, which bind then casts to
    // QMUIRoundLinearLayout.
    View root = inflater.inflate(R.layout.item_map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapViewBinding bind(@NonNull View rootView) {
    int id;
    // imageView17 is checked before tv_address_name. If both are missing, only imageView17 appears
    // in the message.
    missingId: {
      id = R.id.imageView17;
      ImageView imageView17 = rootView.findViewById(id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.tv_address_name;
      TextView tvAddressName = rootView.findViewById(id);
      if (tvAddressName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is any class other than
      // QMUIRoundLinearLayout.
      return new ItemMapViewBinding((QMUIRoundLinearLayout) rootView, imageView17, tvAddressName);
    }
    // getResourceName gives the package:type/entry form of id, so the message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
