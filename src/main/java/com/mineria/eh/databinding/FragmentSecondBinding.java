/*
 * Binds the views of the fragment_second layout, whose root is a CoordinatorLayout. inflate
 * creates the tree and passes its root to bind. bind looks up the app bar, the tab segment and the
 * view pager by id and throws a NullPointerException naming the first one that is absent. One
 * field, mainContent, is not looked up at all; it is the root itself.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;
import com.google.android.material.appbar.AppBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

public final class FragmentSecondBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout abl;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final QMUITabSegment qmuiTab;

  @NonNull
  public final QMUIViewPager qmuiViewpager;

  /**
   * Private, so a binding is built only by bind after all three lookups have succeeded.
   */
  private FragmentSecondBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout abl,
      @NonNull CoordinatorLayout mainContent, @NonNull QMUITabSegment qmuiTab,
      @NonNull QMUIViewPager qmuiViewpager) {
    this.rootView = rootView;
    this.abl = abl;
    this.mainContent = mainContent;
    this.qmuiTab = qmuiTab;
    this.qmuiViewpager = qmuiViewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The caller is responsible for adding getRoot
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root. Attaching, if requested,
    // is done by the addView that follows.
    View root = inflater.inflate(R.layout.fragment_second, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks here to the error path. Success leaves only through the return at
    // the end.
    missingId: {
      id = R.id.abl;
      AppBarLayout abl = rootView.findViewById(id);
      if (abl == null) {
        break missingId;
      }

      // mainContent needs no lookup or null check, because it is the root cast to
      // CoordinatorLayout. It is therefore the same object getRoot returns. A root of any other
      // type throws ClassCastException at this point, before qmui_tab is searched.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.qmui_tab;
      QMUITabSegment qmuiTab = rootView.findViewById(id);
      if (qmuiTab == null) {
        break missingId;
      }

      id = R.id.qmui_viewpager;
      QMUIViewPager qmuiViewpager = rootView.findViewById(id);
      if (qmuiViewpager == null) {
        break missingId;
      }

      return new FragmentSecondBinding((CoordinatorLayout) rootView, abl, mainContent, qmuiTab,
          qmuiViewpager);
    }
    // Reached only by a break, so id is abl, qmui_tab or qmui_viewpager, whichever failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
