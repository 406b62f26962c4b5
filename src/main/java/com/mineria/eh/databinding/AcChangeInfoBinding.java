/*
 * Binds the change-info layout to typed fields, with the layout's root also exposed as clBg.
 * inflate builds the tree from R.layout.ac_change_info and passes the root to bind, which finds
 * each child by ID, wraps the include3 subtree in its own LayoutTopbarEnteralwaysBinding and hands
 * everything to the private constructor. A missing ID ends bind with an exception naming that ID.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;
import com.android.yfc.widget.EditTextDel;
import com.android.yfc.widget.rc.RCImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class AcChangeInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView and the value of getRoot, because bind assigns the root itself here
   * instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ConstraintLayout clHeadBg;

  @NonNull
  public final EditTextDel etNickName;

  /**
   * A nested binding rather than a view; the included views are reached through this object's own
   * fields.
   */
  @NonNull
  public final LayoutTopbarEnteralwaysBinding include3;

  @NonNull
  public final RCImageView ivHead;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final QMUIRoundButton qmuiSq;

  @NonNull
  public final RecyclerView ryHead;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvNickName;

  /**
   * view8 and view9 are held as plain View, so any View type in the layout satisfies them and
   * callers get only View methods.
   */
  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  private AcChangeInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBg,
      @NonNull ConstraintLayout clHeadBg, @NonNull EditTextDel etNickName,
      @NonNull LayoutTopbarEnteralwaysBinding include3, @NonNull RCImageView ivHead,
      @NonNull ImageView ivMore, @NonNull QMUIRoundButton qmuiSq, @NonNull RecyclerView ryHead,
      @NonNull TextView textView6, @NonNull TextView tvNickName, @NonNull View view8,
      @NonNull View view9) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.clHeadBg = clHeadBg;
    this.etNickName = etNickName;
    this.include3 = include3;
    this.ivHead = ivHead;
    this.ivMore = ivMore;
    this.qmuiSq = qmuiSq;
    this.ryHead = ryHead;
    this.textView6 = textView6;
    this.tvNickName = tvNickName;
    this.view8 = view8;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcChangeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcChangeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ac_change_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcChangeInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup and no null check: the root itself is used, so this line cannot reach the
      // missing-ID path, but the cast fails if the root is not a ConstraintLayout.
      ConstraintLayout clBg = (ConstraintLayout) rootView;

      id = R.id.cl_head_bg;
      ConstraintLayout clHeadBg = (ConstraintLayout) rootView.findViewById(id);
      if (clHeadBg == null) {
        break missingId;
      }

      id = R.id.et_nick_name;
      EditTextDel etNickName = (EditTextDel) rootView.findViewById(id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.include3;
      // Found as a plain View because only its presence is checked here before it is bound
      // separately.
      View include3 = rootView.findViewById(id);
      if (include3 == null) {
        break missingId;
      }
      // Runs before the lookups that follow, so the nested binding is built even if a later ID
      // such as iv_head turns out to be missing and bind then throws.
      LayoutTopbarEnteralwaysBinding binding_include3 = LayoutTopbarEnteralwaysBinding.bind(include3);

      id = R.id.iv_head;
      RCImageView ivHead = (RCImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = (ImageView) rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.qmui_sq;
      QMUIRoundButton qmuiSq = (QMUIRoundButton) rootView.findViewById(id);
      if (qmuiSq == null) {
        break missingId;
      }

      id = R.id.ry_head;
      RecyclerView ryHead = (RecyclerView) rootView.findViewById(id);
      if (ryHead == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = (TextView) rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = (TextView) rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = rootView.findViewById(id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = rootView.findViewById(id);
      if (view9 == null) {
        break missingId;
      }

      return new AcChangeInfoBinding((ConstraintLayout) rootView, clBg, clHeadBg, etNickName,
          binding_include3, ivHead, ivMore, qmuiSq, ryHead, textView6, tvNickName, view8, view9);
    }
    // Reached only through a break; id holds the last ID assigned, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
