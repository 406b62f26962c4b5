/*
 * Shows a horizontal two-row grid of type items fetched from the server above an IM conversation
 * list, and opens a web page or a chat screen when the user taps an entry. initView wires it all:
 * initRy builds the grid adapter over the shared list, quickList fills that list only for a
 * logged-in user, the conversation list gets tap and long-press handlers, and initPopMenuAction
 * prepares the pin and delete actions. A long press goes through startPopShow to showItemPopMenu,
 * which relabels the pin action from the conversation's pinned state before showing the popup. The
 * refresh event reruns initView on the stored root.
 */
package com.mineria.eh.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mineria.eh.BaseApplication;
import com.mineria.eh.R;
import com.mineria.eh.activity.HtmlActivity;
import com.mineria.eh.activity.chatmodule.ChatActivity;
import com.mineria.eh.adapter.TypeAdapter;
import com.mineria.eh.base.BaseFragment;
import com.mineria.eh.bean.EventType;
import com.mineria.eh.bean.Result;
import com.mineria.eh.bean.TypeBean;
import com.mineria.eh.http.EhConsumer;
import com.mineria.eh.service.BaseBusiness;
import com.mineria.eh.util.UserUtil;
import com.android.yfc.constant.EnvironmentConstant;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MnSecondChatCustom extends BaseFragment {

    /**
     * Root view from setContentView; reused as the popup's parent, as the view that schedules the
     * popup's timed dismissal and as the view handed back to initView on a refresh event.
     */
    private View mBaseView;
    private ConversationLayout mConversationLayout;

    private PopupWindow mConversationPopWindow;
    private ListView mConversationPopList;
    private PopDialogAdapter mConversationPopAdapter;
    /**
     * Pin and delete actions, in that order; filled by initPopMenuAction and read by row index in
     * the popup's click handler, so its order must match the popup adapter's order.
     */
    private List<PopMenuAction> mConversationPopActions = new ArrayList<>();
    @BindView(R.id.recycler_type)
    RecyclerView recyclerType;
    private TypeAdapter typeAdapter;
    /**
     * quickList clears and refills this list in place rather than replacing it, then notifies the
     * adapter.
     */
    private List<TypeBean> list = new ArrayList<>();

    public static MnSecondChatCustom newInstance() {
        return new MnSecondChatCustom();
    }

    @Override
    public View setContentView() {
        mBaseView = View.inflate(getActivity(), R.layout.fragment_second_chat_custom, null);
        return mBaseView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // initRy must run before quickList, because quickList's success callback calls
        // notifyDataSetChanged on typeAdapter, which initRy creates.
        initRy();

        // Without a login no request is made and the grid stays empty.
        if (UserUtil.isLogin()) {
            quickList();
        }

        mConversationLayout = view.findViewById(R.id.conversation_layout);
        mConversationLayout.initDefault2();

        // A tap opens a chat for that conversation; a long press opens the pin/delete popup near
        // the pressed row.
        mConversationLayout.getConversationList().setOnItemClickListener((view12, position, conversationInfo) -> startChatActivity(conversationInfo));

        mConversationLayout.getConversationList().setOnItemLongClickListener(new ConversationListLayout.OnItemLongClickListener() {
            @Override
            public void OnItemLongClick(View view, int position, ConversationInfo conversationInfo) {
                startPopShow(view, position, conversationInfo);
            }
        });

        // initPopMenuAction clears the action list before adding, so repeated initView calls from
        // the refresh event do not duplicate the entries.
        initPopMenuAction();

        // 隐藏会话界面标题栏
        mConversationLayout.getTitleBar().setVisibility(View.GONE);
    }

    private void initRy() {
        // Two rows scrolling horizontally: items fill column by column, so five types take three
        // columns.
        recyclerType.setLayoutManager(new GridLayoutManager(requireContext(), 2, GridLayoutManager.HORIZONTAL, false));
        typeAdapter = new TypeAdapter(R.layout.item_customer_type, list);
        recyclerType.setAdapter(typeAdapter);
        // Opens HtmlActivity with a web address built from EnvironmentConstant.mHost, the current
        // token and the tapped type's id, passed under the extra key city_info.
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(requireActivity(), HtmlActivity.class);
            intent.putExtra("city_info", EnvironmentConstant.mHost + "/index/kefu/index#/?token=" + UserUtil.getToken() +
                    "&id=" + typeAdapter.getData().get(position).getId());
            startActivity(intent);
        });
    }

    private void quickList() {
        // The request needs the fragment's activity; requireActivity would throw if the fragment
        // were not attached.
        if (!isAdded())
            return;
        // On success the server result replaces the grid contents wholesale.
        BaseBusiness.quickList(requireActivity(), new EhConsumer<List<TypeBean>>(requireActivity(), false) {
            @Override
            public void onSuccess(Result<List<TypeBean>> result, List<TypeBean> data, String msg) {
                super.onSuccess(result, data, msg);
                list.clear();
                list.addAll(data);
                typeAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    //弹pop
    private void startPopShow(View view, int position, ConversationInfo conversationInfo) {
        // The popup's y is the row's y plus the type grid's height plus the row's height; a row at
        // y 300 that is 100 high, under a grid 200 high, gives 600.
        showItemPopMenu(position, conversationInfo, view.getX(), view.getY()+(recyclerType.getHeight()+view.getHeight()));
    }

    //开始聊天
    private void startChatActivity(ConversationInfo conversationInfo) {
        ChatInfo chatInfo = new ChatInfo();
        // Group conversations open as group chats and all others as one-to-one chats; the id and
        // title carry over to the ChatInfo.
        chatInfo.setType(conversationInfo.isGroup() ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C);
        chatInfo.setId(conversationInfo.getId());
        chatInfo.setChatName(conversationInfo.getTitle());
        // Launching from the application context, which is not an activity, requires
        // FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(BaseApplication.getInstance(), ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getInstance().startActivity(intent);
    }

    //长按会话选项弹窗
    private void initPopMenuAction() {
        // Index 0 pins the conversation and index 1 deletes it; both receive the position and
        // ConversationInfo that the popup's click handler passes in.
        List<PopMenuAction> actionList = new ArrayList<>();
        PopMenuAction action = new PopMenuAction();
        action.setActionName(getResources().getString(R.string.chat_top));
        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                mConversationLayout.setConversationTop(position, (ConversationInfo) data);
            }
        });
        actionList.add(action);

        action = new PopMenuAction();
        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                mConversationLayout.deleteConversation(position, (ConversationInfo) data);
            }
        });
        action.setActionName(getResources().getString(R.string.chat_delete));
        actionList.add(action);

        // Cleared and refilled rather than replaced, since this field is the list the popup
        // adapter and click handler read.
        mConversationPopActions.clear();
        mConversationPopActions.addAll(actionList);
    }

    //弹窗选项
    private void showItemPopMenu(final int position, final ConversationInfo conversationInfo, float x, float y) {
        // With no actions no popup is shown.
        if (mConversationPopActions == null || mConversationPopActions.size() == 0) {
            return;
        }
        View itemPop = LayoutInflater.from(getActivity()).inflate(R.layout.pop_menu_layout, null);
        mConversationPopList = itemPop.findViewById(R.id.pop_menu_list);
        // pos is the popup row, which matches the index in mConversationPopActions because the
        // adapter is given that same list; position and conversationInfo are the long-pressed
        // conversation captured by this call, and the window closes after any choice.
        mConversationPopList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                PopMenuAction menuAction = mConversationPopActions.get(pos);
                if (menuAction.getActionClickListener() != null) {
                    menuAction.getActionClickListener().onActionClick(position, conversationInfo);
                }
                mConversationPopWindow.dismiss();
            }
        });
        // Relabels the pin action by name: a pinned conversation shows the unpin label and an
        // unpinned one the pin label. Matching is by exact resource text, and the listener stays
        // the same, so setConversationTop is called in both cases.
        for (int i = 0; i < mConversationPopActions.size(); i++) {
            PopMenuAction action = mConversationPopActions.get(i);
            if(conversationInfo.isTop()) {
                if (action.getActionName().equals(getResources().getString(R.string.chat_top))) {
                    action.setActionName(getResources().getString(R.string.quit_chat_top));
                }
            }else {
                if (action.getActionName().equals(getResources().getString(R.string.quit_chat_top))) {
                    action.setActionName(getResources().getString(R.string.chat_top));
                }
            }
        }
        // A new adapter and window are built on each long press; the field mConversationPopWindow
        // is the window that the item click dismisses.
        mConversationPopAdapter = new PopDialogAdapter();
        mConversationPopList.setAdapter(mConversationPopAdapter);
        mConversationPopAdapter.setDataSource(mConversationPopActions);
        mConversationPopWindow = PopWindowUtil.popupWindow(itemPop, mBaseView, (int) x, (int) y);
        // Kept in a local so the timed task closes this window and not a later one stored in the
        // field; 10 * 1000 ms after showing, the popup is dismissed if it is still open.
        final PopupWindow popWindow = mConversationPopWindow;
        mBaseView.postDelayed(new Runnable() {
            @Override
            public void run() {
                popWindow.dismiss();
            }
        }, 10 * 1000);
    }

    /**
     * Event type FG_SECOND_THIRD_REFRESH reruns initView on the stored root view. That reloads
     * types, rebinds listeners and rebuilds the menu actions.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchOrRefresh(EventType eventType) {
        if (eventType.getType() == EventType.FG_SECOND_THIRD_REFRESH) {
            initView(mBaseView);
        }
    }
}
