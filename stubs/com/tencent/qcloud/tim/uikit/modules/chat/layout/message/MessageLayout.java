// TUIKit stand-in written for this project (see TUIKit.java).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat's messages, oldest at the top: the other side's bubbles on the left, one's own on the
 * right, custom messages drawn by the app's listener. Rows show the sender's name, no avatar.
 */
public class MessageLayout extends ScrollView {
    private final List<MessageInfo> data = new ArrayList<>();
    private final LinearLayout rows;
    private Drawable leftBubble = new ColorDrawable(0xFFEEEEEE);
    private Drawable rightBubble = new ColorDrawable(0xFFC8E6C9);
    private int fontSize = 16;
    private int leftFontColor = Color.BLACK;
    private int rightFontColor = Color.BLACK;
    private int leftNameVisibility = VISIBLE;
    private int rightNameVisibility = VISIBLE;
    private IOnCustomMessageDrawListener onCustomMessageDrawListener;
    private OnItemClickListener onItemClickListener;

    /**
     * This list is a ScrollView with one view per message, and addMessage builds each of those
     * views afresh. The kit's message list is a RecyclerView, so RecyclerView methods cannot be
     * called on this one.
     */
    public MessageLayout(Context context) {
        super(context);
        addView(rows = new LinearLayout(context));
        rows.setOrientation(LinearLayout.VERTICAL);
    }

    public void setData(List<MessageInfo> messages) {
        data.clear();
        rows.removeAllViews();
        for (MessageInfo message : messages) {
            addMessage(message);
        }
    }

    public void addMessage(MessageInfo info) {
        data.add(info);
        boolean self = info.isSelf();
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setGravity(self ? Gravity.END : Gravity.START);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        TextView name = new TextView(getContext());
        String nick = info.getTimMessage().getNickName();
        name.setText(nick == null || nick.isEmpty() ? info.getTimMessage().getSender() : nick);
        name.setTextColor(Color.GRAY);
        name.setVisibility(self ? rightNameVisibility : leftNameVisibility);
        Bubble bubble = new Bubble(getContext());
        bubble.setPadding(pad, pad, pad, pad);
        Drawable background = self ? rightBubble : leftBubble;
        bubble.setBackground(background == null || background.getConstantState() == null ? background : background.getConstantState().newDrawable());
        if (info.getTimMessage().getElemType() == V2TIMElem.V2TIM_ELEM_TYPE_CUSTOM && onCustomMessageDrawListener != null) {
            onCustomMessageDrawListener.onDraw(bubble, info);
        } else {
            TextView text = new TextView(getContext());
            text.setText(String.valueOf(info.getExtra()));
            text.setTextSize(fontSize);
            text.setTextColor(self ? rightFontColor : leftFontColor);
            bubble.addView(text);
        }
        // Positions count a header row before the first message, as the kit's list has.
        bubble.setOnLongClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onMessageLongClick(v, data.indexOf(info) + 1, info);
            }
            return true;
        });
        row.addView(name);
        row.addView(bubble);
        rows.addView(row);
        post(() -> fullScroll(FOCUS_DOWN));
    }

    /** A menu to delete the message (from this account's copy of the chat). */
    public void showItemPopMenu(int index, MessageInfo messageInfo, View view) {
        PopupMenu menu = new PopupMenu(getContext(), view);
        menu.getMenu().add("删除");
        menu.setOnMenuItemClickListener(item -> {
            V2TIMManager.getMessageManager().deleteMessageFromLocalStorage(messageInfo.getTimMessage(), TUIKit.answer("MessageLayout", new IUIKitCallBack() {
                @Override
                public void onSuccess(Object result) {
                    int i = data.indexOf(messageInfo);
                    if (i >= 0) {
                        data.remove(i);
                        rows.removeViewAt(i);
                    }
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {}
            }));
            return true;
        });
        menu.show();
    }

    /** Rows show no avatar to round. */
    public void setAvatarRadius(int radius) {}

    public void setLeftBubble(Drawable leftBubble) { this.leftBubble = leftBubble; }

    public void setRightBubble(Drawable rightBubble) { this.rightBubble = rightBubble; }

    /** In sp. */
    public void setChatContextFontSize(int size) { this.fontSize = size; }

    public void setLeftChatContentFontColor(int color) { this.leftFontColor = color; }

    public void setRightChatContentFontColor(int color) { this.rightFontColor = color; }

    public void setLeftNameVisibility(int visibility) { this.leftNameVisibility = visibility; }

    public void setRightNameVisibility(int visibility) { this.rightNameVisibility = visibility; }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) { this.onCustomMessageDrawListener = listener; }

    public void setOnItemClickListener(OnItemClickListener listener) { this.onItemClickListener = listener; }

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        /**
         * No row here has an avatar, so nothing calls this. In the kit, it fires when a sender's
         * avatar is tapped.
         */
        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    private static class Bubble extends FrameLayout implements ICustomMessageViewGroup {
        Bubble(Context context) { super(context); }

        @Override
        public void addMessageContentView(View view) { addView(view); }
    }
}
