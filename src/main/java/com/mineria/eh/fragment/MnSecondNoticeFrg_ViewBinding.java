/*
 * Wires the views of an MnSecondNoticeFrg layout into that fragment's fields, and clears them
 * again under the ButterKnife Unbinder contract. The constructor looks up each view by id under
 * the given root view and fails if any of them is absent. After that, unbind may be called only
 * once.
 */
package com.mineria.eh.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mineria.eh.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MnSecondNoticeFrg_ViewBinding implements Unbinder {
  private MnSecondNoticeFrg target;

  public MnSecondNoticeFrg_ViewBinding(MnSecondNoticeFrg target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.btnBottom = Utils.findRequiredViewAsType(source, R.id.btn_bottom, "field 'btnBottom'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    MnSecondNoticeFrg target = this.target;
    // A second call is rejected, because target has already been set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.smartRefreshLayout = null;
    target.btnBottom = null;
  }
}
