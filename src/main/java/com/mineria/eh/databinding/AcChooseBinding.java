/*
 * Binds the choose-screen layout: inflate builds R.layout.ac_choose, and bind finds the two
 * buttons, the RecyclerView, the SmartRefreshLayout and the title_layout include, wrapping the
 * last in a LayoutTopbarEnteralwaysBinding before calling the private constructor. bind throws,
 * naming the ID, on the first lookup that returns null, so a returned binding has every field set.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AcChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton btnBottom;

  @NonNull
  public final QMUIRoundButton qmuiTx;

  @NonNull
  public final RecyclerView ryOrder;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * Nested binding over the title_layout include; its inner views are reached through its fields,
   * not through this class.
   */
  @NonNull
  public final LayoutTopbarEnteralwaysBinding titleLayout;

  private AcChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton btnBottom, @NonNull QMUIRoundButton qmuiTx,
      @NonNull RecyclerView ryOrder, @NonNull SmartRefreshLayout smartLayout,
      @NonNull LayoutTopbarEnteralwaysBinding titleLayout) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.qmuiTx = qmuiTx;
    this.ryOrder = ryOrder;
    this.smartLayout = smartLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching is manual below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ac_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_bottom;
      FloatingActionButton btnBottom = (FloatingActionButton) rootView.findViewById(id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.qmui_tx;
      QMUIRoundButton qmuiTx = (QMUIRoundButton) rootView.findViewById(id);
      if (qmuiTx == null) {
        break missingId;
      }

      id = R.id.ry_order;
      RecyclerView ryOrder = (RecyclerView) rootView.findViewById(id);
      if (ryOrder == null) {
        break missingId;
      }

      id = R.id.smart_layout;
      SmartRefreshLayout smartLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (smartLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Looked up as a plain View since only its presence is checked before it is passed to the
      // nested bind.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // This is the last lookup, so the nested binding is built only after btn_bottom, qmui_tx,
      // ry_order and smart_layout were all found.
      LayoutTopbarEnteralwaysBinding binding_titleLayout = LayoutTopbarEnteralwaysBinding.bind(titleLayout);

      return new AcChooseBinding((RelativeLayout) rootView, btnBottom, qmuiTx, ryOrder, smartLayout,
          binding_titleLayout);
    }
    // id still holds the ID of the failed lookup; getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
