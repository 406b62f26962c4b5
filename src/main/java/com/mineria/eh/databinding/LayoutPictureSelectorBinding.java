/*
 * Binds the picture selector layout: a RelativeLayout root holding a LinearLayout popLayout and
 * three buttons, for cancel, picking a picture and taking a photo. The inflate overloads read the
 * layout and pass its root to bind. bind looks up the four children by id in a fixed order and
 * throws on the first one not found, so the constructor is reached only with every view present.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;

public final class LayoutPictureSelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button pictureSelectorCancelBtn;

  @NonNull
  public final Button pictureSelectorPickPictureBtn;

  @NonNull
  public final Button pictureSelectorTakePhotoBtn;

  @NonNull
  public final LinearLayout popLayout;

  private LayoutPictureSelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull Button pictureSelectorCancelBtn, @NonNull Button pictureSelectorPickPictureBtn,
      @NonNull Button pictureSelectorTakePhotoBtn, @NonNull LinearLayout popLayout) {
    this.rootView = rootView;
    this.pictureSelectorCancelBtn = pictureSelectorCancelBtn;
    this.pictureSelectorPickPictureBtn = pictureSelectorPickPictureBtn;
    this.pictureSelectorTakePhotoBtn = pictureSelectorTakePhotoBtn;
    this.popLayout = popLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPictureSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPictureSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's RelativeLayout root, which bind
    // casts; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_picture_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPictureSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.picture_selector_cancel_btn;
      Button pictureSelectorCancelBtn = rootView.findViewById(id);
      if (pictureSelectorCancelBtn == null) {
        break missingId;
      }

      // Checked second: if both the pick-picture and take-photo buttons are missing, the exception
      // names picture_selector_pick_picture_btn, since the search stops at the first gap.
      id = R.id.picture_selector_pick_picture_btn;
      Button pictureSelectorPickPictureBtn = rootView.findViewById(id);
      if (pictureSelectorPickPictureBtn == null) {
        break missingId;
      }

      id = R.id.picture_selector_take_photo_btn;
      Button pictureSelectorTakePhotoBtn = rootView.findViewById(id);
      if (pictureSelectorTakePhotoBtn == null) {
        break missingId;
      }

      id = R.id.pop_layout;
      LinearLayout popLayout = rootView.findViewById(id);
      if (popLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout, even when
      // all four children were found.
      return new LayoutPictureSelectorBinding((RelativeLayout) rootView, pictureSelectorCancelBtn,
          pictureSelectorPickPictureBtn, pictureSelectorTakePhotoBtn, popLayout);
    }
    // id still holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
