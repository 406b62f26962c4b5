/*
 * Binds AddressActivity's views with ButterKnife. The constructor looks up each required view in
 * the source tree and assigns it to the matching activity field. It also routes clicks on the back
 * row and on the round button to the activity's onViewClicked. unbind later nulls those fields and
 * detaches both listeners, and it may run only once per binding.
 */
package com.mineria.eh.activity.mineinfomodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineria.eh.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AddressActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private AddressActivity target;

  /**
   * Kept only so unbind can remove the click listener it set; the activity field holds the same
   * view cast to RelativeLayout.
   */
  private View rlBackClickView;

  private View qmuiSqClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, otherwise the required lookups throw.
   */
  public AddressActivity_ViewBinding(AddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error thrown when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackClickView = view;
    // Debouncing drops a second click that arrives before the first has been handled, so a quick
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ryOrder = Utils.findRequiredViewAsType(source, R.id.ry_order, "field 'ryOrder'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.qmui_sq, "field 'qmuiSq' and method 'onViewClicked'");
    target.qmuiSq = Utils.castView(view, R.id.qmui_sq, "field 'qmuiSq'", QMUIRoundButton.class);
    qmuiSqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardView2 = Utils.findRequiredViewAsType(source, R.id.cardView2, "field 'cardView2'", CardView.class);
  }

  @Override
  public void unbind() {
    AddressActivity target = this.target;
    // A second unbind fails fast instead of touching references that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.ryOrder = null;
    target.smartRefreshLayout = null;
    target.qmuiSq = null;
    target.cardView2 = null;

    // Each anonymous listener captures the activity, so detaching it stops the view from keeping
    // the activity reachable.
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
    qmuiSqClickView.setOnClickListener(null);
    qmuiSqClickView = null;
  }
}
