/*
 * Gives typed access to the views of the dialog_privacy_rule layout: a LinearLayout root, one
 * inner LinearLayout and three TextViews. Both inflate methods end in bind, which can also take a
 * view inflated elsewhere. bind checks all four children before building the holder, so any
 * returned instance has every field set.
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

public final class DialogPrivacyRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPrivacyRule;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPrivacyRule;

  private DialogPrivacyRuleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPrivacyRule, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvPrivacyRule) {
    this.rootView = rootView;
    this.llPrivacyRule = llPrivacyRule;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvPrivacyRule = tvPrivacyRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attachToRoot false so it can still shape the root's layout params, and
    // attaching is done below. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_privacy_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyRuleBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_privacy_rule;
      LinearLayout llPrivacyRule = rootView.findViewById(id);
      if (llPrivacyRule == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_privacy_rule;
      TextView tvPrivacyRule = rootView.findViewById(id);
      if (tvPrivacyRule == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException.
      return new DialogPrivacyRuleBinding((LinearLayout) rootView, llPrivacyRule, tvCancel,
          tvConfirm, tvPrivacyRule);
    }
    // Reached only by a break, with id still holding the failed lookup: if tv_confirm is missing,
    // id is R.id.tv_confirm and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
