/*
 * Holds one page of delivery addresses plus allNum, which getDataCount gives to the paging helper
 * as the data count instead of the size of list.
 */
package com.mineria.eh.bean;

import com.mineria.eh.util.PageUtil;

import java.util.List;

/**
 * Paged delivery addresses (api/user/address).
 */
public class AddressBean extends BaseBean implements PageUtil.DataCount {

    /**
     * A fixed id keeps serialized forms compatible as long as the fields do not change.
     */
    private static final long serialVersionUID = 2286325170352364811L;

    public int allNum;

    public List<ListBean> list;

    @Override
    public int getDataCount() {
        return allNum;
    }

    /**
     * One address: the region is split into province, city and region names, plus a free-text
     * detail.
     */
    public static class ListBean extends BaseBean {

        private static final long serialVersionUID = -2913577461170963128L;

        /**
         * isdefault : "1" default, "0" not; latitude and longitude are numeric strings
         */
        private int id;
        private String name;
        private String phone;
        private String province_name;
        private String city_name;
        private String region_name;
        private String detail;
        private String latitude;
        private String longitude;
        private String isdefault;

        /**
         * Getters only; nothing in this class sets the fields.
         */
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
