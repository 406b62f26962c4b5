/*
 * Binds the my_rating1 layout, a LinearLayout root holding one ImageView, ivStar1. inflate reads
 * the layout and passes its root to bind. bind needs iv_star1 somewhere under that root and
 * otherwise throws NullPointerException naming the id.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;

public final class MyRating1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStar1;

  /**
   * Private, so instances come only from bind after the lookup succeeds.
   */
  private MyRating1Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivStar1) {
    this.rootView = rootView;
    this.ivStar1 = ivStar1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyRating1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyRating1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes inflate return the LinearLayout root instead of parent,
    // so bind casts the right view.
    View root = inflater.inflate(R.layout.my_rating1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRating1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_star1;
      ImageView ivStar1 = rootView.findViewById(id);
      if (ivStar1 == null) {
        break missingId;
      }

      // Only reached when iv_star1 was found; the root must itself be a LinearLayout or the cast
      // fails.
      return new MyRating1Binding((LinearLayout) rootView, ivStar1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
