/*
 * Binds the withdrawal layout, whose root is a RelativeLayout, to typed fields. Both inflate
 * overloads end in bind, which casts the root first and then looks up nine child views by ID in a
 * fixed order, stopping at the first that is missing. The root is stored twice: as rootView for
 * getRoot and as clBg, so both refer to one object.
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
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;
import com.android.yfc.widget.EditTextDel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;

/**
 * Instances exist only through inflate or bind, and their fields are final.
 */
public final class AcWithDrawalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set to the root view itself in bind, not found by its own lookup.
   */
  @NonNull
  public final RelativeLayout clBg;

  @NonNull
  public final EditTextDel etJe;

  @NonNull
  public final EditTextDel etName;

  /**
   * Bound as a plain TextView, unlike the two EditTextDel fields above it.
   */
  @NonNull
  public final TextView etPay;

  @NonNull
  public final ImageView ivJe;

  @NonNull
  public final ImageView ivLx;

  @NonNull
  public final ImageView ivSkr;

  @NonNull
  public final QMUIRoundButton qmuiSq;

  @NonNull
  public final QMUITabSegment2 qmuiTabSet;

  @NonNull
  public final TextView tvAll;

  private AcWithDrawalBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout clBg,
      @NonNull EditTextDel etJe, @NonNull EditTextDel etName, @NonNull TextView etPay,
      @NonNull ImageView ivJe, @NonNull ImageView ivLx, @NonNull ImageView ivSkr,
      @NonNull QMUIRoundButton qmuiSq, @NonNull QMUITabSegment2 qmuiTabSet, @NonNull TextView tvAll) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.etJe = etJe;
    this.etName = etName;
    this.etPay = etPay;
    this.ivJe = ivJe;
    this.ivLx = ivLx;
    this.ivSkr = ivSkr;
    this.qmuiSq = qmuiSq;
    this.qmuiTabSet = qmuiTabSet;
    this.tvAll = tvAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcWithDrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcWithDrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the layout root, not the parent, is returned; the parent only
    // supplies layout-param context.
    View root = inflater.inflate(R.layout.ac_with_drawal, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcWithDrawalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any missing-view check runs.
      RelativeLayout cl_bg = (RelativeLayout) rootView;

      // From this point on, id always holds the ID of the lookup in progress, so a break leaves
      // the missing ID for the throw below.
      id = R.id.et_je;
      EditTextDel etJe = rootView.findViewById(id);
      if (etJe == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditTextDel etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_pay;
      TextView etPay = rootView.findViewById(id);
      if (etPay == null) {
        break missingId;
      }

      id = R.id.iv_je;
      ImageView ivJe = rootView.findViewById(id);
      if (ivJe == null) {
        break missingId;
      }

      id = R.id.iv_lx;
      ImageView ivLx = rootView.findViewById(id);
      if (ivLx == null) {
        break missingId;
      }

      id = R.id.iv_skr;
      ImageView ivSkr = rootView.findViewById(id);
      if (ivSkr == null) {
        break missingId;
      }

      id = R.id.qmui_sq;
      QMUIRoundButton qmuiSq = rootView.findViewById(id);
      if (qmuiSq == null) {
        break missingId;
      }

      id = R.id.qmui_tab_set;
      QMUITabSegment2 qmuiTabSet = rootView.findViewById(id);
      if (qmuiTabSet == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      // Positional constructor call: the cast root and cl_bg are the same object and fill both the
      // rootView and the clBg slots.
      return new AcWithDrawalBinding((RelativeLayout) rootView, cl_bg, etJe, etName, etPay, ivJe,
          ivLx, ivSkr, qmuiSq, qmuiTabSet, tvAll);
    }
    // If, for example, qmui_tab_set is absent, id still holds R.id.qmui_tab_set, and its name ends
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
