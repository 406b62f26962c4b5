/*
 * Inflates the dialog_layout_shop layout into a FrameLayout root and exposes its two round buttons
 * and two text views as non-null fields. The inflate overloads delegate to bind, which resolves
 * the children by ID and constructs the binding only when all of them are present; otherwise it
 * throws with the missing ID's resource name.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class DialogLayoutShopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QMUIRoundButton btnLeft;

  @NonNull
  public final QMUIRoundButton btnRight;

  @NonNull
  public final TextView contentTV;

  /**
   * Holds the same FrameLayout as rootView, since bind casts the root rather than searching for a
   * child.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final TextView titleTV;

  private DialogLayoutShopBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIRoundButton btnLeft, @NonNull QMUIRoundButton btnRight,
      @NonNull TextView contentTV, @NonNull FrameLayout flRoot, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.contentTV = contentTV;
    this.flRoot = flRoot;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the caller must place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that this method controls attachment; when
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_layout_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutShopBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_left;
      QMUIRoundButton btnLeft = rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      QMUIRoundButton btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.contentTV;
      TextView contentTV = rootView.findViewById(id);
      if (contentTV == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout, and this happens before
      // the titleTV lookup.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.titleTV;
      TextView titleTV = rootView.findViewById(id);
      if (titleTV == null) {
        break missingId;
      }

      return new DialogLayoutShopBinding((FrameLayout) rootView, btnLeft, btnRight, contentTV,
          flRoot, titleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
