/*
 * Binds the ac_photo layout, whose root is a ConstraintLayout holding a PhotoView. bind requires
 * only iv_photo to be found and exposes the root both through getRoot() and as rlRoot.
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
import com.tencent.qcloud.tim.uikit.component.photoview.PhotoView;

public final class AcPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoView ivPhoto;

  /**
   * This is the same instance that getRoot() returns, so changes made through either one affect
   * the same layout.
   */
  @NonNull
  public final ConstraintLayout rlRoot;

  private AcPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull PhotoView ivPhoto,
      @NonNull ConstraintLayout rlRoot) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcPhotoBinding bind(@NonNull View rootView) {
    // The root layout itself serves as rlRoot; only the photo view has to be looked up.
    int id;
    // The only possible break is for iv_photo, so the message after the block can name only that
    // id.
    missingId: {
      id = R.id.iv_photo;
      PhotoView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException before any
      // binding is created.
      ConstraintLayout rlRoot = (ConstraintLayout) rootView;

      return new AcPhotoBinding((ConstraintLayout) rootView, ivPhoto, rlRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
