/*
 * Binds one chat list row that combines an order with an instant-messaging conversation. It fills
 * avatars, the product image, order number, address, distance, two ratings and an exchange count
 * with a coloured number. A nested three-column grid lists the row's delivery time slots. When the
 * row carries conversation info, it also shows a preview of the last message, turning custom JSON
 * messages into short labels, and an unread badge capped at "99+". Taps on the omit button and the
 * card are reported through the adapter's child-click listener.
 */
package com.mineria.eh.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mineria.eh.R;
import com.mineria.eh.bean.ChatListBean;
import com.mineria.eh.util.SpannableUtil;
import com.mineria.eh.util.UserUtil;
import com.android.yfc.util.ResourcesUtil;
import com.android.yfc.util.glide.GlideUtil;
import com.android.yfc.widget.rc.RCImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.qcloud.tim.uikit.modules.chat.base.CustomMessage;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

import per.wsj.library.AndRatingBar;

public class MnSdChatAdapter extends BaseQuickAdapter<ChatListBean.ListBean, BaseViewHolder> {

    public MnSdChatAdapter(int layoutResId, List<ChatListBean.ListBean> datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatListBean.ListBean item) {

        RCImageView iv_head = helper.getView(R.id.iv_head);
        RCImageView iv_other_head = helper.getView(R.id.iv_other_head);
        RCImageView iv_baby_img = helper.getView(R.id.iv_baby_img);

        helper.addOnClickListener(R.id.rb_omit);
        helper.addOnClickListener(R.id.card_view);

        GlideUtil.show(mContext, item.getAvatar(), iv_head);
        // The same avatar is loaded into both head views, so the two always show one picture.
        GlideUtil.show(mContext, item.getAvatar(), iv_other_head);
        GlideUtil.show(mContext, item.getImage(), iv_baby_img);

        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_time, item.getCreatetime());
        helper.setText(R.id.tv_good_name, item.getName());
        helper.setText(R.id.tv_order, "订单号：" + item.getOrder_sn());
        helper.setText(R.id.tv_other_name, item.getNickname());
        helper.setText(R.id.tv_address, item.getCity_name() + " " + item.getRegion_name());
        // Concatenating with an empty string always makes the value text, so the CharSequence
        // overload of setText is used rather than one that reads an int as a string resource ID.
        helper.setText(R.id.tv_address1, item.getDis() + "");

        AndRatingBar my_rat_ms = helper.getView(R.id.my_rat_ms);
        my_rat_ms.setRating(item.getDescribe());
        AndRatingBar my_rat_gs = helper.getView(R.id.my_rat_gs);
        my_rat_gs.setRating(item.getLevel());

        TextView tv_hf = helper.getView(R.id.tv_hf);
        tv_hf.setText("虎符：" + item.getExchange_num());
        // The label before the number is three characters long, so the span from index 3 to the
        // end colours only the number. For example, an exchange count of 12 gives a five-character
        // text and colours characters 3 to 4.
        SpannableUtil.setColorSpannableString(tv_hf, 3, tv_hf.length(), ResourcesUtil.getColor(R.color.btn_bg_blue));

        RecyclerView ry_time = helper.getView(R.id.ry_time);
        // Three columns means, for example, seven slots fill rows of 3, 3 and 1.
        ry_time.setLayoutManager(new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滑动
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        // Each row's TimeAdapter gets a list of its own, filled with that row's slots.
        List<String> list = new ArrayList<>();
        TimeAdapter adapter = new TimeAdapter(R.layout.item_time_list, list);
        ry_time.setAdapter(adapter);
        list.clear();
        // getDeliveryperiod_ids() must not be null, because addAll throws NullPointerException on
        // null.
        list.addAll(item.getDeliveryperiod_ids());
        // The list is filled after setAdapter, so the adapter must be told to rebind.
        adapter.notifyDataSetChanged();

        // Rows without conversation info skip both the message preview and the unread badge,
        // leaving those views as they are.
        if (item.getConversationInfo() != null) {
            MessageInfo lastMessage = item.getConversationInfo().getLastMessage();

            ConstraintLayout cl_num = helper.getView(R.id.cl_num);
            TextView tv_red_num = helper.getView(R.id.tv_red_num);
            if (lastMessage != null) {
                // getExtra() must be non-null here. An extra equal to the custom-message marker
                // means the real content is JSON in the message's custom element, which is parsed
                // below to pick a short label.
                if (lastMessage.getExtra().equals("[自定义消息]")) {
                    V2TIMCustomElem customElem = lastMessage.getTimMessage().getCustomElem();
                    // new String(byte[]) decodes the payload with the platform's default charset.
                    String data = new String(customElem.getData());
                    CustomMessage customMessage = new Gson().fromJson(data, CustomMessage.class);
                    if (customMessage != null) {
                        // A null businessID would make this string switch throw
                        // NullPointerException. IDs other than the three listed set no text at
                        // all.
                        switch (customMessage.businessID) {
                            case "text_order":
                                helper.setText(R.id.tv_chat_one, "[订单]");
                                break;
                            case "text_map":
                                helper.setText(R.id.tv_chat_one, "[地图]");
                                break;
                            case "text_baby":
                                helper.setText(R.id.tv_chat_one, "[宝贝]");
                                break;
                        }
                    } else {
                        // When the parse yields null, the raw extra is shown as the preview
                        // instead.
                        helper.setText(R.id.tv_chat_one, "" + lastMessage.getExtra());
                    }

                } else {
                    helper.setText(R.id.tv_chat_one, "" + lastMessage.getExtra());
                }
                //自己发出的交付时段确认消息，改为显示对方视角的提示
                if (lastMessage.isSelf() && lastMessage.getExtra().toString().contains("我已收悉你每天方便交付的时段，迫不及待的想见到你的宝贝，期待与你进一步沟通确定交付日期，谢谢您！")) {
                    // This runs after the preview is set, so for a self-sent message containing
                    // the delivery-slot confirmation it replaces whatever preview was written
                    // above. The text starts with the current user's nickname.
                    helper.setText(R.id.tv_chat_one, UserUtil.getNickname() + ",感谢您选择了我的宝贝！以上是我一天中方便交付宝贝的时段，具体的交付日期等你确认好后告诉我，谢谢您！");
                }
            }

            // 显示会话未读数，超过99显示99+
            if (item.getConversationInfo().getUnRead() > 0) {
                cl_num.setVisibility(View.VISIBLE);
                if (item.getConversationInfo().getUnRead() > 99) {
                    tv_red_num.setText("99+");
                } else {
                    // Concatenating with an empty string keeps the count from being read as a
                    // string resource ID. For example, 42 shows "42" and 150 has already become
                    // "99+".
                    tv_red_num.setText(item.getConversationInfo().getUnRead() + "");
                }

            } else {
                // An unread count of zero or below hides the badge.
                cl_num.setVisibility(View.GONE);
            }

        }

    }
}
