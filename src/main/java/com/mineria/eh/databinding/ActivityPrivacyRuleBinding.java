/*
 * Binds the activity_privacy_rule layout, whose LinearLayout root holds a QMUITabSegment and a
 * QMUIViewPager, to final fields. inflate builds the hierarchy and passes it to bind. bind looks
 * up the two ids and throws a NullPointerException naming the first one that is missing.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

public final class ActivityPrivacyRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUITabSegment qmuiTabSet;

  @NonNull
  public final QMUIViewPager qmuiViewPage;

  private ActivityPrivacyRuleBinding(@NonNull LinearLayout rootView,
      @NonNull QMUITabSegment qmuiTabSet, @NonNull QMUIViewPager qmuiViewPage) {
    this.rootView = rootView;
    this.qmuiTabSet = qmuiTabSet;
    this.qmuiViewPage = qmuiViewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; with attachToParent true, the non-null parent receives the root
    // through addView.
    View root = inflater.inflate(R.layout.activity_privacy_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyRuleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    missingId: {
      id = R.id.qmui_tab_set;
      QMUITabSegment qmuiTabSet = rootView.findViewById(id);
      if (qmuiTabSet == null) {
        break missingId;
      }

      id = R.id.qmui_view_page;
      QMUIViewPager qmuiViewPage = rootView.findViewById(id);
      if (qmuiViewPage == null) {
        break missingId;
      }

      // Both views were found. The root is cast here, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new ActivityPrivacyRuleBinding((LinearLayout) rootView, qmuiTabSet, qmuiViewPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
