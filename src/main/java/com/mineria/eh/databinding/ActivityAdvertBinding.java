/*
 * Binds the advert layout to two required child views: an image and a skip label. Both inflate
 * overloads delegate to bind, which looks up the two IDs in order, throws a NullPointerException
 * that names the first missing ID, and otherwise casts the root to RelativeLayout and stores all
 * three views.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;

public final class ActivityAdvertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Required view: bind fails if iv_launch_top is absent.
   */
  @NonNull
  public final ImageView ivLaunchTop;

  @NonNull
  public final TextView tvLaunchSkip;

  private ActivityAdvertBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLaunchTop,
      @NonNull TextView tvLaunchSkip) {
    this.rootView = rootView;
    this.ivLaunchTop = ivLaunchTop;
    this.tvLaunchSkip = tvLaunchSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching, when asked for, is done afterwards
    // by addView.
    View root = inflater.inflate(R.layout.activity_advert, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it holds the missing ID.
    missingId: {
      id = R.id.iv_launch_top;
      ImageView ivLaunchTop = rootView.findViewById(id);
      if (ivLaunchTop == null) {
        break missingId;
      }

      id = R.id.tv_launch_skip;
      TextView tvLaunchSkip = rootView.findViewById(id);
      if (tvLaunchSkip == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a missing child is reported before
      // a wrong root type would be.
      return new ActivityAdvertBinding((RelativeLayout) rootView, ivLaunchTop, tvLaunchSkip);
    }
    // Turns the stored int ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
