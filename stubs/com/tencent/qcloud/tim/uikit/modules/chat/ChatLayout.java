// TUIKit stand-in written for this project (see TUIKit.java).
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.component.NoticeLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A chat screen: title bar (with the app's id chat_title_bar), notice bar, message list and input
 * bar, built by initDefault. It shows one conversation, keeps it read, and adds messages as they come.
 */
public class ChatLayout extends LinearLayout {
    private TitleBarLayout titleBar;
    private NoticeLayout noticeLayout;
    private MessageLayout messageLayout;
    private InputLayout inputLayout;
    private ChatInfo chatInfo;
    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (chatInfo != null && chatInfo.getId().equals(isGroup() ? msg.getGroupID() : msg.getGroupID() == null ? msg.getSender() : null)) {
                messageLayout.addMessage(new MessageInfo(msg));
                markRead();
            }
        }
    };

    public ChatLayout(Context context) { this(context, null); }

    public ChatLayout(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public ChatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void initDefault() {
        if (titleBar != null) {
            return;
        }
        Context context = getContext();
        addView(titleBar = new TitleBarLayout(context), LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(noticeLayout = new NoticeLayout(context), LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(messageLayout = new MessageLayout(context), new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(inputLayout = new InputLayout(context), LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int id = getResources().getIdentifier("chat_title_bar", "id", context.getPackageName());
        if (id != 0) {
            titleBar.setId(id);
        }
        inputLayout.setMessageHandler(msg -> sendMessage(msg, false));
    }

    /** Shows the conversation: its name as title and its messages, which become read. */
    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        titleBar.getMiddleTitle().setText(chatInfo.getChatName());
        inputLayout.setChatInfo(chatInfo);
        V2TIMValueCallback<List<V2TIMMessage>> show = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> newestFirst) {
                List<MessageInfo> list = new ArrayList<>();
                for (V2TIMMessage msg : newestFirst) {
                    list.add(0, new MessageInfo(msg));
                }
                messageLayout.setData(list);
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastLongMessage("加载消息失败 " + code + " " + desc);
            }
        };
        // The whole history is requested in one call and shown only once it arrives. The kit's
        // chat loads a page of messages at a time and fetches older ones as the list scrolls up.
        if (isGroup()) {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(chatInfo.getId(), Integer.MAX_VALUE, null, show);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), Integer.MAX_VALUE, null, show);
        }
        markRead();
    }

    /** Sends into the shown conversation; once sent the message joins the list. */
    public void sendMessage(MessageInfo msg, boolean retry) {
        if (chatInfo == null) {
            return;
        }
        String id = chatInfo.getId();
        // The retry flag is ignored here. In the kit, a true value resends a message whose earlier
        // send failed.
        V2TIMManager.getMessageManager().sendMessage(msg.getTimMessage(), isGroup() ? null : id, isGroup() ? id : null, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage sent) {
                messageLayout.addMessage(msg);
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastLongMessage("发送失败 " + code + " " + desc);
            }
        });
    }

    private boolean isGroup() { return chatInfo.getType() == V2TIMConversation.V2TIM_GROUP; }

    private void markRead() {
        if (isGroup()) {
            V2TIMManager.getMessageManager().markGroupMessageAsRead(chatInfo.getId(), null);
        } else {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), null);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        super.onDetachedFromWindow();
    }

    public InputLayout getInputLayout() { return inputLayout; }

    public MessageLayout getMessageLayout() { return messageLayout; }

    public NoticeLayout getNoticeLayout() { return noticeLayout; }
}
