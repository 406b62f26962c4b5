/*
 * Wraps the user's order chats. Each row carries the order's display data (item name and image,
 * order number, area, ratings and status pair) and the IM group of the order. After parsing, the
 * only value that can change on a row is its IM conversation, attached through
 * setConversationInfo. The list and every other field have no setters, so a row cannot be altered
 * beyond that link.
 */
package com.mineria.eh.bean;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.List;

/**
 * Order chats of the user (api/notice/chatList). groupId is the IM group of the order.
 */
public class ChatListBean extends BaseBean {

    private static final long serialVersionUID = 5640470287434990734L;

    private List<ListBean> list;

    public List<ListBean> getList() { return list; }

    public static class ListBean extends BaseBean {

        private static final long serialVersionUID = -3935497606493934962L;

        private int id;
        private String groupId;
        private String nickname;
        private String avatar;
        private String image;
        private String createtime;
        private String name;
        private String order_sn;
        private String city_name;
        private String region_name;
        private String dis;
        /**
         * describe and level are floats here but Strings in NoticeDetailBean.TreasureBean, so code
         * shared between the two beans must convert one side.
         */
        private float describe;
        private float level;
        private int exchange_num;
        /**
         * Holds strings rather than numbers, so comparing a period against an int id needs a parse
         * or a String.valueOf on the other side.
         */
        private List<String> deliveryperiod_ids;
        /**
         * status and share_status are Strings, so a check must use equals against text such as
         * "1", because == compares references.
         */
        private String status;
        private String share_status;
        /**
         * The matching IM conversation, set on the client; not part of the JSON.
         */
        private transient ConversationInfo conversationInfo;

        public int getId() { return id; }
        public String getGroupId() { return groupId; }
        public String getNickname() { return nickname; }
        public String getAvatar() { return avatar; }
        public String getImage() { return image; }
        public String getCreatetime() { return createtime; }
        public String getName() { return name; }
        public String getOrder_sn() { return order_sn; }
        public String getCity_name() { return city_name; }
        public String getRegion_name() { return region_name; }
        public String getDis() { return dis; }
        public float getDescribe() { return describe; }
        public float getLevel() { return level; }
        public int getExchange_num() { return exchange_num; }
        public List<String> getDeliveryperiod_ids() { return deliveryperiod_ids; }
        public String getStatus() { return status; }
        public String getShare_status() { return share_status; }
        /**
         * Returns null until setConversationInfo has been called. It is null again after the bean
         * goes through Java serialization, because the field is transient and is not written out.
         */
        public ConversationInfo getConversationInfo() { return conversationInfo; }
        public void setConversationInfo(ConversationInfo conversationInfo) { this.conversationInfo = conversationInfo; }
    }
}
