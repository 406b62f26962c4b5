/*
 * Holds one page of the user's orders. getDataCount returns allNum for PageUtil paging. Each row
 * covers the user's own orders and the ones they share out. Which status field applies depends on
 * user_type, and the client can update a row's status, remark and timers in place through setters.
 */
package com.mineria.eh.bean;

import com.mineria.eh.util.PageUtil;

import java.util.List;

/**
 * Paged orders of the user (api/order/orderList), as buyer or as sharer.
 */
public class OrderListBean extends BaseBean implements PageUtil.DataCount {

    private static final long serialVersionUID = -4218417604780009620L;

    /**
     * Public and returned unchanged by getDataCount, so direct reads and paging see the same
     * total.
     */
    public int allNum;

    public List<ListBean> list;

    @Override
    public int getDataCount() {
        return allNum;
    }

    /**
     * user_type 1: the user ordered it and status applies; otherwise share_status does. Both run
     * "1" ordered, "2" received, "3" completed, "4" cancelled, "5" overdue, "6" renewed, "7" claim
     * settled. time is the seconds left of the period, overtime the seconds past it; IsRenewal 1
     * renews automatically; groupId is the order's IM group. isSelect is client-only.
     */
    public static class ListBean extends BaseBean {

        private static final long serialVersionUID = 3452712985318946133L;

        private int id;
        private String order_sn;
        private int user_id;
        /**
         * Picks which code is meaningful. For example, user_type 1 with status "4" is an order the
         * user placed that was cancelled. user_type 2 with share_status "2" is one the user shared
         * out that was received, and there status is ignored.
         */
        private int user_type;
        private int treasure_id;
        private int share_id;
        private String share_type;
        private String createtime;
        private String pay_type;
        private String deposit;
        /**
         * An int here but a String in the collect, detail and notice beans, so shared formatting
         * code must convert.
         */
        private int single_period;
        private String image;
        private String name;
        private String brandauthor;
        private String originpublisher;
        private String nickname;
        private String avatar;
        private String renewaltime;
        private String renewal_day;
        private String status;
        private String share_status;
        private String delay;
        private String remark;
        /**
         * time and overtime are Strings of seconds. For example, time "3600" means one hour of the
         * period left, and overtime "120" means two minutes past it. Their setters let a countdown
         * write new values into the row.
         */
        private String time;
        private String overtime;
        /**
         * An int compared with 1 for automatic renewal; 0 when not filled means no automatic
         * renewal.
         */
        private int IsRenewal;
        private String groupId;
        /**
         * Public and without a setter; it defaults to false for each parsed row, so any selection
         * is lost when a page is reloaded.
         */
        public boolean isSelect;

        public int getId() { return id; }
        public String getOrder_sn() { return order_sn; }
        public int getUser_id() { return user_id; }
        public int getUser_type() { return user_type; }
        public int getTreasure_id() { return treasure_id; }
        public int getShare_id() { return share_id; }
        public String getShare_type() { return share_type; }
        public String getCreatetime() { return createtime; }
        public String getPay_type() { return pay_type; }
        public String getDeposit() { return deposit; }
        public int getSingle_period() { return single_period; }
        public String getImage() { return image; }
        public String getName() { return name; }
        public String getBrandauthor() { return brandauthor; }
        public String getOriginpublisher() { return originpublisher; }
        public String getNickname() { return nickname; }
        public String getAvatar() { return avatar; }
        public String getRenewaltime() { return renewaltime; }
        public String getRenewal_day() { return renewal_day; }
        public String getStatus() { return status; }
        /**
         * status and share_status have setters so a row can show a new state, for example "4"
         * after cancelling, before the list is fetched again.
         */
        public void setStatus(String status) { this.status = status; }
        public String getShare_status() { return share_status; }
        public void setShare_status(String share_status) { this.share_status = share_status; }
        public String getDelay() { return delay; }
        public String getRemark() { return remark; }
        public void setRemark(String remark) { this.remark = remark; }
        public String getTime() { return time; }
        public void setTime(String time) { this.time = time; }
        public String getOvertime() { return overtime; }
        public void setOvertime(String overtime) { this.overtime = overtime; }
        public int getIsRenewal() { return IsRenewal; }
        public String getGroupId() { return groupId; }
    }
}
