/*
 * Binds the views of the fragment_frist layout to typed final fields. inflate creates the tree and
 * hands its root to bind. bind looks up eight required children by id in a set order and throws a
 * NullPointerException naming the first one it cannot find. A successful binding keeps the root
 * for getRoot and exposes a tab segment, two guidelines, two image views, an auto-complete text
 * field, a text view and a view pager, all living inside that one tree.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

public final class FragmentFristBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUITabSegment QMUITabSegment2;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView ivPos;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final AutoCompleteTextView keyWord;

  @NonNull
  public final TextView tvSearchCancel;

  @NonNull
  public final QMUIViewPager viewPager2;

  private FragmentFristBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUITabSegment QMUITabSegment2, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull ImageView ivPos, @NonNull ImageView ivSearch,
      @NonNull AutoCompleteTextView keyWord, @NonNull TextView tvSearchCancel,
      @NonNull QMUIViewPager viewPager2) {
    this.rootView = rootView;
    this.QMUITabSegment2 = QMUITabSegment2;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.ivPos = ivPos;
    this.ivSearch = ivSearch;
    this.keyWord = keyWord;
    this.tvSearchCancel = tvSearchCancel;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFristBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attach. The resulting root has no
    // container layout parameters until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFristBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. The parent supplies only layout
    // parameters here, and the explicit addView below does the attaching. As a result bind is
    // given the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_frist, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must pass
    // a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFristBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A missing view breaks to the code after this block. Falling off its end cannot happen,
    // because the block ends with a return.
    missingId: {
      // The first lookup that fails decides the message. If QMUITabSegment2 and view_pager2 are
      // both absent, only QMUITabSegment2 is named.
      id = R.id.QMUITabSegment2;
      QMUITabSegment QMUITabSegment2 = rootView.findViewById(id);
      if (QMUITabSegment2 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.iv_pos;
      ImageView ivPos = rootView.findViewById(id);
      if (ivPos == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.keyWord;
      AutoCompleteTextView keyWord = rootView.findViewById(id);
      if (keyWord == null) {
        break missingId;
      }

      id = R.id.tv_search_cancel;
      TextView tvSearchCancel = rootView.findViewById(id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      QMUIViewPager viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException. That happens
      // only once all eight children have been found.
      return new FragmentFristBinding((ConstraintLayout) rootView, QMUITabSegment2, guideline2,
          guideline3, ivPos, ivSearch, keyWord, tvSearchCancel, viewPager2);
    }
    // id here is always the failed lookup, and the message shows its full resource name, such as
    // "com.mineria.eh:id/view_pager2".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception stops construction, so a binding with a missing view is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
