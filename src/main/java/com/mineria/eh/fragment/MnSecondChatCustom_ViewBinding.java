/*
 * Connects MnSecondChatCustom's recyclerType field to the view with id recycler_type in the given
 * root, failing if it is missing or of the wrong type; unbind clears that field, and a second
 * unbind throws IllegalStateException.
 */
package com.mineria.eh.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mineria.eh.R;

public class MnSecondChatCustom_ViewBinding implements Unbinder {
  private MnSecondChatCustom target;

  public MnSecondChatCustom_ViewBinding(MnSecondChatCustom target, View source) {
    this.target = target;

    target.recyclerType = Utils.findRequiredViewAsType(source, R.id.recycler_type, "field 'recyclerType'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MnSecondChatCustom target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerType = null;
  }
}
