/*
 * Binds PhotoBrowserActivity's pager, order text and centre image fields to views looked up by id
 * in a source view, and clears them again on unbind. Construct it only after the activity's layout
 * is set, because each lookup requires the view to exist with the expected type.
 */
package com.mineria.eh.activity.photomodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mineria.eh.R;

public class PhotoBrowserActivity_ViewBinding implements Unbinder {
  private PhotoBrowserActivity target;

  @UiThread
  public PhotoBrowserActivity_ViewBinding(PhotoBrowserActivity target) {
    // Without an explicit source view, the views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoBrowserActivity_ViewBinding(PhotoBrowserActivity target, View source) {
    this.target = target;

    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    target.photoOrderTv = Utils.findRequiredViewAsType(source, R.id.photoOrderTv, "field 'photoOrderTv'", TextView.class);
    target.centerIv = Utils.findRequiredViewAsType(source, R.id.centerIv, "field 'centerIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoBrowserActivity target = this.target;
    // A second unbind() throws here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.photoOrderTv = null;
    target.centerIv = null;
  }
}
