/*
 * Binds the dialog_read layout: a LinearLayout root holding two QMUIRoundButtons and a TextView.
 * bind looks up three children by id and fails on the first one absent. It exposes the root twice,
 * through getRoot and as layoutBg.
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

public final class DialogReadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btCancel;

  @NonNull
  public final QMUIRoundButton btOk;

  /**
   * Not looked up by id: bind sets it to the root view itself, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final LinearLayout layoutBg;

  @NonNull
  public final TextView textView;

  private DialogReadBinding(@NonNull LinearLayout rootView, @NonNull QMUIRoundButton btCancel,
      @NonNull QMUIRoundButton btOk, @NonNull LinearLayout layoutBg, @NonNull TextView textView) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btOk = btOk;
    this.layoutBg = layoutBg;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bt_cancel;
      QMUIRoundButton btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_ok;
      QMUIRoundButton btOk = rootView.findViewById(id);
      if (btOk == null) {
        break missingId;
      }

      // No lookup or null check is needed because this is the root passed in. It relies on that
      // root being a LinearLayout; otherwise ClassCastException is thrown.
      LinearLayout layoutBg = (LinearLayout) rootView;

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new DialogReadBinding((LinearLayout) rootView, btCancel, btOk, layoutBg, textView);
    }
    // Only a break gets here; for example, a missing bt_ok leaves id at R.id.bt_ok, whose name
    // fills the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
