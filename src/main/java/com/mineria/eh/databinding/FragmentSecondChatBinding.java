/*
 * Binds the views of the fragment_second_chat layout: a floating action button, a recycler view
 * and a SmartRefreshLayout under a ConstraintLayout root. inflate creates the tree and hands its
 * root to bind. bind finds the three children by id in order and throws a NullPointerException
 * naming the first missing one, so a returned binding always has all of them. getRoot returns the
 * root for the caller to display.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSecondChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnBottom;

  @NonNull
  public final RecyclerView recyclerContent;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * Private; only bind constructs it, and only with three views that were all found.
   */
  private FragmentSecondChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnBottom, @NonNull RecyclerView recyclerContent,
      @NonNull SmartRefreshLayout smartLayout) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.recyclerContent = recyclerContent;
    this.smartLayout = smartLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root has no container layout parameters until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the layout root comes back instead of the parent. Attaching
    // happens through the addView below when asked.
    View root = inflater.inflate(R.layout.fragment_second_chat, parent, false);
    // When attaching, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out to the error path. The block otherwise ends by returning the
    // binding.
    missingId: {
      // Lookup order sets which id is reported. If btn_bottom and smart_layout are both missing,
      // the message names btn_bottom.
      id = R.id.btn_bottom;
      FloatingActionButton btnBottom = rootView.findViewById(id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.recycler_content;
      RecyclerView recyclerContent = rootView.findViewById(id);
      if (recyclerContent == null) {
        break missingId;
      }

      id = R.id.smart_layout;
      SmartRefreshLayout smartLayout = rootView.findViewById(id);
      if (smartLayout == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new FragmentSecondChatBinding((ConstraintLayout) rootView, btnBottom, recyclerContent,
          smartLayout);
    }
    // id holds the first lookup that returned null. Its full resource name goes into the exception
    // so the missing view is identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
