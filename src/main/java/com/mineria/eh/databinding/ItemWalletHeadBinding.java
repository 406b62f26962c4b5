/*
 * Holds a reference to the tv_money text view inside the ConstraintLayout root of
 * R.layout.item_wallet_head. inflate creates that layout and passes it to bind. bind finds the
 * text view once, or throws a NullPointerException with the resource name of tv_money when it is
 * absent.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;

public final class ItemWalletHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMoney;

  /**
   * Private, so bind is the only caller, and it passes tvMoney only after checking it is non-null.
   */
  private ItemWalletHeadBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams, since attachToRoot is always false.
    // attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_wallet_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast below throws ClassCastException.
   */
  @NonNull
  public static ItemWalletHeadBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      // tv_money may sit anywhere under rootView, because findViewById searches the whole subtree.
      return new ItemWalletHeadBinding((ConstraintLayout) rootView, tvMoney);
    }
    String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
