// TUIKit stand-in written for this project (see TUIKit.java).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.trtcaudiocalldemo.ui.TRTCAudioCallActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.List;

/**
 * A text field with a "+" button that opens the panel of actions and a send button. Typing "@" in
 * a group chat asks for a member to mention.
 */
public class InputLayout extends LinearLayout {
    private final EditText input;
    private final LinearLayout morePanel;
    private MessageHandler messageHandler;
    private onStartActivityListener startActivityListener;
    private ChatInfo chatInfo;

    public InputLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        input = new EditText(context);
        input.setHint("输入消息");
        Button more = new Button(context);
        more.setText("+");
        Button send = new Button(context);
        send.setText("发送");
        bar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(more);
        bar.addView(send);
        morePanel = new LinearLayout(context);
        morePanel.setVisibility(GONE);
        addView(bar, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(morePanel, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        more.setOnClickListener(v -> morePanel.setVisibility(morePanel.getVisibility() == VISIBLE ? GONE : VISIBLE));
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            if (!text.trim().isEmpty() && messageHandler != null) {
                messageHandler.sendMessage(MessageInfoUtil.buildTextMessage(text));
                input.setText("");
            }
        });
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count == 1 && s.charAt(start) == '@' && startActivityListener != null
                        && chatInfo != null && chatInfo.getType() == V2TIMConversation.V2TIM_GROUP) {
                    startActivityListener.onStartGroupMemberSelectActivity();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    public void setChatInfo(ChatInfo chatInfo) { this.chatInfo = chatInfo; }

    public void setMessageHandler(MessageHandler messageHandler) { this.messageHandler = messageHandler; }

    public void setStartActivityListener(onStartActivityListener listener) { this.startActivityListener = listener; }

    public void addAction(InputMoreActionUnit action) {
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(action.getIconResId());
        icon.setOnClickListener(action.getOnClickListener());
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        morePanel.addView(icon, size, size);
    }

    /** Adds a call button: it opens the call screen ringing the other user (in a group, the other member). */
    public void enableAudioCall() {
        Button call = new Button(getContext());
        call.setText("语音通话");
        call.setOnClickListener(v -> {
            if (chatInfo == null) {
                return;
            }
            if (chatInfo.getType() != V2TIMConversation.V2TIM_GROUP) {
                call(chatInfo.getId(), chatInfo.getChatName());
                return;
            }
            V2TIMManager.getGroupManager().getGroupMemberList(chatInfo.getId(), new V2TIMValueCallback<List<V2TIMGroupMemberInfo>>() {
                @Override
                public void onSuccess(List<V2TIMGroupMemberInfo> members) {
                    for (V2TIMGroupMemberInfo m : members) {
                        if (!m.getUserID().equals(V2TIMManager.getInstance().getLoginUser())) {
                            call(m.getUserID(), m.getNickName());
                            return;
                        }
                    }
                }

                @Override
                public void onError(int code, String desc) {
                    ToastUtil.toastLongMessage("语音通话失败 " + code + " " + desc);
                }
            });
        });
        morePanel.addView(call);
    }

    private void call(String userId, String name) {
        getContext().startActivity(new Intent(getContext(), TRTCAudioCallActivity.class)
                .putExtra("invitee", userId).putExtra("sender", name == null ? userId : name).putExtra("call_type", 1));
    }

    /** Hides the whole input bar, leaving the chat read-only. */
    public void disableBottom(boolean disable) { setVisibility(disable ? GONE : VISIBLE); }

    // The stand-in's bar has no emoji, capture, file or video input, so these have nothing to hide.
    public void disableEmojiInput(boolean disable) {}

    public void disableCaptureAction(boolean disable) {}

    public void disableSendFileAction(boolean disable) {}

    public void disableVideoRecordAction(boolean disable) {}

    /** Puts the chosen member's name after the typed "@"; the message goes as plain text. */
    public void updateInputText(String name, String id) { input.append(name + " "); }

    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }

    public interface onStartActivityListener {
        void onStartGroupMemberSelectActivity();

        boolean handleStartGroupLiveActivity();
    }
}
