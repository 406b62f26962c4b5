/*
 * Shows a conversation-style list with two row kinds: type 1 rows hold a nested list of customer
 * answers, and type 2 rows show a user's avatar and name. For type 1, each bind builds a fresh
 * CustomerAnswerAdapter over the item's list and handles its child clicks. A click on the last
 * entry opens a chat with that entry's user, and a click on any other entry toggles which answer
 * is expanded. CustomerAnswerAdapter reads the select flag set here to show or hide an entry's
 * WebView.
 */
package com.mineria.eh.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mineria.eh.BaseApplication;
import com.mineria.eh.R;
import com.mineria.eh.activity.chatmodule.ChatActivity;
import com.mineria.eh.bean.AnswerBean;
import com.android.yfc.util.glide.GlideUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.List;

public class AnswerAdapter extends BaseMultiItemQuickAdapter<AnswerBean, BaseViewHolder> {
    public AnswerAdapter(List<AnswerBean> data) {
        super(data);
        addItemType(1, R.layout.item_customer_answer);
        addItemType(2, R.layout.item_user_answer);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerBean item) {
        switch (item.getItemType()){
            case 1:
                RecyclerView recycle = helper.getView(R.id.recycler);
                // The layout manager, adapter and header are recreated on every bind of this row,
                // so earlier selection state survives only in the list entries' select flags.
                recycle.setLayoutManager(new LinearLayoutManager(mContext));
                CustomerAnswerAdapter ca = new CustomerAnswerAdapter(R.layout.item_customer_list, item.getList());
                recycle.setAdapter(ca);
                View header = View.inflate(mContext, R.layout.item_customer_header, null);
                ca.addHeaderView(header);
                ca.setOnItemChildClickListener((adapter, view, position) -> {
                    if (position == ca.getData().size() - 1) {
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(1);
                        chatInfo.setId(String.valueOf(item.getList().get(position).getUserId()));
                        chatInfo.setChatName(item.getList().get(position).getNickname());
                        Intent chat = new Intent(BaseApplication.getInstance(), ChatActivity.class);
                        chat.putExtra("chatInfo", chatInfo);
                        chat.putExtra("chat_ctc_welcome", 1);
                        // The intent is started from the application context rather than an
                        // activity, which Android allows only with FLAG_ACTIVITY_NEW_TASK.
                        chat.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        BaseApplication.getInstance().startActivity(chat);
                    } else {
                        if (ca.getData().get(position).isSelect()) {
                            ca.getData().get(position).setSelect(false);
                            ca.notifyDataSetChanged();
                        } else {
                            for (int i = 0; i < ca.getData().size(); i++) {
                                if (i == position) {
                                    ca.getData().get(i).setSelect(true);
                                } else {
                                    ca.getData().get(i).setSelect(false);
                                }
                            }
                            ca.notifyDataSetChanged();
                        }
                    }
                });
                break;
            case 2:
                ImageView user_img = helper.getView(R.id.iv_head);
                TextView user_name = helper.getView(R.id.tv_content);
                GlideUtil.show(mContext,item.getUser().getAvatar(),user_img);
                user_name.setText(item.getUser().getName());
                break;
        }
    }
}
