/*
 * Binds the activity_main layout, a RelativeLayout root holding navigation entries, unread and
 * share images, an animated GIF view and a NoScrollViewPager, to final typed fields. inflate
 * creates the hierarchy and passes the root to bind. bind finds each of 11 ids in turn and hands
 * them to the private constructor. If any id is absent, bind throws a NullPointerException that
 * names the first missing one.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;
import com.mineria.eh.widget.NoScrollViewPager;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. bind casts it, so the layout's root element must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ivFirstClose;

  @NonNull
  public final ImageView ivFirstShare;

  @NonNull
  public final GifImageView ivTiger;

  @NonNull
  public final ImageView ivUnread;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llMe;

  @NonNull
  public final LinearLayout llNews;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llTiger;

  @NonNull
  public final ConstraintLayout rlFirstShare;

  @NonNull
  public final NoScrollViewPager viewPager;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton ivFirstClose,
      @NonNull ImageView ivFirstShare, @NonNull GifImageView ivTiger, @NonNull ImageView ivUnread,
      @NonNull LinearLayout llHome, @NonNull LinearLayout llMe, @NonNull LinearLayout llNews,
      @NonNull LinearLayout llOrder, @NonNull LinearLayout llTiger,
      @NonNull ConstraintLayout rlFirstShare, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.ivFirstClose = ivFirstClose;
    this.ivFirstShare = ivFirstShare;
    this.ivTiger = ivTiger;
    this.ivUnread = ivUnread;
    this.llHome = llHome;
    this.llMe = llMe;
    this.llNews = llNews;
    this.llOrder = llOrder;
    this.llTiger = llTiger;
    this.rlFirstShare = rlFirstShare;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only shapes the root's layout params during inflation; attaching is
   * done separately by addView. Passing true with a null parent throws a NullPointerException at
   * addView.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order and stop at the first null. For example, if both ll_me and
   * view_pager are absent, the exception names ll_me and view_pager is never checked.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_first_close;
      ImageButton ivFirstClose = rootView.findViewById(id);
      if (ivFirstClose == null) {
        break missingId;
      }

      id = R.id.iv_first_share;
      ImageView ivFirstShare = rootView.findViewById(id);
      if (ivFirstShare == null) {
        break missingId;
      }

      id = R.id.iv_tiger;
      GifImageView ivTiger = rootView.findViewById(id);
      if (ivTiger == null) {
        break missingId;
      }

      id = R.id.iv_unread;
      ImageView ivUnread = rootView.findViewById(id);
      if (ivUnread == null) {
        break missingId;
      }

      id = R.id.ll_home;
      LinearLayout llHome = rootView.findViewById(id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.ll_me;
      LinearLayout llMe = rootView.findViewById(id);
      if (llMe == null) {
        break missingId;
      }

      id = R.id.ll_news;
      LinearLayout llNews = rootView.findViewById(id);
      if (llNews == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = rootView.findViewById(id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.ll_tiger;
      LinearLayout llTiger = rootView.findViewById(id);
      if (llTiger == null) {
        break missingId;
      }

      id = R.id.rl_first_share;
      ConstraintLayout rlFirstShare = rootView.findViewById(id);
      if (rlFirstShare == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // All 11 views were found. The root is cast only here, so a root that is not a
      // RelativeLayout fails with ClassCastException after every lookup has passed.
      return new ActivityMainBinding((RelativeLayout) rootView, ivFirstClose, ivFirstShare, ivTiger,
          ivUnread, llHome, llMe, llNews, llOrder, llTiger, rlFirstShare, viewPager);
    }
    // Converts the failing id to its full resource name, such as the package followed by
    // ":id/ll_home", so the exception message identifies the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
