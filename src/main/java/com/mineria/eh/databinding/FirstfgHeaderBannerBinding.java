/*
 * Wraps the firstfg_header_banner layout, a ConstraintLayout root whose only bound child is the
 * app's Banner widget at first_banner. inflate and bind follow the same path as the dialog
 * bindings, but with a single lookup bind needs no labeled block.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;
import com.mineria.eh.widget.Banner;

public final class FirstfgHeaderBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner firstBanner;

  private FirstfgHeaderBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner firstBanner) {
    this.rootView = rootView;
    this.firstBanner = firstBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstfgHeaderBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstfgHeaderBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only on request; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.firstfg_header_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstfgHeaderBannerBinding bind(@NonNull View rootView) {
    int id = R.id.first_banner;
    Banner firstBanner = rootView.findViewById(id);
    // A null here means findViewById found no first_banner in rootView or its descendants; the
    // message names that id.
    if (firstBanner == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FirstfgHeaderBannerBinding((ConstraintLayout) rootView, firstBanner);
  }
}
