/*
 * Binds the banner screen layout: a Banner view and two text labels under a RelativeLayout root.
 * Both inflate overloads hand the inflated root to bind, which requires banner, tv_launch_skip and
 * tv_use_now in that order and throws naming the first one it cannot find.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;
import com.mineria.eh.widget.Banner;

public final class ActivityBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's own Banner class, so the view with ID banner must be of that type.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView tvLaunchSkip;

  @NonNull
  public final TextView tvUseNow;

  private ActivityBannerBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull TextView tvLaunchSkip, @NonNull TextView tvUseNow) {
    this.rootView = rootView;
    this.banner = banner;
    this.tvLaunchSkip = tvLaunchSkip;
    this.tvUseNow = tvUseNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the layout root is what bind receives.
    View root = inflater.inflate(R.layout.activity_banner, parent, false);
    if (attachToParent) {
      // Adding the view by hand requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order decides which ID is reported when several are missing: banner is checked first,
    // then tv_launch_skip, then tv_use_now.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.tv_launch_skip;
      TextView tvLaunchSkip = rootView.findViewById(id);
      if (tvLaunchSkip == null) {
        break missingId;
      }

      id = R.id.tv_use_now;
      TextView tvUseNow = rootView.findViewById(id);
      if (tvUseNow == null) {
        break missingId;
      }

      // The RelativeLayout cast is the last check and fails with ClassCastException if the root
      // has another type.
      return new ActivityBannerBinding((RelativeLayout) rootView, banner, tvLaunchSkip, tvUseNow);
    }
    // Maps the last ID that was tried to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
