/*
 * Carries the one order behind a chat group. That covers the other party's id, nickname and
 * avatar, the item's name, image and id, the order number with its status and share_status, the
 * delivery periods, and the address with its coordinates. The class has no setters, so the values
 * stay as filled in.
 */
package com.mineria.eh.bean;

import java.util.List;

/**
 * The order behind one chat group (api/notice/chatOne). latitude and longitude are numeric
 * strings.
 */
public class ChatOneBean extends BaseBean {

    private static final long serialVersionUID = -7417773411806788225L;

    private String avatar;
    /**
     * An int that reads 0 when not filled, which a caller can't tell apart from a real id of 0.
     */
    private int other_user_id;
    private String status;
    private String share_status;
    private String nickname;
    private String image;
    private String name;
    private String order_sn;
    private List<String> deliveryperiod_ids;
    private String province;
    private String detail;
    /**
     * Kept as text. Turning it into a coordinate needs a parse such as Double.parseDouble, which
     * throws NumberFormatException on empty or malformed text, for example "" or "n/a".
     */
    private String latitude;
    private String longitude;
    private int treasure_id;

    public String getAvatar() { return avatar; }
    public int getOther_user_id() { return other_user_id; }
    public String getStatus() { return status; }
    public String getShare_status() { return share_status; }
    public String getNickname() { return nickname; }
    public String getImage() { return image; }
    public String getName() { return name; }
    public String getOrder_sn() { return order_sn; }
    public List<String> getDeliveryperiod_ids() { return deliveryperiod_ids; }
    public String getProvince() { return province; }
    public String getDetail() { return detail; }
    public String getLatitude() { return latitude; }
    public String getLongitude() { return longitude; }
    public int getTreasure_id() { return treasure_id; }
}
