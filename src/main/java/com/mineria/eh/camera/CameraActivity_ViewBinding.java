/*
 * Connects CameraActivity's views and clicks to its layout. The constructor looks up each id under
 * the source view, assigns it to the activity's field and, for the five clickable ids, sets a
 * DebouncingOnClickListener that forwards to onViewClicked. It keeps its own reference to every
 * clicked view so unbind can remove those listeners after clearing the activity's fields. unbind
 * works once; a second call throws.
 */
package com.mineria.eh.camera;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineria.eh.R;
import com.otaliastudios.cameraview.CameraView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class CameraActivity_ViewBinding implements Unbinder {
  private CameraActivity target;

  private View clRemakeClick;
  private View imgCameraClick;
  private View ivHistoryClick;
  private View qmuiConfimClick;
  private View rlBackClick;

  public CameraActivity_ViewBinding(CameraActivity target) {
    // Uses the window's decor view as the root, so lookups reach any id in the activity's whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public CameraActivity_ViewBinding(final CameraActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws with the field name in its message when the id is missing from
    // the layout, so the layout and the activity fields must change together.
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera, "field 'cameraView'", CameraView.class);
    view = Utils.findRequiredView(source, R.id.cl_remake, "field 'clRemake' and method 'onViewClicked'");
    // clRemake is typed View, so no cast is needed, unlike the ImageView and button fields.
    target.clRemake = view;
    clRemakeClick = view;
    // The debouncing listener ignores further clicks until a reset posted after the current click
    // has run, so a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_camera, "field 'imgCamera' and method 'onViewClicked'");
    target.imgCamera = Utils.castView(view, R.id.img_camera, "field 'imgCamera'", ImageView.class);
    imgCameraClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_history, "field 'ivHistory' and method 'onViewClicked'");
    target.ivHistory = Utils.castView(view, R.id.iv_history, "field 'ivHistory'", ImageView.class);
    ivHistoryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qmui_confim, "field 'qmuiConfim' and method 'onViewClicked'");
    target.qmuiConfim = Utils.castView(view, R.id.qmui_confim, "field 'qmuiConfim'", QMUIRoundButton.class);
    qmuiConfimClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    // rl_back is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CameraActivity target = this.target;
    // Stops a second unbind, which would otherwise act on a binding that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard trips on any later call.
    this.target = null;

    target.cameraView = null;
    target.clRemake = null;
    target.imgCamera = null;
    target.ivHistory = null;
    target.qmuiConfim = null;
    target.ivImage = null;

    // Listeners are removed through the kept views, because the activity fields were just set to
    // null; rlBackClick is the only handle to the back view.
    clRemakeClick.setOnClickListener(null);
    clRemakeClick = null;
    imgCameraClick.setOnClickListener(null);
    imgCameraClick = null;
    ivHistoryClick.setOnClickListener(null);
    ivHistoryClick = null;
    qmuiConfimClick.setOnClickListener(null);
    qmuiConfimClick = null;
    rlBackClick.setOnClickListener(null);
    rlBackClick = null;
  }
}
