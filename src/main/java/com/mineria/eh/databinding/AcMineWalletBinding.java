/*
 * Wraps the ac_mine_wallet layout, exposing its floating button, card, round button, list, refresh
 * layout, money text view and included top bar as typed fields. The inflate overloads inflate the
 * layout and pass its root to bind. bind resolves the seven children in order and creates the
 * instance through the private constructor only when all are present. Otherwise it throws with the
 * first missing view's resource name.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AcMineWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnBottom;

  @NonNull
  public final CardView card;

  /**
   * Holds the binding that LayoutTopbarEnteralwaysBinding.bind built on the view with id include2,
   * so the top bar's views are reached through this field.
   */
  @NonNull
  public final LayoutTopbarEnteralwaysBinding include2;

  @NonNull
  public final QMUIRoundButton qmuiTx;

  @NonNull
  public final RecyclerView ryOrder;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final TextView tvMoney;

  private AcMineWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnBottom, @NonNull CardView card,
      @NonNull LayoutTopbarEnteralwaysBinding include2, @NonNull QMUIRoundButton qmuiTx,
      @NonNull RecyclerView ryOrder, @NonNull SmartRefreshLayout smartLayout,
      @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.card = card;
    this.include2 = include2;
    this.qmuiTx = qmuiTx;
    this.ryOrder = ryOrder;
    this.smartLayout = smartLayout;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcMineWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root's XML layout params unresolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcMineWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ac_mine_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcMineWalletBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups follow a fixed order from btn_bottom to tv_money, so with several views absent only
    // the earliest is reported.
    missingId: {
      id = R.id.btn_bottom;
      FloatingActionButton btnBottom = rootView.findViewById(id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.include2;
      View include2 = rootView.findViewById(id);
      if (include2 == null) {
        break missingId;
      }
      // Runs before the remaining lookups. A failure inside the included layout is therefore
      // raised by that binding before qmui_tx and the later views are checked.
      LayoutTopbarEnteralwaysBinding binding_include2 = LayoutTopbarEnteralwaysBinding.bind(include2);

      id = R.id.qmui_tx;
      QMUIRoundButton qmuiTx = rootView.findViewById(id);
      if (qmuiTx == null) {
        break missingId;
      }

      id = R.id.ry_order;
      RecyclerView ryOrder = rootView.findViewById(id);
      if (ryOrder == null) {
        break missingId;
      }

      id = R.id.smart_layout;
      SmartRefreshLayout smartLayout = rootView.findViewById(id);
      if (smartLayout == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout. Any other root throws
      // ClassCastException here after all lookups pass.
      return new AcMineWalletBinding((ConstraintLayout) rootView, btnBottom, card,
          binding_include2, qmuiTx, ryOrder, smartLayout, tvMoney);
    }
    // getResourceName turns the numeric id into a readable name. For example, a missing tv_money
    // gives a message ending in a name of the form package:id/tv_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
