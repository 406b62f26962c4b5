/*
 * Binds the views of the fragment_second_chat_custom layout: a ConversationLayout and a
 * RecyclerView under a ConstraintLayout root. inflate builds the tree and hands its root to bind.
 * bind finds both children by id, first conversation_layout and then recycler_type, and throws a
 * NullPointerException naming whichever is missing first. getRoot gives back the root for the
 * caller to place.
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
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

public final class FragmentSecondChatCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConversationLayout conversationLayout;

  @NonNull
  public final RecyclerView recyclerType;

  /**
   * Private, so the only way to obtain a binding is through bind, which has already checked both
   * views are present.
   */
  private FragmentSecondChatCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConversationLayout conversationLayout, @NonNull RecyclerView recyclerType) {
    this.rootView = rootView;
    this.conversationLayout = conversationLayout;
    this.recyclerType = recyclerType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondChatCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The caller adds getRoot to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondChatCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, which bind needs.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_second_chat_custom, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondChatCustomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block means a view was not found. Success returns from inside it.
    missingId: {
      // Checked first, so if both children are missing the message names conversation_layout.
      id = R.id.conversation_layout;
      ConversationLayout conversationLayout = rootView.findViewById(id);
      if (conversationLayout == null) {
        break missingId;
      }

      id = R.id.recycler_type;
      RecyclerView recyclerType = rootView.findViewById(id);
      if (recyclerType == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentSecondChatCustomBinding((ConstraintLayout) rootView, conversationLayout,
          recyclerType);
    }
    // Only a break reaches here, so id names the child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
