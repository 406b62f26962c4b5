/*
 * Maps the dialog_report layout onto fields: a ConstraintLayout root with a QMUIRoundButton, a
 * FrameLayout, an inner ConstraintLayout, an EditTextDel, an ImageView, two RecyclerViews, a
 * RelativeLayout and three TextViews. Callers get an instance only from inflate or bind. inflate
 * inflates dialog_report and passes the root on, and bind resolves the eleven children in field
 * order before calling the private constructor. The holder does no wiring of its own, so adapters
 * for the two RecyclerViews and any listeners are set by whoever uses it.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;
import com.android.yfc.widget.EditTextDel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class DialogReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btConfirm;

  /**
   * Typed as FrameLayout, and findViewById infers this type. The view with id cardView1 must
   * therefore be a FrameLayout or a subclass, or binding throws ClassCastException.
   */
  @NonNull
  public final FrameLayout cardView1;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final EditTextDel etPutContent;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final RecyclerView ryImg;

  @NonNull
  public final TextView tvImgNum;

  @NonNull
  public final TextView tvPutContentNum;

  @NonNull
  public final TextView tvTitle;

  private DialogReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btConfirm, @NonNull FrameLayout cardView1,
      @NonNull ConstraintLayout clBg, @NonNull EditTextDel etPutContent,
      @NonNull ImageView ivLogo, @NonNull RecyclerView recycler, @NonNull RelativeLayout relative,
      @NonNull RecyclerView ryImg, @NonNull TextView tvImgNum, @NonNull TextView tvPutContentNum,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.cardView1 = cardView1;
    this.clBg = clBg;
    this.etPutContent = etPutContent;
    this.ivLogo = ivLogo;
    this.recycler = recycler;
    this.relative = relative;
    this.ryImg = ryImg;
    this.tvImgNum = tvImgNum;
    this.tvPutContentNum = tvPutContentNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, returning a free-standing root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_report, parent, false);
    // Attaching happens after inflation, so the returned root stays the dialog view itself;
    // passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Checks run in a fixed order and stop at the first null. When several ids are missing, only
    // the earliest is reported; for example, bt_confirm is named before tv_title, and the later
    // lookups never run.
    missingId: {
      id = R.id.bt_confirm;
      QMUIRoundButton btConfirm = rootView.findViewById(id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.cardView1;
      FrameLayout cardView1 = rootView.findViewById(id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.cl_bg;
      ConstraintLayout clBg = rootView.findViewById(id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.et_put_content;
      EditTextDel etPutContent = rootView.findViewById(id);
      if (etPutContent == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.relative;
      RelativeLayout relative = rootView.findViewById(id);
      if (relative == null) {
        break missingId;
      }

      id = R.id.ry_img;
      RecyclerView ryImg = rootView.findViewById(id);
      if (ryImg == null) {
        break missingId;
      }

      id = R.id.tv_img_num;
      TextView tvImgNum = rootView.findViewById(id);
      if (tvImgNum == null) {
        break missingId;
      }

      id = R.id.tv_put_content_num;
      TextView tvPutContentNum = rootView.findViewById(id);
      if (tvPutContentNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the root itself must be a
      // ConstraintLayout for this cast to pass.
      return new DialogReportBinding((ConstraintLayout) rootView, btConfirm, cardView1, clBg,
          etPutContent, ivLogo, recycler, relative, ryImg, tvImgNum, tvPutContentNum, tvTitle);
    }
    // id still holds the lookup that returned null, and getResourceName turns it into that
    // resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
