/*
 * Looks up AdvertActivity's advert image and skip label by id and assigns them to its fields. The
 * search root is a source view, by default the window's decor view, and unbind nulls the fields
 * again.
 */
package com.mineria.eh.activity.loginmodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mineria.eh.R;

public class AdvertActivity_ViewBinding implements Unbinder {
  private AdvertActivity target;

  public AdvertActivity_ViewBinding(AdvertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdvertActivity_ViewBinding(AdvertActivity target, View source) {
    this.target = target;

    target.ivLaunchTop = Utils.findRequiredViewAsType(source, R.id.iv_launch_top, "field 'ivLaunchTop'", ImageView.class);
    target.tvLaunchSkip = Utils.findRequiredViewAsType(source, R.id.tv_launch_skip, "field 'tvLaunchSkip'", TextView.class);
  }

  @Override
  public void unbind() {
    AdvertActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLaunchTop = null;
    target.tvLaunchSkip = null;
  }
}
