/*
 * Carries the display data of a paid order. That covers item image and name, the other party's
 * avatar and nickname, province, city and region names, the distance text dis, the order number,
 * and two float ratings. The class has no setters.
 */
package com.mineria.eh.bean;

/**
 * A paid order as shown by OrderSuccessDialog (api/order/checkoutSuccess).
 */
public class OrderDialogBean extends BaseBean {

    private static final long serialVersionUID = 5542934409391573306L;

    private String image;
    private String avatar;
    private String name;
    private String nickname;
    private String province_name;
    private String city_name;
    private String region_name;
    private String dis;
    private String order_sn;
    /**
     * level and describe are floats ready for a rating view; both read 0 when not filled.
     */
    private float level;
    private float describe;

    public String getImage() { return image; }
    public String getAvatar() { return avatar; }
    public String getName() { return name; }
    public String getNickname() { return nickname; }
    public String getProvince_name() { return province_name; }
    public String getCity_name() { return city_name; }
    public String getRegion_name() { return region_name; }
    public String getDis() { return dis; }
    public String getOrder_sn() { return order_sn; }
    public float getLevel() { return level; }
    public float getDescribe() { return describe; }
}
