/*
 * Connects MnFirstFragment's annotated fields and click method to its layout through Butter Knife.
 * The constructor looks up each id in the given root view, fails if any is missing, assigns the
 * views to the fragment's fields, and sends clicks on the search, location and cancel views to
 * onViewClicked. unbind reverses this: it nulls the fragment's fields, removes the three click
 * listeners and allows only one call.
 */
package com.mineria.eh.fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineria.eh.R;
import com.mineria.eh.widget.CustomSlidingTableLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public class MnFirstFragment_ViewBinding implements Unbinder {
  private MnFirstFragment target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View ivSearchView;

  private View ivPosView;

  private View tvSearchCancelView;

  public MnFirstFragment_ViewBinding(final MnFirstFragment target, View source) {
    this.target = target;

    target.guideline2 = Utils.findRequiredViewAsType(source, R.id.guideline2, "field 'guideline2'", Guideline.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    // The debouncing listener drops clicks that arrive too close together, which prevents a double
    // tap from opening and closing search at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pos, "field 'ivPos' and method 'onViewClicked'");
    target.ivPos = Utils.castView(view, R.id.iv_pos, "field 'ivPos'", ImageView.class);
    ivPosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager2, "field 'viewPager'", QMUIViewPager.class);
    target.etkeyWord = Utils.findRequiredViewAsType(source, R.id.keyWord, "field 'etkeyWord'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "field 'tvSearchCancel' and method 'onViewClicked'");
    target.tvSearchCancel = Utils.castView(view, R.id.tv_search_cancel, "field 'tvSearchCancel'", TextView.class);
    tvSearchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clTablayout = Utils.findRequiredViewAsType(source, R.id.cl_tablayout, "field 'clTablayout'", CustomSlidingTableLayout.class);
  }

  @Override
  public void unbind() {
    MnFirstFragment target = this.target;
    // A second unbind is refused, because the target and the listener views were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideline2 = null;
    target.ivSearch = null;
    target.ivPos = null;
    target.viewPager = null;
    target.etkeyWord = null;
    target.tvSearchCancel = null;
    target.clTablayout = null;

    // Removing the listeners drops their reference to the fragment, so the views no longer keep it
    // alive.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivPosView.setOnClickListener(null);
    ivPosView = null;
    tvSearchCancelView.setOnClickListener(null);
    tvSearchCancelView = null;
  }
}
