/*
 * Gives typed access to the views of the fragment_frist1 layout, so callers reach them without
 * making their own lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds eight required children by id, checking them in a fixed order, and stops with a
 * NullPointerException at the first one that is absent. On success the binding holds the root,
 * which getRoot returns for the caller to place on screen, and final fields that point at views
 * inside that same tree.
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
import com.mineria.eh.widget.CustomSlidingTableLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public final class FragmentFrist1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomSlidingTableLayout clTablayout;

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

  private FragmentFrist1Binding(@NonNull ConstraintLayout rootView,
      @NonNull CustomSlidingTableLayout clTablayout, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull ImageView ivPos, @NonNull ImageView ivSearch,
      @NonNull AutoCompleteTextView keyWord, @NonNull TextView tvSearchCancel,
      @NonNull QMUIViewPager viewPager2) {
    this.rootView = rootView;
    this.clTablayout = clTablayout;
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
  public static FragmentFrist1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no layout parameters from a container
    // and is left unattached, so the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFrist1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout parameters, and attaching
    // is done by addView below. This way bind receives the layout's own root rather than the
    // parent, which is what an inflater returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_frist1, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFrist1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block to the error path below. The block can only
    // be left normally through its final return.
    missingId: {
      // Because the order is fixed, when several views are missing only the first is reported. For
      // example, if cl_tablayout and iv_pos are both absent, the error names cl_tablayout.
      id = R.id.cl_tablayout;
      CustomSlidingTableLayout clTablayout = rootView.findViewById(id);
      if (clTablayout == null) {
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

      // The cast requires the layout's root element to be a ConstraintLayout. Any other root type
      // throws ClassCastException here, after all eight lookups have succeeded.
      return new FragmentFrist1Binding((ConstraintLayout) rootView, clTablayout, guideline2,
          guideline3, ivPos, ivSearch, keyWord, tvSearchCancel, viewPager2);
    }
    // This is reached only through a break, so id is the lookup that returned null. The message
    // names it, for example "com.mineria.eh:id/iv_pos".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever holds a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
