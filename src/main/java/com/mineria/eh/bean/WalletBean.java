/*
 * Holds one page of wallet records together with the balance. The record count is exposed to
 * PageUtil through getDataCount. Each ListBean carries a type code and three Record slots, and the
 * code tells a reader which slot to use. Record is one flat shape shared by all three kinds.
 */
package com.mineria.eh.bean;

import com.mineria.eh.util.PageUtil;

import java.util.List;

/**
 * Paged wallet records with the balance (api/user/purse).
 */
public class WalletBean extends BaseBean implements PageUtil.DataCount {

    private static final long serialVersionUID = -1958931183593322917L;

    /**
     * Total record count reported by the server, not the size of this page's list. money is the
     * balance, kept as text.
     */
    public int allNum;
    public String money;

    public List<ListBean> list;

    @Override
    public int getDataCount() {
        // Returns the server total as-is, even when list is null or shorter.
        return allNum;
    }

    /**
     * type "10" income (orders), "20" withdrawal (userwithdrawal), "30" tally purchase
     * (exchangeorders).
     */
    public static class ListBean extends BaseBean {

        private static final long serialVersionUID = 6985016133431466318L;

        /**
         * Kept as a string, so compare it with equals against "10", "20" or "30", not as a number.
         */
        private String type;
        private Record orders;
        private Record userwithdrawal;
        private Record exchangeorders;

        public String getType() { return type; }
        public Record getOrders() { return orders; }
        public Record getUserwithdrawal() { return userwithdrawal; }
        public Record getExchangeorders() { return exchangeorders; }
    }

    /**
     * Every field, amounts and times included, is a string, so any arithmetic or date handling
     * needs parsing first.
     */
    public static class Record extends BaseBean {

        private static final long serialVersionUID = -2672281916316934049L;

        private String avatar;
        private String image;
        private String nickname;
        private String name;
        private String createtime;
        private String deposit;
        private String money;
        private String account;
        private String num;
        private String order_sn;

        public String getAvatar() { return avatar; }
        public String getImage() { return image; }
        public String getNickname() { return nickname; }
        public String getName() { return name; }
        public String getCreatetime() { return createtime; }
        public String getDeposit() { return deposit; }
        public String getMoney() { return money; }
        public String getAccount() { return account; }
        public String getNum() { return num; }
        public String getOrder_sn() { return order_sn; }
    }
}
