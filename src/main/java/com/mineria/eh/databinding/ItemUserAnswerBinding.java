/*
 * Holds references to the head image and content text inside the RelativeLayout root of
 * R.layout.item_user_answer. inflate builds the layout and passes its root to bind. bind finds
 * iv_head and then tv_content, and throws a NullPointerException naming the first one missing.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;
import com.android.yfc.widget.rc.RCImageView;

public final class ItemUserAnswerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RCImageView, so the iv_head view in the layout must be of that class for bind's
   * assignment to succeed.
   */
  @NonNull
  public final RCImageView ivHead;

  @NonNull
  public final TextView tvContent;

  private ItemUserAnswerBinding(@NonNull RelativeLayout rootView, @NonNull RCImageView ivHead,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the RelativeLayout is returned rather than the parent. The
    // parent still supplies LayoutParams. A true attachToParent requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_user_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the cast in the return throws ClassCastException.
   * iv_head is checked before tv_content, so if both are missing only iv_head is reported.
   */
  @NonNull
  public static ItemUserAnswerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.iv_head;
      RCImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only after both lookups returned non-null views.
      return new ItemUserAnswerBinding((RelativeLayout) rootView, ivHead, tvContent);
    }
    String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
