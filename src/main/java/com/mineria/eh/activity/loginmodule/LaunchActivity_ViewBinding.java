/*
 * Finds LaunchActivity's version label, skip label and logo image by id and assigns them. The
 * search root is a source view, the window's decor view by default, and unbind sets the fields
 * back to null.
 */
package com.mineria.eh.activity.loginmodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mineria.eh.R;

public class LaunchActivity_ViewBinding implements Unbinder {
  private LaunchActivity target;

  public LaunchActivity_ViewBinding(LaunchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LaunchActivity_ViewBinding(LaunchActivity target, View source) {
    this.target = target;

    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvLaunchSkip = Utils.findRequiredViewAsType(source, R.id.tv_launch_skip, "field 'tvLaunchSkip'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    LaunchActivity target = this.target;
    // Cleared after the first unbind, so calling it again throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;
    target.tvLaunchSkip = null;
    target.imageView = null;
  }
}
