/*
 * Connects MnSecondChatFrg's recycler, smartRefreshLayout and btnBottom fields to the views with
 * ids recycler_content, smart_layout and btn_bottom in the given root, failing if any is missing
 * or of the wrong type. unbind clears all three fields and drops the target, so calling it a
 * second time throws IllegalStateException.
 */
package com.mineria.eh.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mineria.eh.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MnSecondChatFrg_ViewBinding implements Unbinder {
  private MnSecondChatFrg target;

  public MnSecondChatFrg_ViewBinding(MnSecondChatFrg target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.btnBottom = Utils.findRequiredViewAsType(source, R.id.btn_bottom, "field 'btnBottom'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    MnSecondChatFrg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.smartRefreshLayout = null;
    target.btnBottom = null;
  }
}
