/*
 * Binds MineBabyActivity's six view fields to their layout ids and routes clicks on rl_back to
 * onViewClicked through a debouncing listener. Every lookup is required, so a layout missing one
 * of these ids fails binding in the constructor. unbind clears the fields and the click listener,
 * and it throws if called a second time.
 */
package com.mineria.eh.activity.mineinfomodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineria.eh.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MineBabyActivity_ViewBinding implements Unbinder {
  private MineBabyActivity target;

  /**
   * Keeps the rl_back view so that unbind can remove its click listener after the field itself is
   * cleared.
   */
  private View view7f0904b9;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set when
   * this runs.
   */
  public MineBabyActivity_ViewBinding(MineBabyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineBabyActivity_ViewBinding(final MineBabyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view7f0904b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.ry_order, "field 'recycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.btnBottom = Utils.findRequiredViewAsType(source, R.id.btn_bottom, "field 'btnBottom'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    MineBabyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the null check above instead
    // of running again.
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.recycler = null;
    target.smartRefreshLayout = null;
    target.btnBottom = null;

    view7f0904b9.setOnClickListener(null);
    view7f0904b9 = null;
  }
}
