/*
 * Finds BannerActivity's banner and two labels by id and assigns them to its fields. Clicks on
 * both labels go to onViewClicked through debouncing listeners, and unbind reverses all of it.
 */
package com.mineria.eh.activity.loginmodule;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineria.eh.R;
import com.mineria.eh.widget.Banner;

public class BannerActivity_ViewBinding implements Unbinder {
  private BannerActivity target;

  /**
   * Kept so unbind can detach the click listeners after the activity fields have been cleared.
   */
  private View tvUseNowView;
  private View tvLaunchSkipView;

  public BannerActivity_ViewBinding(BannerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BannerActivity_ViewBinding(final BannerActivity target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.tv_use_now, "field 'tvUseNow' and method 'onViewClicked'");
    target.tvUseNow = Utils.castView(view, R.id.tv_use_now, "field 'tvUseNow'", TextView.class);
    tvUseNowView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // cannot start MainActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_launch_skip, "field 'tvLaunchSkip' and method 'onViewClicked'");
    target.tvLaunchSkip = Utils.castView(view, R.id.tv_launch_skip, "field 'tvLaunchSkip'", TextView.class);
    tvLaunchSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BannerActivity target = this.target;
    // Bindings can be cleared only once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvUseNow = null;
    target.tvLaunchSkip = null;

    // Removing the listeners drops the activity reference held by the anonymous listener classes.
    tvUseNowView.setOnClickListener(null);
    tvUseNowView = null;
    tvLaunchSkipView.setOnClickListener(null);
    tvLaunchSkipView = null;
  }
}
