/*
 * Wraps the settings layout: it either inflates the layout or takes a view that already exists,
 * finds each required child by ID, and stores them in final fields. Callers use one of the two
 * inflate overloads or bind, then read the fields or getRoot. Both inflate overloads pass their
 * result through bind, so every instance, however it is made, has been checked for all twelve
 * child views. The top bar comes in through an include and is held as its own nested binding, not
 * as a plain view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;

/**
 * Immutable holder; the only way to get one is through the static factories, because the
 * constructor is private.
 */
public final class AcSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the included top-bar layout, so its children are reached as include.someView
   * rather than directly on this class.
   */
  @NonNull
  public final LayoutTopbarEnteralwaysBinding include;

  @NonNull
  public final ImageView ivCancelAccount;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivUpdate;

  @NonNull
  public final RelativeLayout rlCancelAccount;

  @NonNull
  public final RelativeLayout rlCheckUpdate;

  @NonNull
  public final RelativeLayout rlLoginOut;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvUpdate;

  private AcSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTopbarEnteralwaysBinding include, @NonNull ImageView ivCancelAccount,
      @NonNull ImageView ivLogout, @NonNull ImageView ivPhone, @NonNull ImageView ivUpdate,
      @NonNull RelativeLayout rlCancelAccount, @NonNull RelativeLayout rlCheckUpdate,
      @NonNull RelativeLayout rlLoginOut, @NonNull RelativeLayout rlPhone,
      @NonNull TextView tvHelp, @NonNull TextView tvPrivacy, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.include = include;
    this.ivCancelAccount = ivCancelAccount;
    this.ivLogout = ivLogout;
    this.ivPhone = ivPhone;
    this.ivUpdate = ivUpdate;
    this.rlCancelAccount = rlCancelAccount;
    this.rlCheckUpdate = rlCheckUpdate;
    this.rlLoginOut = rlLoginOut;
    this.rlPhone = rlPhone;
    this.tvHelp = tvHelp;
    this.tvPrivacy = tvPrivacy;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the root's layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the returned View is the layout's own root
    // and not the parent; the parent is still passed so LayoutInflater can build matching layout
    // params.
    View root = inflater.inflate(R.layout.ac_setting, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, id is set to the ID about to be looked up, and a null result breaks out
    // of this block, so the throw below always names the view that was missing.
    missingId: {
      id = R.id.include;
      View include = rootView.findViewById(id);
      // The include is guarded by an if instead of a break: when it is absent, control falls past
      // the block to the throw while id still holds R.id.include.
      if (include != null) {
        // The nested bind runs its own required-view checks and can throw for a missing child of
        // the top bar before any of the views below are looked up.
        LayoutTopbarEnteralwaysBinding binding_include = LayoutTopbarEnteralwaysBinding.bind(include);
        id = R.id.iv_cancel_account;
        ImageView ivCancelAccount = rootView.findViewById(id);
        if (ivCancelAccount == null) {
          break missingId;
        }

        id = R.id.iv_logout;
        ImageView ivLogout = rootView.findViewById(id);
        if (ivLogout == null) {
          break missingId;
        }

        id = R.id.iv_phone;
        ImageView ivPhone = rootView.findViewById(id);
        if (ivPhone == null) {
          break missingId;
        }

        id = R.id.iv_update;
        ImageView ivUpdate = rootView.findViewById(id);
        if (ivUpdate == null) {
          break missingId;
        }

        id = R.id.rl_cancel_account;
        RelativeLayout rlCancelAccount = rootView.findViewById(id);
        if (rlCancelAccount == null) {
          break missingId;
        }

        id = R.id.rl_check_update;
        RelativeLayout rlCheckUpdate = rootView.findViewById(id);
        if (rlCheckUpdate == null) {
          break missingId;
        }

        id = R.id.rl_login_out;
        RelativeLayout rlLoginOut = rootView.findViewById(id);
        if (rlLoginOut == null) {
          break missingId;
        }

        id = R.id.rl_phone;
        RelativeLayout rlPhone = rootView.findViewById(id);
        if (rlPhone == null) {
          break missingId;
        }

        id = R.id.tv_help;
        TextView tvHelp = rootView.findViewById(id);
        if (tvHelp == null) {
          break missingId;
        }

        id = R.id.tv_privacy;
        TextView tvPrivacy = rootView.findViewById(id);
        if (tvPrivacy == null) {
          break missingId;
        }

        id = R.id.tv_update;
        TextView tvUpdate = rootView.findViewById(id);
        if (tvUpdate == null) {
          break missingId;
        }

        // The cast throws ClassCastException if the root view is not a ConstraintLayout; the
        // constructor arguments are positional and must keep the field order.
        return new AcSettingBinding((ConstraintLayout) rootView, binding_include, ivCancelAccount,
            ivLogout, ivPhone, ivUpdate, rlCancelAccount, rlCheckUpdate, rlLoginOut, rlPhone,
            tvHelp, tvPrivacy, tvUpdate);
      }
    }
    // getResourceName turns the integer ID into the package:type/entry form, so if iv_logout is
    // absent, the message ends with id/iv_logout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
