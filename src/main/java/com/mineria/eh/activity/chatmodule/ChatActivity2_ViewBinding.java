/*
 * Binds ChatActivity2's chatLayout field to the chat_layout view. With no root given, the view is
 * looked up in the window's decor view, and binding fails if the id is missing or the view is not
 * a ChatLayout. unbind clears that field and throws if it is called a second time.
 */
package com.mineria.eh.activity.chatmodule;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mineria.eh.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

public class ChatActivity2_ViewBinding implements Unbinder {
  private ChatActivity2 target;

  public ChatActivity2_ViewBinding(ChatActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity2_ViewBinding(ChatActivity2 target, View source) {
    this.target = target;

    target.chatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'chatLayout'", ChatLayout.class);
  }

  @Override
  public void unbind() {
    ChatActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatLayout = null;
  }
}
