/*
 * Binds the pw_search layout: a ConstraintLayout root holding an ImageView ivClearHistroy, a
 * TagFlowLayout tagFlowHistory from the flowlayout library and a TextView textView12. inflate
 * passes the root to bind. bind finds the three children by id in that order and throws
 * NullPointerException naming the first one not found.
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
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class PwSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClearHistroy;

  @NonNull
  public final TagFlowLayout tagFlowHistory;

  @NonNull
  public final TextView textView12;

  private PwSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClearHistroy,
      @NonNull TagFlowLayout tagFlowHistory, @NonNull TextView textView12) {
    this.rootView = rootView;
    this.ivClearHistroy = ivClearHistroy;
    this.tagFlowHistory = tagFlowHistory;
    this.textView12 = textView12;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PwSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PwSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the ConstraintLayout root, not parent, so the
    // later cast sees the right view.
    View root = inflater.inflate(R.layout.pw_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PwSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_clear_histroy;
      ImageView ivClearHistroy = rootView.findViewById(id);
      if (ivClearHistroy == null) {
        break missingId;
      }

      id = R.id.tag_flow_history;
      // findViewById's generic return is inferred as TagFlowLayout; if the view with this id is
      // another type, the assignment throws ClassCastException rather than reaching the null
      // check.
      TagFlowLayout tagFlowHistory = rootView.findViewById(id);
      if (tagFlowHistory == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      return new PwSearchBinding((ConstraintLayout) rootView, ivClearHistroy, tagFlowHistory,
          textView12);
    }
    // If only textView12 is missing, the message ends with id/textView12, since ids are checked in
    // field order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
