/*
 * Binds a MainActivity's views to its fields and routes clicks on five LinearLayouts to the
 * activity, then undoes this. The constructor looks up each required view by id under the source
 * view and stores it in the target's field. For each of the five clickable views it also keeps a
 * private reference and installs a debouncing listener. unbind must follow construction exactly
 * once: it clears the target's fields, removes the listeners and drops the references, and a
 * second call throws.
 */
package com.mineria.eh.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineria.eh.R;
import com.mineria.eh.widget.NoScrollViewPager;

import pl.droidsonroids.gif.GifImageView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewLlHome;

  private View viewLlNews;

  private View viewLlTiger;

  private View viewLlOrder;

  private View viewLlMe;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set before
    // this runs, or the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    // Each clickable view is also held in its own field so unbind can still clear its listener
    // after the target's fields are nulled.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'llHome' and method 'onViewClicked'");
    target.llHome = Utils.castView(view, R.id.ll_home, "field 'llHome'", LinearLayout.class);
    viewLlHome = view;
    // The debouncing listener ignores a click that comes before the previous one has been handled,
    // so a rapid double tap reaches onViewClicked once. All five views pass the clicked view to
    // the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_news, "field 'llNews' and method 'onViewClicked'");
    target.llNews = Utils.castView(view, R.id.ll_news, "field 'llNews'", LinearLayout.class);
    viewLlNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tiger, "field 'llTiger' and method 'onViewClicked'");
    target.llTiger = Utils.castView(view, R.id.ll_tiger, "field 'llTiger'", LinearLayout.class);
    viewLlTiger = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onViewClicked'");
    target.llOrder = Utils.castView(view, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    viewLlOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me, "field 'llMe' and method 'onViewClicked'");
    target.llMe = Utils.castView(view, R.id.ll_me, "field 'llMe'", LinearLayout.class);
    viewLlMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Throws an exception naming the field if the id is absent or the view is of another type.
    target.ivTiger = Utils.findRequiredViewAsType(source, R.id.iv_tiger, "field 'ivTiger'", GifImageView.class);
    target.iv_unread = Utils.findRequiredViewAsType(source, R.id.iv_unread, "field 'iv_unread'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Nulling target before clearing anything makes unbind single-use, so a repeat call throws
    // instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.llHome = null;
    target.llNews = null;
    target.llTiger = null;
    target.llOrder = null;
    target.llMe = null;
    target.ivTiger = null;
    target.iv_unread = null;

    // Removing the listeners releases their hold on the old target, so the activity can be
    // collected even if these views outlive it.
    viewLlHome.setOnClickListener(null);
    viewLlHome = null;
    viewLlNews.setOnClickListener(null);
    viewLlNews = null;
    viewLlTiger.setOnClickListener(null);
    viewLlTiger = null;
    viewLlOrder.setOnClickListener(null);
    viewLlOrder = null;
    viewLlMe.setOnClickListener(null);
    viewLlMe = null;
  }
}
