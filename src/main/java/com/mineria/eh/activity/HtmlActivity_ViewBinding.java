/*
 * Connects HtmlActivity's fields to the views of its layout by id and routes taps on the back area
 * to onViewClicked. The constructor fills every field and the click listener; unbind reverses this
 * once, nulling the fields and detaching the listener.
 */
package com.mineria.eh.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineria.eh.R;

import me.jingbin.progress.WebProgress;

public class HtmlActivity_ViewBinding implements Unbinder {
  private HtmlActivity target;

  private View rlBackView;

  public HtmlActivity_ViewBinding(HtmlActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public HtmlActivity_ViewBinding(final HtmlActivity target, View source) {
    this.target = target;

    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", WebProgress.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // A missing or wrongly typed view throws at bind time, and the quoted field name appears in
    // the error message.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener drops taps that arrive in quick succession, so finish is not
    // triggered repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    HtmlActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.webView = null;
    target.tvTitle = null;
    target.rlBack = null;
    target.ivRight = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
