/*
 * Looks up SinglePhotoActivity's photo view and root layout by id in a source view and stores them
 * in the activity's fields. On unbind it nulls both fields and its own reference to the activity.
 */
package com.mineria.eh.activity.photomodule;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mineria.eh.R;
import com.tencent.qcloud.tim.uikit.component.photoview.PhotoView;

public class SinglePhotoActivity_ViewBinding implements Unbinder {
  private SinglePhotoActivity target;

  @UiThread
  public SinglePhotoActivity_ViewBinding(SinglePhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SinglePhotoActivity_ViewBinding(SinglePhotoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not of the given class, and
    // the quoted field name appears in that error.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", PhotoView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SinglePhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.rlRoot = null;
  }
}
