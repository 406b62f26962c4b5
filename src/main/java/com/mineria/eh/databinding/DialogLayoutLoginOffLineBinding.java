/*
 * Inflates the dialog_layout_login_off_line layout and keeps typed references to its two round
 * buttons, two text views and root LinearLayout. Both inflate overloads end in bind, which finds
 * each child by ID in a fixed order before calling the private constructor, so every public field
 * of an instance is non-null. A missing child makes bind throw rather than return a partial
 * binding.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class DialogLayoutLoginOffLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnLeft;

  @NonNull
  public final QMUIRoundButton btnRight;

  @NonNull
  public final TextView contentTV;

  /**
   * Not looked up by ID: bind assigns the root view itself, so flRoot and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout flRoot;

  @NonNull
  public final TextView titleTV;

  private DialogLayoutLoginOffLineBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnLeft, @NonNull QMUIRoundButton btnRight,
      @NonNull TextView contentTV, @NonNull LinearLayout flRoot, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.contentTV = contentTV;
    this.flRoot = flRoot;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutLoginOffLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutLoginOffLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, and a non-null parent only supplies layout parameters
    // for the root; attaching happens by hand below. Passing attachToParent true with a null
    // parent makes the addView call throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_layout_login_off_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutLoginOffLineBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Successful lookups return from inside this block, and break missingId jumps past it, so the
    // lines after the block run only when a child is missing.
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

      // This cast runs before the titleTV check, so a root that is not a LinearLayout raises
      // ClassCastException even if titleTV is also absent.
      LinearLayout flRoot = (LinearLayout) rootView;

      id = R.id.titleTV;
      TextView titleTV = rootView.findViewById(id);
      if (titleTV == null) {
        break missingId;
      }

      return new DialogLayoutLoginOffLineBinding((LinearLayout) rootView, btnLeft, btnRight,
          contentTV, flRoot, titleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
