/*
 * Binds the chat layout, whose only bound child is a ChatLayout, to a typed field; inflate builds
 * R.layout.ac_chat and bind either returns the binding or throws naming the missing ID.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

public final class AcChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatLayout chatLayout;

  private AcChatBinding(@NonNull LinearLayout rootView, @NonNull ChatLayout chatLayout) {
    this.rootView = rootView;
    this.chatLayout = chatLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout params; with attachToParent true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.ac_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chat_layout;
      ChatLayout chatLayout = (ChatLayout) rootView.findViewById(id);
      if (chatLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a lookup; a different root type throws
      // ClassCastException here, not the missing-ID exception.
      return new AcChatBinding((LinearLayout) rootView, chatLayout);
    }
    // Reached only if chat_layout was not found, since it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
