/*
 * Binds the activity_photo_browser layout, a FrameLayout root holding an image view, a ViewPager
 * and an order text view, to final fields. inflate creates the views and calls bind. bind either
 * returns a full binding or throws a NullPointerException naming the first of its three ids that
 * is missing.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.mineria.eh.R;

public final class ActivityPhotoBrowserBinding implements ViewBinding {
  /**
   * The private field is named root, and the public field rootView holds the same FrameLayout,
   * because bind passes the cast root for both. getRoot returns this field.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView centerIv;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView photoOrderTv;

  @NonNull
  public final FrameLayout rootView;

  private ActivityPhotoBrowserBinding(@NonNull FrameLayout root, @NonNull ImageView centerIv,
      @NonNull ViewPager pager, @NonNull TextView photoOrderTv, @NonNull FrameLayout rootView) {
    this.root = root;
    this.centerIv = centerIv;
    this.pager = pager;
    this.photoOrderTv = photoOrderTv;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPhotoBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_photo_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoBrowserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    missingId: {
      id = R.id.centerIv;
      ImageView centerIv = rootView.findViewById(id);
      if (centerIv == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.photoOrderTv;
      TextView photoOrderTv = rootView.findViewById(id);
      if (photoOrderTv == null) {
        break missingId;
      }

      // Not a lookup: this is the root itself, cast a second time, and it becomes the public
      // rootView field. A root that is not a FrameLayout throws ClassCastException here.
      FrameLayout rootView_ = (FrameLayout) rootView;

      return new ActivityPhotoBrowserBinding((FrameLayout) rootView, centerIv, pager, photoOrderTv,
          rootView_);
    }
    // Reached only through a break, with id set to the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
