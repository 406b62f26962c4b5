// TUIKit stand-in written for this project (see TUIKit.java).
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.List;

/** A title bar over the logged-in account's conversation list, which follows the IM's changes. */
public class ConversationLayout extends LinearLayout {
    private final TitleBarLayout titleBar;
    private final ConversationListLayout conversationList;
    private final V2TIMConversationListener listener = new V2TIMConversationListener() {
        @Override
        public void onNewConversation(List<V2TIMConversation> conversationList) {
            refresh();
        }

        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            refresh();
        }
    };
    /** Shows a loaded list; after a pin (no data) the IM's change event reloads it. */
    private final IUIKitCallBack show = new IUIKitCallBack() {
        @Override
        public void onSuccess(Object data) {
            if (data != null) {
                conversationList.setData(((ConversationProvider) data).getDataSource());
            }
        }

        @Override
        public void onError(String module, int errCode, String errMsg) {
            ToastUtil.toastLongMessage("会话操作失败 " + errCode + " " + errMsg);
        }
    };

    public ConversationLayout(Context context) { this(context, null); }

    public ConversationLayout(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public ConversationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        addView(titleBar = new TitleBarLayout(context), LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(conversationList = new ConversationListLayout(context), new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        titleBar.getMiddleTitle().setText("会话");
    }

    /** Loads the list. */
    public void initDefault2() { refresh(); }

    private void refresh() { ConversationManagerKit.getInstance().loadConversation(show); }

    public void setConversationTop(int position, ConversationInfo conversation) {
        ConversationManagerKit.getInstance().setConversationTop(conversation, show);
    }

    public void deleteConversation(int position, ConversationInfo conversation) {
        ConversationManagerKit.getInstance().deleteConversation(position, conversation);
        refresh();
    }

    public ConversationListLayout getConversationList() { return conversationList; }

    public TitleBarLayout getTitleBar() { return titleBar; }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        V2TIMManager.getConversationManager().addConversationListener(listener);
    }

    @Override
    protected void onDetachedFromWindow() {
        V2TIMManager.getConversationManager().removeConversationListener(listener);
        super.onDetachedFromWindow();
    }
}
