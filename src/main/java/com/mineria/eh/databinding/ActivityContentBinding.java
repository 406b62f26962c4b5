/*
 * Binds the content layout, a LinearLayout root that holds a WebProgress bar and a WebView. The
 * inflate overloads funnel into bind, which requires progress and then web_view, and throws a
 * NullPointerException that names the first missing ID before it builds the immutable binding.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;

import me.jingbin.progress.WebProgress;

public final class ActivityContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the WebProgress widget from the me.jingbin.progress package; the view with ID
   * progress must have that type.
   */
  @NonNull
  public final WebProgress progress;

  @NonNull
  public final WebView webView;

  private ActivityContentBinding(@NonNull LinearLayout rootView, @NonNull WebProgress progress,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.progress = progress;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that its own root is returned; the parent, if any, only
    // shapes the layout params.
    View root = inflater.inflate(R.layout.activity_content, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is set before each lookup, a break leaves it naming the view that returned null.
    missingId: {
      id = R.id.progress;
      WebProgress progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; it succeeds only if the layout's top-level view is a
      // LinearLayout or a subclass of it.
      return new ActivityContentBinding((LinearLayout) rootView, progress, webView);
    }
    // Reached only when a lookup failed; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
