/*
 * Holds the choices for publishing an item: attribute options, delivery periods and the user's
 * addresses. Each kind of choice has its own nested type with public selection fields that the
 * client changes directly. The lists themselves have no setters, so selection state lives on the
 * elements and is lost when the data is fetched again.
 */
package com.mineria.eh.bean;

import java.util.List;

/**
 * Choices for publishing an item (api/treasure/addTreasureData): attributes, delivery periods and
 * the user's addresses. isSelect and selectState are client-only.
 */
public class PutBabyBean extends BaseBean {

    private static final long serialVersionUID = 1606939018553911017L;

    private List<AttributesBean> attributes;
    private List<DeliveryperiodBean> deliveryperiod;
    private List<DeliveryaddressBean> deliveryaddress;

    public List<AttributesBean> getAttributes() { return attributes; }
    public List<DeliveryperiodBean> getDeliveryperiod() { return deliveryperiod; }
    public List<DeliveryaddressBean> getDeliveryaddress() { return deliveryaddress; }

    /**
     * type "10" or "20" is the home tab; single_period is the share period in days as a number
     * string. isSelect: 0 selectable, 1 chosen, 2 locked.
     */
    public static class AttributesBean extends BaseBean {

        private static final long serialVersionUID = -3853394208286357000L;

        private int id;
        private String name;
        private String type;
        /**
         * A day count as text, for example "7", so using it in a calculation needs
         * Integer.parseInt, which throws NumberFormatException on empty text.
         */
        private String single_period;
        private String un_image;
        /**
         * An int state rather than a boolean, so locked (2) can be told apart from chosen (1); a
         * new element starts at 0, selectable.
         */
        public int isSelect;

        public int getId() { return id; }
        public String getName() { return name; }
        public String getType() { return type; }
        public String getSingle_period() { return single_period; }
        public String getUn_image() { return un_image; }
    }

    /**
     * selectState: 0 selectable, 1 chosen, 2 locked.
     */
    public static class DeliveryperiodBean extends BaseBean {

        private static final long serialVersionUID = 2405150186612447165L;

        private int id;
        private String name;
        /**
         * Two selection fields coexist: the boolean isSelect and the three-state selectState. Code
         * that updates one must decide whether the other also needs updating.
         */
        public boolean isSelect;
        public int selectState;

        public int getId() { return id; }
        public String getName() { return name; }
    }

    /**
     * One saved address of the user, with contact name and phone, area names, street detail and
     * text coordinates. isdefault is a String flag, and isSelect is a public client-side mark that
     * starts false.
     */
    public static class DeliveryaddressBean extends BaseBean {

        private static final long serialVersionUID = -6616785722616522577L;

        private int id;
        private String name;
        private String phone;
        private String province_name;
        private String city_name;
        private String region_name;
        private String detail;
        /**
         * Text coordinates; parse them before mapping, and guard against empty text, which makes
         * Double.parseDouble throw.
         */
        private String latitude;
        private String longitude;
        /**
         * A String, so checking for the default address means comparing text, not using ==.
         */
        private String isdefault;
        public boolean isSelect;

        public int getId() { return id; }
        public String getName() { return name; }
        public String getPhone() { return phone; }
        public String getProvince_name() { return province_name; }
        public String getCity_name() { return city_name; }
        public String getRegion_name() { return region_name; }
        public String getDetail() { return detail; }
        public String getLatitude() { return latitude; }
        public String getLongitude() { return longitude; }
        public String getIsdefault() { return isdefault; }
    }
}
