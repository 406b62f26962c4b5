/*
 * Lists the user's chats by merging the server's chat records with IM conversations, so only
 * records whose group id matches a local conversation are shown. getData stores the server result
 * in chatList, while the conversation loader and the conversation listener refill mDataSource;
 * both feed mergeConversations, which also posts the total unread count. Pull-to-refresh and the
 * refresh event rerun getData. Tapping a row opens its group chat, and a long press offers
 * deletion, allowed only when status or share_status is 3, 4 or 7, which removes the row and its
 * IM conversation after the server confirms.
 */
package com.mineria.eh.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mineria.eh.R;
import com.mineria.eh.activity.chatmodule.ChatActivity;
import com.mineria.eh.adapter.MnSdChatAdapter;
import com.mineria.eh.base.BaseFragment;
import com.mineria.eh.bean.ChatListBean;
import com.mineria.eh.bean.EventType;
import com.mineria.eh.bean.Result;
import com.mineria.eh.http.EhConsumer;
import com.mineria.eh.service.BaseBusiness;
import com.mineria.eh.util.AMapUtil;
import com.android.yfc.bean.BaseResponseFailedBean;
import com.android.yfc.util.DialogUtil;
import com.android.yfc.util.LogUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MnSecondChatFrg extends BaseFragment {
    private static final int PAGE_SIZE = 20;
    /**
     * IM conversations as last reported by the SDK; replaced wholesale on each load or change
     * callback, and its order decides the row order after a merge.
     */
    private List<ConversationInfo> mDataSource = new ArrayList<>();

    @BindView(R.id.recycler_content)
    RecyclerView recycler;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartRefreshLayout;
    MnSdChatAdapter adapter;
    /**
     * Latest server result; null until the first successful getData, and while it is null
     * mergeConversations stops after posting the unread count.
     */
    private ChatListBean chatList;
    /**
     * Merged rows handed to the adapter; rebuilt from scratch by each merge.
     */
    private List<ChatListBean.ListBean> list = new ArrayList<>();
    @BindView(R.id.btn_bottom)
    FloatingActionButton btnBottom;

    public static MnSecondChatFrg newInstance() {
        return new MnSecondChatFrg();
    }

    @Override
    public View setContentView() {
        return View.inflate(getActivity(), R.layout.fragment_second_chat, null);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        initRy();
        initSmart();
        // initSmart must come first so the refresh listener exists; autoRefresh fires it, calling
        // getData again after the call at the end of initRy.
        smartRefreshLayout.autoRefresh();
        // This only fills mDataSource. Rows are rebuilt by mergeConversations() once a server
        // result exists.
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {

            @Override
            public void onSuccess(Object data) {
                mDataSource.clear();
                mDataSource.addAll(((ConversationProvider) data).getDataSource());
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastLongMessage("加载消息失败");
            }
        });

        // Replaces the conversation listener on the SDK manager; onDestroyView clears it again.
        V2TIMManager.getConversationManager().setConversationListener(new V2TIMConversationListener() {
            @Override
            public void onSyncServerStart() {
                super.onSyncServerStart();
            }

            @Override
            public void onSyncServerFinish() {
                super.onSyncServerFinish();
            }

            @Override
            public void onSyncServerFailed() {
                super.onSyncServerFailed();
            }

            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {
                super.onNewConversation(conversationList);
                // New conversations refresh mDataSource and then run a full getData, which
                // re-requests the server list before merging; changed conversations below only
                // re-merge with the stored chatList.
                ConversationManagerKit.getInstance().onRefreshConversation(conversationList, new IUIKitCallBack() {

                    @Override
                    public void onSuccess(Object data) {
                        mDataSource.clear();
                        mDataSource.addAll(((ConversationProvider) data).getDataSource());
                        getData();
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                    }
                });
            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                super.onConversationChanged(conversationList);
                ConversationManagerKit.getInstance().onRefreshConversation(conversationList, new IUIKitCallBack() {

                    @Override
                    public void onSuccess(Object data) {
                        mDataSource.clear();
                        mDataSource.addAll(((ConversationProvider) data).getDataSource());
                        mergeConversations();
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {

                    }
                });
            }
        });


    }

    private void initSmart() {
        smartRefreshLayout.setOnRefreshListener((refreshLayout) -> {
            getData();
        });
        smartRefreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
    }


    private void initRy() {
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data. Rows appear once mergeConversations() supplies them.
        adapter = new MnSdChatAdapter(R.layout.item_sd_chat_list, null);
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            int id = view.getId();
            // Taps on the rb_omit child do nothing; any other registered child opens the chat for
            // the row's group id, with the nickname passed along.
            if (id == R.id.rb_omit) {
                return;

            }
            if (TextUtils.isEmpty(String.valueOf(adapter.getData().get(position).getGroupId()))) {
                ToastUtils.showShort("会话创建失败,请重试");
            } else {
                Intent intent = new Intent(requireContext(), ChatActivity.class);
                intent.putExtra("chat_nick_name", String.valueOf(adapter.getData().get(position).getNickname()));
                intent.putExtra("chat_group_id", String.valueOf(adapter.getData().get(position).getGroupId()));
                startActivity(intent);
            }



        });

        adapter.setOnItemLongClickListener((baseQuickAdapter, view, position) -> {
            // Captured before the dialog opens, so the delete uses this record's id; chatDel looks
            // the row up again by id rather than trusting position.
            ChatListBean.ListBean item = adapter.getData().get(position);
            DialogUtil.showTwoBtnMessage(requireContext(), "删除当前聊天", "删除后将不可恢复请谨慎操作！", "取消", "删除", new DialogUtil.OnBtnClickedListener() {
                @Override
                public void onLeftClicked(android.content.DialogInterface dialog, int which) {
                    dialog.dismiss();
                }

                @Override
                public void onRightClicked(android.content.DialogInterface dialog, int which) {
                    // Deletion is allowed when either status or share_status is 3, 4 or 7; status
                    // 2 with share_status 4 passes, while status 2 with share_status 5 shows a
                    // toast instead.
                    if (item.getStatus().equals("3") ||
                            item.getStatus().equals("4") ||
                            item.getStatus().equals("7") ||
                            item.getShare_status().equals("3") ||
                            item.getShare_status().equals("4") ||
                            item.getShare_status().equals("7")) {
                        chatDel(item.getId(),position);
                    } else {
                        ToastUtils.showShort("订单未完成,暂不能删除!");
                    }

                }
            });
            // Returning true consumes the long press.
            return true;
        });

        // The first server request runs here, at the end of list setup.
        getData();
    }

    private void getData() {
        // Skips the request when the fragment is not attached, since requireContext below would
        // throw.
        if (!isAdded())
            return;
        Map<String, Object> map = new HashMap<>();

        // Without a location both coordinates are sent as empty strings.
        map.put("lng", AMapUtil.getMapBean() != null ? AMapUtil.getMapBean().longitude : "");
        map.put("lat", AMapUtil.getMapBean() != null ? AMapUtil.getMapBean().latitude : "");
        BaseBusiness.chatList(requireContext(), map, new EhConsumer<ChatListBean>(requireContext()) {
            @Override
            public void onSuccess(Result<ChatListBean> result, ChatListBean data, String msg) {
                super.onSuccess(result, data, msg);
                LogUtil.e("数据源chatListBean" + data.getList().size());
                LogUtil.e("数据源mDataSource" + mDataSource.size());
                chatList = data;

                mergeConversations();
                // Stops the spinner only if a pull or autoRefresh started it; calls from initRy or
                // onNewConversation leave no refresh to finish.
                if (smartRefreshLayout.isRefreshing()) {
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onFailed(BaseResponseFailedBean failedBean, int code, String msg) {
                super.onFailed(failedBean, code, msg);
                // A failure keeps the previous chatList and rows, and only ends the refresh.
                if (smartRefreshLayout.isRefreshing()) {
                    smartRefreshLayout.finishRefresh();
                }
            }
        });
    }


    /**
     * Posts the conversations' unread total (UNREAD_TOTAL), then merges the server list with IM
     * conversations. Output order follows mDataSource, and server chats without a matching
     * conversation are dropped. pos always equals list.size(), so each
     * add appends. Example: conversations [A, B] and server chats [B, C] give [B].
     */
    private void mergeConversations() {
        // Conversations with 2 and 3 unread post 5; this runs before the chatList check, so the
        // count is posted even before any server result.
        int unread = 0;
        for (ConversationInfo info : mDataSource) {
            unread += info.getUnRead();
        }
        EventBus.getDefault().post(new EventType(EventType.UNREAD_TOTAL, unread));
        if (chatList == null) {
            return;
        }
        list.clear();

        int pos = 0;//记录位置

        // If either side is empty, the rows end up empty and the adapter is cleared below.
        if (mDataSource.size() > 0 && chatList.getList().size()>0) {//mDataSource大于0说明有数据才进行更换操作
            for (int i = 0; i < mDataSource.size(); i++) {
                for(int j = 0;j < chatList.getList().size();j++){
                    // Matches conversation id against server groupId and attaches the conversation
                    // to the matched record; two server records with the same group id each
                    // produce a row.
                    if (mDataSource.get(i).getId().equals(chatList.getList().get(j).getGroupId())) {
                        chatList.getList().get(j).setConversationInfo(mDataSource.get(i));
                        list.add(pos, chatList.getList().get(j));
                        pos++;
                    }
                }


            }
        }

        // An empty merge passes null to the adapter rather than the empty list.
        if (list.size() > 0) {
            adapter.setNewData(list);
            adapter.notifyDataSetChanged();
        } else {
            adapter.setNewData(null);
        }
    }


    /**
     * Deletes a server chat by record id, then removes the matching row and its IM conversation.
     */
    final void chatDel(int id,int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);

        BaseBusiness.chatDel(requireActivity(), map, new EhConsumer<Object>(requireActivity(), false) {
            @Override
            public void onSuccess(Result<Object> result, Object data, String msg) {
                super.onSuccess(result, data, msg);
                // The row is found again by id because a merge may have rebuilt the rows since the
                // long press; row stays -1 if the record is gone, and then nothing is removed.
                int row = -1;
                for (int k = 0; k < adapter.getData().size(); k++) {
                    if (adapter.getData().get(k).getId() == id) {
                        row = k;
                        break;
                    }
                }
                // The row is removed only when its group id matches a conversation in mDataSource,
                // together with that conversation at index i; a record without one stays on
                // screen.
                for (int i = 0; row >= 0 && i < mDataSource.size(); i++) {
                    if (mDataSource.get(i).getId().equals(adapter.getData().get(row).getGroupId())) {
                        ConversationManagerKit.getInstance().deleteConversation(i, mDataSource.get(i));
                        adapter.getData().remove(row);
                        adapter.notifyItemRemoved(row);
                        break;
                    }
                }
                // Once the last row is gone the adapter gets null data, as mergeConversations does
                // for an empty result.
                if (adapter.getData().size() <= 0) {
                    adapter.setNewData(null);
                }
            }

            @Override
            public void onFailed(BaseResponseFailedBean failedBean, int code, String msg) {
                super.onFailed(failedBean, code, msg);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Cleared before the views go away so SDK callbacks no longer reach mergeConversations and
        // the adapter.
        V2TIMManager.getConversationManager().setConversationListener(null);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchOrRefresh(EventType eventType) {
        // Event type FG_SECOND_SED_REFRESH scrolls to the top and refreshes.
        if (eventType.getType() == EventType.FG_SECOND_SED_REFRESH) {
            // A null layout means the views are not bound, so the handler does nothing.
            if (smartRefreshLayout == null) {
                return;
            }
            recycler.scrollToPosition(0);
            smartRefreshLayout.autoRefresh();
        }
    }

}
