/*
 * Butter Knife binding for a MnFirstChildFrg. The constructor finds each required view by id
 * inside source and writes it into the matching field of the fragment. unbind sets the same ten
 * fields back to null. Construct it once, after the layout exists, and unbind it once.
 */
package com.mineria.eh.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mineria.eh.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MnFirstChildFrg_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null here is how unbind detects a second call.
   */
  private MnFirstChildFrg target;

  /**
   * Must run on the main thread. If an id is missing or its view has the wrong class, the lookup
   * throws an exception naming the field, so no field is left silently null.
   */
  @UiThread
  public MnFirstChildFrg_ViewBinding(MnFirstChildFrg target, View source) {
    this.target = target;

    target.topicRecyclerView = Utils.findRequiredViewAsType(source, R.id.topicRecyclerView, "field 'topicRecyclerView'", RecyclerView.class);
    target.mIndicatorView = Utils.findRequiredView(source, R.id.main_line, "field 'mIndicatorView'");
    target.mIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'mIndicatorLayout'", RelativeLayout.class);
    target.llTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.llTypeRecyclerView, "field 'llTypeRecyclerView'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.abl = Utils.findRequiredViewAsType(source, R.id.abl, "field 'abl'", AppBarLayout.class);
    target.btnBottom = Utils.findRequiredViewAsType(source, R.id.btn_bottom, "field 'btnBottom'", FloatingActionButton.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.clBg = Utils.findRequiredViewAsType(source, R.id.cl_bg, "field 'clBg'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and clearing the field before nulling the views makes a second
    // call fail at the check instead of running again.
    MnFirstChildFrg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topicRecyclerView = null;
    target.mIndicatorView = null;
    target.mIndicatorLayout = null;
    target.llTypeRecyclerView = null;
    target.recycler = null;
    target.smartRefreshLayout = null;
    target.abl = null;
    target.btnBottom = null;
    target.tvMsg = null;
    target.clBg = null;
  }
}
