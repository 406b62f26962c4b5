/*
 * Carries the data of one custom chat message as a serializable bean. It holds a business
 * identifier, an optional order record and item record, two address texts, coordinates and an
 * image URL. The nested beans hold mostly string fields, so values such as deposit, status and
 * times arrive as text. Only ids, counts and the renewal flag are typed as numbers.
 */
package com.mineria.eh.helper;

import com.mineria.eh.bean.BaseBean;

public class CustomMessage extends BaseBean {
    /**
     * Pins the serialized form of this class, so saved or sent instances stay readable only while
     * the field layout is compatible.
     */
    private static final long serialVersionUID = -512341948736309274L;

    /**
     * Gives every string field a non-null starting value and the coordinates 0.0. Code reading a
     * fresh message can use them without null checks. The two nested beans are not set here and
     * stay null until assigned.
     */
    public CustomMessage() {
        businessID = "";
        detail  = "街道地址";
        street  = "详细地址";
        latitude  = 0.0;
        longitude  = 0.0;
        imgUrl  = "";
    }

    public String businessID;
    /**
     * Either nested record may be null, so readers must check before using them.
     */
    public OrderListBean orderListBean;
    public BabyListBean babyListBean;
    public String detail;
    public String street;
    public double latitude;
    public double longitude;
    public String imgUrl;


    public static class BabyListBean extends BaseBean {
        private static final long serialVersionUID = -1122898484129514277L;
        public String image;
        public String name;
        public String deposit_setting;
        public float describe;
        public String quality_status;
        public String features_status;
        public String package_status;
        public String clean_status;
        public int id;
        public String status;
        public String babyid;
    }

    public static class OrderListBean extends BaseBean {
        private static final long serialVersionUID = -5599735028631072002L;
        public int id;
        public String order_sn;
        public int user_id;
        public int user_type;
        public int treasure_id;
        public int share_id;
        public String type;
        public String share_type;
        public String createtime;
        public String updatetime;
        public String pay_type;
        public String deposit;
        public int single_period;
        public String image;
        public String name;
        public String renewaltime;
        public String status;
        public String delay;
        public String share_status;
        public String avatar;
        public String remark;
        public String overtime;
        public String renewal_day;
        public String time;
        public String groupId;
        public String nickname;
        public int IsRenewal;
    }
}
